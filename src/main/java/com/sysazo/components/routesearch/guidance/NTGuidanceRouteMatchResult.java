/*
 * Holds one mutable route-matching and guidance result that is filled field by field through
 * setters and read back through getters. The constructor and clearResult reset almost every value
 * to the -1 sentinel INVALID_ROUTEMATCH_RESULT. The on-route state arrives as an int code and is
 * stored as an ONROUTE_STATE constant. The fixed route id is kept both as text and as a 16-byte
 * big-endian form derived from it as a UUID. The matched position is kept as two int fields and,
 * once setRouteMatchlocation has run, also as an NTGeoLocation that the per-coordinate setters
 * keep in step.
 */
package com.sysazo.components.routesearch.guidance;

import android.text.TextUtils;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.UUID;

/**
 * マップマッチングの結果を保持するクラス。
 * <p>
 * ルートマッチング結果を取り扱う。
 * </p>
 */
public class NTGuidanceRouteMatchResult {
    /** 無効なルートマッチング結果. */
    public static final int INVALID_ROUTEMATCH_RESULT = -1;
    
    /** ルートマッチング結果: ノットインドア. */
    public static final int ROUTEMATCH_RESULT_NOTINDOOR = 0;
    /** ルートマッチング結果: アズインドア. */
    public static final int ROUTEMATCH_RESULT_ISINDOOR = 1;

    /**
     * Codes 0 to 3 are the MMVALID variants and 4 to 7 the MMINVALID variants of the same four
     * states, in the same order, so each MMINVALID code is its MMVALID counterpart plus 4
     * (NEARROUTE is 2 and 6).
     */
    public enum ONROUTE_STATE {
        ONROUTE_STATUS_ERROR (-1),
        ONROUTE_STATUS_MMVALID_ONROUTE (0),
        ONROUTE_STATUS_MMVALID_TEMPONROUTE (1),
        ONROUTE_STATUS_MMVALID_NEARROUTE (2),
        ONROUTE_STATUS_MMVALID_OFFROUTE (3),
        ONROUTE_STATUS_MMINVALID_ONROUTE (4),
        ONROUTE_STATUS_MMINVALID_TEMPONROUTE (5),
        ONROUTE_STATUS_MMINVALID_NEARROUTE (6),
        ONROUTE_STATUS_MMINVALID_OFFROUTE (7);

        /**
         * Holds the integer code that setOnRouteState receives; it is read only inside the enum,
         * through getValue.
         */
        private final int mIntValue;

        private ONROUTE_STATE(int value) {
            mIntValue = value;
        }

        /**
         * 列挙型変換.
         *
         * @param intValue 整数値
         * @return 列挙型
         */
        public static ONROUTE_STATE valueOf(int intValue) {
            // Scans the constants in declaration order and compares codes, so valueOf(6) returns
            // MMINVALID_NEARROUTE on the eighth comparison.
            for (ONROUTE_STATE state : ONROUTE_STATE.values()) {
                if (state.getValue() == intValue) {
                    return state;
                }
            }
            // Any unmatched code, such as 8 or -5, falls back to ERROR, so this never returns
            // null; -1 also yields ERROR, through the loop.
            return ONROUTE_STATUS_ERROR;
        }

        /**
         * 整数値取得.
         *
         * @return 整数値
         */
        private int getValue() {
            // Private, so outside code can turn an int into a constant but cannot read a
            // constant's code back.
            return mIntValue;
        }
    }

    /** マッチング状態. */
    private ONROUTE_STATE mOnRouteState =  ONROUTE_STATE.ONROUTE_STATUS_ERROR;

    /** マッチングサブルートインデックス. */
    private int mSubRouteIndex;

    /** マッチングリンク配列インデックス. */
    private int mLinkArrayIndex;

    /** マッチング座標配列インデックス. */
    private int mCoordIndex;

    /** マッチング結果の緯度. */
    private int mRouteMatchLatitude;

    /** マッチング結果の経度. */
    private int mRouteMatchLongitude;

    /** マッチング結果の進行方向. */
    private int mDirection;

    /** 現在地とマッチング結果の距離差. */
    private int mDiffDistance;

    /** 現在地の進行方向とマッチング結果の方向差. */
    private int mDiffDirection;

    /** マッチングしたメッシュ. */
    private long mMatchingMesh;

    /** マッチングしたリンク. */
    private long mMatchingLink;

    /** マッチング結果が屋内フラグ. */
    private int mIsIndoor;

    /** 目的地までの残距離. */
    private int mRemainDistance;

    /** マッチング結果が高速道路フラグ. */
    private int mIsHighWay;

    /** 次の誘導地点情報へのインデックス. */
    private int mNextGpIndex;

    /** 次の誘導地点情報までの距離. */
    private int mNextGpDistance;

    /** 次の誘導地点にかかる予想時間. */
    private int mNextGpTransitTime;

    /** 次の地点（経由地）到着方位角. */
    private int mNextViaDirection;

    /** 目標誘導地点のインデックス. */
    private int mTargetGpIndex;

    /** 目標誘導地点までの距離. */
    private int mTargetGpDistance;

    /** 誘導地点を通過したかのフラグ. */
    private int mIsPassingGp;

    /** 通過した実経由地の数. */
    private int mPassingViaNum;

    /** 通過した仮想経由地の数. */
    private int mPassingVirtualViaNum;

    /** 経由地に到着したかのフラグ. */
    private int mIsArrivedVia;

    /** ゴール通過判定フラグ. */
    private int mIsPassingGoal;

    /** 目標誘導地点に到着したかのフラグ. */
    private boolean mIsPassingTargetGp;

    /** 目的地までの距離. */
    private int mGoalDistance;

    /** 目的地に到着するまでの予測時間. */
    private int mGoalTransitTime;

    /** 目的地に到着するまでの方位角. */
    private int mGoalDirection;

    /** 道路属性. */
    private int mRoadAttribute;

    /** マッチング結果の緯度経度. */
    private NTGeoLocation mRouteMatchLocation;

    /** 完全ルートID. */
    private String mFixedRouteId;

    /** 完全ルートID(Bytes配列). */
    private byte[] mFixedRouteIdBytes = null;

    /** 逆走フラグ. */
    private boolean mIsReverseRunning;

    /**
     * コンストラクタ.
     */
    public NTGuidanceRouteMatchResult() {
        // Starts every field at its reset value; mRouteMatchLocation is still null here, so no
        // location object exists until setRouteMatchlocation is called.
        clearResult();
    }

    /**
     * マッチング結果項目を初期値に戻す
     */
    public void clearResult() {
        // ERROR is also what setOnRouteState stores for an unknown code, so callers cannot tell a
        // cleared result from a bad code by this field alone.
        mOnRouteState = ONROUTE_STATE.ONROUTE_STATUS_ERROR;
        mSubRouteIndex = INVALID_ROUTEMATCH_RESULT;
        mLinkArrayIndex = INVALID_ROUTEMATCH_RESULT;
        mCoordIndex = INVALID_ROUTEMATCH_RESULT;
        mRouteMatchLatitude = INVALID_ROUTEMATCH_RESULT;
        mRouteMatchLongitude = INVALID_ROUTEMATCH_RESULT;
        mDirection = INVALID_ROUTEMATCH_RESULT;
        mDiffDistance = INVALID_ROUTEMATCH_RESULT;
        mDiffDirection = INVALID_ROUTEMATCH_RESULT;
        // Mesh and link ids reset to 0 rather than to the -1 sentinel.
        mMatchingMesh = 0;
        mMatchingLink = 0;
        // Resets to 0, which equals ROUTEMATCH_RESULT_NOTINDOOR, not to -1, so a cleared result
        // reads as outdoor.
        mIsIndoor = 0;
        mRemainDistance = INVALID_ROUTEMATCH_RESULT;
        mIsHighWay = INVALID_ROUTEMATCH_RESULT;
        mNextGpIndex = INVALID_ROUTEMATCH_RESULT;
        mNextGpDistance = INVALID_ROUTEMATCH_RESULT;
        mNextGpTransitTime = INVALID_ROUTEMATCH_RESULT;
        mNextViaDirection = INVALID_ROUTEMATCH_RESULT;
        mTargetGpIndex = INVALID_ROUTEMATCH_RESULT;
        mTargetGpDistance = INVALID_ROUTEMATCH_RESULT;
        mIsPassingGp = INVALID_ROUTEMATCH_RESULT;
        mPassingViaNum = INVALID_ROUTEMATCH_RESULT;
        mPassingVirtualViaNum = INVALID_ROUTEMATCH_RESULT;
        mIsArrivedVia = INVALID_ROUTEMATCH_RESULT;
        mIsPassingGoal = INVALID_ROUTEMATCH_RESULT;
        mIsPassingTargetGp = false;
        mGoalDistance = INVALID_ROUTEMATCH_RESULT;
        mGoalTransitTime = INVALID_ROUTEMATCH_RESULT;
        mGoalDirection = INVALID_ROUTEMATCH_RESULT;
        mRoadAttribute = INVALID_ROUTEMATCH_RESULT;
        // Clears the existing location object in place instead of dropping it, so a reference
        // obtained earlier from getRouteMatchlocation sees the reset and later coordinate setters
        // keep updating this same object.
        if (mRouteMatchLocation != null) {
            mRouteMatchLocation.clear();
        }
        // Resets the id to an empty string, not null, and the bytes to null, which matches the
        // state setFixedRouteId("") leaves.
        mFixedRouteId = "";
        mFixedRouteIdBytes = null;
        mIsReverseRunning = false;
    }

    /**
     * ロケーションを作成.
     * @return ロケーション
     */
    public NTGeoLocation createLocation() {
        // Builds a fresh NTGeoLocation from the two int fields on every call, independent of
        // mRouteMatchLocation; after clearResult both coordinates are -1.
        return new NTGeoLocation(mRouteMatchLatitude, mRouteMatchLongitude);
    }

    /** マッチングルート内の座標インデックスを取得する. */
    public int getCoordIndex() {
        return mCoordIndex;
    }

    /** マッチングした進行方向と現在の進行方向の差を取得する. */
    public int getDiffDirection() {
        return mDiffDirection;
    }

    /** マッチングした座標と現在座標の距離の差を取得する（単位:m). */
    public int getDiffDistance() {
        return mDiffDistance;
    }

    /** マッチング結果の進行方向を取得する. */
    public int getDirection() {
        return mDirection;
    }

    /** 完全ルートIDを取得.
     * 
     * @return 完全ルートID(Bytes配列)
     */
    public byte[] getFixedRouteIdBytes() {
        // Returns the internal array itself; it is null after clearResult and whenever the last id
        // given was null, empty or not parseable as a UUID.
        return mFixedRouteIdBytes;
    }

    /** 目的地への進行方向を取得する. */
    public int getGoalDirection() {
        return mGoalDirection;
    }

    /** 目的地との距離を取得する（単位:m). */
    public int getGoalDistance() {
        return mGoalDistance;
    }

    /** 目的地通過フラグを取得する. */
    public int getGoalPassing() {
        return mIsPassingGoal;
    }

    /** 目的地到着までの予測時間を取得する（単位:秒）. */
    public int getGoalTransitTime() {
        return mGoalTransitTime;
    }

    /** 誘導地点通過判定情報を取得する. */
    public int getGuidePointPassing() {
        return mIsPassingGp;
    }

    /** 高速道路フラグを取得する. */
    public int getIsHighWay() {
        return mIsHighWay;
    }

    /** マッチング結果が屋内か否かのフラグを取得する. */
    public int getIsIndoor() {
        // Compare the value with ROUTEMATCH_RESULT_NOTINDOOR (0) and ROUTEMATCH_RESULT_ISINDOOR
        // (1).
        return mIsIndoor;
    }

    /**
     * 逆走判定結果を取得.<br>
     * <p>true:逆走</p>
     *
     * @return 逆走判定結果
     */
    public boolean getIsReverseRunning() {
        return mIsReverseRunning;
    }

    /** マッチングルート内のリンク配列インデックスを取得する. */
    public int getLinkArrayIndex() {
        return mLinkArrayIndex;
    }

    /** マッチングしたLink IDを取得する. */
    public long getMatchingLink() {
        return mMatchingLink;
    }

    /** マッチングしたメッシュIDを取得する. */
    public long getMatchingMesh() {
        return mMatchingMesh;
    }

    /** 次の誘導地点への距離を取得する（単位:m）. */
    public  int getNextGpDistance() {
        return mNextGpDistance;
    }

    /** 次の誘導地点のインデックスを取得する. */
    public int getNextGpIndex() {
        return mNextGpIndex;
    }

    /** 次の誘導地点への到着予測時間を取得する（単位:秒）. */
    public  int getNextGpTransitTime() {
        return mNextGpTransitTime;
    }

    /** 次の地点（経由地）への到着方位角を取得する. */
    public int getNextViaDirection() {
        return mNextViaDirection;
    }

    /** 現在のマッチング状態を取得する. */
    public ONROUTE_STATE getOnRouteState() {
        // Never null: ERROR after clearResult or when setOnRouteState got an unknown code.
        return mOnRouteState;
    }

    /** 目標誘導地点通過判定を取得する. */
    public boolean getPassingTargetGp() {
        return mIsPassingTargetGp;
    }

    /** 通過した実経由地の数を取得する. */
    public int getPassingViaNum() {
        return mPassingViaNum;
    }

    /** 通過した仮想経由地の数を取得する. */
    public int getPassingVirtualViaNum() {
        return mPassingVirtualViaNum;
    }

    /** 残距離を取得する（単位:m）. */
    public int getRemainDistance() {
        return mRemainDistance;
    }

    /** 道路属性を取得する. */
    public int getRoadAttribute() {
        return mRoadAttribute;
    }

    /** マッチング結果の緯度を取得する. */
    public int getRouteMatchResultLatitude() {
        return mRouteMatchLatitude;
    }

    /** マッチング結果の経度を取得する. */
    public int getRouteMatchResultLongitude() {
        return mRouteMatchLongitude;
    }

    /** マッチング結果の緯度経度を取得する. */
    public NTGeoLocation getRouteMatchlocation() {
        // Null until setRouteMatchlocation is first called; afterwards it is the internal
        // instance, which the coordinate setters and clearResult modify in place.
        return mRouteMatchLocation;
    }

    /** マッチングサブルート番号を取得する. */
    public int getSubRouteIndex() {
        return mSubRouteIndex;
    }

    /** 目標誘導地点への距離を取得する（単位:m）.  */
    public int getTargetGpDistance() {
        return mTargetGpDistance;
    }

    /** 目標とする誘導地点のインデックスを取得する. */
    public int getTargetGpIndex() {
        return mTargetGpIndex;
    }

    /** 経由地通過フラグを取得する. */
    public int getViaArriving() {
        return mIsArrivedVia;
    }

    /**
     * 完全ルートIDを取得.
     * @return 完全ルートID(String形式)
     */
    public String getmFixedRouteId() {
        // Empty after clearResult, and null if setFixedRouteId(null) was called, since the
        // argument is stored as given.
        return mFixedRouteId;
    }

    /**
     * マッチングした進行方向と現在の進行方向の差を設定する.
     * @param diffDirection マッチングした進行方向と現在の進行方向の差
     */
    public void setDiffDirection(int diffDirection) {
        mDiffDirection = diffDirection;
    }

    /**
     * 現在地とマッチング結果の距離差を設定.
     * @param diffDistance  現在地とマッチング結果の距離差
     */
    public void setDiffDistance(int diffDistance) {
        mDiffDistance = diffDistance;
    }

    /**
     * マッチング結果の進行方向を設定.
     * @param direction  マッチング結果の進行方向
     */
    public void setDirection(int direction) {
        mDirection = direction;
    }

    /**
     * 完全ルートIDを設定.
     *
     * @param fixedRouteId 完全ルートID
     */
    public void setFixedRouteId(String fixedRouteId) {
        // The text is stored unchanged, including null or non-UUID text; the byte form is reset
        // first so a failed parse never leaves the bytes of a previous id behind.
        mFixedRouteId = fixedRouteId;

        // Bytes配列を設定
        mFixedRouteIdBytes = null;

        try {
            // TextUtils.isEmpty is true for both null and "", so either leaves the byte form null.
            if (TextUtils.isEmpty(fixedRouteId)) {
                return;
            }

            // UUID.fromString throws IllegalArgumentException on malformed text, which the catch
            // below turns into a null byte form.
            UUID uuid = UUID.fromString(fixedRouteId);
            final long mostSigBits = uuid.getMostSignificantBits();
            final long leastSigBits = uuid.getLeastSignificantBits();

            final int len = 16;
            mFixedRouteIdBytes = new byte[len];
            // Writes the most significant half big-endian into indices 0 to 7: at i = 0 the lowest
            // byte goes to index 7. For "01234567-89ab-cdef-fedc-ba9876543210" the result is 01 23
            // 45 67 89 AB CD EF FE DC BA 98 76 54 32 10, the same order as the hex digits in the
            // text.
            for (int i=0; i<8; i++) {
                mFixedRouteIdBytes[7-i] = (byte)(mostSigBits >>> (8*i));
            }
            // Fills indices 8 to 15 from the least significant half the same way; the byte cast
            // keeps only the low 8 bits of each shift, so the sign of the long does not matter.
            for (int i=0; i<8; i++) {
                mFixedRouteIdBytes[15-i] = (byte)(leastSigBits >>> (8*i));
            }
        } catch (Exception e) {
            // On any failure the bytes stay null while mFixedRouteId keeps the text, so the two
            // forms can disagree.
            mFixedRouteIdBytes = null;
        }
    }

    /**
     * 目的地への進行方向を設定.
     * @param goalDirection  目的地への進行方向
     */
    public void setGoalDirection(int goalDirection) {
        mGoalDirection = goalDirection;
    }

    /**
     * 目的地への距離を設定.（単位:m）
     * @param goalDistance  目的地への距離
     */
    public void setGoalDistance(int goalDistance) {
        mGoalDistance = goalDistance;
    }

    /**
     * 目的地への到着予測時間を設定.（単位:秒）
     * @param goalTransitTime 目的地への到着予測時間
     */
    public void setGoalTransitTime(int goalTransitTime) {
        mGoalTransitTime = goalTransitTime;
    }

    /**
     * 高速道路フラグを設定.
     * @param isHighWay 高速道路フラグ
     */
    public void setIsHighWay(int isHighWay) {
        mIsHighWay = isHighWay;
    }

    /**
     * マッチング結果が屋内か否かのフラグを設定.
     * @param isIndoor マッチング結果が屋内か否かのフラグ
     */
    public void setIsIndoor(int isIndoor) {
        mIsIndoor = isIndoor;
    }

    /**
     * マッチングルート内のリンク配列インデックスを設定.
     * @param linkArrayIndex マッチングルート内のリンク配列インデックス
     */
    public void setLinkArrayIndex(int linkArrayIndex) {
        mLinkArrayIndex = linkArrayIndex;
    }

    /**
     * マッチングしたLink IDを設定.
     * @param matchingLink マッチングしたLink ID
     */
    public void setMatchingLink(long matchingLink) {
        mMatchingLink = matchingLink;
    }

    /**
     * マッチングしたメッシュIDを設定.
     * @param matchingMesh マッチングしたメッシュID
     */
    public void setMatchingMesh(long matchingMesh) {
        mMatchingMesh = matchingMesh;
    }

    /**
     * 次の誘導地点への距離を設定（単位:m）.
     * @param nextGpDistance 次の誘導地点への距離（単位:m）.
     */
    public void setNextGpDistance(int nextGpDistance) {
        mNextGpDistance = nextGpDistance;
    }

    /**
     * 次の誘導地点のインデックスを設定.
     * @param nextGpIndex 次の誘導地点のインデックス
     */
    public void setNextGpIndex(int nextGpIndex) {
        mNextGpIndex = nextGpIndex;
    }

    /**
     * 次の誘導地点の到着予測時間を設定（単位:秒）.
     * @param nextGpTransitTime 次の誘導地点の到着予測時間
     */
    public void setNextGpTransitTime(int nextGpTransitTime) {
        mNextGpTransitTime = nextGpTransitTime;
    }

    /**
     * 次の地点（経由地）到着方位角設定.
     * @param viaDirection 次の地点（経由地）到着方位角
     */
    public void setNextViaDirection(int viaDirection) {
        mNextViaDirection = viaDirection;
    }

    /**
     * マッチング状態を設定.
     * @param onRouteState マッチング状態 [ONROUTE_STATE]
     */
    public void setOnRouteState(int onRouteState) {
        // Maps the raw code through ONROUTE_STATE.valueOf, e.g. 3 becomes MMVALID_OFFROUTE and 9
        // becomes ERROR.
        mOnRouteState = ONROUTE_STATE.valueOf(onRouteState);
    }

    /**
     * 残距離を設定（単位:m).
     * @param remainDistance 残距離（単位:m)
     */
    public void setRemainDistance(int remainDistance) {
        this.mRemainDistance = remainDistance;
    }

    /**
     * 道路属性を設定.
     * @param roadAttribute 道路属性
     */
    public void setRoadAttribute(int roadAttribute) {
        mRoadAttribute = roadAttribute;
    }

    /**
     * マッチング結果の緯度を設定.
     * @param routeMatchResultLatitude マッチング結果の緯度
     */
    public void setRouteMatchResultLatitude(int routeMatchResultLatitude) {
        mRouteMatchLatitude = routeMatchResultLatitude;
        // Keeps the location object in step by writing the new latitude with its current
        // longitude; before setRouteMatchlocation has run, only the int field changes.
        if (mRouteMatchLocation != null) {
            mRouteMatchLocation.set(routeMatchResultLatitude, mRouteMatchLocation.getLongitudeMillSec());
        }
    }

    /**
     * マッチング結果の経度を設定.
     * @param routeMatchResultLongitude マッチング結果の経度
     */
    public void setRouteMatchResultLongitude(int routeMatchResultLongitude) {
        mRouteMatchLongitude = routeMatchResultLongitude;
        // Mirrors the latitude setter: writes the new longitude and keeps the object's current
        // latitude.
        if (mRouteMatchLocation != null) {
            mRouteMatchLocation.set(mRouteMatchLocation.getLatitudeMillSec(), routeMatchResultLongitude);
        }
    }

    /**
     * マッチング結果の緯度経度を設定.
     * @param routeMatchLocation マッチング結果の緯度経度
     */
    public void setRouteMatchlocation(NTGeoLocation routeMatchLocation) {
        // The argument must be non-null, or reading its coordinates throws NullPointerException.
        // Only the location object changes here, so getRouteMatchResultLatitude,
        // getRouteMatchResultLongitude and createLocation keep their earlier values.
        if (mRouteMatchLocation != null) {
            // An existing instance is updated in place, so references handed out earlier stay
            // current.
            mRouteMatchLocation.set(routeMatchLocation.getLatitudeMillSec(), routeMatchLocation.getLongitudeMillSec());
        } else {
            // On the first call a new instance is built from the argument instead of storing the
            // argument reference itself.
            mRouteMatchLocation = new NTGeoLocation(routeMatchLocation);
        }
    }

    /**
     * マッチングサブルートインデックスを設定.
     * @param subRouteIndex マッチングサブルートインデックス
     */
    public void setSubRouteIndex(int subRouteIndex) {
        mSubRouteIndex = subRouteIndex;
    }

    /**
     * 目標とする誘導地点への距離を設定（単位:m）.
     * @param targetGpDistance  目標とする誘導地点への距離（単位:m）.
     */
    public void setTargetGpDistance(int targetGpDistance) {
        mTargetGpDistance = targetGpDistance;
    }

    /**
     * 目標とする誘導地点のインデックスを設定.
     * @param targetGpIndex 目標とする誘導地点のインデックス
     */
    public void setTargetGpIndex(int targetGpIndex) {
        mTargetGpIndex = targetGpIndex;
    }
}
