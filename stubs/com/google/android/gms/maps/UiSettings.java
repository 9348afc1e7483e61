package com.google.android.gms.maps;

/** Stand-in de Google Play services (stubs/): los ajustes de la interfaz del mapa. */
public class UiSettings {

	public boolean controlesZoom = true;

	public void setZoomControlsEnabled(boolean enabled) {
		controlesZoom = enabled;
	}
}
