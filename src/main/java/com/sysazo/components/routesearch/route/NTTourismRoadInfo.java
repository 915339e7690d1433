package com.sysazo.components.routesearch.route;

/**
 * 観光案内情報
 */
public class NTTourismRoadInfo {

    /**
     * Both values are stored as given, with no range check.
     */
    private final int mRoadId;
    private final int mRoadType;

    /**
     * コンストラクタ
     *
     * @param roadId   ID
     * @param roadType 区分
     */
    public NTTourismRoadInfo(int roadId, int roadType) {
        mRoadId = roadId;
        mRoadType = roadType;
    }

    /**
     * IDを取得
     *
     * @return ID
     */
    public int getRoadId() {
        return mRoadId;
    }

    /**
     * 区分を取得
     *
     * @return 区分
     */
    public int getRoadType() {
        return mRoadType;
    }
}
