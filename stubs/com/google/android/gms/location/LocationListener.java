package com.google.android.gms.location;

import android.location.Location;

/** Stand-in de Google Play services (stubs/): recibe cada ubicación nueva. */
public interface LocationListener {
	void onLocationChanged(Location location);
}
