package com.sysazo.components.map3.render.ndk.palette;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * A palette read by the native renderer from a JSON palette file (version 5); used like an
 * NTNvPalette.
 */
public class NTNvJsonPalette extends NTNvPalette {

    private NTNvJsonPalette(long instance, float scale, byte[] iconBytes, byte[] markBytes, Map<String, Bitmap> textures) {
        super(instance, scale, iconBytes, markBytes, textures);
    }

    /**
     * The palette for a JSON palette file, or null when the native renderer can't read it.
     */
    public static NTNvJsonPalette loadFromJson(float scale, byte[] paletteJsonBytes, byte[] iconBytes, byte[] markBytes,
                                               Map<String, Bitmap> textures) {
        final long instance = ndkCreateFromJson(paletteJsonBytes, scale);
        if (instance == 0) {
            return null;
        }
        return new NTNvJsonPalette(instance, scale, iconBytes, markBytes, textures);
    }
}
