/*
 * Groups many NTNvLocationSegment objects under one native multi-segment. addSegment keeps each
 * Java segment in mSegmentList and registers its native handle, so rendering and ground hit tests
 * run natively over all segments at once. intersects and isInGeoRect instead walk the Java list.
 * Every public method except the constructor is synchronized on the instance, guarding the list
 * and the handle together. clear drops the segments on both sides without destroying them, whereas
 * destroy destroys each segment and then the native object.
 */
package com.sysazo.components.map3.render.ndk.gl.route;

import android.graphics.PointF;
import android.graphics.RectF;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.map3.render.ndk.NTNvCamera;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;


import map.render.gl.GraphicContext;

public class NTNvMultiSegment {
    /**
     * 経路のセグメントリスト
     */
    private final List<NTNvLocationSegment> mSegmentList = new LinkedList<>();

    /**
     * Native multi-segment handle; 0 after destroy.
     */
    private long mInstance = 0;

    public NTNvMultiSegment() {
        mInstance = ndkCreate();
    }

    public synchronized void render(GraphicContext gc, NTNvProjectionCamera camera, INTNvGLStrokePainter painter) {
        if (camera == null || painter == null) {
            return;
        }
        painter.preRender(gc);
        // Without a pitch argument, 0.0f is passed in the native parameter named altitude.
        ndkRender(mInstance, gc.getNative().getInstance(), camera.getNative(), painter.getNative(), 0.0f);
    }

    public synchronized void render(GraphicContext gc, NTNvProjectionCamera camera, INTNvGLStrokePainter painter,
                                    float pitch) {
        if (camera == null || painter == null) {
            return;
        }
        painter.preRender(gc);
        // The pitch value is passed in the native parameter named altitude.
        ndkRender(mInstance, gc.getNative().getInstance(), camera.getNative(), painter.getNative(), pitch);
    }

    /**
     * 指定範囲と重なるセグメントがあるか
     *
     * @param boundingBox        判定する範囲
     * @param intersectsListener 重なるセグメントごとに通知するリスナー
     * @return true:重なるセグメントがある false:無い
     */
    public synchronized boolean intersects(NTGeoRect boundingBox, NTMultiSegmentIntersectsListener intersectsListener) {
        if (boundingBox == null) {
            return false;
        }
        final int size = mSegmentList.size();
        boolean hasIntersect = false;
        // 後から追加したセグメントから判定する
        for (ListIterator<NTNvLocationSegment> i = mSegmentList.listIterator(size); i.hasPrevious(); ) {
            NTNvLocationSegment segment = i.previous();
            final boolean hasIntersected = segment.intersects(boundingBox);
            if (hasIntersected) {
                hasIntersect = true;
                if (intersectsListener == null) {
                    return true;
                }
                boolean terminate = intersectsListener.notifyIntersects(segment);
                if (terminate) {
                    return true;
                }
            }
        }
        return hasIntersect;
    }

    /**
     * スクリーン上の範囲と地面上のセグメントの交差を判定する
     *
     * @param camera   カメラ
     * @param screen   スクリーン座標の範囲
     * @param altitude 高度
     * @param minPoint 結果の点の格納先
     * @return ネイティブの判定結果
     */
    public synchronized long intersectsByGround(NTNvCamera camera, RectF screen, float altitude, PointF minPoint) {
        // camera and screen must be non-null. The native call fills minPoint and its long result
        // is returned unchanged.
        return ndkIntersectsByGround(mInstance, camera.getNative(), screen.left, screen.top, screen.right, screen.bottom, altitude, minPoint);
    }

    /**
     * 引数がセグメントの範囲に入っているかチェックする
     *
     * @param geoRect 範囲
     * @return 範囲に入っているか
     */
    public synchronized boolean isInGeoRect(NTGeoRect geoRect) {
        // Uses each segment's cached box and stops at the first overlap; an empty list gives
        // false.
        for (NTNvLocationSegment segment : mSegmentList) {
            if (segment.isInGeoRect(geoRect)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 経路のセグメントを追加する
     *
     * @param segment 経路のセグメント
     */
    public synchronized void addSegment(NTNvLocationSegment segment) {
        // Kept in the Java list as well as registered natively, so destroy will later destroy this
        // segment too.
        mSegmentList.add(segment);
        ndkAdd(mInstance, segment.getNative());
    }

    public synchronized void addLocationList(List<NTGeoLocation> locationList) {
        // The segment is created here, so only this multi-segment holds it and destroy releases
        // it.
        final NTNvLocationSegment segment = new NTNvLocationSegment();
        segment.setLocationList(locationList);
        addSegment(segment);
    }

    /**
     * 描画内容をクリアする
     */
    public synchronized void clear() {
        // Segments leave both the Java list and the native object but are not destroyed.
        mSegmentList.clear();
        ndkClear(mInstance);
    }

    /**
     * NTNvMultiSegmentに登録している各NTNvLocationSegmentを完全にdestroyする
     */
    public synchronized void destroy() {
        // Each segment is destroyed before the native multi-segment that refers to their handles.
        for (NTNvLocationSegment segment : mSegmentList) {
            segment.destroy();
        }
        mSegmentList.clear();
        ndkDestroy(mInstance);
        mInstance = 0;
    }

    public interface NTMultiSegmentIntersectsListener {
        /**
         * NTNvLocationSegmentが重なっていたときに通知される
         *
         * @param segment 重なっているNTNvLocationSegment
         * @return true:以降のNTNvLocationSegmentに重なりをチェックをしない false:次のNTNvLocationSegmentに重なりをチェックする
         */
        boolean notifyIntersects(NTNvLocationSegment segment);
    }

    private native static long ndkCreate();

    private native static boolean ndkDestroy(long instance);

    private native static boolean ndkAdd(long instance, long segment);

    private native static boolean ndkClear(long instance);

    private native static boolean ndkRender(long instance, long context, long camera, long painter, float altitude);

    private native static long ndkIntersectsByGround(long instance, long camera, float left, float top, float right, float bottom, float altitude, PointF point);

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
        System.loadLibrary("TIAccess");
        System.loadLibrary("RS6");
        System.loadLibrary("NvRendererUtil");
    }

}
