/*
 * Collects server URLs and source maps for many map data layers in a Builder and turns them into
 * loader objects on demand. Builder.build() rejects a missing context, query listener or header
 * listener. The private constructor then copies every Builder value through the Builder's static
 * getters and creates two RequestHandlers, one on the MAIN channel and one on the SUB channel.
 * Each create method checks its URL fields or source map and returns null when they are missing;
 * otherwise it builds a fresh loader that shares this instance's context, handlers and listeners.
 * Every loader except the local GeoBuf mesh figure ones gets a result listener that forwards
 * success or failure, tagged with an NTMapRequestType, to the optional NTOnAccessRequestListener.
 */
package com.sysazo.components.map3.options.access;

import android.content.Context;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.INTAdditionTileLoader;
import com.sysazo.components.map3.options.access.loader.INTAdministrativeCodeLoader;
import com.sysazo.components.map3.options.access.loader.INTAdministrativePolygonLoader;
import com.sysazo.components.map3.options.access.loader.INTAnnotationAlongLineLoader;
import com.sysazo.components.map3.options.access.loader.INTAnnotationPOILoader;
import com.sysazo.components.map3.options.access.loader.INTBusRouteLoader;
import com.sysazo.components.map3.options.access.loader.INTCherryBlossomLoader;
import com.sysazo.components.map3.options.access.loader.INTBrasaTecLoader;
import com.sysazo.components.map3.options.access.loader.INTCustomizedRouteInfoLoader;
import com.sysazo.components.map3.options.access.loader.INTCustomizedRouteShapeLoader;
import com.sysazo.components.map3.options.access.loader.INTDefinedRegulationLoader;
import com.sysazo.components.map3.options.access.loader.INTElevationLoader;
import com.sysazo.components.map3.options.access.loader.INTGeoBufMeshFigureLoader;
import com.sysazo.components.map3.options.access.loader.INTGridFrozenRoadLoader;
import com.sysazo.components.map3.options.access.loader.INTGridWeatherLoader;
import com.sysazo.components.map3.options.access.loader.INTHolidayLoader;
import com.sysazo.components.map3.options.access.loader.INTIlluminationLoader;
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
import com.sysazo.components.map3.options.access.loader.INTFenvoViaLoader;
import com.sysazo.components.map3.options.access.loader.INTPollenLoader;
import com.sysazo.components.map3.options.access.loader.INTPostalCodeShapeAreaPolygonLoader;
import com.sysazo.components.map3.options.access.loader.INTPostalCodeShapeCodeLoader;
import com.sysazo.components.map3.options.access.loader.INTRainfallLoader;
import com.sysazo.components.map3.options.access.loader.INTRainfallMeshLoader;
import com.sysazo.components.map3.options.access.loader.INTRoadImpassableLoader;
import com.sysazo.components.map3.options.access.loader.INTSoldaVoLoader;
import com.sysazo.components.map3.options.access.loader.INTRoadWidthLoader;
import com.sysazo.components.map3.options.access.loader.INTRoadsideTreeLoader;
import com.sysazo.components.map3.options.access.loader.INTSnowCoverLoader;
import com.sysazo.components.map3.options.access.loader.INTSnowDepthLoader;
import com.sysazo.components.map3.options.access.loader.INTStationPointLoader;
import com.sysazo.components.map3.options.access.loader.INTTemperatureLoader;
import com.sysazo.components.map3.options.access.loader.INTThunderLoader;
import com.sysazo.components.map3.options.access.loader.INTTrafficCongestionLoader;
import com.sysazo.components.map3.options.access.loader.INTTrafficFineLoader;
import com.sysazo.components.map3.options.access.loader.INTTrafficRegulationLoader;
import com.sysazo.components.map3.options.access.loader.INTTrainRouteLoader;
import com.sysazo.components.map3.options.access.loader.INTTurnRestrictionLoader;
import com.sysazo.components.map3.options.access.loader.INTTyphoonLoader;
import com.sysazo.components.map3.options.access.loader.INTUvRaysLoader;
import com.sysazo.components.map3.options.access.loader.INTWindblowLoader;
import com.sysazo.components.map3.options.access.loader.offline.geobufmeshfigure.NTGeoBufMeshFigureSourceInfo;
import com.sysazo.components.map3.options.access.loader.offline.geobufmeshfigure.NTLocalGeoBufMeshFigureLoader;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.NTOnMapRequestResultListener;
import com.sysazo.components.map3.options.access.loader.online.additiontile.NTAdditionTileServerInfoListener;
import com.sysazo.components.map3.options.access.loader.online.additiontile.NTOnlineAdditionTileLoader;
import com.sysazo.components.map3.options.access.loader.online.administrativecode.NTOnlineAdministrativeCodeLoader;
import com.sysazo.components.map3.options.access.loader.online.administrativepolygon.NTOnlineAdministrativePolygonLoader;
import com.sysazo.components.map3.options.access.loader.online.annotation.world.NTOnlineMapAnnotationLoader;
import com.sysazo.components.map3.options.access.loader.online.annotationalongline.NTOnlineAnnotationAlongLineLoader;
import com.sysazo.components.map3.options.access.loader.online.annotationpoi.domestic.NTDomesticOnlineAnnotationPOILoader;
import com.sysazo.components.map3.options.access.loader.online.busroute.NTOnlineBusRouteLoader;
import com.sysazo.components.map3.options.access.loader.online.capture.world.NTMapOnlineCaptureLoader;
import com.sysazo.components.map3.options.access.loader.online.cherryblossom.NTOnlineCherryBlossomLoader;
import com.sysazo.components.map3.options.access.loader.online.brasatec.NTOnlineBrasaTecLoader;
import com.sysazo.components.map3.options.access.loader.online.customizedrouteinfo.NTOnlineCustomizedRouteInfoLoader;
import com.sysazo.components.map3.options.access.loader.online.customizedrouteshape.NTOnlineCustomizedRouteShapeLoader;
import com.sysazo.components.map3.options.access.loader.online.definedregulation.NTOnlineDefinedRegulationLoader;
import com.sysazo.components.map3.options.access.loader.online.elevation.NTOnlineElevationLoader;
import com.sysazo.components.map3.options.access.loader.online.gridfrozenroad.NTOnlineGridFrozenRoadLoader;
import com.sysazo.components.map3.options.access.loader.online.gridweather.NTOnlineGridWeatherLoader;
import com.sysazo.components.map3.options.access.loader.online.holiday.NTOnlineHolidayLoader;
import com.sysazo.components.map3.options.access.loader.online.illumination.NTOnlineIlluminationLoader;
import com.sysazo.components.map3.options.access.loader.online.indoor.NTMapOnlineIndoorLoader;
import com.sysazo.components.map3.options.access.loader.online.landmark.NTOnlineLandmarkLoader;
import com.sysazo.components.map3.options.access.loader.online.landmark.NTOnlineSingleLandmarkLoader;
import com.sysazo.components.map3.options.access.loader.online.map.world.NTOnlineMapLoader;
import com.sysazo.components.map3.options.access.loader.online.elnorix.NTOnlineElnoRixLoader;
import com.sysazo.components.map3.options.access.loader.online.quadetix.NTQuadeTixServerInfo;
import com.sysazo.components.map3.options.access.loader.online.quadetix.NTOnlineQuadeTixLoader;
import com.sysazo.components.map3.options.access.loader.online.quadetix.NTOnlineSingleQuadeTixLoader;
import com.sysazo.components.map3.options.access.loader.online.openedroad.NTOnlineOpenedRoadLoader;
import com.sysazo.components.map3.options.access.loader.online.palette.world.NTOnlinePaletteLoader;
import com.sysazo.components.map3.options.access.loader.online.fenvovia.NTOnlineFenvoViaLoader;
import com.sysazo.components.map3.options.access.loader.online.pollen.NTOnlinePollenLoader;
import com.sysazo.components.map3.options.access.loader.online.postalcodeshapeareapolygon.NTOnlinePostalCodeShapeAreaPolygonLoader;
import com.sysazo.components.map3.options.access.loader.online.postalcodeshapecode.NTOnlinePostalCodeShapeCodeLoader;
import com.sysazo.components.map3.options.access.loader.online.lannono.NTOnlineLannoNoLoader;
import com.sysazo.components.map3.options.access.loader.online.rainfall.NTOnlineRainfallLoader;
import com.sysazo.components.map3.options.access.loader.online.rainfallmesh.NTOnlineRainfallMeshLoader;
import com.sysazo.components.map3.options.access.loader.online.roadimpassable.NTOnlineRoadImpassableLoader;
import com.sysazo.components.map3.options.access.loader.online.soldavo.NTOnlineSoldaVoLoader;
import com.sysazo.components.map3.options.access.loader.online.roadsidetree.NTOnlineRoadsideTreeLoader;
import com.sysazo.components.map3.options.access.loader.online.roadwidth.NTOnlineRoadWidthLoader;
import com.sysazo.components.map3.options.access.loader.online.satellite.NTMapSatelliteLoader;
import com.sysazo.components.map3.options.access.loader.online.snowcover.NTOnlineSnowCoverLoader;
import com.sysazo.components.map3.options.access.loader.online.snowdepth.NTOnlineSnowDepthLoader;
import com.sysazo.components.map3.options.access.loader.online.stationpoint.NTOnlineStationPointLoader;
import com.sysazo.components.map3.options.access.loader.online.temperature.NTOnlineTemperatureLoader;
import com.sysazo.components.map3.options.access.loader.online.thunder.NTOnlineThunderLoader;
import com.sysazo.components.map3.options.access.loader.online.trafficcongestion.NTOnlineTrafficCongestionLoader;
import com.sysazo.components.map3.options.access.loader.online.trafficfine.NTOnlineTrafficFineLoader;
import com.sysazo.components.map3.options.access.loader.online.trafficregulation.NTOnlineTrafficRegulationLoader;
import com.sysazo.components.map3.options.access.loader.online.trainroute.NTOnlineTrainRouteLoader;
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

import map.traffic.MapFileUtils;
import map.traffic.MeshFormat;

import request.RequestChannel;
import request.RequestHandler;

/**
 * Every create method builds a new loader on each call instead of caching one, so two calls give
 * two independent loaders that still share the handlers and listeners held in the fields below.
 * mContext is not declared in this class; it is read here as the context for every loader and for
 * both request handlers.
 */
public class NTOnlineMapAccess extends NTMapAccess {
    /**
     * 地図データをディスクに保存しておくための最大キャッシュサイズ.
     * (100MB)
     */
    public final static int DEFAULT_CACHE_SIZE = 100 * 1024 * 1024;

    /**
     * ローカルにデータを保存しておくためのキャッシュディレクトリ.
     */
    public final static String DEFAULT_CACHE_DIRECTORY = "loader";

    /**
     * The cache directory is handed only to the indoor, capture and map loaders; no other loader
     * built here receives a cache path.
     */
    private final String mCacheDirectory;
    /**
     * The cache size is passed only to the capture and map loaders. The Builder starts it at
     * DEFAULT_CACHE_SIZE, which works out to 100 * 1024 * 1024 = 104,857,600, well inside the int
     * range.
     */
    private final int mCacheSize;
    /**
     * The query listener goes only to the loaders whose constructors take it, such as annotation,
     * landmark, indoor, map, palette and the traffic loaders. The along-line, bus route and
     * several single-URL weather loaders are built without it.
     */
    private final WebQueryListener mWebQueryListener;
    /**
     * The header listener is passed to every loader built from plain URL fields. The addition-tile
     * and QuadeTix loaders receive only their server info objects, so any headers they use must
     * come through those objects.
     */
    private final WebHeaderListener mWebHeaderListener;

    /**
     * Both map URLs gate createMapLoader, and together with the two palette URLs they also gate
     * createMapCaptureLoader.
     */
    private final String mMapMetaUrl;
    private final String mMapMapUrl;

    /**
     * The palette pair is used by createPaletteLoader and is also required by
     * createMapCaptureLoader, so a null in either palette URL disables both loaders.
     */
    private final String mPaletteMetaUrl;
    private final String mPaletteUrl;

    private final String mAnnotationMetaUrl;
    private final String mAnnotationUrl;

    private final String mAnnotationAlongLineMetaUrl;
    private final String mAnnotationAlongLineUrl;

    private final String mAnnotationPOIMetaUrl;
    private final String mAnnotationPOIUrl;

    private final String mStationPointMetaUrl;
    private final String mStationPointMainUrl;

    private final String mIndoorMetaUrl;
    private final String mIndoorMapUrl;

    private final String mHolidayUrl;

    /**
     * The Builder sets these two together through trafficInfo, but each one gates its own loader,
     * so passing null for one argument leaves only the other loader enabled.
     */
    private final String mTrafficCongestionUrl;
    private final String mTrafficRegulationUrl;

    /**
     * Both traffic-fine URLs must be non-null for createTrafficFineLoader to return a loader.
     */
    private final String mTrafficFineMetaUrl;
    private final String mTrafficFineMainUrl;

    private final String mDefinedRegulationMetaUrl;
    private final String mDefinedRegulationUrl;

    private final String mSoldaVoMetaUrl;
    private final String mSoldaVoUrl;

    private final String mFenvoViaMetaUrl;
    private final String mFenvoViaUrl;

    private final String mRoadWidthMetaUrl;
    private final String mRoadWidthUrl;

    private final String mRoadImpassableUrl;

    /**
     * One meta URL serves both the administrative code loader and the administrative polygon
     * loader. The Builder's administrativeCode and administrativePolygon setters both write it, so
     * whichever is called last decides the meta URL for both loaders.
     */
    private final String mAdministrativeMetaUrl;
    private final String mAdministrativeCodeUrl;
    private final String mAdministrativePolygonUrl;

    /**
     * The area-polygon meta URL is likewise shared by the postal-code shape code loader and the
     * area polygon loader, and the Builder's areaPolygonCode and areaPolygon setters both
     * overwrite it.
     */
    private final String mAreaPolygonMetaUrl;
    private final String mAreaPolygonCodeUrl;
    private final String mAreaPolygonUrl;

    private final String mSatelliteUrl;
    private final String mElevationUrl;

    private final String mBrasaTecUrl;

    private final String mUvRaysUrl;

    private final String mRainfallUrl;
    private final String mRainfallMeshUrl;

    private final String mGridWeatherUrl;
    private final String mGridFrozenRoadUrl;

    /**
     * Only mPollenUrl gates createPollenLoader; mPollenMetaUrl is forwarded to the loader as it
     * stands, which is null when pollen was given a null meta URL.
     */
    private final String mPollenMetaUrl;
    private final String mPollenUrl;

    private final String mTyphoonUrl;

    private final String mTemperatureUrl;

    private final String mSnowCoverUrl;

    private final String mSnowDepthMetaUrl;
    private final String mSnowDepthUrl;

    private final String mThunderMetaUrl;
    private final String mThunderUrl;

    private final String mWindblowUrl;

    private final String mLandmarkMetaUrl;
    private final String mLandmarkUrl;
    /**
     * Chooses between the single and the multi landmark loader classes in createLandmarkLoader; it
     * is false unless the three-argument landmark setter was called with isSingle true.
     */
    private final boolean mIsSingleLandmarkRequest;

    private final String mBusRouteMetaUrl;
    private final String mBusRouteUrl;

    private final String mTrainRouteMetaUrl;
    private final String mTrainRouteUrl;

    private final String mLannoNoUrl;

    private final String mOpenedRoadMetaUrl;
    private final String mOpenedRoadUrl;

    /**
     * The touring fields back both customized route loaders: the list URL alone enables the info
     * loader, while the shape loader needs the meta, list and shape URLs together.
     */
    private final String mTouringMetaUrl;
    private final String mTouringListUrl;
    private final String mTouringShapeUrl;

    /**
     * Holds the same Map object the Builder received, not a copy, so entries the caller adds or
     * removes after build() are seen by the next createGeoBufMeshFigureLoader call.
     */
    private final Map<String, NTGeoBufMeshFigureSourceInfo> mGeoBufMeshFigureSourceInfoMap;

    /**
     * Also the caller's own Map object, shared through the Builder, so later changes to it change
     * what createQuadeTixLoader builds.
     */
    private final Map<String, NTQuadeTixServerInfo> mQuadeTixServerInfoMap;

    private final String mElnoRixUrl;

    private final String mTurnRestrictionMetaUrl;
    private final String mTurnRestrictionUrl;

    private final String mRoadsideTreeUrl;

    private final String mIlluminationUrl;

    private final String mCherryBlossomUrl;

    /**
     * The caller's map object again, read afresh by each createAdditionTileLoaderMap call.
     */
    private final Map<String, NTAdditionTileServerInfoListener> mAdditionTileServerInfoMap;

    /**
     * May be null. Each result listener made by createMapRequestResultListener checks for that, so
     * a missing listener only silences the callbacks instead of failing.
     */
    private final NTOnAccessRequestListener mAccessResultListener;
    /**
     * The MAIN-channel handler is used by only two loaders, the map loader and the palette loader.
     */
    private final RequestHandler mMainRequestHandler;
    /**
     * The SUB-channel handler is shared by every other online loader built here, including the
     * capture loader and every entry of the addition-tile and QuadeTix maps.
     */
    private final RequestHandler mSubRequestHandler;

    /**
     * ビルダーから生成します. 第2引数は使用しません.
     */
    public NTOnlineMapAccess(Builder builder, int dummy) {
        // Delegates straight to the private constructor; Builder.build() reaches it with 0 as the
        // second argument.
        this(builder);
    }

    private NTOnlineMapAccess(Builder builder) {
        // The request handlers created at the end of this constructor read mContext, which this
        // class does not declare, so the superclass has to be constructed first.
        super(Builder.getContext(builder));
        // Each value is copied once from the Builder here, so changing a String or boolean on the
        // Builder after build() does not affect this instance, while the three map fields keep
        // pointing at the Builder's map objects.
        mWebQueryListener = Builder.getWebQueryListener(builder);
        mWebHeaderListener = Builder.getWebHeaderListener(builder);
        mCacheDirectory = Builder.getCacheDirectory(builder);
        mCacheSize = Builder.getCacheSize(builder);
        mMapMetaUrl = Builder.getMetaUrl(builder);
        mMapMapUrl = Builder.getMapMapUrl(builder);
        mPaletteMetaUrl = Builder.getPaletteMetaUrl(builder);
        mPaletteUrl = Builder.getPaletteUrl(builder);
        mAnnotationMetaUrl = Builder.getAnnotationMetaUrl(builder);
        mAnnotationUrl = Builder.getAnnotationUrl(builder);
        mAnnotationAlongLineMetaUrl = Builder.getAnnotationAlongLineMetaUrl(builder);
        mAnnotationAlongLineUrl = Builder.getAnnotationAlongLineUrl(builder);
        mAnnotationPOIMetaUrl = Builder.getAnnotationPOIMetaUrl(builder);
        mAnnotationPOIUrl = Builder.getAnnotationPOIUrl(builder);
        mStationPointMetaUrl = Builder.getStationPointMetaUrl(builder);
        mStationPointMainUrl = Builder.getStationPointMainUrl(builder);
        mIndoorMetaUrl = Builder.getIndoorMetaUrl(builder);
        mIndoorMapUrl = Builder.getIndoorMapUrl(builder);
        mHolidayUrl = Builder.getHolidayUrl(builder);
        mTrafficCongestionUrl = Builder.getTrafficCongestionUrl(builder);
        mTrafficRegulationUrl = Builder.getTrafficRegulationUrl(builder);
        mTrafficFineMetaUrl = Builder.getTrafficFineMetaUrl(builder);
        mTrafficFineMainUrl = Builder.getTrafficFineMainUrl(builder);
        mDefinedRegulationMetaUrl = Builder.getDefinedRegulationMetaUrl(builder);
        mDefinedRegulationUrl = Builder.getDefinedRegulationUrl(builder);
        mSoldaVoMetaUrl = Builder.getSoldaVoMetaUrl(builder);
        mSoldaVoUrl = Builder.getSoldaVoUrl(builder);
        mFenvoViaMetaUrl = Builder.getFenvoViaMetaUrl(builder);
        mFenvoViaUrl = Builder.getFenvoViaUrl(builder);
        mRoadWidthMetaUrl = Builder.getRoadWidthMetaUrl(builder);
        mRoadWidthUrl = Builder.getRoadWidthUrl(builder);
        mRoadImpassableUrl = Builder.getRoadImpassableUrl(builder);
        mAdministrativeMetaUrl = Builder.getAdministrativeMetaUrl(builder);
        mAdministrativeCodeUrl = Builder.getAdministrativeCodeUrl(builder);
        mAdministrativePolygonUrl = Builder.getAdministrativePolygonUrl(builder);
        mAreaPolygonMetaUrl = Builder.getAreaPolygonMetaUrl(builder);
        mAreaPolygonCodeUrl = Builder.getAreaPolygonCodeUrl(builder);
        mAreaPolygonUrl = Builder.getAreaPolygonUrl(builder);
        mSatelliteUrl = Builder.getSatelliteUrl(builder);
        mElevationUrl = Builder.getElevationUrl(builder);
        mBrasaTecUrl = Builder.getBrasaTecUrl(builder);
        mUvRaysUrl = Builder.getUvRaysUrl(builder);
        mRainfallUrl = Builder.getRainfallUrl(builder);
        mRainfallMeshUrl = Builder.getRainfallMeshUrl(builder);
        mGridWeatherUrl = Builder.getGridWeatherUrl(builder);
        mGridFrozenRoadUrl = Builder.getGridFrozenRoadUrl(builder);
        mPollenMetaUrl = Builder.getPollenMetaUrl(builder);
        mPollenUrl = Builder.getPollenUrl(builder);
        mTyphoonUrl = Builder.getTyphoonUrl(builder);
        mTemperatureUrl = Builder.getTemperatureUrl(builder);
        mSnowCoverUrl = Builder.getSnowCoverUrl(builder);
        mSnowDepthMetaUrl = Builder.getSnowDepthMetaUrl(builder);
        mSnowDepthUrl = Builder.getSnowDepthUrl(builder);
        mThunderMetaUrl = Builder.getThunderMetaUrl(builder);
        mThunderUrl = Builder.getThunderUrl(builder);
        mWindblowUrl = Builder.getWindblowUrl(builder);
        mLandmarkMetaUrl = Builder.getLandmarkMetaUrl(builder);
        mLandmarkUrl = Builder.getLandmarkUrl(builder);
        mIsSingleLandmarkRequest = Builder.getIsSingleLandmarkRequest(builder);
        mBusRouteMetaUrl = Builder.getBusRouteMetaUrl(builder);
        mBusRouteUrl = Builder.getBusRouteUrl(builder);
        mTrainRouteMetaUrl = Builder.getTrainRouteMetaUrl(builder);
        mTrainRouteUrl = Builder.getTrainRouteUrl(builder);
        mLannoNoUrl = Builder.getLannoNoUrl(builder);
        mOpenedRoadMetaUrl = Builder.getOpenedRoadMetaUrl(builder);
        mOpenedRoadUrl = Builder.getOpenedRoadUrl(builder);
        mTouringMetaUrl = Builder.getTouringMetaUrl(builder);
        mTouringListUrl = Builder.getTouringListUrl(builder);
        mTouringShapeUrl = Builder.getTouringShapeUrl(builder);
        // The Builder getters for the three maps return the raw Map type, so these assignments to
        // parameterized fields are unchecked; values of the wrong type would surface only when a
        // create method reads the entries.
        mGeoBufMeshFigureSourceInfoMap = Builder.getGeoBufMeshFigureSourceInfoMap(builder);
        mQuadeTixServerInfoMap = Builder.getQuadeTixServerInfoMap(builder);
        mElnoRixUrl = Builder.getElnoRixUrl(builder);
        mTurnRestrictionMetaUrl = Builder.getTurnRestrictionMetaUrl(builder);
        mTurnRestrictionUrl = Builder.getTurnRestrictionUrl(builder);
        mRoadsideTreeUrl = Builder.getRoadsideTreeUrl(builder);
        mIlluminationUrl = Builder.getIlluminationUrl(builder);
        mCherryBlossomUrl = Builder.getCherryBlossomUrl(builder);
        mAdditionTileServerInfoMap = Builder.getAdditionTileServerInfoMap(builder);
        // Stored as given, null included.
        mAccessResultListener = Builder.getAccessRequestListener(builder);
        // Each access instance gets its own pair of handlers, one per channel; every loader this
        // instance creates shares them, and building a second access from the same Builder creates
        // a separate pair.
        mMainRequestHandler = new RequestHandler(mContext, RequestChannel.MAIN);
        mSubRequestHandler = new RequestHandler(mContext, RequestChannel.SUB);
    }

    /**
     * A static accessor for the configured result listener; it returns null when the Builder never
     * received one.
     */
    public static NTOnAccessRequestListener getAccessResultListener(NTOnlineMapAccess access) {
        return access.mAccessResultListener;
    }

    /**
     * Creates a Builder through its private three-argument constructor, which code in the outer
     * class may call; the public four-argument constructor reaches the same state. Nothing is
     * checked here, because build() performs the null checks.
     */
    public static Builder builder(Context context, WebQueryListener webQueryListener, WebHeaderListener webHeaderListener) {
        return new Builder(context, webQueryListener, webHeaderListener);
    }

    /**
     * Builds a fresh listener for each loader. The type argument is captured so that the forwarded
     * callback tells the receiver which kind of request finished; mAccessResultListener is final,
     * so the listener reached at callback time is the one set at construction.
     */
    private NTOnMapRequestResultListener createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType type) {
        return new NTOnMapRequestResultListener() {
            @Override
            public void onRequestFailure() {
                // The null check runs on each callback, so an access built without a listener
                // gives its loaders callbacks that do nothing instead of throwing.
                if (mAccessResultListener != null) {
                    mAccessResultListener.onAccessFailure(type);
                }
            }

            @Override
            public void onRequestSuccess() {
                if (mAccessResultListener != null) {
                    mAccessResultListener.onAccessSuccess(type);
                }
            }
        };
    }

    /**
     * Returns null when no addition-tile map was configured or the map is empty; otherwise it
     * returns one NTOnlineAdditionTileLoader per entry, stored under that entry's key, and every
     * loader reports ADDITION_TILE.
     */
    @Override
    public Map<String, INTAdditionTileLoader> createAdditionTileLoaderMap() {
        if (mAdditionTileServerInfoMap == null || mAdditionTileServerInfoMap.isEmpty()) {
            return null;
        }

        Map loaderMap = new HashMap<>();
        for (Map.Entry<String, NTAdditionTileServerInfoListener> entry : mAdditionTileServerInfoMap.entrySet()) {
            // The server info object is the only per-entry input, so URLs and headers for this
            // loader come from it rather than from this access's fields; the shared SUB handler is
            // reused for every entry.
            NTAbstractOnlineLoader loader = new NTOnlineAdditionTileLoader(mContext, entry.getValue(), mSubRequestHandler);
            loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ADDITION_TILE));
            loaderMap.put(entry.getKey(), loader);
        }
        // No entry is filtered out, so the result has exactly as many entries as the configured
        // map; for example, a map with two keys gives two loaders under those same two keys.
        return loaderMap;
    }

    /**
     * Needs both the shared administrative meta URL and the code URL. The loader gets the SUB
     * handler plus the header and query listeners and reports ADMINISTRATIVE_CODE.
     */
    @Override
    public INTAdministrativeCodeLoader createAdministrativeCodeLoader() {
        if (mAdministrativeMetaUrl == null || mAdministrativeCodeUrl == null) {
            return null;
        }

        NTOnlineAdministrativeCodeLoader loader = new NTOnlineAdministrativeCodeLoader(mContext
                , mAdministrativeMetaUrl
                , mAdministrativeCodeUrl
                , mSubRequestHandler
                , mWebHeaderListener
                , mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ADMINISTRATIVE_CODE));
        return loader;
    }

    /**
     * Uses the same gate as the code loader but checks the polygon URL, so the code and polygon
     * loaders can be enabled independently while sharing one meta URL.
     */
    @Override
    public INTAdministrativePolygonLoader createAdministrativePolygonLoader() {
        if (mAdministrativeMetaUrl == null || mAdministrativePolygonUrl == null) {
            return null;
        }

        NTOnlineAdministrativePolygonLoader loader = new NTOnlineAdministrativePolygonLoader(mContext
                , mAdministrativeMetaUrl
                , mAdministrativePolygonUrl
                , mSubRequestHandler
                , mWebHeaderListener
                , mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ADMINISTRATIVE_POLYGON));
        return loader;
    }

    /**
     * Needs both along-line URLs; unlike the plain annotation loader, this one is given no query
     * listener.
     */
    @Override
    public INTAnnotationAlongLineLoader createAnnotationAlongLineLoader() {
        if (mAnnotationAlongLineMetaUrl == null || mAnnotationAlongLineUrl == null) {
            return null;
        }

        NTOnlineAnnotationAlongLineLoader loader = new NTOnlineAnnotationAlongLineLoader(mContext
                , mAnnotationAlongLineMetaUrl
                , mAnnotationAlongLineUrl
                , mSubRequestHandler
                , mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ANNOTATION_ALONG_LINE));
        return loader;
    }

    /**
     * The datum argument is forwarded untouched to the loader; this method neither checks it for
     * null nor replaces it with getDefaultDatum.
     */
    @Override
    public INTAnnotationPOILoader createAnnotationPOILoader(NTDatum datum) {
        if (mAnnotationPOIMetaUrl == null || mAnnotationPOIUrl == null) {
            return null;
        }

        NTDomesticOnlineAnnotationPOILoader loader = new NTDomesticOnlineAnnotationPOILoader(mContext
                , mAnnotationPOIMetaUrl
                , mAnnotationPOIUrl
                , mSubRequestHandler
                , mWebHeaderListener
                , datum);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ANNOTATION_POI));
        return loader;
    }

    @Override
    public INTBusRouteLoader createBusRouteLoader() {
        if (mBusRouteMetaUrl == null || mBusRouteUrl == null) {
            return null;
        }

        NTOnlineBusRouteLoader loader = new NTOnlineBusRouteLoader(mContext
                , mBusRouteMetaUrl
                , mBusRouteUrl
                , mSubRequestHandler
                , mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.BUS_ROUTE));
        return loader;
    }

    /**
     * A single URL gates this loader, and the caller's datum is passed through as given.
     */
    @Override
    public INTCherryBlossomLoader createCherryBlossomLoader(NTDatum datum) {
        if (mCherryBlossomUrl == null) {
            return null;
        }

        NTOnlineCherryBlossomLoader loader = new NTOnlineCherryBlossomLoader(mContext
                , mCherryBlossomUrl
                , mSubRequestHandler
                , mWebHeaderListener
                , datum);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.CHERRY_BLOSSOM));
        return loader;
    }

    /**
     * A single URL gates this loader, which also receives the query listener.
     */
    @Override
    public INTBrasaTecLoader createBrasaTecLoader() {
        if (mBrasaTecUrl == null) {
            return null;
        }

        NTOnlineBrasaTecLoader loader = new NTOnlineBrasaTecLoader(mContext
                , mBrasaTecUrl
                , mSubRequestHandler
                , mWebHeaderListener
                , mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.BRASATEC));
        return loader;
    }

    /**
     * The info loader needs only the list URL from customizedRoute, so it can be created even
     * while the meta and shape URLs are null.
     */
    @Override
    public INTCustomizedRouteInfoLoader createCustomizedRouteInfoLoader() {
        if (mTouringListUrl == null) {
            return null;
        }

        NTOnlineCustomizedRouteInfoLoader loader = new NTOnlineCustomizedRouteInfoLoader(mContext
                , mTouringListUrl
                , mSubRequestHandler
                , mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.CUSTOMIZED_ROUTE_INFO));
        return loader;
    }

    /**
     * All three customizedRoute URLs must be non-null before this loader is created.
     */
    @Override
    public INTCustomizedRouteShapeLoader createCustomizedRouteShapeLoader() {
        if (mTouringMetaUrl == null || mTouringListUrl == null || mTouringShapeUrl == null) {
            return null;
        }

        NTOnlineCustomizedRouteShapeLoader loader = new NTOnlineCustomizedRouteShapeLoader(mContext
                , mTouringMetaUrl
                , mTouringShapeUrl
                , mSubRequestHandler
                , mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.CUSTOMIZED_ROUTE_SHAPE));
        return loader;
    }

    /**
     * Both defined-regulation URLs are required, and the loader receives the query listener as
     * well as the header listener.
     */
    @Override
    public INTDefinedRegulationLoader createDefinedRegulationLoader() {
        if (mDefinedRegulationMetaUrl == null || mDefinedRegulationUrl == null) {
            return null;
        }

        NTOnlineDefinedRegulationLoader loader = new NTOnlineDefinedRegulationLoader(mContext
                , mDefinedRegulationMetaUrl
                , mDefinedRegulationUrl
                , mSubRequestHandler
                , mWebHeaderListener
                , mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.DEFINED_REGULATION));
        return loader;
    }

    /**
     * A single URL gates the elevation loader; it gets the SUB handler and the header listener
     * only.
     */
    @Override
    public INTElevationLoader createElevationLoader() {
        if (mElevationUrl == null) {
            return null;
        }

        NTOnlineElevationLoader loader = new NTOnlineElevationLoader(mContext
                , mElevationUrl
                , mSubRequestHandler
                , mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ELEVATION));
        return loader;
    }

    /**
     * Builds NTLocalGeoBufMeshFigureLoader objects from the source info and the given datum, with
     * no request handler and no result listener, so this layer never reports to the
     * NTOnAccessRequestListener.
     */
    @Override
    public Map<String, INTGeoBufMeshFigureLoader> createGeoBufMeshFigureLoader(NTDatum datum) {
        if (mGeoBufMeshFigureSourceInfoMap == null || mGeoBufMeshFigureSourceInfoMap.isEmpty()) {
            return null;
        }

        Map<String, INTGeoBufMeshFigureLoader> loaderMap = new HashMap<>();
        // One loader per map entry, stored under the same key; a null or empty configuration has
        // already returned null above.
        for (Map.Entry<String, NTGeoBufMeshFigureSourceInfo> entry : mGeoBufMeshFigureSourceInfoMap.entrySet()) {
            NTGeoBufMeshFigureSourceInfo sourceInfo = entry.getValue();
            NTLocalGeoBufMeshFigureLoader loader
                    = new NTLocalGeoBufMeshFigureLoader(mContext, datum, sourceInfo);
            loaderMap.put(entry.getKey(), loader);
        }
        return loaderMap.isEmpty() ? null : loaderMap;
    }

    /**
     * A single URL gates the grid frozen road loader; no query listener is passed.
     */
    @Override
    public INTGridFrozenRoadLoader createGridFrozenRoadLoader() {
        if (mGridFrozenRoadUrl == null) {
            return null;
        }

        NTOnlineGridFrozenRoadLoader loader = new NTOnlineGridFrozenRoadLoader(mContext
                , mGridFrozenRoadUrl
                , mSubRequestHandler
                , mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.GRID_FROZEN_ROAD));
        return loader;
    }

    /**
     * A single URL gates the grid weather loader; no query listener is passed.
     */
    @Override
    public INTGridWeatherLoader createGridWeatherLoader() {
        if (mGridWeatherUrl == null) {
            return null;
        }

        NTOnlineGridWeatherLoader loader = new NTOnlineGridWeatherLoader(mContext
                , mGridWeatherUrl
                , mSubRequestHandler
                , mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.GRID_WEATHER));
        return loader;
    }

    /**
     * The holiday loader depends only on mHolidayUrl and reports HOLIDAY.
     */
    @Override
    public INTHolidayLoader createHolidayLoader() {
        if (mHolidayUrl == null) {
            return null;
        }

        NTOnlineHolidayLoader loader = new NTOnlineHolidayLoader(mContext
                , mHolidayUrl
                , mSubRequestHandler
                , mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.HOLIDAY));
        return loader;
    }

    /**
     * A single URL gates the illumination loader, and the datum is forwarded as given.
     */
    @Override
    public INTIlluminationLoader createIlluminationLoader(NTDatum datum) {
        if (mIlluminationUrl == null) {
            return null;
        }

        NTOnlineIlluminationLoader loader = new NTOnlineIlluminationLoader(mContext
                , mIlluminationUrl
                , mSubRequestHandler
                , mWebHeaderListener
                , datum);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ILLUMINATION));
        return loader;
    }

    /**
     * Apart from the map and capture loaders, this is the only loader that receives the cache
     * directory, and it is given no cache size.
     */
    @Override
    public INTMapIndoorLoader createIndoorLoader() {
        if (mIndoorMetaUrl == null || mIndoorMapUrl == null) {
            return null;
        }

        NTMapOnlineIndoorLoader loader = new NTMapOnlineIndoorLoader(mContext
                , mIndoorMetaUrl
                , mIndoorMapUrl
                , mCacheDirectory
                , mSubRequestHandler
                , mWebHeaderListener
                , mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.INDOOR));
        return loader;
    }

    /**
     * Both landmark URLs are required; mIsSingleLandmarkRequest then picks
     * NTOnlineSingleLandmarkLoader or NTOnlineLandmarkLoader, which take the same arguments and
     * both report LANDMARK.
     */
    @Override
    public INTLandmarkLoader createLandmarkLoader() {
        if (mLandmarkMetaUrl == null || mLandmarkUrl == null) {
            return null;
        }

        // For example, landmark(meta, data, true) on the Builder makes this branch run, while
        // landmark(meta, data) stores false and takes the else branch.
        if (mIsSingleLandmarkRequest) {
            NTOnlineSingleLandmarkLoader loader = new NTOnlineSingleLandmarkLoader(mContext
                    , mLandmarkMetaUrl
                    , mLandmarkUrl
                    , mSubRequestHandler
                    , mWebHeaderListener
                    , mWebQueryListener);
            loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.LANDMARK));
            return loader;
        } else {
            NTOnlineLandmarkLoader loader = new NTOnlineLandmarkLoader(mContext
                    , mLandmarkMetaUrl
                    , mLandmarkUrl
                    , mSubRequestHandler
                    , mWebHeaderListener
                    , mWebQueryListener);
            loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.LANDMARK));
            return loader;
        }
    }

    /**
     * Both annotation URLs are required; the loader receives both listeners and the SUB handler.
     */
    @Override
    public INTMapAnnotationLoader createMapAnnotationLoader() {
        if (mAnnotationMetaUrl == null || mAnnotationUrl == null) {
            return null;
        }

        NTOnlineMapAnnotationLoader loader = new NTOnlineMapAnnotationLoader(mContext
                , mAnnotationMetaUrl
                , mAnnotationUrl
                , mSubRequestHandler
                , mWebHeaderListener
                , mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ANNOTATION));
        return loader;
    }

    /**
     * Needs all four map and palette URLs. The capture loader receives both cache settings like
     * the map loader but runs on the SUB handler, so its requests do not go through the MAIN
     * handler used by the map and palette loaders.
     */
    @Override
    public INTMapCaptureLoader createMapCaptureLoader() {
        if (mMapMetaUrl == null || mMapMapUrl == null || mPaletteMetaUrl == null || mPaletteUrl == null) {
            return null;
        }

        NTMapOnlineCaptureLoader loader = new NTMapOnlineCaptureLoader(mContext
                , mMapMetaUrl
                , mMapMapUrl
                , mPaletteMetaUrl
                , mPaletteUrl
                , mCacheDirectory
                , mCacheSize
                , mWebHeaderListener
                , mWebQueryListener
                , mSubRequestHandler);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.MAP_CAPTURE));
        return loader;
    }

    /**
     * The map loader is one of only two loaders on the MAIN handler, the other being the palette
     * loader, and it receives both the cache directory and the cache size.
     */
    @Override
    public INTMapLoader createMapLoader() {
        if (mMapMetaUrl == null || mMapMapUrl == null) {
            return null;
        }

        NTOnlineMapLoader loader = new NTOnlineMapLoader(mContext
                , mMapMetaUrl
                , mMapMapUrl
                , mCacheDirectory
                , mCacheSize
                , mMainRequestHandler
                , mWebHeaderListener
                , mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.MAP));
        return loader;
    }

    /**
     * A single URL gates this loader, and the datum argument is forwarded unchanged.
     */
    @Override
    public INTElnoRixLoader createElnoRixLoader(NTDatum datum) {
        if (mElnoRixUrl == null) {
            return null;
        }

        NTOnlineElnoRixLoader loader = new NTOnlineElnoRixLoader(mContext
                , mElnoRixUrl
                , mSubRequestHandler
                , mWebHeaderListener
                , datum);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.MAP_SPOT));
        return loader;
    }

    /**
     * Builds one loader per entry, and the runtime type of the server info picks the class.
     * MultiMeshRequestInfo gives NTOnlineQuadeTixLoader and SingleMeshRequestInfo gives
     * NTOnlineSingleQuadeTixLoader. Entries of any other type are skipped, and so are null
     * values, because instanceof is false for null.
     */
    @Override
    public Map<String, INTQuadeTixLoader> createQuadeTixLoader() {
        // A null map and an empty map both give null, as in the other map-returning factories.
        if (mQuadeTixServerInfoMap == null || mQuadeTixServerInfoMap.isEmpty()) {
            return null;
        }

        // The raw Map lets each value be stored as NTAbstractOnlineLoader, while callers read the
        // entries back as INTQuadeTixLoader. A value that does not implement that interface
        // would fail with ClassCastException only at the point where it is read.
        Map loaderMap = new HashMap<>();
        for (Map.Entry<String, NTQuadeTixServerInfo> entry : mQuadeTixServerInfoMap.entrySet()) {
            NTQuadeTixServerInfo sourceInfo = entry.getValue();
            // Starts as null and is set in one of the two branches; the else branch continues
            // before the put, so a null loader is never stored.
            NTAbstractOnlineLoader loader = null;
            if (sourceInfo instanceof NTQuadeTixServerInfo.MultiMeshRequestInfo) {
                loader = new NTOnlineQuadeTixLoader(mContext
                        , mSubRequestHandler
                        , (NTQuadeTixServerInfo.MultiMeshRequestInfo) sourceInfo);
                // Each loader gets its own result listener, but both branches use the same
                // MESH_CLUSTER tag, so a receiver cannot tell the two loader classes apart from
                // the callback.
                loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.MESH_CLUSTER));
            } else if (sourceInfo instanceof NTQuadeTixServerInfo.SingleMeshRequestInfo) {
                loader = new NTOnlineSingleQuadeTixLoader(mContext
                        , mSubRequestHandler
                        , (NTQuadeTixServerInfo.SingleMeshRequestInfo) sourceInfo);
                loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.MESH_CLUSTER));
            } else {
                continue;
            }
            loaderMap.put(entry.getKey(), loader);
        }
        // Returns null rather than an empty map when every entry was skipped; for example, a map
        // whose only value is null gives null here.
        return loaderMap.isEmpty() ? null : loaderMap;
    }

    /**
     * Both opened-road URLs are required; no query listener is passed.
     */
    @Override
    public INTOpenedRoadLoader createOpenedRoadLoader() {
        if (mOpenedRoadMetaUrl == null || mOpenedRoadUrl == null) {
            return null;
        }

        NTOnlineOpenedRoadLoader loader = new NTOnlineOpenedRoadLoader(mContext
                , mOpenedRoadMetaUrl
                , mOpenedRoadUrl
                , mSubRequestHandler
                , mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.OPENED_ROAD));
        return loader;
    }

    /**
     * Both palette URLs are required. The palette loader runs on the MAIN handler like the map
     * loader and receives the query listener.
     */
    @Override
    public INTPaletteLoader createPaletteLoader() {
        if (mPaletteMetaUrl == null || mPaletteUrl == null) {
            return null;
        }

        NTOnlinePaletteLoader loader = new NTOnlinePaletteLoader(mContext
                , mPaletteMetaUrl
                , mPaletteUrl
                , mMainRequestHandler
                , mWebHeaderListener
                , mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.PALETTE));
        return loader;
    }

    /**
     * Both URLs are required, and the datum argument is passed through to the loader.
     */
    @Override
    public INTFenvoViaLoader createFenvoViaLoader(NTDatum datum) {
        if (mFenvoViaMetaUrl == null || mFenvoViaUrl == null) {
            return null;
        }

        NTOnlineFenvoViaLoader loader = new NTOnlineFenvoViaLoader(mContext
                , mFenvoViaMetaUrl
                , mFenvoViaUrl
                , mSubRequestHandler
                , mWebHeaderListener
                , datum);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.PARKING_STOP));
        return loader;
    }

    /**
     * The gate checks only the data URL, so this loader can be built with a null meta URL.
     */
    @Override
    public INTPollenLoader createPollenLoader() {
        if (mPollenUrl == null) {
            return null;
        }

        NTOnlinePollenLoader loader = new NTOnlinePollenLoader(mContext
                , mPollenMetaUrl
                , mPollenUrl
                , mSubRequestHandler
                , mWebHeaderListener
                , mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.POLLEN));
        return loader;
    }

    /**
     * Needs the shared area meta URL and the polygon URL; both listeners are passed.
     */
    @Override
    public INTPostalCodeShapeAreaPolygonLoader createPostalCodeShapeAreaPolygonLoader() {
        if (mAreaPolygonMetaUrl == null || mAreaPolygonUrl == null) {
            return null;
        }

        NTOnlinePostalCodeShapeAreaPolygonLoader loader = new NTOnlinePostalCodeShapeAreaPolygonLoader(mContext
                , mAreaPolygonMetaUrl
                , mAreaPolygonUrl
                , mSubRequestHandler
                , mWebHeaderListener
                , mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.AREAPOLYGON));
        return loader;
    }

    /**
     * Needs the shared area meta URL and the code URL, so it can be enabled without the area
     * polygon loader.
     */
    @Override
    public INTPostalCodeShapeCodeLoader createPostalCodeShapeCodeLoader() {
        if(mAreaPolygonMetaUrl == null || mAreaPolygonCodeUrl == null){
            return null;
        }

        NTOnlinePostalCodeShapeCodeLoader loader = new NTOnlinePostalCodeShapeCodeLoader(mContext
                , mAreaPolygonMetaUrl
                , mAreaPolygonCodeUrl
                , mSubRequestHandler
                , mWebHeaderListener
                , mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.AREAPOLYGON_CODE));
        return loader;
    }

    /**
     * A single URL gates this loader, and the datum is passed through as given.
     */
    @Override
    public INTLannoNoLoader createLannoNoLoader(NTDatum datum) {
        if (mLannoNoUrl == null) {
            return null;
        }

        NTOnlineLannoNoLoader loader = new NTOnlineLannoNoLoader(mContext
                , mLannoNoUrl
                , mSubRequestHandler
                , mWebHeaderListener
                , datum);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.RAILWAY_SHAPE));
        return loader;
    }

    /**
     * The rainfall loader depends only on mRainfallUrl and gets no query listener.
     */
    @Override
    public INTRainfallLoader createRainfallLoader() {
        if (mRainfallUrl == null) {
            return null;
        }

        NTOnlineRainfallLoader loader = new NTOnlineRainfallLoader(mContext
                , mRainfallUrl
                , mSubRequestHandler
                , mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.RAINFALL));
        return loader;
    }

    /**
     * The mesh variant has its own URL field, so it is enabled independently of the plain rainfall
     * loader.
     */
    @Override
    public INTRainfallMeshLoader createRainfallMeshLoader() {
        if (mRainfallMeshUrl == null) {
            return null;
        }

        NTOnlineRainfallMeshLoader loader = new NTOnlineRainfallMeshLoader(mContext
                , mRainfallMeshUrl
                , mSubRequestHandler
                , mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.RAINFALLMESH));
        return loader;
    }

    /**
     * A single URL gates the road impassable loader, and the datum is forwarded to it.
     */
    @Override
    public INTRoadImpassableLoader createRoadImpassableLoader(NTDatum datum) {
        if (mRoadImpassableUrl == null) {
            return null;
        }

        NTOnlineRoadImpassableLoader loader = new NTOnlineRoadImpassableLoader(mContext
                , mRoadImpassableUrl
                , mSubRequestHandler
                , mWebHeaderListener
                , datum);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ROAD_IMPASSABLE));
        return loader;
    }

    /**
     * Both URLs are required, and the loader receives both listeners.
     */
    @Override
    public INTSoldaVoLoader createSoldaVoLoader() {
        if (mSoldaVoMetaUrl == null || mSoldaVoUrl == null) {
            return null;
        }

        NTOnlineSoldaVoLoader loader = new NTOnlineSoldaVoLoader(mContext
                , mSoldaVoMetaUrl
                , mSoldaVoUrl
                , mSubRequestHandler
                , mWebHeaderListener
                , mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ROAD_REGULATION));
        return loader;
    }

    /**
     * Both road-width URLs are required, and the datum is forwarded to the loader.
     */
    @Override
    public INTRoadWidthLoader createRoadWidthLoader(NTDatum datum) {
        if (mRoadWidthMetaUrl == null || mRoadWidthUrl == null) {
            return null;
        }

        NTOnlineRoadWidthLoader loader = new NTOnlineRoadWidthLoader(mContext
                , mRoadWidthMetaUrl
                , mRoadWidthUrl
                , mSubRequestHandler
                , mWebHeaderListener
                , datum);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ROAD_WIDTH));
        return loader;
    }

    /**
     * A single URL gates the roadside tree loader, and the datum is forwarded to it.
     */
    @Override
    public INTRoadsideTreeLoader createRoadsideTreeLoader(NTDatum datum) {
        if (mRoadsideTreeUrl == null) {
            return null;
        }

        NTOnlineRoadsideTreeLoader loader = new NTOnlineRoadsideTreeLoader(mContext
                , mRoadsideTreeUrl
                , mSubRequestHandler
                , mWebHeaderListener
                , datum);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ROADSIDE_TREE));
        return loader;
    }

    /**
     * A single URL gates the satellite loader; it gets the SUB handler and the header listener
     * only.
     */
    @Override
    public INTMapSatelliteLoader createSatelliteLoader() {
        if (mSatelliteUrl == null) {
            return null;
        }

        NTMapSatelliteLoader loader = new NTMapSatelliteLoader(mContext
                , mSatelliteUrl
                , mSubRequestHandler
                , mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.SATELLITE));
        return loader;
    }

    /**
     * A single URL gates the snow cover loader, which also receives the query listener.
     */
    @Override
    public INTSnowCoverLoader createSnowCoverLoader() {
        if (mSnowCoverUrl == null) {
            return null;
        }

        NTOnlineSnowCoverLoader loader = new NTOnlineSnowCoverLoader(mContext
                , mSnowCoverUrl
                , mSubRequestHandler
                , mWebHeaderListener
                , mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.SNOWCOVER));
        return loader;
    }

    /**
     * Both snow-depth URLs are required; no query listener is passed.
     */
    @Override
    public INTSnowDepthLoader createSnowDepthLoader() {
        if (mSnowDepthMetaUrl == null || mSnowDepthUrl == null) {
            return null;
        }

        NTOnlineSnowDepthLoader loader = new NTOnlineSnowDepthLoader(mContext
                , mSnowDepthMetaUrl
                , mSnowDepthUrl
                , mSubRequestHandler
                , mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.SNOWDEPTH));
        return loader;
    }

    /**
     * Both station-point URLs are required; no query listener is passed.
     */
    @Override
    public INTStationPointLoader createStationPointLoader() {
        if (mStationPointMetaUrl == null || mStationPointMainUrl == null) {
            return null;
        }

        NTOnlineStationPointLoader loader = new NTOnlineStationPointLoader(mContext
                , mStationPointMetaUrl
                , mStationPointMainUrl
                , mSubRequestHandler
                , mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.STATION_POINT));
        return loader;
    }

    /**
     * A single URL gates the temperature loader, which gets no query listener.
     */
    @Override
    public INTTemperatureLoader createTemperatureLoader() {
        if (mTemperatureUrl == null) {
            return null;
        }

        NTOnlineTemperatureLoader loader = new NTOnlineTemperatureLoader(mContext
                , mTemperatureUrl
                , mSubRequestHandler
                , mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.TEMPERATURE));
        return loader;
    }

    /**
     * Both thunder URLs are required before this loader is created.
     */
    @Override
    public INTThunderLoader createThunderLoader() {
        if (mThunderMetaUrl == null || mThunderUrl == null) {
            return null;
        }

        NTOnlineThunderLoader loader = new NTOnlineThunderLoader(mContext
                , mThunderMetaUrl
                , mThunderUrl
                , mSubRequestHandler
                , mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.THUNDER));
        return loader;
    }

    /**
     * Depends only on the congestion URL, so it works without the regulation URL set by the same
     * trafficInfo call.
     */
    @Override
    public INTTrafficCongestionLoader createTrafficCongestionLoader() {
        if (mTrafficCongestionUrl == null) {
            return null;
        }

        NTOnlineTrafficCongestionLoader loader = new NTOnlineTrafficCongestionLoader(mContext
                , mTrafficCongestionUrl
                , mSubRequestHandler
                , mWebHeaderListener
                , mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.TRAFFIC_CONGESTION));
        return loader;
    }

    /**
     * Both traffic-fine URLs are required, and both listeners are passed.
     */
    @Override
    public INTTrafficFineLoader createTrafficFineLoader() {
        if (mTrafficFineMetaUrl == null || mTrafficFineMainUrl == null) {
            return null;
        }

        NTOnlineTrafficFineLoader loader = new NTOnlineTrafficFineLoader(mContext
                , mTrafficFineMetaUrl
                , mTrafficFineMainUrl
                , mSubRequestHandler
                , mWebHeaderListener
                , mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.TRAFFIC_CONGESTION));
        return loader;
    }

    /**
     * Depends only on the regulation URL, so it works without the congestion URL.
     */
    @Override
    public INTTrafficRegulationLoader createTrafficRegulationLoader() {
        if (mTrafficRegulationUrl == null) {
            return null;
        }

        NTOnlineTrafficRegulationLoader loader = new NTOnlineTrafficRegulationLoader(mContext
                , mTrafficRegulationUrl
                , mSubRequestHandler
                , mWebHeaderListener
                , mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.TRAFFIC_REGULATION));
        return loader;
    }

    /**
     * Both train-route URLs are required; no query listener is passed.
     */
    @Override
    public INTTrainRouteLoader createTrainRouteLoader() {
        if (mTrainRouteMetaUrl == null || mTrainRouteUrl == null) {
            return null;
        }

        NTOnlineTrainRouteLoader loader = new NTOnlineTrainRouteLoader(mContext
                , mTrainRouteMetaUrl
                , mTrainRouteUrl
                , mSubRequestHandler
                , mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.TRAIN_ROUTE));
        return loader;
    }

    /**
     * Both turn-restriction URLs are required; no query listener is passed.
     */
    @Override
    public INTTurnRestrictionLoader createTurnRestrictionLoader() {
        if (mTurnRestrictionMetaUrl == null || mTurnRestrictionUrl == null) {
            return null;
        }

        NTOnlineTurnRestrictionLoader loader = new NTOnlineTurnRestrictionLoader(mContext
                , mTurnRestrictionMetaUrl
                , mTurnRestrictionUrl
                , mSubRequestHandler
                , mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.TURN_RESTRICTION));
        return loader;
    }

    /**
     * A single URL gates the typhoon loader, which also receives the query listener.
     */
    @Override
    public INTTyphoonLoader createTyphoonLoader() {
        if (mTyphoonUrl == null) {
            return null;
        }

        NTOnlineTyphoonLoader loader = new NTOnlineTyphoonLoader(mContext
                , mTyphoonUrl
                , mSubRequestHandler
                , mWebHeaderListener
                , mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.TYPHOON));
        return loader;
    }

    /**
     * A single URL gates the UV loader; it gets the SUB handler and the header listener only.
     */
    @Override
    public INTUvRaysLoader createUvRaysLoader() {
        if (mUvRaysUrl == null) {
            return null;
        }

        NTOnlineUvRaysLoader loader = new NTOnlineUvRaysLoader(mContext
                , mUvRaysUrl
                , mSubRequestHandler
                , mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.UVRAYS));
        return loader;
    }

    /**
     * A single URL gates the wind loader; it gets the SUB handler and the header listener only.
     */
    @Override
    public INTWindblowLoader createWindblowLoader() {
        if (mWindblowUrl == null) {
            return null;
        }

        NTOnlineWindblowLoader loader = new NTOnlineWindblowLoader(mContext
                , mWindblowUrl
                , mSubRequestHandler
                , mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.WINDBLOW));
        return loader;
    }

    /**
     * WGS84 is the default datum for this access. The deprecated Builder.quadeTix overloads
     * still build their server info with NTDatum.TOKYO, so mesh-cluster data set up that way uses
     * a different datum from this default.
     */
    @Override
    public NTDatum getDefaultDatum() {
        return NTDatum.WGS84;
    }

    /**
     * A mutable holder for every setting. Its setters only store values and return this, and every
     * check is left to build(). The outer constructor reads the stored values through the static
     * getters at the bottom.
     */
    public static final class Builder {
        /**
         * These three final fields are the only values build() requires, and they are fixed when
         * the Builder is made.
         */
        private final Context mContext;
        private final WebQueryListener mWebQueryListener;
        private final WebHeaderListener mWebHeaderListener;

        /**
         * Defaults are set in the constructor; every other setting stays null or false until a
         * setter supplies it.
         */
        private String mCacheDirectory;
        private int mCacheSize;
        private String mMetaUrl;
        private String mMapMapUrl;
        private String mPaletteMetaUrl;
        private String mPaletteUrl;
        private String mAnnotationMetaUrl;
        private String mAnnotationUrl;
        private String mAnnotationAlongLineMetaUrl;
        private String mAnnotationAlongLineUrl;
        private String mAnnotationPOIMetaUrl;
        private String mAnnotationPOIUrl;
        private String mStationPointMetaUrl;
        private String mStationPointMainUrl;
        private String mIndoorMetaUrl;
        private String mIndoorMapUrl;
        private String mHolidayUrl;
        private String mTrafficCongestionUrl;
        private String mTrafficRegulationUrl;
        private String mTrafficFineMetaUrl;
        private String mTrafficFineMainUrl;
        private String mDefinedRegulationMetaUrl;
        private String mDefinedRegulationUrl;
        private String mSoldaVoMetaUrl;
        private String mSoldaVoUrl;
        private String mFenvoViaMetaUrl;
        private String mFenvoViaUrl;
        private String mRoadWidthMetaUrl;
        private String mRoadWidthUrl;
        private String mRoadImpassableUrl;
        private String mAdministrativeMetaUrl;
        private String mAdministrativeCodeUrl;
        private String mAdministrativePolygonUrl;
        private String mAreaPolygonMetaUrl;
        private String mAreaPolygonCodeUrl;
        private String mAreaPolygonUrl;
        private String mSatelliteUrl;
        private String mElevationUrl;
        private String mBrasaTecUrl;
        private String mUvRaysUrl;
        private String mRainfallUrl;
        private String mRainfallMeshUrl;
        private String mGridWeatherUrl;
        private String mGridFrozenRoadUrl;
        private String mPollenMetaUrl;
        private String mPollenUrl;
        private String mTyphoonUrl;
        private String mSnowCoverUrl;
        private String mWindblowUrl;
        private String mBusRouteMetaUrl;
        private String mBusRouteUrl;
        private String mTrainRouteMetaUrl;
        private String mTrainRouteUrl;
        private String mLannoNoUrl;
        private String mOpenedRoadMetaUrl;
        private String mOpenedRoadUrl;
        private String mTouringMetaUrl;
        private String mTouringListUrl;
        private String mTouringShapeUrl;
        private Map<String, NTGeoBufMeshFigureSourceInfo> mGeoBufMeshFigureSourceInfoMap;
        private Map<String, NTQuadeTixServerInfo> mQuadeTixServerInfoMap;
        private String mElnoRixUrl;
        private NTOnAccessRequestListener mAccessRequestListener;

        private String mSnowDepthMetaUrl;
        private String mSnowDepthUrl;
        private String mThunderMetaUrl;
        private String mThunderUrl;
        private String mLandmarkMetaUrl;
        private String mLandmarkUrl;
        private String mTemperatureUrl;
        private boolean mIsSingleLandmarkRequest;
        private Map<String, NTAdditionTileServerInfoListener> mAdditionTileServerInfoMap;

        private String mTurnRestrictionMetaUrl;
        private String mTurnRestrictionUrl;

        private String mRoadsideTreeUrl;

        private String mIlluminationUrl;

        private String mCherryBlossomUrl;

        /**
         * コンストラクタ. 第4引数は使用しません.
         */
        public Builder(Context context, WebQueryListener webQueryListener, WebHeaderListener webHeaderListener, int dummy) {
            // The int argument is ignored, and the call ends in the private constructor below.
            this(context, webQueryListener, webHeaderListener);
        }

        /**
         * コンストラクタ.
         *
         * @param context            コンテキスト
         * @param webQueryListener   WebQueryListener
         * @param webHeaderListener  webHeaderListener
         */
        private Builder(Context context, WebQueryListener webQueryListener, WebHeaderListener webHeaderListener) {
            mContext = context;
            mWebQueryListener = webQueryListener;
            mWebHeaderListener = webHeaderListener;

            // The cache directory is resolved from the context as soon as the Builder is made, by
            // asking MapFileUtils for the DEFAULT_CACHE_DIRECTORY entry and keeping its string
            // form.
            mCacheDirectory = MapFileUtils.getMapFile(context, DEFAULT_CACHE_DIRECTORY).toString();
            mCacheSize = NTOnlineMapAccess.DEFAULT_CACHE_SIZE;

            // Every URL starts null and the single-landmark flag starts false, which Java would
            // give anyway; with these values, each create method of the built access returns null
            // until the matching setter is called.
            mMetaUrl = null;
            mMapMapUrl = null;

            mPaletteMetaUrl = null;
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

            mFenvoViaMetaUrl = null;
            mFenvoViaUrl = null;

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

            mBrasaTecUrl = null;

            mUvRaysUrl = null;

            mRainfallUrl = null;
            mRainfallMeshUrl = null;

            mGridWeatherUrl = null;
            mGridFrozenRoadUrl = null;

            mPollenMetaUrl = null;
            mPollenUrl = null;

            mTyphoonUrl = null;

            mTemperatureUrl = null;

            mSnowCoverUrl = null;

            mSnowDepthMetaUrl = null;
            mSnowDepthUrl = null;

            mThunderMetaUrl = null;
            mThunderUrl = null;

            mWindblowUrl = null;

            mLandmarkMetaUrl = null;
            mLandmarkUrl = null;
            mIsSingleLandmarkRequest = false;

            mBusRouteMetaUrl = null;
            mBusRouteUrl = null;

            mTrainRouteMetaUrl = null;
            mTrainRouteUrl = null;

            mLannoNoUrl = null;

            mOpenedRoadMetaUrl = null;
            mOpenedRoadUrl = null;

            mTouringMetaUrl = null;
            mTouringListUrl = null;
            mTouringShapeUrl = null;

            mGeoBufMeshFigureSourceInfoMap = null;

            mQuadeTixServerInfoMap = null;

            mAdditionTileServerInfoMap = null;

            mAccessRequestListener = null;

            mTurnRestrictionMetaUrl = null;
            mTurnRestrictionUrl = null;

            mRoadsideTreeUrl = null;

            mIlluminationUrl = null;

            mCherryBlossomUrl = null;
        }

        /**
         * NTMapLoaderで使用する地図メタ情報の保存パスを設定します.<br>
         * 地図を表示するにはmetaUrlとmapUrl、両方の設定が必須です.<br>
         *
         * @param metaUrl メタ情報のURL
         * @param mapUrl  地図画像データのURL
         */
        public Builder map(String metaUrl, String mapUrl) {
            // Setting only one of the pair leaves createMapLoader returning null; passing null
            // later turns the layer off again, and a second call overwrites the first.
            mMetaUrl = metaUrl;
            mMapMapUrl = mapUrl;
            return this;
        }

        /**
         * 地図スタイルのメタ情報の保存パスを設定します.
         *
         * @param metaUrl    メタ情報のURL
         * @param styleMapUrl 地図スタイルの地図データURL
         */
        public Builder palette(String metaUrl, String styleMapUrl) {
            // The palette pair feeds both the palette loader and the capture loader, so it is
            // needed for captures as well as for the palette.
            mPaletteMetaUrl = metaUrl;
            mPaletteUrl = styleMapUrl;
            return this;
        }

        /**
         * 地図アノテーションのメタ情報の保存パスを設定します.
         *
         * @param metaUrl    メタ情報のURL
         * @param annotationUrl アノテーションデータのURL
         */
        public Builder annotation(String metaUrl, String annotationUrl) {
            // Both annotation URLs must end up non-null for createMapAnnotationLoader to build a
            // loader.
            mAnnotationMetaUrl = metaUrl;
            mAnnotationUrl = annotationUrl;
            return this;
        }

        /**
         * 線に沿ったアノテーションのメタ情報の保存パスを設定します
         *
         * @param metaUrl    線に沿ったアノテーションのメタ情報URL
         * @param annotationUrl アノテーションデータURL
         */
        public Builder annotationAlongLine(String metaUrl, String annotationUrl) {
            // Stored as a pair; createAnnotationAlongLineLoader needs both to be non-null.
            mAnnotationAlongLineMetaUrl = metaUrl;
            mAnnotationAlongLineUrl = annotationUrl;
            return this;
        }

        /**
         * スポットアノテーションのメタ情報の保存パスを設定します
         *
         * @param metaUrl    スポットアノテーションのメタ情報URL
         * @param annotationUrl スポットアノテーションデータURL
         */
        public Builder annotationPOI(String metaUrl, String annotationUrl) {
            // Both POI URLs are needed before createAnnotationPOILoader builds a loader.
            mAnnotationPOIMetaUrl = metaUrl;
            mAnnotationPOIUrl = annotationUrl;
            return this;
        }

        /**
         * 駅ポイントのメタ情報の保存パスを設定します.
         *
         * @param pointMetaUrl 駅ポイントのメタ情報URL
         * @param pointUrl     駅ポイントデータURL
         */
        public Builder stationPoint(String pointMetaUrl, String pointUrl) {
            // The second argument becomes the main URL that createStationPointLoader checks
            // together with the meta URL.
            mStationPointMetaUrl = pointMetaUrl;
            mStationPointMainUrl = pointUrl;
            return this;
        }

        /**
         * 構内図のメタ情報の保存パスを設定します
         *
         * @param metaUrl 構内図のメタ情報URL
         * @param mapUrl  構内図データURL
         */
        public Builder indoor(String metaUrl, String mapUrl) {
            // Both indoor URLs are needed; the indoor loader also receives the Builder's cache
            // directory.
            mIndoorMetaUrl = metaUrl;
            mIndoorMapUrl = mapUrl;
            return this;
        }

        /**
         * 祝日情報の保存パスを設定します.
         *
         * @param holidayUrl 祝日情報URL
         */
        public Builder holiday(String holidayUrl) {
            // A null argument disables the holiday loader again.
            mHolidayUrl = holidayUrl;
            return this;
        }

        /**
         * 渋滞情報の保存パスを設定します.
         *
         * @param congestionUrl   渋滞情報URL
         * @param regulationUrl 規制情報URL
         */
        public Builder trafficInfo(String congestionUrl, String regulationUrl) {
            // One call sets both URLs, but each gates a separate loader, so either argument may be
            // null.
            mTrafficCongestionUrl = congestionUrl;
            mTrafficRegulationUrl = regulationUrl;
            return this;
        }

        /**
         * 都道府県、市区町村、連結都道府県、連結市区町村コード列挙のメタ情報の保存パスを設定します.
         *
         * @param metaUrl     メタ情報URL
         * @param codeMainUrl コードデータURL
         */
        public Builder administrativeCode(String metaUrl, String codeMainUrl) {
            // Shares mAdministrativeMetaUrl with administrativePolygon; for example,
            // administrativeCode(m1, c) followed by administrativePolygon(m2, p) gives both
            // loaders m2 as their meta URL.
            mAdministrativeMetaUrl = metaUrl;
            mAdministrativeCodeUrl = codeMainUrl;
            return this;
        }

        /**
         * 都道府県、市区町村、連結都道府県、連結市区町村ポリゴンのメタ情報の保存パスを設定します.
         *
         * @param metaUrl         メタ情報URL
         * @param polygonMainUrl ポリゴンデータURL
         */
        public Builder administrativePolygon(String metaUrl, String polygonMainUrl) {
            // Overwrites any meta URL that administrativeCode set before, for both administrative
            // loaders.
            mAdministrativeMetaUrl = metaUrl;
            mAdministrativePolygonUrl = polygonMainUrl;
            return this;
        }

        /**
         * 地域ポリゴンコード列挙のメタ情報の保存パスを設定します.
         *
         * @param metaUrl     メタ情報URL
         * @param codeMainUrl コードデータURL
         */
        public Builder areaPolygonCode(String metaUrl, String codeMainUrl) {
            // Shares mAreaPolygonMetaUrl with areaPolygon, so the later of the two calls decides
            // the meta URL for both area loaders.
            mAreaPolygonMetaUrl = metaUrl;
            mAreaPolygonCodeUrl = codeMainUrl;
            return this;
        }

        /**
         * 地域 ポリゴンのメタ情報の保存パスを設定します.
         *
         * @param metaUrl         メタ情報URL
         * @param polygonMainUrl ポリゴンデータURL
         */
        public Builder areaPolygon(String metaUrl, String polygonMainUrl) {
            // Overwrites any meta URL that areaPolygonCode stored earlier.
            mAreaPolygonMetaUrl = metaUrl;
            mAreaPolygonUrl = polygonMainUrl;
            return this;
        }

        /**
         * 衛星データの保存パスを設定します.
         *
         * @param satelliteUrl サテライトデータURL
         */
        public Builder satellite(String satelliteUrl) {
            // A null argument disables the satellite loader.
            mSatelliteUrl = satelliteUrl;
            return this;
        }

        /**
         * 標高データの保存パスを設定します.
         *
         * @param elevationUrl 標高データURL
         */
        public Builder elevation(String elevationUrl) {
            // A null argument disables the elevation loader.
            mElevationUrl = elevationUrl;
            return this;
        }

        /**
         * 混雑情報の保存パスを設定します.
         *
         * @param brasaTecUrl 混雑情報URL
         */
        public Builder brasaTec(String brasaTecUrl) {
            // A null argument disables the BrasaTec loader.
            mBrasaTecUrl = brasaTecUrl;
            return this;
        }

        /**
         * 紫外線情報のデータの保存パスを設定します.
         *
         * @param uvRaysUrl 紫外線情報データURL
         */
        public Builder uvRays(String uvRaysUrl) {
            mUvRaysUrl = uvRaysUrl;
            return this;
        }

        /**
         * 雨量情報のデータの保存パスを設定します.
         *
         * @param rainfallUrl 雨量情報データURL
         */
        public Builder rainfall(String rainfallUrl) {
            // Only the plain rainfall loader reads this field; the mesh variant has its own
            // setter.
            mRainfallUrl = rainfallUrl;
            return this;
        }

        /**
         * 雨量情報（メッシュ）のデータの保存パスを設定します.
         *
         * @param rainfallMeshUrl 雨量情報データURL
         */
        public Builder rainfallMesh(String rainfallMeshUrl) {
            mRainfallMeshUrl = rainfallMeshUrl;
            return this;
        }

        /**
         * グリッド気象情報の保存パスを設定します.
         *
         * @param gridWeatherUrl グリッド気象情報URL
         */
        public Builder gridWeather(String gridWeatherUrl) {
            mGridWeatherUrl = gridWeatherUrl;
            return this;
        }

        /**
         * グリッド凍結予報情報の保存パスを設定します.
         *
         * @param gridFrozenRoadUrl グリッド凍結予報情報URL
         */
        public Builder gridFrozenRoad(String gridFrozenRoadUrl) {
            mGridFrozenRoadUrl = gridFrozenRoadUrl;
            return this;
        }

        /**
         * 花粉情報の保存パスを設定します.
         *
         * @param metaUrl 花粉情報メタ情報URL
         * @param datUrl  花粉情報データURL
         */
        public Builder pollen(String metaUrl, String datUrl) {
            // Only datUrl gates the pollen loader; metaUrl is stored and forwarded as given.
            mPollenMetaUrl = metaUrl;
            mPollenUrl = datUrl;
            return this;
        }

        /**
         * 台風情報の保存パスを設定します.
         *
         * @param typhoonUrl 台風情報URL
         */
        public Builder typhoon(String typhoonUrl) {
            mTyphoonUrl = typhoonUrl;
            return this;
        }

        /**
         * 積雪カバー情報の保存パスを設定します.
         *
         * @param snowcoverUrl 積雪カバー情報URL
         */
        public Builder snowcover(String snowcoverUrl) {
            mSnowCoverUrl = snowcoverUrl;
            return this;
        }

        /**
         * 積雪深情報の保存パスを設定します.
         *
         * @param metaUrl 積雪深情報メタ情報URL
         * @param datUrl  積雪深情報データURL
         */
        public Builder snowDepth(String metaUrl, String datUrl) {
            // Both snow-depth URLs must be non-null for the loader to be built.
            mSnowDepthMetaUrl = metaUrl;
            mSnowDepthUrl = datUrl;
            return this;
        }

        /**
         * 雷情報の保存パスを設定します.
         *
         * @param thunderMetaUrl 雷情報メタ情報URL
         * @param thunderUrl 　　雷情報データURL
         */
        public Builder thunder(String thunderMetaUrl, String thunderUrl) {
            // Both thunder URLs must be non-null for the loader to be built.
            mThunderMetaUrl = thunderMetaUrl;
            mThunderUrl = thunderUrl;
            return this;
        }

        /**
         * 風情報の保存パスを設定します.
         *
         * @param windblowUrl 風情報URL
         */
        public Builder windblow(String windblowUrl) {
            mWindblowUrl = windblowUrl;
            return this;
        }

        /**
         * ランドマーク情報の保存パスを設定します.
         *
         * @param metaUrl ランドマークのメタ情報URL
         * @param dataUrl ランドマークのデータURL
         */
        public Builder landmark(String metaUrl, String dataUrl) {
            // Delegates with isSingle false, so this overload also resets a single flag set by an
            // earlier three-argument call.
            return landmark(metaUrl, dataUrl, false);
        }

        /**
         * ランドマーク情報の保存パスを設定します.
         *
         * @param metaUrl   ランドマークのメタ情報URL
         * @param dataUrl   ランドマークのデータURL
         * @param isSingle  単一ランドマーク用のローダーを使用するか
         */
        public Builder landmark(String metaUrl, String dataUrl, boolean isSingle) {
            mLandmarkMetaUrl = metaUrl;
            mLandmarkUrl = dataUrl;
            // Read once at construction of the access to choose the landmark loader class.
            mIsSingleLandmarkRequest = isSingle;
            return this;
        }

        /**
         * 気温情報の保存パスを設定します.
         *
         * @param temperatureUrl 気温情報URL
         */
        public Builder temperature(String temperatureUrl) {
            // A null argument disables the temperature loader.
            mTemperatureUrl = temperatureUrl;
            return this;
        }

        /**
         * バス路線のメタ情報の保存パスを設定します<br>
         *
         * @param metaUrl メタ情報のURL
         * @param mapUrl  地図画像データのURL
         */
        public Builder busRoute(String metaUrl, String mapUrl) {
            mBusRouteMetaUrl = metaUrl;
            // Both bus-route URLs must be non-null for createBusRouteLoader to build a loader.
            mBusRouteUrl = mapUrl;
            return this;
        }

        /**
         * 鉄道路線のメタ情報の保存パスを設定します<br>
         *
         * @param metaUrl メタ情報のURL
         * @param mapUrl  地図画像データのURL
         */
        public Builder trainRoute(String metaUrl, String mapUrl) {
            mTrainRouteMetaUrl = metaUrl;
            // Both train-route URLs must be non-null for createTrainRouteLoader to build a loader.
            mTrainRouteUrl = mapUrl;
            return this;
        }

        /**
         * 鉄道線シェープデータの保存パスを設定します<br>
         *
         * @param mapUrl シェープデータのURL
         */
        public Builder lannoNo(String mapUrl) {
            // A single URL, which enables the LannoNo loader when non-null.
            mLannoNoUrl = mapUrl;
            return this;
        }

        /**
         * 開通道路地図のメタ情報の保存パスを設定します.
         *
         * @param metaUrl メタ情報のURL
         * @param mapUrl  地図画像データのURL
         */
        public Builder openedRoad(String metaUrl, String mapUrl) {
            mOpenedRoadMetaUrl = metaUrl;
            // Both opened-road URLs must be non-null for the loader to be built.
            mOpenedRoadUrl = mapUrl;
            return this;
        }

        /**
         * カスタマイズルートの情報とシェープを取得する為の<br>
         * URLを設定します<br>
         *
         * @param metaUrl メタ情報のURL
         * @param listUrl ルート情報のURL
         * @param shapeUrl シェープデータURL
         */
        public Builder customizedRoute(String metaUrl, String listUrl, String shapeUrl) {
            // The info loader is enabled as soon as listUrl is non-null, while the shape loader
            // needs all three URLs.
            mTouringMetaUrl = metaUrl;
            mTouringListUrl = listUrl;
            mTouringShapeUrl = shapeUrl;
            return this;
        }

        /**
         * 車両制限情報のメタ情報の保存パスを設定します.
         *
         * @param metaUrl メタ情報のURL
         * @param mapUrl  地図画像データのURL
         */
        public Builder definedRegulation(String metaUrl, String mapUrl) {
            mDefinedRegulationMetaUrl = metaUrl;
            // Both URLs must be non-null for createDefinedRegulationLoader to build a loader.
            mDefinedRegulationUrl = mapUrl;
            return this;
        }

        /**
         * 一般道交通規制情報のメタ情報の保存パスを設定します.
         *
         * @param metaUrl メタ情報のURL
         * @param mapUrl  地図画像データのURL
         */
        public Builder soldaVo(String metaUrl, String mapUrl) {
            mSoldaVoMetaUrl = metaUrl;
            // Both URLs must be non-null for createSoldaVoLoader to build a loader.
            mSoldaVoUrl = mapUrl;
            return this;
        }

        /**
         * 駐停車情報のメタ情報の保存パスを設定します.
         *
         * @param metaUrl メタ情報のURL
         * @param mapUrl  地図画像データのURL
         */
        public Builder fenvoVia(String metaUrl, String mapUrl) {
            mFenvoViaMetaUrl = metaUrl;
            // Both URLs must be non-null for createFenvoViaLoader to build a loader.
            mFenvoViaUrl = mapUrl;
            return this;
        }

        /**
         * 道路幅員情報のメタ情報の保存パスを設定します.
         *
         * @param metaUrl メタ情報のURL
         * @param mapUrl  地図画像データのURL
         */
        public Builder roadWidth(String metaUrl, String mapUrl) {
            mRoadWidthMetaUrl = metaUrl;
            // Both URLs must be non-null for createRoadWidthLoader to build a loader.
            mRoadWidthUrl = mapUrl;
            return this;
        }

        /**
         * 通行止規制情報の保存パスを設定します.
         *
         * @param mapUrl  地図画像データのURL
         */
        public Builder roadImpassable(String mapUrl) {
            // A single URL enables the road impassable loader.
            mRoadImpassableUrl = mapUrl;
            return this;
        }

        /**
         * ジオバッファ図形データの保存パスを設定します.
         *
         * @param geoBufMeshFigureSourceInfoMap ジオバッファ図形データの保存パスの情報
         */
        public Builder geoBufMeshFigure(Map<String, NTGeoBufMeshFigureSourceInfo> geoBufMeshFigureSourceInfoMap) {
            // The caller's map object itself is kept with no copy made, and null clears the
            // setting so that createGeoBufMeshFigureLoader returns null.
            mGeoBufMeshFigureSourceInfoMap = geoBufMeshFigureSourceInfoMap;
            return this;
        }

        /**
         * メッシュ集計データの保存パスを設定します.
         *
         * @param quadeTixServerInfoMap メッシュ集計データの保存パスの情報
         */
        public Builder quadeTix(Map<String, NTQuadeTixServerInfo> quadeTixServerInfoMap) {
            // Replaces any earlier map, including one made by the deprecated String overloads,
            // with the caller's own map object.
            mQuadeTixServerInfoMap = quadeTixServerInfoMap;
            return this;
        }

        /**
         * 複数メッシュのメッシュ集計データを設定します.
         *
         * @param metaUrl メタ情報のURL
         * @param dataUrl データ取得のためのURL
         */
        @Deprecated
        public Builder quadeTix(String metaUrl, String dataUrl) {
            // Replaces any earlier mesh-cluster map with a new one-entry map built from these two
            // URLs. The header listener is copied from this Builder, and the datum is TOKYO rather
            // than the WGS84 that getDefaultDatum returns. Because it goes through
            // quadeTix(Map), a later quadeTix call replaces this entry in turn.
            HashMap<String, NTQuadeTixServerInfo> infoMap = new HashMap<>();
            NTQuadeTixServerInfo serverInfo = new NTQuadeTixServerInfo
                    .MultiMeshRequestInfo(metaUrl, dataUrl, -2, 4,
                    MeshFormat.NTJ_VFORMAT_MESH, NTDatum.TOKYO, Collections.emptyMap());
            // createQuadeTixLoader passes each loader only the context, the SUB handler and this
            // info object, so the header listener reaches it only through this call.
            serverInfo.setWebHeaderListener(this.mWebHeaderListener);
            infoMap.put("", serverInfo);
            quadeTix(infoMap);
            return this;
        }

        /**
         * 標準地域メッシュのメッシュ集計データを設定します.
         *
         * @param metaUrl メタ情報のURL
         * @param dataUrl データ取得のためのURL
         */
        @SuppressWarnings("deprecation")
        @Deprecated
        public Builder quadeTixWithStandardLocalMesh(String metaUrl, String dataUrl) {
            // Same as quadeTix(String, String) except that the mesh format is JIS_LOCAL_MESH.
            // It also replaces any map set earlier.
            HashMap<String, NTQuadeTixServerInfo> infoMap = new HashMap<>();
            NTQuadeTixServerInfo serverInfo = new NTQuadeTixServerInfo
                    .MultiMeshRequestInfo(metaUrl, dataUrl, -2, 4,
                    MeshFormat.JIS_LOCAL_MESH, NTDatum.TOKYO, Collections.emptyMap());
            // Set for the same reason as in quadeTix(String, String), since the loader gets
            // headers only from its server info.
            serverInfo.setWebHeaderListener(this.mWebHeaderListener);
            infoMap.put("", serverInfo);
            quadeTix(infoMap);
            return this;
        }

        /**
         * リクエスト結果の通知先を設定します。
         *
         * @param accessRequestListener アクセスリクエスト結果コールバック
         */
        public Builder accessRequestListener(NTOnAccessRequestListener accessRequestListener) {
            // Optional; without it every result callback is dropped silently.
            mAccessRequestListener = accessRequestListener;
            return this;
        }

        /**
         * スポット情報の保存パスを設定します.
         *
         * @param elnoRixUrl URL情報
         */
        public Builder elnoRix(String elnoRixUrl) {
            // A single URL enables the ElnoRix loader.
            mElnoRixUrl = elnoRixUrl;
            return this;
        }

        /**
         * 右左折禁止情報のメタ情報の保存パスを設定します.
         *
         * @param metaUrl メタ情報のURL
         * @param mapUrl  地図画像データのURL
         */
        public Builder turnRestriction(String metaUrl, String mapUrl) {
            mTurnRestrictionMetaUrl = metaUrl;
            // Both turn-restriction URLs must be non-null for the loader to be built.
            mTurnRestrictionUrl = mapUrl;
            return this;
        }

        /**
         * 街路樹の保存パスを設定します.
         *
         * @param RoadsideTreeUrl URL情報
         */
        public Builder roadsideTree(String RoadsideTreeUrl) {
            // A single URL enables the roadside tree loader.
            mRoadsideTreeUrl = RoadsideTreeUrl;
            return this;
        }

        /**
         * 追加レイヤーの保存パスを設定します.
         *
         * @param additionTileServerInfoMap Url情報付き属性情報Map
         */
        public Builder additionTile(Map<String, NTAdditionTileServerInfoListener> additionTileServerInfoMap) {
            // Stored by reference like the other maps; every entry becomes a loader in
            // createAdditionTileLoaderMap whatever its value.
            mAdditionTileServerInfoMap = additionTileServerInfoMap;
            return this;
        }

        public Builder illumination(String illuminationUrl) {
            // A single URL that enables the illumination loader; the datum is supplied later, when
            // the loader is created.
            mIlluminationUrl = illuminationUrl;
            return this;
        }

        /**
         * 桜情報の保存パスを設定します.
         *
         * @param cherryBlossomUrl URL情報
         */
        public Builder cherryBlossom(String cherryBlossomUrl) {
            // A single URL that enables the cherry blossom loader.
            mCherryBlossomUrl = cherryBlossomUrl;
            return this;
        }

        /**
         * Only the context and the two listeners are checked, and no URL is required, so an access
         * built with no URLs returns null from every create method. Each call returns a new access
         * with its own handler pair.
         */
        public NTOnlineMapAccess build() {
            // 必須が無ければ処理を終了する.
            if (mContext == null || mWebQueryListener == null || mWebHeaderListener == null) {
                // Thrown with no message, before any access or handler is created.
                throw new NullPointerException();
            }

            // The 0 only selects the public two-argument constructor and is otherwise ignored.
            return new NTOnlineMapAccess(this, 0);
        }

        /**
         * The outer constructor reads the Builder through these static getters; each returns the
         * stored value unchanged, null included.
         */
        public static Context getContext(Builder builder) {
            return builder.mContext;
        }

        public static WebQueryListener getWebQueryListener(Builder builder) {
            return builder.mWebQueryListener;
        }

        public static WebHeaderListener getWebHeaderListener(Builder builder) {
            return builder.mWebHeaderListener;
        }

        public static String getCacheDirectory(Builder builder) {
            return builder.mCacheDirectory;
        }

        public static int getCacheSize(Builder builder) {
            return builder.mCacheSize;
        }

        public static String getMetaUrl(Builder builder) {
            return builder.mMetaUrl;
        }

        public static String getMapMapUrl(Builder builder) {
            return builder.mMapMapUrl;
        }

        public static String getPaletteMetaUrl(Builder builder) {
            return builder.mPaletteMetaUrl;
        }

        public static String getPaletteUrl(Builder builder) {
            return builder.mPaletteUrl;
        }

        public static String getAnnotationMetaUrl(Builder builder) {
            return builder.mAnnotationMetaUrl;
        }

        public static String getAnnotationUrl(Builder builder) {
            return builder.mAnnotationUrl;
        }

        public static String getAnnotationAlongLineMetaUrl(Builder builder) {
            return builder.mAnnotationAlongLineMetaUrl;
        }

        public static String getAnnotationPOIMetaUrl(Builder builder) {
            return builder.mAnnotationPOIMetaUrl;
        }

        public static String getAnnotationPOIUrl(Builder builder) {
            return builder.mAnnotationPOIUrl;
        }

        public static String getAnnotationAlongLineUrl(Builder builder) {
            return builder.mAnnotationAlongLineUrl;
        }

        public static String getStationPointMetaUrl(Builder builder) {
            return builder.mStationPointMetaUrl;
        }

        public static String getStationPointMainUrl(Builder builder) {
            return builder.mStationPointMainUrl;
        }

        public static String getIndoorMetaUrl(Builder builder) {
            return builder.mIndoorMetaUrl;
        }

        public static String getIndoorMapUrl(Builder builder) {
            return builder.mIndoorMapUrl;
        }

        public static String getHolidayUrl(Builder builder) {
            return builder.mHolidayUrl;
        }

        public static String getTrafficCongestionUrl(Builder builder) {
            return builder.mTrafficCongestionUrl;
        }

        public static String getTrafficRegulationUrl(Builder builder) {
            return builder.mTrafficRegulationUrl;
        }

        public static String getTrafficFineMetaUrl(Builder builder) {
            return builder.mTrafficFineMetaUrl;
        }

        public static String getTrafficFineMainUrl(Builder builder) {
            return builder.mTrafficFineMainUrl;
        }

        public static String getDefinedRegulationMetaUrl(Builder builder) {
            return builder.mDefinedRegulationMetaUrl;
        }

        public static String getDefinedRegulationUrl(Builder builder) {
            return builder.mDefinedRegulationUrl;
        }

        public static String getSoldaVoMetaUrl(Builder builder) {
            return builder.mSoldaVoMetaUrl;
        }

        public static String getSoldaVoUrl(Builder builder) {
            return builder.mSoldaVoUrl;
        }

        public static String getFenvoViaMetaUrl(Builder builder) {
            return builder.mFenvoViaMetaUrl;
        }

        public static String getFenvoViaUrl(Builder builder) {
            return builder.mFenvoViaUrl;
        }

        public static String getRoadWidthMetaUrl(Builder builder) {
            return builder.mRoadWidthMetaUrl;
        }

        public static String getRoadWidthUrl(Builder builder) {
            return builder.mRoadWidthUrl;
        }

        public static String getRoadImpassableUrl(Builder builder) {
            return builder.mRoadImpassableUrl;
        }

        public static String getAdministrativeMetaUrl(Builder builder) {
            return builder.mAdministrativeMetaUrl;
        }

        public static String getAdministrativeCodeUrl(Builder builder) {
            return builder.mAdministrativeCodeUrl;
        }

        public static String getAdministrativePolygonUrl(Builder builder) {
            return builder.mAdministrativePolygonUrl;
        }

        public static String getAreaPolygonMetaUrl(Builder builder) {
            return builder.mAreaPolygonMetaUrl;
        }

        public static String getAreaPolygonCodeUrl(Builder builder) {
            return builder.mAreaPolygonCodeUrl;
        }

        public static String getAreaPolygonUrl(Builder builder) {
            return builder.mAreaPolygonUrl;
        }

        public static String getSatelliteUrl(Builder builder) {
            return builder.mSatelliteUrl;
        }

        public static String getElevationUrl(Builder builder) {
            return builder.mElevationUrl;
        }

        public static String getBrasaTecUrl(Builder builder) {
            return builder.mBrasaTecUrl;
        }

        public static String getUvRaysUrl(Builder builder) {
            return builder.mUvRaysUrl;
        }

        public static String getRainfallUrl(Builder builder) {
            return builder.mRainfallUrl;
        }

        public static String getRainfallMeshUrl(Builder builder) {
            return builder.mRainfallMeshUrl;
        }

        public static String getGridWeatherUrl(Builder builder) {
            return builder.mGridWeatherUrl;
        }

        public static String getGridFrozenRoadUrl(Builder builder) {
            return builder.mGridFrozenRoadUrl;
        }

        public static String getPollenMetaUrl(Builder builder) {
            return builder.mPollenMetaUrl;
        }

        public static String getPollenUrl(Builder builder) {
            return builder.mPollenUrl;
        }

        public static String getTyphoonUrl(Builder builder) {
            return builder.mTyphoonUrl;
        }

        public static String getSnowCoverUrl(Builder builder) {
            return builder.mSnowCoverUrl;
        }

        public static String getSnowDepthMetaUrl(Builder builder) {
            return builder.mSnowDepthMetaUrl;
        }

        public static String getSnowDepthUrl(Builder builder) {
            return builder.mSnowDepthUrl;
        }

        public static String getThunderUrl(Builder builder) {
            return builder.mThunderUrl;
        }

        public static String getThunderMetaUrl(Builder builder) {
            return builder.mThunderMetaUrl;
        }

        public static String getWindblowUrl(Builder builder) {
            return builder.mWindblowUrl;
        }

        public static String getLandmarkMetaUrl(Builder builder) {
            return builder.mLandmarkMetaUrl;
        }

        public static String getLandmarkUrl(Builder builder) {
            return builder.mLandmarkUrl;
        }

        /**
         * Returns false unless the three-argument landmark setter received true.
         */
        public static boolean getIsSingleLandmarkRequest(Builder builder) {
            return builder.mIsSingleLandmarkRequest;
        }

        public static String getTemperatureUrl(Builder builder) {
            return builder.mTemperatureUrl;
        }

        public static String getBusRouteMetaUrl(Builder builder) {
            return builder.mBusRouteMetaUrl;
        }

        public static String getBusRouteUrl(Builder builder) {
            return builder.mBusRouteUrl;
        }

        public static String getTrainRouteMetaUrl(Builder builder) {
            return builder.mTrainRouteMetaUrl;
        }

        public static String getTrainRouteUrl(Builder builder) {
            return builder.mTrainRouteUrl;
        }

        public static String getLannoNoUrl(Builder builder) {
            return builder.mLannoNoUrl;
        }

        public static String getOpenedRoadMetaUrl(Builder builder) {
            return builder.mOpenedRoadMetaUrl;
        }

        public static String getOpenedRoadUrl(Builder builder) {
            return builder.mOpenedRoadUrl;
        }

        public static String getTouringMetaUrl(Builder builder) {
            return builder.mTouringMetaUrl;
        }

        public static String getTouringListUrl(Builder builder) {
            return builder.mTouringListUrl;
        }

        public static String getTouringShapeUrl(Builder builder) {
            return builder.mTouringShapeUrl;
        }

        /**
         * The raw Map return type is what lets the outer constructor assign this value to a
         * parameterized field without a cast.
         */
        public static Map getGeoBufMeshFigureSourceInfoMap(Builder builder) {
            return builder.mGeoBufMeshFigureSourceInfoMap;
        }

        /**
         * Returns the same raw-typed map object set through quadeTix, or null.
         */
        public static Map getQuadeTixServerInfoMap(Builder builder) {
            return builder.mQuadeTixServerInfoMap;
        }

        public static String getElnoRixUrl(Builder builder) {
            return builder.mElnoRixUrl;
        }

        public static NTOnAccessRequestListener getAccessRequestListener(Builder builder) {
            return builder.mAccessRequestListener;
        }

        public static String getTurnRestrictionMetaUrl(Builder builder) {
            return builder.mTurnRestrictionMetaUrl;
        }

        public static String getTurnRestrictionUrl(Builder builder) {
            return builder.mTurnRestrictionUrl;
        }

        public static String getRoadsideTreeUrl(Builder builder) {
            return builder.mRoadsideTreeUrl;
        }

        public static String getIlluminationUrl(Builder builder) {
            return builder.mIlluminationUrl;
        }

        public static String getCherryBlossomUrl(Builder builder) {
            return builder.mCherryBlossomUrl;
        }

        /**
         * Returns the map object set through additionTile, or null when none was set.
         */
        public static Map getAdditionTileServerInfoMap(Builder builder) {
            return builder.mAdditionTileServerInfoMap;
        }

    }
}
