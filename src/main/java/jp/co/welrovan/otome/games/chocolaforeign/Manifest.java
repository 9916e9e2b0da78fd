/*
 * Exposes the app's C2D_MESSAGE permission name as a string constant.
 */
package jp.co.welrovan.otome.games.chocolaforeign;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "jp.co.welrovan.otome.games.chocolaforeign.permission.C2D_MESSAGE";
    }
}
