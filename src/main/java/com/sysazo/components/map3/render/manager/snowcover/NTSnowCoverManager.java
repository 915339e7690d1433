/*
 * Fills the snow-cover layer from the loader's cached main result whenever a camera update finds
 * the layer enabled but empty. On a cache miss it queues a request instead, so a later camera
 * update can pick up the data. Each observation goes into the bucket of the first CoverThickness
 * whose thicknessCm is at most its cover, and is converted when the camera uses the Tokyo datum.
 * The finished data is stored on the layer under the layer's lock, followed by a refresh and
 * invalidate. Stopping or calling refresh() drops the layer data, so the next update fetches
 * again.
 */
package com.sysazo.components.map3.render.manager.snowcover;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.map3.options.access.loader.INTSnowCoverLoader;
import com.sysazo.components.map3.options.access.loader.common.value.snowcover.parse.NTSnowCoverParseData;
import com.sysazo.components.map3.options.access.loader.common.value.snowcover.request.NTSnowCoverMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.snowcover.request.NTSnowCoverMainRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.layer.snowcover.NTSnowCoverData;
import com.sysazo.components.map3.render.layer.snowcover.SnowCoverLayer;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;

import app.map.MapCameraController;

import map.render.gl.GraphicContext;

import java.util.LinkedList;

import app.map.view.RenderEnvironment;

import map.traffic.CoverThickness;

/**
 * 積雪情報のマップ上のレイヤー描画に関する機能を提供します
 *
 */
public class NTSnowCoverManager extends NTAbstractGLManager {

    /** 積雪情報ローダー */
    private final INTSnowCoverLoader mSnowCoverLoader;
    /** 積雪情報を描画するレイヤー */
    private SnowCoverLayer mSnowCoverLayer;
    /** コールバック */
    private MapCameraController.IconTag mCallback;

    /**
     * コンストラクタ
     *
     * @param context マップのGLコンテキスト
     */
    public NTSnowCoverManager(final NTMapGLContext context, INTSnowCoverLoader loader) {
        super(context);

        mSnowCoverLoader = loader;
    }

    @Override
    public void init() {
        // Must run before updateCamera, onStop or refresh, because each of them dereferences
        // mSnowCoverLayer.
        mSnowCoverLayer = mMapGLContext.mapCamera.snowCoverLayer;
    }

    @Override
    public synchronized void updateCamera(final GraphicContext gc,
                             final RenderEnvironment renderEnvironment) {
        updateSnowCover();
    }

    @Override
    public synchronized void onUnload() {
        super.onUnload();
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
    }

    @Override
    public synchronized void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        // Dropping the layer data here makes the first camera update after stopping fetch again
        // rather than keep the old observations.
        clearCache();
        super.onStop();
    }

    public synchronized void setSnowCoverCallback(final MapCameraController.IconTag callback) {
    }

    /**
     * レイヤーが表示中で積雪情報が未取得の場合、積雪情報を取得します
     */
    private void updateSnowCover() {
        // A disabled layer neither reads the cache nor queues a request.
        if (!mSnowCoverLayer.enabled) {
            return;
        }

        final boolean isExistsSnowCover;
        // The layer's monitor guards coverData, because the fetch and clearCache write it under
        // the same lock.
        synchronized (mSnowCoverLayer) {
            isExistsSnowCover = mSnowCoverLayer.coverData != null;
        }

        if (!isExistsSnowCover) {
            fetchSnowCoverIfNeeded();
        }
    }

    private void fetchSnowCoverIfNeeded(){
        // A default parameter is built on every fetch, and the same object is queued on a miss.
        NTSnowCoverMainRequestParam param = new NTSnowCoverMainRequestParam();
        NTSnowCoverMainRequestResult result = mSnowCoverLoader.getMainCacheData(param);

        if(result != null)
        {
            NTDatum datum = mMapGLContext.mapCamera.datumSettings.datum;
            NTSnowCoverParseData parseData = result.getMainInfo().getParseData();
            // Every thickness gets an empty list up front, so the later get(thickness).add never
            // sees a missing bucket.
            NTSnowCoverData coverData = new NTSnowCoverData(CoverThickness.class);

            for(CoverThickness thickness : CoverThickness.values()){
                coverData.put(thickness,new LinkedList<>());
            }

            if(parseData.getObservationList() != null){
                parseData.getObservedTime();

                for(NTSnowCoverParseData.Observation observation : parseData.getObservationList()){

                    int cover = observation.getCover();
                    CoverThickness thickness = CoverThickness.COVER_NONE;

                    // The first match in declaration order wins, so the result depends on the
                    // enum's order. If thresholds were declared 50, 20, 5, a cover of 30 would
                    // pick 20.
                    for(CoverThickness value : CoverThickness.values()){
                        if(value.thicknessCm <= cover){
                            thickness = value;
                            break;
                        }
                    }

                    // Observations whose bucket stays COVER_NONE are left out of the layer data.
                    if(thickness != CoverThickness.COVER_NONE){

                        NTGeoLocation location = observation.getLocation();
                        if(datum == NTDatum.TOKYO){
                            location = NTLocationUtil.changedLocationTokyo(location);
                        }
                        NTSnowCoverData.NTAnimationLocation animationLocation = coverData.new NTAnimationLocation(location);
                        // Zero makes every point share the same appear time.
                        animationLocation.appearTime = 0L;
                        coverData.get(thickness).add(animationLocation);
                    }
                }
            }

            // The whole map is swapped in one assignment under the lock, so the layer sees either
            // the old data or the complete new data.
            synchronized (mSnowCoverLayer) {
                mSnowCoverLayer.coverData = coverData;
                mSnowCoverLayer.requestRefresh();
            }

            invalidate();
        }
        else
        {
            // Nothing is drawn yet; the cache is checked again on each later camera update while
            // the layer stays enabled and empty.
            mSnowCoverLoader.addMainRequestQueue(param);
        }


    }

    /**
     * レイヤーから積雪情報データを破棄します
     */
    private void clearCache() {
        synchronized (mSnowCoverLayer) {
            mSnowCoverLayer.coverData = null;
            mSnowCoverLayer.requestRefresh();
        }
    }

    public synchronized void refresh() {
        clearCache();
    }

}
