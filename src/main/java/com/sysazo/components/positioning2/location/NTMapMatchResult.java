package com.sysazo.components.positioning2.location;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.LinkedList;

/**
 * マップマッチ結果: the position matched to the road network. The matched link is the first road
 * link position of the first result set; its attributes are read from there.
 */
public class NTMapMatchResult {

    /**
     * Whether the position lies on the matched link. Callers treat only ON_LINK (ordinal 1) as a
     * confident match.
     */
    public enum OnLinkState {
        NONE,
        ON_LINK
    }

    /**
     * The outcome of a requested road change. value is the code reported to the app (the declared
     * order).
     */
    public enum ChangeRoadResult {
        NONE(0),
        SUCCESS(1),
        FAILURE(2);

        public final int value;

        ChangeRoadResult(int value) {
            this.value = value;
        }
    }

    private final LinkedList<NTRoadLinkPositionResultSet> mLinkPositionSetList;
    private final OnLinkState mOnLinkState;
    private final ChangeRoadResult mChangeRoadResult;
    private final RoadSituation mDRFeedbackType;
    private final NTMapMatchCondition mCondition;
    private final NTGeoLocation mLocation;
    private final int mDirection;
    private final int mLaneNum;
    private final boolean mIsParallelToOtherRoad;

    public NTMapMatchResult(LinkedList<NTRoadLinkPositionResultSet> linkPositionSetList, OnLinkState onLinkState,
            ChangeRoadResult changeRoadResult, RoadSituation drFeedbackType, NTMapMatchCondition condition,
            NTGeoLocation location, int direction, int laneNum, boolean isParallelToOtherRoad) {
        // Never null, so callers may read the list without a check.
        mLinkPositionSetList = linkPositionSetList == null ? new LinkedList<NTRoadLinkPositionResultSet>() : linkPositionSetList;
        mOnLinkState = onLinkState == null ? OnLinkState.NONE : onLinkState;
        mChangeRoadResult = changeRoadResult == null ? ChangeRoadResult.NONE : changeRoadResult;
        mDRFeedbackType = drFeedbackType == null ? RoadSituation.NONE : drFeedbackType;
        mCondition = condition;
        mLocation = location;
        mDirection = direction;
        mLaneNum = laneNum;
        mIsParallelToOtherRoad = isParallelToOtherRoad;
    }

    public LinkedList<NTRoadLinkPositionResultSet> getLinkPositionSetList() {
        return mLinkPositionSetList;
    }

    public int getRoadLinkPositionSetCount() {
        return mLinkPositionSetList.size();
    }

    public NTRoadLinkPositionResultSet getRoadLinkPositionResultSet(int index) {
        if (index < 0 || index >= mLinkPositionSetList.size()) {
            return null;
        }
        return mLinkPositionSetList.get(index);
    }

    public OnLinkState getOnLinkState() {
        return mOnLinkState;
    }

    public ChangeRoadResult getChangeRoadResult() {
        return mChangeRoadResult;
    }

    public RoadSituation getDRFeedbackType() {
        return mDRFeedbackType;
    }

    public NTMapMatchCondition getCondition() {
        return mCondition;
    }

    public NTGeoLocation getLocation() {
        return mLocation;
    }

    /** Integer.MAX_VALUE when unknown. */
    public int getDirection() {
        return mDirection;
    }

    public int getLaneNum() {
        return mLaneNum;
    }

    public boolean isParallelToOtherRoad() {
        return mIsParallelToOtherRoad;
    }

    /** The matched link: the first position of the first result set, or null. */
    private NTRoadLinkPositionData matchedLink() {
        if (mLinkPositionSetList.isEmpty()) {
            return null;
        }
        NTRoadLinkPositionResultSet first = mLinkPositionSetList.getFirst();
        return first.getRoadLinkCount() > 0 ? first.getRoadLinkPositionData(0) : null;
    }

    public long getMeshId() {
        NTRoadLinkPositionData link = matchedLink();
        return link == null ? 0L : link.getMeshId();
    }

    public long getLinkId() {
        NTRoadLinkPositionData link = matchedLink();
        return link == null ? 0L : link.getLinkId();
    }

    public long getPairLinkId() {
        NTRoadLinkPositionData link = matchedLink();
        return link == null ? 0L : link.getPairLinkId();
    }

    public NTRoadLinkPositionData.ROAD_TYPE getRoadType() {
        NTRoadLinkPositionData link = matchedLink();
        return link == null ? NTRoadLinkPositionData.ROAD_TYPE.UNUSE1 : link.getRoadType();
    }

    public NTRoadLinkPositionData.RawRoadType getRawRoadType() {
        NTRoadLinkPositionData link = matchedLink();
        return link == null ? null : link.getRawRoadType();
    }

    public NTRoadLinkPositionData.LinkType getLinkType() {
        NTRoadLinkPositionData link = matchedLink();
        return link == null ? null : link.getLinkType();
    }

    public NTRoadLinkPositionData.LinkStructure getLinkType2() {
        NTRoadLinkPositionData link = matchedLink();
        return link == null ? null : link.getLinkType2();
    }

    public NTRoadLinkPositionData.LinkTollType getLinkTollType() {
        NTRoadLinkPositionData link = matchedLink();
        return link == null ? null : link.getLinkTollType();
    }

    public boolean isLinkCarOnly() {
        NTRoadLinkPositionData link = matchedLink();
        return link != null && link.isLinkCarOnly();
    }

    /**
     * The length of the tunnel the position is matched to: the matched link's length when that
     * link is a tunnel, else 0 (also when the link's length is unknown).
     */
    public int getTunelLength() {
        NTRoadLinkPositionData link = matchedLink();
        if (link == null || !link.isLinkTunnel() || link.getLinkLength() == NTRoadLinkPositionData.INVAlID_DATA) {
            return 0;
        }
        return link.getLinkLength();
    }
}
