/*
 * Holds the values Gson reads from one regulation feature's properties object. The class has only
 * getters, so its values come only from parsing. A missing key leaves an int at 0 and a string at
 * null.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.parse;

import com.google.gson.annotations.SerializedName;

/**
 * The properties of one traffic regulation feature (line or point), in the snake_case names the
 * traffic data uses (as NTTrafficFineProperty's road_type).
 */
public class NTTrafficRegulationProperty {

    @SerializedName("priority")
    private int mPriority;

    @SerializedName("icon_name")
    private String mIconName;

    @SerializedName("road_type")
    private int mRoadType;

    @SerializedName("road_name")
    private String mRoadName;

    @SerializedName("from_name")
    private String mFromName;

    @SerializedName("to_name")
    private String mToName;

    @SerializedName("cause")
    private String mCause;

    /**
     * Kept as raw text; no code here interprets the regulation.
     */
    @SerializedName("regulation")
    private String mRegulation;

    /**
     * A string here, unlike the int length in congestion properties; Gson also reads a JSON number
     * into this field as its text, so callers must parse any number themselves.
     */
    @SerializedName("length")
    private String mLength;

    /**
     * If any int field gets a JSON value outside int range, Gson throws, and
     * NTTrafficRegulationMainInfo.create then returns null for the whole mesh.
     */
    @SerializedName("regulation_id")
    private int mRegulationId;

    @SerializedName("direction_code")
    private int mDirectionCode;

    /**
     * Start and end times stay as strings; nothing here parses them as dates.
     */
    @SerializedName("start_time")
    private String mStartTime;

    @SerializedName("end_time")
    private String mEndTime;

    public int getPriority() {
        return mPriority;
    }

    public String getIconName() {
        return mIconName;
    }

    public int getRoadType() {
        return mRoadType;
    }

    public String getRoadName() {
        return mRoadName;
    }

    public String getFromName() {
        return mFromName;
    }

    public String getToName() {
        return mToName;
    }

    public String getCause() {
        return mCause;
    }

    public String getRegulation() {
        return mRegulation;
    }

    public String getLength() {
        return mLength;
    }

    public int getRegulationId() {
        return mRegulationId;
    }

    public int getDirectionCode() {
        return mDirectionCode;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public String getEndTime() {
        return mEndTime;
    }
}
