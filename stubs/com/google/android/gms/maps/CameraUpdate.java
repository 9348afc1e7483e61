package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

/** Stand-in de Google Play services (stubs/): un movimiento de cámara, con lo que lo originó. */
public class CameraUpdate {

	/**
	 * Unlike the real opaque class, exposes what built it.
	 */
	public final CameraPosition posicion;
	public final LatLngBounds limites;
	public final int margen;

	CameraUpdate(CameraPosition posicion, LatLngBounds limites, int margen) {
		this.posicion = posicion;
		this.limites = limites;
		this.margen = margen;
	}
}
