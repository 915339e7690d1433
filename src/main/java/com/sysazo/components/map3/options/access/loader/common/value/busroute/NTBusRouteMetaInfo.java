/*
 * Parses bus route metadata JSON with Gson into serial and identifier fields and also keeps the
 * raw JSON string; isValid reports whether both fields are non-empty, and any empty or unparsable
 * input yields null.
 */
package com.sysazo.components.map3.options.access.loader.common.value.busroute;

import android.text.TextUtils;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

public class NTBusRouteMetaInfo {

    @SerializedName("serial")
    private String mSerial = null;

    @SerializedName("identifier")
    private String mIdentifier = null;

    private String mMetaJson = null;

    private NTBusRouteMetaInfo() {
    }

    public static NTBusRouteMetaInfo createFromJson(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }

        Gson serializer = new Gson();
        NTBusRouteMetaInfo metaInfo = null;
        try {
            // Gson returns null for a JSON "null" document; the assignment below then throws, and
            // the catch returns null.
            metaInfo = serializer.fromJson(jsonString, NTBusRouteMetaInfo.class);
            metaInfo.mMetaJson = jsonString;
        } catch (Exception e) {
            return null;
        }

        return metaInfo;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public String getMetaJson() {
        return mMetaJson;
    }

    public String getSerial() {
        return mSerial;
    }

    /**
     * A parsed instance can still be invalid, e.g. JSON lacking "serial" leaves mSerial null.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(mSerial) && !TextUtils.isEmpty(mIdentifier);
    }

}
