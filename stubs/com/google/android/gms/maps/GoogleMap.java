package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in de Google Play services (stubs/): no dibuja nada, guarda lo que recibe (marcadores,
 * rutas, la última cámara, el adaptador y el listener) para que una prueba o una corrida lo lea.
 */
public class GoogleMap {

	public final List<Marker> marcadores = new ArrayList<Marker>();
	public final List<PolylineOptions> rutas = new ArrayList<PolylineOptions>();
	public CameraUpdate camara;
	public InfoWindowAdapter adaptador;
	public OnInfoWindowClickListener oyenteVentana;
	public boolean miUbicacion;
	private final UiSettings ajustes = new UiSettings();

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public void setMyLocationEnabled(boolean enabled) {
		miUbicacion = enabled;
	}

	public UiSettings getUiSettings() {
		return ajustes;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		adaptador = adapter;
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		oyenteVentana = listener;
	}

	/**
	 * Only stores the update; nothing animates, and a bounds update never fails before layout as
	 * the real map's does.
	 */
	public void animateCamera(CameraUpdate update) {
		camara = update;
	}

	public void clear() {
		marcadores.clear();
		rutas.clear();
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marcador = new Marker(options);
		marcadores.add(marcador);
		return marcador;
	}

	public void addPolyline(PolylineOptions options) {
		rutas.add(options);
	}
}
