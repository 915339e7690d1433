package com.sysazo.components.map3.options.access.loader.common.value.trafficfine.parse;

import com.google.gson.annotations.SerializedName;

/**
 * The properties of one free-flowing traffic line: its road type.
 */
public class NTTrafficFineProperty {

    @SerializedName("road_type")
    private int mRoadType;

    public int getRoadType() {
        return mRoadType;
    }
}
