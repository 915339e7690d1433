/*
 * Loads six native libraries in the listed order when the class initializes, before its single
 * native lookup of a car road category from a link ID, a mesh ID and a boolean flag can run.
 */
package com.sysazo.components.routesearch.route;

/**
 * @hide
 */
public class NTNvCarRoadCategory {

    static {
        System.loadLibrary("sqlite3");
        System.loadLibrary("RS6");
        System.loadLibrary("TIAccess");
        System.loadLibrary("GuidanceEngine");
        System.loadLibrary("NvSearcher");
        System.loadLibrary("NvGuidanceEngine");
    }

    public static native int ndkGetCarRoadCategory(int linkId, int meshId, boolean away);
}
