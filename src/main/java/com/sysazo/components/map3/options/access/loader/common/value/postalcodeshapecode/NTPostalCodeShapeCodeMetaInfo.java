package com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapecode;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Meta information of the postal code shape codes: serial and identifier (needed to decrypt the main data).
 */
public class NTPostalCodeShapeCodeMetaInfo {

    @SerializedName("serial")
    private String mSerial = null;

    @SerializedName("identifier")
    private String mIdentifier = null;

    private String mMetaJson = null;

    private NTPostalCodeShapeCodeMetaInfo() {
    }

    /**
     * Returns null for null or empty text and for JSON that cannot be parsed; keeps the raw text
     * for getMetaJson. Validity is checked by the caller (isValid).
     */
    public static NTPostalCodeShapeCodeMetaInfo create(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        final Gson serializer = new Gson();
        try {
            final NTPostalCodeShapeCodeMetaInfo info = serializer.fromJson(json, NTPostalCodeShapeCodeMetaInfo.class);
            info.mMetaJson = json;
            return info;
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

    public String getMetaJson() {
        return mMetaJson;
    }

    /**
     * Valid when the serial and the identifier are non-empty.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(mSerial) && !TextUtils.isEmpty(mIdentifier);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTPostalCodeShapeCodeMetaInfo)) {
            return false;
        }
        return TextUtils.equals(mSerial, ((NTPostalCodeShapeCodeMetaInfo) o).mSerial);
    }

    @Override
    public int hashCode() {
        return mSerial != null ? mSerial.hashCode() : 0;
    }
}
