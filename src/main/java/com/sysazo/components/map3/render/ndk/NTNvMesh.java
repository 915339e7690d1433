package com.sysazo.components.map3.render.ndk;

import android.graphics.Point;

import com.sysazo.components.common.location.NTGeoLocation;

/**
 * Mesh names of the map's mesh grid, worked out by the native renderer: the mesh of a location at
 * a scale, the scale a name belongs to, points inside a mesh and neighbouring meshes.
 */
public final class NTNvMesh {

    private NTNvMesh() {
    }

    /**
     * The name of the mesh of the given scale that holds the location.
     */
    public static String getName(NTGeoLocation location, int scale) {
        return ndkGetName(location.getLatitudeMillSec(), location.getLongitudeMillSec(), scale);
    }

    /**
     * The scale of the mesh the name stands for.
     */
    public static int getScale(String meshName) {
        return ndkGetScale(meshName);
    }

    /**
     * The point of the mesh at the given ratios from its south-west corner (0, 0) to its north-east
     * corner (1, 1).
     */
    public static NTGeoLocation getLocation(String meshName, float ratioX, float ratioY) {
        int[] latLon = ndkGetLocation(meshName, ratioX, ratioY);
        return new NTGeoLocation(latLon[0], latLon[1]);
    }

    public static NTGeoLocation getCenterLocation(String meshName) {
        return getLocation(meshName, 0.5f, 0.5f);
    }

    /**
     * The name of the mesh the given number of meshes east (x) and north (y) of the base mesh, or
     * null when there is none.
     */
    public static String getRookName(String baseMeshName, int offsetX, int offsetY) {
        return ndkGetRookName(baseMeshName, offsetX, offsetY);
    }

    /**
     * How many meshes east (x) and north (y) the second mesh lies from the first.
     */
    public static Point getRookPosition(String fromMeshName, String toMeshName) {
        int[] xy = ndkGetRookPosition(fromMeshName, toMeshName);
        return new Point(xy[0], xy[1]);
    }

    private static native String ndkGetName(int latitude, int longitude, int scale);

    private static native int ndkGetScale(String meshName);

    private static native int[] ndkGetLocation(String meshName, float ratioX, float ratioY);

    private static native String ndkGetRookName(String baseMeshName, int offsetX, int offsetY);

    private static native int[] ndkGetRookPosition(String fromMeshName, String toMeshName);
}
