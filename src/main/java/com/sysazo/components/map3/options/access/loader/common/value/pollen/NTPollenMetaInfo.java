package com.sysazo.components.map3.options.access.loader.common.value.pollen;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Meta information of the pollen forecast: the base time of the current forecast (which also
 * serves as its serial) and the raw JSON.
 */
public class NTPollenMetaInfo {

    @SerializedName("base-time")
    private String mBaseTime = "";

    private String mMetaJson;

    private NTPollenMetaInfo() {
    }

    /**
     * Returns null for null or empty text and for JSON that cannot be parsed.
     */
    public static NTPollenMetaInfo create(String metaJson) {
        if (TextUtils.isEmpty(metaJson)) {
            return null;
        }
        try {
            final NTPollenMetaInfo info = new Gson().fromJson(metaJson, NTPollenMetaInfo.class);
            info.mMetaJson = metaJson;
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only the base time decides validity.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(mBaseTime);
    }

    public String getBaseTime() {
        return mBaseTime;
    }

    public String getMetaJson() {
        return mMetaJson;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof NTPollenMetaInfo)) {
            return false;
        }
        return TextUtils.equals(mBaseTime, ((NTPollenMetaInfo) obj).mBaseTime);
    }

    @Override
    public int hashCode() {
        return mBaseTime != null ? mBaseTime.hashCode() : 0;
    }
}
