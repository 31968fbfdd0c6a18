/*
 * Holds the package's C2D_MESSAGE permission name as a constant.
 */
package com.dalvotor.braingame.mathsgame;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.dalvotor.braingame.mathsgame.permission.C2D_MESSAGE";
    }
}
