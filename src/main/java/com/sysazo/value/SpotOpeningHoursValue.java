package com.sysazo.value;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 営業時間Value
 */
public class SpotOpeningHoursValue implements Serializable {

    /**
     * 現在営業状態
     * <code>true</code>営業中, <code>false</code>通常閉店状態
     */
    @SerializedName("open")
    @Json(name = "open")
    public boolean isOpen;

    /**
     * 24時間営業状態フラグ
     * <code>true</code>24時間営業, <code>false</code>通常
     */
    @SerializedName("open24h")
    @Json(name = "open24h")
    public boolean isOpen24;

    /**
     * 営業予定リスト
     */
    @SerializedName("schedule")
    @Json(name = "schedule")
    public List<SpotOpeningHoursScheduleValue> openingSchedule;
}
