/*
 * Declares one permission name as a string constant for the app.
 */
package com.drateVik;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.drateVik.permission.MAPS_RECEIVE";
    }
}
