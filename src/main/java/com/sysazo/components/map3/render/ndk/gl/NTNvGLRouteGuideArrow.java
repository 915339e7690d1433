/*
 * Owns one native route guide arrow and forwards configuration and drawing to it through the
 * handle made in the constructor. Every setter and render pass that same handle, so any state they
 * set is held by the native object rather than in this class. destroy frees the native object and
 * zeroes the handle, and the static block binds the native libraries before any instance exists.
 */
package com.sysazo.components.map3.render.ndk.gl;

import android.graphics.Color;

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;

import map.render.gl.GraphicContext;

public class NTNvGLRouteGuideArrow {

    static {
        // Libraries load once, when the class initializes; if one is missing, initialization fails
        // with UnsatisfiedLinkError before any constructor runs.
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");

        System.loadLibrary("TIAccess");
        System.loadLibrary("RS6");
        System.loadLibrary("NvSearcher");

        System.loadLibrary("NvRendererUtil");
    }

    /**
     * Native handle from ndkCreate, zero after destroy; the public methods pass it on without
     * checking, so after destroy they send zero.
     */
    private long mInstance;

    /**
     * コンストラクタ
     */
    public NTNvGLRouteGuideArrow() {
        mInstance = ndkCreate();
    }

    private native long ndkCreate();

    private native boolean ndkDestroy(long instance);

    private native boolean ndkRender(long instance, long gc, long camera);

    private native boolean ndkSetBodyLength(long instance, float isLength);

    private native boolean ndkSetHeadLength(long instance, float isLength);

    private native boolean ndkSetInlineStyle(long instance, int r, int g, int b, int a,
                                             float width);

    private native boolean ndkSetIsCircleCap(long instance, boolean isCircleCap);

    private native boolean ndkSetIsPixelLength(long instance, boolean isPixelLength);

    private native boolean ndkSetIsSharpArrow(long instance, boolean isSharpArrow);

    private native boolean ndkSetOutlineStyle(long instance, int r, int g, int b, int a,
                                              float width);

    private native boolean ndkSetRoute(long instance, long route);

    private native boolean ndkSetRoutePosition(long instance, int position, int indexNear,
                                               int offset);

    /**
     * インスタンスを破棄します。
     */
    public void destroy() {
        ndkDestroy(mInstance);
        // Zeroing keeps the freed handle from being passed again; a second destroy still calls
        // ndkDestroy, with zero.
        mInstance = 0;
    }

    /**
     * 矢印の描画時に実行します。
     *
     * @param gc 描画オブジェクト
     */
    public void render(GraphicContext gc, NTNvProjectionCamera camera) {
        // gc and camera are unwrapped on every call; a null gc or camera throws
        // NullPointerException before native code runs.
        ndkRender(mInstance, gc.getNative().getInstance(), camera.getNative());
    }

    /**
     * 矢印本体の長さを指定します。
     *
     * @param length 矢印本体の長さ
     */
    public void setBodyLength(float length) {
        ndkSetBodyLength(mInstance, length);
    }

    /**
     * 矢印先端の長さを指定します。
     *
     * @param length 矢印先端の長さ
     */
    public void setHeadLength(float length) {
        ndkSetHeadLength(mInstance, length);
    }

    /**
     * 内部線のスタイルを設定します。
     *
     * @param color 内部線の色
     * @param width 内部線の太さ
     */
    public void setInlineStyle(int color, float width) {
        // Splits the packed ARGB int into 0–255 channels, e.g. 0x80FF0000 gives r=255, g=0, b=0,
        // a=128.
        ndkSetInlineStyle(mInstance, Color.red(color), Color.green(color), Color.blue(color),
                Color.alpha(color), width);
    }

    /**
     * 経路開始部の丸み有無を設定します
     *
     * @param isCircleCap trueならラインの終わりが丸
     */
    public void setIsCircleCap(boolean isCircleCap) {
        ndkSetIsCircleCap(mInstance, isCircleCap);
    }

    /**
     * ピクセル長で指定するかを設定します。
     *
     * @param isPixelLength trueなら設定サイズはピクセル長
     */
    public void setIsPixelLength(boolean isPixelLength) {
        ndkSetIsPixelLength(mInstance, isPixelLength);
    }

    /**
     * 矢印の先端を尖らせるかを設定します。
     *
     * @param isSharpArrow trueなら矢印が尖る
     */
    public void setIsSharpArrow(boolean isSharpArrow) {
        ndkSetIsSharpArrow(mInstance, isSharpArrow);
    }

    /**
     * 外部線のスタイルを指定します。
     *
     * @param color 外部線の色
     * @param width 外部線の太さ
     */
    public void setOutlineStyle(int color, float width) {
        // Same ARGB split as the inline style, applied to the outline.
        ndkSetOutlineStyle(mInstance, Color.red(color), Color.green(color), Color.blue(color),
                Color.alpha(color), width);
    }

    /**
     * 経路情報を設定します。
     *
     * @param route 経路
     */
    public void setRoute(long route) {
        // route is a raw native value passed straight through; no Java reference is kept here, so
        // the caller manages what it points to.
        ndkSetRoute(mInstance, route);
    }

    /**
     * 描画する経路の範囲を設定します。
     *
     * @param position  経路セクションのインデックス
     * @param indexNear 頂点インデックス
     * @param offset    経路セクションからのオフセット
     */
    public void setRoutePosition(int position, int indexNear, int offset) {
        ndkSetRoutePosition(mInstance, position, indexNear, offset);
    }
}
