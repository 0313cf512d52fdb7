/*
 * Holds the string name of the app's C2D_MESSAGE permission as a constant, grouped under a nested
 * permission class.
 */
package com.brimetia.vowave;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "com.brimetia.vowave.permission.C2D_MESSAGE";
    }
}
