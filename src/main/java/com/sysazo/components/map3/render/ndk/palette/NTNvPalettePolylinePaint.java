package com.sysazo.components.map3.render.ndk.palette;

/**
 * How the palette draws a line: an inner line (color and width) over an outer one (its outline).
 * Either may be missing.
 */
public class NTNvPalettePolylinePaint {

    private final boolean mHasInPaint;
    private final int mInColor;
    private final float mInWidth;
    private final boolean mHasOutPaint;
    private final float mOutWidth;

    public NTNvPalettePolylinePaint(boolean hasInPaint, int inColor, float inWidth, boolean hasOutPaint, float outWidth) {
        mHasInPaint = hasInPaint;
        mInColor = inColor;
        mInWidth = inWidth;
        mHasOutPaint = hasOutPaint;
        mOutWidth = outWidth;
    }

    public boolean hasInPaint() {
        return mHasInPaint;
    }

    public int getInColor() {
        return mInColor;
    }

    public float getInWidth() {
        return mInWidth;
    }

    public boolean hasOutPaint() {
        return mHasOutPaint;
    }

    public float getOutWidth() {
        return mOutWidth;
    }
}
