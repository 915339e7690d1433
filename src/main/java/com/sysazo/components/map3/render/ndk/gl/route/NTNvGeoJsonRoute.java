package com.sysazo.components.map3.render.ndk.gl.route;

/**
 * Route whose shape is read from GeoJSON; the native object is created in the constructor.
 */
public class NTNvGeoJsonRoute extends NTNvRoute {

    public NTNvGeoJsonRoute() {
        super(ndkCreate());
    }

    /**
     * Reads the route's shape from GeoJSON bytes, converting it from the source datum type to the
     * target datum type for a map drawn in the given datum type.
     *
     * @return true when the data could be read
     */
    public boolean loadGeoJson(byte[] data, int sourceDatumType, int targetDatumType, int mapDatumType, boolean append) {
        return ndkLoadGeoJson(getNative(), data, sourceDatumType, targetDatumType, mapDatumType, append);
    }

    private static native long ndkCreate();

    private native boolean ndkLoadGeoJson(long instance, byte[] data, int sourceDatumType, int targetDatumType, int mapDatumType, boolean append);
}
