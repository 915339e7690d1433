package com.sysazo.value;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 営業時間予定リストValue
 */
public class SpotOpeningHoursScheduleValue implements Serializable {

    /**
     * 曜日ID
     */
    public String dayId;

    /**
     * 定休日
     * <code>true</code>定休日, <code>false</code>通常営業
     */
    @SerializedName("close")
    @Json(name = "close")
    public boolean isClose;

    /**
     * 祝日の営業時間を適用するかのフラグ
     * <code>true</code>祝日時間営業, <code>false</code>通常
     */
    @SerializedName("applied")
    @Json(name = "applied")
    public boolean isApplied;

    /**
     * 営業時間リスト
     */
    public List<SpotOpeningHoursPeriodValue> periods;
}
