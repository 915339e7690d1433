package com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.parse;

import com.google.gson.annotations.SerializedName;

/**
 * The properties of one congestion line: road type, road name, jam type (1 free, 2 jam, 3
 * congestion), level, the names of its start and end, its length and its travel time.
 */
public class NTTrafficCongestionProperty {

    @SerializedName("road_type")
    private int mRoadType;

    @SerializedName("road_name")
    private String mRoadName;

    @SerializedName("jam_type")
    private int mJamType;

    @SerializedName("level")
    private int mLevel;

    @SerializedName("from_name")
    private String mFromName;

    @SerializedName("to_name")
    private String mToName;

    @SerializedName("length")
    private int mLength;

    @SerializedName("travel_time")
    private int mTravelTime;

    public int getRoadType() {
        return mRoadType;
    }

    public String getRoadName() {
        return mRoadName;
    }

    public int getJamType() {
        return mJamType;
    }

    public int getLevel() {
        return mLevel;
    }

    public String getFromName() {
        return mFromName;
    }

    public String getToName() {
        return mToName;
    }

    public int getLength() {
        return mLength;
    }

    public int getTravelTime() {
        return mTravelTime;
    }
}
