/*
 * Drives the UV-ray grid overlay: on each camera update it finds the mesh codes on screen, takes
 * each one's data from the loader's cache or queues a request, and pushes the per-time-slot
 * buffers into heap mesh loaders, one for each UvRaysTime. The renderer on the camera's UV layer
 * reads from only one of those loaders at a time, picked by the requested draw time. A convert
 * date, formatted and parsed in Asia/Tokyo, keys the requests; when a cached result carries a new
 * convert time, the caches are dropped and the listener is told. init sets the layer and the
 * current loader, and later calls rely on both. Renderer calls are made while holding the layer's
 * monitor.
 */
package com.sysazo.components.map3.render.manager.uvrays;

import com.sysazo.components.map3.render.ndk.gl.uvrays.NTNvUvRaysRenderer;

import android.graphics.Color;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.INTUvRaysLoader;
import com.sysazo.components.map3.options.access.loader.common.value.uvRays.NTUvRaysKey;
import com.sysazo.components.map3.options.access.loader.common.value.uvRays.request.NTUvRaysMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.uvRays.request.NTUvRaysRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGridManager;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import map.traffic.UvRaysColorLevel;
import map.traffic.UvRaysTime;

import grid.overlay.GridOverlay;

import map.render.gl.GraphicContext;

import app.map.view.RenderEnvironment;

public class NTUvRaysManager extends NTAbstractGridManager {

    /**
     * Starting capacity of each heap mesh loader; updateUvRays later resizes every loader to the
     * number of meshes on screen.
     */
    private static final int DEFAULT_CACHE_CAPACITY = 1;
    /**
     * Shared by the formatter and by the Calendar in getDrawableUvRaysDate, so formatted and
     * parsed times and hour checks all refer to one zone.
     */
    private static final TimeZone FORMAT_TIME_ZONE = TimeZone.getTimeZone("Asia/Tokyo");

    /**
     * Hours of day at which a convert time counts as a morning or evening run;
     * getDrawableUvRaysDate maps both to 06:00, the evening one on the next day.
     */
    private final int morningConvertTime = 6;
    private final int afternoonConvertTime = 18;


    /**
     * Twelve-digit minute-precision stamp used both to build request keys and to parse convert
     * times from results; the instance initializer sets its zone before first use.
     */
    private final SimpleDateFormat CONVERT_TIME_DATE_FORMATTER = new SimpleDateFormat("yyyyMMddHHmm", Locale.US); {
        CONVERT_TIME_DATE_FORMATTER.setTimeZone(FORMAT_TIME_ZONE);
    }

    private INTUvRaysLoader mUvRaysLoader;
    /**
     * One loader per time slot, filled by loadSuccessUvRays whatever slot is being drawn, so
     * switching the draw time needs no new fetch.
     */
    private final Map<UvRaysTime, NTNvHeapMeshLoader> mHeapMeshLoaderMap;
    /**
     * The loader bound to the renderer; hasCache also checks it, so meshes count as loaded only in
     * the slot being shown.
     */
    private NTNvHeapMeshLoader mCurrentHeapMeshLoader;
    private GridOverlay mUvRaysLayer;
    private NTUvRaysCondition mCondition;
    /**
     * Null means requests use a key without a convert time, and any convert time from a result is
     * then taken as the new one.
     */
    private Date mConvertDate;
    /**
     * Slot whose loader is bound to the renderer; null means the renderer's data was cleared and
     * the next update must rebind.
     */
    private UvRaysTime mCurrentUvRaysTime;
    /**
     * Slot the caller asked for; NONE keeps updateUvRays from binding any loader.
     */
    private UvRaysTime mDrawUvRaysTime;
    private NTUvRaysConvertTimeListener mUvRaysConvertTimeListener;

    /**
     * Receives the newly parsed convert time and the date it applies to, as worked out by
     * getDrawableUvRaysDate.
     */
    public interface NTUvRaysConvertTimeListener {
        void onChange(Date convertTime, Date drawableDate);
    }

    public NTUvRaysManager(final NTMapGLContext mapRenderContext, INTUvRaysLoader loader) {
        super(mapRenderContext, NTDatum.TOKYO);
        mUvRaysLoader = loader;

        // EnumMap keeps one entry per enum constant, so every slot, NONE included, has its own
        // loader from the start.
        mHeapMeshLoaderMap = new EnumMap<>(UvRaysTime.class);
        for (UvRaysTime time : UvRaysTime.values()) {
            mHeapMeshLoaderMap.put(time, new NTNvHeapMeshLoader(DEFAULT_CACHE_CAPACITY));
        }
        mConvertDate = null;
        mCurrentUvRaysTime = null;
        mDrawUvRaysTime = UvRaysTime.NONE;
    }

    /**
     * マネージャの初期化を行う
     */
    @Override
    public void init() {
        // 紫外線のコンテナを取得
        mUvRaysLayer = mMapGLContext.mapCamera.uvRaysLayer;
        mUvRaysLayer.uvRaysRenderer = new NTNvUvRaysRenderer();
        // バッファ用マップローダーの設定
        mCurrentUvRaysTime = mDrawUvRaysTime = UvRaysTime.NONE;
        // Binds the NONE slot's loader, so the renderer has a loader before any draw time is
        // chosen.
        mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mCurrentUvRaysTime);
        synchronized (mUvRaysLayer) {
            mUvRaysLayer.uvRaysRenderer.setMeshLoader(mCurrentHeapMeshLoader);
        }
    }

    @Override
    public synchronized void updateCamera(final GraphicContext context, final RenderEnvironment environment) {
        super.updateCamera(context, environment);
        // Runs under this manager's monitor, the same lock the setters take, so a frame never sees
        // a half-applied condition or draw time.
        updateUvRays(context, environment);
    }

    @Override
    public synchronized void onDestroy() {
        // Caches are cleared while the loaders still exist; destroyCache then releases and removes
        // them.
        clearCache();
        destroyCache();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Drops cached data but keeps the loaders, unlike onDestroy.
        clearCache();
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void updateUvRays(GraphicContext context, RenderEnvironment environment) {
        // Hidden or unset condition empties the renderer's data but keeps the loaders' buffers.
        if (mCondition == null || !mCondition.isVisible()) {
            clearDrawCache();
            return;
        }

        final String[] meshCodes = getDisplayMesh(environment);
        if (meshCodes == null || meshCodes.length == 0) {
            clearDrawCache();
            return;
        }

        final List<String> displayCodes = Arrays.asList(meshCodes);
        // Each loader is sized to the visible mesh count, e.g. nine meshes on screen gives
        // capacity nine in every slot.
        resizeCache(displayCodes.size());
        fetchUvRaysIfNeeded(displayCodes);

        // Rebinds only when the requested slot changed, or clearDrawCache set the current slot to
        // null, and a real slot was asked for.
        if (mCurrentUvRaysTime != mDrawUvRaysTime && mDrawUvRaysTime != UvRaysTime.NONE) {
            mCurrentHeapMeshLoader = mHeapMeshLoaderMap.get(mDrawUvRaysTime);
            synchronized (mUvRaysLayer) {
                mUvRaysLayer.uvRaysRenderer.setMeshLoader(mCurrentHeapMeshLoader);
            }
            mCurrentUvRaysTime = mDrawUvRaysTime;
        }
    }

    private void clearCache() {
        clearDrawCache();
        clearDataCache();
    }

    private synchronized void destroyCache() {
        for (NTNvHeapMeshLoader loader : mHeapMeshLoaderMap.values()) {
            loader.destroy();
        }
        mHeapMeshLoaderMap.clear();
    }

    private synchronized void clearDataCache() {
        for (NTNvHeapMeshLoader loader : mHeapMeshLoaderMap.values()) {
            loader.clear();
        }
        mCurrentHeapMeshLoader.clear();
    }

    private synchronized void clearDrawCache() {
        // Null here means the renderer was already cleared, so repeated calls skip the layer lock.
        if (mCurrentUvRaysTime != null) {
            synchronized (mUvRaysLayer) {
                mUvRaysLayer.uvRaysRenderer.clearDataCache();
            }
            mCurrentUvRaysTime = null;
        }
    }

    private void resizeCache(int size) {
        for (NTNvHeapMeshLoader loader : mHeapMeshLoaderMap.values()) {
            loader.adjustCapacity(size);
        }
    }

    /**
     * Each uncached mesh is either loaded at once from the loader's cache or queued, so queued
     * meshes are checked again on later frames until their data shows up.
     */
    private void fetchUvRaysIfNeeded(List<String> meshCodes) {
        for (String meshCode : meshCodes) {
            if (hasCache(meshCode)) {
                continue;
            }
            String convertTime = null;
            if (mConvertDate != null) {
                convertTime = CONVERT_TIME_DATE_FORMATTER.format(mConvertDate);
            }
            NTUvRaysMainRequestParam param = new NTUvRaysMainRequestParam(meshCode,
                    new NTUvRaysKey(convertTime));
            NTUvRaysRequestResult result = getUvRaysRequestResult(param);
            if (result != null) {
                // Convert time is handled first because a change runs setConvertDate, which clears
                // every cache; pushing the buffers afterwards keeps this result's data.
                loadSuccessConvertTime(result.getMainInfo().getConvertTime());
                loadSuccessUvRays(result.getRequestParam().getMeshName(), result.getMainInfo().getUvRaysData());
            } else {
                mUvRaysLoader.addMainRequestQueue(param);
            }
        }
    }

    /**
     * Tries the exact key first; with a convert date set, it falls back to the key without a
     * convert time and accepts that entry only if its convert time parses to the same date,
     * otherwise returning null.
     */
    private NTUvRaysRequestResult getUvRaysRequestResult(NTUvRaysMainRequestParam param) {

        NTUvRaysRequestResult result = mUvRaysLoader.getMainCacheData(param);
        if (result != null) {
            return result;
        }

        if (mConvertDate != null) {
            param = new NTUvRaysMainRequestParam(param.getMeshName(), new NTUvRaysKey());
            result = mUvRaysLoader.getMainCacheData(param);
            if (result != null) {
                try {
                    // An unparsable convert time is ignored, so that entry is simply not used.
                    Date date = CONVERT_TIME_DATE_FORMATTER.parse(result.getMainInfo().getConvertTime());
                    if (mConvertDate.equals(date)) {
                        return result;
                    }
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    private boolean hasCache(String quadKey) {
        return mCurrentHeapMeshLoader.hasCache(quadKey);
    }

    /**
     * Only a changed convert time resets the caches and notifies; equal values and unparsable
     * strings leave all state as it was.
     */
    private synchronized void loadSuccessConvertTime(final String date) {
        try {
            Date convertDate = CONVERT_TIME_DATE_FORMATTER.parse(date);
            if (mConvertDate == null || convertDate.compareTo(mConvertDate) != 0) {
                setConvertDate(convertDate);
                if (mUvRaysConvertTimeListener != null) {
                    mUvRaysConvertTimeListener.onChange(convertDate, getDrawableUvRaysDate());
                }
            }
        } catch (ParseException e) {
        }
    }

    /**
     * Moves the calendar to 06:00:00.000 of its day plus i days; e.g. day D at 18:00 with i = 1
     * gives day D+1 06:00.
     */
    private Date calcDate(int i, Calendar calendar) {
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        calendar.set(Calendar.HOUR_OF_DAY, morningConvertTime);
        calendar.add(Calendar.DAY_OF_MONTH, i);
        return calendar.getTime();
    }

    /**
     * Each slot's buffer goes into that slot's loader under the same mesh key, so every slot holds
     * the mesh.
     */
    private void loadSuccessUvRays(String meshKey, Map<UvRaysTime, byte[]> uvRaysList) {
        for (Map.Entry<UvRaysTime, byte[]> entry : uvRaysList.entrySet()) {
            final UvRaysTime time = entry.getKey();
            final byte[] buffer = entry.getValue();
            mHeapMeshLoaderMap.get(time).push(meshKey, buffer);
        }
    }

    /**
     * 紫外線データの条件を設定する。
     * <p>
     * nullを設定すると表示はされない。
     * </p>
     *
     * @param condition 紫外線の表示に関する条件
     */
    public synchronized void setCondition(final NTUvRaysCondition condition) {
        // Setting the same condition again does nothing, so caches are not cleared without need.
        if (mCondition == condition) {
            return;
        }

        // Detaching the old condition's listener stops it from clearing caches or recolouring
        // after it is replaced.
        if (mCondition != null) {
            mCondition.setStatusChangeListener(null);
        }

        mCondition = condition;

        if (condition != null) {
            mCondition.setStatusChangeListener(new NTUvRaysCondition.NTOnUvRaysStatusChangeListener() {
                @Override
                public void onChangeStatus(boolean isShow) {
                    // Becoming visible drops cached data so it is fetched again; hiding only
                    // recolours and redraws.
                    if (isShow) {
                        clearCache();
                    }
                    synchronized (mUvRaysLayer) {
                        for (Map.Entry<UvRaysColorLevel, Integer> entry : condition.getColorMap().entrySet()) {
                            // The ARGB int is split into channels, e.g. 0x80FF0000 gives alpha
                            // 128, red 255, green 0, blue 0.
                            int color = entry.getValue();
                            mUvRaysLayer.uvRaysRenderer.setColor(
                                    entry.getKey().level,
                                    Color.alpha(color),
                                    Color.red(color),
                                    Color.green(color),
                                    Color.blue(color));
                        }
                    }
                    invalidate();
                }
            });
            // 色の指定
            for (Map.Entry<UvRaysColorLevel, Integer> entry : condition.getColorMap().entrySet()) {
                int color = entry.getValue();
                synchronized (mUvRaysLayer) {
                    mUvRaysLayer.uvRaysRenderer.setColor(
                            entry.getKey().level,
                            Color.alpha(color),
                            Color.red(color),
                            Color.green(color),
                            Color.blue(color));
                }
            }
        }
        // Any change of condition, including null, drops cached data and forces a redraw.
        clearCache();
        invalidate();
    }

    public synchronized void clearCondition() {
        setCondition(null);
    }

    public Date getConvertDate() {
        return mConvertDate;
    }

    public Date getDrawableUvRaysDate() {
        Date drawtime;

        // The calendar uses Asia/Tokyo, the same zone as the formatter. Requires mConvertDate to be
        // set, because setTime(null) throws.
        Calendar calendar = Calendar.getInstance(FORMAT_TIME_ZONE);
        calendar.setTime(mConvertDate);

        // Hour 6 gives the same day at 06:00, hour 18 gives the next day at 06:00, and any other
        // hour returns the convert date unchanged.
        if (calendar.get(Calendar.HOUR_OF_DAY) == morningConvertTime) {
            drawtime = calcDate(0, calendar);
        } else if (calendar.get(Calendar.HOUR_OF_DAY) == afternoonConvertTime) {
            drawtime = calcDate(1, calendar);
        } else {
            drawtime = mConvertDate;
        }
        return drawtime;
    }

    /**
     * @param time コンバート時刻のDate
     */
    public void setConvertDate(Date time) {
        // A new convert date makes every cached buffer stale, so all caches are cleared before
        // redrawing.
        mConvertDate = time;
        clearCache();
        invalidate();
    }

    public UvRaysTime getDrawUltravioletRaysTime() {
        return mDrawUvRaysTime;
    }

    public synchronized void setDrawUvRaysTime(final UvRaysTime drawTime) {
        // Clearing sets the current slot to null, so the next updateUvRays binds the new slot's
        // loader; NONE leaves the renderer empty.
        clearDrawCache();
        mDrawUvRaysTime = drawTime;
        invalidate();
    }

    public void setUvRaysConvertTimeListener(final NTUvRaysConvertTimeListener listener) {
        mUvRaysConvertTimeListener = listener;
    }

}
