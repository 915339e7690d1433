/*
 * Carries the current state of one typhoon as read from JSON by Gson, with each field bound to the
 * key in its SerializedName annotation. There are no setters, so the values are the ones written
 * during deserialization. The getters return the fields unchanged, including the coordinate lists
 * themselves rather than copies. A key missing from the JSON leaves an int field at 0 and an
 * Integer, String or List field at null.
 */
package com.sysazo.components.map3.render.manager.typhoon.type;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NTTyphoonCurrentData {

    //台風の位置
    @SerializedName("location")
    private String mLocation;

    //日付
    @SerializedName("date")
    private String mDate;

    //発達分類ID
    @SerializedName("typhoon_class_id")
    private int mTyphoonClassId;

    //発達分類
    @SerializedName("typhoon_class")
    private String mTyphoonClass;

    //強度分類
    @SerializedName("intensity_class")
    private String mIntensityClass;

    @SerializedName("area_class")
    private String mAreaClass;

    //中心気圧
    @SerializedName("pressure")
    private int mPressure;

    //最大風速
    @SerializedName("max_wind_speed")
    private int mMaxWindSpeed;

    //瞬間最大風速
    @SerializedName("peak_wind_speed")
    private int mPeakWindSpeed;

    /**
     * Plain int, so an absent storm or gale wind speed reads as 0, not null.
     */
    @SerializedName("storm_wind_speed")
    private int mStormWindSpeed;

    @SerializedName("gale_wind_speed")
    private int mGaleWindSpeed;

    //移動速度
    @SerializedName("speed")
    private int mSpeed;

    //移動方向
    @SerializedName("direction")
    private String mDirection;

    //中心座標
    @SerializedName("center_coordinate")
    private List<Integer> mCenterCoordinate;

    /**
     * Boxed Integer rather than int, so a missing radius reads as null and can be told apart from
     * a radius of 0. The same holds for the gale radius.
     */
    @SerializedName("storm_circle_radius")
    private Integer mStormCircleRadius;

    /**
     * No length is enforced on the coordinate lists, so a reader must check the size before
     * indexing.
     */
    @SerializedName("storm_circle_coordinate")
    private List<Integer> mStormCircleCoordinate;

    @SerializedName("gale_circle_radius")
    private Integer mGaleCircleRadius;

    @SerializedName("gale_circle_coordinate")
    private List<Integer> mGaleCircleCoordinate;

    public String getAreaClass() {
        return mAreaClass;
    }

    public List<Integer> getCenterCoordinate() {
        return mCenterCoordinate;
    }

    public String getDate() {
        return mDate;
    }

    public String getDirection() {
        return mDirection;
    }

    public List<Integer> getGaleCircleCoordinate() {
        return mGaleCircleCoordinate;
    }

    public Integer getGaleCircleRadius() {
        return mGaleCircleRadius;
    }

    public int getGaleWindSpeed() {
        return mGaleWindSpeed;
    }

    public String getIntensityClass() {
        return mIntensityClass;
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

    public int getPressure() {
        return mPressure;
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

    public String getTyphoonClass() {
        return mTyphoonClass;
    }

    public int getTyphoonClassId() {
        return mTyphoonClassId;
    }
}
