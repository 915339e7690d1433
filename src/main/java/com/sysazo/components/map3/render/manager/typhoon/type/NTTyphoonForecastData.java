/*
 * Holds one forecast point of a typhoon as deserialized by Gson from the keys named in each
 * SerializedName. Besides returning the raw fields, it offers getDate, which parses the date text
 * in Tokyo time with a per-instance formatter. getDateString returns the same text unparsed.
 */
package com.sysazo.components.map3.render.manager.typhoon.type;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import com.google.gson.annotations.SerializedName;

public class NTTyphoonForecastData {

    @SerializedName("date")
    private String mDate;

    @SerializedName("in_hours")
    private int mInHours;

    @SerializedName("location")
    private String mLocation;

    @SerializedName("pressure")
    private int mPuressure;

    @SerializedName("max_wind_speed")
    private int mMaxWindSpeed;

    @SerializedName("peak_wind_speed")
    private int mPeakWindSpeed;

    @SerializedName("storm_wind_speed")
    private int mStormWindSpeed;

    @SerializedName("speed")
    private int mSpeed;

    @SerializedName("direction")
    private String mDirection;

    @SerializedName("center_circle_coordinate")
    private List<Integer> mCenterCircleCoordinate;

    /**
     * Radii are boxed Integer, so an absent value is null rather than 0, unlike the int speeds and
     * pressure.
     */
    @SerializedName("center_circle_radius")
    private Integer mCenterCircleRadius;

    @SerializedName("storm_circle_coordinate")
    private List<Integer> mStormCircleCoordinate;

    @SerializedName("storm_circle_radius")
    private Integer mStormCircleRadius;

    /**
     * An instance field, so every forecast object builds its own formatter. getDate sets the time
     * zone on it before each parse.
     */
    private final SimpleDateFormat DATA_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US);
    private static final TimeZone DATA_TIME_ZONE = TimeZone.getTimeZone("Asia/Tokyo");

    public List<Integer> getCenterCircleCoordinate() {
        return mCenterCircleCoordinate;
    }

    public Integer getCenterCircleRadius() {
        return mCenterCircleRadius;
    }

    /**
     * Reads the text with the pattern yyyy-MM-dd'T'HH:mm as Tokyo local time. Text that does not
     * match from its start makes parse throw ParseException, which becomes a null return, so
     * callers must handle null.
     */
    public Date getDate() {
        try {
            DATA_DATE_FORMAT.setTimeZone(DATA_TIME_ZONE);
            return DATA_DATE_FORMAT.parse(mDate);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * @return 日付の文字列
     */
    public String getDateString() {
        return mDate;
    }

    public String getDirection() {
        return mDirection;
    }

    public int getInHours() {
        return mInHours;
    }

    public String getLocation() {
        return mLocation;
    }

    public int getMaxWindSpeed() {
        return mMaxWindSpeed;
    }

    public int getPeakWindSpeed() {
        return mPeakWindSpeed;
    }

    public int getPuressure() {
        return mPuressure;
    }

    public int getSpeed() {
        return mSpeed;
    }

    public List<Integer> getStormCircleCoordinate() {
        return mStormCircleCoordinate;
    }

    public Integer getStormCircleRadius() {
        return mStormCircleRadius;
    }

    public int getStormWindSpeed() {
        return mStormWindSpeed;
    }
}
