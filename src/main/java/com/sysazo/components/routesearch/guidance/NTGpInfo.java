/*
 * Holds everything known about one guidance point on a route: its index and location, turn
 * direction and angles, road categories and names, and many optional kinds of attached data such
 * as lanes, traffic, tolls, SA/PA, stop lines, weather and restrictions. Scalar fields start at
 * values that mean no data (-1, UNKNOWN, NONE), single-info fields start as null, and per-kind
 * lists start empty, all read through getters. Nested final classes are value holders filled
 * through their constructors. Nested constant classes define the int codes those holders carry,
 * several as bit masks. Some getters return the internal lists themselves and others unmodifiable
 * views.
 */
package com.sysazo.components.routesearch.guidance;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.routesearch.route.NTCarRoadCategory;
import com.sysazo.components.routesearch.route.NTRoutePosition;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 案内地点情報を保持するクラスです。
 */
public class NTGpInfo {

    /**
     * Maps each road alert type to its level. Entries are added only by putRoadAlertLevel, which
     * never stores a null key or a null level, and are read by getRoadAlertLevel, which treats a
     * missing type as SAME.
     */
    private final Map<RoadAlert.Type, RoadAlert.Level> mRoadAlertLevels = new HashMap<>();

    private boolean isTarget;
    /**
     * Created once by this initialiser and never reassigned. Both constructors write coordinates
     * into this instance through set, and getLocation hands out this same object, so a caller that
     * changes the returned location changes this guidance point.
     */
    private NTGeoLocation mLocation = new NTGeoLocation();
    /**
     * -1 is the starting value for distance, node, sub-route index, link index and both angles
     * below. GuideAngle.NONE is also -1, so an unfilled angle reads as GuideAngle.NONE.
     */
    private int distance = -1;
    /**
     * Starts as GuideDirection.UNKNOWN (255) rather than being left at the int default, because 0
     * is GuideDirection.STRAIGHT and would read as a real instruction.
     */
    private int direction = GuideDirection.UNKNOWN;
    private int mNode = -1;
    private int mSubRouteIndex = -1;
    private int mLinkIndex = -1;
    private int mAngleIn = -1;
    private int mAngleOut = -1;
    /**
     * StairUpDown.UNKNOWN is 0, so this explicit initialiser gives the same value the int default
     * would. It keeps the field's meaning visible.
     */
    private int mStairUpdown = StairUpDown.UNKNOWN;
    private List<Integer> mGuidePointTypes = new ArrayList<Integer>(GuidePointType.OTHERS);
    /**
     * This id and the three below start at GuideImageId.NONE (-1). Callers compare against that
     * constant before treating a value as an image id.
     */
    private int mRoadSignboardId = GuideImageId.NONE;
    private int mEtcSignImageId = GuideImageId.NONE;
    private int mOfficialRoadId = GuideImageId.NONE;
    private int mPopularRoadId = GuideImageId.NONE;
    /**
     * The inbound and outbound road categories both start at NONE. Neither is null unless assigned
     * so.
     */
    private NTCarRoadCategory mRoadCategoryIn = NTCarRoadCategory.NONE;
    /**
     * Initialised from the field above. Java runs field initialisers in textual order, so this
     * receives NONE. Afterwards the two fields are independent references, and changing one does
     * not change the other.
     */
    private NTCarRoadCategory mRoadCategoryOut = mRoadCategoryIn;
    /**
     * Starts at HighwayUpDown.UNKNOWN (255), because 0 is HighwayUpDown.CENTRAL and the int
     * default would read as a real direction.
     */
    private int mHighwayUpDown = HighwayUpDown.UNKNOWN;
    /**
     * Inside this class, entries are added only by addLandmarkInfo, which skips null. A landmark
     * equal under NTLandmarkInfo.equals to one already present is still appended, because
     * ArrayList.add does not check equality. getLandmarkInfo returns this list itself.
     */
    private ArrayList<NTLandmarkInfo> mLandmarkList = new ArrayList<NTLandmarkInfo>();
    private int mGatewayType = GatewayType.GATEWAY_TYPE_UNKNOWN;
    /**
     * Read by the deprecated getDistanceToStopLine and hasStopLine, which both apply a 50 m limit
     * to each entry's distance. getStopLineList returns the list unfiltered.
     */
    private List<NTStopLineInfo> mStopLineList = new ArrayList<NTStopLineInfo>();
    private ArrayList<MaxSpeedInfo> mMaxSpeedList = new ArrayList<MaxSpeedInfo>();
    /**
     * Zone30Type.ZONE30_TYPE_INVALID is 0, so this matches the int default.
     */
    private int mZone30Type = Zone30Type.ZONE30_TYPE_INVALID;
    /**
     * Null means no accident point data. The getter returns the field as it is, with no substitute
     * object.
     */
    private NTAccidentPointInfo mAccidentPointInfo;
    private int mNarrowRoadType = NarrowRoadType.NONE;
    private ArrayList<NTNoEntryInfo> mNoEntryList = new ArrayList<NTNoEntryInfo>();
    private ArrayList<NTCurveInfo> mCurveList = new ArrayList<NTCurveInfo>();
    private ArrayList<NTGeoLocation> mSignalSpotList = new ArrayList<NTGeoLocation>();
    private ArrayList<NTWeatherDisasterInfo> mWeatherDisasterList = new ArrayList<NTWeatherDisasterInfo>();
    private ArrayList<NTRestrictionRegulationInfo> mRestrictionRegulationInfoList = new ArrayList<NTGpInfo.NTRestrictionRegulationInfo>();
    private ArrayList<NTLiveCameraInfo> mLiveCameraList = new ArrayList<NTGpInfo.NTLiveCameraInfo>();
    private ArrayList<NTCrosswalkInfo> mCrosswalkList = new ArrayList<NTGpInfo.NTCrosswalkInfo>();
    private ArrayList<NTCustomizeInfo> mCustomizeList = new ArrayList<NTGpInfo.NTCustomizeInfo>();
    private List<NTRoadStructSegmentInfo> mRoadStructSegmentInfoList = new ArrayList<NTGpInfo.NTRoadStructSegmentInfo>();
    private List<NTLaneChangeInfo> mLaneChangeInfoList = new ArrayList<NTGpInfo.NTLaneChangeInfo>();
    private List<NTRoadsideStationInfo> mRoadsideStationInfoList = new ArrayList<NTGpInfo.NTRoadsideStationInfo>();
    private List<NTClimbingLaneInfo> mClimbingLaneInfoList = new ArrayList<NTGpInfo.NTClimbingLaneInfo>();
    private List<NTGradientSectionInfo> mGradientSectionInfoList = new ArrayList<NTGpInfo.NTGradientSectionInfo>();
    private List<NTRoadkillAlertInfo> mRoadkillAlertInfoList = new ArrayList<NTGpInfo.NTRoadkillAlertInfo>();

    /**
     * False by default. isIndoor reports this flag and does not look at mFloorInfo.
     */
    private boolean mIsIndoor;
    /**
     * Null means no floor data. In that case getAreaID and getBuildingID return 0, getFloorID
     * returns 2047, and getFloorInfo returns null.
     */
    private NTGuideFloorInfo mFloorInfo;
    private NTLaneRestrictionInfo mLaneRestrictionInfo;
    private NTFloodInfo mFloodInfo;
    private NTParkingRestrictionInfo mParkingRestrictionInfo;
    private NTUturnRestrictionInfo mUturnRestrictionInfo;
    private NTRestrictionInfo mRestrictionInfo;

    /**
     * This field and the next three are public and have no accessor, so any code holding the
     * object can read and write them directly. They start at the int default 0.
     */
    public int mOutLinkType;
    public int mInLinkType;
    public int mInLinkRoadType;
    public int mOutLinkRoadType;
    private NTGuideName mDistrictName;

    private NTGuideName mOfficialRoadName;
    private NTGuideName mPopularRoadName;
    private int mHeight;
    private NTGuideName mExpresswayNumbering;
    private NTGuideName mIntersectionName;
    private NTGuideName mIntersectionNumbering;
    private boolean mIsExpressWayGuide;
    private NTLaneInfo mLaneInfo;
    private NTPoliceTrapInfo mPoliceTrapInfo;
    private boolean mIsExpressWayGuideNext;
    private NTLaneInfo mExpressWayLaneInfo;
    private NTGuideImageInfo mGuideImageInfo;
    private NTTrafficRegulationInfo mTrafficRegulationInfo;
    /**
     * Deprecated single max-speed entry kept beside mMaxSpeedList, which can hold several
     * sections. getMaxSpeedInfo returns only this field and never reads the list.
     */
    @Deprecated
    private MaxSpeedInfo mMaxSpeedInfo;
    private NTTollGateInfo mTollGateInfo;
    private NTTollGateLaneInfo mTollGateLaneInfo;
    private NTTrafficInfo mTrafficInfo;
    private NTIntermittentTrafficInfo mIntermittentTrafficInfo;
    private NTSpeedCameraInfo mSpeedCameraInfo;
    private NTSlopeInfo mSlopeInfo;
    private NTRailwayCrossingInfo mRailwayCrossingInfo;
    private NTRestPlanInfo mRestPlanInfo;
    private NTScenicRouteInfo mScenicRouteInfo;
    private NTZalroLixInfo mZalroLixInfo;
    private NTWrongEntryPointInfo mWrongEntryPointInfo;
    private NTSAPAInfo mSAPAInfo;
    private NTRoundaboutInfo mRoundaboutInfo;
    private boolean mHasSignal;
    private NTReverseRunPointInfo mReverseRunPointInfo;

    public NTGpInfo(int gpIndex, NTGeoLocation location) {
        // mGpIndex is declared at the very end of the class. Where a field is declared does not
        // affect assignment in a constructor, and no method here assigns it again.
        mGpIndex = gpIndex;
        // Writes into the NTGeoLocation created by the field initialiser instead of keeping the
        // argument reference. Field initialisers run before this constructor body, so mLocation is
        // not null here.
        mLocation.set(location);
    }

    public NTGpInfo(int gpIndex, int latitude, int longitude) {
        mGpIndex = gpIndex;
        // Same as the other constructor, but takes the latitude and longitude as ints and passes
        // them to set in that order.
        mLocation.set(latitude, longitude);
    }

    /**
     * 道路注意喚起のレベルを登録する。不明なタイプは登録しない。
     */
    private void putRoadAlertLevel(int typeValue, int levelValue) {
        // Both codes go through the int overloads defined in RoadAlert. An unknown type code gives
        // null and the entry is dropped, while an unknown level code gives SAME and is still
        // stored. Example: (2, 3) stores HEIGHT to WARNING, (2, 9) stores HEIGHT to SAME, and (7,
        // 3) stores nothing. A later call with the same type replaces the earlier level.
        RoadAlert.Type type = RoadAlert.Type.valueOf(typeValue);
        RoadAlert.Level level = RoadAlert.Level.valueOf(levelValue);
        if (type != null) {
            mRoadAlertLevels.put(type, level);
        }
    }

    public void addLandmarkInfo(NTLandmarkInfo info) {
        // A null argument is ignored without error, so every landmark added through this method is
        // non-null.
        if (info != null) {
            mLandmarkList.add(info);
        }
    }

    public NTAccidentPointInfo getAccidentPointInfo() {
        return mAccidentPointInfo;
    }

    public int getAngleIn() {
        return mAngleIn;
    }

    public int getAngleOut() {
        return mAngleOut;
    }

    @Deprecated
    public int getAreaID() {
        // Returns 0 when there is no floor info. getBuildingID below uses the same fallback, and
        // getFloorID uses 2047 instead.
        if (mFloorInfo != null) {
            return mFloorInfo.getAreaId();
        }
        return 0;
    }

    @Deprecated
    public int getBuildingID() {
        if (mFloorInfo != null) {
            return mFloorInfo.getBuildingId();
        }
        return 0;
    }

    public List<NTClimbingLaneInfo> getClimbingLaneInfoList() {
        // Returns the internal list itself. A caller that adds or removes entries changes this
        // guidance point, unlike getCrosswalkList, which wraps its list.
        return mClimbingLaneInfoList;
    }

    public List<NTCrosswalkInfo> getCrosswalkList() {
        // Wraps the list in an unmodifiable view. Mutators on the result throw
        // UnsupportedOperationException, and because it is a view and not a copy, it shows any
        // later change to the backing list.
        return Collections.unmodifiableList(mCrosswalkList);
    }

    public List<NTCurveInfo> getCurveList() {
        return mCurveList;
    }

    public List<NTCustomizeInfo> getCustomizeList() {
        return Collections.unmodifiableList(mCustomizeList);
    }

    public int getDistance() {
        return distance;
    }

    /**
     * 50m以内にある停止線のうち、最も遠い停止線までの距離を取得する。
     */
    @Deprecated
    public int getDistanceToStopLine() {
        // result starts at 0, which is both the answer for an empty list and a floor. A line at
        // zero or a negative distance never raises it, so a return of 0 does not prove there is no
        // stop line; hasStopLine is true for such a line.
        int result = 0;
        for (NTStopLineInfo info : mStopLineList) {
            // getDistanceOf reads the field of the element directly, so a null element in the list
            // throws NullPointerException here.
            int stopLineDistance = NTStopLineInfo.getDistanceOf(info);
            // Keeps the largest distance that is not over 50. Example: distances 30, 45 and 80
            // give 45, because 80 is over the limit and 45 beats 30. Distances 60 and 70 give 0. A
            // line at exactly 50 counts.
            if (stopLineDistance <= 50 && stopLineDistance > result) {
                result = stopLineDistance;
            }
        }
        return result;
    }

    public NTGuideName getDistrictName() {
        return mDistrictName;
    }

    public int getEtcSignImageId() {
        return mEtcSignImageId;
    }

    public NTLaneInfo getExpressWayLaneInfo() {
        return mExpressWayLaneInfo;
    }

    public NTGuideName getExpresswayNumbering() {
        return mExpresswayNumbering;
    }

    public NTFloodInfo getFloodInfo() {
        return mFloodInfo;
    }

    @Deprecated
    public int getFloorID() {
        if (mFloorInfo != null) {
            return mFloorInfo.getFloorId();
        }
        // Without floor info this returns 2047, not 0 like the area and building getters.
        return 2047;
    }

    public NTGuideFloorInfo getFloorInfo() {
        return mFloorInfo;
    }

    public int getGatewayType() {
        return mGatewayType;
    }

    public List<NTGradientSectionInfo> getGradientSectionInfoList() {
        return mGradientSectionInfoList;
    }

    public int getGuideDirection() {
        return direction;
    }

    public NTGuideImageInfo getGuideImageInfo() {
        return mGuideImageInfo;
    }

    public int getGuidePointIndex() {
        return mGpIndex;
    }

    public List<Integer> getGuidePointTypes() {
        // Unmodifiable view of the type list. Callers cannot change it through the result, and the
        // result shows later changes to the backing list.
        return Collections.unmodifiableList(mGuidePointTypes);
    }

    public int getHeight() {
        return mHeight;
    }

    public int getHighwayUpDown() {
        return mHighwayUpDown;
    }

    public NTZalroLixInfo getZalroLixInfo() {
        return mZalroLixInfo;
    }

    public NTIntermittentTrafficInfo getIntermittentTrafficInfo() {
        return mIntermittentTrafficInfo;
    }

    public NTGuideName getIntersectionName() {
        return mIntersectionName;
    }

    public NTGuideName getIntersectionNumbering() {
        return mIntersectionNumbering;
    }

    public ArrayList<NTLandmarkInfo> getLandmarkInfo() {
        // Returns the ArrayList itself, not a view. Additions made through it bypass the null
        // check in addLandmarkInfo.
        return mLandmarkList;
    }

    public List<NTLaneChangeInfo> getLaneChangeInfoList() {
        return mLaneChangeInfoList;
    }

    public NTLaneInfo getLaneInfo() {
        return mLaneInfo;
    }

    public NTLaneRestrictionInfo getLaneRestrictionInfo() {
        return mLaneRestrictionInfo;
    }

    public int getLinkIndex() {
        return mLinkIndex;
    }

    public List<NTLiveCameraInfo> getLiveCameraList() {
        return Collections.unmodifiableList(mLiveCameraList);
    }

    public NTGeoLocation getLocation() {
        // The same instance the constructors wrote into, so changes through the result affect this
        // guidance point.
        return mLocation;
    }

    @Deprecated
    public MaxSpeedInfo getMaxSpeedInfo() {
        return mMaxSpeedInfo;
    }

    public List<MaxSpeedInfo> getMaxSpeedList() {
        // Returns the internal list itself. It is independent of the deprecated single
        // mMaxSpeedInfo.
        return mMaxSpeedList;
    }

    public int getNarrowRoadType() {
        return mNarrowRoadType;
    }

    public List<NTNoEntryInfo> getNoEntryList() {
        return mNoEntryList;
    }

    public int getNode() {
        return mNode;
    }

    public int getOfficialRoadId() {
        return mOfficialRoadId;
    }

    public NTGuideName getOfficialRoadName() {
        return mOfficialRoadName;
    }

    public NTParkingRestrictionInfo getParkingRestrictionInfo() {
        return mParkingRestrictionInfo;
    }

    public NTPoliceTrapInfo getPoliceTrapInfo() {
        return mPoliceTrapInfo;
    }

    public int getPopularRoadId() {
        return mPopularRoadId;
    }

    public NTGuideName getPopularRoadName() {
        return mPopularRoadName;
    }

    public NTRailwayCrossingInfo getRailwayCrossingInfo() {
        return mRailwayCrossingInfo;
    }

    public NTRestPlanInfo getRestPlanInfo() {
        return mRestPlanInfo;
    }

    public NTRestrictionInfo getRestrictionInfo() {
        return mRestrictionInfo;
    }

    public List<NTRestrictionRegulationInfo> getRestrictionRegulationInfoList() {
        return mRestrictionRegulationInfoList;
    }

    public NTReverseRunPointInfo getReverseRunPointInfo() {
        return mReverseRunPointInfo;
    }

    public RoadAlert.Level getRoadAlertLevel(RoadAlert.Type type) {
        // A type with no entry gives SAME, and so does null, because putRoadAlertLevel never
        // stores a null key. Level.valueOf never returns null, so a stored level is never null and
        // this method never returns null. Example: after putRoadAlertLevel(1, 2), WIDTH gives
        // CAUTION and TURN_ANGLE gives SAME.
        if (mRoadAlertLevels.containsKey(type)) {
            return mRoadAlertLevels.get(type);
        }
        return RoadAlert.Level.SAME;
    }

    public NTCarRoadCategory getRoadCategoryIn() {
        return mRoadCategoryIn;
    }

    public NTCarRoadCategory getRoadCategoryOut() {
        return mRoadCategoryOut;
    }

    /**
     * 通称道路名があればそれを、なければ正式道路名を取得する。
     */
    @Deprecated
    public NTGuideName getRoadName() {
        // Decides by whether the popular name's text (getName) is non-null, not by the NTGuideName
        // object. A popular name whose text is null falls back to the official name field, which
        // itself may be null.
        if (mPopularRoadName.getName() != null) {
            return mPopularRoadName;
        }
        return mOfficialRoadName;
    }

    public int getRoadSignboardId() {
        return mRoadSignboardId;
    }

    public List<NTRoadStructSegmentInfo> getRoadStructSegmentInfoList() {
        return mRoadStructSegmentInfoList;
    }

    public List<NTRoadkillAlertInfo> getRoadkillAlertInfoList() {
        return Collections.unmodifiableList(mRoadkillAlertInfoList);
    }

    public List<NTRoadsideStationInfo> getRoadsideStationInfoList() {
        return mRoadsideStationInfoList;
    }

    public NTRoundaboutInfo getRoundaboutInfo() {
        return mRoundaboutInfo;
    }

    public NTSAPAInfo getSAPAInfo() {
        return mSAPAInfo;
    }

    public NTScenicRouteInfo getScenicRouteInfo() {
        return mScenicRouteInfo;
    }

    public List<NTGeoLocation> getSignalSpotList() {
        return mSignalSpotList;
    }

    public NTSlopeInfo getSlopeInfo() {
        return mSlopeInfo;
    }

    public NTSpeedCameraInfo getSpeedCameraInfo() {
        return mSpeedCameraInfo;
    }

    public int getStairUpDown() {
        return mStairUpdown;
    }

    public List<NTStopLineInfo> getStopLineList() {
        return mStopLineList;
    }

    public int getSubRouteIndex() {
        return mSubRouteIndex;
    }

    public NTTollGateInfo getTollGateInfo() {
        return mTollGateInfo;
    }

    public NTTollGateLaneInfo getTollGateLaneInfo() {
        return mTollGateLaneInfo;
    }

    public NTTrafficInfo getTrafficInfo() {
        return mTrafficInfo;
    }

    public NTTrafficRegulationInfo getTrafficRegulationInfo() {
        return mTrafficRegulationInfo;
    }

    public NTUturnRestrictionInfo getUturnRestrictionInfo() {
        return mUturnRestrictionInfo;
    }

    public List<NTWeatherDisasterInfo> getWeatherDisasterList() {
        return mWeatherDisasterList;
    }

    public NTWrongEntryPointInfo getWrongEntryPointInfo() {
        return mWrongEntryPointInfo;
    }

    public int getZone30Type() {
        return mZone30Type;
    }

    public boolean hasSignal() {
        return mHasSignal;
    }

    /**
     * 50m以内に停止線があるかを取得する。
     */
    @Deprecated
    public boolean hasStopLine() {
        for (NTStopLineInfo info : mStopLineList) {
            // Returns at the first entry at or under 50 m, so list order affects only how soon the
            // loop stops, not the result. Unlike getDistanceToStopLine, a line at zero or a
            // negative distance makes this true.
            if (NTStopLineInfo.getDistanceOf(info) <= 50) {
                return true;
            }
        }
        return false;
    }

    public boolean isExpressWayGuide() {
        return mIsExpressWayGuide;
    }

    public boolean isExpressWayGuideNext() {
        return mIsExpressWayGuideNext;
    }

    public boolean isIndoor() {
        return mIsIndoor;
    }

    public boolean isTarget() {
        return isTarget;
    }

    /**
     * 案内番号を定義するクラスです。
     */
    public static final class GuidePointIndex {
        /**
         * 案内番号なし。
         */
        public static final int NONE = -1;

        /**
         * Private constructor, so the class is used only for its constant. NONE is -1, the same
         * no-value code used for the outer index-like fields.
         */
        private GuidePointIndex() {
        }
    }

    /**
     * 案内地点タイプを定義するクラスです。
     */
    public static final class GuidePointType {
        /**
         * 右左折。
         */
        public static final int TURN = 0;
        /**
         * 目的地。
         */
        public static final int DESTINATION = 1;
        /**
         * 経由地。
         */
        public static final int TRANSITPOINT = 2;
        /**
         * 高速入口。
         */
        public static final int IC_IN = 3;
        /**
         * 高速出口。
         */
        public static final int IC_OUT = 4;
        /**
         * フェリー乗り場。
         */
        public static final int FERRY_IN = 5;
        /**
         * フェリー降り場。
         */
        public static final int FERRY_OUT = 6;
        /**
         * SA/PA入口。
         */
        public static final int SAPA_IN = 7;
        /**
         * 分岐。
         */
        public static final int JCT = 8;
        /**
         * 接続。
         */
        public static final int CONNECT = 9;
        /**
         * ロータリー。
         */
        public static final int ROUNDABOUT = 16;
        /**
         * 側道。
         */
        public static final int SIDEWAY = 17;
        /**
         * 道の駅。
         */
        public static final int ROADSIDE_STATION = 18;
        /**
         * 横断歩道。
         */
        public static final int CROSSWALK = 32;
        /**
         * 歩道橋。
         */
        public static final int PED_BRIDGE = 33;
        /**
         * 階段。
         */
        public static final int STAIRS = 34;
        /**
         * エスカレーター。
         */
        public static final int ESCALATOR = 35;
        /**
         * エレベーター。
         */
        public static final int ELEVATOR = 36;
        /**
         * 鉄道。
         */
        public static final int RAILROAD = 37;
        /**
         * 出発。
         */
        public static final int START_POINT = 38;
        /**
         * 坂道。
         */
        public static final int SLOPE = 39;
        /**
         * 連絡口。
         */
        public static final int GATEWAY = 40;
        /**
         * 改札口。
         */
        public static final int TICKET_GATE = 41;
        /**
         * IC。
         */
        public static final int IC = 65537;
        /**
         * SA/PA。
         */
        public static final int SAPA = 65538;
        /**
         * 料金所。
         */
        public static final int TOLLGATE = 65539;
        /**
         * レーダー警告。
         */
        public static final int WARNING_RADAR = 65540;
        /**
         * 道路名称。
         */
        public static final int ROAD_NAME = 65541;
        /**
         * 景勝道路。
         */
        public static final int SCENIC_ROUTE = 65542;
        /**
         * 道路情報。
         */
        public static final int ROAD_INFO = 65543;
        /**
         * 合流(左)。
         */
        public static final int MERGE_FROM_LEFT = 65544;
        /**
         * 合流(右)。
         */
        public static final int MERGE_FROM_RIGHT = 65545;
        /**
         * 主線合流。
         */
        public static final int MERGE_MAIN_ROAD = 65546;
        /**
         * 最高速度。
         */
        public static final int MAX_SPEED = 65547;
        /**
         * 仮想経由地。
         */
        public static final int VIRTUAL_TRANSITPOINT = 65548;
        /**
         * 休憩地点。
         */
        public static final int RESTING_PLACE = 65549;
        /**
         * その他。
         */
        public static final int OTHERS = 131071;
        /**
         * タイプ数。
         */
        public static final int TYPE_NUM = 20;

        /**
         * The type codes are sparse: 10 to 15 and 19 to 31 have no name, and larger codes jump
         * well above 41. Code that goes through them must list them explicitly rather than loop
         * over a range.
         */
        private GuidePointType() {
        }
    }

    /**
     * 案内方向を定義するクラスです。
     */
    public static final class GuideDirection {
        /**
         * 直進。
         */
        public static final int STRAIGHT = 0;
        /**
         * Uターン。
         */
        public static final int UTURN = 1;
        /**
         * 左方向。
         */
        public static final int LEFT = 2;
        /**
         * 斜め左方向。
         */
        public static final int SLANT_LEFT = 3;
        /**
         * 手前左方向。
         */
        public static final int THISSIDE_LEFT = 4;
        /**
         * 右方向。
         */
        public static final int RIGHT = 5;
        /**
         * 斜め右方向。
         */
        public static final int SLANT_RIGHT = 6;
        /**
         * 手前右方向。
         */
        public static final int THISSIDE_RIGHT = 7;
        /**
         * 不明。
         */
        public static final int UNKNOWN = 255;

        /**
         * Codes run 0 to 7, with UNKNOWN at 255 as the default of the outer direction field. Each
         * right code is its left counterpart plus 3: LEFT 2 to RIGHT 5, SLANT_LEFT 3 to
         * SLANT_RIGHT 6, and THISSIDE_LEFT 4 to THISSIDE_RIGHT 7.
         */
        private GuideDirection() {
        }
    }

    /**
     * 案内角度を定義するクラスです。
     */
    public static final class GuideAngle {

        /**
         * 角度なし。
         */
        public static final int NONE = -1;

        /**
         * NONE (-1) equals the starting value of mAngleIn and mAngleOut, so those getters can be
         * compared directly against it.
         */
        private GuideAngle() {
        }
    }

    /**
     * 階段状態を定義するクラスです。
     */
    public static final class StairUpDown {

        /**
         * 不明。
         */
        public static final int UNKNOWN = 0;

        /**
         * フラット。
         */
        public static final int FLAT = 1;

        /**
         * 下り階段。
         */
        public static final int DOWN = 2;

        /**
         * 上り階段。
         */
        public static final int UP = 3;

        /**
         * UNKNOWN is 0, the starting value of mStairUpdown. FLAT, DOWN and UP follow as 1, 2 and
         * 3.
         */
        private StairUpDown() {
        }
    }

    /**
     * 案内画像のタイプを定義するクラスです。
     */
    public static final class GuideImageType {
        /**
         * 一般道。
         */
        public static final int ORDINARY_ROAD = 1;
        /**
         * 高速IN。
         */
        public static final int EXPRESS_IN = 2;
        /**
         * IC出口。
         */
        public static final int EXPRESS_OUT = 3;
        /**
         * JCT。
         */
        public static final int EXPRESS_JCT = 4;
        /**
         * 料金所後。
         */
        public static final int AFTER_TOLL_GATE = 5;
        /**
         * Image type codes start at 1. No constant is named for 0, so a 0 read from a holder
         * matches none of them.
         */
        private GuideImageType() {
        }
    }

    /**
     * 案内画像の画像IDを定義するクラスです。
     */
    public static final class GuideImageId {
        /**
         * 画像IDなし。
         */
        public static final int NONE = -1;

        /**
         * NONE (-1) is the starting value of the road signboard, ETC sign, official road and
         * popular road image ids.
         */
        private GuideImageId() {
        }
    }

    /**
     * 方面情報を表すクラスです。
     */
    public static final class HighwayUpDown {
        /**
         * 上下線。
         */
        public static final int CENTRAL = 0;
        /**
         * 上り線。
         */
        public static final int UP = 1;
        /**
         * 下り線。
         */
        public static final int DOWN = 2;
        /**
         * 外回り。
         */
        public static final int OUTER = 3;
        /**
         * 内回り。
         */
        public static final int INNER = 4;
        /**
         * 情報なし。
         */
        public static final int UNKNOWN = 255;

        /**
         * CENTRAL is 0, which is why mHighwayUpDown starts at UNKNOWN (255) instead of the int
         * default.
         */
        private HighwayUpDown() {
        }
    }

    /**
     * 連絡口のタイプです。
     */
    public static final class GatewayType {
        /**
         * 連絡口種別不明。
         */
        public static final int GATEWAY_TYPE_UNKNOWN = 0;
        /**
         * 店舗への連絡口。
         */
        public static final int GATEWAY_TYPE_TO_STORE = 1;
        /** 屋外への連絡口。 */
        public static final int GATEWAY_TYPE_TO_OUTDOOR = 2;
        /**
         * 施設への連絡口。
         */
        public static final int GATEWAY_TYPE_TO_FACILITIES = 3;
        /**
         * 通路への連絡口。
         */
        public static final int GATEWAY_TYPE_TO_PASSAGE = 4;

        /**
         * GATEWAY_TYPE_UNKNOWN is 0 and is the starting value of mGatewayType. Kinds of gateway
         * are 1 to 4.
         */
        private GatewayType() {
        }
    }

    /**
     * ゾーン30のタイプです。
     */
    public static final class Zone30Type {
        /**
         * 無効。
         */
        public static final int ZONE30_TYPE_INVALID = 0;
        /**
         * 始点。
         */
        public static final int ZONE30_TYPE_START = 1;
        /**
         * 区間中。
         */
        public static final int ZONE30_TYPE_INNER = 2;
        /**
         * 終点。
         */
        public static final int ZONE30_TYPE_END = 3;

        /**
         * A zone 30 section is marked by START, then INNER points, then END. INVALID (0) is the
         * starting value of mZone30Type.
         */
        private Zone30Type() {
        }
    }

    /**
     * 狭路のタイプです。
     */
    public static final class NarrowRoadType {
        /**
         * 狭路区間なし。
         */
        public static final int NONE = 0;
        /**
         * 狭路区間中。
         */
        public static final int INNER = 1;
        /**
         * 狭路区間開始。
         */
        public static final int START = 2000;
        /**
         * 狭路区間終了。
         */
        public static final int END = 1000;

        /**
         * The codes are not in section order: START is 2000 and END is 1000. Compare them by
         * equality only, not with less-than or greater-than.
         */
        private NarrowRoadType() {
        }
    }

    /**
     * Holds the code for an unknown speed. NTSpeedCameraInfo stores its speed unchecked, so
     * compare getSpeed against UNKNOWN before treating the value as a speed.
     */
    public static final class NTSpeedCameraSpeed {
        /**
         * 速度：不明。
         */
        public static final int UNKNOWN = 255;
        private NTSpeedCameraSpeed() {
        }
    }

    /**
     * 速度違反取締情報を表すクラスです。
     */
    public static final class NTSpeedCameraInfo {
        private final int mId;
        private final int mSpeed;
        private final NTGeoLocation mLocation;
        private final int mDistance;
        private final String mModel;

        public NTSpeedCameraInfo(final int id, final int speed, final int latitude,
                                 final int longitude, final int distance, final String model) {
            // IDs of 0 or below become -1, so callers need to test only for -1. Example: 0 gives
            // -1, -5 gives -1, and 12 stays 12. The speed, distance and model are stored
            // unchecked.
            mId = id > 0 ? id : -1;
            mSpeed = speed;
            // A new location is built from the two ints for each camera, and getLocation returns
            // that instance.
            mLocation = new NTGeoLocation(latitude, longitude);
            mDistance = distance;
            mModel = model;
        }

        /**
         * 距離を取得する。
         *
         * @return 距離。
         */
        public int getDistance() {
            return mDistance;
        }

        /**
         * IDを取得する。
         *
         * @return ID。
         */
        public int getId() {
            return mId;
        }

        /**
         * 位置を取得する。
         *
         * @return 位置。
         */
        public NTGeoLocation getLocation() {
            return mLocation;
        }

        /**
         * 型名を取得する。
         *
         * @return 型名。
         */
        public String getModel() {
            // A null model is returned as an empty string, so callers get a non-null String
            // without their own check.
            if (null != mModel) {
                return mModel;
            }
            return "";
        }

        /**
         * 速度を取得する。
         *
         * @return 速度。
         */
        public int getSpeed() {
            return mSpeed;
        }
    }

    /**
     * Gradient point data: slopeType holds a SlopeType code, where UNKNOWN is -1 and FLAT is 0,
     * and lastDistance the length of the gradient point. Both are stored without checks.
     */
    public static final class NTSlopeInfo {
        private final int slopeType;
        private final int lastDistance;

        public NTSlopeInfo(final int slopeType, final int lastDistance) {
            this.slopeType = slopeType;
            this.lastDistance = lastDistance;
        }

        /**
         * 勾配地点の延長を取得する。
         *
         * @return 勾配地点の延長。
         */
        public int getLastDistance() {
            return lastDistance;
        }

        /**
         * 勾配地点のタイプを取得する。
         *
         * @return 勾配地点のタイプ。
         */
        public int getSlopeType() {
            return slopeType;
        }
    }

    /**
     * 勾配地点情報のタイプ。
     */
    public static final class SlopeType {
        /**
         * 不明。
         */
        public static final int UNKNOWN = -1;
        /**
         * 平坦な地点。
         */
        public static final int FLAT = 0;
        /**
         * 緩やかな上り勾配。
         */
        public static final int UP_GENTLE = 1;
        /**
         * 上り勾配。
         */
        public static final int UP = 2;
        /**
         * 急な上り勾配。
         */
        public static final int UP_STEEP = 3;
        /**
         * 緩やかな下り勾配。
         */
        public static final int DOWN_GENTLE = 4;
        /**
         * 下り勾配。
         */
        public static final int DOWN = 5;
        /**
         * 急な下り勾配。
         */
        public static final int DOWN_STEEP = 6;
        /**
         * 1 to 3 are upward and 4 to 6 downward, each ordered gentle, normal, steep. UNKNOWN (-1)
         * is below FLAT (0), so a sign test on the code alone does not separate up from down.
         */
        private SlopeType() {
        }
    }


    /**
     * 料金所のレーン種別を定義します。
     */
    public interface TollGateLaneType {
        /**
         * 不明
         */
        int UNKNOWN = 0;
        /**
         * 現金レーン種別
         */
        int CASH = 1;
        /**
         * ETCレーン種別
         */
        int ETC = 2;
        /**
         * サポートレーン種別
         */
        int SUPPORT = 4;

    }

    /**
     * Roadkill alert entry whose type is a RoadkillAlertType code (START, INNER, END). The
     * observed species array is kept by reference and returned by getObservedSpeciesIds, so a
     * change made through either side shows on both.
     */
    public static final class NTRoadkillAlertInfo {
        private final int mType;
        private final int mTargetSpeciesId;
        private final int[] mObservedSpeciesIds;

        public NTRoadkillAlertInfo(int type, int targetSpeciesId, int[] observedSpeciesIds) {
            mType = type;
            mTargetSpeciesId = targetSpeciesId;
            mObservedSpeciesIds = observedSpeciesIds;
        }

        /**
         * 観測種IDを取得する。
         *
         * @return 観測種ID。
         */
        public int[] getObservedSpeciesIds() {
            return mObservedSpeciesIds;
        }

        /**
         * 対象種IDを取得する。
         *
         * @return 対象種ID。
         */
        public int getTargetSpeciesId() {
            return mTargetSpeciesId;
        }

        /**
         * 分類IDを取得する。
         *
         * @return 分類ID。
         */
        public int getType() {
            return mType;
        }

    }

    /**
     * ロードキルアラート分類IDを定義するクラスです。
     */
    public static final class RoadkillAlertType {
        /**
         * 開始地点。
         */
        public static final int START = 1;
        /**
         * 区間中。
         */
        public static final int INNER = 2;
        /**
         * 終了地点。
         */
        public static final int END = 3;
    }

    /**
     * 踏切情報を表すクラスです。
     */
    public static final class NTRailwayCrossingInfo {
        private final NTGeoLocation mLocation;
        private final int mDistance;
        private final int mWarningType;

        public NTRailwayCrossingInfo(final int latitude, final int longitude, final int distance,
                                     final int warningType) {
            // A fresh location is built from the two ints. The warning type is stored as given and
            // may combine several flags.
            mLocation = new NTGeoLocation(latitude, longitude);
            mDistance = distance;
            mWarningType = warningType;
        }

        public int getDistance() {
            return mDistance;
        }

        public NTGeoLocation getLocation() {
            return mLocation;
        }

        /**
         * 警告タイプを取得する。
         * タイプは {@link RailwayCrossingWarningType} のビットの組み合わせ。
         */
        public int getWarningType() {
            // Example: 0x21 holds ACCIDENT (0x20) and ALWAYS_CLOSED (1). Test one flag with
            // (getWarningType() & flag) != 0, because comparing with == matches only values that
            // carry exactly one flag.
            return mWarningType;
        }
    }

    /**
     * 踏切の警告タイプを定義するクラスです。
     *
     */
    public static final class RailwayCrossingWarningType {

        /**
         * 警告タイプなし。
         */
        public static final int NONE = 0;

        /**
         * 常時閉鎖。
         */
        public static final int ALWAYS_CLOSED = 1;

        /**
         * ボトルネック車。
         */
        public static final int BOTTLENECK_CAR = 2;

        /**
         * ボトルネック歩行者。
         */
        public static final int BOTTLENECK_PEDESTRIAN = 4;

        /**
         * 歩行者歩道狭い。
         */
        public static final int NARROW_WALKWAY = 8;

        /**
         * 通学路。
         */
        public static final int SCHOOL_ROAD = 0x10;

        /**
         * 事故多発。
         */
        public static final int ACCIDENT = 0x20;

        /**
         * Each flag is a distinct power of two from 1 to 0x20, so any combination fits in the low
         * six bits, and NONE (0) means no flag is set.
         */
        private RailwayCrossingWarningType() {
            // インスタンスの生成を禁止
        }
    }

    /**
     * 取締のタイプを定義するクラスです。
     *
     */
    public static final class PoliceTrapType {

        /**
         * スピード違反取締。
         */
        public static final int SPEED = 1;

        /**
         * SPEED (1) is the only named type. Any other value from NTPoliceTrapInfo.getType matches
         * no constant here.
         */
        private PoliceTrapType() {
            // インスタンスの生成を禁止
        }
    }

    /**
     * 注意個所のタイプを定義するクラスです。
     *
     */
    public static final class RestrictionType {

        /**
         * 全車。
         */
        public static final int ALL = 1;

        /** 車種タイプ */
        public static final int CAR_SPEC = 2;

        /**
         * ALL (1) and CAR_SPEC (2) are the named values read back through
         * NTRestrictionInfo.getType.
         */
        private RestrictionType() {
            // インスタンスの生成を禁止
        }
    }

    /*
     * 休憩情報を表す。
     */
    public static final class NTRestPlanInfo {

        //コンストラクタ
        public NTRestPlanInfo(int latitude, int longitude, int type) {
            // The fields are declared below the methods. Where they are declared does not matter,
            // but being final they must each be assigned exactly once in this constructor.
            mLocation = new NTGeoLocation(latitude, longitude);
            mType = type;
        }

        /**
         * 休憩情報位置を取得する。
         *
         * @return 休憩情報位置。
         */
        public NTGeoLocation getLocation() {
            return mLocation;
        }

        /**
         * 休憩情報タイプを取得する。
         *
         * @return 休憩情報タイプ。
         */
        public int getType() {
            return mType;
        }

        private final NTGeoLocation mLocation;
        private final int mType;
    }

    /**
     * 景勝道路情報を表すクラスです。
     */
    public static final class NTScenicRouteInfo {
        //コンストラクタ
        public NTScenicRouteInfo(int id,int distance) {
            // Both values are stored unchecked. The final fields at the bottom of the class are
            // assigned only here.
            mID = id;
            mDistance = distance;
        }
        /**
         * 景勝道路IDを取得する。
         *
         * @return 景勝道路ID。
         */
        public int getID() {
            return mID;
        }

        /**
         * 景勝道路の距離を取得する。
         *
         * @return 景勝道路の距離。
         */
        public int getDistance() {
            return mDistance;
        }

        private final int mID;
        private final int mDistance;
    }

    /**
     * 注意個所の情報を表すクラスです(連続規制)。
     */
    public static final class NTRestrictionInfo {
        public NTRestrictionInfo(final int type,final int distance) {
            // The distance is stored in metres, as getDistance states, with no check on its sign.
            mType = type;
            mDistance = distance;
        }
        /**
         * 注意個所のタイプを取得する。
         * タイプは RestrictionType を参照。
         */
        public int getType() {
            return mType;
        }

        /**
         * 注意個所までの距離を取得する。
         * 単位はm。
         *
         * @return 注意個所までの距離。
         */
        public int getDistance() {
            return mDistance;
        }

        private final int mType;
        private final int mDistance;
    }

    /**
     * Codes 1 to 6 come in pairs for proposal, exclusion and existence. In each pair the odd code
     * is the general-road variant and the even code the highway one.
     */
    public static final class RestType {

        /**
         * 休憩提案一般。
         */
        public static final int PROPOSAL_GENERAL = 1;

        /**
         * 休憩提案高速。
         */
        public static final int PROPOSAL_HIGHWAY = 2;

        /**
         * 休憩除外一般。
         */
        public static final int PROPOSAL_EXCEPTION_GENERAL = 3;

        /**
         * 休憩除外高速。
         */
        public static final int PROPOSAL_EXCEPTION_HIGHWAY = 4;

        /**
         * 地点存在一般。
         */
        public static final int EXIST_GENERAL = 5;

        /**
         * 地点存在高速。
         */
        public static final int EXIST_HIGHWAY = 6;

        /**
         * Private constructor, so RestType is never instantiated and only its constants are used.
         */
        private RestType() {

        }
    }

    /**
     * フックターン情報を表すクラスです。
     */
    public static final class NTZalroLixInfo {
        /** コンストラクタ */
        public NTZalroLixInfo(int type, boolean isSignExist) {
            // The type is stored unchecked. ZalroLixType names 1 and 2 and has no constant for 0.
            mType = type;
            mIsSignExist = isSignExist;
        }

        /** フックターンのタイプを取得する */
        public int getType() {
            return mType;
        }

        /** 標識が存在するかフラグを取得する */
        public boolean isSignExist() {
            return mIsSignExist;
        }

        private final int mType;
        private final boolean mIsSignExist;
    }

    /**
     * フックターンのタイプです。
     */
    public static final class ZalroLixType {
        /**
         * NEED is 1 and PROHIBITED is 2. These are the named values for NTZalroLixInfo.getType.
         */
        public static final int NEED = 1;
        public static final int PROHIBITED = 2;
    }

    /** 誤進入注意地点情報 */
    public static final class NTWrongEntryPointInfo {
        /** コンストラクタ */
        public NTWrongEntryPointInfo(boolean isWrongEntry, NTWrongEntryDivided divided) {
            // The divided object may be null. It is stored and returned as given.
            mIsWrongEntry = isWrongEntry;
            mDivided = divided;
        }

        /** 誤進入注意地点の分類を取得します。 */
        public NTWrongEntryDivided getDivided() {
            return mDivided;
        }

        /** 誤進入注意地点であるかを取得します。 */
        public boolean isWrongEntry() {
            return mIsWrongEntry;
        }

        private final boolean mIsWrongEntry;
        private final NTWrongEntryDivided mDivided;
    }

    /** 道の駅情報 */
    public static final class NTRoadsideStationInfo {
        /** コンストラクタ */
        public NTRoadsideStationInfo(final String spotCode,
                                     final String name,
                                     final NTGuideBusinessHours businessHours,
                                     final int[] facilityList,
                                     final NTGuideParkingInfo parking,
                                     final NTGeoLocation position,
                                     final int distance,
                                     final int cost) {
            // All eight values, including the facility array and the nested hours, parking and
            // position objects, are kept by reference, so the getters hand back the caller's own
            // objects.
            mSpotCode = spotCode;
            mName = name;
            mBusinessHours = businessHours;
            mFacilityList = facilityList;
            mParking = parking;
            mPosition = position;
            mDistance = distance;
            mCost = cost;
        }

        /** 営業時間を取得します。 */
        public NTGuideBusinessHours getBusinessHours() {
            return mBusinessHours;
        }

        /** 利用料金を取得します。 */
        public int getCost() {
            return mCost;
        }

        /** 道の駅までの距離を取得します。 */
        public int getDistance() {
            return mDistance;
        }

        /** 道の駅の設備一覧を取得します。 */
        public int[] getFacilityList() {
            return mFacilityList;
        }

        /** 施設名を取得します。 */
        public String getName() {
            return mName;
        }

        /** 駐車場情報を取得します。 */
        public NTGuideParkingInfo getParking() {
            return mParking;
        }

        /** 座標を取得します。 */
        public NTGeoLocation getPosition() {
            return mPosition;
        }

        /** 施設コードを取得します。 */
        public String getSpotCode() {
            return mSpotCode;
        }

        private final String mSpotCode;
        private final String mName;
        private final NTGuideBusinessHours mBusinessHours;
        private final int[] mFacilityList;
        private final NTGuideParkingInfo mParking;
        private final NTGeoLocation mPosition;
        private final int mDistance;
        private final int mCost;
    }

    /** 営業時間クラス。 */
    public static final class NTGuideBusinessHours {

        /** コンストラクタ */
        public NTGuideBusinessHours(int openingTimeHour,
                                    int openingTimeMinute,
                                    int closingTimeHour,
                                    int closingTimeMinute) {

            // The four parts are stored with no range check, so hour and minute values are
            // returned exactly as given.
            mOpeningTimeHour = openingTimeHour;
            mOpeningTimeMinute = openingTimeMinute;
            mClosingTimeHour = closingTimeHour;
            mClosingTimeMinute = closingTimeMinute;
        }

        /** 終了時間を取得する(時)。 */
        public int getClosingTimeHour() {
            return mClosingTimeHour;
        }

        /** 終了時間を取得する(分)。 */
        public int getClosingTimeMinute() {
            return mClosingTimeMinute;
        }

        /** 開始時間を取得する(時)。 */
        public int getOpeningTimeHour() {
            return mOpeningTimeHour;
        }

        /** 開始時間を取得する(分)。 */
        public int getOpeningTimeMinute() {
            return mOpeningTimeMinute;
        }

        private int mOpeningTimeHour;
        private int mOpeningTimeMinute;
        private int mClosingTimeHour;
        private int mClosingTimeMinute;

    }

    /** 駐車場情報クラス。 */
    public static final class NTGuideParkingInfo {
        /** コンストラクタ。 */
        public NTGuideParkingInfo(int largeParkingNum, int ordinaryParkingNum) {
            // The counts of large and ordinary parking spaces are stored as given, with no check
            // on their sign.
            mLargeParkingNum = largeParkingNum;
            mOrdinaryParkingNum = ordinaryParkingNum;
        }

        /** 大型駐車場台数を取得する。 */
        public int getLargeParkingNum() {
            return mLargeParkingNum;
        }

        /** 普通駐車場台数を取得する。 */
        public int getOrdinaryParkingNum() {
            return mOrdinaryParkingNum;
        }

        private final int mLargeParkingNum;
        private final int mOrdinaryParkingNum;
    }

    /**
     * 道路注意喚起を定義するクラスです。
     */
    public static final class RoadAlert {

        /**
         * レベル。
         */
        public enum Level {
            /**
             * 変化なし。
             */
            SAME(0),
            /**
             * 解消。
             */
            GONE(1),
            /**
             * 注意。
             */
            CAUTION(2),
            /**
             * 警告。
             */
            WARNING(3);
            private final int mNativeValue;

            /**
             * Searches values() for a matching code. An unmatched code falls back to SAME rather
             * than null, so putRoadAlertLevel always gets a usable level. Example: 3 gives WARNING
             * and -1 gives SAME. This int overload is separate from the enum's built-in
             * valueOf(String).
             */
            public static Level valueOf(int value) {
                for (Level level : values()) {
                    if (level.mNativeValue == value) {
                        return level;
                    }
                }
                return SAME;
            }

            Level(int nativeValue) {
                // Each constant keeps its int code (SAME 0 up to WARNING 3) for matching in
                // valueOf.
                mNativeValue = nativeValue;
            }
        }

        /**
         * タイプ。
         */
        public enum Type {

            /**
             * 幅。
             */
            WIDTH(1),
            /**
             * 高さ。
             */
            HEIGHT(2),
            /**
             * 曲がり角度。
             */
            TURN_ANGLE(3);
            private final int mNativeValue;

            Type(int nativeValue) {
                mNativeValue = nativeValue;
            }

            public int getNativeValue() {
                return mNativeValue;
            }

            /**
             * Unlike Level.valueOf, an unmatched code returns null; putRoadAlertLevel uses that
             * null to skip the entry. Example: 3 gives TURN_ANGLE and 0 gives null. values()
             * returns a fresh array on each call.
             */
            public static Type valueOf(int value) {
                for (Type type : values()) {
                    if (type.getNativeValue() == value) {
                        return type;
                    }
                }
                return null;
            }
        }
    }

    /**
     * レーン情報を表すクラスです。
     */
    public static final class NTLaneInfo {
        private int mLaneNum;
        private boolean[] mIsAppendLane;
        private boolean[] mIsTargetLane;
        private boolean[] mIsRecommendLane;
        private int[] mLaneDirection;

        /** コンストラクタ */
        public NTLaneInfo(int laneNum, boolean[] isAppendLane, boolean[] isTargetLane,
                          boolean[] isRecommendLane, int[] laneDirection) {
            // The four arrays are kept by reference. Each getter indexes them only when the lane
            // number is below mLaneNum, so each needs at least mLaneNum entries.
            mLaneNum = laneNum;
            mIsAppendLane = isAppendLane;
            mIsTargetLane = isTargetLane;
            mIsRecommendLane = isRecommendLane;
            mLaneDirection = laneDirection;
        }

        /**
         * 車線の取りえる進行方向を取得します。
         *
         * @param laneNum 案内するレーン番号。
         * @return レーン進行方向ID。
         */
        public int getLaneDirection(int laneNum) {
            // Example: with mLaneNum 3, lane 2 reads mLaneDirection[2] and lane 3 returns
            // LaneDirection.UNKNOWN. Lane numbers are meant to run from 0 to mLaneNum - 1.
            if (laneNum < mLaneNum) {
                return mLaneDirection[laneNum];
            }
            return LaneDirection.UNKNOWN;
        }

        /**
         * レーンが追加レーンかどうかを取得します。
         * 追加レーンの場合 true、既存レーンの場合 false になります。
         *
         * @param laneNum 案内するレーン番号。
         * @return 追加レーンの場合 true、既存レーンの場合 false。
         */
        public boolean isAppendLane(int laneNum) {
            // Same bound as getLaneDirection, with false as the answer for a lane number at or
            // above the lane count.
            if (laneNum < mLaneNum) {
                return mIsAppendLane[laneNum];
            }
            return false;
        }

        /**
         * レーンが推奨レーンかどうかを取得します。
         * 推奨レーンの場合 true、推奨レーンでない場合 false です。
         *
         * @param laneNum 案内するレーン番号。
         * @return 推奨レーンの場合 true、推奨レーンでない場合 false。
         */
        public boolean isRecommendLane(int laneNum) {
            // Same bound as getLaneDirection. A lane number at or above mLaneNum is reported as
            // not recommended.
            if (laneNum < mLaneNum) {
                return mIsRecommendLane[laneNum];
            }
            return false;
        }

        /**
         * レーンが目標車線かどうかを取得します。
         * 目標車線の場合 true、目標車線でない場合 false です。
         *
         * @param laneNum 案内するレーン番号。
         * @return 目標車線の場合 true、目標車線でない場合 false。
         */
        public boolean isTargetLane(int laneNum) {
            // Same bound as getLaneDirection. A lane number at or above mLaneNum is reported as
            // not a target lane.
            if (laneNum < mLaneNum) {
                return mIsTargetLane[laneNum];
            }
            return false;
        }

        /**
         * レーン数を取得します。
         *
         * @return レーン数。
         */
        public int getLaneNum() {
            return mLaneNum;
        }
    }

    /**
     * レーン規制情報を表すクラスです。
     */
    public static final class NTLaneRestrictionInfo {
        private final Map<Vehicle, State> mExclusiveLane = new HashMap<>();
        private final Map<Vehicle, State> mPriorityLane = new HashMap<>();

        public NTLaneRestrictionInfo(final int exclusiveBusInfo,
                                     final int exclusiveTaxiInfo,
                                     final int priorityBusInfo,
                                     final int priorityTaxiInfo) {

            // Both maps always get a BUS and a TAXI entry, so get on either key returns non-null.
            // Unknown codes become State.UNKNOWN through fromValue. Example: (1, 0, 3, 9) gives
            // exclusive BUS START and TAXI UNKNOWN, and priority BUS END and TAXI UNKNOWN.
            mExclusiveLane.put(Vehicle.BUS, State.fromValue(exclusiveBusInfo));
            mExclusiveLane.put(Vehicle.TAXI, State.fromValue(exclusiveTaxiInfo));
            mPriorityLane.put(Vehicle.BUS, State.fromValue(priorityBusInfo));
            mPriorityLane.put(Vehicle.TAXI, State.fromValue(priorityTaxiInfo));
        }

        /* アクセッサ */
        public Map<Vehicle, State> getExclusiveLane() {
            // Returns an unmodifiable view. put on it throws UnsupportedOperationException, and
            // the constructor's entries cannot be replaced through it.
            return Collections.unmodifiableMap(mExclusiveLane);
        }

        public Map<Vehicle, State> getPriorityLane() {
            return Collections.unmodifiableMap(mPriorityLane);
        }

        /**
         * 車種を表します。
         */
        public enum Vehicle {
            /**
             * BUS is 0 and TAXI is 1. The value is public and also read through getValue.
             */
            BUS(0),
            TAXI(1);

            Vehicle(int value) {
                mValue = value;
            }

            public final int getValue() {
                return mValue;
            }

            public final int mValue;
        }

        /**
         * レーン規制状態を表します。
         */
        public enum State {
            UNKNOWN(0),
            START(1),
            INNER(2),
            END(3);

            State(int value) {
                mValue = value;
            }

            public int GetValue() {
                return mValue;
            }

            /**
             * Searches State.values() for the code and falls back to UNKNOWN (0), so a code
             * outside 0 to 3 never gives null. Example: 2 gives INNER and 7 gives UNKNOWN.
             */
            public static State fromValue(int value) {
                for (State state : State.values()) {
                    if (state.GetValue() == value) {
                        return state;
                    }
                }
                return UNKNOWN;
            }

            private final int mValue;
        }
    }

    /** 進行方向ロータリー情報 */
    public static final class NTRoundaboutInfo {
        /**
         * コンストラクタ
         *
         * @param exitCount 出口の合計数
         * @param exitIndex 右回りに進行方向の出口が何番目か
         * @param exitDir   ロータリーの進行方向
         * @param gateType  ロータリー進入出口種別
         */
        public NTRoundaboutInfo(int exitCount, int exitIndex, int exitDir, int gateType) {
            // All four codes are stored unchecked. exitDir takes RoundaboutExitDir codes and
            // gateType RoundaboutGateType codes, with 0 meaning none in both.
            mExitCount = exitCount;
            mExitIndex = exitIndex;
            mExitDir = exitDir;
            mGateType = gateType;
        }

        /** 出口の合計数を取得する。 */
        public int getExitCount() {
            return mExitCount;
        }

        /** ロータリの進行方向を取得する。 */
        public int getExitDir() {
            return mExitDir;
        }

        /** 右回りに進行方向の出口が何番目かを取得する。 */
        public int getExitIndex() {
            return mExitIndex;
        }

        /** ロータリー進入出口種別を取得する。 */
        public int getGateType() {
            return mGateType;
        }

        private final int mExitCount;
        private final int mExitIndex;
        private final int mExitDir;
        private final int mGateType;
    }

    /** ロータリの進行方向タイプ。 */
    public static final class RoundaboutExitDir {
        /** 不明。 */
        public static final int NONE = 0;
        /** 直進。 */
        public static final int STRAIGHT = 1;
        /** Uターン。 */
        public static final int TURN = 2;
        /** 左方向。 */
        public static final int LEFT = 3;
        /** 左後方。 */
        public static final int LEFT_DOWN = 5;
        /** 左前方。 */
        public static final int LEFT_UP = 4;
        /** 右方向。 */
        public static final int RIGHT = 6;
        /** 右後方。 */
        public static final int RIGHT_DOWN = 8;
        /** 右前方。 */
        public static final int RIGHT_UP = 7;
    }

    /** ロータリー進入出口種別。 */
    public static final class RoundaboutGateType {
        /** 不明。 */
        public static final int NONE = 0;
        /** 進入口。 */
        public static final int ENTRANCE = 1;
        /** 退出口。 */
        public static final int EXIT = 2;
    }

    /**
     * レーン警告を表します。
     */
    public static final class LaneWarning {
        /**
         * 警告なし。
         */
        public static final int NONE = 0;
        /**
         * 右レーンから左折警告。
         */
        public static final int RIGHT = 1;
        /**
         * 左レーンから右折警告。
         */
        public static final int LEFT = 2;
        /**
         * 右レーンから左折、左レーンから右折警告。
         */
        public static final int RIGHT_AND_LEFT = 3;
        /**
         * 情報なし。
         */
        public static final int UNKNOWN = 255;

        /**
         * RIGHT_AND_LEFT (3) equals RIGHT | LEFT (1 | 2). UNKNOWN (255) is a separate code for no
         * information, while NONE (0) means no warning.
         */
        private LaneWarning() {
        }
    }

    /**
     * レーン方向を指定するためのクラスです。
     */
    public static final class LaneDirection {
        /**
         * 情報なし。
         */
        public static final int NONE = 0;
        /**
         * 斜め左。
         */
        public static final int SLANT_LEFT = 1;
        /**
         * 左折。
         */
        public static final int LEFT = 2;
        /**
         * 左・斜め左。
         */
        public static final int LEFT_SLANT_LEFT = SLANT_LEFT | LEFT;
        /**
         * 手前左。
         */
        public static final int THIS_SIDE_LEFT = 4;
        /**
         * 直進。
         */
        public static final int STRAIGHT = 8;
        /**
         * 左直進。
         */
        public static final int STRAIGHT_LEFT = STRAIGHT | LEFT;
        /**
         * 左・手前左。
         */
        public static final int LEFT_THIS_SIDE_LEFT = LEFT | THIS_SIDE_LEFT;
        /**
         * 直進・手前左。
         */
        public static final int STRAIGHT_THIS_SIDE_LEFT = STRAIGHT | THIS_SIDE_LEFT;
        /**
         * 右左折。
         */
        public static final int RIGHT_LEFT = 32 | LEFT;
        /**
         * 斜め右折
         */
        public static final int SLANT_RIGHT = 16;
        /**
         * 右・斜め右。
         */
        public static final int RIGHT_SLANT_RIGHT = 32 | SLANT_RIGHT;
        /**
         * 直進・斜め右。
         */
        public static final int STRAIGHT_SLANT_RIGHT = STRAIGHT | SLANT_RIGHT;
        /**
         * 右折。
         */
        public static final int RIGHT = 32;
        /**
         * 直右。
         */
        public static final int STRAIGHT_RIGHT = STRAIGHT | 32;
        /**
         * 手前右。
         */
        public static final int THIS_SIDE_RIGHT = 64;
        /**
         * 直進・手前右。
         */
        public static final int STRAIGHT_THIS_SIDE_RIGHT = STRAIGHT | 64;
        /**
         * 右・手前右。
         */
        public static final int RIGHT_THIS_SIDE_RIGHT = 32 | 64;
        /**
         * Uターン。
         */
        public static final int U_TURN = 128;
        /**
         * 斜め左・Uターン。
         */
        public static final int SLANT_LEFT_U_TURN = 1 | 128;
        /**
         * 手前左・Uターン。
         */
        public static final int THIS_SIDE_LEFT_U_TURN = 4 | 128;
        /**
         * 直進Uターン。
         */
        public static final int STRAIGHT_U_TURN = 8 | 128;
        /**
         * 左Uターン。
         */
        public static final int LEFT_U_TURN = 2 | 128;
        /**
         * 不明。
         */
        public static final int UNKNOWN = 255;

        /**
         * Directions are bit flags: SLANT_LEFT 1, LEFT 2, THIS_SIDE_LEFT 4, STRAIGHT 8,
         * SLANT_RIGHT 16, RIGHT 32, THIS_SIDE_RIGHT 64, U_TURN 128. The combined names are ORs of
         * these; for example STRAIGHT_RIGHT is 8 | 32 = 40 and RIGHT_LEFT is 32 | 2 = 34. UNKNOWN
         * is 255, which has all eight bits set, so a single-bit test against it matches every
         * direction; check for UNKNOWN first.
         */
        private LaneDirection() {
        }
    }

    /**
     * SA/PAのタイプを定義するクラスです。
     */
    public static final class SAPAType {

        /**
         * 不明。
         */
        public static final int UNKNOWN = 0;

        /**
         * SA。
         */
        public static final int SERVICE_AREA = 1;

        /**
         * PA。
         */
        public static final int PARKING_AREA = 2;

        /**
         * UNKNOWN is 0. SERVICE_AREA (1) and PARKING_AREA (2) are the named values carried by
         * NTSAPAInfo.getSAPAType.
         */
        private SAPAType() {
        }
    }

    /**
     * 該当地点の駐車場の混み具合を指定するためのクラスです。
     */
    public static final class SAPAStatus {
        /**
         * なし。
         */
        public static final int NONE = 0;

        /**
         * 空いている。
         */
        public static final int EMPTY = 1;

        /**
         * 混んでいる。
         */
        public static final int CROWDED = 2;

        /**
         * 満車。
         */
        public static final int FULL = 3;

        /**
         * 利用不可。
         */
        public static final int CLOSED = 15;

        /**
         * NONE through FULL run 0 to 3 and CLOSED stands apart at 15. Compare these by equality
         * rather than by ordering.
         */
        private SAPAStatus() {
        }
    }

    /**
     * 施設情報を指定するためのクラスです。
     */
    public static final class Facility {
        /**
         * Each facility is one bit, from 1 << 0 up to 1 << 18, and the bits are not assigned in
         * declaration order; for example COIN_LAUNDRY is 1 << 11 = 2048 while COIN_CAR_WASH is 1
         * << 9 = 512. Test a flag in an entry of a facility list with (entry & flag) != 0.
         */
        private Facility() {
        }

        /**
         * トイレ。
         */
        public static final int TOILET = 1;
        /**
         * 身障者用トイレ。
         */
        public static final int TOILET_FOR_HANDICAP = 1 << 1;
        /**
         * 軽食。
         */
        public static final int SNACK = 1 << 2;
        /**
         * ショッピング。
         */
        public static final int SHOPPING = 1 << 3;
        /**
         * レストラン。
         */
        public static final int RESTAURANT = 1 << 4;
        /**
         * 情報 。
         */
        public static final int INFORMATION = 1 << 5;
        /**
         * FAX 。
         */
        public static final int FAX = 1 << 6;
        /**
         * 郵便施設利用。
         */
        public static final int POST = 1 << 7;
        /**
         * シャワー。
         */
        public static final int SHOWER = 1 << 8;
        /**
         * コインランドリー。
         */
        public static final int COIN_LAUNDRY = 1 << 11;
        /**
         * コインカーウォッシュ。
         */
        public static final int COIN_CAR_WASH = 1 << 9;
        /**
         * お風呂。
         */
        public static final int BATH = 1 << 10;
        /**
         * レストイン。
         */
        public static final int RESTIN = 1 << 13;
        /**
         * 現金自動支払機。
         */
        public static final int CASH_DISPENSER = 1 << 12;
        /**
         * コンビニ。
         */
        public static final int CONVENIENCE_STORE = 1 << 14;
        /**
         * 医薬部外品。
         */
        public static final int DRAG_STORE = 1 << 15;
        /**
         * ガソリンスタンド。
         */
        public static final int GASOLINE_STAND = 1 << 17;
        /**
         * オアシス。
         */
        public static final int HIGHWAY_OASYS = 1 << 16;
        /**
         * EVエネルギーステーション
         */
        public static final int EV_STAND = 1 << 18;
    }

    /**
     * 渋滞レベルを定義するクラスです。
     */
    public static final class TrafficJamLevel{
        /**
         * 混んでない
         */
        public static final int SMOOTH = 0;
        /**
         * 渋滞
         */
        public static final int CONGEST = 1;
        /**
         * 混雑
         */
        public static final int CROWDED = 2;
        /**
         * 未算出
         */
        public static final int NONE = 3;

        /**
         * The numbering differs from TrafficStatus: here CONGEST is 1 and CROWDED is 2, while
         * TrafficStatus uses CROWDED 2 and CONGEST 3. Do not convert between the two by value.
         */
        private TrafficJamLevel(){}
    }

    /**
     * 渋滞傾向を指定するためのクラスです。
     */
    public static final class TrafficJamTrendScale {
        /**
         * 不明
         */
        public static final int UNKNOWN = 0;
        /**
         * 変化なし
         */
        public static final int KEEP = 1;
        /**
         * 増加
         */
        public static final int UP = 2;
        /**
         * 軽減
         */
        public static final int DOWN = 3;

        /**
         * UNKNOWN is 0, followed by KEEP 1, UP 2 and DOWN 3.
         */
        private TrafficJamTrendScale() {
        }
    }

    /**
     * 混雑情報を表すクラスです。
     */
    public static final class NTTrafficInfo {
        private final int[] mTrafficStatus;
        private final int mTrafficJamLevel;
        private final int mTransitTime;
        private final int mTrafficDistance;
        private final int mDistanceFromGp;
        private final int mTrafficJamTrendScale;
        private final NTGuideName mTrafficJamHeadPointName;
        private final NTGuideName mTrafficJamHeadRoadNumbering;
        private final NTGuideName mTrafficJamTailPointName;
        private final NTGuideName mTrafficJamTailRoadNumbering;
        private final boolean mIsIncluededIntermittentCongestion;

        public NTTrafficInfo(final int[] trafficStatus,
                             final int trafficJamLevel,
                             final int transitTime,
                             final int trafficDistance,
                             final int distanceFromGp,
                             final int trafficJamTrendScale,
                             final NTGuideName trafficJamHeadPointName,
                             final NTGuideName trafficJamHeadRoadNumbering,
                             final NTGuideName trafficJamTailPointName,
                             final NTGuideName trafficJamTailRoadNumbering,
                             final boolean isIncluededIntermittentCongestion) {

            // The status array and the four NTGuideName objects are kept by reference. The
            // remaining ints and the flag are stored as given.
            mTrafficStatus = trafficStatus;
            mTrafficJamLevel = trafficJamLevel;
            mTransitTime = transitTime;
            mTrafficDistance = trafficDistance;
            mDistanceFromGp = distanceFromGp;
            mTrafficJamTrendScale = trafficJamTrendScale;
            mTrafficJamHeadPointName = trafficJamHeadPointName;
            mTrafficJamHeadRoadNumbering = trafficJamHeadRoadNumbering;
            mTrafficJamTailPointName = trafficJamTailPointName;
            mTrafficJamTailRoadNumbering = trafficJamTailRoadNumbering;
            mIsIncluededIntermittentCongestion = isIncluededIntermittentCongestion;
        }

        /**
         * 混雑時の所要時間を取得する。
         *
         * @return 所要時間。
         */
        public int getTransitTime() {
            return mTransitTime;
        }

        public int getTrafficJamLevel()
        {
            return mTrafficJamLevel;
        }

        /**
         * 混雑の先頭の地点名称を返します。
         *
         * @return 混雑の先頭の地点名称。
         */
        public NTGuideName getTrafficJamHeadPointName() {
            return mTrafficJamHeadPointName;
        }

        /**
         * 混雑の先頭の地点路線名称を返します。
         *
         * @return 混雑の先頭の地点路線名称。
         */
        public NTGuideName getTrafficJamHeadRoadNumbering() {
            return mTrafficJamHeadRoadNumbering;
        }

        /**
         * 混雑の末尾の地点名称を返します。
         *
         * @return 混雑の末尾の地点名称。
         */
        public NTGuideName getTrafficJamTailPointName() {
            return mTrafficJamTailPointName;
        }

        /**
         * 混雑の末尾の地点路線名称を返します。
         *
         * @return 混雑の末尾の地点路線名称。
         */
        public NTGuideName getTrafficJamTailRoadNumbering() {
            return mTrafficJamTailRoadNumbering;
        }

        /**
         * 混雑距離を取得する。
         *
         * @return 混雑距離。
         */
        public int getTrafficDistance() {
            return mTrafficDistance;
        }

        /**
         * 渋滞傾向を取得する。
         *
         * @return 渋滞傾向。
         */
        public int getTrafficJamTrendScale() {
            return mTrafficJamTrendScale;
        }

        /**
         * この混雑情報の開始位置の距離を取得する。
         *
         * @return この混雑情報の開始位置の距離。
         */
        public int getDistanceFromGp() {
            return mDistanceFromGp;
        }

        /**
         * 間欠渋滞含むかどうかを取得する。
         *
         * @return 含む：true、含まない：false。
         */
        public boolean getIsIncludedIntermittentCongestion() {
            return mIsIncluededIntermittentCongestion;
        }

        /**
         * 区間ごとの交通状況を取得する。
         *
         * @return 交通状況。
         */
        public int getTrafficStatus(int section)
        {
            // Example: section 1 returns mTrafficStatus[1], while a section of SECTION_NUM (3) or
            // more returns TrafficStatus.INVALID (-1) without touching the array.
            if(section < TrafficSection.SECTION_NUM){
                return mTrafficStatus[section];
            }
            return TrafficStatus.INVALID;
        }
    }

    /**
     * 交通状況を表すクラスです。
     */
    public static final class TrafficStatus{
        /**
         * 無効。
         */
        public static final int INVALID = -1;
        /**
         * 無し。
         */
        public static final int NONE = 0;
        /**
         * スムーズ。
         */
        public static final int SMOOTH = 1;
        /**
         * 混雑。
         */
        public static final int CROWDED = 2;
        /**
         * 渋滞。
         */
        public static final int CONGEST = 3;
        /**
         * 規制。
         */
        public static final int REGULATE = 4;
        /**
         * 通行止め。
         */
        public static final int PROHIBIT = 0x000f;


        /**
         * INVALID (-1) is what getTrafficStatus returns for a section past its limit. PROHIBIT is
         * 0x000f (15) and stands apart from the 0 to 4 run.
         */
        private TrafficStatus(){
        }
    }

    /**
     * 交通状況の区間を表すクラスです。
     */
    public static final class TrafficSection
    {
        public static final int FIRST_SECTION = 0;
        public static final int SECOND_SECTION = 1;
        public static final int THIRD_SECTION = 2;
        public static final int FOURTH_SECTION = 3;
        public static final int FIFTH_SECTION = 4;
        public static final int SECTION_NUM = 3;

        private TrafficSection() {
        }
    }

    /*
     * 最高速度情報
     */
    public static final class MaxSpeedInfo {
        //コンストラクタ
        public MaxSpeedInfo(final int MaxSpeed, final int DistanceToStartPoint, final  int SectionDistance)
        {
            // The three values are stored as given. toString adds km/h and m units when printing
            // them.
            mMaxSpeed = MaxSpeed;
            mDistanceToStartPoint = DistanceToStartPoint;
            mSectionDistance = SectionDistance;
        }

        /**
         * 最高速度を取得する。
         *
         * @return 最高速度。
         */
        public int getMaxSpeed()
        {
            return mMaxSpeed;
        }

        /**
         * 始点までの距離を取得する。
         *
         * @return 始点までの距離。
         */
        public int getDistanceToStartPoint()
        {
            return mDistanceToStartPoint;
        }

        /**
         * 区間距離を取得する。
         *
         * @return 区間距離。
         */
        public int getSectionDistance()
        {
            return mSectionDistance;
        }

        @Override
        public String toString() {
            // Example output for (60, 120, 500): "MaxSpeed : 60km/h, Distance to start point :
            // 120m, Section distance : 500m".
            StringBuilder sb = new StringBuilder();
            sb.append("MaxSpeed : ");
            sb.append(getMaxSpeed());
            sb.append("km/h, ");
            sb.append("Distance to start point : ");
            sb.append(getDistanceToStartPoint());
            sb.append("m, ");
            sb.append("Section distance : ");
            sb.append(getSectionDistance());
            sb.append("m");
            return sb.toString();
        }
        private final int mMaxSpeed;
        private final int mDistanceToStartPoint;
        private final int mSectionDistance;
    }

    /*
     * 冠水情報を表す。
     */
    public static final class NTFloodInfo {

        public NTFloodInfo(int distance,
                           int start_lat, int start_lon,
                           int end_lat, int end_lon,
                           String spotName, String spotKana) {
            // The explicit super() call runs Object's constructor, just as an omitted call would.
            super();
            mDistance = distance;
            // Start and end are built as two separate locations from the four coordinate ints, in
            // latitude then longitude order.
            mStartLocation = new NTGeoLocation(start_lat, start_lon);
            mEndLocation = new NTGeoLocation(end_lat, end_lon);
            mSpotName = spotName;
            mSpotNameKana = spotKana;
        }

        /**
         * 冠水区間距離を取得する。
         *
         * @return 冠水区間距離。
         */
        public int getDistance() {
            return mDistance;
        }

        /**
         * 冠水区間の始点座標を取得する。
         *
         * @return 始点座標。
         */
        public NTGeoLocation getStartLocation() {
            return mStartLocation;
        }

        /**
         * 冠水区間の終点座標を取得する。
         *
         * @return 終点座標。
         */
        public NTGeoLocation getEndLocation() {
            return mEndLocation;
        }

        /**
         * 表示用名称を取得する.
         *
         * @return 表示用名称。
         */
        public String getSpotName() {
            return mSpotName;
        }

        /**
         * 表示用名称（カナ）を取得する。
         *
         * @return 表示用名称(カナ)。
         */
        public String getSpotNameKana() {
            return mSpotNameKana;
        }

        private final int mDistance;
        private final NTGeoLocation mStartLocation;
        private final NTGeoLocation mEndLocation;
        private final String mSpotName;
        private final String mSpotNameKana;
    }

    /**
     * SA/PA情報を表すクラスです。
     */
    public static final class NTSAPAInfo {
        private final int mSAPAType;
        private final int mSAPAStatus;
        private final int mSAPALargeVehicleStatus;
        private final int[] mFacilityList;
        private boolean mHasSmartICTollgate;
        private int mParkingLargeNum;
        private int mParkingSmallNum;
        @Deprecated
        private final String[] mConvenienceNames;
        private final NTSAPAStoreInfo[] mConvenienceStores;
        private final NTSAPAStoreInfo mGasolineStandInfo;
        private final NTSAPAStoreInfo[] mOtherRestaurants;
        private final int mSAPAId;

        public NTSAPAInfo(final int sapaType,
                          final int sapaStatus,
                          final int sapaLargeVehicleStatus,
                          final int[] facilityList,
                          final boolean hasSmartICTollgate,
                          final int parkingLargeNum,
                          final int parkingSmallNum,
                          final NTSAPAStoreInfo[] convenienceStores,
                          final NTSAPAStoreInfo gasolineStandInfo,
                          final NTSAPAStoreInfo[] otherRestaurants,
                          final int sapaId) {
            mSAPAType = sapaType;
            mSAPAStatus = sapaStatus;
            mSAPALargeVehicleStatus = sapaLargeVehicleStatus;
            mFacilityList = facilityList;
            mHasSmartICTollgate = hasSmartICTollgate;
            mParkingLargeNum = parkingLargeNum;
            mParkingSmallNum = parkingSmallNum;
            // The deprecated names array is built from the stores once, here. convenienceStores
            // must be non-null with non-null elements, or .length or getName() throws
            // NullPointerException. The stores array itself is then kept by reference.
            mConvenienceNames = new String[convenienceStores.length];
            for (int i = 0; i < convenienceStores.length; i++) {
                mConvenienceNames[i] = convenienceStores[i].getName();
            }
            mConvenienceStores = convenienceStores;
            mGasolineStandInfo = gasolineStandInfo;
            mOtherRestaurants = otherRestaurants;
            mSAPAId = sapaId;
        }

        /**
         * SAPAのタイプを取得する。
         *
         * @return SAPAのタイプ。
         */
        public int getSAPAType(){
            return mSAPAType;
        }

        /*
         * SAPAの混み具合を取得する。
         *
         * @return SAPAの混み具合。
         */
        public int getSAPAStatus(){
            return mSAPAStatus;
        }

        /**
         * 大型車枠の混み具合を取得する。
         *
         * @return 大型車枠の混み具合。
         */
        public int getSAPALargeVehicleStatus(){
            return mSAPALargeVehicleStatus;
        }

        /**
         * 施設リストを取得する。
         *
         * @return 施設リスト。
         */
        public int[] getFacilityList(){
            return mFacilityList;
        }

        /**
         * スマートIC料金所があるかどうかを取得する。
         *
         * @return スマートIC料金所があるかどうか。
         */
        public boolean hasSmartICTollgate() {
            return mHasSmartICTollgate;
        }

        /**
         * 大型車駐車場数を取得する。
         *
         * @return 大型車駐車場数。
         */
        public int getParkingLargeNum(){
            return mParkingLargeNum;
        }

        /**
         * 普通車駐車場数を取得する。
         *
         * @return 普通車駐車場数。
         */
        public int getParkingSmallNum(){
            return mParkingSmallNum;
        }

        /**
         * SAPAのID を取得する。
         *
         * @return SAPAの ID。
         */
        public int getSAPAId() {
            return mSAPAId;
        }

        /**
         * コンビニ名称の配列を取得する。
         *
         * @return コンビニ名称の配列。
         */
        @Deprecated
        public String[] getConvenienceNames() {
            return mConvenienceNames;
        }

        /**
         * コンビニ店舗情報の配列を取得する。
         */
        public NTSAPAStoreInfo[] getConvenienceStores() {
            return mConvenienceStores;
        }

        /**
         * ガソリンスタンド店舗情報を取得する。
         */
        public NTSAPAStoreInfo getGasolineStandInfo() {
            return mGasolineStandInfo;
        }

        /**
         * ガソリンスタンドのブランド名を取得する。
         *
         * @return ガソリンスタンドのブランド名。
         */
        @Deprecated
        public String getGsBrand() {
            // Copies the field to a local before the null check, then returns the store's name or
            // an empty string when there is no gasoline stand.
            NTSAPAStoreInfo storeInfo = mGasolineStandInfo;
            if (storeInfo != null) {
                return NTSAPAStoreInfo.getNameOf(storeInfo);
            } else {
                return "";
            }
        }

        /**
         * その他飲食店の店舗情報の配列を取得する。
         *
         * @return その他飲食店の店舗情報の配列。
         */
        public NTSAPAStoreInfo[] getOtherRestaurants() {
            return mOtherRestaurants;
        }
    }

    /**
     * SA/PAの店舗情報を表すクラスです。
     */
    public static final class NTSAPAStoreInfo {
        private final String mName;
        private final NTGuideBusinessHours mBusinessHours;

        public NTSAPAStoreInfo(final String name, final NTGuideBusinessHours businessHours) {
            mName = name;
            mBusinessHours = businessHours;
        }

        /**
         * 指定した店舗情報の店舗名を取得する。
         */
        public static String getNameOf(NTSAPAStoreInfo info) {
            // Reads the field directly, so passing null throws NullPointerException. getGsBrand
            // checks for null before calling it.
            return info.mName;
        }

        public NTGuideBusinessHours getBusinessHours() {
            return mBusinessHours;
        }

        public String getName() {
            return mName;
        }
    }

    /**
     * ETC2.0支払い情報のタイプ。
     *
     */
    public static final class TollGateType {

        /**
         * なし。
         */
        public static final int NONE = 0;

        /**
         * 現金収受。
         */
        public static final int ISSUE = 1;

        /**
         * ETC支払い。
         */
        public static final int PAY = 2;

        /**
         * ETC支払い＊ETC支払い。
         */
        public static final int PAY_PAY = 4;

        /**
         * ETC支払い＊ETC再発行。
         */
        public static final int PAY_REISSUE = 5;

        /**
         * ETC支払い＊現金収受。
         */
        public static final int PAY_ISSUE = 3;

        /**
         * Private constructor, so TollGateType is used only for its constants. PAY_ISSUE (3) is
         * declared after PAY_REISSUE (5), so declaration order does not follow value order.
         */
        private TollGateType() {

        }
    }

    /**
     * ETC2.0支払い情報を表すクラスです。
     */
    public static final class NTTollGateInfo {
        /**
         * 料金所のタイプ。
         */
        private final int mType;
        /**
         * 料金。
         */
        private final int mFee;
        /**
         * ETC専用フラグ。
         */
        private final boolean mIsETCOnly;

        public NTTollGateInfo(int type, int Fee, boolean isETCOnly) {
            // The type, fee and ETC-only flag are stored as given. The type is read back through
            // getTollGateType.
            mType = type;
            mFee = Fee;
            mIsETCOnly = isETCOnly;
        }

        /**
         * 料金所のタイプを取得する。
         * タイプは TollGateType を参照。
         */
        public int getTollGateType() {
            return mType;
        }

        /**
         * 料金を取得する。
         *
         * @return 料金。
         */
        public int getFee() {
            return mFee;
        }

        /**
         * ETC専用フラグを取得する。
         *
         * @return ETC専用フラグ。
         */
        public boolean isETCOnly() {
            return mIsETCOnly;
        }
    }

    /**
     * ETC2.0料金所のレーン数、レーン当たりのタイプ。
     *
     */
    public static final class NTTollGateLaneInfo {

        public NTTollGateLaneInfo(int laneNum, int[] laneTypes, boolean[] isReverseFlags) {
            mLaneNum = laneNum;
            mLaneTypes = laneTypes;
            mIsReverseFlags = isReverseFlags;
        }

        /**
         * 料金所のレーン数を取得する。
         */
        public int getLaneNum() {
            return mLaneNum;
        }

        /**
         * 指定したレーンのレーンタイプを取得する。
         *
         * @param laneNum レーン番号(0～レーン数-1)。
         */
        public int getLaneType(int laneNum) {
            // Unlike NTLaneInfo, both ends are checked. Example: with 4 lanes, -1 and 4 return
            // UNKNOWN and 3 reads mLaneTypes[3]. The arrays are kept by reference and need at
            // least mLaneNum entries.
            if (laneNum < 0 || laneNum >= mLaneNum) {
                return TollGateLaneType.UNKNOWN;
            }
            return mLaneTypes[laneNum];
        }

        /**
         * 指定したレーンのリバースフラグを取得する。
         *
         * @param laneNum レーン番号(0～レーン数-1)。
         */
        public boolean isReverse(int laneNum) {
            // Same two-sided bound as getLaneType. A lane number outside 0 to mLaneNum - 1 is
            // reported as not reverse.
            if (laneNum < 0 || laneNum >= mLaneNum) {
                return false;
            }
            return mIsReverseFlags[laneNum];
        }

        private final int mLaneNum;
        private final int[] mLaneTypes;
        private final boolean[] mIsReverseFlags;
    }

    /**
     * 案内画像情報を表すクラスです。
     */
    public static final class NTGuideImageInfo {
        private final int mType;
        private final int mId;

        public NTGuideImageInfo(int type, int id) {
            // The type and id are stored unchecked. GuideImageType and GuideImageId define the
            // named values.
            mType = type;
            mId = id;
        }

        /**
         * 案内画像のタイプを取得する。
         */
        public int getType() {
            return mType;
        }

        /**
         * 案内画像のIDを取得する。
         */
        public int getId() {
            return mId;
        }
    }

    /**
     * 事故多発地点情報を表すクラスです。
     */
    public static final class NTAccidentPointInfo {
        private final int mType;
        private final int mDistance;
        private final NTGeoLocation mLocation;

        public NTAccidentPointInfo(final int latitude, final int longitude, final int distance, final int type) {
            // The arguments arrive as latitude, longitude, distance, type, while the fields are
            // assigned type first. Only the argument order matters to callers.
            mType = type;
            mDistance = distance;
            mLocation = new NTGeoLocation(latitude, longitude);
        }

        public int getDistance() {
            return mDistance;
        }

        public NTGeoLocation getLocation() {
            return mLocation;
        }

        /**
         * タイプを取得する。タイプは {@link AccidentType} を参照。
         */
        public int getType() {
            return mType;
        }
    }

    /**
     * フロア情報を表すクラスです。
     */
    public static class NTGuideFloorInfo {
        private int mAreaId;
        private int mBuildingId;
        private int mFloorId;

        public NTGuideFloorInfo(int areaId, int buildingId, int floorId) {
            // The three ids are stored as given. The deprecated getters on the outer class read
            // them through this object.
            mAreaId = areaId;
            mBuildingId = buildingId;
            mFloorId = floorId;
        }

        public int getAreaId() {
            return mAreaId;
        }

        public int getBuildingId() {
            return mBuildingId;
        }

        public int getFloorId() {
            return mFloorId;
        }
    }

    /**
     * 停止線情報を表すクラスです。
     */
    public static final class NTStopLineInfo {
        private final NTGeoLocation mLocation;
        private final int mDistance;

        public NTStopLineInfo(final int latitude, final int longitude, final int distance) {
            // The distance is stored as given. The outer class's 50 m checks read it through
            // getDistanceOf.
            mLocation = new NTGeoLocation(latitude, longitude);
            mDistance = distance;
        }

        /**
         * 指定した停止線情報の距離を取得する。
         */
        public static int getDistanceOf(NTStopLineInfo info) {
            // Static helper that reads the field directly, so a null argument throws
            // NullPointerException.
            return info.mDistance;
        }

        public int getDistance() {
            return mDistance;
        }

        public NTGeoLocation getLocation() {
            return mLocation;
        }
    }

    /**
     * 天気・危険警告情報を表すクラスです。
     */
    public static final class NTWeatherDisasterInfo {

        /**
         * コンストラクタ
         */
        public NTWeatherDisasterInfo(int startPositionIndex, int startLinkIndex, int startDistance, int endPositionIndex, int endLinkIndex, int endDistance, int[] alertArray, long alertTime, int rainfall, long rainfallTime, boolean isSnow, int windSpeed, long windTime) {
            // The two route positions are created by their field initialisers before this body
            // runs, so set can be called on them here. The alert array is kept by reference and
            // may be null.
            mStartRoutePosition.set(startPositionIndex, startLinkIndex, startDistance);
            mEndRoutePosition.set(endPositionIndex, endLinkIndex, endDistance);
            mAlertArray = alertArray;
            mAlertUpdateUnixTime = alertTime;
            mRainfall = rainfall;
            mRainfallUpdateUnixTime = rainfallTime;
            mIsSnow = isSnow;
            mWindSpeed = windSpeed;
            mWindSpeedUpdateUnixTime = windTime;
        }

        /**
         * アラーム数を取得する
         *
         * @return アラーム数。配列数。
         */
        public int getAlertCount() {
            // A null alert array counts as zero alerts, so callers can loop up to this count
            // without their own null check.
            return mAlertArray != null ? mAlertArray.length : 0;
        }

        /**
         * アラームを取得する
         *
         * @return アラーム。アラームコード。範囲外の場合は-1。
         */
        public int getAlertCode(final int alertIndex) {
            // Example: with alerts {4, 7}, index 1 gives 7, while index 2 or -1 gives -1. A null
            // array also gives -1 for every index, because its count is 0.
            return (alertIndex >= 0 && alertIndex < getAlertCount()) ? mAlertArray[alertIndex] : -1;
        }

        /**
         * アラームの情報時刻を取得します。
         *
         * @return アラームの情報時刻。
         */
        public long getAlertUpdateUnixTime() {
            return mAlertUpdateUnixTime;
        }

        /**
         * 降雨量を取得する
         *
         * @return 降雨量。
         */
        public int getRainfall() {
            return mRainfall;
        }

        /**
         * 降雨量の情報時刻を取得する
         *
         * @return 情報時刻。
         */
        public long getRainFallUpdateUnixTime() {
            return mRainfallUpdateUnixTime;
        }

        /**
         * 降雪かどうかを取得する
         *
         * @return 降雪：true、降雪なし：false。
         */
        public boolean isSnow() {
            return mIsSnow;
        }

        /**
         * 風速を取得します。
         *
         * @return 風速。
         */
        public int getWindSpeed() {
            return mWindSpeed;
        }

        /**
         * 風速の情報時刻を取得する
         *
         * @return 風速の情報時刻。
         */
        public long getWindSpeedUpdateUnixTime() {
            return mWindSpeedUpdateUnixTime;
        }

        public NTRoutePosition getStartRoutePosition() {
            return mStartRoutePosition;
        }

        public NTRoutePosition getEndRoutePosition() {
            return mEndRoutePosition;
        }

        /**
         * Both are final and created here. The constructor changes their contents through set
         * rather than replacing them, and the getters return these same instances.
         */
        private final NTRoutePosition mStartRoutePosition = new NTRoutePosition();
        private final NTRoutePosition mEndRoutePosition = new NTRoutePosition();
        private final int[] mAlertArray;
        private final long mAlertUpdateUnixTime;
        private final int mRainfall;
        private final long mRainfallUpdateUnixTime;
        private final boolean mIsSnow;
        private final int mWindSpeed;
        private final long mWindSpeedUpdateUnixTime;
    }

    /**
     * 事故タイプ
     */
    public static final class AccidentType {
        public static final int REAR_END_CONDITION = 1;             // 追突注意
        public static final int PASSING_ANOTHER = 2;                // 追い越し
        public static final int TURN_RIGHT = 3;                     // 右折
        public static final int TURN_LEFT = 4;                      // 左折
        public static final int ONCOMING_CAR = 5;                   // 対向車
        public static final int PEDESTRIANS = 6;                    // 歩行者
        public static final int OTHER = 7;                          // その他
        public static final int RISK_ABRUPT_STEERING = 8;           // 急ハンドル
        public static final int RISK_HEAVY_BRAKING = 9;             // 急ブレーキ
        public static final int RISK_SUDDEN_ACCELERATION = 10;      // 急加速

        private AccidentType() {
        }
    }

    /**
     * カーブ情報を表すクラスです。
     */
    public static final class NTCurveInfo {

        private final int mStartDistance;
        private final NTGeoLocation mLocation;
        private final int mSectionDistance;
        private final int mAngle;
        private final int mCurveRadius;
        private final int mSpeedThreshold;

        /**
         * コンストラクタ。
         */
        public NTCurveInfo(final int startDistance,
                           final int latitude,
                           final int longitude,
                           final int sectionDistance,
                           final int angle,
                           final int curveRadius,
                           final int speedThreshold) {
            // All values are stored unchecked, and a new location is built from the latitude and
            // longitude ints.
            mStartDistance = startDistance;
            mLocation = new NTGeoLocation(latitude, longitude);
            mSectionDistance = sectionDistance;
            mAngle = angle;
            mCurveRadius = curveRadius;
            mSpeedThreshold = speedThreshold;
        }

        public int getAngle() {
            return mAngle;
        }

        public int getCurveRadius() {
            return mCurveRadius;
        }

        public NTGeoLocation getLocation() {
            return mLocation;
        }

        public int getSectionDistance() {
            return mSectionDistance;
        }

        public int getSpeedThreshold() {
            return mSpeedThreshold;
        }

        public int getStartDistance() {
            return mStartDistance;
        }
    }

    /**
     * 進入禁止情報を表すクラスです。
     */
    public static final class NTNoEntryInfo {
        private final NTGeoLocation mLocation;
        private final int mAngle;
        private final int mRoadType;
        private final boolean mIsOneWay;

        public NTNoEntryInfo(final int latitude, final int longitude, final int angle, final int roadType,
                             final boolean isOneWay) {
            // The road type is stored unchecked as a NoEntryRoadType code, next to the angle and
            // one-way flag.
            mLocation = new NTGeoLocation(latitude, longitude);
            mAngle = angle;
            mRoadType = roadType;
            mIsOneWay = isOneWay;
        }

        public int getAngle() {
            return mAngle;
        }

        public NTGeoLocation getLocation() {
            return mLocation;
        }

        /**
         * 道路種別を取得する。種別は {@link NoEntryRoadType} を参照。
         */
        public int getRoadType() {
            return mRoadType;
        }

        public boolean isOneWay() {
            return mIsOneWay;
        }
    }

    /**
     * 進入禁止道路の道路種別を定義するクラスです。
     */
    public static final class NoEntryRoadType {
        /**
         * The constants are listed alphabetically, not by value. Values run 0 to 14 with 13
         * unnamed, so a 13 read back matches no constant.
         */
        public static final int DETAIL = 12;
        public static final int FERRY = 8;
        public static final int GENERAL = 11;
        public static final int GENERAL_MAIN = 10;
        public static final int LOCAL_MAIN = 4;
        public static final int NATIONAL = 3;
        public static final int NATIONAL_EXPRESSWAY = 1;
        public static final int PREFECTURE = 6;
        public static final int UNSUPPORT = 14;
        public static final int UNUSE = 0;
        public static final int UPGRADE = 7;
        public static final int UPGRADE_OVER_NW_LV3 = 5;
        public static final int UPGRADE_VICS = 9;
        public static final int URBAN_EXPRESSWAY = 2;

        private NoEntryRoadType() {
        }
    }

    /**
     * 誤進入注意地点情報の分類
     */
    public static final class NTWrongEntryDivided {
        /**
         * The arguments arrive as movement type, then entry depth. The fields are declared the
         * other way round, which has no effect on behaviour.
         */
        public NTWrongEntryDivided(int movementType, int locationDepthAtEntry) {
            mMovementType = movementType;
            mLocationDepthAtEntry = locationDepthAtEntry;
        }

        /**
         * 進入位置を取得します。
         */
        public int getLocationDepthAtEntry() {
            return mLocationDepthAtEntry;
        }

        /**
         * 進入時の動作を取得します。
         */
        public int getMovementType() {
            return mMovementType;
        }

        private final int mLocationDepthAtEntry;
        private final int mMovementType;
    }

    /**
     * 進入位置を指定するためのクラスです。
     */
    public static final class WrongEntryLocationDepthAtEntry {
        /**
         * 無効。
         */
        public static final int INVALID = 0;

        /**
         * 地点手前。
         */
        public static final int FRONT = 1;

        /**
         * 地点奥。
         */
        public static final int BACK = 2;
    }

    /**
     * 進入時の動作を指定するためのクラスです。
     */
    public static final class WrongEntryMovementType {
        /** 無効。 */
        public static final int INVALID = 0;
        /** 直進。 */
        public static final int STRAIGHT = 1;
        /** 右折。 */
        public static final int RIGHT_TURN = 2;
        /** 左折。 */
        public static final int LEFT_TURN = 3;
    }

    /**
     * 間欠渋滞情報を表すクラスです。
     */
    public static final class NTIntermittentTrafficInfo {

        public NTIntermittentTrafficInfo(final int trafficJamLevel,
                                         final int transitTime,
                                         final int trafficDistance,
                                         final int distanceFromGp,
                                         final int trafficJamTrendScale,
                                         final NTGuideName trafficJamHeadPointName,
                                         final NTGuideName trafficJamHeadRoadNumbering,
                                         final NTGuideName trafficJamTailPointName,
                                         final NTGuideName trafficJamTailRoadNumbering) {

            // Mirrors NTTrafficInfo without the per-section status array or the intermittent flag.
            // The four NTGuideName objects are kept by reference.
            mTrafficJamLevel = trafficJamLevel;
            mTransitTime = transitTime;
            mTrafficDistance = trafficDistance;
            mDistanceFromGp = distanceFromGp;
            mTrafficJamTrendScale = trafficJamTrendScale;
            mTrafficJamHeadPointName = trafficJamHeadPointName;
            mTrafficJamHeadRoadNumbering = trafficJamHeadRoadNumbering;
            mTrafficJamTailPointName = trafficJamTailPointName;
            mTrafficJamTailRoadNumbering = trafficJamTailRoadNumbering;

        }

        /**
         * 混雑時の所要時間を取得する。
         *
         * @return 所要時間。
         */
        public int getTransitTime() {
            return mTransitTime;
        }

        public int getTrafficJamLevel()
        {
            return mTrafficJamLevel;
        }

        /**
         * 混雑の先頭の地点名称を返します。
         *
         * @return 混雑の先頭の地点名称。
         */
        public NTGuideName getTrafficJamHeadPointName() {
            return mTrafficJamHeadPointName;
        }

        /**
         * 混雑の先頭の地点路線名称を返します。
         *
         * @return 混雑の先頭の地点路線名称。
         */
        public NTGuideName getTrafficJamHeadRoadNumbering() {
            return mTrafficJamHeadRoadNumbering;
        }

        /**
         * 混雑の末尾の地点名称を返します。
         *
         * @return 混雑の末尾の地点名称。
         */
        public NTGuideName getTrafficJamTailPointName() {
            return mTrafficJamTailPointName;
        }

        /**
         * 混雑の末尾の地点路線名称を返します。
         *
         * @return 混雑の末尾の地点路線名称。
         */
        public NTGuideName getTrafficJamTailRoadNumbering() {
            return mTrafficJamTailRoadNumbering;
        }

        /**
         * 混雑距離を取得する。
         *
         * @return 混雑距離。
         */
        public int getTrafficDistance() {
            return mTrafficDistance;
        }

        /**
         * 渋滞傾向を取得する。
         *
         * @return 渋滞傾向。
         */
        public int getTrafficJamTrendScale() {
            return mTrafficJamTrendScale;
        }

        /**
         * この混雑情報の開始位置の距離を取得する。
         *
         * @return この混雑情報の開始位置の距離。
         */
        public int getDistanceFromGp() {
            return mDistanceFromGp;
        }



        private final int mTrafficJamLevel;
        private final int mTransitTime;
        private final int mTrafficDistance;
        private final int mDistanceFromGp;
        private final int mTrafficJamTrendScale;
        private final NTGuideName mTrafficJamHeadPointName;
        private final NTGuideName mTrafficJamHeadRoadNumbering;
        private final NTGuideName mTrafficJamTailPointName;
        private final NTGuideName mTrafficJamTailRoadNumbering;
    }

    /**
     * トンネル、橋の構造種別一覧のセグメント情報を表すクラスです。
     */
    public static final class NTRoadStructSegmentInfo {

        public NTRoadStructSegmentInfo(final int type, final String name, final int drIndex, final int lnkIndex) {
            // The third and fourth arguments become the sub-route index and link index of the
            // segment start. The type is a RoadStructSegmentType code.
            mType = type;
            mName = name;
            mSubRouteIndex = drIndex;
            mLinkIndex = lnkIndex;
        }

        /**
         * セグメントの種別を取得します。
         *
         * <p>トンネルまたは橋です。</p>
         */
        public int getType() {
            return mType;
        }

        /**
         * セグメントの名称を取得します。
         */
        public String getName() {
            return mName;
        }

        /**
         * セグメントの始点が存在するサブルートのインデックスを取得します。
         */
        public int getSubRouteIndex() {
            return mSubRouteIndex;
        }

        /**
         * セグメントの始点が存在するリンクのインデックスを取得します。
         */
        public int getLinkIndex() {
            return mLinkIndex;
        }

        private final int mType;
        private final String mName;
        private final int mSubRouteIndex;
        private final int mLinkIndex;
    }

    /** 構造セグメント構成種別。 */
    public static final class RoadStructSegmentType {
        /** トンネル。 */
        public static final int TUNNEL = 1;
        /** 橋。 */
        public static final int BRIDGE = 2;
    }

    /** 車線変更情報を表すクラスです。 */
    public static final class NTLaneChangeInfo {

        public NTLaneChangeInfo(final int type, final int side, final int distance, final int latitude, final int longitude) {
            // The type is stored as a LaneChangeType code and the side as a LaneChangeSide code,
            // neither checked.
            mType = type;
            mSide = side;
            mDistance = distance;
            mLocation = new NTGeoLocation(latitude, longitude);
        }

        /** 距離。 */
        public int getDistance() {
            return mDistance;
        }

        /** 位置。 */
        public NTGeoLocation getLocation() {
            return mLocation;
        }

        /** 車線変更方向。 */
        public int getSide() {
            return mSide;
        }

        /** 車線変更種別。 */
        public int getType() {
            return mType;
        }

        private final int mType;
        private final int mSide;
        private final int mDistance;
        private final NTGeoLocation mLocation;
    }

    /** 車線変更種別。 */
    public static final class LaneChangeType {
        /** 増車線。 */
        public static final int ADD = 1;

        /** 減車線。 */
        public static final int REMOVE = 2;
    }

    /** 車線変更方向。 */
    public static final class LaneChangeSide {
        /** 左側。 */
        public static final int LEFT = 1;
        /** 右側。 */
        public static final int RIGHT = 2;
    }

    /** 規制情報を表すクラスです */
    public static final class NTRestrictionRegulationInfo {
        public NTRestrictionRegulationInfo(final int type, final int value, final int endPositionLat, final int endPositionLon) {
            mType = type;
            mValue = value;
            // The end position is always built, even from coordinates that may be empty;
            // getEndPosition decides what to expose.
            mEndPosition = new NTGeoLocation(endPositionLat, endPositionLon);
        }
        public int getType() {
            return mType;
        }
        public int getValue() {
            return mValue;
        }
        public NTGeoLocation getEndPosition() {
            // Returns null when the built location's existValue() reports false. Callers must
            // handle null, unlike the location getters of the other holders.
            if (mEndPosition.existValue()) {
                return mEndPosition;
            }

            return null;
        }

        private final int mType;
        private final int mValue;
        private final NTGeoLocation mEndPosition;
    }

    /** 規制情報の種別。 */
    public static final class RestrictionRegulationType {
        /**
         * WIDTH (1) and HEIGHT (2) are the named codes returned by
         * NTRestrictionRegulationInfo.getType. They equal the codes of RoadAlert.Type.WIDTH and
         * HEIGHT, but the two are separate definitions.
         */
        public static final int WIDTH = 1; // 規制種別：幅
        public static final int HEIGHT = 2; // 規制種別：高さ
    }
    /** 横断歩道情報クラスです */
    public static final class NTCrosswalkInfo {
        public NTCrosswalkInfo(final int lat, final int lon) {
            // Only the position is kept, built from the two ints.
            mLocation = new NTGeoLocation(lat, lon);

        }
        public NTGeoLocation getLocation() {
            return mLocation;
        }

        private NTGeoLocation mLocation;
    }
    /** ライブカメラ情報クラスです */
    public static final class NTLiveCameraInfo {
        public NTLiveCameraInfo(final String id, final int lat, final int lon) {
            // The id string is stored as given and may be null.
            mId = id;
            mLocation = new NTGeoLocation(lat, lon);
        }
        public String getId() {
            return mId;
        }
        public NTGeoLocation getLocation() {
            return mLocation;
        }

        private String mId;
        private NTGeoLocation mLocation;
    }
    /** カスタマイズ情報を表すクラスです */
    public static final class NTCustomizeInfo {
        public NTCustomizeInfo(final byte[] text, final int startDistance) {
            // Decodes the bytes as UTF-8. Malformed sequences become the replacement character
            // instead of causing an error, and a null array throws NullPointerException.
            mText = new String(text, StandardCharsets.UTF_8);
            mStartDistance = startDistance;
        }

        public String getText() {
            return mText;
        }
        public int getStartDistance() {
            return mStartDistance;
        }

        private String mText;
        private int mStartDistance;
    }
    /** Uターン規制情報を表すクラスです */
    public static final class NTUturnRestrictionInfo {
        public NTUturnRestrictionInfo(final int type, final NTTimeRange[] timeRangeInfo)
        {
            // The time range array is kept by reference, so getUturnRestrictionTimeRangeInfo
            // returns the caller's own array.
            mType = type;
            mUturnRestrictionTimeRangeInfo = timeRangeInfo;
        }

        public int getType() {
            return mType;
        }

        public NTTimeRange[] getUturnRestrictionTimeRangeInfo() {
            return mUturnRestrictionTimeRangeInfo;
        }

        private final int mType;
        private final NTTimeRange[] mUturnRestrictionTimeRangeInfo;
    }

    /**
     * Uターン規制を指定するためのクラスです。
     */
    public static final class UturnRestrictionType {

        /**
         * 無効。
         */
        public static final int UTURN_RESTRICTION_TYPE_INVALID = 0;

        /**
         * Uターン規制開始。
         */
        public static final int UTURN_RESTRICTION_TYPE_START = 1;

        /**
         * Uターン規制中。
         */
        public static final int UTURN_RESTRICTION_TYPE_INNER = 2;

        /**
         * Uターン規制終了。
         */
        public static final int UTURN_RESTRICTION_TYPE_END = 3;

        /**
         * The codes mark a restricted stretch as START, INNER, then END, with INVALID (0) for
         * none.
         */
        private UturnRestrictionType() {
        }
    }

    /**
     * 駐車規制情報を表すクラスです。
     */
    public static final class NTParkingRestrictionInfo {
        public NTParkingRestrictionInfo(final int type, final NTParkingRestrictionTimeInfo[] parkingRestrictionTimeInfo) {
            // The time info array is kept by reference and returned as given. Each entry pairs an
            // NTTimeRange with a day type code.
            mType = type;
            mParkingRestrictionTimeInfo = parkingRestrictionTimeInfo;
        }

        public int getType() {
            return mType;
        }

        public NTParkingRestrictionTimeInfo[] getParkingRestrictionTimeInfo() {
            return mParkingRestrictionTimeInfo;
        }

        private final int mType;
        private final NTParkingRestrictionTimeInfo[] mParkingRestrictionTimeInfo;
    }

    /**
     * 駐車規制を指定するためのクラスです。
     */
    public static final class ParkingRestrictionType {

        /**
         * 無効。
         */
        public static final int PARKING_RESTRICTION_TYPE_INVALID = 0;

        /**
         * 駐車規制開始。
         */
        public static final int PARKING_RESTRICTION_TYPE_START = 1;

        /**
         * 駐車規制中。
         */
        public static final int PARKING_RESTRICTION_TYPE_INNER = 2;

        /**
         * 時間帯切り替わり。
         */
        public static final int PARKING_RESTRICTION_TYPE_INNER_TIME_TRANSITION = 3;

        /**
         * 駐車規制終了。
         */
        public static final int PARKING_RESTRICTION_TYPE_END = 4;

        /**
         * INNER_TIME_TRANSITION (3) sits between INNER (2) and END (4), so END here is 4, not 3 as
         * in UturnRestrictionType.
         */
        private ParkingRestrictionType() {
        }
    }

    /**
     * 駐車規制における適応日を表すクラスです。
     */
    public static final class ParkingRestrictionDayType {

        /**
         * 不明。
         */
        public static final int UNKNOWN_DAYS = 0;

        /**
         * 平日。
         */
        public static final int WEEKENDS = 1;

        /**
         * 平日・祝日。
         */
        public static final int WEEKENDS_AND_HOLIDAYS = 2;

        /**
         * 日曜日・祝日。
         */
        public static final int SUNDAY_AND_HOLIDAYS = 3;

        /**
         * 毎日。
         */
        public static final int ALL_DAYS = 4;

        /**
         * UNKNOWN_DAYS is 0 and ALL_DAYS is 4. Compare these codes by equality only.
         */
        private ParkingRestrictionDayType() {
        }
    }

    /**
     * 時間帯を表すクラスです。
     */
    public static final class NTTimeRange {
        public NTTimeRange(final int startHour, final int startMinutes, final int endHour, final int endMinutes)
        {
            // The hours and minutes are stored as given with no range check, and an end earlier
            // than the start is kept as it is.
            mStartHour = startHour;
            mStartMinute = startMinutes;
            mEndHour = endHour;
            mEndMinute = endMinutes;
        }

        /**
         * 開始時の時間 (時) を取得する。
         *
         * @return 開始時の時間 (時)。
         */
        public int getStartHour() {
            return mStartHour;
        }

        /**
         * 開始時の時間 (分) を取得する。
         *
         * @return 開始時の時間 (分)。
         */
        public int getStartMinute() {
            return mStartMinute;
        }

        /**
         * 終了時の時間 (時) を取得する。
         *
         * @return 終了時の時間 (時)。
         */
        public int getEndHour() {
            return mEndHour;
        }

        /**
         * 終了時の時間 (分) を取得する。
         *
         * @return 終了時の時間 (分)。
         */
        public int getEndMinute() {
            return mEndMinute;
        }

        private final int mStartHour;
        private final int mStartMinute;
        private final int mEndHour;
        private final int mEndMinute;
    }

    /** 駐車規制時刻情報を表すクラスです。 */
    public static final class NTParkingRestrictionTimeInfo {
        public NTParkingRestrictionTimeInfo(final NTTimeRange timeRange, final int dayType)
        {
            // The time range is kept by reference. The day type is a ParkingRestrictionDayType
            // code, stored unchecked.
            mTimeRange = timeRange;
            mDayType = dayType;
        }

        public NTTimeRange getTimeRange() {
            return mTimeRange;
        }
        public int getDayType() {
            return mDayType;
        }

        private final NTTimeRange mTimeRange;
        private final int mDayType;
    }

    /** 取締情報を表すクラスです。 */
    public static final class NTPoliceTrapInfo {
        private final NTGeoLocation mLocation;
        private final int mDistance;
        private final int mType;

        /**
         * コンストラクタ
         *
         * @param latitude  LAT
         * @param longitude LON
         * @param distance  距離
         * @param type      取締のタイプ
         */
        public NTPoliceTrapInfo(final int latitude, final int longitude, final int distance, final int type) {
            // Builds the location from latitude and longitude. The type is stored unchecked and is
            // compared with PoliceTrapType.
            mLocation = new NTGeoLocation(latitude, longitude);
            mDistance = distance;
            mType = type;
        }

        /**
         * 取締地点までの距離を取得する。
         *
         * @return 取締地点までの距離。
         */
        public int getDistance() {
            return mDistance;
        }

        /**
         * 取締地点の位置を取得する。
         *
         * @return 取締地点の位置。
         */
        public NTGeoLocation getLocation() {
            return mLocation;
        }

        /**
         * 取締のタイプを取得する。
         * <p>
         * タイプは {@link PoliceTrapType}を参照の事。
         *
         * @return 取締のタイプ。
         */
        public int getType() {
            return mType;
        }
    }

    /**
     * ランドマーク情報を表すクラスです。
     */
    public static final class NTLandmarkInfo {
        private final NTGeoLocation mLocation;
        private final long mDistance;
        private final String mName;
        private final String mProviderId;
        private final String mSpotId;
        private final String mGuidanceId;

        public NTLandmarkInfo(final int latitude, final int longitude, final long distance, final String name,
                              final String providerId, final String spotId, final String guidanceId) {
            // The distance is a long here, while most other holders use int. All strings are
            // stored as given and may be null.
            mLocation = new NTGeoLocation(latitude, longitude);
            mDistance = distance;
            mName = name;
            mProviderId = providerId;
            mSpotId = spotId;
            mGuidanceId = guidanceId;
        }

        /**
         * 案内ID・地点ID・提供元IDが一致する場合に等しいとみなす。案内IDがない場合は等しくない。
         */
        @Override
        public boolean equals(Object o) {
            if (o == null) {
                return false;
            }
            if (!(o instanceof NTLandmarkInfo)) {
                return false;
            }
            NTLandmarkInfo info = (NTLandmarkInfo) o;
            // Checked first, so an instance without a guidance id is unequal to every object.
            if (mGuidanceId == null) {
                return false;
            }
            // A null spot or provider id on this side matches only a null on the other side.
            // Example: spot ids null and "S" are unequal whichever side calls, because
            // "S".equals(null) is also false.
            if (mSpotId == null && info.mSpotId != null) {
                return false;
            }
            if (mProviderId == null && info.mProviderId != null) {
                return false;
            }
            // The guidance id is known to be non-null here, so equals is called on it directly. A
            // null guidance id on the other side gives false.
            if (!mGuidanceId.equals(info.mGuidanceId)) {
                return false;
            }
            if (mSpotId != null && !mSpotId.equals(info.mSpotId)) {
                return false;
            }
            return mProviderId == null || mProviderId.equals(info.mProviderId);
        }

        public long getDistance() {
            return mDistance;
        }

        public String getGuidanceId() {
            return mGuidanceId;
        }

        public NTGeoLocation getLocation() {
            return mLocation;
        }

        public String getName() {
            return mName;
        }

        public String getProviderId() {
            return mProviderId;
        }

        public String getSpotId() {
            return mSpotId;
        }

        @Override
        public int hashCode() {
            // Combines the three ids with multiplier 31, using 0 for null, as ((g * 31) + s) * 31
            // + p. Instances that are equal have all three ids equal, so they get the same hash.
            int result = (mGuidanceId == null ? 0 : mGuidanceId.hashCode()) * 31;
            result = (result + (mSpotId == null ? 0 : mSpotId.hashCode())) * 31;
            return result + (mProviderId != null ? mProviderId.hashCode() : 0);
        }
    }

    /**
     * 誤進入注意地点情報
     */
    public static final class NTReverseRunPointInfo {
        /** コンストラクタ */
        public NTReverseRunPointInfo(int pattern, NTReverseRunPointAdditionalInfo additionalInfo) {
            // The pattern is a mask of ReverseRunPattern flags. The additional info may be null.
            mPattern = pattern;
            mAdditionalInfo = additionalInfo;
        }

        /** 逆走注意地点のパターンを取得します。 */
        public int getPattern() {
            return mPattern;
        }

        /** 逆走注意地点の追加情報を取得します。 */
        public NTReverseRunPointAdditionalInfo getAdditionalInfo() {
            return mAdditionalInfo;
        }

        /** 引数のパターンを満たすか */
        public boolean hasPattern(int pattern) {
            // True when any bit overlaps, not when all do. Example: with pattern 0x05,
            // hasPattern(0x02) is false and hasPattern(0x06) is true because bit 0x04 is shared.
            return (pattern & mPattern) != 0;
        }

        private final int mPattern;
        private final NTReverseRunPointAdditionalInfo mAdditionalInfo;
    }

    /** 逆走注意地点情報のパターン */
    public static final class ReverseRunPattern {
        /** 本線合流部 */
        public static final int MAIN_LINE_MERGE = 0x00000001;
        /** SAPA */
        public static final int SAPA = 0x00000002;
        /** 一般道接続部 */
        public static final int PUBLIC_ROADS_CONNECTION = 0x00000004;
        /** ランプ・料金所 */
        public static final int RAMP_TOLL_GATE = 0x00000008;
        /** 平面交差点 */
        public static final int PLANE_INTERSECTION = 0x00000010;

        /**
         * Each pattern is a distinct power of two from 0x01 to 0x10, so one point can carry
         * several patterns, tested with hasPattern.
         */
        private ReverseRunPattern() {
        }
    }

    /** 逆走注意地点の追加情報 */
    public static final class NTReverseRunPointAdditionalInfo {
        /** コンストラクタ */
        public NTReverseRunPointAdditionalInfo(
                int publicRoadsConnectionFacilityType, int planeIntersectionEntryProhibitedDirection) {
            // Both codes are stored unchecked. The facility type uses
            // ReverseRunPublicRoadsConnectionFacilityType and the direction uses
            // ReverseRunPlaneIntersectionProhibitedDirection, with 0 meaning none in both.
            mPublicRoadsConnectionFacilityType = publicRoadsConnectionFacilityType;
            mPlaneIntersectionEntryProhibitedDirection = planeIntersectionEntryProhibitedDirection;
        }

        /** 一般道接続部の場合のみ取得できる施設種別。 */
        public int getPublicRoadsConnectionFacilityType() {
            return mPublicRoadsConnectionFacilityType;
        }

        /** 平面交差点の場合のみ取得できる進入禁止の方向 */
        public int getPlaneIntersectionEntryProhibitedDirection() {
            return mPlaneIntersectionEntryProhibitedDirection;
        }

        private final int mPublicRoadsConnectionFacilityType;
        private final int mPlaneIntersectionEntryProhibitedDirection;
    }

    /** 一般道接続部の場合のみ取得できる施設種別 */
    public static final class ReverseRunPublicRoadsConnectionFacilityType {
        /** 施設種別なし */
        public static final int INVALID = 0;
        /** 進入 */
        public static final int ENTRANCE = 1;
        /** 退出 */
        public static final int EXIT = 2;
        /** 進入退出 */
        public static final int ENTRANCE_EXIT = 3;
    }

    /**
     * 平面交差点の場合のみ取得できる進入禁止の方向
     */
    public static final class ReverseRunPlaneIntersectionProhibitedDirection {
        /** 方向指定なし */
        public static final int INVALID = 0;
        /** 左後 */
        public static final int LEFT_BACK = 1;
        /** 右前 */
        public static final int RIGHT_FRONT = 2;
    }

    /**
     * 登坂車線情報
     */
    public static final class NTClimbingLaneInfo {
        public NTClimbingLaneInfo(final int length,
                                  final int distanceFromGp,
                                  final int subRouteIndex,
                                  final int linkIndex) {
            // All four ints are stored as given. The sub-route and link indexes place the start of
            // the climbing lane on the route.
            mLength = length;
            mDistanceFromGp = distanceFromGp;
            mSubRouteIndex = subRouteIndex;
            mLinkIndex = linkIndex;
        }

        /**
         * 登坂車線始点までの距離を取得します。
         */
        public int getDistanceFromGp() {
            return mDistanceFromGp;
        }

        /**
         * 登坂車線の延長を取得します。
         */
        public int getLength() {
            return mLength;
        }

        /**
         * 登坂車線始点の経路上のリンク番号を取得します。
         */
        public int getLinkIndex() {
            return mLinkIndex;
        }

        /**
         * 登坂車線始点の経路上のサブルート番号を取得します。
         */
        public int getSubRouteIndex() {
            return mSubRouteIndex;
        }

        private final int mLength;
        private final int mDistanceFromGp;
        private final int mSubRouteIndex;
        private final int mLinkIndex;
    }

    /**
     * 勾配区間情報
     */
    public static final class NTGradientSectionInfo {
        public NTGradientSectionInfo(final int startSubRouteIndex,
                                     final int startLinkIndex,
                                     final int startNodeIndex,
                                     final int endSubRouteIndex,
                                     final int endLinkIndex,
                                     final int endNodeIndex,
                                     final double gradientPct,
                                     final double maxGradientPct,
                                     final long maxGradientPosLon,
                                     final long maxGradientPosLat,
                                     final int distance,
                                     final int heightDiff,
                                     final boolean hasCurve,
                                     final int distanceToEnd) {
            // mStart is created by its field initialiser, while mEnd, also final, is created in
            // this constructor. Both then get sub-route, link and node indexes through set.
            mStart.set(startSubRouteIndex, startLinkIndex, startNodeIndex);
            mEnd = new NTRoutePosition();
            mEnd.set(endSubRouteIndex, endLinkIndex, endNodeIndex);
            mGradientPct = gradientPct;
            mMaxGradientPct = maxGradientPct;
            // Longitude comes before latitude in this constructor, the reverse of the
            // latitude-first order of the other constructors in this class. Keep this argument
            // order when calling it.
            mMaxGradientPositionLon = maxGradientPosLon;
            mMaxGradientPositionLat = maxGradientPosLat;
            mDistance = distance;
            mHeightDiff = heightDiff;
            mHasCurve = hasCurve;
            mDistanceToEnd = distanceToEnd;
        }

        /**
         * 勾配区間延長
         */
        public int getDistance() {
            return mDistance;
        }

        /**
         * 勾配区間終点までの距離
         */
        public int getDistanceToEnd() {
            return mDistanceToEnd;
        }

        /**
         * 勾配区間終点の位置
         */
        public NTRoutePosition getEnd() {
            return mEnd;
        }

        /**
         * 平均勾配率
         */
        public double getGradientPct() {
            return mGradientPct;
        }

        /**
         * 高度差
         */
        public int getHeightDiff() {
            return mHeightDiff;
        }

        /**
         * 勾配区間の中の最大勾配率
         */
        public double getMaxGradientPct() {
            return mMaxGradientPct;
        }

        /**
         * 勾配区間の中の最大勾配位置の緯度座標
         */
        public long getMaxGradientPositionLat() {
            return mMaxGradientPositionLat;
        }

        /**
         * 勾配区間の中の最大勾配位置の経度座標
         */
        public long getMaxGradientPositionLon() {
            return mMaxGradientPositionLon;
        }

        /**
         * 勾配区間始点の位置
         */
        public NTRoutePosition getStart() {
            return mStart;
        }

        /**
         * カーブを含む区間であるか
         */
        public boolean hasCurve() {
            return mHasCurve;
        }

        private final NTRoutePosition mStart = new NTRoutePosition();
        private final NTRoutePosition mEnd;
        private final double mGradientPct;
        private final double mMaxGradientPct;
        private final long mMaxGradientPositionLon;
        private final long mMaxGradientPositionLat;
        private final int mDistance;
        private final int mHeightDiff;
        private final boolean mHasCurve;
        private final int mDistanceToEnd;
    }

    /**
     * The guidance point index is set by both constructors and returned by getGuidePointIndex. No
     * other method here writes it.
     */
    private int mGpIndex;

}
