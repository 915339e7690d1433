package com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * [police_trap] 速度取り締まり情報.
 * Parsed from the spot JSON by gson; a key missing from the JSON leaves its field at its default (null, or 0).
 */
public class NTElnoRixParsePoliceTrap implements Serializable {

    @SerializedName("direction")
    private String mDirection;
    @SerializedName("road_name")
    private String mRoadName;
    @SerializedName("road_ruby")
    private String mRoadRuby;
    @SerializedName("road_type")
    private String mRoadType;
    @SerializedName("max_speed")
    private int mMaxSpeed;

    public String getDirection() {
        return mDirection;
    }

    public String getRoadName() {
        return mRoadName;
    }

    public String getRoadRuby() {
        return mRoadRuby;
    }

    public String getRoadType() {
        return mRoadType;
    }

    public int getMaxSpeed() {
        return mMaxSpeed;
    }
}
