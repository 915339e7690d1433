package com.sysazo.components.map3.render.ndk.palette;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * The mat (background plate) drawn behind a note's text: its fill and frame colors, frame width,
 * corner radius and the padding between the mat's edge and the text. An invalid mat paint means the
 * note has no mat.
 */
public class NTNvPaletteMatPaint {

    private final boolean mValid;
    private final int mFillColor;
    private final int mFrameColor;
    private final float mFrameWidth;
    private final float mRadius;
    private final int mPadding;

    public NTNvPaletteMatPaint() {
        this(false, 0, 0, 0f, 0f, 0);
    }

    public NTNvPaletteMatPaint(boolean valid, int fillColor, int frameColor, float frameWidth, float radius, int padding) {
        mValid = valid;
        mFillColor = fillColor;
        mFrameColor = frameColor;
        mFrameWidth = frameWidth;
        mRadius = radius;
        mPadding = padding;
    }

    public boolean isValid() {
        return mValid;
    }

    public int getPadding() {
        return mPadding;
    }

    /**
     * Draws the mat filling the rectangle at (x, y) of the given size, its frame inside the edge.
     */
    public void draw(Canvas canvas, float x, float y, float width, float height) {
        if (!mValid) {
            return;
        }
        final float inset = mFrameWidth / 2f;
        final RectF rect = new RectF(x + inset, y + inset, x + width - inset, y + height - inset);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mFillColor);
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);
        if (mFrameWidth > 0f) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(mFrameWidth);
            paint.setColor(mFrameColor);
            canvas.drawRoundRect(rect, mRadius, mRadius, paint);
        }
    }
}
