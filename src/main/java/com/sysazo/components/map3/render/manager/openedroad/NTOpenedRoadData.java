/*
 * Holds one opened-road record: road ID, attribute, name, start and end dates, mesh and an ordinal
 * number. Records are created only through builder() and have no setters, so each field stays as
 * it was built. equals and hashCode both use all seven fields, so a record can serve as a set
 * member or a map key.
 */
package com.sysazo.components.map3.render.manager.openedroad;

import android.text.TextUtils;

import java.util.Objects;

/**
 * 開通道路情報.
 */
public class NTOpenedRoadData {

    private String mRoadId;
    private String mAttr;
    private String mRoadName;
    private String mStartDate;
    private String mEndDate;

    private String mMesh;
    private long mOrdinalNo;

    /**
     * The builder's values are copied at this moment, so changing the builder afterwards does not
     * alter records already built.
     */
    private NTOpenedRoadData(final Builder builder) {
        mRoadId = builder.mRoadId;
        mRoadName = builder.mRoadName;
        mAttr = builder.mAttr;
        mStartDate = builder.mStartDate;
        mEndDate = builder.mEndDate;
        mMesh = builder.mMesh;
        mOrdinalNo = builder.mOrdinalNo;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument fails this instanceof test, so equals(null) returns false rather than
        // throwing.
        if (!(obj instanceof NTOpenedRoadData)) {
            return false;
        }
        NTOpenedRoadData openedRoadData = (NTOpenedRoadData) obj;

        // TextUtils.equals treats two nulls as equal, so an unset field matches an unset field,
        // while null against a non-null string never matches.
        return TextUtils.equals(mRoadId, openedRoadData.mRoadId)
                && TextUtils.equals(mRoadName, openedRoadData.mRoadName)
                && TextUtils.equals(mAttr, openedRoadData.mAttr)
                && TextUtils.equals(mStartDate, openedRoadData.mStartDate)
                && TextUtils.equals(mEndDate, openedRoadData.mEndDate)
                && TextUtils.equals(mMesh, openedRoadData.mMesh)
                && (mOrdinalNo == openedRoadData.mOrdinalNo);
    }

    public String getAttr() {
        return mAttr;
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

    public String getRoadId() {
        return mRoadId;
    }

    public String getRoadName() {
        return mRoadName;
    }

    public String getStartDate() {
        return mStartDate;
    }

    @Override
    public int hashCode() {
        // The field hashes are XORed together, so equal items give equal hashes. The long ordinal
        // is cast to int, so only its low 32 bits count; for example, 0x100000001 hashes the same
        // as 1. A string field that is not set hashes as 0.
        return Objects.hashCode(mRoadId) ^
                Objects.hashCode(mRoadName) ^
                Objects.hashCode(mAttr) ^
                Objects.hashCode(mStartDate) ^
                Objects.hashCode(mEndDate) ^
                Objects.hashCode(mMesh) ^
                (int) mOrdinalNo;
    }

    /**
     * A new builder starts with every string null and the ordinal 0. Each setter returns the same
     * builder so calls can be chained, and a later call to the same setter overwrites the earlier
     * value. One builder can produce several records.
     */
    public static class Builder {

        private String mRoadId;
        private String mAttr;
        private String mRoadName;
        private String mStartDate;
        private String mEndDate;

        private String mMesh;
        private long mOrdinalNo;

        /**
         * The private constructor makes builder() the only way to obtain a builder.
         */
        private Builder() {
        }

        public Builder attr(String attr) {
            this.mAttr = attr;
            return this;
        }

        public NTOpenedRoadData build() {
            return new NTOpenedRoadData(this);
        }

        public Builder endDate(String endDate) {
            this.mEndDate = endDate;
            return this;
        }

        public Builder mesh(String mesh) {
            this.mMesh = mesh;
            return this;
        }

        public Builder ordinalNo(long ordinalNo) {
            this.mOrdinalNo = ordinalNo;
            return this;
        }

        public Builder roadId(String roadId) {
            this.mRoadId = roadId;
            return this;
        }

        public Builder roadName(String roadName) {
            this.mRoadName = roadName;
            return this;
        }

        public Builder startDate(String startDate) {
            this.mStartDate = startDate;
            return this;
        }
    }
}
