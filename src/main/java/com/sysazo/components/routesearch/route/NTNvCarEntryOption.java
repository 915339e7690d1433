/*
 * Wraps a native car entry option through a handle: the constructor creates the native object,
 * every native method takes that handle as its first argument, and release destroys it and zeroes
 * the field. finalize calls release as a fallback, so the native object is freed even when callers
 * never release it, provided the object is finalized.
 */
package com.sysazo.components.routesearch.route;

import android.graphics.Point;

/**
 * ネイティブの車エントリーオプションを扱うクラス.
 */
public class NTNvCarEntryOption {

    // インスタンスのネイティブハンドルを保持します。
    public long nativeHandle;

    public NTNvCarEntryOption() {
        // The handle returned here must be passed to every ndk call until release.
        this.nativeHandle = ndkNvCarEntryOptionCreate();
    }

    public final void release() {
        // After an explicit release, finalize calls this again and destroy then receives 0.
        ndkNvCarEntryOptionDestroy(nativeHandle);
        nativeHandle = 0;
    }

    @Override
    public final void finalize() throws Throwable {
        try {
            // release sits in finally so it runs even when super.finalize throws.
            super.finalize();
        } finally {
            release();
        }
    }

    public native long ndkNvCarEntryOptionCreate();

    public native boolean ndkNvCarEntryOptionDestroy(long handle);

    public native boolean ndkNvCarEntryOptionClear(long handle);

    public native boolean ndkNvCarEntryOptionAddLabel(long handle, String label, String conditions);

    public native int ndkNvCarEntryOptionGetStayTime(long handle);

    public native boolean ndkNvCarEntryOptionSetStayTime(long handle, int time);

    public native int ndkNvCarEntryOptionGetLinkID(long handle);

    public native int ndkNvCarEntryOptionGetMeshID(long handle);

    public native boolean ndkNvCarEntryOptionSetSpecifyLink(long handle, int meshID, int linkID, boolean toA);

    /**
     * Fills the given Point as an output argument and reports success through the boolean.
     */
    public native boolean ndkNvCarEntryOptionGetLocation(long handle, Point out);

    public native boolean ndkNvCarEntryOptionSetLocation(long handle, int longitude, int latitude);

    public native boolean ndkNvCarEntryOptionGetPairLink(long handle);

    public native int ndkNvCarEntryOptionGetLimitDistance(long handle);

    public native boolean ndkNvCarEntryOptionSetLimitDistance(long handle, int dist);

    public native int ndkNvCarEntryOptionGetDirection(long handle);

    public native boolean ndkNvCarEntryOptionSetDirection(long handle, int index, boolean isEnable);

    public native boolean ndkNvCarEntryOptionGetBothDirection(long handle);

    public native boolean ndkNvCarEntryOptionGetExcludeTunnel(long handle);

    public native boolean ndkNvCarEntryOptionSetExcludeTunnel(long handle, boolean isExclude);

    public native boolean ndkNvCarEntryOptionGetRestrictsEtcOnlyTollgate(long handle);

    public native boolean ndkNvCarEntryOptionSetRestrictsEtcOnlyTollgate(long handle, boolean exclude);

    public native int ndkNvCarEntryOptionGetRoadCategory(long handle);

    public native boolean ndkNvCarEntryOptionSetRoadCategory(long handle, int roadCategory);

    public native int ndkNvCarEntryOptionGetAlongSideOption(long handle);

    public native boolean ndkNvCarEntryOptionSetAlongSideOption(long handle, int alongSide);

}
