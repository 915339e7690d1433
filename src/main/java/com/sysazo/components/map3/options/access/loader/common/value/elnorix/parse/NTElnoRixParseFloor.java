package com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * [floor] 地上階数: the number of floors above ground, null when the JSON has none.
 */
public class NTElnoRixParseFloor implements Serializable {

    @SerializedName("on_ground")
    private Integer mOnGround;

    public Integer onGround() {
        return mOnGround;
    }
}
