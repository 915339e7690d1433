/*
 * Drives the wind layer's speed, arrow and particle renderers from a condition object, and feeds
 * them per-mesh wind data on each camera update. Each updateCamera call checks visibility, mesh
 * scale, zoom and which modes are on, then sizes the caches to the visible meshes. For each
 * missing mesh it takes a cached loader result or queues a request, and pushes the result's
 * per-time byte data into one heap mesh loader per WindblowTime. The renderers read from the
 * loader for the chosen draw time, which is rebound when the time changes or a mode turns on. init
 * binds the layer and the first loader, which the update and clearing paths then use.
 */
package com.sysazo.components.map3.render.manager.windblow;

import android.graphics.Color;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.loader.INTWindblowLoader;
import com.sysazo.components.map3.options.access.loader.common.value.windblow.NTWindblowKey;
import com.sysazo.components.map3.options.access.loader.common.value.windblow.request.NTWindblowMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.windblow.request.NTWindblowMainRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGridManager;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.map.view.MapContext2;
import app.map.view.RenderEnvironment;

import map.render.gl.GraphicContext;

import map.traffic.WindDirection;
import map.traffic.WindSpeedLevel;
import map.traffic.WindblowTime;

import map.wind.WindLayer;

/**
 * 風況レイヤー画像の管理クラス。<br>
 */
public class NTWindblowManager extends NTAbstractGridManager {

    /**
     * Chooses which renderer getWindSpeedLevel reads from.
     */
    public enum NTWindblowDataType {
        SPEED, DIRECTION
    }


    /**
     * Zone for parsing convert-time strings, so a "yyyyMMddHH" value gives the same instant
     * whatever the device's default zone.
     */
    private static final TimeZone FORMAT_TIME_ZONE = TimeZone.getTimeZone("Asia/Tokyo");
    /**
     * A camera mesh scale below this hides the layer in updateWindblow.
     */
    private static final float VALID_MIN_SCALE = -1.0f;
    /**
     * Starting capacity of each loader; resizeCache later sets it to the count of visible meshes.
     */
    private static final int DEFAULT_CACHE_CAPACITY = 1;

    /**
     * Both parse calls run while the instance lock is held, through updateCamera or
     * loadSuccessConvertTime, which matters because SimpleDateFormat keeps mutable state.
     */
    private final SimpleDateFormat CONVERT_TIME_DATE_FORMATTER = new SimpleDateFormat("yyyyMMddHH", Locale.US);
    /**
     * Gives cached request results and accepts queued requests for meshes with no result yet.
     */
    private INTWindblowLoader mWindblowLoader;
    private WindLayer mWindblowLayer;
    /**
     * Told of a new convert date by loadSuccessConvertTime, after the date is stored and caches
     * are cleared.
     */
    private NTWindblowConvertTimeListener mWindblowConvertTimeListener;

    /** ヒープメッシュローダの保持マップ。 */
    private final Map<WindblowTime, NTNvHeapMeshLoader> mHeapMeshLoaderMap;
    /**
     * Loader bound to the renderers; hasCache checks only this one, so a mesh counts as present
     * only for the bound time.
     */
    private NTNvHeapMeshLoader mCurrentHeapMeshLoader;

    /**
     * Null means no condition, and updateWindblow then hides the layer.
     */
    private NTWindblowCondition mCondition;
    /**
     * Last accepted convert time, used to vet fallback cache hits; null until a time is parsed or
     * set.
     */
    private Date mConvertDate;
    /**
     * Time whose loader is bound; null marks the draw cache as cleared, so the next
     * updateHeapMeshLoader rebinds the draw time's loader.
     */
    private WindblowTime mCurrentWindblowTime;
    /**
     * Time chosen through setDrawWindblowTime.
     */
    private WindblowTime mDrawWindblowTime;

    /**
     * Mode flags from the last update; a change from off to on rebinds that renderer's loader in
     * updateHeapMeshLoader.
     */
    private boolean mIsCurrentGridEnabled;
    private boolean mIsCurrentArrowEnabled;
    private boolean mIsCurrentParticleEnabled;


    /**
     * GL描画のコンテキストを保持するコンストラクタ。<br>
     *
     * @param glContext
     */
    public NTWindblowManager(NTMapGLContext glContext, INTWindblowLoader windblowLoader) {
        super(glContext, NTDatum.WGS84);

        CONVERT_TIME_DATE_FORMATTER.setTimeZone(FORMAT_TIME_ZONE);

        mWindblowLoader = windblowLoader;

        // One loader per enum constant, made up front so get returns a loader for every time until
        // destroyCache empties the map.
        mHeapMeshLoaderMap = new EnumMap<>(WindblowTime.class);
        for (WindblowTime time : WindblowTime.values()) {
            mHeapMeshLoaderMap.put(time, new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY));
        }

        // init later sets both times to CURRENT_TIME.
        mConvertDate = null;
        mCurrentWindblowTime = null;
        mDrawWindblowTime = WindblowTime.CURRENT_TIME;

        // Grid and arrow start as on, matching init, which binds the loader to every renderer;
        // particles start off, so turning them on later counts as a change.
        mIsCurrentGridEnabled = true;
        mIsCurrentArrowEnabled = true;
        mIsCurrentParticleEnabled = false;
    }

    /**
     * Drops drawn data first, then the fetched mesh data.
     */
    private void clearCache() {
        clearDrawCache();
        clearDataCache();
    }

    /**
     * Empties the mesh data in every per-time loader and in the bound loader.
     */
    private synchronized void clearDataCache() {
        for (NTNvHeapMeshLoader loader : mHeapMeshLoaderMap.values()) {
            loader.clear();
        }
        mCurrentHeapMeshLoader.clear();
    }

    /**
     * Acts only when a time is bound; after each renderer drops its data under the layer lock,
     * nulling mCurrentWindblowTime forces a rebind on the next update.
     */
    private synchronized void clearDrawCache() {
        if (mCurrentWindblowTime != null) {
            synchronized(mWindblowLayer) {
                synchronized (mWindblowLayer) {
                    mWindblowLayer.speedRenderer.clearDataCache();
                }
                synchronized (mWindblowLayer) {
                    mWindblowLayer.arrowRenderer.clearDataCache();
                }
                synchronized (mWindblowLayer) {
                    mWindblowLayer.particleRenderer.clearDataCache();
                }
            }
            mCurrentWindblowTime = null;
        }
    }

    /**
     * Frees every loader and empties the map, after which get returns null, so this follows
     * clearCache only in onDestroy.
     */
    private synchronized void destroyCache() {
        // 取得済みのデータを削除
        for (NTNvHeapMeshLoader loader : mHeapMeshLoaderMap.values()) {
            loader.destroy();
        }
        mHeapMeshLoaderMap.clear();
    }

    /**
     * Each visible mesh not in the bound loader uses a cached result at once or gets a queued
     * request; a queued mesh is checked again on each later update until a result is cached.
     */
    private void fetchWindblowIfNeeded(List<String> neededMeshList) {
        for (String meshName : neededMeshList) {
            if (hasCache(meshName)) {
                continue;
            }
            NTWindblowMainRequestParam param = new NTWindblowMainRequestParam(meshName, new NTWindblowKey());
            NTWindblowMainRequestResult result = getWindblowMainRequestResult(param);
            if (result != null) {
                // Convert time goes first, because a changed time clears all caches through
                // setConvertDate, and the mesh data pushed after it then survives.
                loadSuccessConvertTime(result.getMainInfo().getConvertTime());
                loadSuccessWindblow(result.getRequestParam().getMeshName(), result.getMainInfo().getWindblowData());
            } else {
                mWindblowLoader.addMainRequestQueue(param);
            }
        }
    }

    /**
     * Tries the exact param first; if that misses and a convert time is known, looks up a fresh
     * key for the same mesh and accepts it only when its parsed convert time equals mConvertDate.
     * A failed parse returns null, and the caller then queues a request.
     */
    private NTWindblowMainRequestResult getWindblowMainRequestResult(NTWindblowMainRequestParam param) {
        NTWindblowMainRequestResult requestResult = mWindblowLoader.getMainCacheData(param);
        if (requestResult != null) {
            return requestResult;
        }

        if (mConvertDate != null) {
            requestResult = mWindblowLoader.getMainCacheData(new NTWindblowMainRequestParam(param.getMeshName(), new NTWindblowKey()));
            if (requestResult != null) {
                try {
                    Date nullResultCall = CONVERT_TIME_DATE_FORMATTER.parse(requestResult.getMainInfo().getConvertTime());
                    if (mConvertDate.equals(nullResultCall)) {
                        return requestResult;
                    }
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    private boolean hasCache(String meshName) {
        return mCurrentHeapMeshLoader.hasCache(meshName);
    }

    /**
     * Parses a "yyyyMMddHH" string; when no date is stored or the instant differs, it stores the
     * date through setConvertDate, which clears caches and redraws, then tells the listener. Equal
     * instants do nothing, and an unparsable string leaves all state unchanged.
     */
    private synchronized void loadSuccessConvertTime(String convertTimeDate) {
        try {
            Date newDate = CONVERT_TIME_DATE_FORMATTER.parse(convertTimeDate);
            if (mConvertDate == null || newDate.compareTo(mConvertDate) != 0) {
                setConvertDate(newDate);
                if (mWindblowConvertTimeListener != null) {
                    mWindblowConvertTimeListener.onChange(newDate);
                }
            }
        } catch (ParseException e) {
            // Failed to parse time.
        }
    }

    /**
     * Every time in the result fills its own loader, so one fetch serves all times, not only the
     * one on screen.
     */
    private void loadSuccessWindblow(String meshName, Map<WindblowTime, byte[]> windblowMap) {
        for (Map.Entry<WindblowTime, byte[]> entry : windblowMap.entrySet()) {
            WindblowTime windblowTime = entry.getKey();
            byte[] data = entry.getValue();
            mHeapMeshLoaderMap.get(windblowTime).push(meshName, data);
        }
    }

    /**
     * Each loader's capacity follows the visible mesh count, e.g. nine visible meshes give each
     * loader room for nine.
     */
    private void resizeCache(int size) {
        for (NTNvHeapMeshLoader loader : mHeapMeshLoaderMap.values()) {
            loader.adjustCapacity(size);
        }
    }

    /**
     * On a time change, rebinds only the renderers whose mode is on now; a renderer turned on
     * later gets the loader through the change checks below.
     */
    private void updateHeapMeshLoader() {
        if (mCurrentWindblowTime != mDrawWindblowTime) {
            mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mDrawWindblowTime);

            if (mCondition.isGridEnabled()) {
                synchronized(mWindblowLayer) {
                    mWindblowLayer.speedRenderer.setMeshLoader(mCurrentHeapMeshLoader);
                }
            }

            if (mCondition.isArrowEnabled()) {
                synchronized(mWindblowLayer) {
                    mWindblowLayer.arrowRenderer.setMeshLoader(mCurrentHeapMeshLoader);
                }
            }

            if (mCondition.isParticleEnabled()) {
                synchronized(mWindblowLayer) {
                    mWindblowLayer.particleRenderer.setMeshLoader(mCurrentHeapMeshLoader);
                }
            }

            mCurrentWindblowTime = mDrawWindblowTime;
        }

        // A mode that was off in the last update and is on now gets the draw time's loader, since
        // a time change while it was off skipped it.
        if (!mIsCurrentGridEnabled && mCondition.isGridEnabled()) {
            mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mDrawWindblowTime);
            synchronized(mWindblowLayer) {
                mWindblowLayer.speedRenderer.setMeshLoader(mCurrentHeapMeshLoader);
            }
        }
        mIsCurrentGridEnabled = mCondition.isGridEnabled();

        if (!mIsCurrentArrowEnabled && mCondition.isArrowEnabled()) {
            mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mDrawWindblowTime);
            synchronized(mWindblowLayer) {
                mWindblowLayer.arrowRenderer.setMeshLoader(mCurrentHeapMeshLoader);
            }
        }
        mIsCurrentArrowEnabled = mCondition.isArrowEnabled();

        if (!mIsCurrentParticleEnabled && mCondition.isParticleEnabled()) {
            mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mDrawWindblowTime);
            synchronized(mWindblowLayer) {
                mWindblowLayer.particleRenderer.setMeshLoader(mCurrentHeapMeshLoader);
            }
        }
        mIsCurrentParticleEnabled = mCondition.isParticleEnabled();
    }

    private void updateWindblow(GraphicContext gc, RenderEnvironment renderEnv) {
        // Tile zoom is checked against the condition's valid zoom range below.
        float zoomLevel = ((MapContext2) renderEnv).camera.getTileZoomLevel();

        // 状態に応じてレイヤの描画を切り替える.
        if (mCondition == null
                || !mCondition.isVisible()
                || ((MapContext2) renderEnv).camera.getMeshScale() < VALID_MIN_SCALE
                || !mCondition.isValidZoom(zoomLevel)) {
            // With no condition, a hidden layer, a scale below VALID_MIN_SCALE or a zoom out of
            // range, particles stop and drawn data is dropped.
            mWindblowLayer.setParticlesEnabled(false);
            clearDrawCache();
            return;
        }

        boolean isParticleEnabled = mCondition.isParticleEnabled();
        // With every mode off nothing draws, so the layer is cleared the same way.
        if (!mCondition.isGridEnabled() && !mCondition.isArrowEnabled() && !isParticleEnabled) {
            mWindblowLayer.setParticlesEnabled(false);
            clearDrawCache();
            return;
        }
        mWindblowLayer.setParticlesEnabled(isParticleEnabled);

        // A disabled grid or arrow renderer drops its data on every update, but particles are
        // cleared only when they change from on to off.
        if (!mCondition.isGridEnabled()) {
            synchronized(mWindblowLayer) {
                mWindblowLayer.speedRenderer.clearDataCache();
            }
        }
        if (!mCondition.isArrowEnabled()) {
            synchronized(mWindblowLayer) {
                mWindblowLayer.arrowRenderer.clearDataCache();
            }
        }
        if (!isParticleEnabled && mIsCurrentParticleEnabled) {
            synchronized(mWindblowLayer) {
                mWindblowLayer.particleRenderer.clearDataCache();
            }
            // Resetting the flag lets updateHeapMeshLoader see the particles turning on again and
            // rebind their loader.
            mIsCurrentParticleEnabled = false;
        }

        String[] displayMesh = getDisplayMesh(renderEnv);
        // No visible meshes leaves nothing to fetch or bind.
        if (displayMesh == null || displayMesh.length == 0) {
            clearDrawCache();
            return;
        }
        List<String> neededMeshList = Arrays.asList(displayMesh);
        // Sizing comes before fetching so pushed meshes fit.
        resizeCache(neededMeshList.size());

        fetchWindblowIfNeeded(neededMeshList);
        // Binding runs after fetching, so the renderers see newly pushed data in the same update.
        updateHeapMeshLoader();
    }

    /**
     * 条件を全て削除する.<br>
     */
    public synchronized void clearCondition() {
        // Through setCondition this detaches the old listener, clears the caches and redraws.
        setCondition(null);
    }

    /**
     * 利用可能使用時間を取得します.<br>
     *
     * @return 利用可能な時間
     */
    public Date getConvertDate() {
        // Null until a convert time is parsed or set.
        return mConvertDate;
    }

    /**
     * 描画済み時間を取得します.<br>
     *
     * @return 描画済み時間
     */
    public WindblowTime getDrawWindblowTime() {
        return mDrawWindblowTime;
    }

    /**
     * 指定地点の風向を返します.<br>
     *
     * @param location 位置情報
     * @return 風向
     */
    public WindDirection getWindDirection(NTGeoLocation location) {
        // Reads the arrow renderer's direction code at the location for the current mesh scale and
        // returns the matching WindDirection, or UNKNOWN when no code matches.
        int scaleLevel = mMapGLContext.mapCamera.camera.getMeshScale();
        int direction = mWindblowLayer.arrowRenderer.getGridDirectionNumber(location, scaleLevel, false);
        for (WindDirection windDirection : WindDirection.values()) {
            if (windDirection.code == direction) {
                return windDirection;
            }
        }
        return WindDirection.UNKNOWN;
    }

    /**
     * 指定地点の風速レベルを返します.<br>
     *
     * @param location 位置情報
     * @return 風速レベル
     */
    public WindSpeedLevel getWindSpeedLevel(NTGeoLocation location) {
        int scaleLevel = mMapGLContext.mapCamera.camera.getMeshScale();
        // With SPEED the level comes from the speed renderer's grid at the current mesh scale.
        NTWindblowDataType dataType = NTWindblowDataType.SPEED;
        int windblowLevel = 0;
        if (dataType == NTWindblowDataType.DIRECTION) {
            windblowLevel = mWindblowLayer.arrowRenderer.getGridDirectionNumber(location, scaleLevel, false);
        } else {
            windblowLevel = mWindblowLayer.speedRenderer.getGridSpeedLevel(location, scaleLevel, false);
        }
        // Returns the WindSpeedLevel with the same code, or UNKNOWN when none matches.
        for (WindSpeedLevel windSpeedLevel : WindSpeedLevel.values()) {
            if (windSpeedLevel.code == windblowLevel) {
                return windSpeedLevel;
            }
        }
        return WindSpeedLevel.UNKNOWN;
    }

    @Override
    public void init() {
        // Binds the camera's wind layer and the current-time loader to all three renderers, so the
        // first update finds them bound.
        mWindblowLayer = mMapGLContext.mapCamera.windLayer;

        mCurrentWindblowTime = WindblowTime.CURRENT_TIME;
        mDrawWindblowTime = WindblowTime.CURRENT_TIME;

        mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mCurrentWindblowTime);
        synchronized(mWindblowLayer) {
            mWindblowLayer.speedRenderer.setMeshLoader(mCurrentHeapMeshLoader);
        }
        synchronized(mWindblowLayer) {
            mWindblowLayer.arrowRenderer.setMeshLoader(mCurrentHeapMeshLoader);
        }
        synchronized(mWindblowLayer) {
            mWindblowLayer.particleRenderer.setMeshLoader(mCurrentHeapMeshLoader);
        }
    }

    @Override
    public synchronized void onDestroy() {
        // 全てキャッシュをクリア
        clearCache();
        // データは全て削除.
        destroyCache();
        // Caches are cleared and the loaders destroyed before the base class tears down.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        // Drawn and fetched data are dropped and fetched again on later updates.
        clearCache();
        super.onStop();
    }

    @Override
    public synchronized void updateCamera(GraphicContext gc, RenderEnvironment renderEnv) {
        // Base camera update first, then the wind layer for the same frame, both under the
        // instance lock.
        super.updateCamera(gc, renderEnv);
        updateWindblow(gc, renderEnv);
    }

    /**
     * 風況の設定を行う.<br>
     *
     * @param condition 風況の状態設定
     */
    public synchronized void setCondition(NTWindblowCondition condition) {
        // Passing the same instance is a no-op, so repeat calls don't clear caches.
        if (mCondition == condition) {
            return;
        }

        if (mCondition != null) {
            // The old condition's listener is detached so it no longer drives this manager.
            mCondition.setStatusChangeListener(null);
        }

        mCondition = condition;
        if (mCondition == null) {
            clearCache();
            invalidate();
            return;
        }

        // The listener reapplies colors, arrow images, arrow size and cull strength whenever the
        // condition's status changes, clearing caches first when its data changed, then redraws.
        final NTWindblowCondition tempCondition = condition;
        mCondition.setStatusChangeListener(new NTWindblowCondition.NTOnWindblowStatusChangeListener() {
            @Override
            public void onChangeStatus(final boolean isDataChanged) {
                if (isDataChanged) {
                    NTWindblowManager.this.clearCache();
                }

                for (Map.Entry<WindSpeedLevel, Integer> entry : tempCondition.getColorMap().entrySet()) {
                    Integer color = entry.getValue();
                    synchronized(mWindblowLayer) {
                        // Each color is split into alpha, red, green and blue for the speed
                        // renderer, keyed by the level's code.
                        mWindblowLayer.speedRenderer.setColor(entry.getKey().code, Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color));
                    }
                }

                // -100: 既定の画像, -1: 画像なし
                Integer defaultResId = tempCondition.getDefaultArrowImage();
                if (defaultResId == -100 || defaultResId == -1) {
                    defaultResId = null;
                }

                for (Map.Entry<WindSpeedLevel, Integer> levelSet : tempCondition.getArrowImageMap().entrySet()) {
                    Integer resId = levelSet.getValue();
                    // A default-image entry takes defaultResId, which is null when the default is
                    // itself one of the two special values.
                    if (resId == -100) {
                        mWindblowLayer.updateTexture(levelSet.getKey(), defaultResId);
                    } else if (resId == -1) {
                        mWindblowLayer.updateTexture(levelSet.getKey(), null);
                    } else {
                        mWindblowLayer.updateTexture(levelSet.getKey(), resId);
                    }
                }

                mWindblowLayer.arrowRenderer.setTextureDrawSize(tempCondition.getArrowWidth(), tempCondition.getArrowHeight());

                mWindblowLayer.arrowRenderer.setTextureCullStrength(tempCondition.getArrowCullStrength());

                invalidate();
            }
        });

        // The same styling is applied at once for the new condition.
        for (Map.Entry<WindSpeedLevel, Integer> entry : mCondition.getColorMap().entrySet()) {
            Integer color = entry.getValue();
            synchronized(mWindblowLayer) {
                mWindblowLayer.speedRenderer.setColor(entry.getKey().code, Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color));
            }
        }

        Integer defaultResId = mCondition.getDefaultArrowImage();
        if (defaultResId == -100 || defaultResId == -1) {
            defaultResId = null;
        }
        for (Map.Entry<WindSpeedLevel, Integer> levelSet : mCondition.getArrowImageMap().entrySet()) {
            Integer resId = levelSet.getValue();
            if (resId == -100) {
                mWindblowLayer.updateTexture(levelSet.getKey(), defaultResId);
            } else if (resId == -1) {
                mWindblowLayer.updateTexture(levelSet.getKey(), null);
            } else {
                mWindblowLayer.updateTexture(levelSet.getKey(), resId);
            }
        }

        mWindblowLayer.arrowRenderer.setTextureDrawSize(mCondition.getArrowWidth(), mCondition.getArrowHeight());

        mWindblowLayer.arrowRenderer.setTextureCullStrength(mCondition.getArrowCullStrength());

        // Data cached under the previous condition is dropped.
        clearCache();
        invalidate();
    }

    /**
     * 時間を設定します.<br>
     *
     * @param date 時間
     */
    public void setConvertDate(Date date) {
        // Clearing caches makes later fallback cache hits get checked against the new time. This
        // method takes no lock itself, and loadSuccessConvertTime calls it under the instance
        // lock.
        mConvertDate = date;
        clearCache();
        invalidate();
    }

    /**
     * 表示時間を指定します.<br>
     *
     * @param windblowTime
     */
    public synchronized void setDrawWindblowTime(WindblowTime windblowTime) {
        // Clearing the draw cache nulls mCurrentWindblowTime, so the next update binds the new
        // time's loader to the enabled renderers.
        clearDrawCache();
        mDrawWindblowTime = windblowTime;
        invalidate();
    }

    /**
     * 時間変更イベント取得用リスナーを設定します.<br>
     *
     * @param listener 時間変更イベント取得用リスナー
     */
    public void setWindblowConvertTimeListener(NTWindblowConvertTimeListener listener) {
        mWindblowConvertTimeListener = listener;
    }


    /**
     * Receives the new convert date once it is stored.
     */
    public interface NTWindblowConvertTimeListener {
        void onChange(Date date);
    }

}
