package com.google.android.gms.maps.model;

/**
 * Stand-in de Google Play services (stubs/): un marcador del mapa. Copia los valores de las
 * opciones al crearse, porque la app reusa un mismo MarkerOptions para todos.
 */
public class Marker {

	private final String titulo;
	private final String detalle;
	public final BitmapDescriptor icono;
	private final LatLng posicion;

	public Marker(MarkerOptions opciones) {
		titulo = opciones.titulo;
		detalle = opciones.detalle;
		icono = opciones.icono;
		posicion = opciones.posicion;
	}

	public String getTitle() {
		return titulo;
	}

	public String getSnippet() {
		return detalle;
	}

	public LatLng getPosition() {
		return posicion;
	}
}
