/*
 * Wraps a native PixelBlob handle given at construction and reads each property by passing that
 * handle to a JNI getter. Paired getters make two native calls and combine the results into an
 * NTPoint or NTGeoLocation. pixelBlobToBitmap copies the pixel data into a new square alpha
 * bitmap. destroy releases the native side but leaves the handle stored, so it belongs after every
 * other call.
 */
package com.sysazo.components.map3.render.ndk.gl.pixelblob

import android.graphics.Bitmap
import com.sysazo.components.common.graphics.NTPoint
import com.sysazo.components.common.location.NTGeoLocation

/**
 * PixelBlob の情報を定義するクラスです。
 */
class NTNvPixelBlobInfo (private val instance: Long) {


    /**
     * インスタンスのポインタを破棄する。
     */
    fun destroy() {
        ndkDestroy(instance)
    }

    /**
     * データの分割数を取得する。
     *
     * @return データの分割数。
     */
    fun getDataSplit(): NTPoint {
        // Width comes from the W call and height from the H call, with no conversion;
        // getTextureSplit follows the same pattern.
        val w = ndkGetDataSplitW(instance);
        val h = ndkGetDataSplitH(instance);
        return NTPoint(w, h);
    }

    /**
     * タイルデータの形式を取得する。
     *
     * @return データの形式。
     */
    fun getDataType(): Int {
        return ndkGetDataType(instance)
    }

    /**
     * タイルデータの長さを取得する。
     *
     * @return データの長さ。
     */
    fun getLength(): Int {
        return ndkGetLength(instance)
    }

    /**
     * タイルデータの高さを取得する。
     *
     * @return 高さ。
     */
    fun getHeight(): Int {
        return ndkGetHeight(instance)
    }

    /**
     * PixelBlob の最大緯度経度を取得する。
     *
     * @return 最大の緯度経度。
     */
    fun getMaxLocation(): NTGeoLocation {
        // Latitude and longitude arrive as raw Int values and go to NTGeoLocation unchanged;
        // getMinLocation does the same.
        val latitude = ndkGetMaxLatitude(instance);
        val longitude = ndkGetMaxLongitude(instance);
        return NTGeoLocation(latitude, longitude);
    }

    /**
     * PixelBlob の最小緯度経度を取得する。
     *
     * @return 最小の緯度経度。
     */
    fun getMinLocation(): NTGeoLocation {
        val latitude = ndkGetMinLatitude(instance);
        val longitude = ndkGetMinLongitude(instance);
        return NTGeoLocation(latitude, longitude);
    }

    /**
     * タイルの分割数を取得する。
     *
     * @return タイルの分割数。
     */
    fun getTextureSplit(): NTPoint {
        val w = ndkGetTextureSplitW(instance);
        val h = ndkGetTextureSplitH(instance);
        return NTPoint(w, h);
    }

    /**
     * タイル画像の幅を取得する。
     *
     * @return タイル画像の幅。
     */
    fun getWidth(): Int {
        return ndkGetWidth(instance)
    }

    /**
     * PixelBlob から bitmap を生成する。
     *
     * @return pixelblob の bitmap イメージ。
     */
    fun pixelBlobToBitmap(): Bitmap? {
        // The side is the rounded square root of the length, so 65536 gives 256 and 1000 gives 32;
        // a zero or negative length gives 0, since the NaN from a negative root converts to 0.
        val size = Math.rint(Math.sqrt(getLength().toDouble())).toInt()
        // Bitmap.createBitmap rejects a zero size, so an empty blob returns null instead.
        if (size <= 0) {
            return null;
        }
        // ALPHA_8 stores one byte per pixel, so the native call fills size×size bytes.
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ALPHA_8)
        ndkPixelBlobToBitmap(instance, bitmap)
        return bitmap
    }

    //---------------------------------------------------------------------------
    // JNI
    //---------------------------------------------------------------------------

    private external fun ndkGetDataSplitW(inst: Long): Int;
    private external fun ndkGetDataSplitH(inst: Long): Int;

    private external fun ndkGetDataType(inst: Long): Int;

    private external fun ndkGetLength(inst: Long): Int;

    private external fun ndkGetHeight(inst: Long): Int;

    private external fun ndkGetMaxLatitude(inst: Long): Int;

    private external fun ndkGetMaxLongitude(inst: Long): Int;

    private external fun ndkGetMinLatitude(inst: Long): Int;

    private external fun ndkGetMinLongitude(inst: Long): Int;

    private external fun ndkGetTextureSplitH(inst: Long): Int;

    private external fun ndkGetTextureSplitW(inst: Long): Int;

    private external fun ndkGetWidth(inst: Long): Int;

    private external fun ndkPixelBlobToBitmap(inst: Long, bitmap: Bitmap): Boolean;

    private external fun ndkDestroy(inst: Long): Boolean;
}
