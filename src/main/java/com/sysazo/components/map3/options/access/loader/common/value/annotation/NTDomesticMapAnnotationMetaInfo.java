package com.sysazo.components.map3.options.access.loader.common.value.annotation;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

/**
 * The meta information of the domestic notes, as the server's (or an archive's header.json) JSON
 * gives it: the data serial, the identifier the data's key is made from, and the copyright texts
 * of each language.
 */
public class NTDomesticMapAnnotationMetaInfo {

    @SerializedName("serial")
    private String mSerial;

    @SerializedName("identifier")
    private String mIdentifier;

    @SerializedName("copyright")
    private Map<String, List<String>> mCopyright;

    /**
     * The meta information in a JSON text, or null when the text is empty or not meta JSON.
     */
    public static NTDomesticMapAnnotationMetaInfo createFromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, NTDomesticMapAnnotationMetaInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getSerial() {
        return mSerial;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public Map<String, List<String>> getCopyright() {
        return mCopyright;
    }
}
