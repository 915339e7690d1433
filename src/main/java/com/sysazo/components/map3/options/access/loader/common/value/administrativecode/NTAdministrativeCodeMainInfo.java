package com.sysazo.components.map3.options.access.loader.common.value.administrativecode;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The administrative codes found in one mesh. Parsed from one mesh's JSON part, {"codes": ["...", ...]}.
 */
public class NTAdministrativeCodeMainInfo {

    @SerializedName("codes")
    private List<String> mCodeList = null;

    private NTAdministrativeCodeMainInfo() {
    }

    /**
     * Returns null for null or empty text and for JSON that cannot be parsed; a part without codes
     * gives an empty list.
     */
    public static NTAdministrativeCodeMainInfo create(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            final NTAdministrativeCodeMainInfo info = new Gson().fromJson(json, NTAdministrativeCodeMainInfo.class);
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
