/*
 * Bundles one positioning outcome: dead reckoning and map match results, format version, cache and
 * error state, a stability flag, and the raw location and sensor data. It is filled once through
 * the nested Builder and then read through getters, since the class itself exposes no setters.
 * Most getters choose a value by precedence: position comes from map match, then dead reckoning,
 * then raw location data; direction from map match, then dead reckoning; altitude from dead
 * reckoning, then the first road link of the map match. A missing source yields a sentinel such as
 * INVAlID_DATA, INVALID_SIGNED_DATA, -1, Float.MAX_VALUE, 0, UNKNOWN or OTHER.
 */
package com.sysazo.components.positioning2.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.positioning2.mformat.NTMFormatVersion;

import java.util.LinkedList;

/**
 * 測位結果.
 */
public class NTPositioningResult {

    /**
     * 移動状態.
     */
    public enum MovingState {
        MOVE, STOP, UNKNOWN
    }

    /**
     * Returned by getLatitude and getLongitude when none of the three sources has a location.
     */
    public static final int INVAlID_DATA = -1;
    /**
     * Marks values that may legitimately be negative as unavailable; getAltitude returns it, and
     * getMovingState compares the original velocity against it.
     */
    public static final int INVALID_SIGNED_DATA = Integer.MAX_VALUE;

    @Expose
    @SerializedName("dead_reckoning")
    private NTDeadReckoningResult mDeadReckoningResult;
    private NTMFormatVersion mMFVersion;
    @Expose
    @SerializedName("map_match")
    private NTMapMatchResult mMapMatchResult;

    private CacheState mCacheState;
    private PositioningError.ErrorType mErrorType;
    private int mErrorDetailCode;
    @Expose
    private boolean mIsStableLocation;

    /**
     * 加工前の位置・センサーデータ.
     */
    private NTLocationData mOrgLocationData;
    private NTSensorData mOrgSensorData;

    /**
     * コンストラクタ.
     */
    public NTPositioningResult() {
        // Uses the Builder defaults: every result is null, CacheState.NONE, ErrorType.NONE, detail
        // code 0 and not stable, so isValid returns false.
        this(new Builder());
    }

    /**
     * コンストラクタ.
     *
     * @param builder ビルダー
     */
    @SuppressWarnings("WeakerAccess")
    private NTPositioningResult(final Builder builder) {
        mOrgLocationData = builder.orgLocationData;
        mOrgSensorData = builder.orgSensorData;

        mDeadReckoningResult = builder.deadReckoningResult;
        mMapMatchResult = builder.mapMatchResult;
        mMFVersion = builder.mfVersion;

        mCacheState = builder.cacheState;
        mErrorType = builder.errorType;
        mErrorDetailCode = builder.errorDetailCode;
        mIsStableLocation = builder.stableLocation;
    }

    /**
     * 高度.
     * マップマッチA > マップマッチB の順に値を返す。
     *
     * @see #INVALID_SIGNED_DATA
     */
    public int getAltitude() {
        // A null dead reckoning result ends the search here, before the map match is consulted at
        // all.
        if (mDeadReckoningResult == null) {
            return INVALID_SIGNED_DATA;
        }

        int altitude = mDeadReckoningResult.getAltitude();
        if (altitude != INVALID_SIGNED_DATA) {
            //　マップマッチA
            return altitude;
        }

        if (mMapMatchResult == null) {
            return INVALID_SIGNED_DATA;
        }

        // Only the first result set and its first road link are read. For example, if dead
        // reckoning gives INVALID_SIGNED_DATA and that first link has altitude 35 while ON_LINK,
        // the result is 35; if the state is not ON_LINK, the invalid value is returned even though
        // the link has an altitude.
        LinkedList<NTRoadLinkPositionResultSet> linkPositionSetList = mMapMatchResult.getLinkPositionSetList();
        if (!linkPositionSetList.isEmpty()) {
            NTRoadLinkPositionResultSet linkPosition = linkPositionSetList.getFirst();
            LinkedList<NTRoadLinkPositionData> roadLinkPositionList = linkPosition.getRoadLinkPositionList();
            if (!roadLinkPositionList.isEmpty()
                    && mMapMatchResult.getOnLinkState() == NTMapMatchResult.OnLinkState.ON_LINK) {
                altitude = roadLinkPositionList.getFirst().getAltitude();
                if (altitude != INVALID_SIGNED_DATA) {
                    //　マップマッチB
                    return altitude;
                }
            }
        }
        return INVALID_SIGNED_DATA;
    }

    /**
     * キャッシュステータスを取得します。
     *
     * @return キャッシュステータス
     */
    public CacheState getCacheState() {
        return mCacheState;
    }

    /**
     * デッドレコニング位置.
     *
     * @return デッドレコニング位置
     */
    public NTDeadReckoningResult getDeadReckoningResult() {
        return mDeadReckoningResult;
    }

    /**
     * 方向.
     * マップマッチ結果、デッドレコニング結果の順に有効な値を返し、どちらも無効な場合は-1を返す。
     */
    public float getDirection() {
        // Integer.MAX_VALUE is the invalid marker in both sources. For example, a map match
        // direction of 90 wins; if it is MAX_VALUE and dead reckoning gives 45, the result is 45.
        if (mMapMatchResult != null
                && mMapMatchResult.getDirection() != Integer.MAX_VALUE) {
            return mMapMatchResult.getDirection();
        }

        if (mDeadReckoningResult != null
                && mDeadReckoningResult.getDirection() != Integer.MAX_VALUE) {
            return mDeadReckoningResult.getDirection();
        }

        return -1;
    }

    /**
     * エラーコードを返します.
     *
     * @return エラーコード値
     */
    public int getErrorCode() {
        // Reads the numeric code carried by the error type, which is NONE unless the builder set
        // another one.
        return mErrorType.code;
    }

    /**
     * エラー詳細コードを返します.
     *
     * @return 詳細コード値
     */
    public int getErrorDetailCode() {
        return mErrorDetailCode;
    }

    /**
     * 物体に生じる前後のG値.
     * 地図無し推定位置のみが正常値を返す。
     */
    public float getForwardAcceleration() {
        // Requires a dead reckoning result with a location; otherwise Float.MAX_VALUE signals no
        // value.
        if (hasDeadReckoningResult()) {
            return mDeadReckoningResult.getForwardAcceleration();
        }
        return Float.MAX_VALUE;
    }

    /**
     * レーン数.
     */
    public int getLaneNum() {
        // Returns 0 when there is no map match.
        if (mMapMatchResult != null) {
            return mMapMatchResult.getLaneNum();
        }
        return 0;
    }

    /**
     * 物体に生じる左右のG値.
     * 地図無し推定位置のみが正常値を返す。
     */
    public float getLateralAcceleration() {
        if (hasDeadReckoningResult()) {
            return mDeadReckoningResult.getLateralAcceleration();
        }
        return Float.MAX_VALUE;
    }

    /**
     * 緯度[ミリ秒].
     *
     * @see #INVAlID_DATA
     */
    public int getLatitude() {
        // hasMapMatchResult also requires a location, so a map match object without a location
        // falls through to dead reckoning. The raw data's location is null-checked explicitly
        // before it is used.
        if (hasMapMatchResult()) {
            return mMapMatchResult.getLocation().getLatitudeMillSec();
        } else if (hasDeadReckoningResult()) {
            return mDeadReckoningResult.getLocation().getLatitudeMillSec();
        } else if (mOrgLocationData != null
                && mOrgLocationData.getLocation() != null) {
            return mOrgLocationData.getLocation().getLatitudeMillSec();
        }

        return INVAlID_DATA;
    }

    /**
     * 緯度経度情報を取得します。マップマッチ結果、デッドレコニング結果、加工前の位置データの順に返します。
     *
     * @return 緯度経度情報、取得できない場合はnull
     */
    public NTGeoLocation getLocation() {
        if (hasMapMatchResult()) {
            return mMapMatchResult.getLocation();
        } else if (hasDeadReckoningResult()) {
            return mDeadReckoningResult.getLocation();
        } else if (mOrgLocationData != null) {
            return mOrgLocationData.getLocation();
        }

        return null;
    }

    /**
     * 経度[ミリ秒].
     *
     * @see #INVAlID_DATA
     */
    public int getLongitude() {
        if (hasMapMatchResult()) {
            return mMapMatchResult.getLocation().getLongitudeMillSec();
        } else if (hasDeadReckoningResult()) {
            return mDeadReckoningResult.getLocation().getLongitudeMillSec();
        } else if (mOrgLocationData != null
                && mOrgLocationData.getLocation() != null) {
            return mOrgLocationData.getLocation().getLongitudeMillSec();
        }

        return INVAlID_DATA;
    }

    /**
     * MF Version.
     */
    public NTMFormatVersion getMFVersion() {
        return mMFVersion;
    }

    /**
     * マップマッチ位置.
     */
    public NTMapMatchResult getMapMatchResult() {
        return mMapMatchResult;
    }

    /**
     * Only the object's presence is checked, not its location. For example, an original velocity
     * of 0 gives STOP, 12 gives MOVE, and INVALID_SIGNED_DATA gives UNKNOWN.
     */
    public MovingState getMovingState() {
        if (mDeadReckoningResult == null) {
            return MovingState.UNKNOWN;
        } else {
            long velocity = mDeadReckoningResult.getOrgVelocity();
            if (velocity == INVALID_SIGNED_DATA) {
                return MovingState.UNKNOWN;
            } else if (velocity == 0) {
                return MovingState.STOP;
            } else {
                return MovingState.MOVE;
            }
        }
    }

    /**
     * 加工前の位置データ.
     */
    public NTLocationData getOrgGpsData() {
        return mOrgLocationData;
    }

    /**
     * 加工前のセンサーデータ.
     */
    public NTSensorData getOrgSensorData() {
        return mOrgSensorData;
    }

    public NTPositioningRoadType getRoadType() {
        if (mMapMatchResult != null) {
            // The map match road type is mapped through NTPositioningRoadType.convert; without a
            // map match the result is OTHER.
            return NTPositioningRoadType.convert(mMapMatchResult.getRoadType());
        }
        return NTPositioningRoadType.OTHER;
    }

    /**
     * 速度.
     * デッドレコニング結果の速度を返し、結果が無い場合は-1を返す。
     */
    public float getVelocity() {
        // Unlike the acceleration getters, this needs only the object, not its location.
        if (mDeadReckoningResult != null) {
            return mDeadReckoningResult.getVelocity();
        }
        return -1;
    }

    /**
     * デッドレコニング結果があるか.
     *
     * @return デッドレコニング結果を保持している場合true
     */
    public boolean hasDeadReckoningResult() {
        // Gates the accelerations, latitude, longitude, location, isUseCradle and isValid; a
        // result object without a location counts as absent.
        return mDeadReckoningResult != null
                && mDeadReckoningResult.getLocation() != null;
    }

    /**
     * マップマッチ結果があるか.
     *
     * @return マップマッチ結果を保持している場合true
     */
    public boolean hasMapMatchResult() {
        return mMapMatchResult != null
                && mMapMatchResult.getLocation() != null;
    }

    /**
     * マップマッチした道路の幅員内に並行して存在する道路が存在するか.
     *
     * @return 幅員内に並行道路が存在する場合はtrue
     */
    public boolean isParallelToOtherRoad() {
        return mMapMatchResult != null
                && mMapMatchResult.isParallelToOtherRoad();
    }

    /**
     * 安定位置解析結果の判定
     *
     * @return 測位結果が安定した場合はtrue
     */
    public boolean isStableLocation() {
        return mIsStableLocation;
    }

    /**
     * クレードルを認識しているかどうか.
     *
     * @return クレードル使用中の場合、true
     */
    public boolean isUseCradle() {
        return hasDeadReckoningResult() && mDeadReckoningResult.isUseCradle();
    }

    /**
     * A result carrying only a map match or raw data is reported invalid.
     */
    public boolean isValid() {
        return hasDeadReckoningResult();
    }

    /**
     * ビルダー.
     */
    public static class Builder {
        /**
         * Defaults used by any field whose setter is not called; setters store the argument as
         * given, including null.
         */
        private NTLocationData orgLocationData = null;
        private NTSensorData orgSensorData = null;

        private NTDeadReckoningResult deadReckoningResult = null;
        private NTMFormatVersion mfVersion = null;
        private NTMapMatchResult mapMatchResult = null;

        private CacheState cacheState = CacheState.NONE;
        private PositioningError.ErrorType errorType = PositioningError.ErrorType.NONE;
        private int errorDetailCode = 0;
        private boolean stableLocation = false;

        public NTPositioningResult build() {
            // The result takes the builder's references directly, so the objects passed to the
            // setters are shared with it.
            return new NTPositioningResult(this);
        }

        public Builder setCacheState(CacheState cacheState) {
            this.cacheState = cacheState;
            return this;
        }

        public Builder setDeadReckoningResult(NTDeadReckoningResult deadReckoningResult) {
            this.deadReckoningResult = deadReckoningResult;
            return this;
        }

        public Builder setErrorDetailCode(int errorDetailCode) {
            this.errorDetailCode = errorDetailCode;
            return this;
        }

        public Builder setErrorType(PositioningError.ErrorType errorType) {
            this.errorType = errorType;
            return this;
        }

        public Builder setOrgLocationData(NTLocationData orgLocationData) {
            this.orgLocationData = orgLocationData;
            return this;
        }

        public Builder setStableLocation(boolean stableLocation) {
            this.stableLocation = stableLocation;
            return this;
        }

        public Builder setMapMatchResult(NTMapMatchResult mapMatchResult) {
            this.mapMatchResult = mapMatchResult;
            return this;
        }

        public Builder setMFVersion(NTMFormatVersion mfVersion) {
            this.mfVersion = mfVersion;
            return this;
        }

        public Builder setOrgSensorData (NTSensorData orgSensorData) {
            this.orgSensorData = orgSensorData;
            return this;
        }
    }
}
