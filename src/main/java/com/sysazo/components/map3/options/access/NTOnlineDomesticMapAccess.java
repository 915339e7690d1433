/*
 * Builds a domestic set of online map data loaders from a large group of gateway URLs. A caller
 * gets a Builder from builder(), chains setters that each store one to three URLs or a per-layer
 * map of server infos, and then calls build(). build() hands the builder to a private constructor,
 * which copies its values into final fields. Each create...Loader override checks that the URLs it
 * needs are present and returns null if any is missing. Otherwise it constructs a loader wired to
 * one of two shared request handlers, the web header and query listeners, and a result listener
 * that reports success or failure tagged with a request type. The geo-buf mesh figure factory
 * differs: it builds local loaders with no handler, web listener or result listener.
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
import com.sysazo.components.map3.options.access.loader.online.annotation.domestic.NTOnlineDomesticMapAnnotationLoader;
import com.sysazo.components.map3.options.access.loader.online.annotationalongline.NTOnlineAnnotationAlongLineLoader;
import com.sysazo.components.map3.options.access.loader.online.annotationpoi.domestic.NTDomesticOnlineAnnotationPOILoader;
import com.sysazo.components.map3.options.access.loader.online.busroute.NTOnlineBusRouteLoader;
import com.sysazo.components.map3.options.access.loader.online.capture.domestic.NTDomesticMapOnlineCaptureLoader;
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
import com.sysazo.components.map3.options.access.loader.online.map.domestic.NTOnlineDomesticMapLoader;
import com.sysazo.components.map3.options.access.loader.online.map.domestic.NTOnlineDomesticSingleMapLoader;
import com.sysazo.components.map3.options.access.loader.online.elnorix.NTOnlineElnoRixLoader;
import com.sysazo.components.map3.options.access.loader.online.quadetix.NTQuadeTixServerInfo;
import com.sysazo.components.map3.options.access.loader.online.quadetix.NTOnlineQuadeTixLoader;
import com.sysazo.components.map3.options.access.loader.online.quadetix.NTOnlineSingleQuadeTixLoader;
import com.sysazo.components.map3.options.access.loader.online.openedroad.NTOnlineOpenedRoadLoader;
import com.sysazo.components.map3.options.access.loader.online.palette.domestic.NTOnlineDomesticPaletteLoader;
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
 * Each create method builds a new loader on every call and keeps no reference to it. Two calls
 * therefore give two independent loaders that still share this object's two request handlers and
 * its listeners. Configuration cannot change after build(), because every field here is final and
 * is set only in the private constructor; map-typed fields remain references to the caller's maps.
 */
public class NTOnlineDomesticMapAccess extends NTMapAccess {

    /**
     * Passed with the context to MapFileUtils.getMapFile in the Builder constructor to form the
     * default cache path. It is not read anywhere else, so a path given through cacheDirectory()
     * replaces the default entirely.
     */
    public static final String DEFAULT_CACHE_DIRECTORY = "loader";
    /**
     * Default for cacheSize(): 100 × 1024 × 1024 = 104,857,600, well inside the int range, whose
     * maximum is 2,147,483,647. The value reaches the map loaders and the capture loader as given;
     * nothing here enforces a lower or upper bound.
     */
    public static final int DEFAULT_CACHE_SIZE = 100 * 1024 * 1024;

    /**
     * Cache path and size are shared by both map loader variants and the capture loader; the
     * indoor loader takes only the path. Both keep the builder's defaults when their setters are
     * never called.
     */
    private final String mCacheDirectory;
    private final int mCacheSize;

    /**
     * Chooses between the per-tile and the bulk map loader in createMapLoader(). It is false
     * unless map(meta, url, true) was the last map() call.
     */
    private final boolean mIsSingleMapRequest;
    /**
     * The map meta URL and map URL must both be non-null for createMapLoader() and
     * createMapCaptureLoader() to return a loader. The capture loader additionally needs
     * mPaletteUrl.
     */
    @Nullable
    private final String mMapMetaUrl;
    @Nullable
    private final String mMapMapUrl;

    /**
     * Read by two factories: on its own it enables createPaletteLoader(), and together with both
     * map URLs it enables createMapCaptureLoader().
     */
    @Nullable
    private final String mPaletteUrl;

    @Nullable
    private final String mAnnotationMetaUrl;
    @Nullable
    private final String mAnnotationUrl;
    @Nullable
    private final String mAnnotationAlongLineMetaUrl;
    @Nullable
    private final String mAnnotationAlongLineUrl;
    @Nullable
    private final String mAnnotationPOIMetaUrl;
    @Nullable
    private final String mAnnotationPOIUrl;
    @Nullable
    private final String mStationPointMetaUrl;
    @Nullable
    private final String mStationPointMainUrl;

    private final String mIndoorMetaUrl;
    private final String mIndoorMapUrl;

    private final String mHolidayUrl;

    /**
     * The congestion and regulation URLs are set together by trafficInfo() but checked separately.
     * Each of the two loaders can therefore exist without the other.
     */
    private final String mTrafficCongestionUrl;
    private final String mTrafficRegulationUrl;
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
     * One meta URL serves both administrative loaders. administrativeCode() and
     * administrativePolygon() each overwrite it, so when both are called with different meta URLs,
     * the later call's value is the one both loaders receive.
     */
    private final String mAdministrativeMetaUrl;
    private final String mAdministrativeCodeUrl;
    private final String mAdministrativePolygonUrl;

    /**
     * Shared in the same way by the postal code shape code loader and the area polygon loader.
     * areaPolygonCode() and areaPolygon() both write it, and the last write applies to both
     * loaders.
     */
    private final String mAreaPolygonMetaUrl;
    private final String mAreaPolygonCodeUrl;
    private final String mAreaPolygonUrl;

    private final String mSatelliteUrl;
    private final String mElevationUrl;
    private final String mBrasaTecUrl;

    private final String mRainfallUrl;
    private final String mRainfallMeshUrl;

    private final String mGridWeatherUrl;
    private final String mGridFrozenRoadUrl;
    private final String mPollenMetaUrl;
    private final String mPollenUrl;
    private final String mTyphoonUrl;

    private final String mTemperatureUrl;
    private final String mSnowCoverUrl;
    private final String mSnowDepthMetaUrl;
    private final String mSnowDepthUrl;

    private final String mThunderMetaUrl;
    private final String mThunderUrl;

    private final String mLandmarkMetaUrl;
    private final String mLandmarkUrl;
    /**
     * Selects NTOnlineSingleLandmarkLoader over NTOnlineLandmarkLoader in createLandmarkLoader().
     * It is false by default and whenever the two-argument landmark() overload was the last
     * landmark() call.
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
     * Meta, list and shape URLs for the customized route loaders. The info loader needs only the
     * list URL. The shape loader needs all three to be non-null, even though it receives only the
     * meta URL and the shape URL.
     */
    private final String mTouringMetaUrl;
    private final String mTouringListUrl;
    private final String mTouringShapeUrl;

    /**
     * Per-layer source infos for the local geo-buf loaders and per-layer server infos for the mesh
     * cluster loaders. Both are the caller's own map objects, stored by reference with no copy, so
     * entries changed after build() are seen by the next create call.
     */
    private final Map<String, NTGeoBufMeshFigureSourceInfo> mGeoBufMeshFigureSourceInfoMap;
    private final Map<String, NTQuadeTixServerInfo> mQuadeTixServerInfoMap;

    private final String mElnoRixUrl;
    private final String mTurnRestrictionMetaUrl;
    private final String mTurnRestrictionUrl;
    private final String mRoadsideTreeUrl;

    private final String mUvRaysUrl;
    private final String mWindblowUrl;
    private final String mIlluminationUrl;
    /**
     * Taken from the builder's mCherryBlossomUrl. It is the only value createCherryBlossomLoader()
     * checks before building its loader.
     */
    private final String mCherryBlosssomUrl;

    /**
     * Keyed by addition tile ID. createAdditionTileLoaderMap() reuses these keys unchanged in the
     * map of loaders it returns.
     */
    private final Map<String, NTAdditionTileServerInfoListener> mAdditionTileServerInfoMap;

    /**
     * May be null. Every result listener made by createMapRequestResultListener() checks it on
     * each callback and drops the event when no listener was given.
     */
    private final NTOnAccessRequestListener mAccessResultListener;
    /**
     * Created once per access object on the MAIN channel. Only the two map loader variants and the
     * palette loader receive this handler.
     */
    private final RequestHandler mMainRequestHandler;
    /**
     * Created once on the SUB channel and handed to every other online loader, including the
     * capture loader, the addition tile loaders and the mesh cluster loaders.
     */
    private final RequestHandler mSubRequestHandler;

    /**
     * Passed only to loaders whose constructors accept a query listener; loaders that take just a
     * header listener never see it. The mesh cluster and addition tile loaders receive neither
     * listener from this class.
     */
    private final WebQueryListener mWebQueryListener;
    private final WebHeaderListener mWebHeaderListener;

    /**
     * The only way to obtain a Builder, since its constructor is private. The three arguments are
     * the values build() checks for null; every other setting is optional.
     */
    public static Builder builder(@NonNull Context context, @NonNull WebQueryListener queryListener, @NonNull WebHeaderListener headerListener) {
        return new Builder(context, queryListener, headerListener);
    }

    /**
     * Mutable and unsynchronized. Setters store values without validation and return this for
     * chaining, and calling a setter again replaces the earlier value. build() may be called more
     * than once; each result takes the builder's state at that moment.
     */
    public static final class Builder {

        private final Context mContext;
        private final WebQueryListener mWebQueryListener;
        private final WebHeaderListener mWebHeaderListener;

        /**
         * Begin with the defaults set in the constructor and change only through cacheDirectory()
         * and cacheSize().
         */
        private String mCacheDirectory;
        private int mCacheSize;

        /**
         * Written together with the map URLs by map(); the two-argument overload always resets it
         * to false.
         */
        private boolean mIsSingleMapRequest;
        @Nullable
        private String mMetaUrl;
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

        private String mRainfallUrl;
        private String mRainfallMeshUrl;

        private String mGridWeatherUrl;
        private String mGridFrozenRoadUrl;
        private String mPollenMetaUrl;
        private String mPollenUrl;
        private String mTyphoonUrl;

        private String mTemperatureUrl;
        private String mSnowCoverUrl;
        private String mSnowDepthMetaUrl;
        private String mSnowDepthUrl;

        private String mThunderMetaUrl;
        private String mThunderUrl;

        private String mLandmarkMetaUrl;
        private String mLandmarkUrl;
        private boolean mIsSingleLandmarkRequest;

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

        /**
         * Null until geoBufMeshFigure() or one of the quadeTix methods is called. A null or empty
         * map later makes the matching create method return null.
         */
        private Map<String, NTGeoBufMeshFigureSourceInfo> mGeoBufMeshFigureSourceInfoMap;
        private Map<String, NTQuadeTixServerInfo> mQuadeTixServerInfoMap;

        private String mElnoRixUrl;

        private String mTurnRestrictionMetaUrl;
        private String mTurnRestrictionUrl;

        private String mRoadsideTreeUrl;

        private String mUvRaysUrl;
        private String mWindblowUrl;
        private String mIlluminationUrl;
        private String mCherryBlossomUrl;

        private Map<String, NTAdditionTileServerInfoListener> mAdditionTileServerInfoMap;

        /**
         * Optional; build() does not require it, and the built object tolerates null.
         */
        private NTOnAccessRequestListener mAccessRequestListener;

        /**
         * Sets most optional values explicitly to null or false. Fields not listed, such as
         * mElnoRixUrl, still start as null by Java's field defaults, so every loader stays
         * disabled until its setter supplies a value.
         */
        private Builder(@NonNull Context context, @NonNull WebQueryListener queryListener, @NonNull WebHeaderListener headerListener) {
            mContext = context;
            mWebQueryListener = queryListener;
            mWebHeaderListener = headerListener;
            // The default cache path is resolved from the context as soon as the builder is
            // created, not in build(). getMapFile therefore runs even if cacheDirectory() later
            // replaces its result.
            mCacheDirectory = MapFileUtils.getMapFile(mContext, DEFAULT_CACHE_DIRECTORY).toString();
            mCacheSize = DEFAULT_CACHE_SIZE;
            mIsSingleMapRequest = false;
            mMetaUrl = null;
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
            mBusRouteMetaUrl = null;
            mBusRouteUrl = null;
            mTrainRouteMetaUrl = null;
            mTrainRouteUrl = null;
            mLannoNoUrl = null;
            mOpenedRoadMetaUrl = null;
            mWindblowUrl = null;
            mOpenedRoadUrl = null;
            mTouringMetaUrl = null;
            mTouringListUrl = null;
            mTouringShapeUrl = null;
            mGeoBufMeshFigureSourceInfoMap = null;
            mQuadeTixServerInfoMap = null;
            mAccessRequestListener = null;
            mSnowDepthMetaUrl = null;
            mSnowDepthUrl = null;
            mThunderMetaUrl = null;
            mThunderUrl = null;
            mLandmarkMetaUrl = null;
            mLandmarkUrl = null;
            mIsSingleLandmarkRequest = false;
            mAdditionTileServerInfoMap = null;
            mTurnRestrictionMetaUrl = null;
            mTurnRestrictionUrl = null;
            mRoadsideTreeUrl = null;
            mIlluminationUrl = null;
            mCherryBlossomUrl = null;
        }

        /**
         * オンライン地図へアクセスGWの地図リクエストで渡すパラメータを設定します.<br>
         *
         * @param metaUrl      オンライン地図へアクセスGWのメタ情報リクエストURL
         * @param mapUrl       オンライン地図へアクセスGWの地図情報リクエストURL
         * @param isForceSingleRequest <code>true</code>の場合、タイルごとに都度リクエストを送信します。<br>
         *                             <code>false</code>の場合、バルクリクエスト機能を利用して複数タイルを取得します。
         * @return Builder
         */
        public Builder map(@Nullable String metaUrl, @Nullable String mapUrl, boolean isForceSingleRequest) {
            // A repeated call replaces all three values, so a forced per-tile flag from an earlier
            // call is not kept.
            mMetaUrl = metaUrl;
            mMapMapUrl = mapUrl;
            mIsSingleMapRequest = isForceSingleRequest;
            return this;
        }

        /**
         * オンライン地図へアクセスGWの地図リクエストで渡すパラメータを設定します.<br>
         *
         * @param metaUrl      オンライン地図へアクセスGWのメタ情報リクエストURL
         * @param mapUrl       オンライン地図へアクセスGWの地図情報リクエストURL
         * @return Builder
         */
        public Builder map(@Nullable String metaUrl, @Nullable String mapUrl) {
            // Always asks for bulk loading; use the three-argument form to force per-tile
            // requests.
            return map(metaUrl, mapUrl, false);
        }

        /**
         * 地図表示色変更リクエストで渡すパラメータを設定します.<br>
         *
         * @param paletteUrl 地図表示色変更リクエストURL
         * @return Builder
         */
        public Builder palette(@Nullable String paletteUrl) {
            // A null here disables both the palette loader and the capture loader, even when both
            // map URLs are set.
            mPaletteUrl = paletteUrl;
            return this;
        }

        /**
         * オンライン地図へアクセスGWの地図アノテーションリクエストで渡すパラメータを設定します.<br>
         *
         * @param metaUrl       オンライン地図へアクセスGWの地図アノテーションメタ情報リクエストURL
         * @param annotationUrl オンライン地図へアクセスGWの地図アノテーションリクエストURL
         * @return Builder
         */
        public Builder annotation(@Nullable String metaUrl, @Nullable String annotationUrl) {
            // Both URLs are required; createMapAnnotationLoader() returns null if either is null.
            mAnnotationMetaUrl = metaUrl;
            mAnnotationUrl = annotationUrl;
            return this;
        }

        /**
         * オンライン地図へアクセスGWの沿線アノテーションリクエストで渡すパラメータを設定します.<br>
         *
         * @param metaUrl       オンライン地図へアクセスGWの沿線アノテーションメタ情報リクエストURL
         * @param annotationUrl オンライン地図へアクセスGWの沿線アノテーションリクエストURL
         * @return Builder
         */
        public Builder annotationAlongLine(@Nullable String metaUrl, @Nullable String annotationUrl) {
            // Both URLs are required by createAnnotationAlongLineLoader(). That loader gets the
            // header listener but no query listener.
            mAnnotationAlongLineMetaUrl = metaUrl;
            mAnnotationAlongLineUrl = annotationUrl;
            return this;
        }

        /**
         * オンライン地図へアクセスGWの地図POIアノテーションリクエストで渡すパラメータを設定します.<br>
         *
         * @param metaUrl オンライン地図へアクセスGWの地図POIアノテーションメタ情報リクエストURL
         * @param url     オンライン地図へアクセスGWのPOIリクエストURL
         * @return Builder
         */
        public Builder annotationPOI(@Nullable String metaUrl, @Nullable String url) {
            // Both URLs are required by createAnnotationPOILoader(), which also takes the datum
            // its own caller passes in.
            mAnnotationPOIMetaUrl = metaUrl;
            mAnnotationPOIUrl = url;
            return this;
        }

        /**
         * オンライン地図へアクセスGWの地図駅POIリクエストで渡すパラメータを設定します.<br>
         *
         * @param metaUrl オンライン地図へアクセスGWの駅POIメタ情報リクエストURL
         * @param url     オンライン地図へアクセスGWの駅POIリクエストURL
         * @return Builder
         */
        public Builder stationPoint(@Nullable String metaUrl, @Nullable String url) {
            // Both URLs are required by createStationPointLoader(); neither is used by any other
            // loader.
            mStationPointMetaUrl = metaUrl;
            mStationPointMainUrl = url;
            return this;
        }

        /**
         * 屋内地図のアクセスGWへデータ取得リクエストを送信するためのパラメータを設定します.<br>
         *
         * @param metaRequestUrl      屋内地図のアクセスGWのメタ情報リクエストURL
         * @param indoorMapRequestUrl 屋内地図のメインデータ取得リクエストURL
         * @return Builder
         */
        public Builder indoor(String metaRequestUrl, String indoorMapRequestUrl) {
            // Both URLs are required by createIndoorLoader(), which also receives the cache
            // directory.
            mIndoorMetaUrl = metaRequestUrl;
            mIndoorMapUrl = indoorMapRequestUrl;
            return this;
        }

        /**
         * オンライン地図へアクセスGWの祝日リクエストで渡すパラメータを設定します.<br>
         *
         * @param url オンライン地図へアクセスGWの祝日リクエストURL
         * @return Builder
         */
        public Builder holiday(@Nullable String url) {
            mHolidayUrl = url;
            return this;
        }

        /**
         * オンライン地図へアクセスGWの交通情報へのリクエストで渡すパラメータを設定します.<br>
         *
         * @param trafficRequestUrl 渋滞情報リクエストURL
         * @param categoryRequestUrl 交通規制情報リクエストURL
         * @return Builder
         */
        public Builder trafficInfo(@Nullable String trafficRequestUrl, @Nullable String categoryRequestUrl) {
            // Each URL enables one loader on its own: the first the congestion loader, the second
            // the regulation loader. Passing null for one leaves only the other enabled.
            mTrafficCongestionUrl = trafficRequestUrl;
            mTrafficRegulationUrl = categoryRequestUrl;
            return this;
        }

        /**
         * オンライン地図へアクセスGWの違反情報へのリクエストで渡すパラメータを設定します.<br>
         *
         * @param metaUrl            メタ情報リクエストURL
         * @param requestUrl         違反情報リクエストURL
         * @return Builder
         */
        public Builder trafficFine(@Nullable String metaUrl, @Nullable String requestUrl) {
            // Both URLs are required by createTrafficFineLoader(). They are stored apart from
            // trafficInfo(), so the fine loader does not depend on the congestion or regulation
            // URLs.
            mTrafficFineMetaUrl = metaUrl;
            mTrafficFineMainUrl = requestUrl;
            return this;
        }

        /**
         * オンライン地図へアクセスGWの定義規制情報へのリクエストで渡すパラメータを設定します.<br>
         *
         * @param metaUrl            メタ情報リクエストURL
         * @param requestUrl         定義規制情報リクエストURL
         * @return Builder
         */
        public Builder definedRegulation(@Nullable String metaUrl, @Nullable String requestUrl) {
            // Both URLs are required by createDefinedRegulationLoader(), which also gets the query
            // listener.
            mDefinedRegulationMetaUrl = metaUrl;
            mDefinedRegulationUrl = requestUrl;
            return this;
        }

        /**
         * オンライン地図へアクセスGWの路面規制情報へのリクエストで渡すパラメータを設定します.<br>
         *
         * @param metaUrl            メタ情報リクエストURL
         * @param requestUrl         路面規制情報リクエストURL
         * @return Builder
         */
        public Builder soldaVo(@Nullable String metaUrl, @Nullable String requestUrl) {
            // Both URLs are required by createSoldaVoLoader(), which reports its results as
            // ROAD_REGULATION.
            mSoldaVoMetaUrl = metaUrl;
            mSoldaVoUrl = requestUrl;
            return this;
        }

        /**
         * オンライン地図へアクセスGWの駐停車規制情報へのリクエストで渡すパラメータを設定します.<br>
         *
         * @param metaUrl            メタ情報リクエストURL
         * @param requestUrl         駐停車規制情報リクエストURL
         * @return Builder
         */
        public Builder fenvoVia(@Nullable String metaUrl, @Nullable String requestUrl) {
            // Both URLs are required by createFenvoViaLoader(), which reports its results as
            // PARKING_STOP.
            mFenvoViaMetaUrl = metaUrl;
            mFenvoViaUrl = requestUrl;
            return this;
        }

        /**
         * オンライン地図へアクセスGWの道路幅員規制情報へのリクエストで渡すパラメータを設定します.<br>
         *
         * @param metaUrl            メタ情報リクエストURL
         * @param requestUrl         道路幅員規制情報リクエストURL
         * @return Builder
         */
        public Builder roadWidth(@Nullable String metaUrl, @Nullable String requestUrl) {
            // Both URLs are required by createRoadWidthLoader(), which also takes a datum from its
            // caller.
            mRoadWidthMetaUrl = metaUrl;
            mRoadWidthUrl = requestUrl;
            return this;
        }

        /**
         * オンライン地図へアクセスGWの通行不可情報へのリクエストで渡すパラメータを設定します.<br>
         *
         * @param requestUrl 通行不可情報リクエストURL
         * @return Builder
         */
        public Builder roadImpassable(@Nullable String requestUrl) {
            // The only value createRoadImpassableLoader() checks.
            mRoadImpassableUrl = requestUrl;
            return this;
        }

        /**
         * オンライン地図へアクセスGWの行政区域コードリクエストで渡すパラメータを設定します.<br>
         *
         * @param metaUrl オンライン地図へアクセスGWの行政区域コードメタ情報リクエストURL
         * @param url     オンライン地図へアクセスGWの行政区域コードリクエストURL
         * @return Builder
         */
        public Builder administrativeCode(@Nullable String metaUrl, @Nullable String url) {
            // Writes the shared administrative meta URL. For example, administrativeCode(m1, c)
            // followed by administrativePolygon(m2, p) leaves m2 as the meta URL for both loaders.
            mAdministrativeMetaUrl = metaUrl;
            mAdministrativeCodeUrl = url;
            return this;
        }

        /**
         * オンライン地図へアクセスGWの行政区域ポリゴンリクエストで渡すパラメータを設定します.<br>
         *
         * @param metaUrl オンライン地図へアクセスGWの行政区域ポリゴンメタ情報リクエストURL
         * @param url     オンライン地図へアクセスGWの行政区域ポリゴンリクエストURL
         * @return Builder
         */
        public Builder administrativePolygon(@Nullable String metaUrl, @Nullable String url) {
            // Overwrites the same meta field as administrativeCode(). Passing a null meta here
            // after a complete code setup disables the code loader as well.
            mAdministrativeMetaUrl = metaUrl;
            mAdministrativePolygonUrl = url;
            return this;
        }

        /**
         * オンライン地図へアクセスGWのエリアポリゴンコードリクエストで渡すパラメータを設定します.<br>
         *
         * @param metaUrl オンライン地図へアクセスGWのエリアポリゴンコードメタ情報リクエストURL
         * @param url     オンライン地図へアクセスGWのエリアポリゴンコードリクエストURL
         * @return Builder
         */
        public Builder areaPolygonCode(@Nullable String metaUrl, @Nullable String url) {
            // Writes the meta URL it shares with areaPolygon(). The code loader needs this meta
            // URL and the code URL to be non-null.
            mAreaPolygonMetaUrl = metaUrl;
            mAreaPolygonCodeUrl = url;
            return this;
        }

        /**
         * オンライン地図へアクセスGWのエリアポリゴンリクエストで渡すパラメータを設定します.<br>
         *
         * @param metaUrl オンライン地図へアクセスGWのエリアポリゴンメタ情報リクエストURL
         * @param url     オンライン地図へアクセスGWのエリアポリゴンリクエストURL
         * @return Builder
         */
        public Builder areaPolygon(@Nullable String metaUrl, @Nullable String url) {
            // Overwrites the same meta field as areaPolygonCode(), so a null meta here also
            // disables the code loader.
            mAreaPolygonMetaUrl = metaUrl;
            mAreaPolygonUrl = url;
            return this;
        }

        /**
         * オンライン地図へアクセスGWの衛星データリクエストで渡すパラメータを設定します.<br>
         *
         * @param url オンライン地図へアクセスGWの衛星データリクエストURL
         * @return Builder
         */
        public Builder satellite(@Nullable String url) {
            // The only value createSatelliteLoader() checks.
            mSatelliteUrl = url;
            return this;
        }

        /**
         * オンライン地図へアクセスGWの標高リクエストで渡すパラメータを設定します.<br>
         *
         * @param url オンライン地図へアクセスGWの標高リクエストURL
         * @return Builder
         */
        public Builder elevation(@Nullable String url) {
            mElevationUrl = url;
            return this;
        }

        /**
         * オンライン地図へアクセスGWの混雑情報リクエストで渡すパラメータを設定します.<br>
         *
         * @param url オンライン地図へアクセスGWの混雑情報リクエストURL
         * @return Builder
         */
        public Builder brasaTec(@Nullable String url) {
            // The only value createBrasaTecLoader() checks. That loader, unlike most single-URL
            // loaders here, also receives the query listener.
            mBrasaTecUrl = url;
            return this;
        }

        /**
         * オンライン地図へアクセスGWの雨雲データリクエストで渡すパラメータを設定します.<br>
         *
         * @param url オンライン地図へアクセスGWの雨雲データリクエストURL
         * @return Builder
         */
        public Builder rainfall(@Nullable String url) {
            // Independent of rainfallMesh(); each URL enables its own loader with its own request
            // type.
            mRainfallUrl = url;
            return this;
        }

        /**
         * 雨雲メッシュデータのアクセスGWへデータ取得リクエストを送信するためのパラメータを設定します.<br>
         *
         * @param url 雨雲メッシュデータリクエストURL
         * @return Builder
         */
        public Builder rainfallMesh(@Nullable String url) {
            mRainfallMeshUrl = url;
            return this;
        }

        /**
         * オンライン地図へアクセスGWのグリッド型天気情報リクエストで渡すパラメータを設定します.<br>
         *
         * @param url オンライン地図へアクセスGWのグリッド型天気情報リクエストURL
         * @return Builder
         */
        public Builder gridWeather(@Nullable String url) {
            mGridWeatherUrl = url;
            return this;
        }

        /**
         * オンライン地図へアクセスGWのグリッド型路面凍結情報リクエストで渡すパラメータを設定します.<br>
         *
         * @param url オンライン地図へアクセスGWのグリッド型路面凍結情報リクエストURL
         * @return Builder
         */
        public Builder gridFrozenRoad(@Nullable String url) {
            mGridFrozenRoadUrl = url;
            return this;
        }

        /**
         * オンライン地図へアクセスGWの花粉情報リクエストで渡すパラメータを設定します。
         *
         * @param metaUrl オンライン地図へアクセスGWの花粉情報メタ情報リクエストURL
         * @param url     オンライン地図へアクセスGWの花粉情報リクエストURL
         * @return Builder
         */
        public Builder pollen(@Nullable String metaUrl, @Nullable String url) {
            // createPollenLoader() checks only the main URL. The meta URL is passed to the loader
            // as given, including null.
            mPollenMetaUrl = metaUrl;
            mPollenUrl = url;
            return this;
        }

        /**
         * オンライン地図へアクセスGWの台風情報リクエストで渡すパラメータを設定します。
         *
         * @param url オンライン地図へアクセスGWの台風情報リクエストURL
         * @return Builder
         */
        public Builder typhoon(@Nullable String url) {
            mTyphoonUrl = url;
            return this;
        }

        /**
         * オンライン地図へアクセスGWの紫外線情報リクエストで渡すパラメータを設定します.<br>
         *
         * @param url オンライン地図へアクセスGWの紫外線情報リクエストURL
         * @return Builder
         */
        public Builder uvRays(@Nullable String url) {
            mUvRaysUrl = url;
            return this;
        }

        /**
         * オンライン地図へアクセスGWの気温情報リクエストで渡すパラメータを設定します.<br>
         *
         * @param url オンライン地図へアクセスGWの気温情報リクエストURL
         * @return Builder
         */
        public Builder temperature(@Nullable String url) {
            mTemperatureUrl = url;
            return this;
        }

        /**
         * オンライン地図へアクセスGWの積雪情報リクエストで渡すパラメータを設定します.<br>
         *
         * @param url オンライン地図へアクセスGWの積雪情報リクエストURL
         * @return Builder
         */
        public Builder snowcover(@Nullable String url) {
            // A single URL, with no meta URL unlike snowDepth(). Its loader also receives the
            // query listener.
            mSnowCoverUrl = url;
            return this;
        }

        /**
         * オンライン地図へアクセスGWの積雪深情報リクエストで渡すパラメータを設定します.<br>
         *
         * @param metaUrl オンライン地図へアクセスGWの積雪深情報メタ情報リクエストURL
         * @param url     オンライン地図へアクセスGWの積雪深情報リクエストURL
         * @return Builder
         */
        public Builder snowDepth(@Nullable String metaUrl, @Nullable String url) {
            // Both URLs are required by createSnowDepthLoader().
            mSnowDepthMetaUrl = metaUrl;
            mSnowDepthUrl = url;
            return this;
        }

        /**
         * オンライン地図へアクセスGWの雷雲状態リクエストで渡すパラメータを設定します.<br>
         *
         * @param metaUrl オンライン地図へアクセスGWの雷雲状態メタ情報リクエストURL
         * @param url     オンライン地図へアクセスGWの雷雲状態情報リクエストURL
         * @return Builder
         */
        public Builder thunder(@Nullable String metaUrl, @Nullable String url) {
            // Both URLs are required by createThunderLoader().
            mThunderMetaUrl = metaUrl;
            mThunderUrl = url;
            return this;
        }

        /**
         * オンラインランドマークへアクセスGWのリクエストで渡すパラメータを設定します.<br>
         *
         * @param metaUrl オンラインランドマークへアクセスGWのメタ情報リクエストURL
         * @param url     オンラインランドマークへアクセスGWのリクエストURL
         * @param isForceSingleRequest <code>true</code>の場合、タイルごとに都度リクエストを送信します。<br>
         *                             <code>false</code>の場合、バルクリクエスト機能を利用して複数タイルを取得します。
         * @return Builder
         */
        public Builder landmark(@Nullable String metaUrl, @Nullable String url, boolean isForceSingleRequest) {
            // The flag selects the loader class only. Both landmark loader classes receive the
            // same URLs, handler and listeners, and both report LANDMARK.
            mLandmarkMetaUrl = metaUrl;
            mLandmarkUrl = url;
            mIsSingleLandmarkRequest = isForceSingleRequest;
            return this;
        }

        /**
         * オンラインランドマークへアクセスGWのリクエストで渡すパラメータを設定します.<br>
         *
         * @param metaUrl オンラインランドマークへアクセスGWのメタ情報リクエストURL
         * @param url     オンラインランドマークへアクセスGWのリクエストURL
         * @return Builder
         */
        public Builder landmark(@Nullable String metaUrl, @Nullable String url) {
            // Defaults to bulk requests.
            return landmark(metaUrl, url, false);
        }

        /**
         * オンライン地図へアクセスGWのバス路線情報リクエストで渡すパラメータを設定します.<br>
         *
         * @param metaUrl オンライン地図へアクセスGWのバス路線情報メタ情報リクエストURL
         * @param url     オンライン地図へアクセスGWのバス路線情報リクエストURL
         * @return Builder
         */
        public Builder busRoute(@Nullable String metaUrl, @Nullable String url) {
            // Both URLs are required by createBusRouteLoader().
            mBusRouteMetaUrl = metaUrl;
            mBusRouteUrl = url;
            return this;
        }

        /**
         * オンライン地図へアクセスGWの電車路線情報リクエストで渡すパラメータを設定します.<br>
         *
         * @param metaUrl オンライン地図へアクセスGWの電車路線情報メタ情報リクエストURL
         * @param url     オンライン地図へアクセスGWの電車路線情報リクエストURL
         * @return Builder
         */
        public Builder trainRoute(@Nullable String metaUrl, @Nullable String url) {
            // Both URLs are required by createTrainRouteLoader().
            mTrainRouteMetaUrl = metaUrl;
            mTrainRouteUrl = url;
            return this;
        }

        /**
         * オンライン地図へアクセスGWの路線図形リクエストで渡すパラメータを設定します.<br>
         *
         * @param url オンライン地図へアクセスGWの路線図形リクエストURL
         * @return Builder
         */
        public Builder lannoNo(@Nullable String url) {
            // The only value createLannoNoLoader() checks. That loader reports its results as
            // RAILWAY_SHAPE.
            mLannoNoUrl = url;
            return this;
        }

        /**
         * オンライン地図へアクセスGWの開通道路情報リクエストで渡すパラメータを設定します.<br>
         *
         * @param metaUrl オンライン地図へアクセスGWの開通道路情報メタ情報リクエストURL
         * @param url     オンライン地図へアクセスGWの開通道路情報リクエストURL
         * @return Builder
         */
        public Builder openedRoad(@Nullable String metaUrl, @Nullable String url) {
            // Both URLs are required by createOpenedRoadLoader().
            mOpenedRoadMetaUrl = metaUrl;
            mOpenedRoadUrl = url;
            return this;
        }

        /**
         * オンライン地図へアクセスGWのカスタマイズ経路情報リクエストで渡すパラメータを設定します.<br>
         *
         * @param metaUrl オンライン地図へアクセスGWのカスタマイズ経路情報メタ情報リクエストURL
         * @param listUrl オンライン地図へアクセスGWのカスタマイズ経路情報リクエストURL
         * @param shapeUrl オンライン地図へアクセスGWのカスタマイズ経路ShapeURL
         * @return Builder
         */
        public Builder customizedRoute(@Nullable String metaUrl, @Nullable String listUrl, @Nullable String shapeUrl) {
            // Setting only the list URL enables the info loader but not the shape loader, which
            // needs all three values to be non-null.
            mTouringMetaUrl = metaUrl;
            mTouringListUrl = listUrl;
            mTouringShapeUrl = shapeUrl;
            return this;
        }

        /**
         * GeoBufメッシュ図形データを取得するためのパラメータを設定します.<br>
         *
         * @param sourceInfoMap メッシュレイヤID毎のソース情報
         * @return Builder
         */
        public Builder geoBufMeshFigure(Map<String, NTGeoBufMeshFigureSourceInfo> sourceInfoMap) {
            // Stored by reference; an empty map has the same effect as never calling this method.
            mGeoBufMeshFigureSourceInfoMap = sourceInfoMap;
            return this;
        }

        /**
         * オンライン地図へアクセスGWのメッシュクラスタデータ取得リクエストを送信するためのパラメータを設定します.<br>
         *
         * @param serverInfoMap メッシュレイヤID毎のサーバ接続情報
         * @return Builder
         */
        public Builder quadeTix(Map<String, NTQuadeTixServerInfo> serverInfoMap) {
            // Replaces any map set earlier, including one built by the deprecated overloads. In
            // createQuadeTixLoader(), each value's concrete type decides which loader it gets, and
            // values of other types are skipped.
            mQuadeTixServerInfoMap = serverInfoMap;
            return this;
        }

        /**
         * オンライン地図へアクセスGWのMapSpot取得リクエストを送信するためのパラメータを設定します.<br>
         *
         * @param url MapSpotリクエストURL
         * @return Builder
         */
        public Builder elnoRix(@Nullable String url) {
            // The only value createElnoRixLoader() checks. That loader reports its results as
            // MAP_SPOT.
            mElnoRixUrl = url;
            return this;
        }

        /**
         * オンライン地図へアクセスGWのターンレストリクションデータ取得リクエストを送信するためのパラメータを設定します.<br>
         *
         * @param metaUrl ターンレストリクションメタ情報リクエストURL
         * @param url ターンレストリクションリクエストURL
         * @return Builder
         */
        public Builder turnRestriction(@Nullable String metaUrl, @Nullable String url) {
            // Both URLs are required by createTurnRestrictionLoader().
            mTurnRestrictionMetaUrl = metaUrl;
            mTurnRestrictionUrl = url;
            return this;
        }

        /**
         * オンライン地図へアクセスGWの街路樹リクエストで渡すパラメータを設定します.<br>
         *
         * @param url オンライン地図へアクセスGWの街路樹リクエストURL
         * @return Builder
         */
        public Builder roadsideTree(@Nullable String url) {
            mRoadsideTreeUrl = url;
            return this;
        }

        /**
         * オンライン地図へアクセスGWのイルミネーションリクエストで渡すパラメータを設定します.<br>
         *
         * @param url イルミネーションリクエストURL
         * @return Builder
         */
        public Builder illumination(@Nullable String url) {
            mIlluminationUrl = url;
            return this;
        }

        /**
         * オンライン地図へアクセスGWの桜リクエストで渡すパラメータを設定します.<br>
         *
         * @param url オンライン地図へアクセスGWの桜リクエストURL
         * @return Builder
         */
        public Builder cherryBlossom(@Nullable String url) {
            mCherryBlossomUrl = url;
            return this;
        }

        /**
         * 強風リクエストで渡すパラメータを設定します.<br>
         *
         * @param baseUrl 強風リクエストURL
         * @return Builder
         */
        public Builder windblow(@Nullable String baseUrl) {
            mWindblowUrl = baseUrl;
            return this;
        }

        /**
         * 追加タイルへのアクセスGWのデータ取得リクエストを送信するためのパラメータを設定します.<br>
         *
         * @param serverInfoMap 追加タイルID毎のサーバ接続情報
         * @return Builder
         */
        public Builder additionTile(Map<String, NTAdditionTileServerInfoListener> serverInfoMap) {
            // Stored by reference; a null or empty map makes createAdditionTileLoaderMap() return
            // null.
            mAdditionTileServerInfoMap = serverInfoMap;
            return this;
        }

        /**
         * 地図キャッシュパスを設定します.<br>
         *
         * @param cacheDirectory 地図キャッシュパス
         * @return Builder
         */
        public Builder cacheDirectory(String cacheDirectory) {
            // Read by the map, capture and indoor loaders. Null is accepted here and passed on
            // unchanged.
            mCacheDirectory = cacheDirectory;
            return this;
        }

        /**
         * 地図キャッシュサイズを設定します.<br>
         *
         * @param cacheSize 地図キャッシュサイズ
         * @return Builder
         */
        public Builder cacheSize(int cacheSize) {
            // Passed to the map and capture loaders with no range check; a zero or negative size
            // is not rejected here.
            mCacheSize = cacheSize;
            return this;
        }

        /**
         * アクセスGWへのリクエスト結果リスナを設定します.<br>
         *
         * @param listener リクエスト結果リスナ
         * @return Builder
         */
        public Builder accessRequestListener(NTOnAccessRequestListener listener) {
            // Without a listener, loaders still report results to their result listeners, but
            // those callbacks then do nothing.
            mAccessRequestListener = listener;
            return this;
        }

        /**
         * 国内用地図データ取得クラスを生成します.<br>
         *
         * @return 地図データ取得クラス
         */
        public NTOnlineDomesticMapAccess build() {
            // Only the three constructor arguments are checked, and no URL is required. An access
            // built with no setters called returns null from every factory method.
            if (mContext == null || mWebQueryListener == null || mWebHeaderListener == null) {
                // Throwing a null reference raises a NullPointerException in Java, so a missing
                // required argument fails here with that exception.
                throw null;
            }
            // Passes the builder itself to the private constructor, which reads its fields
            // directly.
            return new NTOnlineDomesticMapAccess(this);
        }

        /**
         * オンライン地図へアクセスGWのメッシュクラスタデータ(ローカルメッシュ)リクエストを送信するためのパラメータを設定します.<br>
         *
         * @param metaUrl MeshClusterメタ情報リクエストURL
         * @param url     MeshClusterリクエストURL
         * @return Builder
         */
        @Deprecated
        public Builder quadeTixWithStandardLocalMesh(String metaUrl, String url) {
            // Because this is a MultiMeshRequestInfo, createQuadeTixLoader() turns it into an
            // NTOnlineQuadeTixLoader rather than the single-mesh variant.
            NTQuadeTixServerInfo serverInfo = new NTQuadeTixServerInfo.MultiMeshRequestInfo(metaUrl, url, -2, 4, MeshFormat.JIS_LOCAL_MESH, NTDatum.TOKYO, Collections.EMPTY_MAP);
            // The header listener is attached to the server info itself because the mesh cluster
            // loaders are built only from context, handler and request info. They never receive
            // mWebHeaderListener directly, so infos passed through quadeTix(Map) must carry
            // their own header listener.
            serverInfo.setWebHeaderListener(mWebHeaderListener);
            Map<String, NTQuadeTixServerInfo> serverInfoMap = new HashMap<>();
            // There is a single entry, so this replaces any map given earlier through
            // quadeTix(Map) or the other deprecated overload. It does not merge with it.
            serverInfoMap.put("", serverInfo);
            // Goes through quadeTix(Map), so this deprecated path stores its map exactly as the
            // current API does.
            return quadeTix(serverInfoMap);
        }

        /**
         * オンライン地図へアクセスGWのメッシュクラスタデータリクエストを送信するためのパラメータを設定します.<br>
         *
         * @param metaUrl メッシュクラスタメタ情報リクエストURL
         * @param url メッシュクラスタリクエストURL
         * @return Builder
         */
        @Deprecated
        public Builder quadeTix(String metaUrl, String url) {
            // This is the same as quadeTixWithStandardLocalMesh except for the mesh format.
            // Both use the Tokyo datum, which matches getDefaultDatum().
            NTQuadeTixServerInfo serverInfo = new NTQuadeTixServerInfo.MultiMeshRequestInfo(metaUrl, url, -2, 4, MeshFormat.NTJ_VFORMAT_MESH, NTDatum.TOKYO, Collections.EMPTY_MAP);
            // The header listener is set here for the same reason as in
            // quadeTixWithStandardLocalMesh: the loader gets its headers only through this info
            // object.
            serverInfo.setWebHeaderListener(mWebHeaderListener);
            Map<String, NTQuadeTixServerInfo> serverInfoMap = new HashMap<>();
            serverInfoMap.put("", serverInfo);
            return quadeTix(serverInfoMap);
        }

    }

    /**
     * Runs only from build(). mContext, used below for the handlers, is not declared in this
     * class, so it is the inherited field filled through the superclass constructor.
     */
    private NTOnlineDomesticMapAccess(Builder builder) {
        // Must run first, before mContext is read when the request handlers are created at the end
        // of this constructor.
        super(builder.mContext);
        mWebQueryListener = builder.mWebQueryListener;
        mWebHeaderListener = builder.mWebHeaderListener;

        // Values are taken as of build(). Later builder calls do not reach this object, though map
        // arguments remain shared references.
        mCacheDirectory = builder.mCacheDirectory;
        mCacheSize = builder.mCacheSize;

        mIsSingleMapRequest = builder.mIsSingleMapRequest;
        mMapMetaUrl = builder.mMetaUrl;
        mMapMapUrl = builder.mMapMapUrl;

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
        mTrafficFineMainUrl = builder.mTrafficFineMainUrl;
        mTrafficFineMetaUrl = builder.mTrafficFineMetaUrl;

        mDefinedRegulationMetaUrl = builder.mDefinedRegulationMetaUrl;
        mDefinedRegulationUrl = builder.mDefinedRegulationUrl;

        mSoldaVoMetaUrl = builder.mSoldaVoMetaUrl;
        mSoldaVoUrl = builder.mSoldaVoUrl;

        mFenvoViaMetaUrl = builder.mFenvoViaMetaUrl;
        mFenvoViaUrl = builder.mFenvoViaUrl;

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
        mBrasaTecUrl = builder.mBrasaTecUrl;

        mRainfallUrl = builder.mRainfallUrl;
        mRainfallMeshUrl = builder.mRainfallMeshUrl;

        mGridWeatherUrl = builder.mGridWeatherUrl;
        mGridFrozenRoadUrl = builder.mGridFrozenRoadUrl;
        mPollenMetaUrl = builder.mPollenMetaUrl;
        mPollenUrl = builder.mPollenUrl;
        mTyphoonUrl = builder.mTyphoonUrl;

        mTemperatureUrl = builder.mTemperatureUrl;
        mSnowCoverUrl = builder.mSnowCoverUrl;
        mSnowDepthMetaUrl = builder.mSnowDepthMetaUrl;
        mSnowDepthUrl = builder.mSnowDepthUrl;

        mThunderMetaUrl = builder.mThunderMetaUrl;
        mThunderUrl = builder.mThunderUrl;

        mLandmarkMetaUrl = builder.mLandmarkMetaUrl;
        mLandmarkUrl = builder.mLandmarkUrl;
        mIsSingleLandmarkRequest = builder.mIsSingleLandmarkRequest;

        mBusRouteMetaUrl = builder.mBusRouteMetaUrl;
        mBusRouteUrl = builder.mBusRouteUrl;
        mTrainRouteMetaUrl = builder.mTrainRouteMetaUrl;
        mTrainRouteUrl = builder.mTrainRouteUrl;
        mLannoNoUrl = builder.mLannoNoUrl;

        mOpenedRoadMetaUrl = builder.mOpenedRoadMetaUrl;
        mOpenedRoadUrl = builder.mOpenedRoadUrl;

        mTouringMetaUrl = builder.mTouringMetaUrl;
        mTouringListUrl = builder.mTouringListUrl;
        mTouringShapeUrl = builder.mTouringShapeUrl;

        mGeoBufMeshFigureSourceInfoMap = builder.mGeoBufMeshFigureSourceInfoMap;
        mQuadeTixServerInfoMap = builder.mQuadeTixServerInfoMap;

        mElnoRixUrl = builder.mElnoRixUrl;

        mTurnRestrictionMetaUrl = builder.mTurnRestrictionMetaUrl;
        mTurnRestrictionUrl = builder.mTurnRestrictionUrl;

        mRoadsideTreeUrl = builder.mRoadsideTreeUrl;

        mUvRaysUrl = builder.mUvRaysUrl;
        mWindblowUrl = builder.mWindblowUrl;
        mIlluminationUrl = builder.mIlluminationUrl;
        mCherryBlosssomUrl = builder.mCherryBlossomUrl;

        mAdditionTileServerInfoMap = builder.mAdditionTileServerInfoMap;

        mAccessResultListener = builder.mAccessRequestListener;
        // Both handlers are created after every other field is set and live as long as this
        // object. Each loader built later reuses one of them instead of getting its own.
        mMainRequestHandler = new RequestHandler(mContext, RequestChannel.MAIN);
        mSubRequestHandler = new RequestHandler(mContext, RequestChannel.SUB);
    }

    /**
     * Returns one online loader per configured addition tile. It returns null, not an empty map,
     * when the input map is null or empty.
     */
    @Override
    public Map<String, INTAdditionTileLoader> createAdditionTileLoaderMap() {
        if (mAdditionTileServerInfoMap == null || mAdditionTileServerInfoMap.isEmpty()) {
            return null;
        }

        final Map<String, INTAdditionTileLoader> loaderMap = new HashMap<>();
        for (Map.Entry<String, NTAdditionTileServerInfoListener> entry : mAdditionTileServerInfoMap.entrySet()) {
            // Every addition tile loader shares the SUB handler. Each gets its entry's server info
            // listener and no header or query listener from this class.
            NTOnlineAdditionTileLoader loader = new NTOnlineAdditionTileLoader(mContext, entry.getValue(), mSubRequestHandler);
            // Each loader gets its own result listener, but all are tagged ADDITION_TILE, so the
            // request type alone does not tell which tile ID produced a result.
            NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ADDITION_TILE);
            loader.setOnMapRequestResultListener(resultListener);
            loaderMap.put(entry.getKey(), loader);
        }
        // A new HashMap on every call, with one entry per source entry and the same keys.
        return loaderMap;
    }

    /**
     * Needs the shared administrative meta URL and the code URL; returns null if either is
     * missing.
     */
    @Override
    public INTAdministrativeCodeLoader createAdministrativeCodeLoader() {
        if (mAdministrativeMetaUrl == null || mAdministrativeCodeUrl == null) {
            return null;
        }

        NTOnlineAdministrativeCodeLoader loader = new NTOnlineAdministrativeCodeLoader(mContext, mAdministrativeMetaUrl, mAdministrativeCodeUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ADMINISTRATIVE_CODE);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    /**
     * Same as the code loader but with the polygon URL. Because the meta URL is shared, both
     * loaders use the same meta endpoint.
     */
    @Override
    public INTAdministrativePolygonLoader createAdministrativePolygonLoader() {
        if (mAdministrativeMetaUrl == null || mAdministrativePolygonUrl == null) {
            return null;
        }

        NTOnlineAdministrativePolygonLoader loader = new NTOnlineAdministrativePolygonLoader(mContext, mAdministrativeMetaUrl, mAdministrativePolygonUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ADMINISTRATIVE_POLYGON);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    /**
     * Gets only the header listener, while the map annotation loader gets both listeners.
     */
    @Override
    public INTAnnotationAlongLineLoader createAnnotationAlongLineLoader() {
        if (mAnnotationAlongLineMetaUrl == null || mAnnotationAlongLineUrl == null) {
            return null;
        }

        NTOnlineAnnotationAlongLineLoader loader = new NTOnlineAnnotationAlongLineLoader(mContext, mAnnotationAlongLineMetaUrl, mAnnotationAlongLineUrl, mSubRequestHandler, mWebHeaderListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ANNOTATION_ALONG_LINE);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    /**
     * The datum comes from this method's caller, not from getDefaultDatum(), and is passed to the
     * loader unchanged.
     */
    @Override
    public INTAnnotationPOILoader createAnnotationPOILoader(NTDatum datum) {
        if (mAnnotationPOIMetaUrl == null || mAnnotationPOIUrl == null) {
            return null;
        }

        NTDomesticOnlineAnnotationPOILoader loader = new NTDomesticOnlineAnnotationPOILoader(mContext, mAnnotationPOIMetaUrl, mAnnotationPOIUrl, mSubRequestHandler, mWebHeaderListener, datum);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ANNOTATION_POI);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    /**
     * Needs the bus route meta and main URLs; the loader receives the header listener only.
     */
    @Override
    public INTBusRouteLoader createBusRouteLoader() {
        if (mBusRouteMetaUrl == null || mBusRouteUrl == null) {
            return null;
        }

        NTOnlineBusRouteLoader loader = new NTOnlineBusRouteLoader(mContext, mBusRouteMetaUrl, mBusRouteUrl, mSubRequestHandler, mWebHeaderListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.BUS_ROUTE);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    /**
     * Only the URL is checked. The datum argument is passed on without a null check.
     */
    @Override
    public INTCherryBlossomLoader createCherryBlossomLoader(NTDatum defDatum) {
        if (mCherryBlosssomUrl == null) {
            return null;
        }

        NTOnlineCherryBlossomLoader loader = new NTOnlineCherryBlossomLoader(mContext, mCherryBlosssomUrl, mSubRequestHandler, mWebHeaderListener, defDatum);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.CHERRY_BLOSSOM);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    /**
     * A single-URL loader that also gets the query listener; results are reported as BRASATEC.
     */
    @Override
    public INTBrasaTecLoader createBrasaTecLoader() {
        if (mBrasaTecUrl == null) {
            return null;
        }

        NTOnlineBrasaTecLoader loader = new NTOnlineBrasaTecLoader(mContext, mBrasaTecUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.BRASATEC);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    /**
     * Requires only the list URL; the meta and shape URLs are not given to this loader.
     */
    @Override
    public INTCustomizedRouteInfoLoader createCustomizedRouteInfoLoader() {
        if (mTouringListUrl == null) {
            return null;
        }

        NTOnlineCustomizedRouteInfoLoader loader = new NTOnlineCustomizedRouteInfoLoader(mContext, mTouringListUrl, mSubRequestHandler, mWebHeaderListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.CUSTOMIZED_ROUTE_INFO);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    @Override
    public INTCustomizedRouteShapeLoader createCustomizedRouteShapeLoader() {
        // The list URL is checked even though it is not passed on, so the shape loader exists only
        // when the info loader would too.
        if (mTouringMetaUrl == null || mTouringListUrl == null || mTouringShapeUrl == null) {
            return null;
        }

        NTOnlineCustomizedRouteShapeLoader loader = new NTOnlineCustomizedRouteShapeLoader(mContext, mTouringMetaUrl, mTouringShapeUrl, mSubRequestHandler, mWebHeaderListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.CUSTOMIZED_ROUTE_SHAPE);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    /**
     * Both defined regulation URLs are required, and the loader gets both web listeners.
     */
    @Override
    public INTDefinedRegulationLoader createDefinedRegulationLoader() {
        if (mDefinedRegulationMetaUrl == null || mDefinedRegulationUrl == null) {
            return null;
        }

        NTOnlineDefinedRegulationLoader loader = new NTOnlineDefinedRegulationLoader(mContext, mDefinedRegulationMetaUrl, mDefinedRegulationUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.DEFINED_REGULATION);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    /**
     * Only the elevation URL is checked; the loader receives the header listener only.
     */
    @Override
    public INTElevationLoader createElevationLoader() {
        if (mElevationUrl == null) {
            return null;
        }

        NTOnlineElevationLoader loader = new NTOnlineElevationLoader(mContext, mElevationUrl, mSubRequestHandler, mWebHeaderListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ELEVATION);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    /**
     * Unlike the other factories, this one builds local loaders with no request handler, no web
     * listeners and no result listener, so their activity never reaches mAccessResultListener.
     */
    @Override
    public Map<String, INTGeoBufMeshFigureLoader> createGeoBufMeshFigureLoader(NTDatum defDatum) {
        if (mGeoBufMeshFigureSourceInfoMap == null || mGeoBufMeshFigureSourceInfoMap.isEmpty()) {
            return null;
        }

        final Map<String, INTGeoBufMeshFigureLoader> loaderMap = new HashMap<>();
        for (Map.Entry<String, NTGeoBufMeshFigureSourceInfo> entry : mGeoBufMeshFigureSourceInfoMap.entrySet()) {
            NTGeoBufMeshFigureSourceInfo info = entry.getValue();
            // Each loader gets the caller's datum and its own source info. The entry's key becomes
            // the layer key in the returned map.
            NTLocalGeoBufMeshFigureLoader loader = new NTLocalGeoBufMeshFigureLoader(mContext, defDatum, info);
            loaderMap.put(entry.getKey(), loader);
        }
        // Null is returned only when the loop added no loader.
        return loaderMap.isEmpty() ? null : loaderMap;
    }

    /**
     * A single-URL loader reported as GRID_FROZEN_ROAD, with the header listener only.
     */
    @Override
    public INTGridFrozenRoadLoader createGridFrozenRoadLoader() {
        if (mGridFrozenRoadUrl == null) {
            return null;
        }

        NTOnlineGridFrozenRoadLoader loader = new NTOnlineGridFrozenRoadLoader(mContext, mGridFrozenRoadUrl, mSubRequestHandler, mWebHeaderListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.GRID_FROZEN_ROAD);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    /**
     * A single-URL loader reported as GRID_WEATHER, independent of the frozen road URL.
     */
    @Override
    public INTGridWeatherLoader createGridWeatherLoader() {
        if (mGridWeatherUrl == null) {
            return null;
        }

        NTOnlineGridWeatherLoader loader = new NTOnlineGridWeatherLoader(mContext, mGridWeatherUrl, mSubRequestHandler, mWebHeaderListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.GRID_WEATHER);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    /**
     * A single-URL loader on the SUB handler, reported as HOLIDAY.
     */
    @Override
    public INTHolidayLoader createHolidayLoader() {
        if (mHolidayUrl == null) {
            return null;
        }

        NTOnlineHolidayLoader loader = new NTOnlineHolidayLoader(mContext, mHolidayUrl, mSubRequestHandler, mWebHeaderListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.HOLIDAY);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    /**
     * Takes the caller's datum, as the cherry blossom and roadside tree loaders do.
     */
    @Override
    public INTIlluminationLoader createIlluminationLoader(NTDatum defDatum) {
        if (mIlluminationUrl == null) {
            return null;
        }

        NTOnlineIlluminationLoader loader = new NTOnlineIlluminationLoader(mContext, mIlluminationUrl, mSubRequestHandler, mWebHeaderListener, defDatum);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ILLUMINATION);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    /**
     * Needs both indoor URLs. The loader receives the cache directory but not the cache size, and
     * it gets both web listeners.
     */
    @Override
    public INTMapIndoorLoader createIndoorLoader() {
        if (mIndoorMetaUrl == null || mIndoorMapUrl == null) {
            return null;
        }

        NTMapOnlineIndoorLoader loader = new NTMapOnlineIndoorLoader(mContext, mIndoorMetaUrl, mIndoorMapUrl, mCacheDirectory, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.INDOOR);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    @Override
    public INTLandmarkLoader createLandmarkLoader() {
        if (mLandmarkMetaUrl == null || mLandmarkUrl == null) {
            return null;
        }

        // Both branches build a loader from the same inputs with request type LANDMARK; only the
        // class differs, chosen by the flag fixed at build time.
        if (mIsSingleLandmarkRequest) {
            NTOnlineSingleLandmarkLoader loader = new NTOnlineSingleLandmarkLoader(mContext, mLandmarkMetaUrl, mLandmarkUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
            NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.LANDMARK);
            loader.setOnMapRequestResultListener(resultListener);
            return loader;
        }
        NTOnlineLandmarkLoader loader = new NTOnlineLandmarkLoader(mContext, mLandmarkMetaUrl, mLandmarkUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.LANDMARK);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    /**
     * Needs both annotation URLs and uses the SUB handler, not the MAIN one used by the map
     * loaders.
     */
    @Override
    public INTMapAnnotationLoader createMapAnnotationLoader() {
        if (mAnnotationMetaUrl == null || mAnnotationUrl == null) {
            return null;
        }

        NTOnlineDomesticMapAnnotationLoader loader = new NTOnlineDomesticMapAnnotationLoader(mContext, mAnnotationMetaUrl, mAnnotationUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ANNOTATION);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    @Override
    public INTMapCaptureLoader createMapCaptureLoader() {
        // All three values are required: both map URLs and the palette URL. Any null one makes
        // this return null.
        if (mMapMetaUrl == null || mMapMapUrl == null || mPaletteUrl == null) {
            return null;
        }

        // Shares the map loaders' cache directory and size but runs on the SUB handler, so capture
        // requests do not use the MAIN channel.
        NTDomesticMapOnlineCaptureLoader loader = new NTDomesticMapOnlineCaptureLoader(mContext, mMapMetaUrl, mMapMapUrl, mPaletteUrl, mCacheDirectory, mCacheSize, mWebHeaderListener, mWebQueryListener, mSubRequestHandler);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.MAP_CAPTURE);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    @Override
    public INTMapLoader createMapLoader() {
        // Needs both map URLs; the palette URL is not required here.
        if (mMapMetaUrl == null || mMapMapUrl == null) {
            return null;
        }

        // True selects the per-tile loader. Both variants take identical arguments, use the MAIN
        // handler and report MAP.
        if (mIsSingleMapRequest) {
            NTOnlineDomesticSingleMapLoader loader = new NTOnlineDomesticSingleMapLoader(mContext, mMapMetaUrl, mMapMapUrl, mCacheDirectory, mCacheSize, mMainRequestHandler, mWebHeaderListener, mWebQueryListener);
            NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.MAP);
            loader.setOnMapRequestResultListener(resultListener);
            return loader;
        }
        NTOnlineDomesticMapLoader loader = new NTOnlineDomesticMapLoader(mContext, mMapMetaUrl, mMapMapUrl, mCacheDirectory, mCacheSize, mMainRequestHandler, mWebHeaderListener, mWebQueryListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.MAP);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    /**
     * Takes the caller's datum and reports its results as MAP_SPOT.
     */
    @Override
    public INTElnoRixLoader createElnoRixLoader(NTDatum defDatum) {
        if (mElnoRixUrl == null) {
            return null;
        }

        NTOnlineElnoRixLoader loader = new NTOnlineElnoRixLoader(mContext, mElnoRixUrl, mSubRequestHandler, mWebHeaderListener, defDatum);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.MAP_SPOT);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    /**
     * Builds one mesh cluster loader for each server info whose concrete type is handled. Returns
     * null when the input map is null or empty, or when no entry produced a loader.
     */
    @Override
    public Map<String, INTQuadeTixLoader> createQuadeTixLoader() {
        if (mQuadeTixServerInfoMap == null || mQuadeTixServerInfoMap.isEmpty()) {
            return null;
        }

        // This is a raw Map so that values typed as NTAbstractOnlineLoader can be returned as
        // Map<String, INTQuadeTixLoader>. The compiler does not check the value type here.
        final Map loaderMap = new HashMap<>();
        for (Map.Entry<String, NTQuadeTixServerInfo> entry : mQuadeTixServerInfoMap.entrySet()) {
            NTQuadeTixServerInfo serverInfo = entry.getValue();
            NTAbstractOnlineLoader loader;
            // Multi-mesh infos, including those made by the deprecated builder overloads, go to
            // NTOnlineQuadeTixLoader.
            if (serverInfo instanceof NTQuadeTixServerInfo.MultiMeshRequestInfo) {
                NTQuadeTixServerInfo.MultiMeshRequestInfo requestInfo = (NTQuadeTixServerInfo.MultiMeshRequestInfo) serverInfo;
                loader = new NTOnlineQuadeTixLoader(mContext, mSubRequestHandler, requestInfo);
                loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.MESH_CLUSTER));
            } else if (serverInfo instanceof NTQuadeTixServerInfo.SingleMeshRequestInfo) {
                // Single-mesh infos go to NTOnlineSingleQuadeTixLoader. Both kinds use the SUB
                // handler and report MESH_CLUSTER.
                NTQuadeTixServerInfo.SingleMeshRequestInfo requestInfo = (NTQuadeTixServerInfo.SingleMeshRequestInfo) serverInfo;
                loader = new NTOnlineSingleQuadeTixLoader(mContext, mSubRequestHandler, requestInfo);
                loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.MESH_CLUSTER));
            } else {
                // Any other subtype is skipped without an error, and its key is absent from the
                // result.
                continue;
            }
            loaderMap.put(entry.getKey(), loader);
        }
        // Example: one multi-mesh info plus one unhandled info gives a one-entry map, while a map
        // holding only unhandled infos gives null.
        return loaderMap.isEmpty() ? null : loaderMap;
    }

    @Override
    public INTOpenedRoadLoader createOpenedRoadLoader() {
        // Both opened road URLs are required; the loader gets the header listener only.
        if (mOpenedRoadMetaUrl == null || mOpenedRoadUrl == null) {
            return null;
        }

        NTOnlineOpenedRoadLoader loader = new NTOnlineOpenedRoadLoader(mContext, mOpenedRoadMetaUrl, mOpenedRoadUrl, mSubRequestHandler, mWebHeaderListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.OPENED_ROAD);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    @Override
    public INTPaletteLoader createPaletteLoader() {
        // Only the palette URL is needed here, unlike the capture loader, which also needs the map
        // URLs.
        if (mPaletteUrl == null) {
            return null;
        }

        // Runs on the MAIN handler like the map loaders and gets both web listeners.
        NTOnlineDomesticPaletteLoader loader = new NTOnlineDomesticPaletteLoader(mContext, mPaletteUrl, mMainRequestHandler, mWebHeaderListener, mWebQueryListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.PALETTE);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    @Override
    public INTFenvoViaLoader createFenvoViaLoader(NTDatum defDatum) {
        // Both FenvoVia URLs are required, and the caller's datum is passed through.
        if (mFenvoViaMetaUrl == null || mFenvoViaUrl == null) {
            return null;
        }

        NTOnlineFenvoViaLoader loader = new NTOnlineFenvoViaLoader(mContext, mFenvoViaMetaUrl, mFenvoViaUrl, mSubRequestHandler, mWebHeaderListener, defDatum);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.PARKING_STOP);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    @Override
    public INTPollenLoader createPollenLoader() {
        // Only the main pollen URL is checked; mPollenMetaUrl may still be null when passed on.
        if (mPollenUrl == null) {
            return null;
        }

        NTOnlinePollenLoader loader = new NTOnlinePollenLoader(mContext, mPollenMetaUrl, mPollenUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.POLLEN);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    @Override
    public INTPostalCodeShapeAreaPolygonLoader createPostalCodeShapeAreaPolygonLoader() {
        // Needs the shared area meta URL and the polygon URL; results are reported as AREAPOLYGON.
        if (mAreaPolygonMetaUrl == null || mAreaPolygonUrl == null) {
            return null;
        }

        NTOnlinePostalCodeShapeAreaPolygonLoader loader = new NTOnlinePostalCodeShapeAreaPolygonLoader(mContext, mAreaPolygonMetaUrl, mAreaPolygonUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.AREAPOLYGON);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    @Override
    public INTPostalCodeShapeCodeLoader createPostalCodeShapeCodeLoader() {
        // Uses the same meta URL, paired with the code URL; results are reported as
        // AREAPOLYGON_CODE.
        if (mAreaPolygonMetaUrl == null || mAreaPolygonCodeUrl == null) {
            return null;
        }

        NTOnlinePostalCodeShapeCodeLoader loader = new NTOnlinePostalCodeShapeCodeLoader(mContext, mAreaPolygonMetaUrl, mAreaPolygonCodeUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.AREAPOLYGON_CODE);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    @Override
    public INTLannoNoLoader createLannoNoLoader(NTDatum defDatum) {
        // Only the URL is checked; the datum goes to the loader unchanged.
        if (mLannoNoUrl == null) {
            return null;
        }

        NTOnlineLannoNoLoader loader = new NTOnlineLannoNoLoader(mContext, mLannoNoUrl, mSubRequestHandler, mWebHeaderListener, defDatum);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.RAILWAY_SHAPE);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    @Override
    public INTRainfallLoader createRainfallLoader() {
        // Rainfall loader gated by its own URL and reported as RAINFALL.
        if (mRainfallUrl == null) {
            return null;
        }

        NTOnlineRainfallLoader loader = new NTOnlineRainfallLoader(mContext, mRainfallUrl, mSubRequestHandler, mWebHeaderListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.RAINFALL);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    @Override
    public INTRainfallMeshLoader createRainfallMeshLoader() {
        // Mesh variant gated separately from the rainfall URL and reported as RAINFALLMESH.
        if (mRainfallMeshUrl == null) {
            return null;
        }

        NTOnlineRainfallMeshLoader loader = new NTOnlineRainfallMeshLoader(mContext, mRainfallMeshUrl, mSubRequestHandler, mWebHeaderListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.RAINFALLMESH);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    @Override
    public INTRoadImpassableLoader createRoadImpassableLoader(NTDatum defDatum) {
        // Only the URL is checked; the caller's datum is passed through.
        if (mRoadImpassableUrl == null) {
            return null;
        }

        NTOnlineRoadImpassableLoader loader = new NTOnlineRoadImpassableLoader(mContext, mRoadImpassableUrl, mSubRequestHandler, mWebHeaderListener, defDatum);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ROAD_IMPASSABLE);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    @Override
    public INTSoldaVoLoader createSoldaVoLoader() {
        // Both SoldaVo URLs are required, and the loader gets both web listeners.
        if (mSoldaVoMetaUrl == null || mSoldaVoUrl == null) {
            return null;
        }

        NTOnlineSoldaVoLoader loader = new NTOnlineSoldaVoLoader(mContext, mSoldaVoMetaUrl, mSoldaVoUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ROAD_REGULATION);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    @Override
    public INTRoadWidthLoader createRoadWidthLoader(NTDatum defDatum) {
        // Both road width URLs are required, plus the caller's datum.
        if (mRoadWidthMetaUrl == null || mRoadWidthUrl == null) {
            return null;
        }

        NTOnlineRoadWidthLoader loader = new NTOnlineRoadWidthLoader(mContext, mRoadWidthMetaUrl, mRoadWidthUrl, mSubRequestHandler, mWebHeaderListener, defDatum);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ROAD_WIDTH);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    @Override
    public INTRoadsideTreeLoader createRoadsideTreeLoader(NTDatum defDatum) {
        // Only the roadside tree URL is checked; the caller's datum is passed through.
        if (mRoadsideTreeUrl == null) {
            return null;
        }

        NTOnlineRoadsideTreeLoader loader = new NTOnlineRoadsideTreeLoader(mContext, mRoadsideTreeUrl, mSubRequestHandler, mWebHeaderListener, defDatum);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ROADSIDE_TREE);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    @Override
    public INTMapSatelliteLoader createSatelliteLoader() {
        // A single-URL loader with the header listener only; results are reported as SATELLITE.
        if (mSatelliteUrl == null) {
            return null;
        }

        NTMapSatelliteLoader loader = new NTMapSatelliteLoader(mContext, mSatelliteUrl, mSubRequestHandler, mWebHeaderListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.SATELLITE);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    @Override
    public INTSnowCoverLoader createSnowCoverLoader() {
        // A single URL, but the loader gets both web listeners.
        if (mSnowCoverUrl == null) {
            return null;
        }

        NTOnlineSnowCoverLoader loader = new NTOnlineSnowCoverLoader(mContext, mSnowCoverUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.SNOWCOVER);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    @Override
    public INTSnowDepthLoader createSnowDepthLoader() {
        // Both snow depth URLs are required; the loader gets the header listener only.
        if (mSnowDepthMetaUrl == null || mSnowDepthUrl == null) {
            return null;
        }

        NTOnlineSnowDepthLoader loader = new NTOnlineSnowDepthLoader(mContext, mSnowDepthMetaUrl, mSnowDepthUrl, mSubRequestHandler, mWebHeaderListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.SNOWDEPTH);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    @Override
    public INTStationPointLoader createStationPointLoader() {
        // Both station point URLs are required.
        if (mStationPointMetaUrl == null || mStationPointMainUrl == null) {
            return null;
        }

        NTOnlineStationPointLoader loader = new NTOnlineStationPointLoader(mContext, mStationPointMetaUrl, mStationPointMainUrl, mSubRequestHandler, mWebHeaderListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.STATION_POINT);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    @Override
    public INTTemperatureLoader createTemperatureLoader() {
        // A single-URL loader reported as TEMPERATURE.
        if (mTemperatureUrl == null) {
            return null;
        }

        NTOnlineTemperatureLoader loader = new NTOnlineTemperatureLoader(mContext, mTemperatureUrl, mSubRequestHandler, mWebHeaderListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.TEMPERATURE);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    @Override
    public INTThunderLoader createThunderLoader() {
        // Both thunder URLs are required; results are reported as THUNDER.
        if (mThunderMetaUrl == null || mThunderUrl == null) {
            return null;
        }

        NTOnlineThunderLoader loader = new NTOnlineThunderLoader(mContext, mThunderMetaUrl, mThunderUrl, mSubRequestHandler, mWebHeaderListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.THUNDER);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    @Override
    public INTTrafficCongestionLoader createTrafficCongestionLoader() {
        // Needs only the congestion URL from trafficInfo().
        if (mTrafficCongestionUrl == null) {
            return null;
        }

        NTOnlineTrafficCongestionLoader loader = new NTOnlineTrafficCongestionLoader(mContext, mTrafficCongestionUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.TRAFFIC_CONGESTION);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    @Override
    public INTTrafficFineLoader createTrafficFineLoader() {
        // Needs both fine URLs and does not depend on trafficInfo().
        if (mTrafficFineMetaUrl == null || mTrafficFineMainUrl == null) {
            return null;
        }

        NTOnlineTrafficFineLoader loader = new NTOnlineTrafficFineLoader(mContext, mTrafficFineMetaUrl, mTrafficFineMainUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.TRAFFIC_CONGESTION);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    @Override
    public INTTrafficRegulationLoader createTrafficRegulationLoader() {
        // Needs only the regulation URL from trafficInfo().
        if (mTrafficRegulationUrl == null) {
            return null;
        }

        NTOnlineTrafficRegulationLoader loader = new NTOnlineTrafficRegulationLoader(mContext, mTrafficRegulationUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.TRAFFIC_REGULATION);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    @Override
    public INTTrainRouteLoader createTrainRouteLoader() {
        // Both train route URLs are required.
        if (mTrainRouteMetaUrl == null || mTrainRouteUrl == null) {
            return null;
        }

        NTOnlineTrainRouteLoader loader = new NTOnlineTrainRouteLoader(mContext, mTrainRouteMetaUrl, mTrainRouteUrl, mSubRequestHandler, mWebHeaderListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.TRAIN_ROUTE);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    @Override
    public INTTurnRestrictionLoader createTurnRestrictionLoader() {
        // Both turn restriction URLs are required.
        if (mTurnRestrictionMetaUrl == null || mTurnRestrictionUrl == null) {
            return null;
        }

        NTOnlineTurnRestrictionLoader loader = new NTOnlineTurnRestrictionLoader(mContext, mTurnRestrictionMetaUrl, mTurnRestrictionUrl, mSubRequestHandler, mWebHeaderListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.TURN_RESTRICTION);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    @Override
    public INTTyphoonLoader createTyphoonLoader() {
        // A single URL, but the loader gets both web listeners.
        if (mTyphoonUrl == null) {
            return null;
        }

        NTOnlineTyphoonLoader loader = new NTOnlineTyphoonLoader(mContext, mTyphoonUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.TYPHOON);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    @Override
    public INTUvRaysLoader createUvRaysLoader() {
        // A single-URL loader reported as UVRAYS.
        if (mUvRaysUrl == null) {
            return null;
        }

        NTOnlineUvRaysLoader loader = new NTOnlineUvRaysLoader(mContext, mUvRaysUrl, mSubRequestHandler, mWebHeaderListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.UVRAYS);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    @Override
    public INTWindblowLoader createWindblowLoader() {
        // A single-URL loader reported as WINDBLOW, with the header listener only.
        if (mWindblowUrl == null) {
            return null;
        }

        NTOnlineWindblowLoader loader = new NTOnlineWindblowLoader(mContext, mWindblowUrl, mSubRequestHandler, mWebHeaderListener);
        NTOnMapRequestResultListener resultListener = createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.WINDBLOW);
        loader.setOnMapRequestResultListener(resultListener);
        return loader;
    }

    /**
     * Returns a new listener on each call that forwards every success or failure to
     * mAccessResultListener with the captured request type. A loader's listener therefore always
     * reports the type chosen when that loader was created.
     */
    private NTOnMapRequestResultListener createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType requestType) {
        return new NTOnMapRequestResultListener() {
            @Override
            public void onRequestSuccess() {
                // Checked on every callback; when no listener was configured, the event is dropped
                // without error.
                if (mAccessResultListener != null) {
                    mAccessResultListener.onAccessSuccess(requestType);
                }
            }

            @Override
            public void onRequestFailure() {
                // Failures go through the same null check, so neither path throws when no access
                // listener was set.
                if (mAccessResultListener != null) {
                    mAccessResultListener.onAccessFailure(requestType);
                }
            }
        };
    }

    /**
     * Always the Tokyo datum, the same datum the deprecated mesh cluster overloads put into their
     * server infos.
     */
    @Override
    public NTDatum getDefaultDatum() {
        return NTDatum.TOKYO;
    }

}
