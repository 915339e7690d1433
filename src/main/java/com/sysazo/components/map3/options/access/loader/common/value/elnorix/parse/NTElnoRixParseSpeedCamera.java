/*
 * Holds one speed camera entry read by gson from the spot JSON, exposed through getters that
 * return each parsed value as it is.
 */
package com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * [speed_camera] オービス情報.
 * Parsed from the spot JSON by gson; a key missing from the JSON leaves its field at its default (null, or 0).
 */
public class NTElnoRixParseSpeedCamera implements Serializable {

    @SerializedName("type")
    private String mType;
    /**
     * Angle and max speed are primitives, so a missing key reads as 0 and cannot be told apart
     * from a stated 0.
     */
    @SerializedName("angle")
    private int mAngle;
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
    /**
     * The kilopost and the code are read as strings, with no conversion here.
     */
    @SerializedName("kilopost")
    private String mKilopost;
    @SerializedName("orbis_code")
    private String mOrbisCode;

    public String getType() {
        return mType;
    }

    public int getAngle() {
        return mAngle;
    }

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

    /**
     * Returns 0 when max_speed was absent.
     */
    public int getMaxSpeed() {
        return mMaxSpeed;
    }

    public String getKilopost() {
        return mKilopost;
    }

    public String getOrbisCode() {
        return mOrbisCode;
    }
}
