/*
 * Immutable-field record for one annotation along a line, made through its Builder. The Builder
 * collects the mesh, names, codes, ids and index lists through chained setters. build() passes the
 * Builder to a private constructor, which reads each field through the Builder's static accessors.
 * Equality and hashing look only at mesh, main name and sub name.
 */
package com.sysazo.components.map3.render.manager.annotationalongline;

import android.text.TextUtils;

import java.util.List;

public class NTAnnotationAlongLineData {

    private final long mCountId;
    private final long mLineNtjCode;
    private final String mMainName;
    private final long mMainNameNtjCode;
    private final String mMesh;
    private final long mOrdinalNo;
    private final List<Integer> mRoadIDs;
    private final String mSubName;
    private final long mSubNameNtjCode;
    private final List<List<Integer>> mTargetIndex;

    /**
     * The int argument is ignored; this only forwards to the private constructor.
     */
    public NTAnnotationAlongLineData(Builder builder, int i) {
        this(builder);
    }

    /**
     * Takes a snapshot of the builder's current field values. The two lists are kept by reference,
     * so changes made to them later are visible here.
     */
    private NTAnnotationAlongLineData(Builder builder) {
        mMesh = Builder.getMesh2(builder);
        mOrdinalNo = Builder.getOrdinalNo2(builder);
        mLineNtjCode = Builder.getLineNtjCode2(builder);
        mMainNameNtjCode = Builder.getMainNameNtjCode2(builder);
        mSubNameNtjCode = Builder.getSubNameNtjCode2(builder);
        mMainName = Builder.getMainName2(builder);
        mSubName = Builder.getSubName2(builder);
        mCountId = Builder.getCountId2(builder);
        mTargetIndex = Builder.getTargetIndex2(builder);
        mRoadIDs = Builder.getRoadIDs2(builder);
    }

    /**
     * Starts a Builder with every long at 0 and every String and list at null.
     */
    public static Builder builder() {
        return new Builder(0);
    }

    /**
     * Two objects are equal when mesh, main name and sub name all match. TextUtils.equals counts
     * two nulls as equal. Codes, ids and both lists are ignored, so records that differ only in
     * countId are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTAnnotationAlongLineData)) {
            return false;
        }

        NTAnnotationAlongLineData annotationAlongLine = (NTAnnotationAlongLineData) o;

        if (!TextUtils.equals(mMesh, annotationAlongLine.mMesh)) {
            return false;
        }

        if (!TextUtils.equals(mMainName, annotationAlongLine.mMainName)) {
            return false;
        }

        if (!TextUtils.equals(mSubName, annotationAlongLine.mSubName)) {
            return false;
        }

        return true;
    }

    public long getCountId() {
        return mCountId;
    }

    public long getLineNtjCode() {
        return mLineNtjCode;
    }

    public String getMainName() {
        return mMainName;
    }

    public long getMainNameNtjCode() {
        return mMainNameNtjCode;
    }

    public String getMesh() {
        return mMesh;
    }

    public long getOrdinalNo() {
        return mOrdinalNo;
    }

    public List<Integer> getRoadIDs() {
        return mRoadIDs;
    }

    public String getSubName() {
        return mSubName;
    }

    public long getSubNameNtjCode() {
        return mSubNameNtjCode;
    }

    public List<List<Integer>> getTargetIndex() {
        return mTargetIndex;
    }

    /**
     * XOR-combines the same three fields that equals compares, treating null as 0, so equal
     * objects get equal hashes. If mainName and subName hold the same string, their hashes cancel
     * and only the mesh hash remains.
     */
    @Override
    public int hashCode() {
        int result = mMesh == null ? 0 : mMesh.hashCode();
        result ^= mMainName == null ? 0 : mMainName.hashCode();
        result ^= mSubName == null ? 0 : mSubName.hashCode();
        return result;
    }

    /**
     * Any field left unset stays 0 or null in the built object. build() may be called more than
     * once, and each result copies the field values current at that call.
     */
    public static class Builder {

        private long mCountId;
        private long mLineNtjCode;
        private String mMainName;
        private long mMainNameNtjCode;
        private String mMesh;
        private long mOrdinalNo;
        private List<Integer> mRoadIDs;
        private String mSubName;
        private long mSubNameNtjCode;
        private List<List<Integer>> mTargetIndex;

        /**
         * The int argument is ignored.
         */
        public Builder(int i) {
            this();
        }

        private Builder() {
        }

        /**
         * Static accessors let the outer class's private constructor read the builder's private
         * fields.
         */
        public static long getCountId2(Builder builder) {
            return builder.mCountId;
        }

        public static long getLineNtjCode2(Builder builder) {
            return builder.mLineNtjCode;
        }

        public static String getMainName2(Builder builder) {
            return builder.mMainName;
        }

        public static long getMainNameNtjCode2(Builder builder) {
            return builder.mMainNameNtjCode;
        }

        public static String getMesh2(Builder builder) {
            return builder.mMesh;
        }

        public static long getOrdinalNo2(Builder builder) {
            return builder.mOrdinalNo;
        }

        /**
         * Returns a raw List, which the outer constructor assigns to its List<Integer> field
         * without any element check.
         */
        public static List getRoadIDs2(Builder builder) {
            return builder.mRoadIDs;
        }

        public static String getSubName2(Builder builder) {
            return builder.mSubName;
        }

        public static long getSubNameNtjCode2(Builder builder) {
            return builder.mSubNameNtjCode;
        }

        /**
         * Also a raw List, assigned to the List<List<Integer>> field unchecked.
         */
        public static List getTargetIndex2(Builder builder) {
            return builder.mTargetIndex;
        }

        public NTAnnotationAlongLineData build() {
            return new NTAnnotationAlongLineData(this, 0);
        }

        public Builder countId(long countId) {
            mCountId = countId;
            return this;
        }

        public Builder lineNtjCode(long lineNtjCode) {
            mLineNtjCode = lineNtjCode;
            return this;
        }

        public Builder mainName(String mainName) {
            mMainName = mainName;
            return this;
        }

        public Builder mainNameNtjCode(long mainNameNtjCode) {
            mMainNameNtjCode = mainNameNtjCode;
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
         * Stores the caller's list itself, and every object built afterwards shares it.
         */
        public Builder roadIDs(List<Integer> roadIDs) {
            mRoadIDs = roadIDs;
            return this;
        }

        public Builder subName(String subName) {
            mSubName = subName;
            return this;
        }

        public Builder subNameNtjCode(long subNameNtjCode) {
            mSubNameNtjCode = subNameNtjCode;
            return this;
        }

        public Builder targetIndex(List<List<Integer>> targetIndex) {
            mTargetIndex = targetIndex;
            return this;
        }
    }
}
