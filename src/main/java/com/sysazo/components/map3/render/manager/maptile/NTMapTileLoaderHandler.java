package com.sysazo.components.map3.render.manager.maptile;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.loader.INTMapSatelliteLoader;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapRequestKey;
import com.sysazo.components.map3.options.access.loader.common.value.satellite.request.NTMapSatelliteMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.satellite.request.NTMapSatelliteMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.satellite.request.NTMapSatelliteMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.satellite.request.NTMapSatelliteMetaRequestResult;
import com.sysazo.components.map3.render.manager.maptile.type.NTMapTileLoadData;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import map.traffic.MapMode2;
import map.traffic.MapDrawPriority;

import app.util4.RectPayload;

public class NTMapTileLoaderHandler {

    /**
     * Receives both vector-rendered tiles relayed from the helper and satellite images delivered
     * directly by this class.
     */
    public interface NTOnMapTileLoaderHandlerEventListener {
        INTNvPalette getPalette(NTMapRegion region);

        void onLoadMapTile(NTMapTileLoadData data);

        void onUpdate();

        void onUpdateSpec();
    }

    private final NTMapTileLoadHelper mMapTileLoadHelper;
    /**
     * May be null; every satellite path checks for it.
     */
    private final INTMapSatelliteLoader mSatelliteLoader;

    private NTOnMapTileLoaderHandlerEventListener mListener;
    /**
     * Replaced only when a cache hit carries a different serial.
     */
    private NTMapSatelliteMetaRequestResult mSatelliteMetaResult;

    /**
     * Registers the relay on the helper, replacing any listener set on it before.
     */
    public NTMapTileLoaderHandler(NTMapTileLoadHelper loadHelper, INTMapSatelliteLoader satelliteLoader) {
        mMapTileLoadHelper = loadHelper;
        mMapTileLoadHelper.setListener(createMapTileLoadHelperListener());
        mSatelliteLoader = satelliteLoader;
    }

    /**
     * The relay reads mListener at call time, so a listener set later still receives callbacks.
     */
    private NTMapTileLoadHelper.NTOnMapTileLoadHelperListener createMapTileLoadHelperListener() {
        return new NTMapTileLoadHelper.NTOnMapTileLoadHelperListener() {
            @Override
            public INTNvPalette getPalette(NTMapRegion region) {
                return mListener.getPalette(region);
            }

            @Override
            public void onLoadMapTile(NTMapTileLoadData data) {
                mListener.onLoadMapTile(data);
            }

            @Override
            public void onUpdate() {
                mListener.onUpdate();
            }

            @Override
            public void onUpdateSpec() {
                mListener.onUpdateSpec();
            }
        };
    }

    public void clearCache() {
        mMapTileLoadHelper.clearCache();
    }

    public boolean clearMaxScale() {
        return mMapTileLoadHelper.clearMaxScale();
    }

    public void clearStandaloneVFormatRequirement() {
        mMapTileLoadHelper.clearStandaloneVFormatRequirement();
    }

    /**
     * The LinkedHashSet removes duplicates and keeps map entries ahead of satellite ones. The
     * satellite list is keyed by the zoom itself, not the mesh level; for example, zoom 15 reads
     * "15".
     */
    public Set<String> createCopyright(int zoom, NTGeoLocation aroundLocation, MapMode2 mode) {
        Set<String> result = new LinkedHashSet<>();
        Set<String> mapCopyright = mMapTileLoadHelper.getCopyright(zoom, aroundLocation);
        if (mapCopyright != null && !mapCopyright.isEmpty()) {
            result.addAll(mapCopyright);
        }

        if (mode == MapMode2.SATELLITE && mSatelliteLoader != null && mSatelliteMetaResult != null) {
            List<String> satelliteCopyright = mSatelliteMetaResult.getMetaInfo().getCopyright().get(String.valueOf(zoom));
            if (satelliteCopyright != null && !satelliteCopyright.isEmpty()) {
                result.addAll(satelliteCopyright);
            }
        }

        return result;
    }

    public boolean getIsCreateBusy() {
        return mMapTileLoadHelper.getIsCreateBusy();
    }

    public int getMaxScale() {
        return mMapTileLoadHelper.getMaxScale();
    }

    public NTNvHeapMeshLoader getMeshLoader() {
        return mMapTileLoadHelper.getMeshLoader();
    }

    public boolean hasSatelliteLoader() {
        return mSatelliteLoader != null;
    }

    public void init() {
        mMapTileLoadHelper.init();
    }

    public void jumpUpVFormatCache(Set<RectPayload> tileSet) {
        mMapTileLoadHelper.jumpUpVFormatCache(tileSet);
    }

    public void onDestroy() {
        mMapTileLoadHelper.onDestroy();
    }

    public void onPause() {
        mMapTileLoadHelper.onPause();
    }

    public void postMapMeshData(List<String> meshList, NTMapRequestKey mapRequestKey) {
        mMapTileLoadHelper.postMeshData(meshList, mapRequestKey);
    }

    /**
     * Other modes, and satellite mode without a satellite loader, do nothing.
     */
    public void postMapTileImage(long reqId, Set<RectPayload> screenTileSet, NTMapRequestKey mapRequestKey, MapMode2 mode) {
        if (mode == MapMode2.NORMAL) {
            //地図タイル
            mMapTileLoadHelper.postTileData(reqId, screenTileSet, mapRequestKey);
        } else if (mode == MapMode2.SATELLITE && mSatelliteLoader != null) {
            //写真タイル

            //まずメタデータ取得
            fetchMetaRequestIfNeeded();

            //19までのタイルに絞り込む
            Iterator<RectPayload> iterator = screenTileSet.iterator();
            // Removes tiles from the caller's own set, so the caller sees the filtered set
            // afterwards.
            while (iterator.hasNext()) {
                RectPayload tile = iterator.next();
                if (tile.zoom > 19) {
                    iterator.remove();
                }
            }

            //画像タイル取得
            fetchMainRequestIfNeeded(reqId, screenTileSet);
        }
    }

    public void setAdjustableDashIntervals(float[] intervals) {
        mMapTileLoadHelper.setAdjustableDashIntervals(intervals);
    }

    public void setDensity(float density) {
        mMapTileLoadHelper.setDensity(density);
    }

    public void setDrawZeroWidthLine(boolean shouldDraw) {
        mMapTileLoadHelper.setDrawZeroWidthLine(shouldDraw);
    }

    public void setListener(NTOnMapTileLoaderHandlerEventListener listener) {
        mListener = listener;
    }

    public boolean setLocalMode(boolean isLocalMode) {
        return mMapTileLoadHelper.setLocalMode(isLocalMode);
    }

    public void setMapDrawPriority(MapDrawPriority priority) {
        mMapTileLoadHelper.setMapDrawPriority(priority);
    }

    public boolean setMaxScale(int maxScale) {
        return mMapTileLoadHelper.setMaxScale(maxScale);
    }

    /**
     * Each tile is looked up on its own. A hit is delivered at once under reqId, and a miss is
     * queued, with no check for a request already pending.
     */
    private void fetchMainRequestIfNeeded(long reqId, Set<RectPayload> screenTileSet) {
        for (RectPayload tile : screenTileSet) {
            NTMapSatelliteMainRequestParam param = new NTMapSatelliteMainRequestParam(tile);
            NTMapSatelliteMainRequestResult result = mSatelliteLoader.getMainCacheData(param);
            if (result != null) {
                //取得できるなら取得済み
                mListener.onLoadMapTile(new NTMapTileLoadData(reqId, tile, result.getMainInfo().getSatelliteImage()));
            } else {
                //取得できないならリクエストを投げる
                mSatelliteLoader.addMainRequestQueue(param);
            }
        }
    }

    /**
     * With no held metadata the request is built from an empty string, otherwise from the held
     * serial. A miss queues the request and keeps the old metadata.
     */
    private void fetchMetaRequestIfNeeded() {
        //すでにメタデータを取得して、かつ最新だったなら処理なし
        if (mSatelliteMetaResult == null ||
                !mSatelliteLoader.isLatestMeta(mSatelliteMetaResult.getMetaInfo().getSerial())) {
            NTMapSatelliteMetaRequestParam param;
            if (mSatelliteMetaResult == null) {
                param = new NTMapSatelliteMetaRequestParam("");
            } else {
                param = new NTMapSatelliteMetaRequestParam(mSatelliteMetaResult.getMetaInfo().getSerial());
            }

            NTMapSatelliteMetaRequestResult result = mSatelliteLoader.getMetaCacheData(param);
            if (result == null) {
                mSatelliteLoader.addMetaRequestQueue(param);
            } else {
                //シリアルの差を発見できたので更新通知
                if (mSatelliteMetaResult == null ||
                        !mSatelliteMetaResult.getMetaInfo().getSerial().equals(result.getMetaInfo().getSerial())) {
                    mSatelliteMetaResult = result;
                    mListener.onUpdateSpec();
                }
            }
        }
    }
}
