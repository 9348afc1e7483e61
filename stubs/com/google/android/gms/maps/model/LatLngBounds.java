package com.google.android.gms.maps.model;

/** Stand-in de Google Play services (stubs/): el rectángulo que abarca los puntos incluidos. */
public class LatLngBounds {

	public final LatLng southwest;
	public final LatLng northeast;

	LatLngBounds(LatLng southwest, LatLng northeast) {
		this.southwest = southwest;
		this.northeast = northeast;
	}

	public static final class Builder {
		private double sur = Double.POSITIVE_INFINITY, norte = Double.NEGATIVE_INFINITY;
		private double oeste = Double.POSITIVE_INFINITY, este = Double.NEGATIVE_INFINITY;

		public Builder include(LatLng punto) {
			sur = Math.min(sur, punto.latitude);
			norte = Math.max(norte, punto.latitude);
			oeste = Math.min(oeste, punto.longitude);
			este = Math.max(este, punto.longitude);
			return this;
		}

		public LatLngBounds build() {
			// With no points, gives infinite corners where the real builder throws; no
			// antimeridian handling.
			return new LatLngBounds(new LatLng(sur, oeste), new LatLng(norte, este));
		}
	}
}
