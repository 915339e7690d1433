/*
 * Wraps a native boundary file held through a long handle and reports whether a location lies
 * inside one of its areas, passing the four-slot blockCodes array to the native lookup so the
 * caller can read the matched codes afterwards.
 */
package com.sysazo.components.peltaria;

import com.sysazo.components.common.location.NTGeoLocation;

/**
 * 住所特定を行うためのクラスです。
 */
public class NTAdminBoundary {

    /**
     * コンストラクタ
     * 
     * @param base_dir
     *            非圧縮/圧縮されている場合の親ファイルが置かれているフォルダパス
     * @param filename
     *            ファイルの名前
     */
    public NTAdminBoundary(final String base_dir, final String filename) {
        super();
        handle = 0;
        handle = createZip(base_dir, filename);
        // 0xFFFFFFFF is -1 as an int, so every slot reads -1 until a lookup writes the array.
        for(int i = 0; i < blockCodes.length; ++i) {
        	blockCodes[i] = 0xFFFFFFFF;
        }
    }

    public final void close() {
        destroy(handle);
        handle = 0;
    }

    public final boolean containsLocation(NTGeoLocation location) {
        // Latitude and longitude are passed in milliseconds. The same blockCodes array is reused
        // on every call, so its contents belong to the latest lookup.
        return getAddressCode(handle, location.getLatitudeMillSec(), location.getLongitudeMillSec(), blockCodes);
    }

    public long handle;

    public final int[] blockCodes = new int[4];

    private native long createZip(String baseDir, String filename);

    private native long create(String filename);

    private native boolean getAddressCode(long handle, int lat, int lon,
            int[] addressCode);

    private native NTGeoLocation[][] getPolygons(long handle, int lat, int lon,
            int detail, int len);

    private native double getDistanceToBoundary(long handle, int lat, int lon);

    private native void destroy(long handle);

    static {
        System.loadLibrary("FileAccessor");
        System.loadLibrary("AdminBoundary");
    }
}
