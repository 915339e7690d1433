package app.guidepoint;

import android.text.TextUtils;

import app.carlocation.RoadType;
import app.navi.guidance2.RouteMatchState;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.positioning2.location.NTPositioningResult;
import com.sysazo.components.positioning2.location.NTRouteMatchResult;
import com.sysazo.components.routesearch.route.NTCarRoadCategory;
import com.sysazo.components.sensor.gps.NTGPSData;
import com.sysazo.components.sensor.location.NTSensorLocation;

/**
 * 現在位置.
 */
public final class CurrentLocation extends LocationBase {

    /**
     * 測位結果.
     */
    public final NTPositioningResult positioningResult;

    /**
     * マップマッチング後測位結果.
     */
    public final NTRouteMatchResult routeMatchResult;

    /**
     * コンストラクタ.
     * @param source 位置情報ソース
     * @param positioningResult 測位結果
     * @param routeMatchResult マップマッチング後測位結果
     */
    public CurrentLocation(RouteMatchState source, NTPositioningResult positioningResult,
            NTRouteMatchResult routeMatchResult
                    ) {
        // Stores both results as given. The getters below read from source instead.
        super(source);
        this.positioningResult = positioningResult;
        this.routeMatchResult = routeMatchResult;

    }
    
       /**
     * GPS由来の測位データかどうかを取得します.
     * 
     * @return GPS由来の場合はtrue,それ以外の場合はfalse
     */
    public final boolean isGpsBased() {
        // TextUtils.equals accepts a null position.provider and then returns false.
        final NTGPSData position = source.positioningData.getOrgGpsData();
        return position != null && TextUtils.equals("gps", position.provider);
    }

    /**
     * 測位精度を取得します.
     * @return 測位精度 / 0未満の場合取得に失敗
     */
    public float getAccuracy() {
        // Returns -1 when there is no GPS data, so any negative value means unavailable.
        final NTGPSData position = source.positioningData.getOrgGpsData();
        if (position == null) {
            return -1;
        }
        return position.horizontalAccuracy;
    }

    /**
     * 方向を取得します.
     */
    public int getDirection() {
        return source.sourceType ;
    }

    /**
     * 座標を取得します.
     * @return 座標
     */
    public NTGeoLocation getLocation() {
        return  source.location ;
    }

    /**
     * 取得した時間を取得します.
     */
    public long getLocationTimestamp() {
        // -1 signals no GPS data. Otherwise position.time is returned unchanged.
        final NTSensorLocation position = source.positioningData.getOrgGpsData();
        if (position == null) {
            return -1;
        }
        return position.time;
    }

    /**
     * 自車が走行する道路種別を取得します.
     * @return 道路種別
     */
    public NTCarRoadCategory getRoadCategory() {
        return source.roadCategory ;
    }

    /**
     * 自車が走行する道路種別を取得します.
     */
    public RoadType getRoadType() {
        // The category must not be null, because switching on a null enum throws
        // NullPointerException.
        final NTCarRoadCategory category = getRoadCategory();
        switch (category) {
            // Only EXPRESS maps to HIGHWAY. The four cases below map to LOCAL, and any other value
            // maps to UNKNOWN.
            case EXPRESS:
                return RoadType.HIGHWAY;
            case ORDINARY:
            case UNWARRANTED:
            case FERRY:
            case ORDINARY_UNWARRANTED:
                return RoadType.LOCAL;
            default:
                return RoadType.UNKNOWN;
        }
    }

    /**
     * 道路にマッチングした位置かどうか: the matched result carries the link of the rider's position
     * (its 自車位置リンク情報付与フラグ). False without a matched result.
     */
    public final boolean isMatched() {
        final com.sysazo.components.positioning.location.NTRouteMatchResult match = getRouteMatchResult();
        return match != null && match.isValidRouteMatchResult();
    }

    /**
     * マッチング後の測位結果を取得します.
     * @return マッチング後の測位結果
     */
    public com.sysazo.components.positioning.location.NTRouteMatchResult getRouteMatchResult() {
        // Read from source on each call, not from the routeMatchResult field. The type comes from
        // the positioning package, not positioning2.
        return source.positioningData.getRouteMatchResult();
    }

    /**
     * 速度を取得します.
     * @return 速度
     */
    public long getVelocity() {
        return source.positioningData.getVelocity();
    }


}
