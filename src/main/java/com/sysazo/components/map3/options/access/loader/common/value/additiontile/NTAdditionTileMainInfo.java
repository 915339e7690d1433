package com.sysazo.components.map3.options.access.loader.common.value.additiontile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Arrays;

/**
 * One addition tile's image, scaled to the tile size of the screen's density. An empty tile (out
 * of the layer's zoom range, or one the server answers as empty) has no image.
 */
public class NTAdditionTileMainInfo {

    /**
     * Stored and passed in place of image bytes for a tile without data.
     */
    public static final byte[] EMPTY_DATA = "empty".getBytes();

    private final Bitmap mTileImage;

    private NTAdditionTileMainInfo(Bitmap tileImage) {
        mTileImage = tileImage;
    }

    public static NTAdditionTileMainInfo createEmpty() {
        return new NTAdditionTileMainInfo(null);
    }

    /**
     * Decodes the image and scales it to bitmapSize square. EMPTY_DATA gives an empty tile; null
     * data or bytes that are no image give null.
     */
    public static NTAdditionTileMainInfo create(byte[] data, int bitmapSize) {
        if (data == null) {
            return null;
        }
        if (Arrays.equals(data, EMPTY_DATA)) {
            return createEmpty();
        }
        final Bitmap decoded = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (decoded == null) {
            return null;
        }
        if (bitmapSize <= 0 || (decoded.getWidth() == bitmapSize && decoded.getHeight() == bitmapSize)) {
            return new NTAdditionTileMainInfo(decoded);
        }
        final Bitmap scaled = Bitmap.createScaledBitmap(decoded, bitmapSize, bitmapSize, true);
        if (scaled != decoded) {
            decoded.recycle();
        }
        return new NTAdditionTileMainInfo(scaled);
    }

    /**
     * The tile's image; null for an empty tile.
     */
    public Bitmap getTileImage() {
        return mTileImage;
    }
}
