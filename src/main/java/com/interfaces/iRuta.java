/*
 * Callback that receives a finished route polyline so the implementer can add it to the map.
 */
package com.interfaces;

import com.google.android.gms.maps.model.PolylineOptions;

/**
 * Recibe la ruta que DibujaRuta obtuvo, lista para agregar al mapa.
 */
public interface iRuta {

	void dibujarRuta(PolylineOptions polyline);
}
