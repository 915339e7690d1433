/*
 * Builds and hands out the tile and data loaders for a domestic map from endpoints, storage paths
 * and server-info maps collected by a fluent Builder. The Builder starts with a default cache
 * directory and size and null for every optional endpoint. build() rejects a null context or
 * listener and passes the Builder to the private constructor, which copies each value and creates
 * one MAIN and one SUB RequestHandler. Each create method checks that the fields it needs are set
 * and returns null otherwise; map, palette and annotation loaders pair online URLs with an offline
 * storage loader, while most others are online only. Every loader except the local mesh figure
 * loaders gets a result listener that forwards success or failure, tagged with a request type, to
 * the optional access listener.
 */
package com.sysazo.components.map3.options.access;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.INTAdditionTileLoader;
import com.sysazo.components.map3.options.access.loader.INTAdministrativeCodeLoader;
import com.sysazo.components.map3.options.access.loader.INTAdministrativePolygonLoader;
import com.sysazo.components.map3.options.access.loader.INTAnnotationAlongLineLoader;
import com.sysazo.components.map3.options.access.loader.INTAnnotationPOILoader;
import com.sysazo.components.map3.options.access.loader.INTBusRouteLoader;
import com.sysazo.components.map3.options.access.loader.INTCustomizedRouteInfoLoader;
import com.sysazo.components.map3.options.access.loader.INTCustomizedRouteShapeLoader;
import com.sysazo.components.map3.options.access.loader.INTDefinedRegulationLoader;
import com.sysazo.components.map3.options.access.loader.INTElevationLoader;
import com.sysazo.components.map3.options.access.loader.INTGeoBufMeshFigureLoader;
import com.sysazo.components.map3.options.access.loader.INTGridFrozenRoadLoader;
import com.sysazo.components.map3.options.access.loader.INTGridWeatherLoader;
import com.sysazo.components.map3.options.access.loader.INTHolidayLoader;
import com.sysazo.components.map3.options.access.loader.INTLandmarkLoader;
import com.sysazo.components.map3.options.access.loader.INTMapAnnotationLoader;
import com.sysazo.components.map3.options.access.loader.INTMapCaptureLoader;
import com.sysazo.components.map3.options.access.loader.INTMapIndoorLoader;
import com.sysazo.components.map3.options.access.loader.INTMapLoader;
import com.sysazo.components.map3.options.access.loader.INTMapSatelliteLoader;
import com.sysazo.components.map3.options.access.loader.INTElnoRixLoader;
import com.sysazo.components.map3.options.access.loader.INTQuadeTixLoader;
import com.sysazo.components.map3.options.access.loader.INTOpenedRoadLoader;
import com.sysazo.components.map3.options.access.loader.INTPaletteLoader;
import com.sysazo.components.map3.options.access.loader.INTPollenLoader;
import com.sysazo.components.map3.options.access.loader.INTPostalCodeShapeAreaPolygonLoader;
import com.sysazo.components.map3.options.access.loader.INTPostalCodeShapeCodeLoader;
import com.sysazo.components.map3.options.access.loader.INTRainfallLoader;
import com.sysazo.components.map3.options.access.loader.INTRainfallMeshLoader;
import com.sysazo.components.map3.options.access.loader.INTRoadImpassableLoader;
import com.sysazo.components.map3.options.access.loader.INTSoldaVoLoader;
import com.sysazo.components.map3.options.access.loader.INTRoadWidthLoader;
import com.sysazo.components.map3.options.access.loader.INTSnowCoverLoader;
import com.sysazo.components.map3.options.access.loader.INTStationPointLoader;
import com.sysazo.components.map3.options.access.loader.INTTemperatureLoader;
import com.sysazo.components.map3.options.access.loader.INTTrafficCongestionLoader;
import com.sysazo.components.map3.options.access.loader.INTTrafficFineLoader;
import com.sysazo.components.map3.options.access.loader.INTTrafficRegulationLoader;
import com.sysazo.components.map3.options.access.loader.INTTurnRestrictionLoader;
import com.sysazo.components.map3.options.access.loader.INTTyphoonLoader;
import com.sysazo.components.map3.options.access.loader.INTUvRaysLoader;
import com.sysazo.components.map3.options.access.loader.INTWindblowLoader;
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.NTHybridDomesticMapAnnotationLoader;
import com.sysazo.components.map3.options.access.loader.hybrid.map.NTHybridDomesticMapLoader;
import com.sysazo.components.map3.options.access.loader.hybrid.map.NTHybridDomesticSingleMapLoader;
import com.sysazo.components.map3.options.access.loader.hybrid.palette.NTHybridDomesticPaletteLoader;
import com.sysazo.components.map3.options.access.loader.hybrid.soldavo.NTHybridSoldaVoLoader;
import com.sysazo.components.map3.options.access.loader.offline.annotation.storage.NTOfflineStorageDomesticMapAnnotationLoader;
import com.sysazo.components.map3.options.access.loader.offline.geobufmeshfigure.NTGeoBufMeshFigureSourceInfo;
import com.sysazo.components.map3.options.access.loader.offline.geobufmeshfigure.NTLocalGeoBufMeshFigureLoader;
import com.sysazo.components.map3.options.access.loader.offline.map.storage.NTOfflineStorageDomesticMapLoader;
import com.sysazo.components.map3.options.access.loader.offline.palette.storage.NTOfflineStorageDomesticPaletteLoader;
import com.sysazo.components.map3.options.access.loader.offline.soldavo.storage.NTOfflineStorageSoldaVoLoader;
import com.sysazo.components.map3.options.access.loader.online.NTOnMapRequestResultListener;
import com.sysazo.components.map3.options.access.loader.online.additiontile.NTAdditionTileServerInfoListener;
import com.sysazo.components.map3.options.access.loader.online.additiontile.NTOnlineAdditionTileLoader;
import com.sysazo.components.map3.options.access.loader.online.administrativecode.NTOnlineAdministrativeCodeLoader;
import com.sysazo.components.map3.options.access.loader.online.administrativepolygon.NTOnlineAdministrativePolygonLoader;
import com.sysazo.components.map3.options.access.loader.online.annotationalongline.NTOnlineAnnotationAlongLineLoader;
import com.sysazo.components.map3.options.access.loader.online.annotationpoi.domestic.NTDomesticOnlineAnnotationPOILoader;
import com.sysazo.components.map3.options.access.loader.online.busroute.NTOnlineBusRouteLoader;
import com.sysazo.components.map3.options.access.loader.online.capture.domestic.NTDomesticMapOnlineCaptureLoader;
import com.sysazo.components.map3.options.access.loader.online.customizedrouteinfo.NTOnlineCustomizedRouteInfoLoader;
import com.sysazo.components.map3.options.access.loader.online.customizedrouteshape.NTOnlineCustomizedRouteShapeLoader;
import com.sysazo.components.map3.options.access.loader.online.definedregulation.NTOnlineDefinedRegulationLoader;
import com.sysazo.components.map3.options.access.loader.online.elevation.NTOnlineElevationLoader;
import com.sysazo.components.map3.options.access.loader.online.gridfrozenroad.NTOnlineGridFrozenRoadLoader;
import com.sysazo.components.map3.options.access.loader.online.gridweather.NTOnlineGridWeatherLoader;
import com.sysazo.components.map3.options.access.loader.online.holiday.NTOnlineHolidayLoader;
import com.sysazo.components.map3.options.access.loader.online.indoor.NTMapOnlineIndoorLoader;
import com.sysazo.components.map3.options.access.loader.online.landmark.NTOnlineLandmarkLoader;
import com.sysazo.components.map3.options.access.loader.online.landmark.NTOnlineSingleLandmarkLoader;
import com.sysazo.components.map3.options.access.loader.online.elnorix.NTOnlineElnoRixLoader;
import com.sysazo.components.map3.options.access.loader.online.quadetix.NTQuadeTixServerInfo;
import com.sysazo.components.map3.options.access.loader.online.quadetix.NTOnlineQuadeTixLoader;
import com.sysazo.components.map3.options.access.loader.online.quadetix.NTOnlineSingleQuadeTixLoader;
import com.sysazo.components.map3.options.access.loader.online.openedroad.NTOnlineOpenedRoadLoader;
import com.sysazo.components.map3.options.access.loader.online.pollen.NTOnlinePollenLoader;
import com.sysazo.components.map3.options.access.loader.online.postalcodeshapeareapolygon.NTOnlinePostalCodeShapeAreaPolygonLoader;
import com.sysazo.components.map3.options.access.loader.online.postalcodeshapecode.NTOnlinePostalCodeShapeCodeLoader;
import com.sysazo.components.map3.options.access.loader.online.lannono.NTOnlineLannoNoLoader;
import com.sysazo.components.map3.options.access.loader.online.rainfall.NTOnlineRainfallLoader;
import com.sysazo.components.map3.options.access.loader.online.rainfallmesh.NTOnlineRainfallMeshLoader;
import com.sysazo.components.map3.options.access.loader.online.roadimpassable.NTOnlineRoadImpassableLoader;
import com.sysazo.components.map3.options.access.loader.online.soldavo.NTOnlineSoldaVoLoader;
import com.sysazo.components.map3.options.access.loader.online.roadwidth.NTOnlineRoadWidthLoader;
import com.sysazo.components.map3.options.access.loader.online.satellite.NTMapSatelliteLoader;
import com.sysazo.components.map3.options.access.loader.online.snowcover.NTOnlineSnowCoverLoader;
import com.sysazo.components.map3.options.access.loader.online.stationpoint.NTOnlineStationPointLoader;
import com.sysazo.components.map3.options.access.loader.online.temperature.NTOnlineTemperatureLoader;
import com.sysazo.components.map3.options.access.loader.online.trafficcongestion.NTOnlineTrafficCongestionLoader;
import com.sysazo.components.map3.options.access.loader.online.trafficfine.NTOnlineTrafficFineLoader;
import com.sysazo.components.map3.options.access.loader.online.trafficregulation.NTOnlineTrafficRegulationLoader;
import com.sysazo.components.map3.options.access.loader.online.turnrestriction.NTOnlineTurnRestrictionLoader;
import com.sysazo.components.map3.options.access.loader.online.typhoon.NTOnlineTyphoonLoader;
import com.sysazo.components.map3.options.access.loader.online.uvrays.NTOnlineUvRaysLoader;
import com.sysazo.components.map3.options.access.loader.online.windblow.NTOnlineWindblowLoader;
import com.sysazo.components.map3.options.access.loader.lannono.INTLannoNoLoader;

import web.WebHeaderListener;
import web.WebQueryListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import request.RequestChannel;
import request.RequestHandler;

import map.traffic.MapFileUtils;
import map.traffic.MeshFormat;

/**
 * An NTMapAccess whose whole configuration is fixed at build time: every field is final, and each
 * create method builds a new loader from those fields on every call instead of caching one.
 */
public class NTHybridStorageDomesticMapAccess extends NTMapAccess {

    /**
     * Passed only to loaders whose constructors take a query listener; the annotation-along-line,
     * POI, station point, elevation, rainfall and several other online loaders receive just the
     * header listener.
     */
    @NonNull
    private final WebQueryListener mWebQueryListener;

    /**
     * Given to nearly every online loader; the loaders that take their settings from server-info
     * objects, the mesh cluster and addition tile loaders, do not receive it here.
     */
    @NonNull
    private final WebHeaderListener mWebHeaderListener;

    /**
     * Defaults to a directory resolved by MapFileUtils under the name "loader"; passed to both map
     * loader variants, the capture loader and the indoor loader.
     */
    @NonNull
    private final String mCacheDirectory;

    /**
     * Size in bytes, 104857600 (100 * 1024 * 1024) unless the Builder changed it; passed to the
     * two map loader variants and the capture loader, but not to the indoor loader.
     */
    private final int mCacheSize;

    /**
     * Required by the map, palette and annotation loaders; while it is null those three create
     * methods return null even when their URLs are set.
     */
    @Nullable
    private final String mMapStoragePath;

    /**
     * Chooses NTHybridDomesticSingleMapLoader when true and NTHybridDomesticMapLoader when false;
     * it has no effect unless createMapLoader gets past its null checks.
     */
    private final boolean mIsSingleMapRequest;

    /**
     * Needed by both createMapLoader and createMapCaptureLoader, so clearing it disables both.
     */
    @Nullable
    private final String mMapMetaUrl;

    /**
     * Filled from the Builder field mMapMapUrl; like the meta URL it gates both the map loader and
     * the capture loader.
     */
    @Nullable
    private final String mMapUrl;

    /**
     * Gates the palette loader together with the storage path, and the capture loader together
     * with both map URLs.
     */
    @Nullable
    private final String mPaletteUrl;

    /**
     * Meta and data URLs for annotations; both must be set, plus mMapStoragePath, for
     * createMapAnnotationLoader to return a loader.
     */
    @Nullable
    private final String mAnnotationMetaUrl;

    @Nullable
    private final String mAnnotationUrl;

    /**
     * The along-line annotation pair is online only, so it needs no storage path.
     */
    @Nullable
    private final String mAnnotationAlongLineMetaUrl;

    @Nullable
    private final String mAnnotationAlongLineUrl;

    /**
     * Both POI URLs must be set; the POI loader also receives the datum passed to
     * createAnnotationPOILoader.
     */
    @Nullable
    private final String mAnnotationPOIMetaUrl;

    @Nullable
    private final String mAnnotationPOIUrl;

    /**
     * Station point meta and main URLs, set together by the Builder's stationPoint method.
     */
    @Nullable
    private final String mStationPointMetaUrl;

    @Nullable
    private final String mStationPointMainUrl;

    /**
     * Indoor meta and map URLs; the indoor loader also receives the cache directory.
     */
    @Nullable
    private final String mIndoorMetaUrl;

    @Nullable
    private final String mIndoorMapUrl;

    /**
     * A single URL is enough for the holiday loader.
     */
    @Nullable
    private final String mHolidayUrl;

    /**
     * Set together with mTrafficRegulationUrl by the Builder's trafficInfo method, so the two are
     * normally both set or both null.
     */
    @Nullable
    private final String mTrafficCongestionUrl;

    @Nullable
    private final String mTrafficRegulationUrl;

    /**
     * The traffic fine pair; both must be set for createTrafficFineLoader to return a loader.
     */
    @Nullable
    private final String mTrafficFineMetaUrl;

    @Nullable
    private final String mTrafficFineMainUrl;

    /**
     * Defined regulation meta and data URLs; both are required.
     */
    @Nullable
    private final String mDefinedRegulationMetaUrl;

    @Nullable
    private final String mDefinedRegulationUrl;

    /**
     * Both SoldaVo URLs are required in either mode; mSoldaVoOfflineDBPath only decides which
     * loader type is built around them.
     */
    @Nullable
    private final String mSoldaVoMetaUrl;

    @Nullable
    private final String mSoldaVoUrl;

    /**
     * Null means road regulation is online only. A path switches createSoldaVoLoader to the
     * hybrid loader backed by this offline database.
     */
    @Nullable
    private final String mSoldaVoOfflineDBPath;

    /**
     * Road width meta and data URLs; the road width loader also receives the datum given to its
     * create method.
     */
    @Nullable
    private final String mRoadWidthMetaUrl;

    @Nullable
    private final String mRoadWidthUrl;

    /**
     * Single URL for the road impassable loader, which also receives the caller's datum.
     */
    @Nullable
    private final String mRoadImpassableUrl;

    /**
     * Shared by the administrative code and polygon loaders; whichever of the Builder's
     * administrativeCode or administrativePolygon calls ran last decides its value for both.
     */
    @Nullable
    private final String mAdministrativeMetaUrl;

    /**
     * Needs mAdministrativeMetaUrl as well for createAdministrativeCodeLoader to return a loader.
     */
    @Nullable
    private final String mAdministrativeCodeUrl;

    /**
     * Needs mAdministrativeMetaUrl as well for createAdministrativePolygonLoader to return a
     * loader.
     */
    @Nullable
    private final String mAdministrativePolygonUrl;

    /**
     * Shared meta URL for both postal code shape loaders; areaPolygonCode and areaPolygon in the
     * Builder each overwrite it.
     */
    @Nullable
    private final String mAreaPolygonMetaUrl;

    /**
     * Paired with mAreaPolygonMetaUrl by createPostalCodeShapeCodeLoader.
     */
    @Nullable
    private final String mAreaPolygonCodeUrl;

    /**
     * Paired with mAreaPolygonMetaUrl by createPostalCodeShapeAreaPolygonLoader.
     */
    @Nullable
    private final String mAreaPolygonUrl;

    /**
     * Each of the single-URL fields from here to mTemperatureUrl alone decides whether its loader
     * is created.
     */
    @Nullable
    private final String mSatelliteUrl;

    @Nullable
    private final String mElevationUrl;

    @Nullable
    private final String mRainfallUrl;

    /**
     * Separate from mRainfallUrl; it feeds NTOnlineRainfallMeshLoader and is reported as
     * RAINFALLMESH, not RAINFALL.
     */
    @Nullable
    private final String mRainfallMeshUrl;

    /**
     * Set by the Builder's ultravioletRays method.
     */
    @Nullable
    private final String mUvRaysUrl;

    @Nullable
    private final String mGridWeatherUrl;

    @Nullable
    private final String mGridFrozenRoadUrl;

    /**
     * Set together with mPollenUrl by the Builder's pollen method; createPollenLoader checks only
     * mPollenUrl before passing both.
     */
    @Nullable
    private final String mPollenMetaUrl;

    @Nullable
    private final String mPollenUrl;

    /**
     * The typhoon loader is one of the single-URL loaders that also receives the query listener.
     */
    @Nullable
    private final String mTyphoonUrl;

    /**
     * Like the typhoon URL, the snow cover loader is given the query listener as well as the
     * header listener.
     */
    @Nullable
    private final String mSnowCoverUrl;

    @Nullable
    private final String mWindblowUrl;

    @Nullable
    private final String mTemperatureUrl;

    /**
     * Landmark meta and data URLs; both must be set for createLandmarkLoader.
     */
    @Nullable
    private final String mLandmarkMetaUrl;

    @Nullable
    private final String mLandmarkUrl;

    /**
     * Chooses NTOnlineSingleLandmarkLoader when true and NTOnlineLandmarkLoader when false; both
     * report as LANDMARK.
     */
    private final boolean mIsSingleLandmarkRequest;

    /**
     * Bus route meta and data URLs; both are required.
     */
    @Nullable
    private final String mBusRouteMetaUrl;

    @Nullable
    private final String mBusRouteUrl;

    /**
     * Drives NTOnlineLannoNoLoader, whose results are reported under the RAILWAY_SHAPE request
     * type.
     */
    @Nullable
    private final String mLannoNoUrl;

    /**
     * Opened road meta and data URLs; both are required.
     */
    @Nullable
    private final String mOpenedRoadMetaUrl;

    @Nullable
    private final String mOpenedRoadUrl;

    /**
     * Used only by the route shape loader.
     */
    @Nullable
    private final String mTouringMetaUrl;

    /**
     * The only URL the route info loader needs; the route shape loader also requires it to be set
     * before it will build.
     */
    @Nullable
    private final String mTouringListUrl;

    /**
     * Passed to the route shape loader together with mTouringMetaUrl.
     */
    @Nullable
    private final String mTouringShapeUrl;

    /**
     * Each entry becomes one local mesh figure loader under the same key; the map object is the
     * one given to the Builder, held by reference, so later changes to it are seen by later create
     * calls.
     */
    @Nullable
    private final Map<String, NTGeoBufMeshFigureSourceInfo> mGeoBufMeshFigureSourceInfoMap;

    /**
     * Values are expected to be MultiMeshRequestInfo or SingleMeshRequestInfo; held by reference
     * like the other maps.
     */
    @Nullable
    private final Map<String, NTQuadeTixServerInfo> mQuadeTixServerInfoMap;

    /**
     * Drives NTOnlineElnoRixLoader, reported under MAP_SPOT, and receives the caller's datum.
     */
    @Nullable
    private final String mElnoRixUrl;

    /**
     * Turn restriction meta and data URLs; createTurnRestrictionLoader returns null if either is
     * missing.
     */
    @Nullable
    private final String mTurnRestrictionMetaUrl;

    @Nullable
    private final String mTurnRestrictionUrl;

    /**
     * Each value is handed as is to its own NTOnlineAdditionTileLoader, keyed the same as here.
     */
    @Nullable
    private final Map<String, NTAdditionTileServerInfoListener> mAdditionTileServerInfoMap;

    /**
     * Read each time a loader reports a result, not when the loader is made; when null, every
     * success and failure callback does nothing.
     */
    @Nullable
    private final NTOnAccessRequestListener mAccessRequestListener;

    /**
     * Used only by the two map loader variants and the palette loader.
     */
    @NonNull
    private final RequestHandler mMainRequestHandler;

    /**
     * Shared by every other network loader this access creates, including the capture and indoor
     * loaders.
     */
    @NonNull
    private final RequestHandler mSubRequestHandler;

    /**
     * The three arguments are required; build() throws NullPointerException if any of them arrived
     * as null.
     */
    public static Builder builder(@NonNull Context context,
                           @NonNull WebQueryListener webQueryListener,
                           @NonNull WebHeaderListener webHeaderListener) {
        return new Builder(context, webQueryListener, webHeaderListener);
    }

    /**
     * Copies every Builder value one to one, so a Builder changed after build() does not affect
     * this instance, although maps given to it are shared by reference.
     */
    private NTHybridStorageDomesticMapAccess(Builder builder) {
        // The base class receives the context before anything else; the request handlers below use
        // the inherited mContext, so they are created last.
        super(builder.mContext);
        mWebQueryListener = builder.mWebQueryListener;
        mWebHeaderListener = builder.mWebHeaderListener;
        mCacheDirectory = builder.mCacheDirectory;
        mCacheSize = builder.mCacheSize;
        mMapStoragePath = builder.mMapStoragePath;
        mIsSingleMapRequest = builder.mIsSingleMapRequest;
        mMapMetaUrl = builder.mMapMetaUrl;
        // The Builder stores this value under the name mMapMapUrl.
        mMapUrl = builder.mMapMapUrl;
        mPaletteUrl = builder.mPaletteUrl;
        mAnnotationMetaUrl = builder.mAnnotationMetaUrl;
        mAnnotationUrl = builder.mAnnotationUrl;
        mAnnotationAlongLineMetaUrl = builder.mAnnotationAlongLineMetaUrl;
        mAnnotationAlongLineUrl = builder.mAnnotationAlongLineUrl;
        mAnnotationPOIMetaUrl = builder.mAnnotationPOIMetaUrl;
        mAnnotationPOIUrl = builder.mAnnotationPOIUrl;
        mStationPointMetaUrl = builder.mStationPointMetaUrl;
        mStationPointMainUrl = builder.mStationPointMainUrl;
        mIndoorMetaUrl = builder.mIndoorMetaUrl;
        mIndoorMapUrl = builder.mIndoorMapUrl;
        mHolidayUrl = builder.mHolidayUrl;
        mTrafficCongestionUrl = builder.mTrafficCongestionUrl;
        mTrafficRegulationUrl = builder.mTrafficRegulationUrl;
        mTrafficFineMetaUrl = builder.mTrafficFineMetaUrl;
        mTrafficFineMainUrl = builder.mTrafficFineMainUrl;
        mDefinedRegulationMetaUrl = builder.mDefinedRegulationMetaUrl;
        mDefinedRegulationUrl = builder.mDefinedRegulationUrl;
        mSoldaVoMetaUrl = builder.mSoldaVoMetaUrl;
        mSoldaVoUrl = builder.mSoldaVoUrl;
        mSoldaVoOfflineDBPath = builder.mSoldaVoOfflineDBPath;
        mRoadWidthMetaUrl = builder.mRoadWidthMetaUrl;
        mRoadWidthUrl = builder.mRoadWidthUrl;
        mRoadImpassableUrl = builder.mRoadImpassableUrl;
        mAdministrativeMetaUrl = builder.mAdministrativeMetaUrl;
        mAdministrativeCodeUrl = builder.mAdministrativeCodeUrl;
        mAdministrativePolygonUrl = builder.mAdministrativePolygonUrl;
        mAreaPolygonMetaUrl = builder.mAreaPolygonMetaUrl;
        mAreaPolygonCodeUrl = builder.mAreaPolygonCodeUrl;
        mAreaPolygonUrl = builder.mAreaPolygonUrl;
        mSatelliteUrl = builder.mSatelliteUrl;
        mElevationUrl = builder.mElevationUrl;
        mRainfallUrl = builder.mRainfallUrl;
        mRainfallMeshUrl = builder.mRainfallMeshUrl;
        mUvRaysUrl = builder.mUvRaysUrl;
        mGridWeatherUrl = builder.mGridWeatherUrl;
        mGridFrozenRoadUrl = builder.mGridFrozenRoadUrl;
        mPollenMetaUrl = builder.mPollenMetaUrl;
        mPollenUrl = builder.mPollenUrl;
        mTyphoonUrl = builder.mTyphoonUrl;
        mSnowCoverUrl = builder.mSnowCoverUrl;
        mWindblowUrl = builder.mWindblowUrl;
        mTemperatureUrl = builder.mTemperatureUrl;
        mLandmarkMetaUrl = builder.mLandmarkMetaUrl;
        mLandmarkUrl = builder.mLandmarkUrl;
        mIsSingleLandmarkRequest = builder.mIsSingleLandmarkRequest;
        mBusRouteMetaUrl = builder.mBusRouteMetaUrl;
        mBusRouteUrl = builder.mBusRouteUrl;
        mLannoNoUrl = builder.mLannoNoUrl;
        mOpenedRoadMetaUrl = builder.mOpenedRoadMetaUrl;
        mOpenedRoadUrl = builder.mOpenedRoadUrl;
        mTouringMetaUrl = builder.mTouringMetaUrl;
        mTouringListUrl = builder.mTouringListUrl;
        mTouringShapeUrl = builder.mTouringShapeUrl;
        // The three maps are assigned directly, not copied, so this instance and the Builder point
        // at the same map objects.
        mGeoBufMeshFigureSourceInfoMap = builder.mGeoBufMeshFigureSourceInfoMap;
        mQuadeTixServerInfoMap = builder.mQuadeTixServerInfoMap;
        mElnoRixUrl = builder.mElnoRixUrl;
        mTurnRestrictionMetaUrl = builder.mTurnRestrictionMetaUrl;
        mTurnRestrictionUrl = builder.mTurnRestrictionUrl;
        mAdditionTileServerInfoMap = builder.mAdditionTileServerInfoMap;
        mAccessRequestListener = builder.mAccessRequestListener;
        // Each access instance owns its own pair of handlers; all loaders it creates share one of
        // these two, so loaders from two different access instances never share a handler.
        mMainRequestHandler = new RequestHandler(mContext, RequestChannel.MAIN);
        mSubRequestHandler = new RequestHandler(mContext, RequestChannel.SUB);
    }

    @NonNull
    @Override
    public NTDatum getDefaultDatum() {
        // TOKYO is the fixed default; the deprecated quadeTix builder methods use the same datum
        // for the server info they make.
        return NTDatum.TOKYO;
    }

    @Nullable
    @Override
    public INTMapAnnotationLoader createMapAnnotationLoader() {
        // All three values are needed; without the storage path no annotation loader exists at
        // all, even with both URLs set.
        if (mAnnotationMetaUrl != null && mAnnotationUrl != null && mMapStoragePath != null) {
            // A new offline loader is made per call, so each hybrid annotation loader owns its own
            // offline storage loader.
            NTOfflineStorageDomesticMapAnnotationLoader offlineStorageLoader
                    = new NTOfflineStorageDomesticMapAnnotationLoader(mContext, mMapStoragePath);
            // Goes through the SUB handler, unlike the map and palette loaders, and receives both
            // web listeners.
            NTHybridDomesticMapAnnotationLoader loader
                    = new NTHybridDomesticMapAnnotationLoader(mContext, mAnnotationMetaUrl, mAnnotationUrl, offlineStorageLoader, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
            // Results from this loader reach the access listener tagged ANNOTATION.
            loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ANNOTATION));
            return loader;
        }
        return null;
    }

    @Nullable
    @Override
    public INTAnnotationAlongLineLoader createAnnotationAlongLineLoader() {
        // Both URLs are needed; this loader gets only the header listener, not the query listener.
        if (mAnnotationAlongLineMetaUrl != null && mAnnotationAlongLineUrl != null) {
            NTOnlineAnnotationAlongLineLoader loader
                    = new NTOnlineAnnotationAlongLineLoader(mContext, mAnnotationAlongLineMetaUrl, mAnnotationAlongLineUrl, mSubRequestHandler, mWebHeaderListener);
            loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ANNOTATION_ALONG_LINE));
            return loader;
        }
        return null;
    }

    @Nullable
    @Override
    public INTAnnotationPOILoader createAnnotationPOILoader(@NonNull NTDatum datum) {
        // The datum comes from the caller, not from getDefaultDatum, and is passed straight to the
        // POI loader.
        if (mAnnotationPOIMetaUrl != null && mAnnotationPOIUrl != null) {
            NTDomesticOnlineAnnotationPOILoader loader
                    = new NTDomesticOnlineAnnotationPOILoader(mContext, mAnnotationPOIMetaUrl, mAnnotationPOIUrl, mSubRequestHandler, mWebHeaderListener, datum);
            loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ANNOTATION_POI));
            return loader;
        }
        return null;
    }

    @Nullable
    @Override
    public INTStationPointLoader createStationPointLoader() {
        // Both station point URLs must be set; results are tagged STATION_POINT.
        if (mStationPointMetaUrl != null && mStationPointMainUrl != null) {
            NTOnlineStationPointLoader loader
                    = new NTOnlineStationPointLoader(mContext, mStationPointMetaUrl, mStationPointMainUrl, mSubRequestHandler, mWebHeaderListener);
            loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.STATION_POINT));
            return loader;
        }
        return null;
    }

    @Nullable
    @Override
    public Map<String, INTQuadeTixLoader> createQuadeTixLoader() {
        // A null map and an empty map both give null, the same result as having no mesh cluster
        // configuration.
        if (mQuadeTixServerInfoMap != null && !mQuadeTixServerInfoMap.isEmpty()) {
            // The result uses the same keys as the configuration map, but may hold fewer entries.
            Map<String, INTQuadeTixLoader> loaderMap = new HashMap<>();
            for (Map.Entry<String, NTQuadeTixServerInfo> quadeTixInfoEntry : mQuadeTixServerInfoMap.entrySet()) {
                INTQuadeTixLoader loader = null;
                NTQuadeTixServerInfo serverInfo = quadeTixInfoEntry.getValue();
                // Only the two known NTQuadeTixServerInfo subtypes produce a loader. An entry
                // of any other type leaves loader null and is skipped below.
                if (serverInfo instanceof NTQuadeTixServerInfo.MultiMeshRequestInfo) {
                    NTQuadeTixServerInfo.MultiMeshRequestInfo multiMeshReqestInfo = (NTQuadeTixServerInfo.MultiMeshRequestInfo) serverInfo;
                    // Loaders made for multi-mesh entries report under MESH_CLUSTER, the same tag
                    // as those made for single-mesh entries.
                    final NTOnlineQuadeTixLoader multiQuadeTixLoader = new NTOnlineQuadeTixLoader(mContext, mSubRequestHandler, multiMeshReqestInfo);
                    multiQuadeTixLoader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.MESH_CLUSTER));
                    loader = multiQuadeTixLoader;
                } else if (serverInfo instanceof NTQuadeTixServerInfo.SingleMeshRequestInfo) {
                    NTQuadeTixServerInfo.SingleMeshRequestInfo singleMeshRequestInfo = (NTQuadeTixServerInfo.SingleMeshRequestInfo) serverInfo;
                    // Single-mesh entries get their own loader type, built from the same context
                    // and SUB handler.
                    final NTOnlineSingleQuadeTixLoader singleQuadeTixLoader = new NTOnlineSingleQuadeTixLoader(mContext, mSubRequestHandler, singleMeshRequestInfo);
                    singleQuadeTixLoader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.MESH_CLUSTER));
                    loader = singleQuadeTixLoader;
                }
                if (loader != null) {
                    loaderMap.put(quadeTixInfoEntry.getKey(), loader);
                }
            }
            // When no entry was of a known type the map stays empty and null is returned; for
            // example, one MultiMeshRequestInfo entry and one entry of another type give a one-key
            // map.
            if (loaderMap.isEmpty()) {
                return null;
            } else {
                return loaderMap;
            }
        }
        return null;
    }

    @Nullable
    @Override
    public Map<String, INTAdditionTileLoader> createAdditionTileLoaderMap() {
        // Unlike the mesh cluster loaders, every entry produces a loader, so three configured
        // entries give three loaders with the same keys.
        if (mAdditionTileServerInfoMap != null && !mAdditionTileServerInfoMap.isEmpty()) {
            Map<String, INTAdditionTileLoader> additionTileLoaderMap = new HashMap<>();
            for (Map.Entry<String, NTAdditionTileServerInfoListener> tileInfoEntry : mAdditionTileServerInfoMap.entrySet()) {
                // The entry value is passed without any type check, together with the SUB handler.
                NTOnlineAdditionTileLoader loader = new NTOnlineAdditionTileLoader(mContext, tileInfoEntry.getValue(), mSubRequestHandler);
                loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ADDITION_TILE));
                additionTileLoaderMap.put(tileInfoEntry.getKey(), loader);
            }
            return additionTileLoaderMap;
        }
        return null;
    }

    @Nullable
    @Override
    public INTElnoRixLoader createElnoRixLoader(@NonNull NTDatum datum) {
        // Only the URL is required; the datum passed in goes to the loader unchanged.
        if (mElnoRixUrl == null) {
            return null;
        }
        NTOnlineElnoRixLoader loader = new NTOnlineElnoRixLoader(mContext, mElnoRixUrl, mSubRequestHandler, mWebHeaderListener, datum);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.MAP_SPOT));
        return loader;
    }

    @Nullable
    @Override
    public INTMapSatelliteLoader createSatelliteLoader() {
        // The satellite loader needs only its URL and reports as SATELLITE.
        if (mSatelliteUrl == null) {
            return null;
        }
        NTMapSatelliteLoader loader = new NTMapSatelliteLoader(mContext, mSatelliteUrl, mSubRequestHandler, mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.SATELLITE));
        return loader;
    }

    @Nullable
    @Override
    public INTPaletteLoader createPaletteLoader() {
        // Both the palette URL and the storage path are required; the palette loader has no meta
        // URL.
        if (mPaletteUrl != null && mMapStoragePath != null) {
            // The offline palette loader reads from the same storage path as the map and
            // annotation offline loaders.
            final NTOfflineStorageDomesticPaletteLoader offlineStorageLoader
                    = new NTOfflineStorageDomesticPaletteLoader(mContext, mMapStoragePath);
            final NTHybridDomesticPaletteLoader loader
                    = new NTHybridDomesticPaletteLoader(mContext, mPaletteUrl, offlineStorageLoader, mMainRequestHandler, mWebHeaderListener, mWebQueryListener);
            loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.PALETTE));
            return loader;
        }
        return null;

    }

    @Nullable
    @Override
    public INTLannoNoLoader createLannoNoLoader(@NonNull NTDatum datum) {
        // Only the URL is needed; the caller's datum goes to the loader.
        if (mLannoNoUrl == null) {
            return null;
        }
        final NTOnlineLannoNoLoader loader = new NTOnlineLannoNoLoader(mContext, mLannoNoUrl, mSubRequestHandler, mWebHeaderListener, datum);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.RAILWAY_SHAPE));
        return loader;
    }

    @Nullable
    @Override
    public INTPostalCodeShapeCodeLoader createPostalCodeShapeCodeLoader() {
        // Uses the shared area polygon meta URL, so it depends on whichever of areaPolygonCode or
        // areaPolygon last set it.
        if (mAreaPolygonMetaUrl != null && mAreaPolygonCodeUrl != null) {
            final NTOnlinePostalCodeShapeCodeLoader loader = new NTOnlinePostalCodeShapeCodeLoader(mContext, mAreaPolygonMetaUrl, mAreaPolygonCodeUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
            loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.AREAPOLYGON_CODE));
            return loader;
        }
        return null;
    }

    @Nullable
    @Override
    public INTPostalCodeShapeAreaPolygonLoader createPostalCodeShapeAreaPolygonLoader() {
        // Same shared meta URL as the code loader, paired here with the polygon data URL.
        if (mAreaPolygonMetaUrl != null && mAreaPolygonUrl != null) {
            final NTOnlinePostalCodeShapeAreaPolygonLoader loader = new NTOnlinePostalCodeShapeAreaPolygonLoader(mContext, mAreaPolygonMetaUrl, mAreaPolygonUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
            loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.AREAPOLYGON));
            return loader;
        }
        return null;
    }

    @Nullable
    @Override
    public INTAdministrativeCodeLoader createAdministrativeCodeLoader() {
        // Meta URL shared with the administrative polygon loader; both web listeners are passed.
        if (mAdministrativeMetaUrl != null && mAdministrativeCodeUrl != null) {
            final NTOnlineAdministrativeCodeLoader loader = new NTOnlineAdministrativeCodeLoader(mContext, mAdministrativeMetaUrl, mAdministrativeCodeUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
            loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ADMINISTRATIVE_CODE));
            return loader;
        }
        return null;
    }

    @Nullable
    @Override
    public INTAdministrativePolygonLoader createAdministrativePolygonLoader() {
        // Needs the shared administrative meta URL and the polygon URL; results are tagged
        // ADMINISTRATIVE_POLYGON.
        if (mAdministrativeMetaUrl != null && mAdministrativePolygonUrl != null) {
            final NTOnlineAdministrativePolygonLoader loader = new NTOnlineAdministrativePolygonLoader(mContext, mAdministrativeMetaUrl, mAdministrativePolygonUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
            loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ADMINISTRATIVE_POLYGON));
            return loader;
        }
        return null;
    }

    @Nullable
    @Override
    public INTMapLoader createMapLoader() {
        // Both map URLs and the storage path are required; the capture loader needs the map URLs
        // too but no storage path.
        if (mMapMetaUrl != null && mMapUrl != null && mMapStoragePath != null) {
            // Built before the branch so that either map loader variant receives one offline
            // storage loader over mMapStoragePath.
            final NTOfflineStorageDomesticMapLoader offlineStorageLoader
                    = new NTOfflineStorageDomesticMapLoader(mContext, mMapStoragePath);
            // The flag is set only through the three-argument Builder map method; the two-argument
            // form leaves it false.
            if (mIsSingleMapRequest) {
                // The single variant takes the same arguments as the multi variant, including the
                // cache directory, cache size and MAIN handler.
                final NTHybridDomesticSingleMapLoader hybridDomesticSingleMapLoader
                        = new NTHybridDomesticSingleMapLoader(mContext, mMapMetaUrl, mMapUrl, mCacheDirectory, mCacheSize, offlineStorageLoader, mMainRequestHandler, mWebHeaderListener, mWebQueryListener);
                // Both variants report under MAP, so the access listener cannot tell which one was
                // built.
                hybridDomesticSingleMapLoader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.MAP));
                return hybridDomesticSingleMapLoader;
            } else {
                final NTHybridDomesticMapLoader hybridDomesticMapLoader
                        = new NTHybridDomesticMapLoader(mContext, mMapMetaUrl, mMapUrl, mCacheDirectory, mCacheSize, offlineStorageLoader, mMainRequestHandler, mWebHeaderListener, mWebQueryListener);
                hybridDomesticMapLoader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.MAP));
                return hybridDomesticMapLoader;
            }
        }
        return null;
    }

    @Nullable
    @Override
    public INTHolidayLoader createHolidayLoader() {
        // Only the holiday URL is needed.
        if (mHolidayUrl == null) {
            return null;
        }
        NTOnlineHolidayLoader loader = new NTOnlineHolidayLoader(mContext, mHolidayUrl, mSubRequestHandler, mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.HOLIDAY));
        return loader;
    }

    @Nullable
    @Override
    public Map<String, INTGeoBufMeshFigureLoader> createGeoBufMeshFigureLoader(@NonNull NTDatum datum) {
        // Null or empty configuration gives null; otherwise every entry gets a loader.
        if (mGeoBufMeshFigureSourceInfoMap != null && !mGeoBufMeshFigureSourceInfoMap.isEmpty()) {
            Map<String, INTGeoBufMeshFigureLoader> figureLoaderMap = new HashMap<>();
            for (Map.Entry<String, NTGeoBufMeshFigureSourceInfo> sourceInfoEntry : mGeoBufMeshFigureSourceInfoMap.entrySet()) {
                final NTGeoBufMeshFigureSourceInfo sourceInfo = sourceInfoEntry.getValue();
                // The local loader takes only the context, the caller's datum and the source info;
                // no request handler or result listener is attached, so the access listener never
                // hears from it.
                final NTLocalGeoBufMeshFigureLoader loader = new NTLocalGeoBufMeshFigureLoader(mContext, datum, sourceInfo);
                figureLoaderMap.put(sourceInfoEntry.getKey(), loader);
            }
            if (figureLoaderMap.isEmpty()) {
                return null;
            } else {
                return figureLoaderMap;
            }
        }
        return null;
    }

    @Nullable
    @Override
    public INTOpenedRoadLoader createOpenedRoadLoader() {
        // Both opened road URLs are required; the loader gets only the header listener.
        if (mOpenedRoadMetaUrl != null && mOpenedRoadUrl != null) {
            NTOnlineOpenedRoadLoader loader = new NTOnlineOpenedRoadLoader(mContext, mOpenedRoadMetaUrl, mOpenedRoadUrl, mSubRequestHandler, mWebHeaderListener);
            loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.OPENED_ROAD));
            return loader;
        }
        return null;
    }

    @Nullable
    @Override
    public INTSoldaVoLoader createSoldaVoLoader() {
        // The URL check comes first; an offline DB path alone, without both URLs, still gives
        // null.
        if (mSoldaVoMetaUrl != null && mSoldaVoUrl != null) {
            // Null DB path keeps road regulation online only, using NTOnlineSoldaVoLoader with
            // both web listeners.
            if (mSoldaVoOfflineDBPath == null) {
                NTOnlineSoldaVoLoader loader = new NTOnlineSoldaVoLoader(mContext, mSoldaVoMetaUrl, mSoldaVoUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
                loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ROAD_REGULATION));
                return loader;
            } else {
                // The offline loader opens the DB path, and the same path is also passed directly
                // to the hybrid loader below.
                final NTOfflineStorageSoldaVoLoader offlineStorageLoader
                        = new NTOfflineStorageSoldaVoLoader(mContext, mSoldaVoOfflineDBPath);
                final NTHybridSoldaVoLoader loader
                        = new NTHybridSoldaVoLoader(mContext, mSoldaVoMetaUrl, mSoldaVoUrl, mSoldaVoOfflineDBPath, offlineStorageLoader, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
                // Either branch reports under ROAD_REGULATION, so the access listener sees the
                // same tag in both modes.
                loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ROAD_REGULATION));
                return loader;
            }
        }
        return null;
    }

    @Nullable
    @Override
    public INTDefinedRegulationLoader createDefinedRegulationLoader() {
        // Both defined regulation URLs are required; the loader gets both web listeners.
        if (mDefinedRegulationMetaUrl != null && mDefinedRegulationUrl != null) {
            NTOnlineDefinedRegulationLoader loader = new NTOnlineDefinedRegulationLoader(mContext, mDefinedRegulationMetaUrl, mDefinedRegulationUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
            loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.DEFINED_REGULATION));
            return loader;
        }
        return null;
    }

    @Nullable
    @Override
    public INTRoadWidthLoader createRoadWidthLoader(@NonNull NTDatum datum) {
        // Both road width URLs are required; the caller's datum is passed through.
        if (mRoadWidthMetaUrl != null && mRoadWidthUrl != null) {
            NTOnlineRoadWidthLoader loader = new NTOnlineRoadWidthLoader(mContext, mRoadWidthMetaUrl, mRoadWidthUrl, mSubRequestHandler, mWebHeaderListener, datum);
            loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ROAD_WIDTH));
            return loader;
        }
        return null;
    }

    @Nullable
    @Override
    public INTRoadImpassableLoader createRoadImpassableLoader(@NonNull NTDatum datum) {
        // Only the URL is required; the datum passed in goes to the loader.
        if (mRoadImpassableUrl == null) {
            return null;
        }
        NTOnlineRoadImpassableLoader loader = new NTOnlineRoadImpassableLoader(mContext, mRoadImpassableUrl, mSubRequestHandler, mWebHeaderListener, datum);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ROAD_IMPASSABLE));
        return loader;
    }

    @Nullable
    @Override
    public INTElevationLoader createElevationLoader() {
        // Only the elevation URL is needed; results are tagged ELEVATION.
        if (mElevationUrl == null) {
            return null;
        }
        NTOnlineElevationLoader loader = new NTOnlineElevationLoader(mContext, mElevationUrl, mSubRequestHandler, mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ELEVATION));
        return loader;
    }

    @Nullable
    @Override
    public INTRainfallLoader createRainfallLoader() {
        // Only the rainfall URL decides this loader; the rainfall mesh loader is separate.
        if (mRainfallUrl == null) {
            return null;
        }
        NTOnlineRainfallLoader loader = new NTOnlineRainfallLoader(mContext, mRainfallUrl, mSubRequestHandler, mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.RAINFALL));
        return loader;
    }

    @Nullable
    @Override
    public INTUvRaysLoader createUvRaysLoader() {
        // Only the URL set by ultravioletRays is needed; results are tagged UVRAYS.
        if (mUvRaysUrl == null) {
            return null;
        }
        NTOnlineUvRaysLoader loader = new NTOnlineUvRaysLoader(mContext, mUvRaysUrl, mSubRequestHandler, mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.UVRAYS));
        return loader;
    }

    @Nullable
    @Override
    public INTGridWeatherLoader createGridWeatherLoader() {
        // Only the grid weather URL is needed.
        if (mGridWeatherUrl == null) {
            return null;
        }
        NTOnlineGridWeatherLoader loader = new NTOnlineGridWeatherLoader(mContext, mGridWeatherUrl, mSubRequestHandler, mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.GRID_WEATHER));
        return loader;
    }

    @Nullable
    @Override
    public INTGridFrozenRoadLoader createGridFrozenRoadLoader() {
        // Only the frozen road URL is needed; results are tagged GRID_FROZEN_ROAD.
        if (mGridFrozenRoadUrl == null) {
            return null;
        }
        NTOnlineGridFrozenRoadLoader loader = new NTOnlineGridFrozenRoadLoader(mContext, mGridFrozenRoadUrl, mSubRequestHandler, mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.GRID_FROZEN_ROAD));
        return loader;
    }

    @Nullable
    @Override
    public INTRainfallMeshLoader createRainfallMeshLoader() {
        // Only the rainfall mesh URL is needed.
        if (mRainfallMeshUrl == null) {
            return null;
        }
        NTOnlineRainfallMeshLoader loader = new NTOnlineRainfallMeshLoader(mContext, mRainfallMeshUrl, mSubRequestHandler, mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.RAINFALLMESH));
        return loader;
    }

    @Nullable
    @Override
    public INTPollenLoader createPollenLoader() {
        // Creation depends on mPollenUrl alone, while the loader receives both the meta and the
        // data URL.
        if (mPollenUrl == null) {
            return null;
        }
        NTOnlinePollenLoader loader = new NTOnlinePollenLoader(mContext, mPollenMetaUrl, mPollenUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.POLLEN));
        return loader;
    }

    @Nullable
    @Override
    public INTTyphoonLoader createTyphoonLoader() {
        // Only the typhoon URL is needed; the loader also receives the query listener.
        if (mTyphoonUrl == null) {
            return null;
        }
        NTOnlineTyphoonLoader loader = new NTOnlineTyphoonLoader(mContext, mTyphoonUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.TYPHOON));
        return loader;
    }

    @Nullable
    @Override
    public INTSnowCoverLoader createSnowCoverLoader() {
        // Only the snow cover URL is needed; the loader also receives the query listener.
        if (mSnowCoverUrl == null) {
            return null;
        }
        NTOnlineSnowCoverLoader loader = new NTOnlineSnowCoverLoader(mContext, mSnowCoverUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.SNOWCOVER));
        return loader;
    }

    @Nullable
    @Override
    public INTWindblowLoader createWindblowLoader() {
        // Only the windblow URL is needed.
        if (mWindblowUrl == null) {
            return null;
        }
        NTOnlineWindblowLoader loader = new NTOnlineWindblowLoader(mContext, mWindblowUrl, mSubRequestHandler, mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.WINDBLOW));
        return loader;
    }

    @Nullable
    @Override
    public INTTemperatureLoader createTemperatureLoader() {
        // Only the temperature URL is needed.
        if (mTemperatureUrl == null) {
            return null;
        }
        NTOnlineTemperatureLoader loader = new NTOnlineTemperatureLoader(mContext, mTemperatureUrl, mSubRequestHandler, mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.TEMPERATURE));
        return loader;
    }

    @Nullable
    @Override
    public INTLandmarkLoader createLandmarkLoader() {
        // Both landmark URLs are required before the flag is considered.
        if (mLandmarkMetaUrl != null && mLandmarkUrl != null) {
            // The flag is false unless the three-argument Builder landmark method set it; both
            // branches pass the same arguments.
            if (mIsSingleLandmarkRequest) {
                NTOnlineSingleLandmarkLoader loader = new NTOnlineSingleLandmarkLoader(mContext, mLandmarkMetaUrl, mLandmarkUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
                loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.LANDMARK));
                return loader;
            } else {
                NTOnlineLandmarkLoader loader = new NTOnlineLandmarkLoader(mContext, mLandmarkMetaUrl, mLandmarkUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
                loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.LANDMARK));
                return loader;
            }
        }
        return null;
    }

    @Nullable
    @Override
    public INTBusRouteLoader createBusRouteLoader() {
        // Both bus route URLs are required; the loader gets only the header listener.
        if (mBusRouteMetaUrl != null && mBusRouteUrl != null) {
            NTOnlineBusRouteLoader loader = new NTOnlineBusRouteLoader(mContext, mBusRouteMetaUrl, mBusRouteUrl, mSubRequestHandler, mWebHeaderListener);
            loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.BUS_ROUTE));
            return loader;
        }
        return null;
    }

    @Nullable
    @Override
    public INTCustomizedRouteInfoLoader createCustomizedRouteInfoLoader() {
        // The route info loader needs only the list URL, so it can exist when the shape loader
        // cannot.
        if (mTouringListUrl == null) {
            return null;
        }
        NTOnlineCustomizedRouteInfoLoader loader = new NTOnlineCustomizedRouteInfoLoader(mContext, mTouringListUrl, mSubRequestHandler, mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.CUSTOMIZED_ROUTE_INFO));
        return loader;
    }

    @Nullable
    @Override
    public INTCustomizedRouteShapeLoader createCustomizedRouteShapeLoader() {
        // All three route URLs must be set, which the Builder's customizedRoute method does in one
        // call.
        if (mTouringMetaUrl != null && mTouringListUrl != null && mTouringShapeUrl != null) {
            NTOnlineCustomizedRouteShapeLoader loader
                    = new NTOnlineCustomizedRouteShapeLoader(mContext, mTouringMetaUrl, mTouringShapeUrl, mSubRequestHandler, mWebHeaderListener);
            loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.CUSTOMIZED_ROUTE_SHAPE));
            return loader;
        }
        return null;
    }

    @Nullable
    @Override
    public INTTrafficCongestionLoader createTrafficCongestionLoader() {
        // The congestion loader needs only its URL; the regulation loader below is gated
        // separately by its own field.
        if (mTrafficCongestionUrl == null) {
            return null;
        }
        final NTOnlineTrafficCongestionLoader loader = new NTOnlineTrafficCongestionLoader(mContext, mTrafficCongestionUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.TRAFFIC_CONGESTION));
        return loader;
    }

    @Nullable
    @Override
    public INTTrafficRegulationLoader createTrafficRegulationLoader() {
        // Only the regulation URL is needed; both web listeners are passed.
        if (mTrafficRegulationUrl == null) {
            return null;
        }
        final NTOnlineTrafficRegulationLoader loader = new NTOnlineTrafficRegulationLoader(mContext, mTrafficRegulationUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.TRAFFIC_REGULATION));
        return loader;
    }

    @Nullable
    @Override
    public INTTrafficFineLoader createTrafficFineLoader() {
        // Both traffic fine URLs are required; the loader gets both web listeners.
        if (mTrafficFineMetaUrl != null && mTrafficFineMainUrl != null) {
            final NTOnlineTrafficFineLoader loader = new NTOnlineTrafficFineLoader(mContext, mTrafficFineMetaUrl, mTrafficFineMainUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
            loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.TRAFFIC_CONGESTION));
            return loader;
        }
        return null;
    }

    @Nullable
    @Override
    public INTMapCaptureLoader createMapCaptureLoader() {
        // Needs both map URLs and the palette URL but not the storage path, so it can be created
        // while createMapLoader returns null.
        if (mMapMetaUrl != null && mMapUrl != null && mPaletteUrl != null) {
            // Uses the SUB handler, not MAIN, and the same cache directory and size as the map
            // loaders.
            final NTDomesticMapOnlineCaptureLoader loader
                    = new NTDomesticMapOnlineCaptureLoader(mContext, mMapMetaUrl, mMapUrl, mPaletteUrl, mCacheDirectory, mCacheSize, mWebHeaderListener, mWebQueryListener, mSubRequestHandler);
            loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.MAP_CAPTURE));
            return loader;
        }
        return null;
    }

    @Nullable
    @Override
    public INTMapIndoorLoader createIndoorLoader() {
        // Both indoor URLs are required; the loader gets the cache directory but not the cache
        // size.
        if (mIndoorMetaUrl != null && mIndoorMapUrl != null) {
            NTMapOnlineIndoorLoader loader = new NTMapOnlineIndoorLoader(mContext, mIndoorMetaUrl, mIndoorMapUrl, mCacheDirectory, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
            loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.INDOOR));
            return loader;
        }
        return null;
    }

    @Nullable
    @Override
    public INTTurnRestrictionLoader createTurnRestrictionLoader() {
        // Returns null as soon as either URL is missing.
        if (mTurnRestrictionMetaUrl == null || mTurnRestrictionUrl == null) {
            return null;
        }
        NTOnlineTurnRestrictionLoader loader = new NTOnlineTurnRestrictionLoader(mContext, mTurnRestrictionMetaUrl, mTurnRestrictionUrl, mSubRequestHandler, mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.TURN_RESTRICTION));
        return loader;
    }

    /**
     * Mutable and chainable: each setter overwrites earlier values and returns this, so the last
     * call for a field wins, and build() may be called several times to make separate instances.
     */
    public static final class Builder {

        /**
         * Context and both listeners are fixed when the Builder is created; build() checks them
         * again before constructing.
         */
        @NonNull
        private final Context mContext;

        @NonNull
        private final WebQueryListener mWebQueryListener;

        @NonNull
        private final WebHeaderListener mWebHeaderListener;

        /**
         * Never null after the constructor, because the constructor sets a default path.
         */
        @NonNull
        private String mCacheDirectory;

        /**
         * Bytes; defaults to 104857600 and is passed unchanged to the map and capture loaders.
         */
        private int mCacheSize;

        /**
         * Left null unless storagePath is called, which keeps the map, palette and annotation
         * loaders disabled.
         */
        @Nullable
        private String mMapStoragePath;

        private boolean mIsSingleMapRequest;

        @Nullable
        private String mMapMetaUrl;

        @Nullable
        private String mMapMapUrl;

        @Nullable
        private String mPaletteUrl;

        @Nullable
        private String mAnnotationMetaUrl;

        @Nullable
        private String mAnnotationUrl;

        @Nullable
        private String mAnnotationAlongLineMetaUrl;

        @Nullable
        private String mAnnotationAlongLineUrl;

        @Nullable
        private String mAnnotationPOIMetaUrl;

        @Nullable
        private String mAnnotationPOIUrl;

        @Nullable
        private String mStationPointMetaUrl;

        @Nullable
        private String mStationPointMainUrl;

        @Nullable
        private String mIndoorMetaUrl;

        @Nullable
        private String mIndoorMapUrl;

        @Nullable
        private String mHolidayUrl;

        @Nullable
        private String mTrafficCongestionUrl;

        @Nullable
        private String mTrafficRegulationUrl;

        @Nullable
        private String mTrafficFineMetaUrl;

        @Nullable
        private String mTrafficFineMainUrl;

        @Nullable
        private String mDefinedRegulationMetaUrl;

        @Nullable
        private String mDefinedRegulationUrl;

        @Nullable
        private String mSoldaVoMetaUrl;

        @Nullable
        private String mSoldaVoUrl;

        /**
         * Set only through the three-argument soldaVo method; the two-argument form resets it to
         * null.
         */
        @Nullable
        private String mSoldaVoOfflineDBPath;

        @Nullable
        private String mRoadWidthMetaUrl;

        @Nullable
        private String mRoadWidthUrl;

        @Nullable
        private String mRoadImpassableUrl;

        @Nullable
        private String mAdministrativeMetaUrl;

        @Nullable
        private String mAdministrativeCodeUrl;

        @Nullable
        private String mAdministrativePolygonUrl;

        @Nullable
        private String mAreaPolygonMetaUrl;

        @Nullable
        private String mAreaPolygonCodeUrl;

        @Nullable
        private String mAreaPolygonUrl;

        @Nullable
        private String mSatelliteUrl;

        @Nullable
        private String mElevationUrl;

        @Nullable
        private String mUvRaysUrl;

        @Nullable
        private String mRainfallUrl;

        @Nullable
        private String mRainfallMeshUrl;

        @Nullable
        private String mGridWeatherUrl;

        @Nullable
        private String mGridFrozenRoadUrl;

        @Nullable
        private String mPollenMetaUrl;

        @Nullable
        private String mPollenUrl;

        @Nullable
        private String mTemperatureUrl;

        @Nullable
        private String mTyphoonUrl;

        @Nullable
        private String mSnowCoverUrl;

        @Nullable
        private String mWindblowUrl;

        @Nullable
        private String mBusRouteMetaUrl;

        @Nullable
        private String mBusRouteUrl;

        @Nullable
        private String mLannoNoUrl;

        @Nullable
        private String mOpenedRoadMetaUrl;

        @Nullable
        private String mOpenedRoadUrl;

        @Nullable
        private String mTouringMetaUrl;

        @Nullable
        private String mTouringListUrl;

        @Nullable
        private String mTouringShapeUrl;

        /**
         * Stored as given by geoBufMeshFigure, without copying.
         */
        @Nullable
        private Map<String, NTGeoBufMeshFigureSourceInfo> mGeoBufMeshFigureSourceInfoMap;

        /**
         * Replaced by quadeTix(Map) and by both deprecated quadeTix variants, which build a new
         * one-entry map.
         */
        @Nullable
        private Map<String, NTQuadeTixServerInfo> mQuadeTixServerInfoMap;

        @Nullable
        private String mElnoRixUrl;

        @Nullable
        private String mTurnRestrictionMetaUrl;

        @Nullable
        private String mTurnRestrictionUrl;

        @Nullable
        private String mLandmarkMetaUrl;

        @Nullable
        private String mLandmarkUrl;

        private boolean mIsSingleLandmarkRequest;

        @Nullable
        private Map<String, NTAdditionTileServerInfoListener> mAdditionTileServerInfoMap;

        @Nullable
        private NTOnAccessRequestListener mAccessRequestListener;

        /**
         * Every optional value starts null or false, so each create method returns null until its
         * setter is called; only the cache directory and size get real defaults.
         */
        private Builder(@NonNull Context context,
                        @NonNull WebQueryListener webQueryListener,
                        @NonNull WebHeaderListener webHeaderListener) {
            mContext = context;
            mWebQueryListener = webQueryListener;
            mWebHeaderListener = webHeaderListener;
            // The default directory is derived from the context, so different contexts may give
            // different default paths.
            mCacheDirectory = MapFileUtils.getMapFile(context, "loader").toString();
            // 100 * 1024 * 1024 = 104857600 bytes, that is 100 MiB.
            mCacheSize = 100 * 1024 * 1024;
            mMapStoragePath = null;
            mIsSingleMapRequest = false;
            mMapMetaUrl = null;
            mMapMapUrl = null;
            mPaletteUrl = null;
            mAnnotationMetaUrl = null;
            mAnnotationUrl = null;
            mAnnotationAlongLineMetaUrl = null;
            mAnnotationAlongLineUrl = null;
            mAnnotationPOIMetaUrl = null;
            mAnnotationPOIUrl = null;
            mStationPointMetaUrl = null;
            mStationPointMainUrl = null;
            mIndoorMetaUrl = null;
            mIndoorMapUrl = null;
            mHolidayUrl = null;
            mTrafficCongestionUrl = null;
            mTrafficRegulationUrl = null;
            mTrafficFineMetaUrl = null;
            mTrafficFineMainUrl = null;
            mDefinedRegulationMetaUrl = null;
            mDefinedRegulationUrl = null;
            mSoldaVoMetaUrl = null;
            mSoldaVoUrl = null;
            mSoldaVoOfflineDBPath = null;
            mRoadWidthMetaUrl = null;
            mRoadWidthUrl = null;
            mRoadImpassableUrl = null;
            mAdministrativeMetaUrl = null;
            mAdministrativeCodeUrl = null;
            mAdministrativePolygonUrl = null;
            mAreaPolygonMetaUrl = null;
            mAreaPolygonCodeUrl = null;
            mAreaPolygonUrl = null;
            mSatelliteUrl = null;
            mElevationUrl = null;
            mUvRaysUrl = null;
            mRainfallUrl = null;
            mRainfallMeshUrl = null;
            mGridWeatherUrl = null;
            mGridFrozenRoadUrl = null;
            mPollenMetaUrl = null;
            mPollenUrl = null;
            mTemperatureUrl = null;
            mTyphoonUrl = null;
            mSnowCoverUrl = null;
            mWindblowUrl = null;
            mBusRouteMetaUrl = null;
            mBusRouteUrl = null;
            mLannoNoUrl = null;
            mOpenedRoadMetaUrl = null;
            mOpenedRoadUrl = null;
            mTouringMetaUrl = null;
            mTouringListUrl = null;
            mTouringShapeUrl = null;
            mGeoBufMeshFigureSourceInfoMap = null;
            mQuadeTixServerInfoMap = null;
            mAccessRequestListener = null;
            mTurnRestrictionMetaUrl = null;
            mTurnRestrictionUrl = null;
            mLandmarkMetaUrl = null;
            mLandmarkUrl = null;
            mIsSingleLandmarkRequest = false;
            mAdditionTileServerInfoMap = null;
        }

        /**
         * アクセスタイミング通知リスナーを設定します。
         *
         * @param listener 設定するリスナー
         * @return 自身インスタンス
         */
        public Builder accessRequestListener(NTOnAccessRequestListener listener) {
            // No null check: passing null removes a listener set earlier, and the built access
            // then ignores all results.
            mAccessRequestListener = listener;
            return this;
        }

        public Builder cacheDirectory(@NonNull String cacheDirectory) {
            // Replaces the default directory; the value is used as given, with no check that it
            // exists.
            mCacheDirectory = cacheDirectory;
            return this;
        }

        public Builder cacheSize(int sizeInByte) {
            // Stored as is; zero or negative values are not rejected here.
            mCacheSize = sizeInByte;
            return this;
        }

        /**
         * オフラインマップの保存ディレクトリを設定します。
         * 本メソッド未指定の場合、オフラインマップへのアクセスが行えないのでご注意ください。
         *
         * @param mapStoragePath マップ保存ディレクトリ
         * @return 自身インスタンス
         */
        public Builder storagePath(@NonNull String mapStoragePath) {
            // Shared by all three offline loaders, for map, palette and annotation data.
            mMapStoragePath = mapStoragePath;
            return this;
        }

        public Builder map(@NonNull String metaUrl, @NonNull String mapUrl) {
            // Same as the three-argument form with the single-request flag false.
            return map(metaUrl, mapUrl, false);
        }

        public Builder map(@NonNull String metaUrl, @NonNull String mapUrl, boolean isSingleMapRequest) {
            // The flag is always overwritten, so a later two-argument call resets an earlier true
            // to false.
            mMapMetaUrl = metaUrl;
            mMapMapUrl = mapUrl;
            mIsSingleMapRequest = isSingleMapRequest;
            return this;
        }

        public Builder palette(@NonNull String paletteUrl) {
            // Also one of the three values the capture loader needs.
            mPaletteUrl = paletteUrl;
            return this;
        }

        public Builder annotation(@NonNull String metaUrl, @NonNull String annotationUrl) {
            // The annotation loader still needs storagePath as well before it is created.
            mAnnotationMetaUrl = metaUrl;
            mAnnotationUrl = annotationUrl;
            return this;
        }

        public Builder annotationAlongLine(@NonNull String metaUrl, @NonNull String annotationUrl) {
            // The along-line pair needs no storage path; both values are written together.
            mAnnotationAlongLineMetaUrl = metaUrl;
            mAnnotationAlongLineUrl = annotationUrl;
            return this;
        }

        public Builder annotationPOI(@NonNull String metaUrl, @NonNull String annotationPOIUrl) {
            // Sets both POI URLs at once.
            mAnnotationPOIMetaUrl = metaUrl;
            mAnnotationPOIUrl = annotationPOIUrl;
            return this;
        }

        public Builder stationPoint(@NonNull String metaUrl, @NonNull String stationPointUrl) {
            // Sets both station point URLs at once.
            mStationPointMetaUrl = metaUrl;
            mStationPointMainUrl = stationPointUrl;
            return this;
        }

        public Builder indoor(@NonNull String metaUrl, @NonNull String indoorMapUrl) {
            // Sets both indoor URLs at once.
            mIndoorMetaUrl = metaUrl;
            mIndoorMapUrl = indoorMapUrl;
            return this;
        }

        public Builder holiday(@NonNull String holidayUrl) {
            // The only setting the holiday loader needs.
            mHolidayUrl = holidayUrl;
            return this;
        }

        public Builder trafficInfo(@NonNull String trafficCongestionUrl, @NonNull String trafficRegulationUrl) {
            // Sets both traffic URLs in one call; no separate setter exists for either of them.
            mTrafficCongestionUrl = trafficCongestionUrl;
            mTrafficRegulationUrl = trafficRegulationUrl;
            return this;
        }

        public Builder trafficFine(@NonNull String metaUrl, @NonNull String trafficFineUrl) {
            // Sets both traffic fine URLs at once.
            mTrafficFineMetaUrl = metaUrl;
            mTrafficFineMainUrl = trafficFineUrl;
            return this;
        }

        public Builder definedRegulation(@NonNull String metaUrl, @NonNull String definedRegulationUrl) {
            // Sets both defined regulation URLs at once.
            mDefinedRegulationMetaUrl = metaUrl;
            mDefinedRegulationUrl = definedRegulationUrl;
            return this;
        }

        public Builder soldaVo(@NonNull String metaUrl, @NonNull String soldaVoUrl) {
            // Passes null as the DB path, which also clears a DB path set by an earlier
            // three-argument call.
            return soldaVo(metaUrl, soldaVoUrl, null);
        }

        public Builder soldaVo(@NonNull String metaUrl, @NonNull String soldaVoUrl, @Nullable String offlineDBPath) {
            mSoldaVoMetaUrl = metaUrl;
            mSoldaVoUrl = soldaVoUrl;
            // A non-null path makes createSoldaVoLoader build the hybrid loader; null keeps it
            // online only.
            mSoldaVoOfflineDBPath = offlineDBPath;
            return this;
        }

        public Builder roadWidth(@NonNull String metaUrl, @NonNull String roadWidthUrl) {
            // Sets both road width URLs at once.
            mRoadWidthMetaUrl = metaUrl;
            mRoadWidthUrl = roadWidthUrl;
            return this;
        }

        public Builder roadImpassable(@NonNull String roadImpassableUrl) {
            // The only setting the road impassable loader needs.
            mRoadImpassableUrl = roadImpassableUrl;
            return this;
        }

        public Builder administrativeCode(@NonNull String metaUrl, @NonNull String administrativeCodeUrl) {
            // Overwrites the shared meta URL; for example administrativeCode(A, c) followed by
            // administrativePolygon(B, p) leaves both loaders using meta URL B.
            mAdministrativeMetaUrl = metaUrl;
            mAdministrativeCodeUrl = administrativeCodeUrl;
            return this;
        }

        public Builder administrativePolygon(@NonNull String metaUrl, @NonNull String administrativePolygonUrl) {
            // Writes the same meta field as administrativeCode, so the later of the two calls
            // decides it for both loaders.
            mAdministrativeMetaUrl = metaUrl;
            mAdministrativePolygonUrl = administrativePolygonUrl;
            return this;
        }

        public Builder areaPolygonCode(@NonNull String metaUrl, @NonNull String areaPolygonCodeUrl) {
            // Overwrites the meta URL shared with areaPolygon, just as the administrative pair
            // does.
            mAreaPolygonMetaUrl = metaUrl;
            mAreaPolygonCodeUrl = areaPolygonCodeUrl;
            return this;
        }

        public Builder areaPolygon(@NonNull String metaUrl, @NonNull String areaPolygonUrl) {
            // Writes the same meta field as areaPolygonCode; call order decides the value both
            // loaders use.
            mAreaPolygonMetaUrl = metaUrl;
            mAreaPolygonUrl = areaPolygonUrl;
            return this;
        }

        public Builder satellite(@NonNull String satelliteUrl) {
            // The only setting the satellite loader needs.
            mSatelliteUrl = satelliteUrl;
            return this;
        }

        public Builder elevation(@NonNull String elevationUrl) {
            // The only setting the elevation loader needs.
            mElevationUrl = elevationUrl;
            return this;
        }

        public Builder rainfall(@NonNull String rainfallUrl) {
            // Affects only the rainfall loader; the rainfall mesh loader has its own setter.
            mRainfallUrl = rainfallUrl;
            return this;
        }

        public Builder ultravioletRays(@NonNull String uvRaysUrl) {
            // Stored in the field named mUvRaysUrl, which createUvRaysLoader checks.
            mUvRaysUrl = uvRaysUrl;
            return this;
        }

        public Builder gridWeather(@NonNull String serverUrl) {
            // The grid weather loader needs only this URL.
            mGridWeatherUrl = serverUrl;
            return this;
        }

        public Builder gridFrozenRoad(@NonNull String frozenRoadUrl) {
            // The frozen road loader needs only this URL.
            mGridFrozenRoadUrl = frozenRoadUrl;
            return this;
        }

        public Builder typhoon(@NonNull String typhoonUrl) {
            mTyphoonUrl = typhoonUrl;
            return this;
        }

        public Builder rainfallMesh(@NonNull String rainfallMeshUrl) {
            // Separate from rainfall; each of the two rainfall loaders has its own URL.
            mRainfallMeshUrl = rainfallMeshUrl;
            return this;
        }

        public Builder pollen(@NonNull String metaUrl, @NonNull String pollenUrl) {
            // Sets both pollen URLs, although createPollenLoader checks only the data URL.
            mPollenMetaUrl = metaUrl;
            mPollenUrl = pollenUrl;
            return this;
        }

        /**
         * Lowercase name, but it sets the same field that createSnowCoverLoader checks.
         */
        public Builder snowcover(@NonNull String snowCoverUrl) {
            mSnowCoverUrl = snowCoverUrl;
            return this;
        }

        public Builder windblow(@NonNull String windblowUrl) {
            mWindblowUrl = windblowUrl;
            return this;
        }

        public Builder temperature(@NonNull String temperatureUrl) {
            mTemperatureUrl = temperatureUrl;
            return this;
        }

        public Builder landmark(@NonNull String metaUrl, @NonNull String landmarkUrl) {
            // Same as the three-argument form with the single-request flag false.
            return landmark(metaUrl, landmarkUrl, false);
        }

        public Builder landmark(@NonNull String metaUrl, @NonNull String landmarkUrl, boolean isSingleLandmarkRequest) {
            mLandmarkMetaUrl = metaUrl;
            mLandmarkUrl = landmarkUrl;
            // Always overwritten, so a later two-argument call turns a single-request setting back
            // off.
            mIsSingleLandmarkRequest = isSingleLandmarkRequest;
            return this;
        }

        public Builder busRoute(@NonNull String metaUrl, @NonNull String busRouteUrl) {
            // Sets both bus route URLs at once.
            mBusRouteMetaUrl = metaUrl;
            mBusRouteUrl = busRouteUrl;
            return this;
        }

        public Builder lannoNo(@NonNull String lannoNoUrl) {
            // The only setting the LannoNo loader needs.
            mLannoNoUrl = lannoNoUrl;
            return this;
        }

        public Builder openedRoad(@NonNull String metaUrl, @NonNull String openedRoadUrl) {
            // Sets both opened road URLs at once.
            mOpenedRoadMetaUrl = metaUrl;
            mOpenedRoadUrl = openedRoadUrl;
            return this;
        }

        public Builder customizedRoute(@NonNull String touringMetaUrl, @NonNull String touringListUrl, @NonNull String TouringShapeUrl) {
            // One call satisfies both route loaders: the info loader needs the list URL, the shape
            // loader needs all three.
            mTouringMetaUrl = touringMetaUrl;
            mTouringListUrl = touringListUrl;
            mTouringShapeUrl = TouringShapeUrl;
            return this;
        }

        public Builder geoBufMeshFigure(@NonNull Map<String, NTGeoBufMeshFigureSourceInfo> geoBufMeshFigureSourceInfoMap) {
            // Kept by reference; an empty map makes createGeoBufMeshFigureLoader return null.
            mGeoBufMeshFigureSourceInfoMap = geoBufMeshFigureSourceInfoMap;
            return this;
        }

        public Builder quadeTix(@NonNull Map<String, NTQuadeTixServerInfo> quadeTixInfoMap) {
            // Replaces any earlier mesh cluster map, including one made by the deprecated String
            // variants, which also finish through this method.
            mQuadeTixServerInfoMap = quadeTixInfoMap;
            return this;
        }

        public Builder additionTile(@NonNull Map<String, NTAdditionTileServerInfoListener> tileInfoMap) {
            // Kept by reference; an empty map makes createAdditionTileLoaderMap return null.
            mAdditionTileServerInfoMap = tileInfoMap;
            return this;
        }

        /**
         * Wraps the two URLs in a single MultiMeshRequestInfo with fixed settings: TOKYO datum, no
         * extra parameters, NTJ_VFORMAT_MESH, level -2 and attribute 4. It then stores that
         * through quadeTix(Map), discarding any mesh cluster map set before.
         */
        @Deprecated
        public Builder quadeTix(@NonNull String metaUrl, @NonNull String clusterUrl) {
            final NTDatum datum = NTDatum.TOKYO;
            final Map<String, String> params = Collections.emptyMap();
            final MeshFormat requestMeshFormat = MeshFormat.NTJ_VFORMAT_MESH;
            final int level = -2;
            final int attribute = 4;
            NTQuadeTixServerInfo quadeTixServerInfo
                    = new NTQuadeTixServerInfo.MultiMeshRequestInfo(metaUrl, clusterUrl, level, attribute, requestMeshFormat, datum, params);
            // The header listener is the one fixed when the Builder was created, so the server
            // info carries the same listener the built access will hold.
            quadeTixServerInfo.setWebHeaderListener(mWebHeaderListener);
            // A fresh one-entry map is made on each call, so no map passed earlier to
            // quadeTix(Map) is changed.
            Map<String, NTQuadeTixServerInfo> quadeTixInfoMap = new HashMap<>();
            quadeTixInfoMap.put("", quadeTixServerInfo);
            quadeTix(quadeTixInfoMap);
            return this;
        }

        /**
         * Same as the deprecated quadeTix(String, String) except that requests use
         * JIS_LOCAL_MESH.
         */
        @Deprecated
        public Builder quadeTixWithStandardLocalMesh(@NonNull String metaUrl, @NonNull String clusterUrl) {
            final NTDatum datum = NTDatum.TOKYO;
            final Map<String, String> params = Collections.emptyMap();
            final MeshFormat requestMeshFormat = MeshFormat.JIS_LOCAL_MESH;
            final int level = -2;
            final int attribute = 4;
            NTQuadeTixServerInfo quadeTixServerInfo
                    = new NTQuadeTixServerInfo.MultiMeshRequestInfo(metaUrl, clusterUrl, level, attribute, requestMeshFormat, datum, params);
            // As in quadeTix(String, String), the server info is given the Builder's own header
            // listener.
            quadeTixServerInfo.setWebHeaderListener(mWebHeaderListener);
            Map<String, NTQuadeTixServerInfo> quadeTixInfoMap = new HashMap<>();
            quadeTixInfoMap.put("", quadeTixServerInfo);
            quadeTix(quadeTixInfoMap);
            return this;
        }

        public Builder elnoRix(@NonNull String elnoRixUrl) {
            // The only setting the ElnoRix loader needs.
            mElnoRixUrl = elnoRixUrl;
            return this;
        }

        public Builder turnRestriction(@NonNull String metaUrl, @NonNull String turnRestrictionUrl) {
            // Sets both turn restriction URLs at once.
            mTurnRestrictionMetaUrl = metaUrl;
            mTurnRestrictionUrl = turnRestrictionUrl;
            return this;
        }

        /**
         * Checks only the three required values; a missing endpoint is not an error here and
         * simply makes its create method return null later.
         */
        public NTHybridStorageDomesticMapAccess build() {
            // The fields were set from constructor arguments that may still be null at run time
            // despite @NonNull; the exception carries no message.
            if (mContext == null
                    || mWebQueryListener == null
                    || mWebHeaderListener == null) {
                throw new NullPointerException();
            }
            // Each build call makes a separate access with its own pair of request handlers.
            return new NTHybridStorageDomesticMapAccess(this);
        }
    }

    /**
     * Makes a new listener per loader that remembers the request type; several loaders share a
     * type, for example both map loader variants use MAP.
     */
    private NTOnMapRequestResultListener createMapRequestResultListener(final NTOnAccessRequestListener.NTMapRequestType type) {
        return new NTOnMapRequestResultListener() {
            @Override
            public void onRequestSuccess() {
                // The access listener field is read at callback time, so a null listener turns
                // every success report into a no-op.
                if (mAccessRequestListener != null) {
                    mAccessRequestListener.onAccessSuccess(type);
                }
            }

            @Override
            public void onRequestFailure() {
                // Failures are handled the same way: passed on with the stored type when a
                // listener exists, otherwise dropped.
                if (mAccessRequestListener != null) {
                    mAccessRequestListener.onAccessFailure(type);
                }
            }
        };
    }
}
