package com.sysazo.value;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * スポット情報内の駐車場情報
 */
public class ParkingValue implements Serializable {

    /** 収容可能な最大の長さ */
    @SerializedName("max_length")
    public String maxLength;

    /** 収容可能な最大の幅 */
    @SerializedName("max_width")
    public String maxWidth;

    /** 収容可能な最大の高さ */
    @SerializedName("max_height")
    public String maxHeight;

    /** 収容可能な最大の重さ */
    @SerializedName("max_weight")
    public String maxWeight;

    /** 駐車可能な総台数 */
    @SerializedName("lot_count")
    public int maxCount;

}
