/*
 * Immutable key describing one train route: company, line, color, departure and arrival node ids,
 * and a course sequence number. Values go in through the Builder and are copied by the private
 * constructor, so an instance never changes after build. Equality and hashing use only the relline
 * id and the course sequence number, which lets NTTrainRouteMainInfo group Geobuf parts sharing
 * those two values under one map key.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trainroute;

import android.text.TextUtils;

/**
 * 路線情報のプロパティクラス.
 */
public class NTTrainRouteProperty {

    private String mCompanyId;

    private String mCompanyName;

    private String mRellineId;

    private String mRellineName;

    private String mRellineColor;

    private String mDepatureNodeId;

    private String mArrivalNodeId;

    /**
     * Is 0 when the builder's courseSeqNo was never called.
     */
    private long mCourseSeqNo;

    /**
     * Builderパターン生成のためのクラス.
     */
    public static class Builder {

        private String mCompanyId;

        private String mCompanyName;

        private String mRellineId;

        private String mRellineName;

        private String mRellineColor;

        private String mDepatureNodeId;

        private String mArrivalNodeId;

        /**
         * Stays 0 if courseSeqNo is not called; each string field stays null if its setter is
         * skipped.
         */
        private long mCourseSeqNo;

        /**
         * Private, so builders come only from NTTrainRouteProperty.builder().
         */
        private Builder() {
        }

        /**
         * 鉄道会社ID.
         *
         * @param value 値
         * @return 自分自身
         */
        public Builder companyId(String value) {
            mCompanyId = value;
            return this;
        }

        /**
         * 鉄道会社名.
         *
         * @param value 値
         * @return 自分自身
         */
        public Builder companyName(String value) {
            mCompanyName = value;
            return this;
        }

        /**
         * 路線ID.
         *
         * @param value 値
         * @return 自分自身
         */
        public Builder rellineId(String value) {
            mRellineId = value;
            return this;
        }

        /**
         * 路線名.
         *
         * @param value 値
         * @return 自分自身
         */
        public Builder rellineName(String value) {
            mRellineName = value;
            return this;
        }

        /**
         * 路線カラー.
         *
         * @param value 値
         * @return 自分自身
         */
        public Builder rellineColor(String value) {
            mRellineColor = value;
            return this;
        }

        /**
         * 出発駅ID.
         *
         * @param value 値
         * @return 自分自身
         */
        public Builder departureNodeId(String value) {
            mDepatureNodeId = value;
            return this;
        }

        /**
         * 到着駅ID.
         *
         * @param value 値
         * @return 自分自身
         */
        public Builder arrivalNodeId(String value) {
            mArrivalNodeId = value;
            return this;
        }

        /**
         * コースシーケンス番号.
         *
         * @param value 値
         * @return 自分自身
         */
        public Builder courseSeqNo(long value) {
            mCourseSeqNo = value;
            return this;
        }

        /**
         * NTTrainRouteProperty生成処理.
         *
         * @return 生成クラス
         */
        public NTTrainRouteProperty build() {
            // Each call makes a new property from the builder's current values, so one builder can
            // yield several instances and later setter calls do not affect those already built.
            return new NTTrainRouteProperty(this);
        }
    }

    /**
     * Builder生成処理.
     *
     * @return Builder生成クラス
     */
    public static Builder builder() {
        return new Builder();
    }

    // クラス生成時はprivateでbuilderからのみ.
    private NTTrainRouteProperty(Builder builder) {
        // Copying each field here keeps the instance independent of later changes to the builder.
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
     * 鉄道会社ID値Get.
     *
     * @return 鉄道会社ID値
     */
    public String getCompanyId() {
        return mCompanyId;
    }

    /**
     * 鉄道会社名値Get.
     *
     * @return 鉄道会社名値
     */
    public String getCompanyName() {
        return mCompanyName;
    }

    /**
     * 路線ID値Get.
     *
     * @return 路線ID値
     */
    public String getRellineId() {
        return mRellineId;
    }

    /**
     * 路線名値Get.
     *
     * @return 路線名値
     */
    public String getRellineName() {
        return mRellineName;
    }

    /**
     * 路線カラー値Get.
     *
     * @return 路線カラー値
     */
    public String getRellineColor() {
        return mRellineColor;
    }

    /**
     * 出発駅ID値Get.
     *
     * @return 出発駅ID値
     */
    public String getDepatureNodeId() {
        return mDepatureNodeId;
    }

    /**
     * 到着駅ID値Get.
     *
     * @return 到着駅ID値
     */
    public String getArrivalNodeId() {
        return mArrivalNodeId;
    }

    /**
     * コースシーケンス番号値Get.
     *
     * @return コースシーケンス番号値
     */
    public long getCourseSeqNo() {
        return mCourseSeqNo;
    }

    /**
     * The long is folded into an int by XOR of its high and low 32 bits, then XORed with the
     * relline id hash (0 when null). For example courseSeqNo 5 gives 5 ^ 0 = 5, while 4294967297
     * (high word 1, low word 1) gives 1 ^ 1 = 0. It uses the same two fields as equals, so equal
     * objects always hash alike.
     */
    @Override
    public int hashCode() {
        // 同じ路線は同一の識別情報を保持する。路線IDとコースシーケンス番号でハッシュ値を生成。
        return (mRellineId == null ? 0 : mRellineId.hashCode()) ^ (int) (mCourseSeqNo ^ (mCourseSeqNo >>> 32));
    }

    /**
     * Company, names, color and node ids are ignored: two properties with the same relline id and
     * course sequence number are equal even if other fields differ. TextUtils.equals treats two
     * null relline ids as equal, and a subclass instance also passes the instanceof check.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTTrainRouteProperty)) {
            return false;
        }
        NTTrainRouteProperty target = (NTTrainRouteProperty) o;
        return TextUtils.equals(mRellineId, target.mRellineId) && mCourseSeqNo == target.mCourseSeqNo;
    }
}
