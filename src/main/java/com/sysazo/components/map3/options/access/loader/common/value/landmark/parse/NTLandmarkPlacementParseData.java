package com.sysazo.components.map3.options.access.loader.common.value.landmark.parse;

import android.graphics.Rect;

import com.google.gson.annotations.SerializedName;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;

import java.util.List;
import java.util.Map;

/**
 * One landmark's entry in the landmark meta JSON: where and how it is placed (position in
 * degrees, bounding box as [west, south, east, north] like GeoJSON's bbox, heading, scale, and the
 * zoom levels where it appears and is emphasized) and which model versions exist (version to
 * serial, and the latest version).
 */
public class NTLandmarkPlacementParseData {

    @SerializedName("latitude")
    private double mLatitude;

    @SerializedName("longitude")
    private double mLongitude;

    @SerializedName("bbox")
    private List<Double> mBoundingBox;

    @SerializedName("rotation")
    private float mRotation;

    @SerializedName("scale")
    private float mScale;

    @SerializedName("appear")
    private float mAppear;

    @SerializedName("emphasize")
    private float mEmphasize;

    @SerializedName("latest-version")
    private String mLatestVersion;

    @SerializedName("versions")
    private Map<String, String> mVersionSerialMap;

    public NTGeoLocation getGeoLocation() {
        return new NTGeoLocation(mLatitude, mLongitude);
    }

    /**
     * The bounding box; null when the entry has fewer than four values.
     */
    public NTGeoRect getLocationRect() {
        if (mBoundingBox == null || mBoundingBox.size() < 4) {
            return null;
        }
        return new NTGeoRect(new NTGeoLocation(mBoundingBox.get(1), mBoundingBox.get(0)),
                new NTGeoLocation(mBoundingBox.get(3), mBoundingBox.get(2)));
    }

    /**
     * The bounding box in milliseconds of arc (left/right longitude, top/bottom latitude), the
     * area the building layer leaves out; an empty rect without a bounding box.
     */
    public Rect getRect() {
        final NTGeoRect rect = getLocationRect();
        if (rect == null) {
            return new Rect();
        }
        final NTGeoLocation sw = new NTGeoLocation(mBoundingBox.get(1), mBoundingBox.get(0));
        final NTGeoLocation ne = new NTGeoLocation(mBoundingBox.get(3), mBoundingBox.get(2));
        return new Rect(sw.getLongitudeMillSec(), sw.getLatitudeMillSec(),
                ne.getLongitudeMillSec(), ne.getLatitudeMillSec());
    }

    public float getRotation() {
        return mRotation;
    }

    public float getScale() {
        return mScale;
    }

    public float getAppear() {
        return mAppear;
    }

    public float getEmphasize() {
        return mEmphasize;
    }

    public String getLatestVersion() {
        return mLatestVersion;
    }

    /**
     * The serial of a model version; null when the version is not listed.
     */
    public String getSerial(String version) {
        return mVersionSerialMap != null ? mVersionSerialMap.get(version) : null;
    }
}
