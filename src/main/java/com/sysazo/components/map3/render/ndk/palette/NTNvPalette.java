/*
 * Wraps a native palette handle. loadFromBuffer has the native code parse the palette bytes, and
 * only when that succeeds does it build the Java object, which decodes the icon and mark PNGs into
 * concatenated images sized by grids the native palette reports. Paint lookups pass the handle,
 * code and drawing arguments to native methods and replace a null result with a default paint, so
 * callers always get an object they can test with isValid or hasInPaint. Mode and layer are cached
 * in fields alongside the native state, and the synchronized methods share the instance lock with
 * destroy, which zeroes the handle once it is freed.
 */
package com.sysazo.components.map3.render.ndk.palette;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A palette read by the native renderer from a binary palette file, with the icon and mark images
 * (PNG) and the textures that came with it. Paints are looked up in the native palette; a code the
 * palette does not know gives an invalid paint. destroy() frees the native palette.
 */
public class NTNvPalette implements INTNvPalette {

    /**
     * Passed as outline width when the palette's own outline width is to be used.
     */
    private static final float PALETTE_OUTLINE_WIDTH = -1f;

    /**
     * Native palette handle; it is 0 once destroy has run, and getNative then returns 0 to
     * callers.
     */
    protected long mInstance;
    private final float mScale;
    private final NTNvConcatImage mSymbolImage;
    private final NTNvConcatImage mMarkImage;
    private final Map<String, Bitmap> mTextureMap;
    /**
     * Last mode passed to setMode; 0 until setMode is first called.
     */
    private int mMode;
    /**
     * Layer the native palette returned on the last updateLayer; 0 before any update.
     */
    private int mLayer;

    /**
     * Expects a live non-zero handle, because the grids for both images are read from it while the
     * object is built.
     */
    protected NTNvPalette(long instance, float scale, byte[] iconBytes, byte[] markBytes, Map<String, Bitmap> textures) {
        mInstance = instance;
        mScale = scale;
        mSymbolImage = createConcatImage(iconBytes, ndkGetSymbolGrid(instance));
        mMarkImage = createConcatImage(markBytes, ndkGetMarkGrid(instance));
        // A null texture map becomes an empty immutable map, so getTextureMap never returns null.
        mTextureMap = textures != null ? textures : Collections.<String, Bitmap>emptyMap();
    }

    /**
     * The palette for a binary palette file, or null when the native renderer can't read it.
     */
    public static NTNvPalette loadFromBuffer(float scale, byte[] paletteBytes, byte[] iconBytes, byte[] markBytes,
                                             Map<String, Bitmap> textures) {
        final long instance = ndkCreateFromBuffer(paletteBytes, scale);
        // Zero means the native side could not parse the bytes, so no Java object is built and
        // nothing needs freeing.
        if (instance == 0) {
            return null;
        }
        return new NTNvPalette(instance, scale, iconBytes, markBytes, textures);
    }

    /**
     * Returns null when the image bytes or grid are missing, the grid has fewer than two entries,
     * or BitmapFactory cannot decode the bytes; otherwise the first two grid entries go to
     * NTNvConcatImage, e.g. a grid of {8, 4} gives new NTNvConcatImage(bitmap, 8, 4).
     */
    private static NTNvConcatImage createConcatImage(byte[] imageBytes, int[] grid) {
        if (imageBytes == null || grid == null || grid.length < 2) {
            return null;
        }
        final Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        return bitmap != null ? new NTNvConcatImage(bitmap, grid[0], grid[1]) : null;
    }

    public float getScale() {
        return mScale;
    }

    @Override
    public synchronized long getNative() {
        return mInstance;
    }

    @Override
    public synchronized int getMode() {
        return mMode;
    }

    /**
     * Keeps the Java copy and the native palette in step; both are written under the instance
     * lock.
     */
    @Override
    public synchronized void setMode(int mode) {
        mMode = mode;
        ndkSetMode(mInstance, mode);
    }

    @Override
    public synchronized int getLayer() {
        return mLayer;
    }

    /**
     * The native palette picks the layer for the mesh scale and zoom, and the result is cached for
     * getLayer.
     */
    @Override
    public synchronized void updateLayer(int meshScale, float meshZoom) {
        mLayer = ndkUpdateLayer(mInstance, meshScale, meshZoom);
    }

    @Override
    public NTNvConcatImage getSymbolImage() {
        return mSymbolImage;
    }

    @Override
    public NTNvConcatImage getMarkImage() {
        return mMarkImage;
    }

    @Override
    public Map<String, Bitmap> getTextureMap() {
        return mTextureMap;
    }

    /**
     * Same as the four-argument form with ratio 1, no typeface and the palette's own outline
     * width.
     */
    @Override
    public NTNvPaletteAnnotationPaint getAnnotationPaint(long code) {
        return getAnnotationPaint(code, 1f, null, PALETTE_OUTLINE_WIDTH);
    }

    @Override
    public NTNvPaletteAnnotationPaint getAnnotationPaint(long code, float ratio, Typeface typeface) {
        return getAnnotationPaint(code, ratio, typeface, PALETTE_OUTLINE_WIDTH);
    }

    /**
     * A null from the native lookup, as for an unknown code, becomes an invalid default paint with
     * zero outline width, so callers never need a null check.
     */
    @Override
    public synchronized NTNvPaletteAnnotationPaint getAnnotationPaint(long code, float ratio, Typeface typeface, float outlineWidth) {
        final NTNvPaletteAnnotationPaint paint = ndkGetAnnotationPaint(mInstance, code, ratio, typeface, outlineWidth);
        return paint != null ? paint : new NTNvPaletteAnnotationPaint();
    }

    @Override
    public NTNvPaletteIconPaint getIconPaint(long code) {
        return getIconPaint(code, 1f);
    }

    @Override
    public synchronized NTNvPaletteIconPaint getIconPaint(long code, float ratio) {
        final NTNvPaletteIconPaint paint = ndkGetIconPaint(mInstance, code, ratio);
        return paint != null ? paint : new NTNvPaletteIconPaint();
    }

    @Override
    public synchronized NTNvPaletteMarkPaint getMarkPaint(long code, float ratio) {
        final NTNvPaletteMarkPaint paint = ndkGetMarkPaint(mInstance, code, ratio);
        return paint != null ? paint : new NTNvPaletteMarkPaint();
    }

    @Override
    public synchronized NTNvPaletteMatPaint getMatPaint(long code) {
        final NTNvPaletteMatPaint paint = ndkGetMatPaint(mInstance, code);
        return paint != null ? paint : new NTNvPaletteMatPaint();
    }

    @Override
    public synchronized NTNvPalettePolylinePaint getPolylinePaint(long code) {
        final NTNvPalettePolylinePaint paint = ndkGetPolylinePaint(mInstance, code);
        // The fallback has neither an inner nor an outer line and has zero widths.
        return paint != null ? paint : new NTNvPalettePolylinePaint(false, 0, 0f, false, 0f);
    }

    /**
     * Copies the native array into a new mutable list; a null array gives an empty list, never
     * null.
     */
    @Override
    public synchronized List<Long> getNtjCodeList(String attribute) {
        final long[] codes = ndkGetNtjCodeList(mInstance, attribute);
        final List<Long> list = new ArrayList<>();
        if (codes != null) {
            for (long code : codes) {
                list.add(code);
            }
        }
        return list;
    }

    @Override
    public synchronized void destroy() {
        // The zero check makes repeated calls harmless, because the native palette is freed at
        // most once.
        if (mInstance != 0) {
            ndkDestroy(mInstance);
            mInstance = 0;
        }
    }

    /**
     * Returns 0 on failure, which loadFromBuffer checks before building the object.
     */
    private static native long ndkCreateFromBuffer(byte[] paletteBytes, float scale);

    protected static native long ndkCreateFromJson(byte[] paletteJsonBytes, float scale);

    private static native int[] ndkGetSymbolGrid(long instance);

    private static native int[] ndkGetMarkGrid(long instance);

    private static native void ndkSetMode(long instance, int mode);

    private static native int ndkUpdateLayer(long instance, int meshScale, float meshZoom);

    private static native NTNvPaletteAnnotationPaint ndkGetAnnotationPaint(long instance, long code, float ratio,
                                                                            Typeface typeface, float outlineWidth);

    private static native NTNvPaletteIconPaint ndkGetIconPaint(long instance, long code, float ratio);

    private static native NTNvPaletteMarkPaint ndkGetMarkPaint(long instance, long code, float ratio);

    private static native NTNvPaletteMatPaint ndkGetMatPaint(long instance, long code);

    private static native NTNvPalettePolylinePaint ndkGetPolylinePaint(long instance, long code);

    private static native long[] ndkGetNtjCodeList(long instance, String attribute);

    private static native void ndkDestroy(long instance);
}
