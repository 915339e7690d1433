package com.sysazo.components.map3.render.manager.trafficinfo;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.Date;

import map.traffic.MovementDirection;
import map.traffic.RoadRestrictionType;
import map.traffic.RoadType;

/**
 * 規制表示用データ
 */
public class NTTrafficRegulationData {

    /** 位置情報. */
    private NTGeoLocation mLocation;
    /** アイコンの描画優先度. */
    private int mPriority;
    /** 規制種類. */
    private RoadRestrictionType mRegulationType;
    /** 道路種別. */
    private RoadType mRoadType;
    /** 道路名称. */
    private String mRoadName;
    /** Fromリンクの始点番地名称. */
    private String mFromName;
    /** Toリンクの終点番地名称. */
    private String mToName;
    /** 現象. */
    private String mCause;
    /** 内容. */
    private String mRegulation;
    /** 長さ. */
    private String mLength;
    /** 規制ID. */
    private int mRegulationId;
    /** 方向. */
    private MovementDirection mDirection;
    /** 開始時刻. */
    private Date mStartTime;
    /** 終了時刻. */
    private Date mEndTime;

    /**
     * Collects fields one at a time. Any field left unset builds as null, or as 0 for priority and
     * regulation ID.
     */
    public static final class Builder {
        /** 位置情報. */
        private NTGeoLocation mLocation = null;
        /** アイコンの描画優先度. */
        private int mPriority = 0;
        /** 規制種類. */
        private RoadRestrictionType mRegulationType = null;
        /** 道路種別. */
        private RoadType mRoadType;
        /** 道路名称. */
        private String mRoadName;
        /** Fromリンクの始点番地名称. */
        private String mFromName;
        /** Toリンクの終点番地名称. */
        private String mToName;
        /** 現象. */
        private String mCause;
        /** 内容. */
        private String mRegulation;
        /** 長さ. */
        private String mLength;
        /** 規制ID. */
        private int mRegulationId;
        /** 方向. */
        private MovementDirection mDirection;
        /** 開始時刻. */
        private Date mStartTime;
        /** 終了時刻. */
        private Date mEndTime;

        public Builder() {}

        /**
         * The builder can be reused. Each result gets the builder's current values, and successive
         * results share the same location instance and Date objects.
         */
        public NTTrafficRegulationData build() {
            return new NTTrafficRegulationData(this);
        }

        /**
         * 現象.
         *
         * @param val 現象
         * @return Builder
         */
        public Builder cause(final String val) {
            mCause = val;
            return this;
        }

        /**
         * 進行方向.
         *
         * @param val 進行方向
         * @return Builder
         */
        public Builder direction(final MovementDirection val) {
            mDirection = val;
            return this;
        }

        /**
         * 終了時刻.
         *
         * @param val 終了時刻
         * @return Builder
         */
        public Builder endTime(final Date val) {
            mEndTime = val;
            return this;
        }

        /**
         * Fromリンクの始点番地名称.
         *
         * @param val Fromリンクの始点番地名称
         * @return Builder
         */
        public Builder fromName(final String val) {
            mFromName = val;
            return this;
        }

        /**
         * 長さ.
         *
         * @param val 長さ
         * @return Builder
         */
        public Builder length(final String val) {
            mLength = val;
            return this;
        }

        /**
         * 位置情報.
         *
         * @param val 位置情報
         * @return Builder
         */
        public Builder location(final NTGeoLocation val) {
            // The location is copied when set, so later changes to the caller's object do not
            // reach the builder.
            mLocation = new NTGeoLocation(val);
            return this;
        }

        /**
         * アイコンの描画優先度.
         *
         * @param val アイコンの描画優先度
         * @return Builder
         */
        public Builder priority(final int val) {
            mPriority = val;
            return this;
        }

        /**
         * 内容.
         *
         * @param val 内容
         * @return Builder
         */
        public Builder regulation(final String val) {
            mRegulation = val;
            return this;
        }

        /**
         * 規制ID.
         *
         * @param val 規制ID
         * @return Builder
         */
        public Builder regulationId(final int val) {
            mRegulationId = val;
            return this;
        }

        /**
         * 規制種類.
         *
         * @param val 規制種類
         * @return Builder
         */
        public Builder regulationType(final RoadRestrictionType val) {
            mRegulationType = val;
            return this;
        }

        /**
         * 道路名称.
         *
         * @param val 道路名称
         * @return Builder
         */
        public Builder roadName(final String val) {
            mRoadName = val;
            return this;
        }

        /**
         * 道路種別.
         *
         * @param val 道路種別
         * @return Builder
         */
        public Builder roadType(final RoadType val) {
            mRoadType = val;
            return this;
        }

        /**
         * 開始時刻.
         *
         * @param val 開始時刻
         * @return Builder
         */
        public Builder startTime(final Date val) {
            // The Date is stored as given. Changing it afterwards also changes every object built
            // with it.
            mStartTime = val;
            return this;
        }

        /**
         * Toリンクの終点番地名称.
         *
         * @param val Toリンクの終点番地名称
         * @return Builder
         */
        public Builder toName(final String val) {
            mToName = val;
            return this;
        }
    }

    /**
     * 位置情報の取得
     *
     * @return 座標
     */
    public NTGeoLocation getLocation() {
        return mLocation;
    }

    /**
     * アイコンの優先度
     *
     * @return 優先度
     */
    public int getPriority() {
        return mPriority;
    }

    /**
     * 現象の取得
     *
     * @return 現象
     */
    public String getCause() {
        return mCause;
    }

    /**
     * Fromリンクの始点番地名称取得
     *
     * @return 始点番地名称
     */
    public String getFromName() {
        return mFromName;
    }

    /**
     * 内容取得
     *
     * @return 内容
     */
    public String getRegulation() {
        return mRegulation;
    }

    /**
     * 規制IDの取得
     *
     * @return 規制ID
     */
    public int getRegulationId() {
        return mRegulationId;
    }

    /**
     * 規制種類取得
     *
     * @return 規制種類
     */
    public RoadRestrictionType getRegulationType() {
        return mRegulationType;
    }

    /**
     * 道路名称の取得
     *
     * @return 道路名称
     */
    public String getRoadName() {
        return mRoadName;
    }

    /**
     * 道路種別の取得
     *
     * @return 道路種別
     */
    public RoadType getRoadType() {
        return mRoadType;
    }

    /**
     * 開始時刻の取得
     *
     * @return 開始時刻
     */
    public Date getStartTime() {
        return mStartTime;
    }

    /**
     * 終了時刻の取得
     *
     * @return 終了時刻
     */
    public Date getEndTime() {
        return mEndTime;
    }

    /**
     * Toリンクの終点番地名称の取得
     *
     * @return 終点番地名称
     */
    public String getToName() {
        return mToName;
    }

    /**
     * 長さの取得
     *
     * @return 長さ
     */
    public String getLength() {
        return mLength;
    }

    /**
     * 方向の取得
     *
     * @return Direction
     */
    public MovementDirection getDirection() {
        return mDirection;
    }

    /**
     * Same as calling new Builder().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Private, so instances come only from a Builder. Fields are taken by reference, so Date and
     * location objects are shared with the builder.
     */
    private NTTrafficRegulationData(final Builder builder) {
        mLocation = builder.mLocation;
        mPriority = builder.mPriority;
        mRegulationType = builder.mRegulationType;
        mRoadType = builder.mRoadType;
        mRoadName = builder.mRoadName;
        mFromName = builder.mFromName;
        mToName = builder.mToName;
        mCause = builder.mCause;
        mRegulation = builder.mRegulation;
        mLength = builder.mLength;
        mRegulationId = builder.mRegulationId;
        mDirection = builder.mDirection;
        mStartTime = builder.mStartTime;
        mEndTime = builder.mEndTime;
    }
}
