/*
 * Describes a section where traffic flows smoothly by road type, detail road type and congestion
 * level only, with no names or measures, and is created through its nested Builder. equals and
 * hashCode use the same three enum fields, so two objects built from the same values are equal and
 * hash alike.
 */
package com.sysazo.components.map3.render.manager.trafficinfo;

import java.util.Objects;

import map.traffic.CongestionLevel;
import map.traffic.DetailRoadType;
import map.traffic.RoadType;

/**
 * 交通情報における順調区間の詳細データモデル.
 */
public class NTTrafficFineData {

    private RoadType mRoadType;
    private DetailRoadType mDetailRoadType;
    private CongestionLevel mJamType;

    private NTTrafficFineData(Builder builder) {
        mRoadType = builder.mRoadType;
        mDetailRoadType = builder.mDetailRoadType;
        mJamType = builder.mJamType;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Compares the three enums by identity, which is exact for enum constants; two nulls in the
     * same field count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof NTTrafficFineData)) {
            return false;
        }
        NTTrafficFineData another = (NTTrafficFineData) obj;
        if (mDetailRoadType != another.mDetailRoadType) {
            return false;
        }
        if (mRoadType != another.mRoadType) {
            return false;
        }
        if (mJamType != another.mJamType) {
            return false;
        }
        return true;
    }

    public DetailRoadType getDetailRoadType() {
        return mDetailRoadType;
    }

    public CongestionLevel getJamType() {
        return mJamType;
    }

    public RoadType getRoadType() {
        return mRoadType;
    }


    /**
     * Objects.hash accepts null fields, and using the same three fields as equals keeps equal
     * objects at equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(mDetailRoadType, mRoadType, mJamType);
    }

    /**
     * Fields left unset stay null in the built object; each setter returns the builder for
     * chaining.
     */
    public static final class Builder {

        private RoadType mRoadType = null;
        private DetailRoadType mDetailRoadType;
        private CongestionLevel mJamType = null;

        public NTTrafficFineData build() {
            return new NTTrafficFineData(this);
        }

        public Builder detailRoadType(DetailRoadType detailRoadType) {
            this.mDetailRoadType = detailRoadType;
            return this;
        }

        public Builder jamType(CongestionLevel jamType) {
            this.mJamType = jamType;
            return this;
        }

        public Builder roadType(RoadType roadType) {
            this.mRoadType = roadType;
            return this;
        }

    };

}
