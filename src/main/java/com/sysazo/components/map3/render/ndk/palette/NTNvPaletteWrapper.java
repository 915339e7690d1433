/*
 * Decorates another INTNvPalette with two kinds of override. Overrides by name go straight to
 * native methods keyed by the wrapped palette's handle, so the native renderer applies them itself
 * and nothing about them is stored in Java. Overrides by code are kept in three maps on this
 * wrapper and read on each icon, mark or note lookup: when the stored paint is not visible, a new
 * invalid paint is returned and the wrapped palette is not asked. All other calls, including
 * destroy, are forwarded unchanged.
 */
package com.sysazo.components.map3.render.ndk.palette;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.sysazo.components.map3.render.manager.palette.type.NTPaletteMarkPaint;
import com.sysazo.components.map3.render.manager.palette.type.NTPalettePolygonPaint;
import com.sysazo.components.map3.render.manager.palette.type.NTPaletteSymbolPaint;
import com.sysazo.components.map3.render.manager.palette.type.NTPaletteTextPaint;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A palette with the app's changes on top: polygon, icon and note paints changed by name (a paint
 * category such as "signal" or "housing_road") are handed to the native palette, which applies
 * them when it draws; icon, mark and note paints changed by code are applied to the paints this
 * wrapper hands out, where a hidden one comes back invalid (not drawn). Everything else is the
 * wrapped palette's.
 */
public class NTNvPaletteWrapper implements INTNvPalette {

    /**
     * The wrapped palette; its native handle is the target of every by-name override, and
     * destroying the wrapper destroys it.
     */
    private final INTNvPalette mPalette;
    /**
     * By-code override maps; the hidden checks read only each stored paint's visibility, and all
     * access goes through methods synchronized on this wrapper.
     */
    private final Map<Long, NTPaletteSymbolPaint> mIconPaintByCode = new HashMap<>();
    private final Map<Long, NTPaletteMarkPaint> mMarkPaintByCode = new HashMap<>();
    private final Map<Long, NTPaletteTextPaint> mAnnotationPaintByCode = new HashMap<>();

    public NTNvPaletteWrapper(INTNvPalette palette) {
        mPalette = palette;
    }

    public INTNvPalette getPalette() {
        return mPalette;
    }

    /**
     * Passes the polygon's fill color, edge color, edge width and visibility to the native palette
     * under the given name; a null paint throws before any native call.
     */
    public synchronized void setModifyPolygonPaint(String name, NTPalettePolygonPaint paint) {
        ndkSetModifyPolygonPaint(mPalette.getNative(), name, paint.getColor(), paint.getEdgeColor(),
                paint.getEdgeWidth(), paint.isVisible());
    }

    /**
     * Asks the native palette to drop the polygon override stored under the name.
     */
    public synchronized void removeModifyPolygonPaint(String name) {
        ndkRemoveModifyPolygonPaint(mPalette.getNative(), name);
    }

    /**
     * Only the paint's visibility reaches the native palette; its other settings are not passed.
     */
    public synchronized void setModifyIconPaint(String name, NTPaletteSymbolPaint paint) {
        ndkSetModifyIconPaint(mPalette.getNative(), name, paint.isVisible());
    }

    public synchronized void removeIconPaint(String name) {
        ndkRemoveModifyIconPaint(mPalette.getNative(), name);
    }

    public synchronized void setModifyAnnotationPaint(String name, NTPaletteTextPaint paint) {
        ndkSetModifyAnnotationPaint(mPalette.getNative(), name, paint.isVisible());
    }

    public synchronized void removeAnnotationPaint(String name) {
        ndkRemoveModifyAnnotationPaint(mPalette.getNative(), name);
    }

    /**
     * Putting the same code again replaces its earlier override; a stored null paint counts as not
     * hidden.
     */
    public synchronized void setModifyIconPaintByCode(long code, NTPaletteSymbolPaint paint) {
        mIconPaintByCode.put(code, paint);
    }

    /**
     * Removing a code that has no override does nothing.
     */
    public synchronized void removeIconPaintByCode(long code) {
        mIconPaintByCode.remove(code);
    }

    public synchronized void setModifyMarkPaintByCode(long code, NTPaletteMarkPaint paint) {
        mMarkPaintByCode.put(code, paint);
    }

    public synchronized void removeMarkPaintByCode(long code) {
        mMarkPaintByCode.remove(code);
    }

    public synchronized void setModifyAnnotationPaintByCode(long code, NTPaletteTextPaint paint) {
        mAnnotationPaintByCode.put(code, paint);
    }

    public synchronized void removeAnnotationPaintByCode(long code) {
        mAnnotationPaintByCode.remove(code);
    }

    /**
     * A code is hidden only when an override exists and is invisible; a visible override, or none,
     * lets the wrapped palette answer. For example, storing code 42 with an invisible text paint
     * makes every getAnnotationPaint(42, ...) return an invalid default paint.
     */
    private synchronized boolean isAnnotationHidden(long code) {
        final NTPaletteTextPaint paint = mAnnotationPaintByCode.get(code);
        return paint != null && !paint.isVisible();
    }

    private synchronized boolean isIconHidden(long code) {
        final NTPaletteSymbolPaint paint = mIconPaintByCode.get(code);
        return paint != null && !paint.isVisible();
    }

    private synchronized boolean isMarkHidden(long code) {
        final NTPaletteMarkPaint paint = mMarkPaintByCode.get(code);
        return paint != null && !paint.isVisible();
    }

    /**
     * Returns the wrapped palette's handle, so native callers see the same palette whether or not
     * the wrapper is used.
     */
    @Override
    public long getNative() {
        return mPalette.getNative();
    }

    @Override
    public int getMode() {
        return mPalette.getMode();
    }

    @Override
    public void setMode(int mode) {
        mPalette.setMode(mode);
    }

    @Override
    public int getLayer() {
        return mPalette.getLayer();
    }

    @Override
    public void updateLayer(int meshScale, float meshZoom) {
        mPalette.updateLayer(meshScale, meshZoom);
    }

    @Override
    public NTNvConcatImage getSymbolImage() {
        return mPalette.getSymbolImage();
    }

    @Override
    public NTNvConcatImage getMarkImage() {
        return mPalette.getMarkImage();
    }

    @Override
    public Map<String, Bitmap> getTextureMap() {
        return mPalette.getTextureMap();
    }

    @Override
    public NTNvPaletteAnnotationPaint getAnnotationPaint(long code) {
        // The hidden check takes the wrapper's lock and releases it before the wrapped palette is
        // asked.
        return isAnnotationHidden(code) ? new NTNvPaletteAnnotationPaint() : mPalette.getAnnotationPaint(code);
    }

    @Override
    public NTNvPaletteAnnotationPaint getAnnotationPaint(long code, float ratio, Typeface typeface) {
        return isAnnotationHidden(code) ? new NTNvPaletteAnnotationPaint() : mPalette.getAnnotationPaint(code, ratio, typeface);
    }

    @Override
    public NTNvPaletteAnnotationPaint getAnnotationPaint(long code, float ratio, Typeface typeface, float outlineWidth) {
        return isAnnotationHidden(code) ? new NTNvPaletteAnnotationPaint()
                : mPalette.getAnnotationPaint(code, ratio, typeface, outlineWidth);
    }

    @Override
    public NTNvPaletteIconPaint getIconPaint(long code) {
        return isIconHidden(code) ? new NTNvPaletteIconPaint() : mPalette.getIconPaint(code);
    }

    @Override
    public NTNvPaletteIconPaint getIconPaint(long code, float ratio) {
        return isIconHidden(code) ? new NTNvPaletteIconPaint() : mPalette.getIconPaint(code, ratio);
    }

    @Override
    public NTNvPaletteMarkPaint getMarkPaint(long code, float ratio) {
        return isMarkHidden(code) ? new NTNvPaletteMarkPaint() : mPalette.getMarkPaint(code, ratio);
    }

    /**
     * Mat and polyline paints have no code overrides, so they come from the wrapped palette
     * unchanged.
     */
    @Override
    public NTNvPaletteMatPaint getMatPaint(long code) {
        return mPalette.getMatPaint(code);
    }

    @Override
    public NTNvPalettePolylinePaint getPolylinePaint(long code) {
        return mPalette.getPolylinePaint(code);
    }

    @Override
    public List<Long> getNtjCodeList(String attribute) {
        return mPalette.getNtjCodeList(attribute);
    }

    /**
     * Frees the wrapped palette; the by-code maps are left as they are.
     */
    @Override
    public void destroy() {
        mPalette.destroy();
    }

    private static native void ndkSetModifyPolygonPaint(long palette, String name, int color, int edgeColor,
                                                        int edgeWidth, boolean visible);

    private static native void ndkRemoveModifyPolygonPaint(long palette, String name);

    private static native void ndkSetModifyIconPaint(long palette, String name, boolean visible);

    private static native void ndkRemoveModifyIconPaint(long palette, String name);

    private static native void ndkSetModifyAnnotationPaint(long palette, String name, boolean visible);

    private static native void ndkRemoveModifyAnnotationPaint(long palette, String name);
}
