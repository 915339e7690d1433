package com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * [accident] 事故の内容.
 * Parsed from the spot JSON by gson; a key missing from the JSON leaves its field at its default (null, or 0).
 */
public class NTElnoRixParseAccident implements Serializable {

    @SerializedName("detail")
    private String mDetail;
    @SerializedName("type")
    private String mType;
    @SerializedName("party_a")
    private String mPartyA;
    @SerializedName("party_b")
    private String mPartyB;
    @SerializedName("damage_a")
    private String mDamageA;
    @SerializedName("damage_b")
    private String mDamageB;

    public String getDetail() {
        return mDetail;
    }

    public String getType() {
        return mType;
    }

    public String getPartyA() {
        return mPartyA;
    }

    public String getPartyB() {
        return mPartyB;
    }

    public String getDamageA() {
        return mDamageA;
    }

    public String getDamageB() {
        return mDamageB;
    }
}
