package com.sysazo.components.map3.options.access.loader.common.value.administrativecode;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Meta information of the administrative codes: its serial.
 */
public class NTAdministrativeCodeMetaInfo {

    @SerializedName("serial")
    private String mSerial = null;

    private String mMetaJson = null;

    private NTAdministrativeCodeMetaInfo() {
    }

    /**
     * Returns null for null or empty text and for JSON that cannot be parsed; keeps the raw text
     * for getMetaJson. Validity is checked by the caller (isValid).
     */
    public static NTAdministrativeCodeMetaInfo create(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        final Gson serializer = new Gson();
        try {
            final NTAdministrativeCodeMetaInfo info = serializer.fromJson(json, NTAdministrativeCodeMetaInfo.class);
            info.mMetaJson = json;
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

    /**
     * Valid when the serial is non-empty.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(mSerial);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTAdministrativeCodeMetaInfo)) {
            return false;
        }
        return TextUtils.equals(mSerial, ((NTAdministrativeCodeMetaInfo) o).mSerial);
    }

    @Override
    public int hashCode() {
        return mSerial != null ? mSerial.hashCode() : 0;
    }
}
