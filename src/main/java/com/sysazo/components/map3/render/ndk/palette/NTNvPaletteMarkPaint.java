package com.sysazo.components.map3.render.ndk.palette;

import android.graphics.Point;
import android.graphics.PointF;

/**
 * How the palette draws one mark: an icon paint (its cell in the palette's mark image) with the
 * font size and color of the text drawn on the mark.
 */
public class NTNvPaletteMarkPaint extends NTNvPaletteIconPaint {

    private final float mFontSize;
    private final int mColor;

    public NTNvPaletteMarkPaint() {
        super();
        mFontSize = 0f;
        mColor = 0;
    }

    public NTNvPaletteMarkPaint(boolean valid, Point iconPos, float scale, float ratio, PointF offset, int origin,
                                boolean force, boolean bullet, float fontSize, int color) {
        super(valid, iconPos, scale, ratio, offset, origin, force, bullet);
        mFontSize = fontSize;
        mColor = color;
    }

    public float getFontSize() {
        return mFontSize;
    }

    public int getColor() {
        return mColor;
    }
}
