/*
 * Stroke painter for a line colored by data value: one RGB color per integer key is passed entry
 * by entry to a native painter, and the colors for values below the minimum and above the maximum
 * go as packed ints. It also has an arrow flag held only natively. No texture is held, so
 * preRender and onUnload do nothing.
 */
package com.sysazo.components.map3.render.ndk.gl;

import android.graphics.Color;

import java.util.Iterator;
import java.util.Map;

import map.render.gl.GraphicContext;

public class NTNvGLStrokeLinearGradualPainter implements INTNvGLStrokePainter {

    private long mInstance = 0;

    private native long ndkCreate(float width);

    private native boolean ndkGetArrow(long instance);

    private native boolean ndkSetArrow(long instance, boolean isArrow);

    private native boolean ndkSetColor(long instance, int key, int r, int g, int b);

    private native boolean ndkSetLessThanMinDataColor(long instance, int color);

    private native boolean ndkSetMoreThanMaxDataColor(long instance, int color);

    private native boolean ndkDestroy(long instance);

    static {
        // Static initializers run at class initialization wherever they sit, so the libraries load
        // before the constructor reaches ndkCreate.
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    public NTNvGLStrokeLinearGradualPainter(float width) {
        mInstance = ndkCreate(width);
    }

    @Override
    public void preRender(GraphicContext gc) {

    }

    @Override
    public void destroy() {
        // No zero check; a repeat call passes zero to ndkDestroy.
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
     * 指定値ごとの色をカラーマップで設定します。
     *
     * @param colorMap 描画に使用するカラーマップ
     */
    public void setColorMap(Map<Integer, Integer> colorMap) {
        Iterator it = colorMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Integer value = (Integer) entry.getValue();
            // Only RGB reaches native code and alpha is dropped, e.g. key 3 to 0xFF0000FF sends
            // r=0, g=0, b=255. A null key or value throws NullPointerException on unboxing, after
            // earlier entries were already sent.
            setColor((int) entry.getKey(), Color.red(value), Color.green(value), Color.blue(value));
        }
    }

    /**
     * 最小値未満の指定値に使用する色を設定します。
     *
     * @param color 色
     */
    public void setLessThanMinDataColor(int color) {
        ndkSetLessThanMinDataColor(mInstance, color);
    }

    /**
     * 最大値を超える指定値に使用する色を設定します。
     *
     * @param color 色
     */
    public void setMoreThanMaxDataColor(int color) {
        ndkSetMoreThanMaxDataColor(mInstance, color);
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

    private void setColor(int key, int r, int g, int b) {
        ndkSetColor(mInstance, key, r, g, b);
    }

}
