package com.google.android.gms.maps.model;

/** Stand-in de Google Play services (stubs/): arma los íconos de marcador. */
public class BitmapDescriptorFactory {

	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId);
	}
}
