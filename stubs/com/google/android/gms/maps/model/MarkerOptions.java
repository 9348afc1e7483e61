package com.google.android.gms.maps.model;

/** Stand-in de Google Play services (stubs/): los datos de un marcador por agregar. */
public class MarkerOptions {

	String titulo;
	String detalle;
	BitmapDescriptor icono;
	LatLng posicion;

	public MarkerOptions title(String title) {
		titulo = title;
		return this;
	}

	public MarkerOptions snippet(String snippet) {
		detalle = snippet;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		icono = icon;
		return this;
	}

	/** Sin mapa dibujado, el punto de anclaje del ícono no cambia nada. */
	public MarkerOptions anchor(float u, float v) {
		return this;
	}

	public MarkerOptions position(LatLng position) {
		posicion = position;
		return this;
	}
}
