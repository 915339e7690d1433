/*
 * Holds one mutable positioning result: coordinates, heading, altitude, map-match link and road
 * attributes, speed, GPS condition and related sensor values, each field starting at a marker
 * meaning not set. Producers fill it through setters, set() copies every field from another
 * instance, and restoreDisableMapMatchParam returns the link and road fields to those markers when
 * map matching is off. The nested enums translate between constants and integer codes, falling
 * back to a fixed constant for unknown codes, and toString writes a subset of the fields as
 * comma-separated text.
 */
package com.sysazo.components.positioning.location;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.positioning2.location.NTMapMatchResult;
import com.sysazo.components.sensor.gps.NTGPSData;
import com.sysazo.components.sensor.location.NTSensorLocation;

import app.map.tilekey.TileKeyValidity;

public class NTPositioningData {

    /**
     * Numbers 0 to 22 for the record's fields; they are not toString's column positions, since
     * toString places direction mode and accuracy after direction and so writes altitude as its
     * ninth column rather than at index 6.
     */
    public static final int ORDER_POSDATA_MAPMATCHENABLED = 0;
    public static final int ORDER_POSDATA_MAPMATCHSTATE = 1;
    public static final int ORDER_POSDATA_RELIABLE = 2;
    public static final int ORDER_POSDATA_LATITUDE = 3;
    public static final int ORDER_POSDATA_LONGITUDE = 4;
    public static final int ORDER_POSDATA_DIRECTION = 5;
    public static final int ORDER_POSDATA_ALTITUDE = 6;
    public static final int ORDER_POSDATA_ISSTOP = 7;
    public static final int ORDER_POSDATA_MESHID = 8;
    public static final int ORDER_POSDATA_LINKID = 9;
    public static final int ORDER_POSDATA_PAIRLINKID = 10;
    public static final int ORDER_POSDATA_ROADATTRIBUTE = 11;
    public static final int ORDER_POSDATA_RAWROADATTRIBUTE = 12;
    public static final int ORDER_POSDATA_LINKTYPE1 = 13;
    public static final int ORDER_POSDATA_LINKTYPE2 = 14;
    public static final int ORDER_POSDATA_LINKTOLLTYPE = 15;
    public static final int ORDER_POSDATA_ISLINKCARONLY = 16;
    public static final int ORDER_POSDATA_CHANGEROADRESULT = 17;
    public static final int ORDER_POSDATA_VELOCITY = 18;
    public static final int ORDER_POSDATA_FLOORCOORD = 19;
    public static final int ORDER_POSDATA_ISUSECRADLE = 20;
    public static final int ORDER_POSDATA_ERRORCODE = 21;
    public static final int ORDER_POSDATA_ROUTEMATCHRESULT = 22;

    /**
     * Marker for an unset floor; mFloorCoord starts at it, while setFloorCoord stores a scaled
     * number.
     */
    public static final int INVALID_FLOOR_COORD = Integer.MAX_VALUE;

    /**
     * Used only by toString, where booleans are written as 1 or 0.
     */
    private static final String CSV_DELIMITER = ",";
    private static final String CSV_TRUE_VALUE = "1";
    private static final String CSV_FALSE_VALUE = "0";
    //測位バージョン.
    private int mPositioningVersion = 1;
    //MapMatchの動作状態.
    private boolean mIsMapMatchActive = false;

    private boolean mIsMapMatchEnabled = false;

    private ONLINK_STATE mOnLinkState = ONLINK_STATE.ONLINK_STATE_MAPMATCH_NOTHING;

    private boolean mIsReliable = false;

    /**
     * Integer.MAX_VALUE marks unset latitude, longitude and altitude; the coordinates stay
     * integers and createLocation passes them unchanged to NTGeoLocation.
     */
    private int mLatitude = Integer.MAX_VALUE;

    private int mLongitude = Integer.MAX_VALUE;

    /**
     * 65535 is the unset marker for direction and, below, for the road attribute, link type and
     * toll type fields; restoreDisableMapMatchParam reuses it.
     */
    private int mDirection = 65535;

    private DIRECTION_MODE mDirMode = DIRECTION_MODE.OTHER;

    private int mDirAccuracy = -1;

    private int mAltitude = Integer.MAX_VALUE;

    private boolean mIsStop = false;

    /**
     * -1 marks no matched mesh, link or pair link, and below no road-change result.
     */
    private long mMatchingMeshID = -1;

    private long mMatchingLinkID = -1;

    private long mMatchingPairLinkID = -1;

    private int mRoadAttribute = 65535;

    private int mRawRoadAttribute = 65535;

    private int mLinkType = 65535;

    private int mLinkType2 = 65535;

    private int mLinkTollType = 65535;

    private boolean mIsLinkCarOnly = false;

    private int mChangeRoadResult = -1;

    private NTGPSData mOrgGpsData = null;

    private TileKeyValidity mMFVersion = null;

    private long mVelocity = -1L;

    /**
     * Starts at GPS_HEALTH_BAD, the same constant CONDITION.valueOf returns for an unknown code.
     */
    private CONDITION mCondition = CONDITION.GPS_HEALTH_BAD;

    private boolean mIsUseCradle = false;

    /**
     * mIsSmoothTurnActive and mMapMatchResult are private and assigned only by their initializers
     * and set(), so they change only by copying from another instance.
     */
    private boolean mIsSmoothTurnActive = false;

    private float mAccelerationFront = 0.0f;

    private float mAccelerationSideWays = 0.0f;

    private int mErrorCode = 0;

    /**
     * Floor times ten as an int, or INVALID_FLOOR_COORD while setFloorCoord has not been called.
     */
    private int mFloorCoord = INVALID_FLOOR_COORD;

    private NTMapMatchResult mMapMatchResult = null;

    private NTRouteMatchResult mRouteMatchResult = null;

    /**
     * Each constant keeps an integer code: toValue and getValue return it and the valueOf(int)
     * overload maps a code back, so the mode can be stored as a plain number.
     */
    public static enum DIRECTION_MODE {
        MAGNETIC_HEADING(0), // 磁気
        GPS(1), // GPS
        OTHER(2); // その他

        private int mValue = 0;

        private DIRECTION_MODE(int mode) {
            mValue = mode;
        }

        public static int toValue(DIRECTION_MODE xtype) {
            return xtype.mValue;
        }

        /**
         * Linear search over the constants; a code with no match, such as 7, yields OTHER instead
         * of null or an exception. This overload sits beside the enum's built-in valueOf(String).
         */
        public static DIRECTION_MODE valueOf(int mValue) {
            for (DIRECTION_MODE xtype : DIRECTION_MODE.values()) {
                if (mValue == xtype.mValue) {
                    return xtype;
                }
            }
            return DIRECTION_MODE.OTHER;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * Matched-link state of the position; isOnLink treats only ONLINK_STATE_MAPMATCH_NOTHING as
     * off the link.
     */
    public static enum ONLINK_STATE {
        ONLINK_STATE_MAPMATCH_NOTHING(0), // リンクに載っていない
        ONLINK_STATE_MAPMATCH_CONFIDENT(1), // リンクに載っている(どのリンクに乗っているか分かっている)
        ONLINK_STATE_MAPMATCH_UNCONFIDENT(2), // リンクに載っている(どのリンクだか分かっていない)
        ONLINK_STATE_MAPMATCH_FORCECHANGE(3); // 強制変更

        private final int mValue;

        private ONLINK_STATE(int index) {
            mValue = index;
        }

        public static int toValue(ONLINK_STATE xtype) {
            return xtype.mValue;
        }

        /**
         * Unknown codes fall back to ONLINK_STATE_MAPMATCH_NOTHING, so an out-of-range code reads
         * as not on a link.
         */
        public static ONLINK_STATE valueOf(int mValue) {
            for (ONLINK_STATE xtype : ONLINK_STATE.values()) {
                if (xtype.mValue == mValue) {
                    return xtype;
                }
            }
            return ONLINK_STATE_MAPMATCH_NOTHING;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * GPS reception and sensor assist level of the fix.
     */
    public static enum CONDITION {
        GPS_HEALTH_GOOD(0), // GPS測位状況良好
        GPS_HEALTH_GOOD_ASSIST_SENSOR(1), // GPS測位状況良好(センサ補助)
        GPS_HEALTH_BAD_ASSIST_SENSOR(2), // GPS測位状況悪(センサ補助)
        GPS_HEALTH_BAD(3), // GPS測位状況悪
        SENSOR_ESTIMATE(4); // センサ単独測位

        private int mValue = 0;

        private CONDITION(int model) {
            mValue = model;
        }

        public static int toValue(CONDITION xtype) {
            return xtype.mValue;
        }

        /**
         * Unknown codes map to GPS_HEALTH_BAD.
         */
        public static CONDITION valueOf(int mValue) {
            for (CONDITION xtype : CONDITION.values()) {
                if (mValue == xtype.mValue) {
                    return xtype;
                }
            }
            return CONDITION.GPS_HEALTH_BAD;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * Usable only when data is non-null, not empty, has original GPS data and NTLocationUtil
     * accepts that data's location; the first failing check returns false.
     */
    public static boolean isEnableLocation(final NTPositioningData data) {
        if ((data == null) || data.isEmpty()) {
            return false;
        }
        // NTGPSData is assignable to NTSensorLocation here, which gives access to its location
        // field.
        final NTSensorLocation sensorLocation = data.getOrgGpsData();
        if (sensorLocation == null) {
            return false;
        }
        return NTLocationUtil.isEnableLocation(sensorLocation.location);
    }

    /**
     * True only when both coordinates are -1; the initial Integer.MAX_VALUE pair, or a pair with a
     * single -1, does not count as empty.
     */
    public boolean isEmpty() {
        return (mLatitude == -1) && (mLongitude == -1);
    }

    public int getPositioningVersion() {
        return mPositioningVersion;
    }

    public boolean getMapMatchActive() {
        return mIsMapMatchActive;
    }

    public boolean getMapMatchEnabled() {
        return mIsMapMatchEnabled;
    }

    public int getLatitudePosition() {
        return mLatitude;
    }

    public int getLongitudePosition() {
        return mLongitude;
    }

    public int getDirection() {
        return mDirection;
    }

    public DIRECTION_MODE getDirectionMode() {
        return mDirMode;
    }

    public int getDirectionAccuracy() {
        return mDirAccuracy;
    }

    public int getAltitude() {
        return mAltitude;
    }

    public long getMatchingLink() {
        return mMatchingLinkID;
    }

    public long getMatchingPairLink() {
        return mMatchingPairLinkID;
    }

    public int getRoadAttribute() {
        return mRoadAttribute;
    }

    public int getRawRoadAttribute() {
        return mRawRoadAttribute;
    }

    public int getLinkType() {
        return mLinkType;
    }

    public int getLinkType2() {
        return mLinkType2;
    }

    public int getLinkTollType() {
        return mLinkTollType;
    }

    public boolean isIsLinkCarOnly() {
        return mIsLinkCarOnly;
    }

    public long getVelocity() {
        return mVelocity;
    }

    public boolean getStopFlg() {
        return mIsStop;
    }

    public boolean getReliable() {
        return mIsReliable;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public boolean getIsUseCradle() {
        return mIsUseCradle;
    }

    /**
     * Builds a new NTGeoLocation from the stored integers on each call, the unset MAX_VALUE pair
     * included.
     */
    public NTGeoLocation createLocation() {
        return new NTGeoLocation(mLatitude, mLongitude);
    }

    public int getFloorCoord() {
        return mFloorCoord;
    }

    /**
     * True for CONFIDENT, UNCONFIDENT and FORCECHANGE; only NOTHING gives false.
     */
    public boolean isOnLink() {
        return ONLINK_STATE.ONLINK_STATE_MAPMATCH_NOTHING != mOnLinkState;
    }

    public ONLINK_STATE getOnLinkState() {
        return mOnLinkState;
    }

    public long getMatchingMesh() {
        return mMatchingMeshID;
    }

    public CONDITION getCondition() {
        return mCondition;
    }

    public boolean isSmoothTurnActive() {
        return mIsSmoothTurnActive;
    }

    public float getAccelerationFront() {
        return mAccelerationFront;
    }

    public float getAccelerationSideWays() {
        return mAccelerationSideWays;
    }

    public int getChangeRoadResult() {
        return mChangeRoadResult;
    }

    public NTGPSData getOrgGpsData() {
        return mOrgGpsData;
    }

    /**
     * Road attribute 1 or 2 counts as an express road; the 65535 marker and every other value do
     * not.
     */
    public boolean isExpressRoad() {
        return ((mRoadAttribute == 1) || (mRoadAttribute == 2));
    }

    public TileKeyValidity getMFVersion() {
        return mMFVersion;
    }

    public NTMapMatchResult getMapMatchResult() {
        return mMapMatchResult;
    }

    public NTRouteMatchResult getRouteMatchResult() {
        return mRouteMatchResult;
    }

    public void setPositioningVersion(int positioningVersion) {
        mPositioningVersion = positioningVersion;
    }

    public void setMapMatchActive(boolean isActive) {
        mIsMapMatchActive = isActive;
    }

    public void setMapMatchEnabled(boolean isEnabled) {
        mIsMapMatchEnabled = isEnabled;
    }

    public void setLatitude(int mLatitude) {
        this.mLatitude = mLatitude;
    }

    public void setLongitude(int mLongitude) {
        this.mLongitude = mLongitude;
    }

    public void setPosition(final int latitude, final int longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public void setDirection(int mDirection) {
        this.mDirection = mDirection;
    }

    public void setDirectionMode(DIRECTION_MODE mode) {
        mDirMode = mode;
    }

    public void setDirectionAccuracy(int accuracy) {
        mDirAccuracy = accuracy;
    }

    public void setAltitude(int mAltitude) {
        this.mAltitude = mAltitude;
    }

    public void setPairLinkId(long mPairLinkId) {
        this.mMatchingPairLinkID = mPairLinkId;
    }

    public void setMatchingLink(long mLinkId) {
        this.mMatchingLinkID = mLinkId;
    }

    public void setRoadAttribute(int mRoadAttribute) {
        this.mRoadAttribute = mRoadAttribute;
    }

    public void setRawRoadAttribute(int mRawRoadAttribute) {
        this.mRawRoadAttribute = mRawRoadAttribute;
    }

    public void setLinkType(int mLinkType) {
        this.mLinkType = mLinkType;
    }

    public void setLinkType2(int mLinkType2) {
        this.mLinkType2 = mLinkType2;
    }

    public void setLinkTollType(int mLinkTollType) {
        this.mLinkTollType = mLinkTollType;
    }

    public void setIsLinkCarOnly(boolean mIsLinkCarOnly) {
        this.mIsLinkCarOnly = mIsLinkCarOnly;
    }

    public void setVelocity(long mVelocity) {
        this.mVelocity = mVelocity;
    }

    public void setStopFlg(boolean mIsStop) {
        this.mIsStop = mIsStop;
    }

    public void setReliable(boolean mIsReliable) {
        this.mIsReliable = mIsReliable;
    }

    public void setErrorCode(int mErrorCode) {
        this.mErrorCode = mErrorCode;
    }

    public void setIsUseCradle(boolean mIsUseCradle) {
        this.mIsUseCradle = mIsUseCradle;
    }

    /**
     * Stores the floor times ten, truncated toward zero: 2.5 gives 25 and -1.25 gives -12 (from
     * -12.5).
     */
    public void setFloorCoord(float mFloorCoord) {
        this.mFloorCoord = (int) (mFloorCoord * 10.0);
    }

    /**
     * Converts the code through ONLINK_STATE.valueOf, so 0 to 3 pick a state and any other code
     * becomes ONLINK_STATE_MAPMATCH_NOTHING.
     */
    public void setOnLinkState(int mOnLinkState) {
        this.mOnLinkState = ONLINK_STATE.valueOf(mOnLinkState);
    }

    public void setMatchingMesh(long meshId) {
        this.mMatchingMeshID = meshId;
    }

    public void setCondition(CONDITION mCondition) {
        this.mCondition = mCondition;
    }

    public void setAccelerationFront(float mAccelerationFront) {
        this.mAccelerationFront = mAccelerationFront;
    }

    public void setAccelerationSideWays(float mAccelerationSideWays) {
        this.mAccelerationSideWays = mAccelerationSideWays;
    }

    public void setChangeRoadResult(int changeRoadResult) {
        mChangeRoadResult = changeRoadResult;
    }

    public void setOrgGpsData(NTGPSData orgGpsData) {
        mOrgGpsData = orgGpsData;
    }

    public void setMFVersion(TileKeyValidity mMFVersion) {
        this.mMFVersion = mMFVersion;
    }

    public void setRouteMatchResult(NTRouteMatchResult routeMatchResult) {
        mRouteMatchResult = routeMatchResult;
    }

    /**
     * Copies every field of data into this object, and a null argument leaves this object
     * unchanged; a newly added field must be copied here too, or copies keep its old value.
     */
    public void set(NTPositioningData data) {
        if (data == null) {
            return;
        }
        mPositioningVersion = data.mPositioningVersion;
        mIsMapMatchActive = data.mIsMapMatchActive;
        mIsMapMatchEnabled = data.mIsMapMatchEnabled;
        mOnLinkState = data.mOnLinkState;
        mIsReliable = data.mIsReliable;
        mLatitude = data.mLatitude;
        mLongitude = data.mLongitude;
        mDirection = data.mDirection;
        mDirMode = data.mDirMode;
        mDirAccuracy = data.mDirAccuracy;
        mAltitude = data.mAltitude;
        mIsStop = data.mIsStop;
        mMatchingMeshID = data.mMatchingMeshID;
        mMatchingLinkID = data.mMatchingLinkID;
        mMatchingPairLinkID = data.mMatchingPairLinkID;
        mRoadAttribute = data.mRoadAttribute;
        mRawRoadAttribute = data.mRawRoadAttribute;
        mLinkType = data.mLinkType;
        mLinkType2 = data.mLinkType2;
        mLinkTollType = data.mLinkTollType;
        mIsLinkCarOnly = data.mIsLinkCarOnly;
        mChangeRoadResult = data.mChangeRoadResult;
        // Object fields such as the GPS data, tile version and match results are assigned by
        // reference, so both instances then share those objects.
        mOrgGpsData = data.mOrgGpsData;
        mMFVersion = data.mMFVersion;
        mVelocity = data.mVelocity;
        mCondition = data.mCondition;
        mFloorCoord = data.mFloorCoord;
        mIsUseCradle = data.mIsUseCradle;
        mIsSmoothTurnActive = data.mIsSmoothTurnActive;
        mAccelerationFront = data.mAccelerationFront;
        mAccelerationSideWays = data.mAccelerationSideWays;
        mErrorCode = data.mErrorCode;
        mMapMatchResult = data.mMapMatchResult;
        mRouteMatchResult = data.mRouteMatchResult;
    }

    /**
     * マップマッチを行わない場合のリセット処理.
     */
    public void restoreDisableMapMatchParam() {
        // Only when map matching is disabled, returns the mesh, link, road attribute, link type,
        // toll, car-only and road-change fields to their initial markers; on-link state, position
        // and map-match result stay as they are.
        if (!mIsMapMatchEnabled) {
            // リンクID.
            mMatchingMeshID = -1;
            mMatchingLinkID = -1;
            mMatchingPairLinkID = -1;
            // 道路属性.
            mRoadAttribute = 65535;
            mRawRoadAttribute = 65535;
            mLinkType = 65535;
            mLinkType2 = 65535;
            mLinkTollType = 65535;
            mIsLinkCarOnly = false;
            // 道路変更.
            mChangeRoadResult = -1;
        }
    }

    /**
     * Writes 22 values, each followed by a comma, so the text ends with a delimiter; version,
     * sensor extras, floor, error code and match results are left out, and unset values appear as
     * their markers, such as 2147483647 for latitude.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // マップマッチ有効
        sb.append(mIsMapMatchEnabled ? CSV_TRUE_VALUE : CSV_FALSE_VALUE);
        sb.append(CSV_DELIMITER);
        // 道路上である
        sb.append(ONLINK_STATE.toValue(mOnLinkState));
        sb.append(CSV_DELIMITER);
        // 信頼性の高い測位状態
        sb.append(mIsReliable ? 1 : 0);
        sb.append(CSV_DELIMITER);
        // 緯度
        sb.append(mLatitude);
        sb.append(CSV_DELIMITER);
        // 経度
        sb.append(mLongitude);
        sb.append(CSV_DELIMITER);
        // 向き
        sb.append(mDirection);
        sb.append(CSV_DELIMITER);
        // 向きの種別
        sb.append(DIRECTION_MODE.toValue(mDirMode));
        sb.append(CSV_DELIMITER);
        // 向きの確度
        sb.append(mDirAccuracy);
        sb.append(CSV_DELIMITER);
        // 高度
        sb.append(mAltitude);
        sb.append(CSV_DELIMITER);
        // 停止状態
        sb.append(mIsStop ? CSV_TRUE_VALUE : CSV_FALSE_VALUE);
        sb.append(CSV_DELIMITER);
        // mesh ID
        sb.append(mMatchingMeshID);
        sb.append(CSV_DELIMITER);
        // link ID
        sb.append(mMatchingLinkID);
        sb.append(CSV_DELIMITER);
        // Pair LinkID
        sb.append(mMatchingPairLinkID);
        sb.append(CSV_DELIMITER);
        // 道路属性
        sb.append(mRoadAttribute);
        sb.append(CSV_DELIMITER);
        // 道路属性(未加工)
        sb.append(mRawRoadAttribute);
        sb.append(CSV_DELIMITER);
        // 道路種別1
        sb.append(mLinkType);
        sb.append(CSV_DELIMITER);
        // 道路種別2
        sb.append(mLinkType2);
        sb.append(CSV_DELIMITER);
        // リンク通行区分
        sb.append(mLinkTollType);
        sb.append(CSV_DELIMITER);
        // 乗用車専用リンクフラグ
        sb.append(mIsLinkCarOnly ? CSV_TRUE_VALUE : CSV_FALSE_VALUE);
        sb.append(CSV_DELIMITER);
        // 道路変更の結果
        sb.append(mChangeRoadResult);
        sb.append(CSV_DELIMITER);
        // 速度
        sb.append(mVelocity);
        sb.append(CSV_DELIMITER);
        // 測位条件
        sb.append(CONDITION.toValue(mCondition));
        sb.append(CSV_DELIMITER);
        return sb.toString();
    }
}
