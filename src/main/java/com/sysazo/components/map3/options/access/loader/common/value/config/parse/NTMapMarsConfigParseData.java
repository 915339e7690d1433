package com.sysazo.components.map3.options.access.loader.common.value.config.parse;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The map configuration as the server sends it (a JSON object); empty by default.
 */
public class NTMapMarsConfigParseData {

    private final JsonObject mConfig;

    private NTMapMarsConfigParseData(JsonObject config) {
        mConfig = config;
    }

    public static NTMapMarsConfigParseData createDefault() {
        return new NTMapMarsConfigParseData(new JsonObject());
    }

    /**
     * Returns null for null or empty text and for text that is no JSON object.
     */
    public static NTMapMarsConfigParseData create(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new NTMapMarsConfigParseData(JsonParser.parseString(json).getAsJsonObject());
        } catch (Exception e) {
            return null;
        }
    }

    public JsonObject getConfig() {
        return mConfig;
    }
}
