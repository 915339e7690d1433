/*
 * Stroke painter backed by a native painter made in one of three modes picked by the constructor:
 * a solid color, a dashed color with ratios, or a two-color gradient with ratios. Each constructor
 * can turn the arrow flag on after creation. No texture is held on the Java side, so preRender and
 * onUnload do nothing.
 */
package com.sysazo.components.map3.render.ndk.gl;

import map.render.gl.GraphicContext;

public class NTNvGLStrokeColorPainter implements INTNvGLStrokePainter {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    /**
     * Native handle; zero means already destroyed, which destroy checks.
     */
    private long mInstance = 0;

    private native long ndkCreateDashed(int color, float width, float[] ratios);

    private native long ndkCreateGradual(int startColor, int endColor, float width, float[] ratios);

    private native long ndkCreateSolid(int color, float width, boolean overlay);

    private native boolean ndkDestroy(long instance);

    private native boolean ndkGetArrow(long instance);

    private native boolean ndkSetArrow(long instance, boolean isArrow);

    public NTNvGLStrokeColorPainter(int color, float width, boolean isArrow, boolean overlay) {
        mInstance = ndkCreateSolid(color, width, overlay);

        // 矢印サポート
        if (isArrow) {
            // Only a true flag is sent; with false the native object keeps whatever arrow setting
            // its create call gave it.
            ndkSetArrow(mInstance, isArrow);
        }
    }

    public NTNvGLStrokeColorPainter(int color, float width, boolean isArrow, float[] ratios) {
        mInstance = ndkCreateDashed(color, width, ratios);

        // 矢印サポート
        if (isArrow) {
            ndkSetArrow(mInstance, isArrow);
        }
    }

    public NTNvGLStrokeColorPainter(int startColor, int endColor, float width, boolean isArrow,
                                    float[] ratios) {
        mInstance = ndkCreateGradual(startColor, endColor, width, ratios);

        // 矢印サポート
        if (isArrow) {
            ndkSetArrow(mInstance, isArrow);
        }
    }

    @Override
    public void preRender(GraphicContext gc) {

    }

    @Override
    public void destroy() {
        // The zero check lets destroy be called more than once while freeing the handle only on
        // the first call.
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

    /**
     * Arrowの有無を取得します。
     *
     * @return Arrowの有無
     */
    public boolean getArrow() {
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
