package com.sysazo.components.map3.render.ndk.tile;

/**
 * The native scanner of the map tiles a route passes through, built on the route's native RS6
 * pointer (NTNvRs6Route.getRs6RoutePointer). Its owner destroys it before it lets the route go.
 */
public class NTNvRouteTileScanner {

    private long mInstance;

    public NTNvRouteTileScanner(long rs6RoutePointer) {
        mInstance = ndkCreate(rs6RoutePointer);
    }

    public long getNative() {
        return mInstance;
    }

    /** After this, getNative returns 0. */
    public synchronized void destroy() {
        if (mInstance != 0) {
            ndkDestroy(mInstance);
            mInstance = 0;
        }
    }

    private native static long ndkCreate(long rs6RoutePointer);
    private native static boolean ndkDestroy(long instance);
}
