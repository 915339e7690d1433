/*
 * Builds the map-data loaders for a domestic map from one fixed set of server settings gathered by
 * the nested Builder. Builder setters record URLs, flags, cache settings and keyed server-info
 * maps, and build() hands them to a private constructor that copies them into final fields and
 * creates one main-channel and one sub-channel RequestHandler. Each create method then checks that
 * the URLs it needs are non-null and returns null if any is missing. Otherwise it constructs a new
 * loader, online or paired with an offline archive loader, and attaches a result listener that
 * forwards success or failure, tagged with a request type, to the optional
 * NTOnAccessRequestListener.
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
import com.sysazo.components.map3.options.access.loader.offline.annotation.archive.NTOfflineArchiveDomesticMapAnnotationLoader;
import com.sysazo.components.map3.options.access.loader.offline.geobufmeshfigure.NTGeoBufMeshFigureSourceInfo;
import com.sysazo.components.map3.options.access.loader.offline.geobufmeshfigure.NTLocalGeoBufMeshFigureLoader;
import com.sysazo.components.map3.options.access.loader.offline.map.archive.NTOfflineArchiveDomesticMapLoader;
import com.sysazo.components.map3.options.access.loader.offline.palette.archive.NTOfflineArchiveDomesticPaletteLoader;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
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

import map.traffic.MapFileUtils;
import map.traffic.MeshFormat;

import request.RequestChannel;
import request.RequestHandler;

/**
 * マップへアクセスするためのローダを提供する。
 */
public class NTHybridDomesticMapAccess extends NTMapAccess {

    // Webクエリ設定のためのリスナ
    private final WebQueryListener mWebQueryListener;
    // WebHeader設定のためのリスナ
    private final WebHeaderListener mWebHeaderListener;

    /**
     * キャッシュの保存先。
     */
    private final String mCacheDirectory;
    /**
     * キャッシュの最大値。
     */
    private final int mCacheSize;

    /**
     * アーカイブファイル設定用。
     */
    private final String mMapArchivePath;
    /**
     * マップの単一取得。
     */
    private final boolean mIsSingleMapRequest;

    /**
     * マップメタ情報のURL。
     */
    private final String mMapMetaUrl;
    /**
     * マップのURL。
     */
    private final String mMapUrl;
    /**
     * パレットのURL。
     */
    private final String mPaletteUrl;
    /**
     * アノテーションメタ情報のURL。
     */
    private final String mAnnotationMetaUrl;
    /**
     * アノテーションのURL。
     */
    private final String mAnnotationUrl;
    /**
     * アノテーション(線上)メタ情報のURL。
     */
    private final String mAnnotationAlongLineMetaUrl;
    /**
     * アノテーション(線上)のURL。
     */
    private final String mAnnotationAlongLineUrl;
    /**
     * POIアノテーションメタ情報のURL。
     */
    private final String mAnnotationPOIMetaUrl;
    /**
     * POIアノテーションのURL。
     */
    private final String mAnnotationPOIUrl;
    /**
     * 駅ポイントメタ情報のURL。
     */
    private final String mStationPointMetaUrl;
    /**
     * 駅ポイントのURL。
     */
    private final String mStationPointMainUrl;
    /**
     * 屋内地図メタ情報のURL。
     */
    private final String mIndoorMetaUrl;
    /**
     * 屋内地図のURL。
     */
    private final String mIndoorMapUrl;
    /**
     * 休日のURL。
     */
    private final String mHolidayUrl;
    /**
     * 渋滞のURL。
     */
    private final String mTrafficCongestionUrl;
    /**
     * 規制のURL。
     */
    private final String mTrafficRegulationUrl;
    /**
     * 電子交付のメタ情報のURL。
     */
    private final String mTrafficFineMetaUrl;
    /**
     * 電子交付のURL。
     */
    private final String mTrafficFineMainUrl;
    /**
     * 定性規制メタ情報のURL。
     */
    private final String mDefinedRegulationMetaUrl;
    /**
     * 定性規制のURL。
     */
    private final String mDefinedRegulationUrl;
    /**
     * 規制メタ情報のURL。
     */
    private final String mSoldaVoMetaUrl;
    /**
     * 規制のURL。
     */
    private final String mSoldaVoUrl;
    /**
     * 道路ラインデータ幅員のメタ情報のURL。
     */
    private final String mRoadWidthMetaUrl;
    /**
     * 道路ラインデータ幅員のURL。
     */
    private final String mRoadWidthUrl;
    /**
     * 通行止めのURL。
     */
    private final String mRoadImpassableUrl;
    /**
     * 行政区画ポリゴンメタ情報のURL。
     */
    private final String mAdministrativeMetaUrl;
    /**
     * 行政区画ポリゴンコードのURL。
     */
    private final String mAdministrativeCodeUrl;
    /**
     * 行政区画ポリゴンのURL。
     */
    private final String mAdministrativePolygonUrl;
    /**
     * 郵便番号ポリゴンメタ情報のURL。
     */
    private final String mAreaPolygonMetaUrl;
    /**
     * 郵便番号ポリゴンコードのURL。
     */
    private final String mAreaPolygonCodeUrl;
    /**
     * 郵便番号ポリゴンのURL。
     */
    private final String mAreaPolygonUrl;
    /**
     * 衛星画像のURL。
     */
    private final String mSatelliteUrl;
    /**
     * 標高のURL。
     */
    private final String mElevationUrl;
    /**
     * 紫外線のURL。
     */
    private final String mUvRaysUrl;
    /**
     * 降雨強度のURL。
     */
    private final String mRainfallUrl;
    /**
     * 降雨強度メッシュのURL。
     */
    private final String mRainfallMeshUrl;
    /**
     * メッシュ気象データのURL。
     */
    private final String mGridWeatherUrl;
    /**
     * メッシュ路面情報データのURL。
     */
    private final String mGridFrozenRoadUrl;
    /**
     * 花粉情報のメタ情報URL。
     */
    private final String mPollenMetaUrl;
    /**
     * 花粉情報のURL。
     */
    private final String mPollenUrl;
    /**
     * 台風情報のURL。
     */
    private final String mTyphoonUrl;
    /**
     * 積雪情報のURL。
     */
    private final String mSnowCoverUrl;
    /**
     * 風向・風速のURL。
     */
    private final String mWindblowUrl;
    /**
     * 気温情報のURL。
     */
    private final String mTemperatureUrl;
    /**
     * ランドマーク情報メタのURL。
     */
    private final String mLandmarkMetaUrl;
    /**
     * ランドマーク情報のURL。
     */
    private final String mLandmarkUrl;
    /**
     * ランドマークのシングルリクエスト。
     */
    private final boolean mIsSingleLandmarkRequest;
    /**
     * バス路線のメタ情報のURL。
     */
    private final String mBusRouteMetaUrl;
    /**
     * バス路線のURL。
     */
    private final String mBusRouteUrl;
    /**
     * 路線形状のURL。
     */
    private final String mLannoNoUrl;
    /**
     * 通行実績メタ情報のURL。
     */
    private final String mOpenedRoadMetaUrl;
    /**
     * 通行実績のURL。
     */
    private final String mOpenedRoadUrl;
    /**
     * ツーリングメタ情報のURL。
     */
    private final String mTouringMetaUrl;
    /**
     * ツーリングの一覧取得のURL。
     */
    private final String mTouringListUrl;
    /**
     * ツーリングのルートのURL。
     */
    private final String mTouringShapeUrl;

    /**
     * Keyed GeoBuf source descriptions; createGeoBufMeshFigureLoader turns each entry into a local
     * loader under the same key. The constructor stores the builder's map reference, not a copy,
     * so entries the caller later adds or removes change what later create calls return.
     */
    private Map<String, NTGeoBufMeshFigureSourceInfo> mGeoBufMeshFigureSourceInfoMap;
    /**
     * Keyed QuadeTix server descriptions. The runtime subtype of each value, multi-mesh or
     * single-mesh, decides which loader class createQuadeTixLoader builds for that key. Like the
     * GeoBuf map, this is the caller's map reference, not a copy.
     */
    private final Map<String, NTQuadeTixServerInfo> mQuadeTixServerInfoMap;
    /**
     * マップスポットのURL。
     */
    private final String mElnoRixUrl;
    /**
     * 左折・右折禁止のメタ情報のURL。
     */
    private final String mTurnRestrictionMetaUrl;
    /**
     * Main turn-restriction URL; createTurnRestrictionLoader returns null unless both this and the
     * meta URL are set.
     */
    private final String mTurnRestrictionUrl;

    /**
     * 追加タイルのURL設定の連想配列。
     */
    private final Map<String, NTAdditionTileServerInfoListener> mAdditionTileServerInfoMap;

    /**
     * Receiver of every loader's success and failure callbacks. It stays null unless
     * Builder.accessRequestListener was called, so each callback null-checks it before use.
     */
    private final NTOnAccessRequestListener mAccessRequestListener;

    /**
     * Handler on RequestChannel.MAIN. Only createMapLoader, in both of its branches, and
     * createPaletteLoader pass it to a loader.
     */
    private final RequestHandler mMainRequestHandler;

    /**
     * Handler on RequestChannel.SUB, shared by every other networked loader this object creates,
     * including the hybrid annotation loader and the capture loader.
     */
    private final RequestHandler mSubRequestHandler;

    /**
     * Private, so instances come only from Builder.build(), which first rejects a null context or
     * a null listener. Every value is read from the builder once here. Builder changes made after
     * build() therefore do not reach this object, except through the map references it shares with
     * the builder.
     */
    private NTHybridDomesticMapAccess(Builder builder) {
        // The mContext read below is inherited from NTMapAccess, not assigned in this class. The
        // handler lines at the end of the constructor and every create method depend on it.
        super(builder.mContext);
        mWebQueryListener = builder.mWebQueryListener;
        mWebHeaderListener = builder.mWebHeaderListener;

        mCacheDirectory = builder.mCacheDirectory;
        mCacheSize = builder.mCacheSize;

        mMapArchivePath = builder.mMapArchivePath;
        mIsSingleMapRequest = builder.mIsSingleMapRequest;

        mMapMetaUrl = builder.mMapMetaUrl;
        // The builder keeps this value under the name mMapMapUrl; it arrives here as mMapUrl.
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
        mUvRaysUrl = builder.mUvRaysUrl;
        mRainfallUrl = builder.mRainfallUrl;
        mRainfallMeshUrl = builder.mRainfallMeshUrl;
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
        // Both maps are taken by reference. Emptying the caller's map later makes the matching
        // create method return null.
        mGeoBufMeshFigureSourceInfoMap = builder.mGeoBufMeshFigureSourceInfoMap;
        mQuadeTixServerInfoMap = builder.mQuadeTixServerInfoMap;
        mElnoRixUrl = builder.mElnoRixUrl;
        mTurnRestrictionMetaUrl = builder.mTurnRestrictionMetaUrl;
        mTurnRestrictionUrl = builder.mTurnRestrictionUrl;
        mAdditionTileServerInfoMap = builder.mAdditionTileServerInfoMap;
        // May be null; createMapRequestResultListener handles that case at callback time.
        mAccessRequestListener = builder.mAccessRequestListener;
        // Each access object creates its own two handlers. Every loader built by this instance on
        // the same channel shares one handler, while two separate access objects never share
        // handlers.
        mMainRequestHandler = new RequestHandler(mContext, RequestChannel.MAIN);
        mSubRequestHandler = new RequestHandler(mContext, RequestChannel.SUB);
    }

    /**
     * ビルダーを生成する。
     *
     * @param context           コンテキスト
     * @param webQueryListener  Webクエリ設定のためのリスナ
     * @param webHeaderListener WebHeader設定のためのリスナ
     * @return ビルダー
     */
    public static Builder builder(Context context,
                                  WebQueryListener webQueryListener,
                                  WebHeaderListener webHeaderListener) {
        // The only public way to get a Builder. The three arguments are final in the builder, and
        // build() later rejects the builder if any of them is null.
        return new Builder(context, webQueryListener, webHeaderListener);
    }

    /**
     * リクエスト結果のリスナを生成する。
     *
     * @param type リクエスト種別
     */
    private NTOnMapRequestResultListener createMapRequestResultListener(final NTOnAccessRequestListener.NTMapRequestType type) {
        // A new anonymous listener is built for every loader, capturing that loader's request
        // type. The receiver can then tell which kind of data succeeded or failed from the type
        // alone.
        return new NTOnMapRequestResultListener() {
            @Override
            public void onRequestSuccess() {
                // Checked at callback time, not at creation. With no receiver configured, loaders
                // still run and their callbacks do nothing.
                if (mAccessRequestListener != null) {
                    mAccessRequestListener.onAccessSuccess(type);
                }
            }

            // Failure is only forwarded with the same type. This class does no retry or fallback
            // of its own.
            @Override
            public void onRequestFailure() {
                if (mAccessRequestListener != null) {
                    mAccessRequestListener.onAccessFailure(type);
                }
            }
        };
    }

    /**
     * Returns null both when no addition-tile map was set and when it is empty, so callers cannot
     * tell those cases apart. Otherwise it returns a new map with one online loader per input key.
     * For an input with keys "a" and "b", the result holds two loaders under "a" and "b", both on
     * the sub handler.
     */
    @Override
    public Map<String, INTAdditionTileLoader> createAdditionTileLoaderMap() {
        if (mAdditionTileServerInfoMap == null || mAdditionTileServerInfoMap.isEmpty()) {
            return null;
        }
        HashMap<String, INTAdditionTileLoader> loaderHashMap = new HashMap<>();
        for (Map.Entry<String, NTAdditionTileServerInfoListener> entry : mAdditionTileServerInfoMap.entrySet()) {
            // The entry's value is passed to the loader unchanged with no null check. No URL field
            // of this class gates these loaders; only the map's presence and size do.
            NTOnlineAdditionTileLoader loader = new NTOnlineAdditionTileLoader(mContext, entry.getValue(), mSubRequestHandler);
            // Every addition-tile loader reports as ADDITION_TILE, so a receiver cannot tell which
            // key's loader produced a callback.
            loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ADDITION_TILE));
            loaderHashMap.put(entry.getKey(), loader);
        }
        return loaderHashMap;
    }

    @Override
    public INTAdministrativeCodeLoader createAdministrativeCodeLoader() {
        // The administrative meta URL is shared with the polygon loader, because the builder's
        // administrativeCode and administrativePolygon setters both write the same field.
        if (mAdministrativeMetaUrl == null || mAdministrativeCodeUrl == null) {
            return null;
        }

        NTOnlineAdministrativeCodeLoader loader = new NTOnlineAdministrativeCodeLoader(mContext,
                mAdministrativeMetaUrl, mAdministrativeCodeUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ADMINISTRATIVE_CODE));
        return loader;
    }

    @Override
    public INTAdministrativePolygonLoader createAdministrativePolygonLoader() {
        // Needs the shared administrative meta URL plus the polygon URL. Setting only
        // administrativeCode leaves the polygon URL null, so this returns null.
        if (mAdministrativeMetaUrl == null || mAdministrativePolygonUrl == null) {
            return null;
        }

        NTOnlineAdministrativePolygonLoader loader = new NTOnlineAdministrativePolygonLoader(mContext,
                mAdministrativeMetaUrl, mAdministrativePolygonUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ADMINISTRATIVE_POLYGON));
        return loader;
    }

    @Override
    public INTMapAnnotationLoader createMapAnnotationLoader() {
        // Requires the archive path as well as both annotation URLs. Without archivePath this
        // returns null even when the URLs are set; there is no online-only alternative here.
        if (mAnnotationMetaUrl == null || mAnnotationUrl == null || mMapArchivePath == null) {
            return null;
        }

        // A new offline archive loader is created on every call and handed to the hybrid loader,
        // which receives it alongside the online URLs. Unlike the map and palette hybrids, it runs
        // on the sub handler.
        NTOfflineArchiveDomesticMapAnnotationLoader offlineLoader = new NTOfflineArchiveDomesticMapAnnotationLoader(mContext, mMapArchivePath);
        NTHybridDomesticMapAnnotationLoader loader = new NTHybridDomesticMapAnnotationLoader(mContext,
                mAnnotationMetaUrl, mAnnotationUrl, offlineLoader, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ANNOTATION));
        return loader;
    }

    @Override
    public INTAnnotationAlongLineLoader createAnnotationAlongLineLoader() {
        // Along-line annotation needs both its URLs. This loader receives the header listener but
        // not the query listener.
        if (mAnnotationAlongLineMetaUrl == null || mAnnotationAlongLineUrl == null) {
            return null;
        }

        NTOnlineAnnotationAlongLineLoader loader = new NTOnlineAnnotationAlongLineLoader(mContext,
                mAnnotationAlongLineMetaUrl, mAnnotationAlongLineUrl, mSubRequestHandler, mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ANNOTATION_ALONG_LINE));
        return loader;
    }

    @Override
    public INTAnnotationPOILoader createAnnotationPOILoader(NTDatum datum) {
        // Both POI URLs are required. The datum comes from the caller unchanged and is not
        // null-checked here.
        if (mAnnotationPOIMetaUrl == null || mAnnotationPOIUrl == null) {
            return null;
        }

        NTDomesticOnlineAnnotationPOILoader loader = new NTDomesticOnlineAnnotationPOILoader(mContext,
                mAnnotationPOIMetaUrl, mAnnotationPOIUrl, mSubRequestHandler, mWebHeaderListener, datum);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ANNOTATION_POI));
        return loader;
    }

    @Override
    public INTStationPointLoader createStationPointLoader() {
        // Station points need the meta and main URLs and get only the header listener.
        if (mStationPointMetaUrl == null || mStationPointMainUrl == null) {
            return null;
        }

        NTOnlineStationPointLoader loader = new NTOnlineStationPointLoader(mContext,
                mStationPointMetaUrl, mStationPointMainUrl, mSubRequestHandler, mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.STATION_POINT));
        return loader;
    }

    @Override
    public INTMapIndoorLoader createIndoorLoader() {
        // Indoor maps receive the cache directory, but not the cache size, in addition to both
        // URLs and both listeners.
        if (mIndoorMetaUrl == null || mIndoorMapUrl == null) {
            return null;
        }

        NTMapOnlineIndoorLoader loader = new NTMapOnlineIndoorLoader(mContext, mIndoorMetaUrl,
                mIndoorMapUrl, mCacheDirectory, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.INDOOR));
        return loader;
    }

    @Override
    public INTHolidayLoader createHolidayLoader() {
        // Only one URL gates the holiday loader. It gets the header listener but not the query
        // listener.
        if (mHolidayUrl == null) {
            return null;
        }

        NTOnlineHolidayLoader loader = new NTOnlineHolidayLoader(mContext, mHolidayUrl,
                mSubRequestHandler, mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.HOLIDAY));
        return loader;
    }

    @Override
    public INTTrafficCongestionLoader createTrafficCongestionLoader() {
        // Congestion and regulation URLs are set together by Builder.trafficInfo but checked
        // apart. Passing null for one turns off only that loader.
        if (mTrafficCongestionUrl == null) {
            return null;
        }

        NTOnlineTrafficCongestionLoader loader = new NTOnlineTrafficCongestionLoader(mContext, mTrafficCongestionUrl,
                mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.TRAFFIC_CONGESTION));
        return loader;
    }

    @Override
    public INTTrafficRegulationLoader createTrafficRegulationLoader() {
        // Gated on the regulation URL alone, independent of the congestion URL.
        if (mTrafficRegulationUrl == null) {
            return null;
        }

        NTOnlineTrafficRegulationLoader loader = new NTOnlineTrafficRegulationLoader(mContext, mTrafficRegulationUrl,
                mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.TRAFFIC_REGULATION));
        return loader;
    }

    @Override
    public INTTrafficFineLoader createTrafficFineLoader() {
        // Both traffic-fine URLs, set together by Builder.trafficFine, must be non-null.
        if (mTrafficFineMetaUrl == null || mTrafficFineMainUrl == null) {
            return null;
        }

        NTOnlineTrafficFineLoader loader = new NTOnlineTrafficFineLoader(mContext, mTrafficFineMetaUrl, mTrafficFineMainUrl,
                mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.TRAFFIC_CONGESTION));
        return loader;
    }

    @Override
    public INTDefinedRegulationLoader createDefinedRegulationLoader() {
        // Defined-regulation loaders need both URLs from Builder.definedRegulation and receive
        // both listeners.
        if (mDefinedRegulationMetaUrl == null || mDefinedRegulationUrl == null) {
            return null;
        }

        NTOnlineDefinedRegulationLoader loader = new NTOnlineDefinedRegulationLoader(mContext,
                mDefinedRegulationMetaUrl, mDefinedRegulationUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.DEFINED_REGULATION));
        return loader;
    }

    @Override
    public INTSoldaVoLoader createSoldaVoLoader() {
        // Needs both SoldaVo URLs. Its callbacks report as ROAD_REGULATION.
        if (mSoldaVoMetaUrl == null || mSoldaVoUrl == null) {
            return null;
        }

        NTOnlineSoldaVoLoader loader = new NTOnlineSoldaVoLoader(mContext,
                mSoldaVoMetaUrl, mSoldaVoUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ROAD_REGULATION));
        return loader;
    }

    @Override
    public INTRoadWidthLoader createRoadWidthLoader(NTDatum datum) {
        // Road width needs both URLs. The caller's datum is passed through unchanged.
        if (mRoadWidthMetaUrl == null || mRoadWidthUrl == null) {
            return null;
        }

        NTOnlineRoadWidthLoader loader = new NTOnlineRoadWidthLoader(mContext, mRoadWidthMetaUrl,
                mRoadWidthUrl, mSubRequestHandler, mWebHeaderListener, datum);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ROAD_WIDTH));
        return loader;
    }

    @Override
    public INTRoadImpassableLoader createRoadImpassableLoader(NTDatum datum) {
        // A single URL gates this loader; the caller-supplied datum is passed on as given.
        if (mRoadImpassableUrl == null) {
            return null;
        }

        NTOnlineRoadImpassableLoader loader = new NTOnlineRoadImpassableLoader(mContext, mRoadImpassableUrl,
                mSubRequestHandler, mWebHeaderListener, datum);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ROAD_IMPASSABLE));
        return loader;
    }

    @Override
    public INTMapCaptureLoader createMapCaptureLoader() {
        // Capture is purely online: it needs the map meta, map and palette URLs but not the
        // archive path. It receives the cache directory and size, and its constructor takes the
        // sub handler as the last argument rather than after the URLs.
        if (mMapMetaUrl == null || mMapUrl == null || mPaletteUrl == null) {
            return null;
        }

        NTDomesticMapOnlineCaptureLoader loader = new NTDomesticMapOnlineCaptureLoader(mContext,
                mMapMetaUrl, mMapUrl, mPaletteUrl, mCacheDirectory, mCacheSize, mWebHeaderListener, mWebQueryListener, mSubRequestHandler);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.MAP_CAPTURE));
        return loader;
    }

    @Override
    public INTMapLoader createMapLoader() {
        // The map loader is hybrid, so it returns null without an archive path even when both map
        // URLs are set.
        if (mMapMetaUrl == null || mMapUrl == null || mMapArchivePath == null) {
            return null;
        }

        // Built before the branch so both variants get an identical offline loader. A new offline
        // loader is created on each call.
        NTOfflineArchiveDomesticMapLoader offlineLoader = new NTOfflineArchiveDomesticMapLoader(mContext, mMapArchivePath);
        // The flag is set only by the three-argument Builder.map. The two-argument form and the
        // builder default leave it false, which selects the multi-request loader below.
        if (mIsSingleMapRequest) {
            // Both variants receive the same arguments, including the main handler, the cache
            // directory and size, and the offline loader. They differ only in class.
            NTHybridDomesticSingleMapLoader loader = new NTHybridDomesticSingleMapLoader(mContext,
                    mMapMetaUrl, mMapUrl, mCacheDirectory, mCacheSize, offlineLoader,
                    mMainRequestHandler, mWebHeaderListener, mWebQueryListener);
            loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.MAP));
            return loader;
        } else {
            NTHybridDomesticMapLoader loader = new NTHybridDomesticMapLoader(mContext,
                    mMapMetaUrl, mMapUrl, mCacheDirectory, mCacheSize, offlineLoader,
                    mMainRequestHandler, mWebHeaderListener, mWebQueryListener);
            loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.MAP));
            return loader;
        }
    }

    @Override
    public Map<String, INTGeoBufMeshFigureLoader> createGeoBufMeshFigureLoader(NTDatum datum) {
        // GeoBuf loaders are local. They get no request handler, no listeners and no result
        // listener, so they never report to the access receiver.
        if (mGeoBufMeshFigureSourceInfoMap == null || mGeoBufMeshFigureSourceInfoMap.isEmpty()) {
            return null;
        }
        HashMap<String, INTGeoBufMeshFigureLoader> loaderHashMap = new HashMap<>();
        for (Map.Entry<String, NTGeoBufMeshFigureSourceInfo> entry : mGeoBufMeshFigureSourceInfoMap.entrySet()) {
            NTGeoBufMeshFigureSourceInfo sourceInfo = entry.getValue();
            // Every entry receives the same caller-supplied datum. The source info is passed
            // without a null check.
            INTGeoBufMeshFigureLoader loader = new NTLocalGeoBufMeshFigureLoader(mContext, datum, sourceInfo);
            loaderHashMap.put(entry.getKey(), loader);
        }
        return loaderHashMap.isEmpty() ? null : loaderHashMap;
    }

    @Override
    public Map<String, INTQuadeTixLoader> createQuadeTixLoader() {
        // Returns null when the QuadeTix map is absent or empty. A non-empty map can still yield
        // null, as explained at the final return.
        if (mQuadeTixServerInfoMap == null || mQuadeTixServerInfoMap.isEmpty()) {
            return null;
        }

        HashMap<String, INTQuadeTixLoader> loaderHashMap = new HashMap<>();
        for (Map.Entry<String, NTQuadeTixServerInfo> entry : mQuadeTixServerInfoMap.entrySet()) {
            NTQuadeTixServerInfo serverInfo = entry.getValue();
            NTAbstractOnlineLoader loader;
            // instanceof is false for a null value, so a null entry falls through to the else
            // branch and is skipped, just like a value of any other subtype.
            if (serverInfo instanceof NTQuadeTixServerInfo.MultiMeshRequestInfo) {
                // Multi-mesh info selects the multi loader; both branches use the sub handler and
                // report as MESH_CLUSTER.
                loader = new NTOnlineQuadeTixLoader(mContext, mSubRequestHandler, (NTQuadeTixServerInfo.MultiMeshRequestInfo) serverInfo);
                loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.MESH_CLUSTER));
            } else if (serverInfo instanceof NTQuadeTixServerInfo.SingleMeshRequestInfo) {
                loader = new NTOnlineSingleQuadeTixLoader(mContext, mSubRequestHandler, (NTQuadeTixServerInfo.SingleMeshRequestInfo) serverInfo);
                loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.MESH_CLUSTER));
            } else {
                continue;
            }
            // The cast relies on both loader classes implementing INTQuadeTixLoader. If either
            // did not, this would throw ClassCastException at runtime.
            loaderHashMap.put(entry.getKey(), (INTQuadeTixLoader) loader);
        }
        // Null also results when every entry was skipped. For example, a map whose only value is
        // null produces an empty loader map, so this returns null.
        return loaderHashMap.isEmpty() ? null : loaderHashMap;
    }

    @Override
    public INTCustomizedRouteInfoLoader createCustomizedRouteInfoLoader() {
        // Customized route info needs only the list URL from Builder.customizedRoute. It receives
        // the header listener but not the query listener.
        if (mTouringListUrl == null) {
            return null;
        }

        NTOnlineCustomizedRouteInfoLoader loader = new NTOnlineCustomizedRouteInfoLoader(mContext, mTouringListUrl,
                mSubRequestHandler, mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.CUSTOMIZED_ROUTE_INFO));
        return loader;
    }

    @Override
    public INTCustomizedRouteShapeLoader createCustomizedRouteShapeLoader() {
        // Gated on all three touring URLs set together by Builder.customizedRoute. The loader is
        // constructed with the meta and shape URLs.
        if (mTouringMetaUrl == null || mTouringListUrl == null || mTouringShapeUrl == null) {
            return null;
        }

        NTOnlineCustomizedRouteShapeLoader loader = new NTOnlineCustomizedRouteShapeLoader(mContext,
                mTouringMetaUrl, mTouringShapeUrl, mSubRequestHandler, mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.CUSTOMIZED_ROUTE_SHAPE));
        return loader;
    }

    @Override
    public INTPaletteLoader createPaletteLoader() {
        // The palette is hybrid like the map: it needs the archive path as well as the palette URL
        // and runs on the main handler.
        if (mPaletteUrl == null || mMapArchivePath == null) {
            return null;
        }

        // A new offline palette loader reads from the same archive path as the map and annotation
        // offline loaders.
        NTOfflineArchiveDomesticPaletteLoader offlineLoader = new NTOfflineArchiveDomesticPaletteLoader(mContext,
                mMapArchivePath);
        NTHybridDomesticPaletteLoader loader = new NTHybridDomesticPaletteLoader(mContext, mPaletteUrl, offlineLoader,
                mMainRequestHandler, mWebHeaderListener, mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.PALETTE));
        return loader;
    }

    @Override
    public INTBusRouteLoader createBusRouteLoader() {
        // Bus routes need both URLs and receive only the header listener.
        if (mBusRouteMetaUrl == null || mBusRouteUrl == null) {
            return null;
        }

        NTOnlineBusRouteLoader loader = new NTOnlineBusRouteLoader(mContext, mBusRouteMetaUrl, mBusRouteUrl,
                mSubRequestHandler, mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.BUS_ROUTE));
        return loader;
    }

    @Override
    public INTLannoNoLoader createLannoNoLoader(NTDatum datum) {
        // One URL plus the caller's datum. Callbacks report as RAILWAY_SHAPE.
        if (mLannoNoUrl == null) {
            return null;
        }

        NTOnlineLannoNoLoader loader = new NTOnlineLannoNoLoader(mContext,
                mLannoNoUrl, mSubRequestHandler, mWebHeaderListener, datum);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.RAILWAY_SHAPE));
        return loader;
    }

    @Override
    public INTPostalCodeShapeAreaPolygonLoader createPostalCodeShapeAreaPolygonLoader() {
        // The postal-code meta URL is shared with createPostalCodeShapeCodeLoader, because
        // Builder.areaPolygon and Builder.areaPolygonCode both write it.
        if (mAreaPolygonMetaUrl == null || mAreaPolygonUrl == null) {
            return null;
        }

        NTOnlinePostalCodeShapeAreaPolygonLoader loader = new NTOnlinePostalCodeShapeAreaPolygonLoader(mContext,
                mAreaPolygonMetaUrl, mAreaPolygonUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.AREAPOLYGON));
        return loader;
    }

    @Override
    public INTPostalCodeShapeCodeLoader createPostalCodeShapeCodeLoader() {
        // Needs the shared postal-code meta URL and the code URL. With only areaPolygon called,
        // the code URL stays null and this returns null.
        if (mAreaPolygonMetaUrl == null || mAreaPolygonCodeUrl == null) {
            return null;
        }

        NTOnlinePostalCodeShapeCodeLoader loader = new NTOnlinePostalCodeShapeCodeLoader(mContext,
                mAreaPolygonMetaUrl, mAreaPolygonCodeUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.AREAPOLYGON_CODE));
        return loader;
    }

    @Override
    public INTMapSatelliteLoader createSatelliteLoader() {
        // Satellite imagery needs one URL; the loader gets the sub handler and header listener
        // only.
        if (mSatelliteUrl == null) {
            return null;
        }

        NTMapSatelliteLoader loader = new NTMapSatelliteLoader(mContext, mSatelliteUrl,
                mSubRequestHandler, mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.SATELLITE));
        return loader;
    }

    @Override
    public INTElevationLoader createElevationLoader() {
        // Elevation follows the same single-URL pattern, with no query listener.
        if (mElevationUrl == null) {
            return null;
        }

        NTOnlineElevationLoader loader = new NTOnlineElevationLoader(mContext, mElevationUrl,
                mSubRequestHandler, mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.ELEVATION));
        return loader;
    }

    @Override
    public INTUvRaysLoader createUvRaysLoader() {
        // The URL comes from Builder.ultravioletRays; the loader receives the header listener
        // only.
        if (mUvRaysUrl == null) {
            return null;
        }

        NTOnlineUvRaysLoader loader = new NTOnlineUvRaysLoader(mContext, mUvRaysUrl,
                mSubRequestHandler, mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.UVRAYS));
        return loader;
    }

    @Override
    public INTRainfallLoader createRainfallLoader() {
        // Rainfall and rainfall mesh are independent. Each is gated on its own URL and reports
        // under its own type.
        if (mRainfallUrl == null) {
            return null;
        }

        NTOnlineRainfallLoader loader = new NTOnlineRainfallLoader(mContext, mRainfallUrl,
                mSubRequestHandler, mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.RAINFALL));
        return loader;
    }

    @Override
    public INTRainfallMeshLoader createRainfallMeshLoader() {
        // Mesh rainfall uses its own URL from Builder.rainfallMesh and reports as RAINFALLMESH.
        if (mRainfallMeshUrl == null) {
            return null;
        }

        NTOnlineRainfallMeshLoader loader = new NTOnlineRainfallMeshLoader(mContext, mRainfallMeshUrl,
                mSubRequestHandler, mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.RAINFALLMESH));
        return loader;
    }

    @Override
    public INTGridWeatherLoader createGridWeatherLoader() {
        // Grid weather needs one URL and receives the header listener only.
        if (mGridWeatherUrl == null) {
            return null;
        }

        NTOnlineGridWeatherLoader loader = new NTOnlineGridWeatherLoader(mContext, mGridWeatherUrl,
                mSubRequestHandler, mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.GRID_WEATHER));
        return loader;
    }

    @Override
    public INTGridFrozenRoadLoader createGridFrozenRoadLoader() {
        // Grid frozen road has the same shape as grid weather but reports as GRID_FROZEN_ROAD.
        if (mGridFrozenRoadUrl == null) {
            return null;
        }

        NTOnlineGridFrozenRoadLoader loader = new NTOnlineGridFrozenRoadLoader(mContext, mGridFrozenRoadUrl,
                mSubRequestHandler, mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.GRID_FROZEN_ROAD));
        return loader;
    }

    @Override
    public INTPollenLoader createPollenLoader() {
        // Only the pollen URL gates creation; the meta URL is passed on exactly as Builder.pollen
        // stored it.
        if (mPollenUrl == null) {
            return null;
        }

        NTOnlinePollenLoader loader = new NTOnlinePollenLoader(mContext, mPollenMetaUrl, mPollenUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.POLLEN));
        return loader;
    }

    @Override
    public INTTyphoonLoader createTyphoonLoader() {
        // Typhoon loaders receive both listeners, unlike most single-URL weather loaders here.
        if (mTyphoonUrl == null) {
            return null;
        }

        NTOnlineTyphoonLoader loader = new NTOnlineTyphoonLoader(mContext, mTyphoonUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.TYPHOON));
        return loader;
    }

    @Override
    public INTSnowCoverLoader createSnowCoverLoader() {
        // The URL comes from Builder.snowcover; the loader receives both listeners.
        if (mSnowCoverUrl == null) {
            return null;
        }

        NTOnlineSnowCoverLoader loader = new NTOnlineSnowCoverLoader(mContext, mSnowCoverUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.SNOWCOVER));
        return loader;
    }

    @Override
    public INTWindblowLoader createWindblowLoader() {
        // Wind direction and speed need one URL and receive the header listener only.
        if (mWindblowUrl == null) {
            return null;
        }

        NTOnlineWindblowLoader loader = new NTOnlineWindblowLoader(mContext, mWindblowUrl, mSubRequestHandler, mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.WINDBLOW));
        return loader;
    }

    @Override
    public INTTemperatureLoader createTemperatureLoader() {
        // Temperature needs one URL and receives the header listener only.
        if (mTemperatureUrl == null) {
            return null;
        }

        NTOnlineTemperatureLoader loader = new NTOnlineTemperatureLoader(mContext, mTemperatureUrl, mSubRequestHandler, mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.TEMPERATURE));
        return loader;
    }

    @Override
    public INTLandmarkLoader createLandmarkLoader() {
        // Both landmark URLs are required before either variant is built.
        if (mLandmarkMetaUrl == null || mLandmarkUrl == null) {
            return null;
        }
        // The flag comes from the three-argument Builder.landmark. Both variants get the same
        // arguments and the same LANDMARK type.
        if (mIsSingleLandmarkRequest) {
            NTOnlineSingleLandmarkLoader loader = new NTOnlineSingleLandmarkLoader(mContext, mLandmarkMetaUrl, mLandmarkUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
            loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.LANDMARK));
            return loader;
        }
        NTOnlineLandmarkLoader loader = new NTOnlineLandmarkLoader(mContext, mLandmarkMetaUrl, mLandmarkUrl, mSubRequestHandler, mWebHeaderListener, mWebQueryListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.LANDMARK));
        return loader;
    }

    @Override
    public INTOpenedRoadLoader createOpenedRoadLoader() {
        // Opened-road loaders need both URLs from Builder.openedRoad and receive only the header
        // listener.
        if (mOpenedRoadMetaUrl == null || mOpenedRoadUrl == null) {
            return null;
        }

        NTOnlineOpenedRoadLoader loader = new NTOnlineOpenedRoadLoader(mContext, mOpenedRoadMetaUrl,
                mOpenedRoadUrl, mSubRequestHandler, mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.OPENED_ROAD));
        return loader;
    }

    @Override
    public INTElnoRixLoader createElnoRixLoader(NTDatum datum) {
        // One URL plus the caller's datum. Callbacks report as MAP_SPOT.
        if (mElnoRixUrl == null) {
            return null;
        }

        NTOnlineElnoRixLoader loader = new NTOnlineElnoRixLoader(mContext, mElnoRixUrl, mSubRequestHandler, mWebHeaderListener, datum);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.MAP_SPOT));
        return loader;
    }

    @Override
    public INTTurnRestrictionLoader createTurnRestrictionLoader() {
        // Both turn-restriction URLs, set together by Builder.turnRestriction, must be non-null.
        if (mTurnRestrictionMetaUrl == null || mTurnRestrictionUrl == null) {
            return null;
        }

        NTOnlineTurnRestrictionLoader loader = new NTOnlineTurnRestrictionLoader(mContext,
                mTurnRestrictionMetaUrl, mTurnRestrictionUrl, mSubRequestHandler, mWebHeaderListener);
        loader.setOnMapRequestResultListener(createMapRequestResultListener(NTOnAccessRequestListener.NTMapRequestType.TURN_RESTRICTION));
        return loader;
    }

    @Override
    public NTDatum getDefaultDatum() {
        // Always TOKYO. The deprecated QuadeTix setters also hard-code TOKYO in the server info
        // they build.
        return NTDatum.TOKYO;
    }

    /**
     * Mutable collector of settings. Each setter overwrites its fields and returns this, so on
     * repeated calls the last value wins. Nothing is checked until build(), and the create methods
     * treat any null URL as switching that feature off.
     */
    public static final class Builder {

        /**
         * Stays null until elnoRix() is called; createElnoRixLoader returns null while it is null.
         */
        private String mElnoRixUrl;

        /**
         * Final and set only by the constructor. build() refuses to continue if it is null.
         */
        private final Context mContext;

        /**
         * Passed to every loader that accepts a query listener; build() requires it non-null.
         */
        private final WebQueryListener mWebQueryListener;
        
        /**
         * Passed to every networked loader and to the deprecated QuadeTix server infos; build()
         * requires it non-null.
         */
        private final WebHeaderListener mWebHeaderListener;

        /**
         * Defaults to a path derived from the context at builder creation; cacheDirectory()
         * replaces it.
         */
        private String mCacheDirectory;

        /**
         * Read only by the map, map capture and indoor paths; indoor uses the directory but not
         * this size.
         */
        private int mCacheSize;

        /**
         * Null by default, and while it is null the map, annotation and palette create methods all
         * return null.
         */
        private String mMapArchivePath;
        /**
         * Written only by map(); defaults to false, which selects the multi-request map loader.
         */
        private boolean mIsSingleMapRequest;

        private String mMapMetaUrl;
        /**
         * Holds the map URL; the access class stores it as mMapUrl.
         */
        private String mMapMapUrl;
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
        private String mRoadWidthMetaUrl;
        private String mRoadWidthUrl;
        private String mRoadImpassableUrl;
        /**
         * Written by both administrativeCode and administrativePolygon, so the later call's meta
         * URL wins for both loaders.
         */
        private String mAdministrativeMetaUrl;
        private String mAdministrativeCodeUrl;
        private String mAdministrativePolygonUrl;
        /**
         * Written by both areaPolygonCode and areaPolygon; as with the administrative meta URL,
         * the last call wins for both.
         */
        private String mAreaPolygonMetaUrl;
        private String mAreaPolygonCodeUrl;
        private String mAreaPolygonUrl;
        private String mSatelliteUrl;
        private String mElevationUrl;
        private String mUvRaysUrl;
        private String mRainfallUrl;
        private String mRainfallMeshUrl;
        private String mGridWeatherUrl;
        private String mGridFrozenRoadUrl;
        private String mPollenMetaUrl;
        private String mPollenUrl;
        private String mTemperatureUrl;
        private String mTyphoonUrl;
        private String mSnowCoverUrl;
        private String mWindblowUrl;
        private String mBusRouteMetaUrl;
        private String mBusRouteUrl;
        private String mLannoNoUrl;
        private String mOpenedRoadMetaUrl;
        private String mOpenedRoadUrl;
        private String mTouringMetaUrl;
        private String mTouringListUrl;
        private String mTouringShapeUrl;
        /**
         * Reference to the caller's map, later shared with the access object.
         */
        private Map<String, NTGeoBufMeshFigureSourceInfo> mGeoBufMeshFigureSourceInfoMap;
        /**
         * Replaced as a whole by each QuadeTix setter, never merged.
         */
        private Map<String, NTQuadeTixServerInfo> mQuadeTixServerInfoMap;
        /**
         * Optional; a null value makes every loader's callbacks do nothing.
         */
        private NTOnAccessRequestListener mAccessRequestListener;
        private String mTurnRestrictionMetaUrl;
        private String mTurnRestrictionUrl;
        private String mLandmarkMetaUrl;
        private String mLandmarkUrl;
        private boolean mIsSingleLandmarkRequest;

        /**
         * Caller's map reference; null or empty disables addition tiles.
         */
        private Map<String, NTAdditionTileServerInfoListener> mAdditionTileServerInfoMap;

        /**
         * Reached only through NTHybridDomesticMapAccess.builder. No argument is checked here;
         * build() does that.
         */
        private Builder(Context context,
                        WebQueryListener webQueryListener,
                        WebHeaderListener webHeaderListener) {
            mContext = context;
            mWebQueryListener = webQueryListener;
            mWebHeaderListener = webHeaderListener;
            // Computed once from the context passed in, under the name "loader", so every builder
            // starts with the same default location unless cacheDirectory() overrides it.
            mCacheDirectory = MapFileUtils.getMapFile(mContext, "loader").toString();
            // 100 * 1024 * 1024 evaluates to 104,857,600. The product fits comfortably in an int.
            mCacheSize = 100 * 1024 * 1024;
            // Every URL, flag and map starts unset, so each feature stays disabled until its
            // setter supplies values.
            mMapArchivePath = null;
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
            mElnoRixUrl = null;
            mAccessRequestListener = null;
            mTurnRestrictionMetaUrl = null;
            mTurnRestrictionUrl = null;
            mLandmarkMetaUrl = null;
            mLandmarkUrl = null;
            mIsSingleLandmarkRequest = false;
            // The listener defaults to null a few lines above, so loaders built without
            // accessRequestListener report to no one.
            mAdditionTileServerInfoMap = null;
        }

        /**
         * アノテーションのサーバ情報を指定する。
         *
         * @param annotationMetaUrl アノテーションのメタ情報URL
         * @param annotationUrl     アノテーションのURL
         * @return ビルダー
         */
        public Builder annotation(String annotationMetaUrl, String annotationUrl) {
            // These URLs alone do not enable annotations. createMapAnnotationLoader also needs
            // archivePath().
            mAnnotationMetaUrl = annotationMetaUrl;
            mAnnotationUrl = annotationUrl;
            return this;
        }

        /**
         * アノテーション(線上)のサーバ情報を指定する。
         *
         * @param annotationAlongLineMetaUrl アノテーション(線上)のメタ情報URL
         * @param annotationAlongLineUrl     アノテーション(線上)のURL
         * @return ビルダー
         */
        public Builder annotationAlongLine(String annotationAlongLineMetaUrl, String annotationAlongLineUrl) {
            // Both values are stored as given; passing null for either disables the along-line
            // loader.
            mAnnotationAlongLineMetaUrl = annotationAlongLineMetaUrl;
            mAnnotationAlongLineUrl = annotationAlongLineUrl;
            return this;
        }

        /**
         * POIアノテーションのサーバ情報を指定する。
         *
         * @param annotationPOIMetaUrl POIアノテーションのメタ情報URL
         * @param annotationPOIUrl     POIアノテーションのURL
         * @return ビルダー
         */
        public Builder annotationPOI(String annotationPOIMetaUrl, String annotationPOIUrl) {
            // Enables the POI loader only when both are non-null. The datum is supplied later by
            // the caller of createAnnotationPOILoader.
            mAnnotationPOIMetaUrl = annotationPOIMetaUrl;
            mAnnotationPOIUrl = annotationPOIUrl;
            return this;
        }

        /**
         * 駅ポイントのサーバ情報を指定する。
         *
         * @param stationPointMetaUrl 駅ポイントのメタ情報URL
         * @param stationPointMainUrl 駅ポイントのURL
         * @return ビルダー
         */
        public Builder stationPoint(String stationPointMetaUrl, String stationPointMainUrl) {
            // Both station-point URLs are needed by createStationPointLoader.
            mStationPointMetaUrl = stationPointMetaUrl;
            mStationPointMainUrl = stationPointMainUrl;
            return this;
        }

        /**
         * 屋内地図のサーバ情報を指定する。
         *
         * @param indoorMetaUrl 屋内地図のメタ情報URL
         * @param indoorMapUrl  屋内地図のURL
         * @return ビルダー
         */
        public Builder indoor(String indoorMetaUrl, String indoorMapUrl) {
            // The indoor loader also uses the cache directory; set cacheDirectory() if the default
            // location is not wanted.
            mIndoorMetaUrl = indoorMetaUrl;
            mIndoorMapUrl = indoorMapUrl;
            return this;
        }

        /**
         * 休日のサーバ情報を指定する。
         *
         * @param holidayUrl 休日のURL
         * @return ビルダー
         */
        public Builder holiday(String holidayUrl) {
            // A single URL turns on the holiday loader.
            mHolidayUrl = holidayUrl;
            return this;
        }

        /**
         * 渋滞・規制のサーバ情報を指定する。
         *
         * @param trafficCongestionUrl 渋滞のURL
         * @param trafficRegulationUrl 規制のURL
         * @return ビルダー
         */
        public Builder trafficInfo(String trafficCongestionUrl, String trafficRegulationUrl) {
            // One call sets two independent features. A null argument turns off only its own
            // loader, and a later call overwrites both.
            mTrafficCongestionUrl = trafficCongestionUrl;
            mTrafficRegulationUrl = trafficRegulationUrl;
            return this;
        }

        /**
         * 電子交付のサーバ情報を指定する。
         *
         * @param trafficFineMetaUrl 電子交付のメタ情報URL
         * @param trafficFineMainUrl 電子交付のURL
         * @return ビルダー
         */
        public Builder trafficFine(String trafficFineMetaUrl, String trafficFineMainUrl) {
            // Both values are needed for the traffic-fine loader.
            mTrafficFineMetaUrl = trafficFineMetaUrl;
            mTrafficFineMainUrl = trafficFineMainUrl;
            return this;
        }

        /**
         * 定性規制のサーバ情報を指定する。
         *
         * @param definedRegulationMetaUrl 定性規制のメタ情報URL
         * @param definedRegulationUrl     定性規制のURL
         * @return ビルダー
         */
        public Builder definedRegulation(String definedRegulationMetaUrl, String definedRegulationUrl) {
            // Both values are needed for the defined-regulation loader.
            mDefinedRegulationMetaUrl = definedRegulationMetaUrl;
            mDefinedRegulationUrl = definedRegulationUrl;
            return this;
        }

        /**
         * 規制のサーバ情報を指定する。
         *
         * @param soldaVoMetaUrl 規制のメタ情報URL
         * @param soldaVoUrl     規制のURL
         * @return ビルダー
         */
        public Builder soldaVo(String soldaVoMetaUrl, String soldaVoUrl) {
            // Both values are needed for the SoldaVo loader.
            mSoldaVoMetaUrl = soldaVoMetaUrl;
            mSoldaVoUrl = soldaVoUrl;
            return this;
        }

        /**
         * 道路ラインデータ幅員のサーバ情報を指定する。
         *
         * @param roadWidthMetaUrl 道路ラインデータの幅員のメタ情報URL
         * @param roadWidthUrl     道路ラインデータの幅員のURL
         * @return ビルダー
         */
        public Builder roadWidth(String roadWidthMetaUrl, String roadWidthUrl) {
            // Both values are needed for the road-width loader.
            mRoadWidthMetaUrl = roadWidthMetaUrl;
            mRoadWidthUrl = roadWidthUrl;
            return this;
        }

        /**
         * 通行止めのサーバ情報を指定する。
         *
         * @param roadImpassableUrl 通行止めのURL
         * @return ビルダー
         */
        public Builder roadImpassable(String roadImpassableUrl) {
            // A single URL turns on the road-impassable loader.
            mRoadImpassableUrl = roadImpassableUrl;
            return this;
        }

        /**
         * 行政区画ポリゴンコードのサーバ情報を指定する。
         *
         * @param administrativeMetaUrl 行政区画ポリゴンコードのメタ情報URL
         * @param administrativeCodeUrl 行政区画ポリゴンコードのURL
         * @return ビルダー
         */
        public Builder administrativeCode(String administrativeMetaUrl, String administrativeCodeUrl) {
            // Also overwrites the meta URL used by the administrative polygon loader. After
            // administrativeCode("m1", "c") then administrativePolygon("m2", "p"), both loaders
            // use "m2".
            mAdministrativeMetaUrl = administrativeMetaUrl;
            mAdministrativeCodeUrl = administrativeCodeUrl;
            return this;
        }

        /**
         * 行政区画ポリゴンのサーバ情報を指定する。
         *
         * @param administrativeMetaUrl    行政区画ポリゴンのメタ情報URL
         * @param administrativePolygonUrl 行政区画ポリゴンのURL
         * @return ビルダー
         */
        public Builder administrativePolygon(String administrativeMetaUrl, String administrativePolygonUrl) {
            // Overwrites the shared administrative meta URL and leaves the code URL unchanged.
            mAdministrativeMetaUrl = administrativeMetaUrl;
            mAdministrativePolygonUrl = administrativePolygonUrl;
            return this;
        }

        /**
         * 郵便番号ポリゴンコードのサーバ情報を指定する。
         *
         * @param areaPolygonMetaUrl 郵便番号ポリゴンコードのメタ情報URL
         * @param areaPolygonCodeUrl 郵便番号ポリゴンコードのURL
         * @return ビルダー
         */
        public Builder areaPolygonCode(String areaPolygonMetaUrl, String areaPolygonCodeUrl) {
            // Also overwrites the meta URL that the postal-code polygon loader reads.
            mAreaPolygonMetaUrl = areaPolygonMetaUrl;
            mAreaPolygonCodeUrl = areaPolygonCodeUrl;
            return this;
        }

        /**
         * 郵便番号ポリゴンのサーバ情報を指定する。
         *
         * @param areaPolygonMetaUrl 郵便番号ポリゴンのメタ情報URL
         * @param areaPolygonUrl     郵便番号ポリゴンのURL
         * @return ビルダー
         */
        public Builder areaPolygon(String areaPolygonMetaUrl, String areaPolygonUrl) {
            // Overwrites the shared postal-code meta URL. Calling areaPolygonCode afterwards with
            // a different meta URL would change it for both loaders.
            mAreaPolygonMetaUrl = areaPolygonMetaUrl;
            mAreaPolygonUrl = areaPolygonUrl;
            return this;
        }

        /**
         * 衛星画像のサーバ情報を指定する。
         *
         * @param satelliteUrl 衛星画像のURL
         * @return ビルダー
         */
        public Builder satellite(String satelliteUrl) {
            // A single URL turns on the satellite loader.
            mSatelliteUrl = satelliteUrl;
            return this;
        }

        /**
         * 標高のサーバ情報を指定する。
         *
         * @param elevationUrl 標高のURL
         * @return ビルダー
         */
        public Builder elevation(String elevationUrl) {
            // A single URL turns on the elevation loader.
            mElevationUrl = elevationUrl;
            return this;
        }

        /**
         * 紫外線のサーバ情報を指定する。
         *
         * @param uvRaysUrl 紫外線のURL
         * @return ビルダー
         */
        public Builder ultravioletRays(String uvRaysUrl) {
            // Stored as the UV-rays URL read by createUvRaysLoader.
            mUvRaysUrl = uvRaysUrl;
            return this;
        }

        /**
         * 降雨強度のサーバ情報を指定する。
         *
         * @param rainfallUrl 降雨強度のURL
         * @return ビルダー
         */
        public Builder rainfall(String rainfallUrl) {
            // Independent of rainfallMesh; either can be set alone.
            mRainfallUrl = rainfallUrl;
            return this;
        }

        /**
         * 降雨強度メッシュのサーバ情報を指定する。
         *
         * @param rainfallMeshUrl 降雨強度メッシュのURL
         * @return ビルダー
         */
        public Builder rainfallMesh(String rainfallMeshUrl) {
            // Independent of rainfall; either can be set alone.
            mRainfallMeshUrl = rainfallMeshUrl;
            return this;
        }

        /**
         * メッシュ気象データのサーバ情報を指定する。
         *
         * @param gridWeatherUrl メッシュ気象データのURL
         * @return ビルダー
         */
        public Builder gridWeather(String gridWeatherUrl) {
            // A single URL turns on the grid-weather loader.
            mGridWeatherUrl = gridWeatherUrl;
            return this;
        }

        /**
         * メッシュ路面状態データのサーバ情報を指定する。
         *
         * @param gridFrozenRoadUrl メッシュ路面状態データのURL
         * @return ビルダー
         */
        public Builder gridFrozenRoad(String gridFrozenRoadUrl) {
            // A single URL turns on the grid frozen-road loader.
            mGridFrozenRoadUrl = gridFrozenRoadUrl;
            return this;
        }

        /**
         * 花粉情報のサーバ情報を指定する。
         *
         * @param pollenMetaUrl 花粉情報のメタURL
         * @param pollenUrl     花粉情報のURL
         * @return ビルダー
         */
        public Builder pollen(String pollenMetaUrl, String pollenUrl) {
            // createPollenLoader checks only the second argument, so a null meta URL still yields
            // a loader.
            mPollenMetaUrl = pollenMetaUrl;
            mPollenUrl = pollenUrl;
            return this;
        }

        /**
         * 台風情報のサーバ情報を指定する。
         *
         * @param typhoonUrl 台風情報のURL
         * @return ビルダー
         */
        public Builder typhoon(String typhoonUrl) {
            // A single URL turns on the typhoon loader.
            mTyphoonUrl = typhoonUrl;
            return this;
        }

        /**
         * 積雪情報のサーバ情報を指定する。
         *
         * @param snowcoverUrl 積雪情報のURL
         * @return ビルダー
         */
        public Builder snowcover(String snowcoverUrl) {
            // Stored as the snow-cover URL read by createSnowCoverLoader.
            mSnowCoverUrl = snowcoverUrl;
            return this;
        }

        /**
         * 風向・風速のサーバ情報を指定する。
         *
         * @param windblowUrl 風向・風速のURL
         * @return ビルダー
         */
        public Builder windblow(String windblowUrl) {
            // A single URL turns on the windblow loader.
            mWindblowUrl = windblowUrl;
            return this;
        }

        /**
         * 気温情報のサーバ情報を指定する。
         *
         * @param temperatureUrl 気温情報のURL
         * @return ビルダー
         */
        public Builder temperature(String temperatureUrl) {
            // A single URL turns on the temperature loader.
            mTemperatureUrl = temperatureUrl;
            return this;
        }

        /**
         * バス路線のサーバ情報を指定する。
         *
         * @param busRouteMetaUrl バス路線のメタ情報URL
         * @param busRouteUrl     バス路線のURL
         * @return ビルダー
         */
        public Builder busRoute(String busRouteMetaUrl, String busRouteUrl) {
            // Both values are needed for the bus-route loader.
            mBusRouteMetaUrl = busRouteMetaUrl;
            mBusRouteUrl = busRouteUrl;
            return this;
        }

        /**
         * 路線形状のサーバ情報を指定する。
         *
         * @param lannoNoUrl 路線形状のURL
         * @return ビルダー
         */
        public Builder lannoNo(String lannoNoUrl) {
            // A single URL turns on the LannoNo loader.
            mLannoNoUrl = lannoNoUrl;
            return this;
        }

        /**
         * 通行実績のサーバ情報を指定する。
         *
         * @param openedRoadMetaUrl 通行実績のメタ情報URL
         * @param openedRoadUrl     通行実績のURL
         * @return ビルダー
         */
        public Builder openedRoad(String openedRoadMetaUrl, String openedRoadUrl) {
            // Both values are needed for the opened-road loader.
            mOpenedRoadMetaUrl = openedRoadMetaUrl;
            mOpenedRoadUrl = openedRoadUrl;
            return this;
        }

        /**
         * GeoBufメッシュ図形のソース情報を指定する。
         *
         * @param geoBufMeshFigureSourceInfoMap ソース情報の連想配列
         * @return ビルダー
         */
        public Builder geoBufMeshFigure(Map<String, NTGeoBufMeshFigureSourceInfo> geoBufMeshFigureSourceInfoMap) {
            // Keeps the caller's map itself. Later edits to that map before or after build()
            // affect which GeoBuf loaders are produced.
            mGeoBufMeshFigureSourceInfoMap = geoBufMeshFigureSourceInfoMap;
            return this;
        }

        /**
         * Mesh Cluster のリクエストURL情報を作成する。
         *
         * @param quadeTixUrlInfo リクエストURL情報
         * @param maskId             リクエスト情報の2番目の値
         * @return ビルダー
         * @deprecated {@link NTQuadeTixServerInfo} のリスト作成に変更する
         */
        @Deprecated
        public Builder quadeTix(String quadeTixUrlInfo, final String maskId) {
            // Builds one multi-mesh request info from the two arguments, fixed numeric settings,
            // the NTJ_VFORMAT_MESH format, the TOKYO datum and an empty map, so
            // createQuadeTixLoader will always pick the multi-mesh loader for it.
            NTQuadeTixServerInfo quadeTixServerInfo = new NTQuadeTixServerInfo.MultiMeshRequestInfo(
                    quadeTixUrlInfo,
                    maskId,
                    -2,
                    4,
                    MeshFormat.NTJ_VFORMAT_MESH,
                    NTDatum.TOKYO,
                    Collections.<String, String>emptyMap()
            );
            // Only these convenience setters attach the builder's header listener. Server info
            // passed through quadeTix(Map) must already carry its own.
            quadeTixServerInfo.setWebHeaderListener(mWebHeaderListener);
            // Wraps the single server info in a new one-entry map and delegates to quadeTix(Map).
            // Any map set earlier is discarded, and a later quadeTix(Map) call discards this one.
            HashMap<String, NTQuadeTixServerInfo> serverInfo = new HashMap<>();
            serverInfo.put("", quadeTixServerInfo);
            quadeTix(serverInfo);
            return this;
        }

        /**
         * Mesh Cluster のリクエストURL情報を作成する。
         *
         * @param quadeTixUrlInfo リクエストURL情報
         * @param maskId             リクエスト情報の2番目の値
         * @return ビルダー
         * @deprecated {@link NTQuadeTixServerInfo} のリスト作成に変更する
         */
        @Deprecated
        public Builder quadeTixWithStandardLocalMesh(String quadeTixUrlInfo, final String maskId) {
            // Same as quadeTix(String, String) except that it uses the JIS_LOCAL_MESH format.
            // It also replaces any mesh cluster map set earlier.
            NTQuadeTixServerInfo quadeTixServerInfo = new NTQuadeTixServerInfo.MultiMeshRequestInfo(
                    quadeTixUrlInfo,
                    maskId,
                    -2,
                    4,
                    MeshFormat.JIS_LOCAL_MESH,
                    NTDatum.TOKYO,
                    Collections.<String, String>emptyMap()
            );
            // The header listener is copied from the builder here. The constructor above has
            // already stored it, so it is always available at this point.
            quadeTixServerInfo.setWebHeaderListener(mWebHeaderListener);
            // As in quadeTix(String, String), the new one-entry map fully replaces the stored map.
            HashMap<String, NTQuadeTixServerInfo> serverInfo = new HashMap<>();
            serverInfo.put("", quadeTixServerInfo);
            quadeTix(serverInfo);
            return this;
        }

        /**
         * Mesh Cluster のリクエストURL情報を設定する。
         *
         * @param quadeTixServerInfoMap リクエストURL情報の連想配列
         * @return ビルダー
         */
        public Builder quadeTix(Map<String, NTQuadeTixServerInfo> quadeTixServerInfoMap) {
            // Stores the reference as given, with no null or empty check. createQuadeTixLoader
            // treats both null and empty as no mesh cluster.
            mQuadeTixServerInfoMap = quadeTixServerInfoMap;
            return this;
        }

        /**
         * マップスポットのサーバ情報を指定する。
         *
         * @param elnoRixUrl マップスポットのURL
         * @return ビルダー
         */
        public Builder elnoRix(String elnoRixUrl) {
            // A single URL turns on the ElnoRix loader; the datum comes later from the create
            // call.
            mElnoRixUrl = elnoRixUrl;
            return this;
        }

        /**
         * リクエスト結果を受け取るリスナを設定する。
         *
         * @param listener リスナ。
         * @return ビルダー
         */
        public Builder accessRequestListener(NTOnAccessRequestListener listener) {
            // Stored for the access object, which checks it for null on every callback.
            mAccessRequestListener = listener;
            return this;
        }

        /**
         * 左折・右折禁止のサーバ情報を指定する。
         *
         * @param turnRestrictionMetaUrl 左折・右折禁止のメタ情報URL
         * @param turnRestrictionUrl     左折・右折禁止のURL
         * @return ビルダー
         */
        public Builder turnRestriction(String turnRestrictionMetaUrl, String turnRestrictionUrl) {
            // Both values are needed for the turn-restriction loader.
            mTurnRestrictionMetaUrl = turnRestrictionMetaUrl;
            mTurnRestrictionUrl = turnRestrictionUrl;
            return this;
        }

        /**
         * ランドマーク情報のサーバ情報を指定する。
         *
         * @param landmarkMetaUrl ランドマークのメタ情報URL
         * @param landmarkUrl     ランドマークのURL
         * @return ビルダー
         */
        public Builder landmark(String landmarkMetaUrl, String landmarkUrl) {
            // Always resets the single-request flag to false, even if an earlier three-argument
            // call set it to true.
            return landmark(landmarkMetaUrl, landmarkUrl, false);
        }

        /**
         * ランドマーク情報のサーバ情報を指定する。
         *
         * @param landmarkMetaUrl   ランドマークのメタ情報URL
         * @param landmarkUrl       ランドマークのURL
         * @param isSingleLandmark シングルリクエストの場合はtrue
         * @return ビルダー
         */
        public Builder landmark(String landmarkMetaUrl, String landmarkUrl, boolean isSingleLandmark) {
            // All three fields are overwritten together; the flag chooses the single or multi
            // landmark loader.
            mLandmarkMetaUrl = landmarkMetaUrl;
            mLandmarkUrl = landmarkUrl;
            mIsSingleLandmarkRequest = isSingleLandmark;
            return this;
        }

        /**
         * アーカイブファイルの格納先を設定する。
         *
         * @param path アーカイブファイルの格納先。
         * @return ビルダー。
         */
        public Builder archivePath(String path) {
            // Enables the hybrid map, annotation and palette loaders, which read their offline
            // data from this path.
            mMapArchivePath = path;
            return this;
        }

        /**
         * マップのサーバ情報を指定する。
         *
         * @param mapMetaUrl マップのメタ情報URL。
         * @param mapUrl     マップのURL。
         * @return ビルダー。
         */
        public Builder map(String mapMetaUrl, String mapUrl) {
            // Always resets the single-request flag to false, so call the three-argument form last
            // if single requests are wanted.
            return this.map(mapMetaUrl, mapUrl, false);
        }

        /**
         * マップのサーバ情報を指定する。
         *
         * @param mapMetaUrl            マップのメタ情報URL。
         * @param mapUrl                マップのURL。
         * @param isSingleMapRequest シングルリクエストの場合はtrue。
         * @return ビルダー。
         */
        public Builder map(String mapMetaUrl, String mapUrl, boolean isSingleMapRequest) {
            // Stored in mMapMapUrl. The flag is read only by createMapLoader, while
            // createMapCaptureLoader uses these URLs regardless of it.
            mMapMetaUrl = mapMetaUrl;
            mMapMapUrl = mapUrl;
            mIsSingleMapRequest = isSingleMapRequest;
            return this;
        }

        /**
         * パレットのサーバ情報を指定する。
         *
         * @param paletteUrl パレットのURL。
         * @return ビルダー。
         */
        public Builder palette(String paletteUrl) {
            // Needed by both the hybrid palette loader (with archivePath) and the online capture
            // loader.
            mPaletteUrl = paletteUrl;
            return this;
        }

        /**
         * キャッシュのファイル保存先を設定する。
         *
         * @param cacheDirectory キャッシュのファイル保存先。
         * @return ビルダー。
         */
        public Builder cacheDirectory(String cacheDirectory) {
            // Replaces the context-derived default; no check is made on the value.
            mCacheDirectory = cacheDirectory;
            return this;
        }

        /**
         * キャッシュの容量を設定する。
         *
         * @param cacheSize キャッシュの容量。
         * @return ビルダー。
         */
        public Builder cacheSize(int cacheSize) {
            // No range check is made; the value goes straight to the map and capture loaders.
            mCacheSize = cacheSize;
            return this;
        }

        /**
         * ツーリングのサーバ情報を指定する。
         *
         * @param metaUrl      メタ情報URL
         * @param touringUrlId 一覧取得のURL
         * @param routeUrlId   ルート取得のURL
         * @return ビルダー
         */
        public Builder customizedRoute(String metaUrl,
                                       String touringUrlId,
                                       String routeUrlId) {
            // The second and third parameters, despite their names, become the list URL and the
            // shape URL. The shape loader is gated on all three.
            mTouringMetaUrl = metaUrl;
            mTouringListUrl = touringUrlId;
            mTouringShapeUrl = routeUrlId;
            return this;
        }

        /**
         * 追加タイルのサーバ情報を指定する。
         *
         * @param infoMap 追加タイル情報のMap。
         * @return ビルダー
         */
        public Builder additionTile(Map<String, NTAdditionTileServerInfoListener> infoMap) {
            // Stores the caller's map reference; one online loader per key is created later.
            mAdditionTileServerInfoMap = infoMap;
            return this;
        }

        /**
         * The only check made on the whole configuration is that the three constructor arguments
         * are non-null. Missing URLs are not errors; they just make the matching create methods
         * return null.
         */
        public NTHybridDomesticMapAccess build() {
            if (mContext == null || mWebQueryListener == null || mWebHeaderListener == null) {
                // In Java, throw null raises a NullPointerException with no message.
                throw null;
            }
            return new NTHybridDomesticMapAccess(this);
        }

        /**
         * These static accessors take the builder explicitly and return its raw field values,
         * nulls included, without copying. Maps come back as the same references the access object
         * will share.
         */
        public static Context getContext(Builder builder) {
            return builder.mContext;
        }

        public static String getCacheDirectory(Builder builder) {
            return builder.mCacheDirectory;
        }

        public static int getCacheSize(Builder builder) {
            return builder.mCacheSize;
        }

        /**
         * Returns the map URL under the builder's own field name, not the mMapUrl used by the
         * access class.
         */
        public static String getMapMapUrl(Builder builder) {
            return builder.mMapMapUrl;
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

        public static String getAnnotationAlongLineUrl(Builder builder) {
            return builder.mAnnotationAlongLineUrl;
        }

        public static String getAnnotationPOIMetaUrl(Builder builder) {
            return builder.mAnnotationPOIMetaUrl;
        }

        public static String getAnnotationPOIUrl(Builder builder) {
            return builder.mAnnotationPOIUrl;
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

        public static String getRoadWidthMetaUrl(Builder builder) {
            return builder.mRoadWidthMetaUrl;
        }

        public static String getRoadWidthUrl(Builder builder) {
            return builder.mRoadWidthUrl;
        }

        public static String getRoadImpassableUrl(Builder builder) {
            return builder.mRoadImpassableUrl;
        }

        /**
         * Returns whichever meta URL the later of administrativeCode and administrativePolygon
         * stored.
         */
        public static String getAdministrativeMetaUrl(Builder builder) {
            return builder.mAdministrativeMetaUrl;
        }

        public static String getAdministrativeCodeUrl(Builder builder) {
            return builder.mAdministrativeCodeUrl;
        }

        public static String getAdministrativePolygonUrl(Builder builder) {
            return builder.mAdministrativePolygonUrl;
        }

        /**
         * As with the administrative meta URL, this reflects the last of areaPolygon and
         * areaPolygonCode.
         */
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

        public static String getWindblowUrl(Builder builder) {
            return builder.mWindblowUrl;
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

        public static Map<String, NTGeoBufMeshFigureSourceInfo> getGeoBufMeshFigureSourceInfoMap(Builder builder) {
            return builder.mGeoBufMeshFigureSourceInfoMap;
        }

        /**
         * May hold a map built by a deprecated QuadeTix setter or the caller's own map, whichever
         * was set last.
         */
        public static Map<String, NTQuadeTixServerInfo> getQuadeTixServerInfoMap(Builder builder) {
            return builder.mQuadeTixServerInfoMap;
        }

        public static String getElnoRixUrl(Builder builder) {
            return builder.mElnoRixUrl;
        }

        /**
         * Null unless accessRequestListener was called.
         */
        public static NTOnAccessRequestListener getAccessRequestListener(Builder builder) {
            return builder.mAccessRequestListener;
        }

        public static String getTurnRestrictionMetaUrl(Builder builder) {
            return builder.mTurnRestrictionMetaUrl;
        }

        public static String getTurnRestrictionUrl(Builder builder) {
            return builder.mTurnRestrictionUrl;
        }

        public static String getLandmarkMetaUrl(Builder builder) {
            return builder.mLandmarkMetaUrl;
        }

        public static String getLandmarkUrl(Builder builder) {
            return builder.mLandmarkUrl;
        }

        /**
         * False unless the three-argument landmark setter was called with true, and reset by the
         * two-argument form.
         */
        public static boolean getIsSingleLandmarkRequest(Builder builder) {
            return builder.mIsSingleLandmarkRequest;
        }

        /**
         * Null unless archivePath was called, which keeps all hybrid loaders disabled.
         */
        public static String getMapArchivePath(Builder builder) {
            return builder.mMapArchivePath;
        }

        public static String getMapMetaUrl(Builder builder) {
            return builder.mMapMetaUrl;
        }

        /**
         * False unless the three-argument map setter was called with true.
         */
        public static boolean getIsSingleMapRequest(Builder builder) {
            return builder.mIsSingleMapRequest;
        }

        /**
         * Declared with the raw Map type, so callers must cast to get typed keys and values.
         */
        public static Map getAdditionTileServerInfoMap(Builder builder) {
            return builder.mAdditionTileServerInfoMap;
        }

        /**
         * Never null on a builder that build() accepted.
         */
        public static WebQueryListener getWebQueryListener(Builder builder) {
            return builder.mWebQueryListener;
        }

        /**
         * Never null on a builder that build() accepted; it is the same listener the deprecated
         * QuadeTix setters attach.
         */
        public static WebHeaderListener getWebHeaderListener(Builder builder) {
            return builder.mWebHeaderListener;
        }

    }

}
