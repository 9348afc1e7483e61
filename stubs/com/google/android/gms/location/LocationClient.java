package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.GooglePlayServicesClient;

/**
 * Stand-in de Google Play services (stubs/): el cliente de ubicación lee las ubicaciones del
 * LocationManager del equipo (GPS primero, después red).
 */
public class LocationClient {

	private static final String[] PROVEEDORES = { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER };

	private final GooglePlayServicesClient.ConnectionCallbacks conexion;
	private final LocationManager manager;
	private android.location.LocationListener oyente;

	/**
	 * The failure listener is dropped, so onConnectionFailed never runs, unlike the real client.
	 */
	public LocationClient(Context context, GooglePlayServicesClient.ConnectionCallbacks conexion,
			GooglePlayServicesClient.OnConnectionFailedListener fallo) {
		this.conexion = conexion;
		this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	/** Como el cliente real, avisa onConnected en el hilo principal una vez conectado. */
	public void connect() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				conexion.onConnected(null);
			}
		});
	}

	/** Deja de recibir las ubicaciones pedidas. */
	public void disconnect() {
		if (oyente != null) {
			manager.removeUpdates(oyente);
			oyente = null;
		}
	}

	/** La última ubicación conocida del equipo, o null si no hay ninguna. */
	public Location getLastLocation() {
		for (String proveedor : PROVEEDORES) {
			Location ultima = manager.getLastKnownLocation(proveedor);
			if (ultima != null) {
				return ultima;
			}
		}
		return null;
	}

	/** Entrega al listener cada ubicación nueva, hasta la cantidad que dice el pedido. */
	public void requestLocationUpdates(final LocationRequest pedido, final LocationListener listener) {
		// Cancels any earlier request, so only the latest listener gets updates; the real client
		// keeps one request per listener.
		disconnect();
		oyente = new android.location.LocationListener() {
			private int recibidas;

			@Override
			public void onLocationChanged(Location location) {
				if (++recibidas >= pedido.actualizaciones) {
					disconnect();
				}
				listener.onLocationChanged(location);
			}
		};
		for (String proveedor : PROVEEDORES) {
			if (manager.getAllProviders().contains(proveedor)) {
				manager.requestLocationUpdates(proveedor, pedido.intervalo, 0, oyente, Looper.getMainLooper());
			}
		}
	}
}
