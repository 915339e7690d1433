/*
 * Holds a spot's accident_info object as gson reads it: identifier and text fields, plus nested
 * road_info and accident objects. It reaches the map through NTElnoRixParseData.toElnoRixData,
 * which hands the object to the builder only when the spot's JSON has the key.
 */
package com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * [accident_info] 事故情報.
 * Parsed from the spot JSON by gson; a key missing from the JSON leaves its field at its default (null, or 0).
 */
public class NTElnoRixParseAccidentInfo implements Serializable {

    @SerializedName("accident_id")
    private String mAccidentId;
    @SerializedName("police_station")
    private String mPoliceStation;
    /**
     * Null when the JSON has no road_info object, so callers must check before reading from it.
     */
    @SerializedName("road_info")
    private NTElnoRixParseRoadInfo mRoadInfo;
    /**
     * Likewise null when the accident object is absent.
     */
    @SerializedName("accident")
    private NTElnoRixParseAccident mAccident;
    @SerializedName("occurrence_date")
    private String mOccurrenceDate;
    @SerializedName("day_night")
    private String mDayNight;
    @SerializedName("weather")
    private String mWeather;
    @SerializedName("source_name")
    private String mSourceName;

    public String getAccidentId() {
        return mAccidentId;
    }

    public String getPoliceStation() {
        return mPoliceStation;
    }

    public NTElnoRixParseRoadInfo getRoadInfo() {
        return mRoadInfo;
    }

    public NTElnoRixParseAccident getAccident() {
        return mAccident;
    }

    public String getOccurrenceDate() {
        return mOccurrenceDate;
    }

    public String getDayNight() {
        return mDayNight;
    }

    public String getWeather() {
        return mWeather;
    }

    public String getSourceName() {
        return mSourceName;
    }
}
