/*
 * Keeps the style palettes used to draw each map region and hands them to the render layers. Each
 * frame, updateCamera runs updatePalette, which fetches the metadata group through the loader and
 * then each requested region's main palette data. From that data, replacePalette builds three
 * native palettes per region (general, map tile and annotation), applies the current mode and
 * stored paint overrides, and gives the default region's general palette to the shared route
 * layers. Setters change the key or the overrides under the manager's lock, and the next frame
 * acts on them. Replaced palettes and textures are queued and freed on a later frame. init must
 * run before any palette is cleared or replaced, because that is where the layer fields are
 * filled.
 */
package com.sysazo.components.map3.render.manager.palette;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import app.map.poi.AnnotationLayer;

import app.map.landmark.LabelOverlay;

import app.map.sprite.SpriteLayer;

import app.mapicon.ConcatTexture2D;

import app.map.view.MapContext2;
import app.map.view.RenderEnvironment;

import app.render.road.RoadLayer;

import blink.MapRenderer;

import com.sysazo.components.map3.options.access.loader.INTPaletteLoader;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteKey;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMetaInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMetaRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;
import com.sysazo.components.map3.render.manager.palette.tool.NTPaletteCreator;
import com.sysazo.components.map3.render.manager.palette.type.NTPaletteInfo;
import com.sysazo.components.map3.render.manager.palette.type.NTPaletteMarkPaint;
import com.sysazo.components.map3.render.manager.palette.type.NTPalettePolygonPaint;
import com.sysazo.components.map3.render.manager.palette.type.NTPaletteSymbolPaint;
import com.sysazo.components.map3.render.manager.palette.type.NTPaletteTextPaint;
import com.sysazo.components.map3.render.ndk.NTNvCamera;
import com.sysazo.components.map3.render.ndk.gl.building.NTNvBuildingRenderer;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;
import com.sysazo.components.map3.render.ndk.palette.NTNvPaletteWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import label.Annotation2;

import map.indoor.IndoorCanvasLayer;

import map.openedroad.OpenedRoadLayer;

import map.render.gl.GraphicContext;

import map.traffic.DayNightMode;
import map.traffic.HousingRoadType;
import map.traffic.MapDisplayMode;
import map.traffic.RegulationZoneType;
import map.traffic.SignalType;

import kotlin.ranges.RangesKt;

import building.AlphaOverlay;

/**
 * Every method that reads or writes the palette maps is synchronized on the manager. The
 * annotation-along-line and opened-road layers are also locked on themselves while their palette
 * is swapped, always after the manager's lock has been taken.
 */
public class NTPaletteManager extends NTAbstractGLManager {

    /**
     * Called from replacePalette once for each region whose palette is swapped. It runs while the
     * manager's lock is held, inside the updateCamera pass.
     */
    public interface NTPaletteManagerListener {
        /**
         * パレットの置換を知らせる
         */
        void onPaletteReplaced();
    }

    /**
     * setResolutionScale clamps display density times scale into this range. For example, 3.0 × 2
     * = 6.0 becomes 4.0, and 0.5 × 1 becomes 0.75.
     */
    private static final float PALETTE_MIN_DENSITY = 0.75f;
    private static final float PALETTE_MAX_DENSITY = 4.0f;

    /**
     * Source of metadata and main palette data. A null from getMetaCacheData or getMainCacheData
     * means the data is not ready, so the request is queued and checked again on a later frame.
     */
    private final INTPaletteLoader mPaletteLoader;

    /**
     * Scratch camera that is copied from the frame camera only to work out the mesh scale and zoom
     * passed to updateLayer. It is destroyed in onDestroy.
     */
    private final NTNvCamera mUpdateLayerCamera;

    /**
     * Per-region palette state. replacePalette and clearAllPalette keep the keys of these three
     * maps in step, but the tile or annotation entry is left out when its palette failed to load.
     */
    private final Map<NTMapRegion, NTPaletteInfo> mCurrentPaletteMap;
    private final Map<NTMapRegion, NTNvPaletteWrapper> mMapTilePaletteMap;
    private final Map<NTMapRegion, NTNvPaletteWrapper> mAnnotationPaletteMap;
    /**
     * Regions that drawing has asked for. The set starts with DEFAULT and grows through the
     * palette getters, and nothing in this class removes entries from it.
     */
    private final Set<NTMapRegion> mDrawRegionSet;

    /**
     * Holds density, language, palette name and the worldwide flag. When it changes, mIsKeyUpdated
     * makes the getters return null until the next frame clears every palette and resets the flag.
     */
    private NTPaletteKey mPaletteKey;
    private boolean mIsKeyUpdated;

    /**
     * Null until the first metadata result arrives. While it is null, no main palette is
     * requested, and the region list getters return null.
     */
    private NTPaletteMetaInfoGroup mMetaInfoGroup;

    /**
     * Whole tile zoom level at which updateLayer last ran. Setting it to Integer.MIN_VALUE forces
     * a rerun on the next frame whatever the zoom.
     */
    private int mLatestZoomLevel = Integer.MIN_VALUE;

    /**
     * Deferred-destruction queues. clearAllPalette and replacePalette fill them under the lock,
     * and updatePalette drains them during a later updateCamera pass.
     */
    private final List<INTNvPalette> mRemovedPaletteList = new LinkedList<>();
    private final List<ConcatTexture2D> mRemovedTextureList = new LinkedList<>();
    /**
     * The override maps are remembered so that wrappers built later by replacePalette receive the
     * same overrides. The set and remove methods also push each change onto the wrappers that
     * already exist.
     */
    private final Map<RegulationZoneType, NTPalettePolygonPaint> mPalettePolygonPaintMap = new HashMap<>();
    private final Map<SignalType, NTPaletteSymbolPaint> mPaletteSymbolPaintMap = new HashMap<>();
    private final Map<Long, NTPaletteSymbolPaint> mPaletteSymbolPaintByCodeMap = new HashMap<>();
    private final Map<HousingRoadType, NTPaletteTextPaint> mPaletteTextPaintMap = new HashMap<>();
    private final Map<Long, NTPaletteTextPaint> mPaletteTextPaintByCodeMap = new HashMap<>();
    private final Map<Long, NTPaletteMarkPaint> mPaletteMarkPaintByCodeMap = new HashMap<>();

    private boolean mWorldwideEnable = false;
    /**
     * Combined display-mode and day/night code from setPaletteTypeMode. It is applied to every
     * palette that replacePalette loads afterwards.
     */
    private int mLatestPaletteMode;

    /**
     * Layer references filled in init. They stay null before init, and clearAllPalette and
     * replacePalette use them without a null check.
     */
    private Annotation2 mAnnotationAlongLineLayer;
    private OpenedRoadLayer mOpenedRoadLayer;
    private AnnotationLayer mNoteAnnotationLayer;
    private SpriteLayer mOneWayAnnotationLayer;
    private LabelOverlay mMarkAnnotationLayer;
    private IndoorCanvasLayer mIndoorAreaLayer;
    private IndoorCanvasLayer mIndoorShapeLayer;
    private IndoorCanvasLayer mIndoorPartsLayer;
    private AlphaOverlay mBuildingLayer;
    private RoadLayer mRoadLayer;

    private NTPaletteManagerListener mManagerListener;
    private NTMapGLContext.TileLoadListener mTileLoadCheckListener;

    /**
     * setResolutionScale(1) turns the display density into the first key. When that key differs
     * from the default key, mIsKeyUpdated is set, so the first frame starts by clearing palettes.
     */
    public NTPaletteManager(NTMapGLContext mapGLContext, INTPaletteLoader paletteLoader) {
        super(mapGLContext);
        mPaletteLoader = paletteLoader;
        mUpdateLayerCamera = new NTNvCamera();
        mCurrentPaletteMap = new HashMap<>();
        mMapTilePaletteMap = new HashMap<>();
        mAnnotationPaletteMap = new HashMap<>();
        mDrawRegionSet = new HashSet<>();
        mDrawRegionSet.add(NTMapRegion.DEFAULT);
        mPaletteKey = NTPaletteKey.createDefaultKey();
        mIsKeyUpdated = false;
        setResolutionScale(1);
        NTPaletteCreator.deletePalette(mMapGLContext);
    }

    /**
     * Detaches every palette from the shared layers, then queues all palettes, icon textures and
     * mark textures for deferred destruction. The loader's memory cache is reset so the main data
     * is not served again from memory. With the maps empty, the next fetchMainDataIfNeeded
     * requests every drawn region again.
     */
    private synchronized void clearAllPalette() {
        mPaletteLoader.resetPaletteOnMemoryCache();
        synchronized (mAnnotationAlongLineLayer) {
            mAnnotationAlongLineLayer.setPalette(null);
            mAnnotationAlongLineLayer.refresh();
        }
        synchronized (mOpenedRoadLayer) {
            mOpenedRoadLayer.mPalette = null;
        }
        mIndoorAreaLayer.setPalette(null);
        mIndoorShapeLayer.setPalette(null);
        mIndoorPartsLayer.setPalette(null);

        AlphaOverlay buildingLayer = mBuildingLayer;
        NTNvBuildingRenderer renderer = buildingLayer.renderer;
        // The building renderer cache is cleared only when a palette was actually attached, which
        // avoids extra clears when nothing is loaded.
        if (buildingLayer.palette != null) {
            buildingLayer.palette = null;
            renderer.setPalette(null);
            renderer.clearCache();
        }

        mRoadLayer.palette = null;

        for (NTPaletteInfo paletteInfo : mCurrentPaletteMap.values()) {
            mRemovedPaletteList.add(paletteInfo.getPalette());
            if (paletteInfo.getIcon() != null) {
                mRemovedTextureList.add(paletteInfo.getIcon());
            }
            if (paletteInfo.getMark() != null) {
                mRemovedTextureList.add(paletteInfo.getMark());
            }
        }
        mRemovedPaletteList.addAll(mMapTilePaletteMap.values());
        mRemovedPaletteList.addAll(mAnnotationPaletteMap.values());
        mCurrentPaletteMap.clear();
        mMapTilePaletteMap.clear();
        mAnnotationPaletteMap.clear();
    }

    /**
     * Collects the regions to request: every drawn region that has no palette yet or whose palette
     * is flagged possibly outdated. For example, a draw set of {DEFAULT, A} where DEFAULT is
     * current and A is outdated gives {A}. A region missing from the metadata is skipped. A cached
     * result replaces the palette at once; otherwise the request is queued, and because the region
     * is still missing, the next frame checks again.
     */
    private void fetchMainDataIfNeeded() {
        if (mMetaInfoGroup == null) {
            return;
        }

        Set<NTMapRegion> requestRegionSet = new HashSet<>(mDrawRegionSet);
        for (NTMapRegion region : mCurrentPaletteMap.keySet()) {
            NTPaletteInfo paletteInfo = mCurrentPaletteMap.get(region);
            if (!paletteInfo.getIsPossiblyOutdated()) {
                requestRegionSet.remove(region);
            }
        }
        if (requestRegionSet.isEmpty()) {
            return;
        }

        for (NTMapRegion region : requestRegionSet) {
            NTPaletteMetaInfo metaInfo = mMetaInfoGroup.getMetaInfo(region.getRegion());
            if (metaInfo == null) {
                continue;
            }
            NTPaletteMainRequestParam requestParam;
            // Uses the key's own name only when the region's metadata lists that custom palette.
            // Otherwise a key with the same density and language but the region's default palette
            // name is built, while mPaletteKey stays unchanged.
            if (metaInfo.hasCustomPalette(mPaletteKey.getName())) {
                requestParam = new NTPaletteMainRequestParam(mPaletteKey, region);
            } else {
                NTPaletteKey defaultKey = new NTPaletteKey(mPaletteKey.getDensity(), mPaletteKey.getLang(), metaInfo.getDefaultDetail().getPaletteName(), mWorldwideEnable);
                requestParam = new NTPaletteMainRequestParam(defaultKey, region);
            }
            NTPaletteMainRequestResult requestResult = mPaletteLoader.getMainCacheData(requestParam);
            if (requestResult != null) {
                replacePalette(requestResult);
            } else {
                mPaletteLoader.addMainRequestQueue(requestParam);
            }
        }
    }

    /**
     * Returns early while the loader says the held group is the latest serial. The first
     * constructor flag is false only when no group is held yet. A cached result is adopted only if
     * it differs from the held group; an equal result changes nothing and triggers no redraw.
     */
    private void fetchMetaDataIfNeeded() {
        if (mMetaInfoGroup != null && mPaletteLoader.isLatestSerial(mMetaInfoGroup)) {
            return;
        }
        NTPaletteMetaRequestParam requestParam;
        if (mMetaInfoGroup == null) {
            requestParam = new NTPaletteMetaRequestParam(false, mWorldwideEnable, mPaletteKey);
        } else {
            requestParam = new NTPaletteMetaRequestParam(true, mWorldwideEnable, mPaletteKey);
        }
        NTPaletteMetaRequestResult requestResult = mPaletteLoader.getMetaCacheData(requestParam);
        if (requestResult == null) {
            mPaletteLoader.addMetaRequestQueue(requestParam);
        } else if (mMetaInfoGroup == null || !mMetaInfoGroup.equals(requestResult.getMetaInfoGroup())) {
            mMetaInfoGroup = requestResult.getMetaInfoGroup();
            invalidate();
        }
    }

    /**
     * Any palette the region already has is queued, not destroyed here, and updatePalette destroys
     * it on a later frame. The same zip data is then parsed three times, once for each variant.
     */
    private synchronized void replacePalette(NTPaletteMainRequestResult mainRequestResult) {
        NTMapRegion region = mainRequestResult.getRequestParam().getRegion();
        if (mCurrentPaletteMap.containsKey(region)) {
            NTPaletteInfo oldPaletteInfo = mCurrentPaletteMap.get(region);
            mRemovedPaletteList.add(oldPaletteInfo.getPalette());
            if (oldPaletteInfo.getIcon() != null) {
                mRemovedTextureList.add(oldPaletteInfo.getIcon());
            }
            if (oldPaletteInfo.getMark() != null) {
                mRemovedTextureList.add(oldPaletteInfo.getMark());
            }
            mCurrentPaletteMap.remove(region);
        }
        if (mMapTilePaletteMap.containsKey(region)) {
            mRemovedPaletteList.add(mMapTilePaletteMap.get(region));
            mMapTilePaletteMap.remove(region);
        }
        if (mAnnotationPaletteMap.containsKey(region)) {
            mRemovedPaletteList.add(mAnnotationPaletteMap.get(region));
            mAnnotationPaletteMap.remove(region);
        }

        // 通常用・地図タイル用・注記用のパレットをそれぞれ読み込む
        float density = mMapGLContext.getResources().getDisplayMetrics().density;
        INTNvPalette currentPalette = NTPaletteCreator.loadFromZipData(density, mainRequestResult.getMainInfo().getPaletteData(), true, false);
        INTNvPalette mapTilePalette = NTPaletteCreator.loadFromZipData(density, mainRequestResult.getMainInfo().getPaletteData(), false, true);
        INTNvPalette annotationPalette = NTPaletteCreator.loadFromZipData(density, mainRequestResult.getMainInfo().getPaletteData(), false, false);

        // Applies the latest mode so a palette loaded after setPaletteTypeMode matches palettes
        // that were already loaded.
        setModeToPalette(currentPalette, mLatestPaletteMode);
        setModeToPalette(mapTilePalette, mLatestPaletteMode);
        setModeToPalette(annotationPalette, mLatestPaletteMode);
        
        mCurrentPaletteMap.put(region, new NTPaletteInfo(currentPalette, mainRequestResult.getMainInfo().getIsPossiblyOutdated()));

        NTNvPaletteWrapper mapTilePaletteWrapper;
        // Replays the stored polygon overrides, keyed by each zone type's label, onto the new tile
        // wrapper.
        if (mapTilePalette != null) {
            mapTilePaletteWrapper = new NTNvPaletteWrapper(mapTilePalette);
            for (RegulationZoneType zoneType : mPalettePolygonPaintMap.keySet()) {
                NTPalettePolygonPaint paint = mPalettePolygonPaintMap.get(zoneType);
                mapTilePaletteWrapper.setModifyPolygonPaint(zoneType.label, paint);
            }
            mMapTilePaletteMap.put(region, mapTilePaletteWrapper);
        }
        NTNvPaletteWrapper annotationPaletteWrapper;
        // Replays every stored icon, text and mark override onto the new annotation wrapper. These
        // are the same calls the public set methods make on wrappers that already exist.
        if (annotationPalette != null) {
            annotationPaletteWrapper = new NTNvPaletteWrapper(annotationPalette);
            for (SignalType signalType : mPaletteSymbolPaintMap.keySet()) {
                NTPaletteSymbolPaint paint = mPaletteSymbolPaintMap.get(signalType);
                annotationPaletteWrapper.setModifyIconPaint("signal", paint);
            }
            for (HousingRoadType housingRoadType : mPaletteTextPaintMap.keySet()) {
                NTPaletteTextPaint textPaint = mPaletteTextPaintMap.get(housingRoadType);
                annotationPaletteWrapper.setModifyAnnotationPaint("housing_road", textPaint);
            }
            for (Long code : mPaletteSymbolPaintByCodeMap.keySet()) {
                NTPaletteSymbolPaint paint = mPaletteSymbolPaintByCodeMap.get(code);
                annotationPaletteWrapper.setModifyIconPaintByCode(code, paint);
            }
            for (Long code : mPaletteTextPaintByCodeMap.keySet()) {
                NTPaletteTextPaint paint = mPaletteTextPaintByCodeMap.get(code);
                annotationPaletteWrapper.setModifyAnnotationPaintByCode(code, paint);
            }
            for (Long code : mPaletteMarkPaintByCodeMap.keySet()) {
                NTPaletteMarkPaint paint = mPaletteMarkPaintByCodeMap.get(code);
                annotationPaletteWrapper.setModifyMarkPaintByCode(code, paint);
            }
            mAnnotationPaletteMap.put(region, annotationPaletteWrapper);
        }

        // Only the default region's general palette goes to the shared layers. Other regions'
        // palettes are only stored and reached through the getters.
        if (region.isDefault()) {
            synchronized (mAnnotationAlongLineLayer) {
                mAnnotationAlongLineLayer.setPalette(currentPalette);
                mAnnotationAlongLineLayer.refresh();
            }
            synchronized (mOpenedRoadLayer) {
                mOpenedRoadLayer.mPalette = currentPalette;
            }
            mIndoorAreaLayer.setPalette(currentPalette);
            mIndoorShapeLayer.setPalette(currentPalette);
            mIndoorPartsLayer.setPalette(currentPalette);
            AlphaOverlay buildingLayer = mBuildingLayer;
            NTNvBuildingRenderer renderer = buildingLayer.renderer;
            if (buildingLayer.palette != currentPalette) {
                buildingLayer.palette = currentPalette;
                renderer.setPalette(currentPalette);
                renderer.clearCache();
            }
            mRoadLayer.palette = currentPalette;
        }

        // mManagerListener is used without a null check, so setManagerListener must be called
        // before any main data can arrive. Resetting the zoom level makes the next frame run
        // updateLayer for the new palette.
        mManagerListener.onPaletteReplaced();
        mLatestZoomLevel = Integer.MIN_VALUE;
        invalidate();
    }

    /**
     * Null palettes are tolerated, and setMode is skipped when the palette already has the
     * requested mode.
     */
    private void setModeToPalette(INTNvPalette palette, int mode) {
        if (palette != null && palette.getMode() != mode) {
            palette.setMode(mode);
        }
    }

    /**
     * Runs each frame in this order: clear on a key change, free queued resources, update layers
     * on a zoom change, create textures, then fetch metadata and main data. Because clearing comes
     * first, palettes queued by the clear can be destroyed in the same frame. Palettes replaced
     * during the fetches get their textures and layer update on the next frame.
     */
    private void updatePalette(GraphicContext gl, RenderEnvironment renv) {
        if (mDrawRegionSet.isEmpty()) {
            return;
        }

        if (mIsKeyUpdated) {
            mIsKeyUpdated = false;
            // After this, the maps are empty, so the getters return null until
            // fetchMainDataIfNeeded loads the regions again.
            clearAllPalette();
        }

        MapContext2 context = (MapContext2) renv;
        NTNvCamera camera = context.camera;

        // 不要なリソースを解放
        if (!mRemovedPaletteList.isEmpty() && !mTileLoadCheckListener.IsCreateBusy()) {
            for (INTNvPalette palette : mRemovedPaletteList) {
                // A queued palette is destroyed only while the tile load listener reports no
                // creation in progress. Otherwise the list is kept for a later frame. setTileLoadCheckListener
                // must be called before the first updateCamera, because the listener is used here
                // without a null check.
                if (palette != null) {
                    palette.destroy();
                }
            }
            mRemovedPaletteList.clear();
        }
        // Textures are released every frame, without waiting on the tile load listener. Both
        // fields are set to null, so a texture queued twice is only disposed once.
        if (!mRemovedTextureList.isEmpty()) {
            for (ConcatTexture2D concatTexture2D : mRemovedTextureList) {
                if (concatTexture2D != null) {
                    if (concatTexture2D.texture != null) {
                        concatTexture2D.texture.dispose();
                    }
                    concatTexture2D.texture = null;
                    if (concatTexture2D.mesh != null) {
                        concatTexture2D.mesh.release();
                    }
                    concatTexture2D.mesh = null;
                }
            }
            mRemovedTextureList.clear();
        }

        // ズームレベルが変わったときだけパレットのレイヤーを更新する
        int latestZoomLevel = (int) camera.getTileZoomLevel();
        if (mLatestZoomLevel != latestZoomLevel && !mCurrentPaletteMap.isEmpty()) {
            mLatestZoomLevel = latestZoomLevel;
            mUpdateLayerCamera.set(camera);
            // The mesh level comes from the fractional zoom, and the level passed to updateLayer
            // comes from the truncated one. Both end up in the scratch camera's mesh scale and
            // zoom.
            int scale = context.zoomConverter.toMeshLevel(camera.getTileZoomLevel());
            mUpdateLayerCamera.setScaleInfoByTileZoomLevel(latestZoomLevel, scale);

            for (NTPaletteInfo paletteInfo : mCurrentPaletteMap.values()) {
                paletteInfo.getPalette().updateLayer(mUpdateLayerCamera.getMeshScale(), mUpdateLayerCamera.getMeshZoom());
            }
        }
        updateTextureIfNeeded(gl);

        fetchMetaDataIfNeeded();
        fetchMainDataIfNeeded();
    }

    /**
     * An equal key is a no-op. Otherwise the loader's memory cache is reset now, while the
     * palettes themselves are dropped at the start of the next frame through the flag.
     */
    private void updatePaletteKey(NTPaletteKey paletteKey) {
        if (mPaletteKey.equals(paletteKey)) {
            return;
        }
        mPaletteKey = paletteKey;
        mIsKeyUpdated = true;
        mPaletteLoader.resetPaletteOnMemoryCache();
        invalidate();
    }

    /**
     * Textures are created for each region's palette. Only when createTextureIfNeeded reports true
     * is the icon registered with the one-way layer and the mark with the mark layer. The default
     * region's icon also becomes the indoor parts drawer. A false result leaves the layers as they
     * are.
     */
    private void updateTextureIfNeeded(GraphicContext gl) {
        Iterator<Map.Entry<NTMapRegion, NTPaletteInfo>> iterator = mCurrentPaletteMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<NTMapRegion, NTPaletteInfo> entry = iterator.next();
            NTMapRegion region = entry.getKey();
            NTPaletteInfo paletteInfo = entry.getValue();
            boolean isCreated = paletteInfo.createTextureIfNeeded(gl);
            if (!isCreated) {
                continue;
            }
            mOneWayAnnotationLayer.regionSprites.put(region, paletteInfo.getIcon());
            mMarkAnnotationLayer.getRegionBitmaps().put(region, paletteInfo.getMark());
            if (region.equals(NTMapRegion.DEFAULT)) {
                mIndoorPartsLayer.symbolDrawer = paletteInfo.getIcon();
            }
        }
    }

    /**
     * カスタムスタイルの変更.
     * <p>
     * 指定したカスタムパレットが無効であった場合, 自動的にデフォルトの地図スタイルに変更される.
     *
     * @param customPalette カスタムパレット名
     */
    public synchronized void setCustomPaletteName(String customPalette) {
        // Keeps density and language, and takes the worldwide flag from the field. Whether the
        // name is used or replaced by the region default is decided per region in
        // fetchMainDataIfNeeded.
        NTPaletteKey key = new NTPaletteKey(mPaletteKey.getDensity(), mPaletteKey.getLang(), customPalette, mWorldwideEnable);
        updatePaletteKey(key);
    }

    /**
     * 使用中のカスタムスタイルを取得する.
     *
     * @return カスタムパレット名
     */
    public String getCustomPalette() {
        // This may be a name that no region's metadata offers, because the fallback uses a
        // separate key and never changes mPaletteKey.
        return mPaletteKey.getName();
    }

    /**
     * カスタムスタイルのクリア.
     * カスタムスタイルをクリアします。自動的にデフォルトの地図スタイルに変更されます.
     */
    public void clearCustomPalette() {
        setCustomPaletteName("");
    }

    /**
     * 海外地図の有効/無効を切り替える.
     * 切り替えた場合, 読み込み済みのパレットは破棄される.
     *
     * @param enabled 海外地図の表示可否
     */
    public synchronized void setEnableWorldwideMap(boolean enabled) {
        // Clears all palettes at once under the lock, instead of on the next frame as key changes
        // do, so init must already have run. The new flag is used in later metadata requests and
        // in keys built afterwards.
        if (mWorldwideEnable == enabled) {
            return;
        }
        mWorldwideEnable = enabled;
        clearAllPalette();
    }

    /**
     * 表示言語の変更.
     *
     * @param lang 言語
     */
    public synchronized void setLanguage(String lang) {
        // Keeps the current density and palette name.
        NTPaletteKey key = new NTPaletteKey(mPaletteKey.getDensity(), lang, mPaletteKey.getName(), mWorldwideEnable);
        updatePaletteKey(key);
    }

    /**
     * 解像度のスケール設定.
     * 端末の密度にスケールを掛けた値を範囲内に収め, パレットの密度とする.
     *
     * @param density スケール
     */
    public synchronized void setResolutionScale(float density) {
        DisplayMetrics display = mMapGLContext.getResources().getDisplayMetrics();
        // Example: a display density of 2.625 with scale 1 stays at 2.625, while a density of 0.5
        // with scale 1 is raised to 0.75.
        density = RangesKt.coerceIn(display.density * density, PALETTE_MIN_DENSITY, PALETTE_MAX_DENSITY);
        NTPaletteKey key = new NTPaletteKey(density, mPaletteKey.getLang(), mPaletteKey.getName(), mWorldwideEnable);
        updatePaletteKey(key);
    }

    /**
     * パレットが書き換わった通知リスナー.
     * 書き換わった時に通知が来る、リスナーの設定を行う.
     *
     * @param listener リスナー
     */
    public void setManagerListener(NTPaletteManagerListener listener) {
        // Required before palette data is loaded, because replacePalette calls this listener
        // without a null check.
        mManagerListener = listener;
    }

    /**
     * 不要になったパレットを破棄してよいか判定するリスナーの設定を行う.
     *
     * @param listener リスナー
     */
    public void setTileLoadCheckListener(NTMapGLContext.TileLoadListener listener) {
        mTileLoadCheckListener = listener;
    }

    /**
     * 取得可能なパレット領域の一つを取得する
     *
     * @return パレット領域
     */
    public synchronized NTMapRegion getAvailablePaletteRegion() {
        // Returns the first entry of the metadata list, or null when there is no metadata or the
        // list is empty.
        if (mMetaInfoGroup == null || mMetaInfoGroup.getPaletteMetaInfoList() == null || mMetaInfoGroup.getPaletteMetaInfoList().isEmpty()) {
            return null;
        }
        String region = mMetaInfoGroup.getPaletteMetaInfoList().get(0).getRegion();
        return new NTMapRegion(region);
    }

    /**
     * 取得可能なパレット領域のリストを取得する
     *
     * @return パレット領域リスト
     */
    public synchronized List<NTMapRegion> getAvailablePaletteRegions() {
        if (mMetaInfoGroup == null || mMetaInfoGroup.getPaletteMetaInfoList() == null || mMetaInfoGroup.getPaletteMetaInfoList().isEmpty()) {
            return null;
        }
        // Returns null rather than an empty list when there is no metadata, so callers must check
        // for null.
        List<NTMapRegion> regionList = new ArrayList<>();
        for (NTPaletteMetaInfo metaInfo : mMetaInfoGroup.getPaletteMetaInfoList()) {
            regionList.add(new NTMapRegion(metaInfo.getRegion()));
        }
        return regionList;
    }

    /**
     * 指定の領域のアイコンテクスチャを取得する
     *
     * @param region パレットの領域情報
     * @return アイコンのテクスチャ
     */
    public synchronized ConcatTexture2D getIconConcatTexture(NTMapRegion region) {
        // Returns null while a key change is pending, because the held palettes are about to be
        // dropped.
        if (mIsKeyUpdated) {
            return null;
        }
        NTPaletteInfo paletteInfo = mCurrentPaletteMap.get(region);
        if (paletteInfo == null) {
            return null;
        }
        return paletteInfo.getIcon();
    }

    /**
     * 指定の領域のアイコン画像を取得する
     *
     * @param region パレットの領域情報
     * @return アイコン画像
     */
    public synchronized Bitmap getIconBitmap(NTMapRegion region) {
        if (mIsKeyUpdated) {
            return null;
        }
        NTPaletteInfo paletteInfo = mCurrentPaletteMap.get(region);
        if (paletteInfo == null) {
            return null;
        }
        // The bitmap is read from the general palette's symbol image, not from the GL texture.
        return paletteInfo.getPalette().getSymbolImage().getBitmap();
    }

    /**
     * パレットの規制領域の色を変更する.
     *
     * @param type  帯が付いたROIのタイプ
     * @param paint 規制領域の色
     */
    public synchronized void setModifyPalettePaint(RegulationZoneType type, NTPalettePolygonPaint paint) {
        // Null arguments are ignored. The override is stored for wrappers loaded later and applied
        // to existing tile wrappers now. A redraw is requested only when there is a wrapper to
        // change.
        if (paint == null || type == null) {
            return;
        }
        mPalettePolygonPaintMap.put(type, paint);
        if (!mMapTilePaletteMap.isEmpty()) {
            Iterator<NTMapRegion> iterator = mMapTilePaletteMap.keySet().iterator();
            while (iterator.hasNext()) {
                NTNvPaletteWrapper palette = mMapTilePaletteMap.get(iterator.next());
                palette.setModifyPolygonPaint(type.label, paint);
            }
            invalidate();
        }
    }

    /**
     * 規制領域の色を解除する.
     *
     * @param type 変更を解除する帯付きROIのタイプ
     */
    public synchronized void removeModifyPalettePaint(RegulationZoneType type) {
        if (type == null) {
            return;
        }
        // Removing the type from the map also keeps wrappers loaded later from getting this
        // override.
        mPalettePolygonPaintMap.remove(type);
        if (!mMapTilePaletteMap.isEmpty()) {
            Iterator<NTMapRegion> iterator = mMapTilePaletteMap.keySet().iterator();
            while (iterator.hasNext()) {
                NTNvPaletteWrapper wrapper = mMapTilePaletteMap.get(iterator.next());
                wrapper.removeModifyPolygonPaint(type.label);
            }
            invalidate();
        }
    }

    /**
     * 信号のマーカーを変更する.
     *
     * @param signalType 変更を行う信号のレイヤータイプ
     * @param paint      信号マーカーを表す変数
     */
    public synchronized void setModifyPaletteSymbolPaint(SignalType signalType, NTPaletteSymbolPaint paint) {
        // Stored per signal type, but applied to the wrappers under the single icon name "signal".
        if (signalType == null || paint == null) {
            return;
        }
        mPaletteSymbolPaintMap.put(signalType, paint);
        if (!mAnnotationPaletteMap.isEmpty()) {
            Iterator<NTMapRegion> iterator = mAnnotationPaletteMap.keySet().iterator();
            while (iterator.hasNext()) {
                NTNvPaletteWrapper wrapper = mAnnotationPaletteMap.get(iterator.next());
                wrapper.setModifyIconPaint("signal", paint);
            }
            invalidate();
        }
    }

    /**
     * アイコンで変更した信号のマーカーを削除する.
     *
     * @param signalType 変更を解除する信号のレイヤータイプ
     */
    public synchronized void removeModifyPaletteSymbolPaint(SignalType signalType) {
        if (signalType == null) {
            return;
        }
        mPaletteSymbolPaintMap.remove(signalType);
        if (!mAnnotationPaletteMap.isEmpty()) {
            Iterator<NTMapRegion> iterator = mAnnotationPaletteMap.keySet().iterator();
            while (iterator.hasNext()) {
                NTNvPaletteWrapper wrapper = mAnnotationPaletteMap.get(iterator.next());
                wrapper.removeIconPaint("signal");
            }
            invalidate();
        }
    }

    /**
     * カテゴリコードで指定してアイコンの描画を変更する.
     *
     * @param iconCode POIカテゴリコード
     * @param paint    アイコンの描画設定
     */
    public synchronized void setModifyPaletteSymbolPaintByCode(long iconCode, NTPaletteSymbolPaint paint) {
        // A code of 0 is ignored, as in every by-code method here.
        if (iconCode == 0 || paint == null) {
            return;
        }
        mPaletteSymbolPaintByCodeMap.put(iconCode, paint);
        if (!mAnnotationPaletteMap.isEmpty()) {
            Iterator<NTMapRegion> iterator = mAnnotationPaletteMap.keySet().iterator();
            while (iterator.hasNext()) {
                NTNvPaletteWrapper wrapper = mAnnotationPaletteMap.get(iterator.next());
                wrapper.setModifyIconPaintByCode(iconCode, paint);
            }
            invalidate();
        }
    }

    /**
     * カテゴリコードで指定したアイコンの描画変更を解除する.
     *
     * @param iconCode POIカテゴリコード
     */
    public synchronized void removeModifyPaletteSymbolPaintByCode(long iconCode) {
        if (iconCode == 0) {
            return;
        }
        mPaletteSymbolPaintByCodeMap.remove(iconCode);
        if (!mAnnotationPaletteMap.isEmpty()) {
            Iterator<NTMapRegion> iterator = mAnnotationPaletteMap.keySet().iterator();
            while (iterator.hasNext()) {
                NTNvPaletteWrapper wrapper = mAnnotationPaletteMap.get(iterator.next());
                wrapper.removeIconPaintByCode(iconCode);
            }
            invalidate();
        }
    }

    /**
     * カテゴリコードで指定してマークの描画を変更する.
     *
     * @param iconCode POIカテゴリコード
     * @param paint    マークの描画設定
     */
    public synchronized void setModifyPaletteMarkPaintByCode(long iconCode, NTPaletteMarkPaint paint) {
        if (iconCode == 0 || paint == null) {
            return;
        }
        mPaletteMarkPaintByCodeMap.put(iconCode, paint);
        if (!mAnnotationPaletteMap.isEmpty()) {
            Iterator<NTMapRegion> iterator = mAnnotationPaletteMap.keySet().iterator();
            while (iterator.hasNext()) {
                NTNvPaletteWrapper wrapper = mAnnotationPaletteMap.get(iterator.next());
                if (wrapper != null) {
                    wrapper.setModifyMarkPaintByCode(iconCode, paint);
                }
            }
            invalidate();
        }
    }

    /**
     * カテゴリコードで指定したマークの描画変更を解除する.
     *
     * @param iconCode POIカテゴリコード
     */
    public synchronized void removeModifyPaletteMarkPaintByCode(long iconCode) {
        if (iconCode == 0) {
            return;
        }
        mPaletteMarkPaintByCodeMap.remove(iconCode);
        if (!mAnnotationPaletteMap.isEmpty()) {
            Iterator<NTMapRegion> iterator = mAnnotationPaletteMap.keySet().iterator();
            while (iterator.hasNext()) {
                NTNvPaletteWrapper wrapper = mAnnotationPaletteMap.get(iterator.next());
                if (wrapper != null) {
                    wrapper.removeMarkPaintByCode(iconCode);
                }
            }
            invalidate();
        }
    }

    /**
     * 住宅道路の表示を変更する.
     *
     * @param housingRoadType 住宅道路のレイヤータイプ
     * @param paint           住宅道路の表示
     */
    public synchronized void setModifyPaletteTextPaint(HousingRoadType housingRoadType, NTPaletteTextPaint paint) {
        if (housingRoadType == null || paint == null) {
            return;
        }
        mPaletteTextPaintMap.put(housingRoadType, paint);
        if (!mAnnotationPaletteMap.isEmpty()) {
            Iterator<NTMapRegion> iterator = mAnnotationPaletteMap.keySet().iterator();
            while (iterator.hasNext()) {
                NTNvPaletteWrapper wrapper = mAnnotationPaletteMap.get(iterator.next());
                if (wrapper != null) {
                    wrapper.setModifyAnnotationPaint("housing_road", paint);
                }
            }
            invalidate();
        }
    }

    /**
     * 住宅道路の表示変更を解除する.
     *
     * @param housingRoadType 住宅道路のレイヤータイプ
     */
    public synchronized void removeModifyPaletteTextPaint(HousingRoadType housingRoadType) {
        if (housingRoadType == null) {
            return;
        }
        mPaletteTextPaintMap.remove(housingRoadType);
        if (!mAnnotationPaletteMap.isEmpty()) {
            Iterator<NTMapRegion> iterator = mAnnotationPaletteMap.keySet().iterator();
            while (iterator.hasNext()) {
                NTNvPaletteWrapper wrapper = mAnnotationPaletteMap.get(iterator.next());
                if (wrapper != null) {
                    wrapper.removeAnnotationPaint("housing_road");
                }
            }
            invalidate();
        }
    }

    /**
     * カテゴリコードで指定して文字の表示を変更する.
     *
     * @param iconCode POIカテゴリコード
     * @param paint    POIの文字変更
     */
    public synchronized void setModifyPaletteTextPaintByCode(long iconCode, NTPaletteTextPaint paint) {
        if (iconCode == 0 || paint == null) {
            return;
        }
        mPaletteTextPaintByCodeMap.put(iconCode, paint);
        if (!mAnnotationPaletteMap.isEmpty()) {
            Iterator<NTMapRegion> iterator = mAnnotationPaletteMap.keySet().iterator();
            while (iterator.hasNext()) {
                NTNvPaletteWrapper wrapper = mAnnotationPaletteMap.get(iterator.next());
                if (wrapper != null) {
                    wrapper.setModifyAnnotationPaintByCode(iconCode, paint);
                }
            }
            invalidate();
        }
    }

    /**
     * カテゴリコードで指定した文字の表示変更を解除する.
     *
     * @param iconCode POIカテゴリコード
     */
    public synchronized void removeModifyPaletteTextPaintByCode(long iconCode) {
        if (iconCode == 0) {
            return;
        }
        mPaletteTextPaintByCodeMap.remove(iconCode);
        if (!mAnnotationPaletteMap.isEmpty()) {
            Iterator<NTMapRegion> iterator = mAnnotationPaletteMap.keySet().iterator();
            while (iterator.hasNext()) {
                NTNvPaletteWrapper wrapper = mAnnotationPaletteMap.get(iterator.next());
                if (wrapper != null) {
                    wrapper.removeAnnotationPaintByCode(iconCode);
                }
            }
            invalidate();
        }
    }

    /**
     * パレットの表示モードを切り替える.
     *
     * @param mapDisplayMode 地図の表示モード
     * @param dayNightMode   昼夜のモード
     */
    public synchronized void setPaletteTypeMode(MapDisplayMode mapDisplayMode, DayNightMode dayNightMode) {
        // The two codes are combined with a bitwise OR into one int. It is stored so that palettes
        // loaded later get the same mode, and then pushed to all three palette maps.
        int mode = mapDisplayMode.code | dayNightMode.code;
        mLatestPaletteMode = mode;
        for (NTPaletteInfo paletteInfo : mCurrentPaletteMap.values()) {
            setModeToPalette(paletteInfo.getPalette(), mode);
        }
        for (INTNvPalette palette : mMapTilePaletteMap.values()) {
            setModeToPalette(palette, mode);
        }
        for (INTNvPalette palette : mAnnotationPaletteMap.values()) {
            setModeToPalette(palette, mode);
        }
        invalidate();
    }

    /**
     * 現在の表示可能パレットレベルを取得する.
     *
     * @return 現在の表示可能パレットレベル
     */
    public synchronized int getPaletteLevel() {
        // Returns -1 when no palette is loaded. Otherwise the layer comes from whichever entry the
        // HashMap iterates first, so with several regions the chosen one is not fixed.
        if (mCurrentPaletteMap.isEmpty()) {
            return -1;
        }
        NTPaletteInfo paletteInfo = mCurrentPaletteMap.values().iterator().next();
        return paletteInfo.getPalette().getLayer();
    }

    /**
     * 指定領域のパレットを取得.
     *
     * @param region 領域
     * @return パレットオブジェクト
     */
    public synchronized INTNvPalette getRegionPalette(NTMapRegion region) {
        // A region without a palette is
        // recorded so that the next frame requests it. While a key change is pending the region is
        // not recorded.
        if (mIsKeyUpdated) {
            return null;
        }
        NTPaletteInfo paletteInfo = mCurrentPaletteMap.get(region);
        if (paletteInfo != null) {
            return paletteInfo.getPalette();
        }
        mDrawRegionSet.add(region);
        return null;
    }

    /**
     * Mapタイルの描画に使用するパレットを取得する.
     *
     * @param region 領域
     * @return パレットオブジェクト
     */
    public synchronized INTNvPalette getMapTilePaletteByRegion(NTMapRegion region) {
        // Unlike getRegionPalette, this adds the region to the draw set even when its palette is
        // already loaded.
        if (mIsKeyUpdated) {
            return null;
        }
        mDrawRegionSet.add(region);
        return mMapTilePaletteMap.get(region);
    }

    /**
     * 注記レイヤの描画に使用するパレットを取得する.
     *
     * @param region 領域
     * @return パレットオブジェクト
     */
    public synchronized INTNvPalette getAnnotationPaletteByRegion(NTMapRegion region) {
        if (mIsKeyUpdated) {
            return null;
        }
        mDrawRegionSet.add(region);
        return mAnnotationPaletteMap.get(region);
    }

    /**
     * 表示可能パレットのリロード.
     */
    public synchronized void invalidatePaletteLevel() {
        // Makes the next frame run updateLayer on every general palette, even if the zoom level
        // has not changed.
        mLatestZoomLevel = Integer.MIN_VALUE;
    }

    /**
     * Resolves the display and day/night modes, falling back to the renderer defaults when they
     * are null. It then fills the layer fields, which clearAllPalette and replacePalette depend
     * on. setPaletteTypeMode does not touch the layers, so calling it before they are fetched is
     * fine.
     */
    @Override
    public void init() {
        MapRenderer renderer = mMapGLContext.getMapRenderer();
        MapDisplayMode mapDisplayMode = renderer.displayMode;
        if (mapDisplayMode == null) {
            mapDisplayMode = MapRenderer.DEFAULT_DISPLAY_MODE;
        }
        DayNightMode dayNightMode = renderer.dayNightMode;
        if (dayNightMode == null) {
            dayNightMode = MapRenderer.DEFAULT_DAY_NIGHT_MODE;
        }
        if (dayNightMode == DayNightMode.AUTOMATIC) {
            // The automatic mode is no palette mode: the renderer applies the day or night one.
            renderer.refreshPalette();
        } else {
            setPaletteTypeMode(mapDisplayMode, dayNightMode);
        }
        
        mAnnotationAlongLineLayer = getGLLayerHelper().route.annotationAlongLineLayer;
        mOpenedRoadLayer = getGLLayerHelper().route.openedRoadLayer;
        mNoteAnnotationLayer = getGLLayerHelper().route.noteAnnotationLayer;
        mOneWayAnnotationLayer = getGLLayerHelper().route.oneWayAnnotationLayer;
        mMarkAnnotationLayer = getGLLayerHelper().route.markAnnotationLayer;
        mIndoorAreaLayer = getGLLayerHelper().route.indoorAreaLayer;
        mIndoorShapeLayer = getGLLayerHelper().route.indoorShapeLayer;
        mIndoorPartsLayer = getGLLayerHelper().route.indoorPartsLayer;
        mBuildingLayer = getGLLayerHelper().route.buildingLayer;
        mRoadLayer = getGLLayerHelper().route.roadLayer;
    }

    /**
     * Empties the pending texture queue without disposing its entries. Each live palette's
     * textures are then cleared through its info object.
     */
    @Override
    public synchronized void onUnload() {
        mRemovedTextureList.clear();
        for (NTPaletteInfo paletteInfo : mCurrentPaletteMap.values()) {
            paletteInfo.clearTexture();
        }
        super.onUnload();
    }

    /**
     * Destroys the held palettes directly instead of through the deferred queues, and destroys the
     * scratch camera.
     */
    @Override
    public synchronized void onDestroy() {
        if (!mMapTilePaletteMap.isEmpty()) {
            for (INTNvPalette palette : mMapTilePaletteMap.values()) {
                palette.destroy();
            }
            mMapTilePaletteMap.clear();
        }
        if (!mAnnotationPaletteMap.isEmpty()) {
            for (INTNvPalette palette : mAnnotationPaletteMap.values()) {
                palette.destroy();
            }
            mAnnotationPaletteMap.clear();
        }
        if (!mCurrentPaletteMap.isEmpty()) {
            for (NTPaletteInfo paletteInfo : mCurrentPaletteMap.values()) {
                paletteInfo.destroy();
            }
            mCurrentPaletteMap.clear();
        }
        mUpdateLayerCamera.destroy();
        super.onDestroy();
    }

    /**
     * Only delegates, but the lock keeps it from overlapping the synchronized setters and the
     * frame update.
     */
    @Override
    public synchronized void onStop() {
        super.onStop();
    }

    @Override
    public synchronized void onPause() {
        super.onPause();
    }

    /**
     * Per-frame entry point. The manager's lock is held for the whole palette update, so setters
     * called from other threads wait until this frame's palette work is done.
     */
    @Override
    public synchronized void updateCamera(GraphicContext gl, RenderEnvironment renv) {
        super.updateCamera(gl, renv);
        updatePalette(gl, renv);
    }
}
