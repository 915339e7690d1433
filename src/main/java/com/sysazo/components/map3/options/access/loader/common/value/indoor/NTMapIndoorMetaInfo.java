package com.sysazo.components.map3.options.access.loader.common.value.indoor;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Meta information of the indoor maps: its serial.
 */
public class NTMapIndoorMetaInfo {

    @SerializedName("serial")
    private String mSerial = null;

    private String mMetaJson = null;

    private NTMapIndoorMetaInfo() {
    }

    /**
     * Returns null for null or empty text and for JSON that cannot be parsed; keeps the raw text
     * for getMetaJson. Validity is checked by the caller (isValid).
     */
    public static NTMapIndoorMetaInfo create(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        final Gson serializer = new Gson();
        try {
            final NTMapIndoorMetaInfo info = serializer.fromJson(json, NTMapIndoorMetaInfo.class);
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
        if (!(o instanceof NTMapIndoorMetaInfo)) {
            return false;
        }
        return TextUtils.equals(mSerial, ((NTMapIndoorMetaInfo) o).mSerial);
    }

    @Override
    public int hashCode() {
        return mSerial != null ? mSerial.hashCode() : 0;
    }
}
