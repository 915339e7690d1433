/*
 * Stroke painter for a line shaded between two colors, each split into 0–255 ARGB channels for the
 * native constructor. The one-color constructor passes the same color twice, giving a uniform
 * stroke through the same path. The arrow flag is stored only in the native object and read or
 * written through getArrow and setArrow.
 */
package com.sysazo.components.map3.render.ndk.gl;

import android.graphics.Color;

import map.render.gl.GraphicContext;

public class NTNvGLStrokeGradualPainter implements INTNvGLStrokePainter {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    private long mInstance = 0;

    private native long ndkCreate(float width, int red0, int green0, int blue0, int alpha0,
                                  int red1, int green1, int blue1, int alpha1);

    private native boolean ndkDestroy(long instance);

    private native boolean ndkGetArrow(long instance);

    private native boolean ndkSetArrow(long instance, boolean isArrow);

    public NTNvGLStrokeGradualPainter(float width, int color) {
        this(width, color, color);
    }

    public NTNvGLStrokeGradualPainter(float width, int color0, int color1) {
        mInstance = ndkCreate(width, Color.red(color0), Color.green(color0), Color.blue(color0),
                Color.alpha(color0), Color.red(color1), Color.green(color1), Color.blue(color1),
                Color.alpha(color1));
    }

    @Override
    public void preRender(GraphicContext gc) {

    }

    @Override
    public void destroy() {
        // No zero check here, unlike the line painter: a repeat call passes zero to ndkDestroy.
        ndkDestroy(mInstance);
        mInstance = 0;
    }

    @Override
    public long getNative() {
        return mInstance;
    }

    @Override
    public void onUnload() {
        // Do nothing.
    }

    /**
     * Arrowの有無を取得します。
     *
     * @return Arrowの有無
     */
    public boolean getArrow() {
        // Read from native code on each call; nothing is cached in Java, and after destroy it
        // queries handle zero.
        return ndkGetArrow(mInstance);
    }

    /**
     * Arrowの有無をセットします。
     *
     * @param isArrow Arrowの有無
     */
    public void setArrow(boolean isArrow) {
        ndkSetArrow(mInstance, isArrow);
    }
}
