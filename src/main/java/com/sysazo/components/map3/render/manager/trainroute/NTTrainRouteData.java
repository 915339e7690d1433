package com.sysazo.components.map3.render.manager.trainroute;

import android.text.TextUtils;

/**
 * 路線情報.
 */
public class NTTrainRouteData {

    /** 事業者ID. */
    private String mCompanyId;

    /** 事業者名. */
    private String mCompanyName;

    /** 路線ID. */
    private String mRellineId;

    /** 路線名. */
    private String mRellineName;

    /** 路線カラー. */
    private String mRellineColor;

    /** 始点となる駅ID. */
    private String mDepatureNodeId;

    /** 終点となる駅ID. */
    private String mArrivalNodeId;

    /** 路線順Index. */
    private long mCourseSeqNo;

    /**
     * ビルダから初期化.
     *
     * @param builder Builderインスタンス
     */
    private NTTrainRouteData(Builder builder) {
        // All values are copied at build time. Changing the builder afterwards does not affect
        // this instance, and one builder can produce several.
        mCompanyId = builder.mCompanyId;
        mCompanyName = builder.mCompanyName;
        mRellineId = builder.mRellineId;
        mRellineName = builder.mRellineName;
        mRellineColor = builder.mRellineColor;
        mDepatureNodeId = builder.mDepatureNodeId;
        mArrivalNodeId = builder.mArrivalNodeId;
        mCourseSeqNo = builder.mCourseSeqNo;
    }

    /**
     * NTTrainRouteDataを初期化するためのBuilderを作成する.
     *
     * @return {@link Builder}
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * 同一性の判定.
     *
     * @param o 比較対象のインスタンス
     * @return 同一の場合はtrue
     */
    @Override
    public boolean equals(final Object o) {
        // Null fails instanceof and yields false. Only the line id and course sequence number are
        // compared, and company, name, color and node ids are ignored, so two entries differing
        // only in color are equal.
        if (!(o instanceof NTTrainRouteData)) {
            return false;
        }
        final NTTrainRouteData otherObject = (NTTrainRouteData) o;
        // TextUtils.equals treats two null ids as equal.
        return TextUtils.equals(mRellineId, otherObject.mRellineId)
                && mCourseSeqNo == otherObject.mCourseSeqNo;
    }

    /**
     * 終点となる駅ID取得.
     *
     * @return 駅ID
     */
    public String getArrivalNodeId() {
        return mArrivalNodeId;
    }

    /**
     * 路線カラー取得.
     *
     * @return カラー
     */
    public String getRellineColor() {
        return mRellineColor;
    }

    /**
     * 事業者ID取得.
     *
     * @return ID
     */
    public String getCompanyId() {
        return mCompanyId;
    }

    /**
     * 事業者名取得.
     *
     * @return 事業者名
     */
    public String getCompanyName() {
        return mCompanyName;
    }

    /**
     * 路線順Index取得.
     *
     * @return Index
     */
    public long getCourseSeqNo() {
        return mCourseSeqNo;
    }

    /**
     * 始点となる駅ID取得.
     *
     * @return ID
     */
    public String getDepatureNodeId() {
        return mDepatureNodeId;
    }

    /**
     * 路線ID取得.
     *
     * @return ID
     */
    public String getRellineId() {
        return mRellineId;
    }

    /**
     * 路線名取得.
     *
     * @return 路線名
     */
    public String getRellineName() {
        return mRellineName;
    }

    /**
     * ハッシュコード生成.
     *
     * @return ハッシュコード
     */
    @Override
    public int hashCode() {
        // Uses exactly the fields equals compares, which keeps it consistent with equals, and a
        // null id contributes 0. The long is folded by xoring its high and low halves. For
        // example, course sequence number 5 gives idHash ^ 5, while 4294967297 (2^32 + 1) folds to
        // 0, the same as 0.
        int idHash = mRellineId == null ? 0 : mRellineId.hashCode();
        return idHash ^ (int) (mCourseSeqNo ^ (mCourseSeqNo >>> 32));
    }

    /**
     * Builder.
     */
    public static class Builder {

        /** CompanyId. */
        private String mCompanyId;
        /** CompanyName. */
        private String mCompanyName;
        /** RellineId. */
        private String mRellineId;
        /** RellineName. */
        private String mRellineName;
        /** RellineColor. */
        private String mRellineColor;
        /** DepatureNodeId. */
        private String mDepatureNodeId;
        /** ArrivalNodeId. */
        private String mArrivalNodeId;
        /** CourseSeqNo. */
        private long mCourseSeqNo;

        /**
         * Private; obtain a builder through builder().
         */
        private Builder() {
            super();
        }

        /**
         * 終点となる駅IDを設定.
         *
         * @param arrivalNodeId 駅ID
         * @return {@link Builder}
         */
        public Builder arrivalNodeId(final String arrivalNodeId) {
            mArrivalNodeId = arrivalNodeId;
            return this;
        }

        /**
         * インスタンス生成.
         *
         * @return 初期化済みのインスタンス
         */
        public NTTrainRouteData build() {
            // No field is validated. Unset strings stay null and an unset course sequence number
            // is 0, so an item built without a line id equals any other such item with the same
            // number.
            return new NTTrainRouteData(this);
        }

        /**
         * 事業者IDを設定.
         *
         * @param companyId ID
         * @return {@link Builder}
         */
        public Builder companyId(final String companyId) {
            mCompanyId = companyId;
            return this;
        }

        /**
         * 事業者名を設定.
         *
         * @param companyName 事業者名
         * @return {@link Builder}
         */
        public Builder companyName(final String companyName) {
            mCompanyName = companyName;
            return this;
        }

        /**
         * 路線順Indexを設定.
         *
         * @param CourseSeqNo Index
         * @return {@link Builder}
         */
        public Builder courseSeqNo(final long CourseSeqNo) {
            mCourseSeqNo = CourseSeqNo;
            return this;
        }

        /**
         * 始点となる駅IDを設定.
         *
         * @param departureNodeId 駅ID
         * @return {@link Builder}
         */
        public Builder departureNodeId(final String departureNodeId) {
            mDepatureNodeId = departureNodeId;
            return this;
        }

        /**
         * 路線カラーを設定.
         *
         * @param rellineColor 色情報
         * @return {@link Builder}
         */
        public Builder rellineColor(final String rellineColor) {
            mRellineColor = rellineColor;
            return this;
        }

        /**
         * 路線IDを設定.
         *
         * @param rellineId ID
         * @return {@link Builder}
         */
        public Builder rellineId(final String rellineId) {
            mRellineId = rellineId;
            return this;
        }

        /**
         * 路線名を設定.
         *
         * @param rellineName 路線名
         * @return {@link Builder}
         */
        public Builder rellineName(final String rellineName) {
            mRellineName = rellineName;
            return this;
        }

    }
}
