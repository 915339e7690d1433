package com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * [mileage] 里程標情報.
 * Parsed from the spot JSON by gson; a key missing from the JSON leaves its field at its default (null, or 0).
 */
public class NTElnoRixParseMileage implements Serializable {

    @SerializedName("mileage_info")
    private Integer mMileageInfo;

    public Integer getMileageInfo() {
        return mMileageInfo;
    }
}
