/*
 * Holds the properties of one along-line annotation feature in final fields, created only through
 * its Builder. The builder takes plain values for mesh, codes, names and count id. It parses JSON
 * strings with Gson into nested integer lists for target indices and a flat integer list for
 * roadway IDs. Equality uses only mesh, ordinal number and count id, and the hash uses mesh and
 * count id. As map keys, instances thus identify a feature by those values regardless of its
 * names, codes or lists.
 */
package com.sysazo.components.map3.options.access.loader.common.value.annotationalongline;

import android.text.TextUtils;

import java.util.List;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

/**
 * 沿線注記で利用される道路リンクデータ定義
 */
public class NTAnnotationAlongLineProperty {
    private final String mMesh;
    private final long mOrdinalNo;
    private final long mLineNtjCode;
    private final long mMainNameNtjCode;
    private final long mSubNameNtjCode;
    private final String mMainName;
    private final String mSubName;
    private final long mCountId;
    /**
     * The lists are stored as Gson returned them and are handed out directly by the getters.
     */
    private final List<List<Integer>> mTargetIndicesList;
    private final List<Integer> mRoadIDs;

    /**
     * Copies the builder's fields, so later builder calls do not change an instance already built.
     * The list references themselves are shared with the builder.
     */
    private NTAnnotationAlongLineProperty(Builder builder) {
        mMesh = builder.mMesh;
        mOrdinalNo = builder.mOrdinalNo;
        mLineNtjCode = builder.mLineNtjCode;
        mMainNameNtjCode = builder.mMainNameNtjCode;
        mSubNameNtjCode = builder.mSubNameNtjCode;
        mMainName = builder.mMainName;
        mSubName = builder.mSubName;
        mCountId = builder.mCountId;
        mTargetIndicesList = builder.mTargetIndicesList;
        mRoadIDs = builder.mRoadIDs;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Long fields never set stay 0 and reference fields never set stay null in the built object.
     */
    public static class Builder {
        private String mMesh;
        private long mOrdinalNo;
        private long mLineNtjCode;
        private long mMainNameNtjCode;
        private long mSubNameNtjCode;
        private String mMainName;
        private String mSubName;
        private long mCountId;
        private List<List<Integer>> mTargetIndicesList;
        private List<Integer> mRoadIDs;

        private Builder() {
        }

        public Builder mesh(String mesh) {
            mMesh = mesh;
            return this;
        }

        public Builder ordinalNo(long ordinalNo) {
            mOrdinalNo = ordinalNo;
            return this;
        }

        public Builder lineNtjCode(long lineNtjCode) {
            mLineNtjCode = lineNtjCode;
            return this;
        }

        public Builder mainNameNtjCode(long mainNameNtjCode) {
            mMainNameNtjCode = mainNameNtjCode;
            return this;
        }

        public Builder subNameNtjCode(long subNameNtjCode) {
            mSubNameNtjCode = subNameNtjCode;
            return this;
        }

        public Builder mainName(String mainName) {
            mMainName = mainName;
            return this;
        }

        public Builder subName(String subName) {
            mSubName = subName;
            return this;
        }

        public Builder countId(long countId) {
            mCountId = countId;
            return this;
        }

        /**
         * Parses JSON such as [[0,1],[3]] into a list of two lists, the first holding 0 and 1, the
         * second holding 3. A new Gson is created on each call, and a null string leaves the list
         * null.
         */
        public Builder targetIndex(String targetIndex) {
            Gson serializer = new Gson();
            mTargetIndicesList = serializer.fromJson(targetIndex, new TypeToken<List<List<Integer>>>() {
            }.getType());
            return this;
        }

        /**
         * Parses a flat JSON array such as [12,34] into a list of two Integers.
         */
        public Builder roadwayIDs(String roadwayIDs) {
            Gson serializer = new Gson();
            mRoadIDs = serializer.fromJson(roadwayIDs, new TypeToken<List<Integer>>() {
            }.getType());
            return this;
        }

        public NTAnnotationAlongLineProperty build() {
            return new NTAnnotationAlongLineProperty(this);
        }
    }

    public String getMesh() {
        return mMesh;
    }

    public long getOrdinalNo() {
        return mOrdinalNo;
    }

    public long getLineNtjCode() {
        return mLineNtjCode;
    }

    public long getMainNameNtjCode() {
        return mMainNameNtjCode;
    }

    public long getSubNameNtjCode() {
        return mSubNameNtjCode;
    }

    public String getMainName() {
        return mMainName;
    }

    public String getSubName() {
        return mSubName;
    }

    public long getCountId() {
        return mCountId;
    }

    public List<List<Integer>> getTargetIndex() {
        return mTargetIndicesList;
    }

    public List<Integer> getRoadIDs() {
        return mRoadIDs;
    }

    /*
     * (非 Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object o) {
        final NTAnnotationAlongLineProperty compare;
        if (o != null && o instanceof NTAnnotationAlongLineProperty) {
            compare = ((NTAnnotationAlongLineProperty) o);
        } else {
            return false;
        }

        // TextUtils.equals lets two null meshes match. Names, codes, target indices and roadway
        // IDs take no part in the comparison.
        return TextUtils.equals(mMesh, compare.mMesh)
                && mOrdinalNo == compare.mOrdinalNo
                && mCountId == compare.mCountId;
    }

    /*
     * (非 Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // The long count id is narrowed to int, which keeps its low 32 bits. For example, count id
        // 4294967297 (2^32 + 1) contributes 1. Objects that are equal share mesh and count id, so
        // their hashes agree.
        return (mMesh == null ? 0 : mMesh.hashCode()) ^ (int) mCountId;
    }

}
