/*
 * Holds one opened road feature's attributes as an immutable value built step by step through the
 * nested Builder, whose build call copies every field into a new instance. Only road id and
 * ordinal number take part in equality and hashing, so two features that differ in name, dates or
 * mesh still count as the same key in sets and maps.
 */
package com.sysazo.components.map3.options.access.loader.common.value.openedroad;

import android.text.TextUtils;

/**
 * Attributes of one newly opened road feature. Identity rests only on road id and ordinal number,
 * as NTBusRouteProperty's does on course id and sequence number; the other fields are carried
 * along.
 */
public class NTOpenedRoadProperty {

    private String mRoadId;
    private String mRoadName;
    private String mAttr;
    private String mStartDate;
    private String mEndDate;
    private String mMesh;
    private long mOrdinalNo;

    /**
     * Copies the builder's values at this moment, so later builder calls do not change an instance
     * already built.
     */
    private NTOpenedRoadProperty(Builder builder) {
        mRoadId = builder.mRoadId;
        mRoadName = builder.mRoadName;
        mAttr = builder.mAttr;
        mStartDate = builder.mStartDate;
        mEndDate = builder.mEndDate;
        mMesh = builder.mMesh;
        mOrdinalNo = builder.mOrdinalNo;
    }

    /**
     * Each call returns a fresh builder whose strings start null and whose ordinal number starts
     * at 0.
     */
    public static NTOpenedRoadProperty.Builder builder() {
        return new NTOpenedRoadProperty.Builder();
    }

    public String getRoadId() {
        return mRoadId;
    }

    public String getRoadName() {
        return mRoadName;
    }

    public String getAttr() {
        return mAttr;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public String getMesh() {
        return mMesh;
    }

    public long getOrdinalNo() {
        return mOrdinalNo;
    }

    @Override
    public int hashCode() {
        // A null road id hashes as 0, and the ordinal number's two 32-bit halves are folded with
        // XOR as Long.hashCode does. For example, road id "a" with ordinal 5 hashes to
        // "a".hashCode() ^ 5.
        int result = mRoadId != null ? mRoadId.hashCode() : 0;
        return result ^ ((int) (mOrdinalNo ^ (mOrdinalNo >>> 32)));
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof NTOpenedRoadProperty)) {
            return false;
        }
        NTOpenedRoadProperty property = (NTOpenedRoadProperty) obj;
        // TextUtils.equals treats two null road ids as equal, so features with no road id and the
        // same ordinal number are equal.
        return TextUtils.equals(mRoadId, property.mRoadId) && mOrdinalNo == property.mOrdinalNo;
    }

    public static class Builder {

        private String mRoadId;
        private String mRoadName;
        private String mAttr;
        private String mStartDate;
        private String mEndDate;
        private String mMesh;
        /**
         * Stays 0 when ordinalNo is never called.
         */
        private long mOrdinalNo;

        private Builder() {
        }

        public Builder roadId(String roadId) {
            mRoadId = roadId;
            return this;
        }

        public Builder roadName(String roadName) {
            mRoadName = roadName;
            return this;
        }

        public Builder attr(String attr) {
            mAttr = attr;
            return this;
        }

        public Builder startDate(String startDate) {
            mStartDate = startDate;
            return this;
        }

        public Builder endDate(String endDate) {
            mEndDate = endDate;
            return this;
        }

        public Builder mesh(String mesh) {
            mMesh = mesh;
            return this;
        }

        public Builder ordinalNo(long ordinalNo) {
            mOrdinalNo = ordinalNo;
            return this;
        }

        /**
         * The builder can be reused: calling build again yields another instance with the
         * builder's current values.
         */
        public NTOpenedRoadProperty build() {
            return new NTOpenedRoadProperty(this);
        }
    }
}
