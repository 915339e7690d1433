/*
 * Holds one route matching result as plain fields that callers fill through setters and read
 * through getters. The on-route state is stored as a raw int, and getOnRouteState translates it
 * into the OnRouteState enum. isSameRouteMatchSearchResult compares the stored route ID with a
 * search result's route, treating 0 as no route. toString writes most fields as one
 * comma-separated line in a fixed order, with booleans written as 1 or 0.
 */
package com.sysazo.components.positioning.location;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.routesearch.route.RouteResultStore;

/**
 * ルートマッチング結果
 */
public class NTRouteMatchResult {

    /**
     * toString puts this between fields but not after the last one.
     */
    private static final String CSV_DELIMITER = ",";

    /** ルートマッチング結果が有効か */
    private boolean mIsValidRouteMatchResult;
    /** ルートID */
    private long mRouteId;
    /** ルート上状態 */
    private int mOnRouteState;
    /** サブルートインデックス */
    private int mSubRouteIndex;
    /** リンク配列インデックス */
    private int mLinkArrayIndex;
    /** CoordBインデックス */
    private int mCoordBIndex;
    /** メッシュID */
    private long mMeshId;
    /** リンクID */
    private long mLinkId;
    /** 位置情報：緯度 */
    private int mLatitude;
    /** 位置情報：経度 */
    private int mLongitude;
    /** 進行方向 */
    private int mDirection;
    /** 屋内フラグ */
    private boolean mIsIndoor;
    /** 該当リンクへの直線距離 */
    private int mDiffDistance;
    /** ルート残距離 */
    private int mRemainDistance;
    /** CoordBまでの残距離 */
    private int mRemainDistanceToCoordB;
    /** 高速フラグ */
    private boolean mIsHighway;
    /** SAPAフラグ */
    private boolean mIsSaPa;
    /** 道路カテゴリフラグ */
    private long mRoadCategory;
    /** システムタイム */
    private long mSystemTime;
    /** 経由点付近を通過したか */
    private boolean mIsPassedNearbyViaSpot;

    // ルート上状態
    public enum OnRouteState {
        /**
         * ERROR has ordinal 0 while raw state 0 means MMVALID_ONROUTE, so the stored int is not
         * the enum ordinal. Convert through getOnRouteState, not values().
         */
        ONROUTE_STATE_ERROR,
        ONROUTE_STATE_MMVALID_ONROUTE,
        ONROUTE_STATE_MMVALID_TEMPONROUTE,
        ONROUTE_STATE_MMVALID_NEARROUTE,
        ONROUTE_STATE_MMVALID_OFFROUTE,
        ONROUTE_STATE_MMINVALID_ONROUTE,
        ONROUTE_STATE_MMINVALID_TEMPONROUTE,
        ONROUTE_STATE_MMINVALID_NEARROUTE,
        ONROUTE_STATE_MMINVALID_OFFROUTE,
    }

    /**
     * 推定ルートIDが一致するか.
     *
     * @param searchResult 検索結果
     * @return true...同じルートID
     */
    public boolean isSameRouteMatchSearchResult(RouteResultStore searchResult) {
        // A route ID of 0 never matches any search result.
        if (mRouteId == 0) {
            return false;
        }

        // A search result without a routeResult gives false. The searchResult argument itself must
        // not be null.
        if (searchResult.routeResult == null) {
            return false;
        }

        // Matches only when the IDs are equal, comparing against the route returned by
        // getTheRoute.
        return mRouteId == searchResult.routeResult.getTheRoute().getRouteId();
    }

    /**
     * ルートマッチングの結果が有効かどうか.
     *
     * @return true...有効
     */
    public boolean isValidRouteMatchResult() {
        return mIsValidRouteMatchResult;
    }

    /**
     * ルートマッチングの結果が有効かどうかを設定.
     *
     * @param valid 有効かどうか
     */
    public void setIsValidRouteMatchResult(boolean valid) {
        mIsValidRouteMatchResult = valid;
    }

    /**
     * ルートIDを取得.
     *
     * @return ルートID
     */
    public long getRouteId() {
        return mRouteId;
    }

    /**
     * ルートIDを設定.
     *
     * @param routeId ルートID
     */
    public void setRouteId(long routeId) {
        mRouteId = routeId;
    }

    /**
     * Maps raw values 0 to 7 onto the eight MMVALID and MMINVALID states in declaration order. Any
     * other value, including a negative one, gives ERROR. For example, 3 gives MMVALID_OFFROUTE
     * and 8 gives ERROR.
     */
    public OnRouteState getOnRouteState() {
        switch (mOnRouteState) {
            case 0:
                return OnRouteState.ONROUTE_STATE_MMVALID_ONROUTE;
            case 1:
                return OnRouteState.ONROUTE_STATE_MMVALID_TEMPONROUTE;
            case 2:
                return OnRouteState.ONROUTE_STATE_MMVALID_NEARROUTE;
            case 3:
                return OnRouteState.ONROUTE_STATE_MMVALID_OFFROUTE;
            case 4:
                return OnRouteState.ONROUTE_STATE_MMINVALID_ONROUTE;
            case 5:
                return OnRouteState.ONROUTE_STATE_MMINVALID_TEMPONROUTE;
            case 6:
                return OnRouteState.ONROUTE_STATE_MMINVALID_NEARROUTE;
            case 7:
                return OnRouteState.ONROUTE_STATE_MMINVALID_OFFROUTE;
            default:
                return OnRouteState.ONROUTE_STATE_ERROR;
        }
    }

    /**
     * ルート上状態を設定.
     *
     * @param offRouteState ルート上状態
     */
    public void setOnRouteState(int offRouteState) {
        // The int is stored without checks, and getOnRouteState translates it later.
        mOnRouteState = offRouteState;
    }

    /**
     * サブルートインデックスを取得.
     *
     * @return サブルートインデックス
     */
    public int getSubRouteIndex() {
        return mSubRouteIndex;
    }

    /**
     * Set only together with the other two indices through setRoutePosition.
     */
    public int getLinkArrayIndex() {
        return mLinkArrayIndex;
    }

    public int getCoordBIndex() {
        return mCoordBIndex;
    }

    /**
     * マッチングした経路上の位置を設定.
     *
     * @param routeIndex    サブルートインデックス
     * @param linkIndex     リンク配列インデックス
     * @param pointIndex    CoordBインデックス
     */
    public void setRoutePosition(int routeIndex, int linkIndex, int pointIndex) {
        // The three position indices are always replaced together.
        mSubRouteIndex = routeIndex;
        mLinkArrayIndex = linkIndex;
        mCoordBIndex = pointIndex;
    }

    /**
     * 位置を設定.
     *
     * @param latitude  緯度
     * @param longitude 経度
     */
    public void setLocation(int latitude, int longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    /**
     * 位置を取得.
     *
     * @return 位置のオブジェクト
     */
    public NTGeoLocation getLocation() {
        // A new location object is built from the stored int latitude and longitude on each call,
        // so changing it does not affect this result.
        return new NTGeoLocation(mLatitude, mLongitude);
    }

    /**
     * メッシュIDを取得.
     *
     * @return メッシュID
     */
    public long getMeshId() {
        return mMeshId;
    }

    /**
     * リンクIDを取得.
     *
     * @return リンクID
     */
    public long getLinkId() {
        return mLinkId;
    }

    /**
     * リンクを設定.
     *
     * @param meshId メッシュID
     * @param linkId リンクID
     */
    public void setLink(long meshId, long linkId) {
        // Mesh ID and link ID are set as a pair.
        mMeshId = meshId;
        mLinkId = linkId;
    }

    /**
     * 進行方向を取得.
     *
     * @return 進行方向
     */
    public int getDirection() {
        return mDirection;
    }

    /**
     * 進行方向を設定.
     *
     * @param direction 進行方向
     */
    public void setDirection(int direction) {
        mDirection = direction;
    }

    /**
     * 屋内フラグを設定.
     *
     * @param isIndoor 屋内か
     */
    public void setIsIndoor(boolean isIndoor) {
        mIsIndoor = isIndoor;
    }

    /**
     * 屋内か.
     *
     * @return true...屋内
     */
    public boolean isIndoor() {
        return mIsIndoor;
    }

    /**
     * リンクへの直線距離を取得.
     *
     * @return 直線距離
     */
    public int getDiffDistance() {
        return mDiffDistance;
    }

    /**
     * リンクへの直線距離を設定.
     *
     * @param diffDistance 直線距離
     */
    public void setDiffDistance(int diffDistance) {
        mDiffDistance = diffDistance;
    }

    /**
     * ルート残距離を取得.
     *
     * @return 残距離
     */
    public int getRemainDistance() {
        return mRemainDistance;
    }

    /**
     * 残距離を設定.
     *
     * @param remainDistance       ルート残距離
     * @param remainDistanceToTurn CoordBまでの残距離
     */
    public void setRemainDistance(int remainDistance, int remainDistanceToTurn) {
        // The second argument is stored as the remaining distance to CoordB.
        mRemainDistance = remainDistance;
        mRemainDistanceToCoordB = remainDistanceToTurn;
    }

    /**
     * CoordBまでの残距離を取得.
     *
     * @return CoordBまでの残距離
     */
    public int getRemainDistanceToCoordB() {
        return mRemainDistanceToCoordB;
    }

    /**
     * 高速フラグとSAPAフラグを設定.
     */
    public void setFlags(boolean isHighway, boolean isSaPa) {
        // Both flags are set in one call, so a caller must supply both values.
        mIsHighway = isHighway;
        mIsSaPa = isSaPa;
    }

    /**
     * 高速か.
     *
     * @return true...高速
     */
    public boolean isHighway() {
        return mIsHighway;
    }

    /**
     * SAPAか.
     *
     * @return true...SAPA
     */
    public boolean isSaPa() {
        return mIsSaPa;
    }

    /**
     * 道路カテゴリ情報を設定.
     *
     * @param roadCategory 道路カテゴリ情報
     */
    public void setRoadCategory(long roadCategory) {
        mRoadCategory = roadCategory;
    }

    /**
     * 道路カテゴリ情報を取得.
     *
     * @return 道路カテゴリ情報
     */
    public long getRoadCategory() {
        return mRoadCategory;
    }

    /**
     * システムタイムを取得.
     *
     * @return システムタイム
     */
    public long getSystemTime() {
        return mSystemTime;
    }

    /**
     * システムタイムを設定.
     *
     * @param systemTime システムタイム
     */
    public void setSystemTime(long systemTime) {
        // Stored as given, and toString writes it as the last value.
        mSystemTime = systemTime;
    }

    /**
     * 経由点付近を通過したかを設定.
     *
     * @param isPassed 通過したか
     */
    public void setIsPassedNearbyViaSpot(boolean isPassed) {
        mIsPassedNearbyViaSpot = isPassed;
    }

    /**
     * 経由点付近を通過したか.
     *
     * @return true...通過した
     */
    public boolean isPassedNearbyViaSpot() {
        return mIsPassedNearbyViaSpot;
    }

    @Override
    public String toString() {
        // Writes 19 values with 18 delimiters. mIsPassedNearbyViaSpot is not written.
        StringBuilder builder = new StringBuilder();
        builder.append(mIsValidRouteMatchResult ? 1 : 0).append(CSV_DELIMITER);
        builder.append(mRouteId).append(CSV_DELIMITER);
        // The raw on-route int is written, not the translated enum.
        builder.append(mOnRouteState).append(CSV_DELIMITER);
        builder.append(mSubRouteIndex).append(CSV_DELIMITER);
        builder.append(mLinkArrayIndex).append(CSV_DELIMITER);
        builder.append(mCoordBIndex).append(CSV_DELIMITER);
        builder.append(mMeshId).append(CSV_DELIMITER);
        builder.append(mLinkId).append(CSV_DELIMITER);
        builder.append(mLatitude).append(CSV_DELIMITER);
        builder.append(mLongitude).append(CSV_DELIMITER);
        builder.append(mDirection).append(CSV_DELIMITER);
        builder.append(mIsIndoor ? 1 : 0).append(CSV_DELIMITER);
        // Both remaining distances come before the diff distance, which differs from the order in
        // which the fields are declared.
        builder.append(mRemainDistance).append(CSV_DELIMITER);
        builder.append(mRemainDistanceToCoordB).append(CSV_DELIMITER);
        builder.append(mDiffDistance).append(CSV_DELIMITER);
        builder.append(mIsHighway ? 1 : 0).append(CSV_DELIMITER);
        builder.append(mIsSaPa ? 1 : 0).append(CSV_DELIMITER);
        builder.append(mRoadCategory).append(CSV_DELIMITER);
        // The last value has no delimiter after it.
        builder.append(mSystemTime);
        return builder.toString();
    }
}
