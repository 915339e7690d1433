package com.sysazo.value;

import json.JsonNameAnnotation;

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
    @JsonNameAnnotation(name = "open_time")
    public String openTime;

    /**
     * 閉店時間
     */
    @SerializedName("close_time")
    @JsonNameAnnotation(name = "close_time")
    public String closeTime;
}
