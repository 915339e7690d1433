/*
 * Carries the road attributes at an accident spot as gson reads them from the spot JSON; the
 * getters hand back each parsed value unchanged.
 */
package com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * [road_info] 事故地点の道路情報.
 * Parsed from the spot JSON by gson; a key missing from the JSON leaves its field at its default (null, or 0).
 */
public class NTElnoRixParseRoadInfo implements Serializable {

    /**
     * All fields here are references, so any key absent from the JSON yields null from its getter,
     * never an empty string or false.
     */
    @SerializedName("road_name")
    private String mRoadName;
    /**
     * Boxed Boolean: null means the JSON said nothing about bypass, which differs from an explicit
     * false.
     */
    @SerializedName("is_bypass")
    private Boolean mIsBypass;
    @SerializedName("condition")
    private String mCondition;
    @SerializedName("up_down")
    private String mUpDown;
    @SerializedName("shape")
    private String mShape;
    @SerializedName("signal")
    private String mSignal;
    @SerializedName("alignment")
    private String mAlignment;
    @SerializedName("median_strip_facilities")
    private String mMedianStripFacilities;
    @SerializedName("pedestrian_road_type")
    private String mPedestrianRoadType;

    public String getRoadName() {
        return mRoadName;
    }

    /**
     * Returns the boxed value, so unboxing it straight into a boolean throws when the key was
     * missing.
     */
    public Boolean getIsBypass() {
        return mIsBypass;
    }

    public String getCondition() {
        return mCondition;
    }

    public String getUpDown() {
        return mUpDown;
    }

    public String getShape() {
        return mShape;
    }

    public String getSignal() {
        return mSignal;
    }

    public String getAlignment() {
        return mAlignment;
    }

    public String getMedianStripFacilities() {
        return mMedianStripFacilities;
    }

    public String getPedestrianRoadType() {
        return mPedestrianRoadType;
    }
}
