/*
 * Exposes one permission name as a string constant for code to reference.
 */
package com.selmerix.healthyniu;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.selmerix.healthyniu.permission.C2D_MESSAGE";
    }
}
