package com.sysazo.components.map3.render.ndk.gl.polygon;

/**
 * The polygons of one administrative area, held by the native renderer under the handle
 * [getNative]; the geometry builders read them from there. [destroy] frees them.
 */
public class NTNvAdministrativePolygonsData {

    private long mInstance;

    NTNvAdministrativePolygonsData(long instance) {
        mInstance = instance;
    }

    public long getNative() {
        return mInstance;
    }

    public synchronized void destroy() {
        if (mInstance != 0) {
            ndkDestroy(mInstance);
            mInstance = 0;
        }
    }

    private static native void ndkDestroy(long instance);
}
