package com.sysazo.components.map3.render.manager.typhoon.type;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * One typhoon of the typhoon response (an entry of "typhoon_list"): its name and number, its
 * current state, the forecasts (three and five days) and the swept path. Filled by Gson; it
 * exposes getters only. The keys are the plain names of the fields, in the style of
 * NTTyphoonCurrentData and NTTyphoonForecastData.
 */
public class NTTyphoonData {

    //台風名
    @SerializedName("typhoon_name")
    private NTTyphoonName mTyphoonName;

    //現在の状態
    @SerializedName("current")
    private NTTyphoonCurrentData mCurrentData;

    //予報(3日)
    @SerializedName("forecast_list")
    private List<NTTyphoonForecastData> mForecastList;

    //予報(5日)
    @SerializedName("five_days_forecast_list")
    private List<NTTyphoonForecastData> mFiveDaysForecastList;

    //経路: each point as the coordinate pair the overlay reads
    @SerializedName("swept_path")
    private List<List<Integer>> mSweptPath;

    public NTTyphoonName getTyphoonName() {
        return mTyphoonName;
    }

    public NTTyphoonCurrentData getCurrentData() {
        return mCurrentData;
    }

    public List<NTTyphoonForecastData> getForecastList() {
        return mForecastList;
    }

    public List<NTTyphoonForecastData> getFiveDaysForecastList() {
        return mFiveDaysForecastList;
    }

    public List<List<Integer>> getSweptPath() {
        return mSweptPath;
    }

    /** The typhoon's id (its label on the map) and its number of the year. */
    public static class NTTyphoonName {

        @SerializedName("id")
        private String mId;

        @SerializedName("numbering")
        private Integer mNumbering;

        public String getId() {
            return mId;
        }

        public Integer getNumbering() {
            return mNumbering;
        }
    }
}
