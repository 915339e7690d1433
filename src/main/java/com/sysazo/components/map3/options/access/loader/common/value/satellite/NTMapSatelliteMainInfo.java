/*
 * Decodes image bytes into a square bitmap of the requested tile size and wraps it for retrieval.
 * create returns null when there is no input or when decoding or scaling fails.
 */
package com.sysazo.components.map3.options.access.loader.common.value.satellite;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.mapicon.BitmapUtils;

/**
 * 衛星マップのメイン情報を管理するクラス.
 */
public class NTMapSatelliteMainInfo {

    /** 衛星画像. */
    private final Bitmap mSatteliteImage;

    private NTMapSatelliteMainInfo(Bitmap image) {
        this.mSatteliteImage = image;
    }

    public static NTMapSatelliteMainInfo create(byte[] image, int tileSize) {
        if (image == null || image.length == 0) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        options.inPreferredConfig = BitmapUtils.MEMORY_SATTELITE_CONFIG;

        // 画像をタイルサイズに伸縮して合わせる
        Bitmap bitmap = null;
        try {
            Bitmap original = BitmapFactory.decodeByteArray(image, 0, image.length, options);
            // Scales with filtering to tileSize on both sides whatever the aspect ratio, so a
            // 512x256 image becomes 256x256 for a tileSize of 256; a tileSize of zero or less
            // makes this throw, which ends in null.
            bitmap = Bitmap.createScaledBitmap(original, tileSize, tileSize, true);
            // The decoded original is released once the scaled copy exists, and only the scaled
            // bitmap is kept.
            original.recycle();
        } catch (Exception e) {
            // 変換に失敗した場合は null を返す
        }

        if (bitmap == null) {
            return null;
        }
        return new NTMapSatelliteMainInfo(bitmap);
    }

    /**
     * 衛星画像の情報を取得します.
     *
     * @return 衛星画像の情報
     */
    public Bitmap getSatelliteImage() {
        return mSatteliteImage;
    }
}
