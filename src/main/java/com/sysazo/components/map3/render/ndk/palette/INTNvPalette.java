package com.sysazo.components.map3.render.ndk.palette;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import java.util.List;
import java.util.Map;

/**
 * A map palette: the paints of the map's notes, icons, marks, mats and lines, looked up by their
 * NTJ code, with the icon and mark images they point into. The mode (day/night style) and the layer
 * follow the zoom and scale the palette was last updated for.
 */
public interface INTNvPalette {

    /**
     * The native palette handed to the native renderers.
     */
    long getNative();

    int getMode();

    void setMode(int mode);

    int getLayer();

    void updateLayer(int meshScale, float meshZoom);

    NTNvConcatImage getSymbolImage();

    NTNvConcatImage getMarkImage();

    Map<String, Bitmap> getTextureMap();

    NTNvPaletteAnnotationPaint getAnnotationPaint(long code);

    NTNvPaletteAnnotationPaint getAnnotationPaint(long code, float ratio, Typeface typeface);

    NTNvPaletteAnnotationPaint getAnnotationPaint(long code, float ratio, Typeface typeface, float outlineWidth);

    NTNvPaletteIconPaint getIconPaint(long code);

    NTNvPaletteIconPaint getIconPaint(long code, float ratio);

    NTNvPaletteMarkPaint getMarkPaint(long code, float ratio);

    NTNvPaletteMatPaint getMatPaint(long code);

    NTNvPalettePolylinePaint getPolylinePaint(long code);

    /**
     * The NTJ codes the palette gives the named attribute (e.g. "signal"); empty when it has none.
     */
    List<Long> getNtjCodeList(String attribute);

    void destroy();
}
