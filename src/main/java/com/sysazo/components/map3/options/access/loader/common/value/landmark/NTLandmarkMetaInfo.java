package com.sysazo.components.map3.options.access.loader.common.value.landmark;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.sysazo.components.map3.options.access.loader.common.value.landmark.parse.NTLandmarkPlacementParseData;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The landmark meta data: serial and, per landmark name, its placement and model versions
 * ({"serial": "...", "landmarks": {"<name>": {...}}}, see NTLandmarkPlacementParseData).
 */
public class NTLandmarkMetaInfo {

    @SerializedName("serial")
    private String mSerial = null;

    @SerializedName("landmarks")
    private LinkedHashMap<String, NTLandmarkPlacementParseData> mPlacements = null;

    private String mMetaJson = null;

    private NTLandmarkMetaInfo() {
    }

    /**
     * Returns null for null or empty text and for JSON that cannot be parsed; keeps the raw text
     * for getMetaJson. Validity is checked by the caller (isValid).
     */
    public static NTLandmarkMetaInfo createFromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            final NTLandmarkMetaInfo info = new Gson().fromJson(json, NTLandmarkMetaInfo.class);
            info.mMetaJson = json;
            if (info.mPlacements == null) {
                info.mPlacements = new LinkedHashMap<>();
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

    /**
     * Placements by landmark name, in the order of the meta JSON.
     */
    public Map<String, NTLandmarkPlacementParseData> getPlacements() {
        return mPlacements;
    }

    /**
     * The latest model version of a landmark; null for a name the meta does not list.
     */
    public String getLandmarkLatestVersion(String landmarkName) {
        final NTLandmarkPlacementParseData data = mPlacements.get(landmarkName);
        return data != null ? data.getLatestVersion() : null;
    }

    /**
     * The serial of a landmark's model version; null when either is not listed.
     */
    public String getLandmarkSerial(String landmarkName, String version) {
        final NTLandmarkPlacementParseData data = mPlacements.get(landmarkName);
        return data != null ? data.getSerial(version) : null;
    }

    /**
     * Valid when the serial is non-empty.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(mSerial);
    }
}
