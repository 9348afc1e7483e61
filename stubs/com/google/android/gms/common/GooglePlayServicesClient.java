/*
 * Unlike the real interface, declares no methods.
 */
package com.google.android.gms.common;

import android.os.Bundle;

/** Stand-in de Google Play services (stubs/): las interfaces que un cliente avisa al conectarse. */
public interface GooglePlayServicesClient {

	interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onDisconnected();
	}

	interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}
}
