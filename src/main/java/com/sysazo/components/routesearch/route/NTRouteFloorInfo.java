/*
 * Describes movement along one route map link: start and end coordinates and route positions, the
 * guide type of the end link, the direction to the next floor, platform flags and indoor floor
 * data. Public getters read these values, while package-private setters and the constructor leave
 * filling to code in the same package. The coordinate and position fields are final instances
 * allocated once and overwritten in place through set, so the getters hand out objects whose
 * contents change on later setter calls. Floor data, by contrast, is replaced with a fresh copy.
 */
package com.sysazo.components.routesearch.route;

import com.sysazo.components.common.location.NTFloorData;
import com.sysazo.components.common.location.NTGeoLocation;

/**
 * 地図リンク上の移動に関する情報を保持するクラス.
 */
public class NTRouteFloorInfo {

    public enum FloorMoveDirection {
        /**
         * 不明
         */
        UNKNOWN,
        /**
         * 水平
         */
        FLAT,
        /**
         * 下へ
         */
        DOWN,
        /**
         * 上へ
         */
        UP
    }

    public enum LinkGuideType {
        /**
         * 不明
         */
        UNKNOWN,
        /**
         * 階段
         */
        STAIRS,
        /**
         * エスカレータ
         */
        ESCALATOR,
        /**
         * エレベータ
         */
        ELEVATOR,
        /**
         * スロープ
         */
        SLOPE,
        /**
         * プラットホーム
         */
        PLATFORM,
        /**
         * ゲートウェイ
         */
        GATEWAY
    }

    /**
     * Final, so these instances are never replaced; setters copy values into them instead.
     */
    private final NTGeoLocation mStartLocation = new NTGeoLocation();
    private final NTGeoLocation mEndLocation = new NTGeoLocation();

    private final NTRoutePosition mStartRoutePosition = new NTRoutePosition();
    private final NTRoutePosition mEndRoutePosition = new NTRoutePosition();

    /**
     * Remain UNKNOWN until the matching setter is called; the setter stores whatever it is given,
     * including null.
     */
    private LinkGuideType mEndLinkGuideInfo = LinkGuideType.UNKNOWN;
    private FloorMoveDirection mNextFloorDir = FloorMoveDirection.UNKNOWN;
    private boolean mIsStartLinkPlatform;
    private boolean mIsEndLinkPlatform;
    /**
     * Null until setFloorData receives a non-null argument.
     */
    private NTFloorData mFloorData;

    /**
     * Package-private, so instances are created only within this package.
     */
    NTRouteFloorInfo() {
    }

    /**
     * 地図リンクの案内種別を取得します.
     *
     * @return 案内種別
     */
    public LinkGuideType getEndLinkGuideInfo() {
        return mEndLinkGuideInfo;
    }

    /**
     * 終点の位置情報を取得します.
     * ※変動の可能性があるため、参照の保持はしないようにしてください。
     *
     * @return 終点の位置情報
     */
    public NTGeoLocation getEndLocation() {
        // Returns the internal instance, which the next setEndLocation overwrites.
        return mEndLocation;
    }

    /**
     * 終点の経路データ上の位置を取得します.
     *
     * @return 終点の経路データ上の位置
     */
    public NTRoutePosition getEndRoutePosition() {
        return mEndRoutePosition;
    }

    /**
     * リンクに対応するフロア情報を取得します。
     *
     * @return フロア情報
     */
    public NTFloorData getFloorData() {
        return mFloorData;
    }

    /**
     * 次のフロアへの移動方向を取得します.
     *
     * @return 次のフロアへの移動方向
     */
    public FloorMoveDirection getNextFloorDir() {
        return mNextFloorDir;
    }

    /**
     * 始点の位置情報を取得します.
     * ※変動の可能性があるため、参照の保持はしないようにしてください。
     *
     * @return 始点の位置情報
     */
    public NTGeoLocation getStartLocation() {
        return mStartLocation;
    }

    /**
     * 始点の経路データ上の位置を取得します.
     *
     * @return 始点の経路データ上の位置
     */
    public NTRoutePosition getStartRoutePosition() {
        return mStartRoutePosition;
    }

    /**
     * 終点側の地図リンクがプラットホーム上の移動かどうかを判定します.
     *
     * @return 地図リンクがプラットホーム上の移動の場合
     * {@code true}
     */
    public boolean isEndLinkPlatform() {
        return mIsEndLinkPlatform;
    }

    /**
     * 始点側の地図リンクがプラットホーム上の移動かどうかを判定します.
     *
     * @return 地図リンクがプラットホーム上の移動の場合
     * {@code true}
     */
    public boolean isStartLinkPlatform() {
        return mIsStartLinkPlatform;
    }

    /**
     * 地図リンクの案内種別を設定します.
     *
     * @param type 地図リンクの案内種別
     */
    void setEndLinkGuideInfo(LinkGuideType type) {
        mEndLinkGuideInfo = type;
    }

    /**
     * 終点側の地図リンクがプラットホーム上の移動かどうかを設定します.
     *
     * @param isPlatform プラットホーム上の移動の場合
     *                   {@code true}
     */
    void setEndLinkPlatform(boolean isPlatform) {
        mIsEndLinkPlatform = isPlatform;
    }

    /**
     * 地図リンクの終点の位置情報を設定します.
     *
     * @param location 地図リンクの終点の位置情報
     */
    void setEndLocation(NTGeoLocation location) {
        // Copies the argument's contents through set, so the caller's object is not retained.
        mEndLocation.set(location);
    }

    /**
     * 地図リンクの終点の経路データ上の位置を設定します.
     *
     * @param position 地図リンクの終点の経路データ上の位置
     */
    void setEndRoutePosition(NTRoutePosition position) {
        mEndRoutePosition.set(position);
    }

    /**
     * 地図リンクの屋内施設フロア情報を設定します.
     *
     * @param floorData 屋内施設フロア情報
     */
    void setFloorData(NTFloorData floorData) {
        // A null argument is ignored and any earlier floor data stays in place. Otherwise a new
        // NTFloorData is built from the area, building and floor IDs and the indoor flag, rather
        // than storing the caller's object.
        if (null != floorData) {
            mFloorData = new NTFloorData(
                    floorData.getAreaID(),
                    floorData.getBuildingID(),
                    floorData.getFloorID(),
                    floorData.isIndoor());
        }
    }

    /**
     * 次のフロアへの移動方向を設定します.
     *
     * @param nextFloorDir 次のフロアへの移動方向
     */
    void setNextFloorDir(FloorMoveDirection nextFloorDir) {
        mNextFloorDir = nextFloorDir;
    }

    /**
     * 始点側の地図リンクがプラットホーム上の移動かどうかを設定します.
     *
     * @param isPlatform プラットホーム上の移動の場合
     *                   {@code true}
     */
    void setStartLinkPlatform(boolean isPlatform) {
        mIsStartLinkPlatform = isPlatform;
    }

    /**
     * 地図リンクの始点の位置情報を設定します.
     *
     * @param location 地図リンクの始点の位置情報
     */
    void setStartLocation(NTGeoLocation location) {
        // Copies the argument's contents into the shared start instance that getStartLocation
        // returns.
        mStartLocation.set(location);
    }

    /**
     * 地図リンクの始点の経路データ上の位置を設定します.
     *
     * @param position 地図リンクの始点の経路データ上の位置
     */
    void setStartRoutePosition(NTRoutePosition position) {
        // Copies the argument's contents through set, so an earlier reference from
        // getStartRoutePosition sees the new values.
        mStartRoutePosition.set(position);
    }

}
