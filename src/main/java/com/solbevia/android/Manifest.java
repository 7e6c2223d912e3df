/*
 * Holds the C2D_MESSAGE permission name as a constant that code can reference.
 */
package com.solbevia.android;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.solbevia.android.permission.C2D_MESSAGE";
    }
}
