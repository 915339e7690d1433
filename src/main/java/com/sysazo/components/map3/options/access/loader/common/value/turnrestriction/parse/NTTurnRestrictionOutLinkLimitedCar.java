package com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse;

import com.google.gson.annotations.SerializedName;

/**
 * The vehicles a restriction applies to: car type bits, and the length and maximum load from
 * which it applies (each null when not given).
 */
public class NTTurnRestrictionOutLinkLimitedCar {

    @SerializedName("type")
    private Integer mType;

    @SerializedName("length")
    private Integer mLength;

    @SerializedName("max_load")
    private Integer mMaxLoad;

    public Integer getType() {
        return mType;
    }

    public Integer getLength() {
        return mLength;
    }

    public Integer getMaxLoad() {
        return mMaxLoad;
    }
}
