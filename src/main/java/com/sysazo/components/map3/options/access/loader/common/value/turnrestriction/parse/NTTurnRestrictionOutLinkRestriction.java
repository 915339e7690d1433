package com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse;

import com.google.gson.annotations.SerializedName;

/**
 * One restriction on turning into an exiting link: its type bits (see
 * NTTurnRestrictionRestrictType), the copyright of its source, and when and for which vehicles it
 * applies (each null when not limited so).
 */
public class NTTurnRestrictionOutLinkRestriction {

    @SerializedName("copyright")
    private String mCopyright;

    @SerializedName("restriction_type")
    private int mRestrictionType;

    @SerializedName("limited_time")
    private NTTurnRestrictionOutLinkLimitedTime mLimitedTime;

    @SerializedName("limited_car")
    private NTTurnRestrictionOutLinkLimitedCar mLimitedCar;

    public String getCopyright() {
        return mCopyright;
    }

    public int getRestrictionType() {
        return mRestrictionType;
    }

    public NTTurnRestrictionOutLinkLimitedTime getLimitedTime() {
        return mLimitedTime;
    }

    public NTTurnRestrictionOutLinkLimitedCar getLimitedCar() {
        return mLimitedCar;
    }
}
