/*
 * Holds the details of one congestion section: road type and detail road type, road name,
 * congestion level, start and end names, and two integer measures. It has no setters, so its
 * values are fixed once built, and instances come only from the nested Builder, whose build copies
 * the builder's current values into a new object. equals and hashCode cover all eight fields, so
 * two sections built from the same values count as equal and hash alike, which lets them serve as
 * map keys or set entries.
 */
package com.sysazo.components.map3.render.manager.trafficinfo;

import android.text.TextUtils;

import map.traffic.CongestionLevel;
import map.traffic.DetailRoadType;
import map.traffic.RoadType;

/**
 * 渋滞情報の詳細データモデル.
 */
public class NTTrafficCongestionData {

    private RoadType mRoadType;
    private DetailRoadType mDetailRoadType;
    private String mRoadName;
    private CongestionLevel mJamType;
    private String mFromName;
    private String mToName;
    private int mLength;
    private int mTravelTime;

    /**
     * Private so that Builder is the only way to create an instance; each field is copied, so
     * later calls on the same builder do not change an object already built.
     */
    private NTTrafficCongestionData(Builder builder) {
        mRoadType = builder.mRoadType;
        mDetailRoadType = builder.mDetailRoadType;
        mRoadName = builder.mRoadName;
        mJamType = builder.mJamType;
        mFromName = builder.mFromName;
        mToName = builder.mToName;
        mLength = builder.mLength;
        mTravelTime = builder.mTravelTime;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Enum fields are compared by identity, which is exact for enum constants; strings go through
     * TextUtils.equals, which treats two nulls as equal and a null against a non-null as
     * different.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof NTTrafficCongestionData)) {
            return false;
        }
        NTTrafficCongestionData another = (NTTrafficCongestionData) obj;
        if (mRoadType != another.mRoadType) {
            return false;
        }
        if (mDetailRoadType != another.mDetailRoadType) {
            return false;
        }
        if (mJamType != another.mJamType) {
            return false;
        }
        if (!(TextUtils.equals(mRoadName, another.mRoadName))) {
            return false;
        }
        if (!(TextUtils.equals(mFromName, another.mFromName))) {
            return false;
        }
        if (!(TextUtils.equals(mToName, another.mToName))) {
            return false;
        }
        if (mLength != another.mLength) {
            return false;
        }
        if (mTravelTime != another.mTravelTime) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the same eight fields that equals checks, multiplying by 31 before adding each next
     * one; a null reference contributes 0, which matches equals treating two nulls as equal.
     */
    @Override
    public int hashCode() {
        int result = (mRoadType != null) ? mRoadType.hashCode() : 0;
        result = 31 * result + ((mDetailRoadType != null) ? mDetailRoadType.hashCode() : 0);
        result = 31 * result + ((mJamType != null) ? mJamType.hashCode() : 0);
        result = 31 * result + ((mRoadName != null) ? mRoadName.hashCode() : 0);
        result = 31 * result + ((mFromName != null) ? mFromName.hashCode() : 0);
        result = 31 * result + ((mToName != null) ? mToName.hashCode() : 0);
        result = 31 * result + mLength;
        result = 31 * result + mTravelTime;
        return result;
    }

    public DetailRoadType getDetailRoadType() {
        return mDetailRoadType;
    }

    public String getFromName() {
        return mFromName;
    }

    public CongestionLevel getJamType() {
        return mJamType;
    }

    public int getLength() {
        return mLength;
    }

    public String getRoadName() {
        return mRoadName;
    }

    public RoadType getRoadType() {
        return mRoadType;
    }

    public String getToName() {
        return mToName;
    }

    public int getTravelTime() {
        return mTravelTime;
    }

    /**
     * Every field starts as null or 0, so an unset value stays null or 0 in the built object; each
     * setter returns the builder for chaining, and build may be called more than once to produce
     * separate objects.
     */
    public static final class Builder {

        private RoadType mRoadType = null;
        private DetailRoadType mDetailRoadType;
        private String mRoadName;
        private CongestionLevel mJamType = null;
        private String mFromName;
        private String mToName;
        private int mLength;
        private int mTravelTime;

        public NTTrafficCongestionData build() {
            return new NTTrafficCongestionData(this);
        }

        public Builder detailRoadType(DetailRoadType detailRoadType) {
            this.mDetailRoadType = detailRoadType;
            return this;
        }

        public Builder fromName(String fromName) {
            this.mFromName = fromName;
            return this;
        }

        public Builder jamType(CongestionLevel jamType) {
            this.mJamType = jamType;
            return this;
        }

        public Builder length(int length) {
            this.mLength = length;
            return this;
        }

        public Builder roadName(String roadName) {
            this.mRoadName = roadName;
            return this;
        }

        public Builder roadType(RoadType roadType) {
            this.mRoadType = roadType;
            return this;
        }

        public Builder toName(String toName) {
            this.mToName = toName;
            return this;
        }

        public Builder travelTime(int travelTime) {
            this.mTravelTime = travelTime;
            return this;
        }

    };

}
