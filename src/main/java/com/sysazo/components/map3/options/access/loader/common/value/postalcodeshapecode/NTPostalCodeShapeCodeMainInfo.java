package com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapecode;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The postal codes whose shapes lie in one mesh. Parsed from one mesh's JSON part, {"codes": ["...", ...]}.
 */
public class NTPostalCodeShapeCodeMainInfo {

    @SerializedName("codes")
    private List<String> mCodeList = null;

    private NTPostalCodeShapeCodeMainInfo() {
    }

    /**
     * Returns null for null or empty text and for JSON that cannot be parsed; a part without codes
     * gives an empty list.
     */
    public static NTPostalCodeShapeCodeMainInfo create(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            final NTPostalCodeShapeCodeMainInfo info = new Gson().fromJson(json, NTPostalCodeShapeCodeMainInfo.class);
            if (info.mCodeList == null) {
                info.mCodeList = new ArrayList<String>();
            }
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    public List<String> getCodeList() {
        return mCodeList;
    }
}
