/*
 * Holds eight attributes of a bus route read from geobuf feature properties, created only through
 * its Builder and exposing them through getters. Equality and hashing use only the course id and
 * the course sequence number, so the class acts as the grouping key in NTBusRouteMainInfo. Two
 * properties with the same id and sequence number count as equal even if company, direction, type,
 * number or distance differ, and whichever instance is stored first as a map key is the one kept.
 */
package com.sysazo.components.map3.options.access.loader.common.value.busroute;

import android.text.TextUtils;

public class NTBusRouteProperty {

    private String mCompanyId;
    private String mCompanyName;
    private String mCourseDir;
    private String mCourseType;
    private String mCourseId;
    private String mCourseNumber;
    private long mCourseSeqNo;
    private long mMaxSectionDistance;

    /**
     * Copies the builder's current values, so later builder changes do not affect the built
     * instance.
     */
    private NTBusRouteProperty(Builder builder) {
        mCompanyId = builder.mCompanyId;
        mCompanyName = builder.mCompanyName;
        mCourseDir = builder.mCourseDir;
        mCourseType = builder.mCourseType;
        mCourseId = builder.mCourseId;
        mCompanyId = builder.mCompanyId;
        mCourseNumber = builder.mCourseNumber;
        mCourseSeqNo = builder.mCourseSeqNo;
        mMaxSectionDistance = builder.mMaxSectionDistance;
    }

    public static NTBusRouteProperty.Builder builder() {
        return new NTBusRouteProperty.Builder();
    }

    public String getCompanyId() {
        return mCompanyId;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public String getCourseDir() {
        return mCourseDir;
    }

    public String getCourseType() {
        return mCourseType;
    }

    public String getCourseId() {
        return mCourseId;
    }

    public String getCourseNumber() {
        return mCourseNumber;
    }

    public long getCourseSeqNo() {
        return mCourseSeqNo;
    }

    public long getMaxSectionDistance() {
        return mMaxSectionDistance;
    }

    @Override
    public int hashCode() {
        // Requires a non-null course id, because its hashCode is called directly here.
        int result = mCourseId.hashCode();
        // Folds the long into an int by XORing its high and low 32 bits, as Long.hashCode does;
        // e.g. sequence 5 gives 5, and 2^32 also gives 1 like sequence 1, then the result is XORed
        // into the id's hash.
        result = result ^ ((int)(mCourseSeqNo ^ (mCourseSeqNo >>> 32)));

        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        // Also returns false for null, since null is never an instance.
        if (!(obj instanceof NTBusRouteProperty)) {
            return false;
        }

        NTBusRouteProperty property = (NTBusRouteProperty) obj;

        // TextUtils.equals counts two null ids as equal.
        if (!TextUtils.equals(mCourseId, property.mCourseId)) {
            return false;
        }
 
        if (mCourseSeqNo != property.mCourseSeqNo) {
            return false;
        }

        return true;
    }

    /**
     * Unset fields stay null or 0 because build performs no validation.
     */
    public static class Builder {

        private String mCompanyId;
        private String mCompanyName;
        private String mCourseDir;
        private String mCourseType;
        private String mCourseId;
        private String mCourseNumber;
        private long mCourseSeqNo;
        private long mMaxSectionDistance;

        private Builder() {
        }

        public Builder companyId(String companyId) {
            mCompanyId = companyId;
            return this;
        }

        public Builder companyName(String companyName) {
            mCompanyName = companyName;
            return this;
        }

        public Builder courseDir(String courseDir) {
            mCourseDir = courseDir;
            return this;
        }

        public Builder courseType(String courseType) {
            mCourseType = courseType;
            return this;
        }

        public Builder courseId(String courseId) {
            mCourseId = courseId;
            return this;
        }

        public Builder courseNumber(String courseNumber) {
            mCourseNumber = courseNumber;
            return this;
        }

        public Builder courseSeqNo(long courseSeqNo) {
            mCourseSeqNo = courseSeqNo;
            return this;
        }

        public Builder maxSectionDistance(long maxSectionDistance) {
            mMaxSectionDistance = maxSectionDistance;
            return this;
        }

        /**
         * Each call returns a new instance from the current values, so one builder can produce
         * several properties.
         */
        public NTBusRouteProperty build() {
            return new NTBusRouteProperty(this);
        }

    }

}
