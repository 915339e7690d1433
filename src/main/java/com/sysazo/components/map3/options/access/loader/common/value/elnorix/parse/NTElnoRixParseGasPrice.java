package com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * [gas_price, gas_members_price] の旧形式: 油種ごとの価格と更新時刻.
 * Parsed from the spot JSON by gson; a key missing from the JSON leaves its field at its default (null, or 0).
 */
public class NTElnoRixParseGasPrice implements Serializable {

    @SerializedName("regular")
    private Integer mRegular;
    @SerializedName("premium")
    private Integer mPremium;
    @SerializedName("diesel")
    private Integer mDiesel;
    @SerializedName("regular_timestamp")
    private String mRegularTimeStamp;
    @SerializedName("premium_timestamp")
    private String mPremiumTimeStamp;
    @SerializedName("diesel_timestamp")
    private String mDieselTimeStamp;

    public Integer getRegular() {
        return mRegular;
    }

    public Integer getPremium() {
        return mPremium;
    }

    public Integer getDiesel() {
        return mDiesel;
    }

    public String getRegularTimeStamp() {
        return mRegularTimeStamp;
    }

    public String getPremiumTimeStamp() {
        return mPremiumTimeStamp;
    }

    public String getDieselTimeStamp() {
        return mDieselTimeStamp;
    }
}
