package com.sysazo.components.positioning2.location;

/**
 * Immutable snapshot. The no-argument constructor yields zero coordinates and distances, both
 * flags false, and situation NONE.
 */
class NTFeedbackData {
    private final int mLatitude;
    private final int mLongitude;
    private final int mAltitude;
    private final int mDirection;
    private final int mDistFromShapeStartNode;
    private final int mDistToShapeEndNode;
    private final int mDistFromRoadLinkStartNode;
    private final int mDistToRoadLinkEndNode;
    private final int mSituationType;
    private final boolean mIsForceSelect;
    private final boolean mIsConfidence;

    /**
     * NTFeedbackData初期化パラメータ
     */
    public static final class InitParams {
        /**
         * Zero defaults are also valid values, so a zero coordinate or distance cannot be told
         * apart from one that was never set.
         */
        public int latitude = 0;
        public int longitude = 0;
        public int altitude = 0;
        public int direction = 0;
        public int distFromShapeStartNode = 0;
        public int distToShapeEndNode = 0;
        public int distFromRoadLinkStartNode = 0;
        public int distToRoadLinkEndNode = 0;
        /**
         * Must not be null: the constructor reads its code field and would throw a
         * NullPointerException.
         */
        public RoadSituation situationType = RoadSituation.NONE;
        public boolean isForceSelect = false;
        public boolean isConfidence = false;
    }

    public NTFeedbackData() {
        this(new InitParams());
    }

    /**
     * Stores the situation as its numeric code; getSituationType converts it back to a
     * RoadSituation on each call.
     */
    NTFeedbackData(InitParams matchResult) {
        mLatitude = matchResult.latitude;
        mLongitude = matchResult.longitude;
        mAltitude = matchResult.altitude;
        mDirection = matchResult.direction;
        mDistFromShapeStartNode = matchResult.distFromShapeStartNode;
        mDistToShapeEndNode = matchResult.distToShapeEndNode;
        mDistFromRoadLinkStartNode = matchResult.distFromRoadLinkStartNode;
        mDistToRoadLinkEndNode = matchResult.distToRoadLinkEndNode;
        mSituationType = matchResult.situationType.code;
        mIsForceSelect = matchResult.isForceSelect;
        mIsConfidence = matchResult.isConfidence;
    }

    /**
     * 高度(cm)を取得します。<br>
     * Retrieves the altitude value.
     *
     * @return 高度 単位[cm] <br>
     * Altitude value[cm]
     */
    public int getAltitude() {
        return mAltitude;
    }

    /**
     * 方位(ミリ度)を取得します。<br>
     * Retrieves the direction value.
     *
     * @return 方位 単位[mdeg] <br>
     * Direction value[mdeg]
     */
    public int getDirection() {
        return mDirection;
    }

    /**
     * リンク始点ノードから現在地までの距離(cm) を取得します。
     * Retrieves the distance from link start node in cm.
     *
     * @return リンク始点ノードから現在地までの距離 <br>
     * distance from link start node in cm.
     */
    public int getDistFromRoadLinkStartNode() {
        return mDistFromRoadLinkStartNode;
    }

    /**
     * 形状始点ノードから現在地までの距離(cm) を取得します。
     * Retrieves the distance from shape start node in cm.
     *
     * @return 形状始点ノードから現在地までの距離 <br>
     * distance from shape start node in cm.
     */
    public int getDistFromShapeStartNode() {
        return mDistFromShapeStartNode;
    }

    /**
     * 現在地からリンク終点ノードまでの距離(cm) を取得します。
     * Retrieves the distance to link end node in cm.
     *
     * @return 現在地からリンク終点ノードまでの距離 <br>
     * distance to link end node in cm.
     */
    public int getDistToRoadLinkEndNode() {
        return mDistToRoadLinkEndNode;
    }

    /**
     * 現在地から形状終点ノードまでの距離(cm) を取得します。
     * Retrieves the distance to shape end node in cm.
     *
     * @return 現在地から形状終点ノードまでの距離 <br>
     * distance to shape end node in cm.
     */
    public int getDistToShapeEndNode() {
        return mDistToShapeEndNode;
    }

    /**
     * 緯度(ミリ度)を取得します。 <br>
     * Retrieves the latitude value.
     */
    public int getLatitude() {
        return mLatitude;
    }

    /**
     * 経度(ミリ度)を取得します。 <br>
     * Retrieves the longitude value.
     */
    public int getLongitude() {
        return mLongitude;
    }

    /**
     * 現在地の周辺道路種別を取得します。<br>
     * Retrieves the road types around the current location.
     *
     * @return 周辺道路種別 <br>
     * road types around the current location.
     */
    public RoadSituation getSituationType() {
        return RoadSituation.fromValue(mSituationType);
    }

    /**
     * マップマッチング採用されている位置がGPSか
     */
    public boolean isConfidence() {
        return mIsConfidence;
    }

    /**
     * GPSを強制選択しているか
     */
    public boolean isForceSelect() {
        return mIsForceSelect;
    }


}
