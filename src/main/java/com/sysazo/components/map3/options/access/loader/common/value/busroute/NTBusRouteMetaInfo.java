package com.sysazo.components.map3.options.access.loader.common.value.busroute;

import android.text.TextUtils;

import json.JsonSerializer;

import jsonannotation.JsonField;

public class NTBusRouteMetaInfo {

    @JsonField("serial")
    private String mSerial = null;

    @JsonField("identifier")
    private String mIdentifier = null;

    private String mMetaJson = null;

    private NTBusRouteMetaInfo() {
    }

    /**
     * Returns null for null or empty input and for any exception while parsing. The result is not
     * checked with isValid, so callers do that. The raw string is kept for getMetaJson.
     */
    public static NTBusRouteMetaInfo createFromJson(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }

        JsonSerializer serializer = new JsonSerializer();
        NTBusRouteMetaInfo metaInfo = null;
        try {
            metaInfo = serializer.fromJson(NTBusRouteMetaInfo.class, jsonString);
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
     * Both serial and identifier must be non-empty.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(mSerial) && !TextUtils.isEmpty(mIdentifier);
    }

}
