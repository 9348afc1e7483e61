package com.google.android.gms.maps.model;

/** Stand-in de Google Play services (stubs/): hacia dónde y cómo mira la cámara. */
public class CameraPosition {

	public final LatLng target;
	public final float zoom;
	public final float tilt;
	public final float bearing;

	CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
		this.target = target;
		this.zoom = zoom;
		this.tilt = tilt;
		this.bearing = bearing;
	}

	public static final class Builder {
		private LatLng objetivo;
		private float acercamiento, inclinacion, rumbo;

		public Builder target(LatLng location) {
			objetivo = location;
			return this;
		}

		public Builder zoom(float zoom) {
			acercamiento = zoom;
			return this;
		}

		public Builder bearing(float bearing) {
			rumbo = bearing;
			return this;
		}

		public Builder tilt(float tilt) {
			inclinacion = tilt;
			return this;
		}

		public CameraPosition build() {
			// Stores values as given; the real class rejects a null target and normalizes bearing.
			return new CameraPosition(objetivo, acercamiento, inclinacion, rumbo);
		}
	}
}
