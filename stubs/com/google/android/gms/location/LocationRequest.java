package com.google.android.gms.location;

/** Stand-in de Google Play services (stubs/): cada cuánto y cuántas ubicaciones se piden. */
public class LocationRequest {

	public static final int PRIORITY_HIGH_ACCURACY = 100;

	/**
	 * Starts at 0 ms, unlike the real one-hour default; negatives aren't rejected.
	 */
	long intervalo;
	int actualizaciones = Integer.MAX_VALUE;

	public static LocationRequest create() {
		return new LocationRequest();
	}

	public LocationRequest setInterval(long millis) {
		intervalo = millis;
		return this;
	}

	/** El LocationManager del equipo no distingue un intervalo mínimo: se acepta y no cambia nada. */
	public LocationRequest setFastestInterval(long millis) {
		return this;
	}

	public LocationRequest setNumUpdates(int cantidad) {
		actualizaciones = cantidad;
		return this;
	}

	/** Se piden siempre los proveedores GPS y red, así que la prioridad no cambia nada. */
	public LocationRequest setPriority(int prioridad) {
		return this;
	}
}
