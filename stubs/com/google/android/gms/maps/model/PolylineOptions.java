package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in de Google Play services (stubs/): una ruta por dibujar, con sus puntos en orden. */
public class PolylineOptions {

	private final List<LatLng> puntos = new ArrayList<LatLng>();
	/**
	 * Defaults to 0; the real one uses width 10, black.
	 */
	public float ancho;
	public int color;

	public PolylineOptions width(float width) {
		ancho = width;
		return this;
	}

	public PolylineOptions color(int color) {
		this.color = color;
		return this;
	}

	public PolylineOptions add(LatLng point) {
		puntos.add(point);
		return this;
	}

	public List<LatLng> getPoints() {
		return puntos;
	}
}
