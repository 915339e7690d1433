/*
 * Stroke painter for a plain line whose native object takes the packed color int and the width as
 * given. With no texture, preRender and onUnload do nothing; destroy checks the zero handle, so
 * repeat calls free it only once.
 */
package com.sysazo.components.map3.render.ndk.gl;

import map.render.gl.GraphicContext;

public class NTNvGLStrokeLinePainter implements INTNvGLStrokePainter {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    private long mInstance = 0;

    private native long ndkCreate(int color, float width);

    private native boolean ndkDestroy(long instance);

    public NTNvGLStrokeLinePainter(int color, float width) {
        mInstance = ndkCreate(color, width);
    }

    @Override
    public void preRender(GraphicContext gc) {

    }

    @Override
    public void destroy() {
        if (mInstance != 0) {
            ndkDestroy(mInstance);
            mInstance = 0;
        }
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
