package com.google.android.gms.maps.model;

/** Stand-in de Google Play services (stubs/): el ícono de un marcador, por su id de drawable. */
public class BitmapDescriptor {

	public final int recurso;

	BitmapDescriptor(int recurso) {
		this.recurso = recurso;
	}
}
