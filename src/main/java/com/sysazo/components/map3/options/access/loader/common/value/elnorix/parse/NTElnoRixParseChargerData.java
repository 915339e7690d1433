package com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * [chargers] 充電器情報.
 * Parsed from the spot JSON by gson; a key missing from the JSON leaves its field at its default (null, or 0).
 */
public class NTElnoRixParseChargerData implements Serializable {

    @SerializedName("number")
    private Integer mNumber;
    @SerializedName("code")
    private String mCode;
    @SerializedName("name")
    private String mName;

    public Integer getNumber() {
        return mNumber;
    }

    public String getCode() {
        return mCode;
    }

    public String getName() {
        return mName;
    }
}
