/*
 * Holds one route-matching result: a validity flag, route and sub-route identifiers, the on-route
 * state code, the matched link, mesh and shape indices, the matched position and heading,
 * distances to the guidance point and from the route, road attributes, the computation time and
 * the route format version. Every field starts at a "no value" default (INVAlID_DATA,
 * INVALID_INDEX, false, null or the ERROR state), and setRouteId() is the only mutator here.
 * clone() gives a shallow copy. getOnRouteState() and getLocation() are the only getters that
 * derive their result instead of returning a field.
 */
package com.sysazo.components.positioning2.location;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.positioning2.mformat.NTMFormatVersion;

/**
 * 経路マッチング結果を格納するクラス.
 */
public class NTRouteMatchResult implements Cloneable {

    /**
     * Integer.MAX_VALUE, the "no value" default for IDs, coordinates, heading, distances and time;
     * it is widened unchanged into the long fields.
     */
    public static final int INVAlID_DATA = 0x7FFFFFFF;
    /**
     * Default for the sub-route, link array and B-coordinate indices; -1 can never be a valid list
     * position.
     */
    public static final int INVALID_INDEX = -1;

    /** オン経路状態　ONROUTE:オン経路内　TEMPONROUTE:オン経路内（考慮時間内）　NEARROUTE:オン経路付近　OFFROUTE:オン経路外（考慮距離外）
     * ERROR:エラー */
    public enum OnRouteState {

        /** オン経路中 */
        ONROUTE(0x0),
        /** 一時オン経路中 */
        TEMPONROUTE(0x1),
        /** オン経路付近 */
        NEARROUTE(0x2),
        /** オフ経路中 */
        OFFROUTE(0x3),
        /** 異常 */
        ERROR(0x4),
        /** 統計情報のみ利用マッチング */
        NONE(99),
        ;

        /**
         * Stored in mOnRouteState as this int and turned back into a constant by
         * getOnRouteState(). Codes are 0 to 4, plus 99 for NONE.
         */
        public final int code;

        private OnRouteState(final int code) {
            this.code = code;
        }
    }

    /** 自車位置リンク情報付与フラグ */
    private boolean mIsValidRouteMatchResult = false;
    /** 案内ＩＤ（URL)／0：ＤｅｆＲＯＵＴＥからのデータ.　 */
    private long mRouteId = INVAlID_DATA;
    /** オン経路状態 */
    private int mOnRouteState = OnRouteState.ERROR.code;
    /** サブルートNOの格納用 */
    private int mSubRouteIndex = INVALID_INDEX;
    /** マッチしたリンク（A,Z）インデックス */
    private int mLinkArrayIndex = INVALID_INDEX;
    //マッチ座標の前の形状座標（B座標）・未使用の場合は、-1
    private int mCoordBIndex = INVALID_INDEX;
    /** 対象メッシュ（反映された）ＩＤ */
    private long mMeshId = INVAlID_DATA;
    /** マッチングリンクＩＤ.　マッチしたリンクＩＤ／次の案内までのリンク数算出で使用する */
    private long mLinkId = INVAlID_DATA;
    /** リンクのロケーション(詳細スキーマ)に保持されているデータを格納 */
    private NTRoadLinkPositionData mRoadLinkPositionData = null;
    /** 自車位置座標・緯度（マッチング座標） */
    private int mLatitude = INVAlID_DATA;
    /** 自車位置座標・経度（マッチング座標） */
    private int mLongitude = INVAlID_DATA;
    /** 自車位置角度(絶対角)・北：0度、東：90・西：270度 */
    private int mDirection = INVAlID_DATA;
    /** 屋内フラグ・屋内マッチング */
    private boolean mIsIndoor = false;
    /** 残距離・マッチング座標から案内地点（経路ポイント）までの距離 */
    private int mRemainDistance = INVAlID_DATA;
    /** 残距離・マッチング座標から案内地点（経路ポイント）のリンク始ノードまでの距離 */
    private int mRemainDistanceToCoordB = INVAlID_DATA;
    /** 経路からのロケーション間の距離[m]。0:オン経路中、1以上:オフ経路中を表す */
    private int mDiffDistance = INVAlID_DATA;
    /** 属性：高速／都市高速Link／Node／形状 */
    private boolean mIsHighway = false;
    /** 属性：ＳＡＰＡのLink／Node／形状 */
    private boolean mIsSaPa = false;
    /** 道路種別 */
    private long mRoadCategory = NTRoadLinkPositionData.ROAD_TYPE.UNUSE1.VALUE;
    /** 算出時刻(system.time) ("system.time"のミリ秒) */
    private long mSystemTime = INVAlID_DATA;
    /** マップマッチド結果使用可否 true…使用可　false…使用不可 */
    private boolean mIsMMValid = false;
    /** マルチルート形式の場合の保持経路のMバージョン（マルチルートでない場合は null） */
    private NTMFormatVersion mRouteMFormatVersion = null;
    /** 近傍経由地を通過したかどうか */
    private boolean mIsPassedNearbyViaSpot = false;

    /**
     * Shallow copy by Object.clone(). Primitives are copied, but the NTRoadLinkPositionData and
     * NTMFormatVersion references are shared with the original.
     */
    @Override
    public NTRouteMatchResult clone() {
        try {
            return (NTRouteMatchResult) super.clone();
        } catch (CloneNotSupportedException e) {
            // Object.clone does not throw for a class that implements Cloneable, so this branch
            // does not run; if it did, callers would receive null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 自車位置リンク情報付与フラグ
     * 
     * @return マッチングの有効性
     */
    public boolean isValidRouteMatchResult() {
        return mIsValidRouteMatchResult;
    }

    /**
     * 案内ＩＤ（URL)／0：ＤｅｆＲＯＵＴＥからのデータ
     * 
     * @return ルートID
     */
    public long getRouteId() {
        return mRouteId;
    }

    /** 
     * @param routeId ルートID
     */
    public void setRouteId(long routeId) {
        mRouteId = routeId;
    }

    /**
     * サブルートNOの格納用
     * 
     * @return サブルートNO
     */
    public int getSubRouteIndex() {
        return mSubRouteIndex;
    }

    /**
     * オン経路状態
     * 
     * @return オン経路状態
     */
    public OnRouteState getOnRouteState() {
        // Linear search by code. A code that matches no constant, such as 5, falls back to ERROR,
        // which is also the initial state.
        final int onRouteState = mOnRouteState;
        for (OnRouteState onRouteStateCode : OnRouteState.values()) {
            if (onRouteState == onRouteStateCode.code) {
                return onRouteStateCode;
            }
        }
        return OnRouteState.ERROR;
    }

    /**
     * マッチしたリンク（A,Z）インデックス
     * 
     * @return マッチングリンク
     */
    public int getLinkArrayIndex() {
        return mLinkArrayIndex;
    }

    /**
     * マッチ座標の前の形状座標（B座標）
     * 
     * @return B座標
     */
    public int getCoordBIndex() {
        return mCoordBIndex;
    }

    /**
     * 対象メッシュ（反映された）
     * 
     * @return メッシュID
     */
    public long getMeshId() {
        return mMeshId;
    }

    /**
     * マッチングリンクＩＤ<br>
     * マッチしたリンクＩＤ／次の案内までのリンク数算出で使用する
     * 
     * @return リンクID
     */
    public long getLinkId() {
        return mLinkId;
    }

    /**
     * リンクのロケーション(詳細スキーマ)に保持されているデータを格納
     *
     * @return 道路リンクの座標情報
     */
    public NTRoadLinkPositionData getRoadLinkPositionData() {
        return mRoadLinkPositionData;
    }

    /**
     * 自車位置座標を取得<br>
     * 緯度（マッチング座標）<br>
     * 経度（マッチング座標）
     * 
     * @return Location[Lat,Lon]
     */
    public NTGeoLocation getLocation() {
        // Builds a new NTGeoLocation from the stored integer latitude and longitude on every call.
        // Before any match, both are INVAlID_DATA.
        return new NTGeoLocation(mLatitude, mLongitude);
    }

    /**
     * 自車位置角度(絶対角)・北：0度、東：90・西：270度
     * 
     * @return 進行方向
     */
    public int getDirection() {
        return mDirection;
    }

    /**
     * 屋内フラグ
     * 
     * @return 屋内判定
     */
    public boolean isIndoor() {
        return mIsIndoor;
    }

    /**
     * 残距離<br>
     * マッチング座標から案内地点（経路ポイント）までの距離
     * 
     * @return 案内地点までの距離[m]
     */
    public int getRemainDistance() {
        return mRemainDistance;
    }

    /**
     * 残距離<br>
     * マッチング座標から案内地点（経路ポイント）のリンク始ノードまでの距離
     * 
     * @return 案内地点までの距離[m]
     */
    public int getRemainDistanceToCoordB() {
        return mRemainDistanceToCoordB;
    }

    /**
     * 経路からのロケーション間の距離<br>
     * 単位[m]、0:オン経路中、1~:オフ経路中
     * 
     * @return ルートからの距離[m]
     */
    public int getDiffDistance() {
        // Starts as INVAlID_DATA, not 0, so a default result does not read as on-route under the 0
        // rule.
        return mDiffDistance;
    }

    /**
     * 高速道路かどうか
     * 
     * @return 高速道路かどうか
     */
    public boolean isHighway() {
        return mIsHighway;
    }

    /**
     * ＳＡ／ＰＡかどうか
     * 
     * @return ＳＡ／ＰＡかどうか
     */
    public boolean isSaPa() {
        return mIsSaPa;
    }

    /** 道路種別 */
    public long getRoadCategory() {
        // Held as a long but initialised from ROAD_TYPE.UNUSE1.VALUE, an int, so a default result
        // reports 0. ROAD_TYPE.ofValue() takes an int, so mapping the value back needs a cast.
        return mRoadCategory;
    }

    /**
     * 算出時刻
     * 
     * @return 算出時刻
     */
    public long getSystemTime() {
        return mSystemTime;
    }

    /**
     * マップマッチド結果使用可否
     * 
     * @return true：使用可　false：使用不可
     */
    public boolean isMMValid() {
        return mIsMMValid;
    }

    /**
     * マルチルート形式の場合の保持経路のMバージョンを返す
     * 
     * @return マルチルート形式の場合の保持経路のMバージョン
     */
    public NTMFormatVersion getMFVersion() {
        // Null is also the initial value, so callers must handle it even for results that were
        // never filled.
        return mRouteMFormatVersion;
    }

    /**
     * 近傍経由地を通過したかどうか
     * 
     * @return 通過済の場合はtrue、未通過の場合はfalse
     */
    public boolean isPassedNearbyViaSpot() {
        return mIsPassedNearbyViaSpot;
    }

}
