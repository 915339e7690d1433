package com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * The administrative polygons' meta information: the data serial. It is valid when it has one,
 * and is stored as the JSON it was read from.
 */
public class NTAdministrativePolygonMetaInfo {

    @SerializedName("serial")
    private String mSerial;

    private transient String mMetaJson;

    /**
     * The meta information in a JSON text, or null when the text is empty or not meta JSON.
     */
    public static NTAdministrativePolygonMetaInfo create(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            final NTAdministrativePolygonMetaInfo info = new Gson().fromJson(json, NTAdministrativePolygonMetaInfo.class);
            if (info != null) {
                info.mMetaJson = json;
            }
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    public String getSerial() {
        return mSerial;
    }

    public String getMetaJson() {
        return mMetaJson;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(mSerial);
    }
}
