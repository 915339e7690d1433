/*
 * Stroke painter for a dotted line colored by data value: a native painter created with a width
 * receives one RGB color per integer key, plus colors for values below the minimum and above the
 * maximum. No texture is held, so preRender and onUnload do nothing.
 */
package com.sysazo.components.map3.render.ndk.gl;

import android.graphics.Color;

import java.util.Iterator;
import java.util.Map;

import map.render.gl.GraphicContext;

public class NTNvGLStrokeLinearGradualDotPainter implements INTNvGLStrokePainter {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    private long mInstance = 0;

    private native long ndkCreate(float width);

    private native boolean ndkDestroy(long instance);

    private native boolean ndkSetColor(long instance, int key, int r, int g, int b);

    private native boolean ndkSetLessThanMinDataColor(long instance, int color);

    private native boolean ndkSetMoreThanMaxDataColor(long instance, int color);

    public NTNvGLStrokeLinearGradualDotPainter(float width) {
        mInstance = ndkCreate(width);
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
            // Alpha is dropped and only red, green and blue reach native code, e.g. entry 10 to
            // 0x80FF8000 sends key 10 with r=255, g=128, b=0. Entries go in the map's iteration
            // order, and a null key or value throws NullPointerException on unboxing after earlier
            // entries were already sent.
            setColor((Integer) entry.getKey(), Color.red(value), Color.green(value),
                    Color.blue(value));
        }
    }

    /**
     * 最小値未満の指定値に使用する色を設定します。
     *
     * @param color 色
     */
    public void setLessThanMinDataColor(int color) {
        // Unlike setColorMap, this color goes to native code as a packed int with alpha intact.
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

    private void setColor(int key, int r, int g, int b) {
        ndkSetColor(mInstance, key, r, g, b);
    }

}
