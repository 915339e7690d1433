/*
 * Stroke painter for a dotted line whose native object is built from a width and a color split
 * into 0–255 channels; it holds no texture, so preRender and onUnload do nothing.
 */
package com.sysazo.components.map3.render.ndk.gl;

import android.graphics.Color;

import map.render.gl.GraphicContext;

public class NTNvGLStrokeDotPainter implements INTNvGLStrokePainter {

    private long mInstance = 0;

    private native long ndkCreate(float width, int r, int g, int b, int a);

    private native boolean ndkDestroy(long instance);

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    public NTNvGLStrokeDotPainter(float width, int color) {
        // e.g. 0xFF00FF00 gives r=0, g=255, b=0, a=255.
        mInstance = ndkCreate(width, Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color));
    }

    @Override
    public void preRender(GraphicContext gc) {

    }

    @Override
    public void destroy() {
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
}
