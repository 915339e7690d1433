/*
 * Wraps a native route object that is identified by a long handle, and exposes its drawing
 * settings and geometry queries to Java. The static block loads the native libraries when the
 * class is first used. Each public method passes mInstance as the first argument to a private JNI
 * call. Query methods create an empty rect or location and let the native side fill it in place.
 * render checks visibility, surrounds the native draw with the optional listener's callbacks, and
 * returns the listener's verdict. destroy releases the native object and sets the handle to zero,
 * so any later call passes 0 to native code.
 */
package com.sysazo.components.map3.render.ndk.gl.route;

import android.graphics.Point;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.map3.render.ndk.NTNvCamera;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import java.util.List;


import map.render.gl.GraphicContext;

import route.RouteGeometryData;

public abstract class NTNvRoute {

    static {
        // These load in the order written, once, at class initialisation and before any native
        // method here can run; a library that cannot be found throws UnsatisfiedLinkError and
        // leaves the class unusable.
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
        System.loadLibrary("TIAccess");

        System.loadLibrary("RS6");

        System.loadLibrary("NvRendererUtil");
    }

    /**
     * Native handle passed to every ndk call. The constructor sets it, subclasses read it through
     * getNative, and destroy sets it to zero.
     */
    private long mInstance;
    /**
     * Optional; while it is null, render still draws natively but returns false.
     */
    private OnRenderListener mListener = null;

    /**
     * onStartRender runs just before the native draw and onEndRender just after it; the boolean
     * from onEndRender becomes the result of render.
     */
    public interface OnRenderListener {
        void onStartRender();

        boolean onEndRender();
    }

    /**
     * The handle is stored as given, with no zero check; subclasses create the native object and
     * pass its handle up.
     */
    public NTNvRoute(long instance) {
        mInstance = instance;
    }

    /**
     * Returns a handle to a native geometry bundle, which getRouteGeometryDataList wraps and
     * converts.
     */
    private native long ndkGetRouteGeometryData(long instance);

    private native float ndkGetMinVertexData(long instance);

    private native float ndkGetMaxVertexData(long instance);

    private native float ndkGetManhattanReduction(long instance);

    /**
     * Writes the two corners into the objects passed in, instead of returning them.
     */
    private native boolean ndkGetBoundingBox(long instance, Point min, Point max);

    private native boolean ndkGetVisible(long instance);

    private native int ndkGetPriority(long instance);

    private native int ndkGetMaxLevel(long instance);

    private native boolean ndkSetMinVertexData(long instance, float minVertexData);

    private native boolean ndkSetMaxVertexData(long instance, float maxVertexData);

    private native boolean ndkClearMinVertexData(long instance);

    private native boolean ndkClearMaxVertexData(long instance);

    private native boolean ndkSetManhattanReduction(long instance, float manhattanReduction);

    private native boolean ndkSetVisible(long instance, boolean visible);

    private native boolean ndkSetPriority(long instance, int priority);

    private native boolean ndkSetMaxLevel(long instance, int level);

    private native boolean ndkAddPainter(long instance, long painter);

    private native boolean ndkClearPainter(long instance);

    private native boolean ndkGetFirstLocation(long instance, Point location);

    private native boolean ndkGetEndLocation(long instance, Point location);

    /**
     * cameraInstance is the camera's native handle, not a Java object.
     */
    private native boolean ndkGetInRectRouteLocation(long instance, Point location, long cameraInstance);

    /**
     * Bounds are integer millisecond values with longitude as x and latitude as y, taken from the
     * min and max corners of a rect.
     */
    private native boolean ndkTouch(long instance, int minX, int minY, int maxX, int maxY);

    /**
     * context and camera are both native handles, unwrapped by render.
     */
    private native boolean ndkRender(long instance, long context, long camera);

    private native boolean ndkDestroy(long instance);

    /**
     * 描画を行うRenderListenerをセットします。
     *
     * @param listener RenderListener
     */
    public void setOnRenderListener(OnRenderListener listener) {
        mListener = listener;
    }

    /**
     * 描画を行うRenderListenerを取得します。
     *
     * @return RenderListener
     */
    public OnRenderListener getOnRenderListener() {
        return mListener;
    }

    /**
     * 頂点データの最小有効サイズを取得します。
     *
     * @return 頂点データの最小有効サイズ
     */
    public float getMinVertexData() {
        return ndkGetMinVertexData(mInstance);
    }

    /**
     * 頂点データの最大有効サイズを取得します。
     *
     * @return 頂点データの最大有効サイズ
     */
    public float getMaxVertexData() {
        return ndkGetMaxVertexData(mInstance);
    }

    /**
     * 頂点データの間引き率を取得します。
     *
     * @return 頂点データの間引き率
     */
    public float getManhattanReduction() {
        return ndkGetManhattanReduction(mInstance);
    }

    /**
     * バウンディングボックスを取得します。
     *
     * @return バウンディングボックス
     */
    public NTGeoRect getBoundingBox() {
        NTGeoRect rect = new NTGeoRect();
        // The native side fills the rect's min and max corners in place. Its boolean result is
        // dropped, so if the call fails the rect keeps the values its constructor gave it.
        ndkGetBoundingBox(mInstance, rect.mMinLocation, rect.mMaxLocation);
        return rect;
    }

    /**
     * 経路が描画されているかを取得します
     *
     * @return 描画されていればtrue
     */
    public boolean isVisible() {
        return ndkGetVisible(mInstance);
    }

    /**
     * PriorityIndex を取得します。
     *
     * @return PriorityIndex
     */
    public int getPriority() {
        return ndkGetPriority(mInstance);
    }

    /**
     * 最大ZoomLevel を取得します。
     *
     * @return ZoomLevel
     */
    public int getMaxLevel() {
        return ndkGetMaxLevel(mInstance);
    }

    /**
     * 最小有効サイズを設定します。
     *
     * @param size 最小有効サイズ
     */
    public void setMinVertexData(float size) {
        // The boolean from the native setter is not passed on; the same holds for every setter and
        // clear method below.
        ndkSetMinVertexData(mInstance, size);
    }

    /**
     * 最大有効サイズを設定します。
     *
     * @param size 最大有効サイズ
     */
    public void setMaxVertexData(float size) {
        ndkSetMaxVertexData(mInstance, size);
    }

    /**
     * 最小有効サイズをクリアします。<br>
     */
    public void clearMinVertexData() {
        ndkClearMinVertexData(mInstance);
    }

    /**
     * 最大有効サイズをクリアします。<br>
     */
    public void clearMaxVertexData() {
        ndkClearMaxVertexData(mInstance);
    }

    /**
     * 間引き率を設定します。
     *
     * @param manhattan 間引き率
     */
    public void setManhattanReduction(float manhattan) {
        ndkSetManhattanReduction(mInstance, manhattan);
    }

    /**
     * 経路の描画可or不可を設定します
     *
     * @param visible trueなら描画、falseなら描画しない。
     */
    public void setVisible(boolean visible) {
        ndkSetVisible(mInstance, visible);
    }

    /**
     * PriorityIndex を設定します。
     *
     * @param index PriorityIndex
     */
    public void setPriority(int index) {
        ndkSetPriority(mInstance, index);
    }

    /**
     * 最大ZoomLevel を設定します。
     *
     * @param level ZoomLevel
     */
    public void setMaxLevel(int level) {
        ndkSetMaxLevel(mInstance, level);
    }

    /**
     * 経路の始点を取得します
     *
     * @return 始点座標
     */
    public NTGeoLocation getFirstLocation() {
        NTGeoLocation location = new NTGeoLocation();
        // Filled in place by the native call; the returned flag is discarded, as in getEndLocation
        // and getInViewRouteLocation.
        ndkGetFirstLocation(mInstance, location);
        return location;
    }

    /**
     * 経路の終点を取得します
     *
     * @return 終点座標
     */
    public NTGeoLocation getEndLocation() {
        NTGeoLocation location = new NTGeoLocation();
        ndkGetEndLocation(mInstance, location);
        return location;
    }

    /**
     * 現在表示しているカメラをもとに, その範囲を通過する経路の位置を返します。
     *
     * @param camera カメラ
     * @return カメラ範囲に含まれる経路の座標
     */
    public NTGeoLocation getInViewRouteLocation(NTNvCamera camera) {
        NTGeoLocation location = new NTGeoLocation();
        // The camera is unwrapped to its native handle here, so a null camera throws
        // NullPointerException before native code runs.
        ndkGetInRectRouteLocation(mInstance, location, camera.getNative());
        return location;
    }

    /**
     * 経路のstart座標からend座標までの領域で交差判定を行います。<br>
     *
     * @param rect start座標とend座標のBoundingBox
     * @return boolean 交差判定結果
     */
    public boolean touch(NTGeoRect rect) {
        if (rect == null) {
            // A null rect returns false without reaching native code.
            return false;
        }

        // The rect's min corner is the start and its max corner the end of the native test, in
        // integer millisecond values, longitude first.
        NTGeoLocation startGeoLocation = rect.getMinLocation();
        NTGeoLocation endGeoLocation = rect.getMaxLocation();
        return ndkTouch(mInstance, startGeoLocation.getLongitudeMillSec(), startGeoLocation.getLatitudeMillSec(),
                endGeoLocation.getLongitudeMillSec(), endGeoLocation.getLatitudeMillSec());
    }

    /**
     * 経路に対するPainterを加えます。
     *
     * @param selector 追加するPainter
     */
    public void addPainter(INTNvGLStrokePainter selector) {
        if (selector == null) {
            // A null painter is ignored without error.
            return;
        }
        // Only the painter's native handle is passed on; this object stores no Java reference to
        // the painter, so the caller must keep it alive and destroy it.
        ndkAddPainter(mInstance, selector.getNative());
    }

    /**
     * Painterをクリアします。
     */
    public void clearPainter() {
        ndkClearPainter(mInstance);
    }

    /**
     * 経路を描画します。
     *
     * @param context GraphicContext
     * @param camera  ProjectionCamera
     * @return リスナーのonEndRenderの結果。非表示またはリスナー未設定の場合はfalse
     */
    public boolean render(GraphicContext context, NTNvProjectionCamera camera) {
        // 非表示の場合は処理中断
        if (!isVisible()) {
            return false;
        }

        if (mListener != null) {
            // The start callback fires only after the visibility check passes, so a hidden route
            // triggers neither callback.
            mListener.onStartRender();
        }

        // The GraphicContext is unwrapped twice to reach the raw native pointer that ndkRender
        // expects.
        ndkRender(mInstance, context.getNative().getInstance(), camera.getNative());

        if (mListener == null) {
            // Without a listener the result is false even though the route was drawn. For example,
            // a visible route with no listener is rendered natively and render returns false.
            return false;
        }
        return mListener.onEndRender();
    }

    /**
     * NTNvRouteインスタンスを破棄します。
     */
    public void destroy() {
        // The handle is zeroed after the native destroy; a second destroy, or any later call,
        // passes 0 to native code.
        ndkDestroy(mInstance);
        mInstance = 0L;
    }

    /**
     * ネイティブ側ルートインスタンスの参照を取得します。
     *
     * @return ネイティブ側NTNvRouteインスタンスの参照
     */
    public long getNative() {
        return mInstance;
    }

    /**
     * RS6のRouteの参照を取得します。
     *
     * @return 常に-1
     */
    public long getRs6RoutePointer() {
        // The base class returns -1; NTNvRs6Route overrides this to return its native route
        // handle.
        return -1;
    }

    /**
     * 経路の形状データのリストを取得します。
     *
     * @return 経路の形状データのリスト
     */
    public List<RouteGeometryData> getRouteGeometryDataList() {
        // Every call builds a new wrapper around the handle returned by native code and converts
        // it to a list of RouteGeometryData.
        NativeRouteGeometriesData geometriesData = new NativeRouteGeometriesData(ndkGetRouteGeometryData(mInstance));
        return geometriesData.toRouteGeometryDataList();
    }

}
