package com.google.android.gms.common;

/** Stand-in de Google Play services (stubs/): el resultado de una conexión fallida; la app sólo lo recibe. */
public class ConnectionResult {
}
