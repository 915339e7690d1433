package com.sysazo.value;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 営業時間期間リストValue
 */
public class SpotOpeningHoursPeriodValue implements Serializable {

    /**
     * 開店時間
     */
    @SerializedName("open_time")
    @Json(name = "open_time")
    public String openTime;

    /**
     * 閉店時間
     */
    @SerializedName("close_time")
    @Json(name = "close_time")
    public String closeTime;
}
