package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in de Google Play services (stubs/): el fragmento del mapa; su vista queda en blanco, no dibuja mapa. */
public class SupportMapFragment extends Fragment {

	private final GoogleMap mapa = new GoogleMap();

	/**
	 * Never null here, unlike the real getMap.
	 */
	public GoogleMap getMap() {
		return mapa;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return new View(inflater.getContext());
	}
}
