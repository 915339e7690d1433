/*
 * Holds one defined regulation record: closure category type and names, regulation type and name,
 * road type, holiday handling, a time pattern number, an applicable date span, a display date span
 * and a displacement range. Values are set on a Builder through chained calls that each store one
 * field and return the builder; build passes the builder to the constructor, which copies every
 * field through the Builder's static accessors. There are no setters, so a built record keeps the
 * values it was given. Unset fields default to regulation type CLOSED, road type ORDINARY, time
 * pattern 0 and null for the rest.
 */
package com.sysazo.components.map3.render.manager.definedregulation;

import map.traffic.HolidayHandling;
import map.traffic.RegulationType;
import map.traffic.RoadClosureType;
import map.traffic.RoadType;

import calendar.RegulationDateSpan;
import util.DateSpan;

public class NTDefinedRegulationData {

    /** 規制ID */
    private RegulationType mRegulationTypeId = RegulationType.CLOSED;
    /** 規制カテゴリID */
    private RoadClosureType mRegulationCategoryType = null;
    /** 規制カテゴリ名称 */
    private String mRegulationCategoryName = null;
    /** 規制カテゴリサブ名称 */
    private String mRegulationCategorySubName = null;
    /** 規制名称 */
    private String mRegulationTypeName = null;
    /** 道路属性 */
    private RoadType mRoadType = RoadType.ORDINARY;
    /** 休日規制 */
    private HolidayHandling mHolidayPattern = null;
    /** 時間帯規制 */
    private int mTimePattern;
    /** 適用期間 */
    private RegulationDateSpan mDateSpan = null;
    /** 表示用適用期間 */
    private DateSpan mDisplayDateSpan = null;
    /** 排気量規制 */
    private NTBikeDisplacementRange mDisplacementRange = null;

    /**
     * Called by Builder.build; hands over to the private constructor that copies the builder's
     * fields.
     */
    public NTDefinedRegulationData(Builder builder, int i) {
        this(builder);
    }

    /**
     * Copies the builder's values at build time, so later builder calls do not change this object;
     * reference values such as the date spans are the same objects the builder holds.
     */
    private NTDefinedRegulationData(Builder builder) {
        mRegulationCategoryType = Builder.getRegulationCategoryType(builder);
        mRegulationCategoryName = Builder.getRegulationCategoryName(builder);
        mRegulationCategorySubName = Builder.getRegulationCategorySubName(builder);
        // Overwrites the CLOSED field default; a builder given null here yields a null regulation
        // type.
        mRegulationTypeId = Builder.getRegulationTypeId(builder);
        mRegulationTypeName = Builder.getRegulationTypeName(builder);
        // Likewise replaces the ORDINARY default, with null if the builder was given null.
        mRoadType = Builder.getRoadType(builder);
        mHolidayPattern = Builder.getHolidayPattern(builder);
        // Zero when the builder's timePattern was never called.
        mTimePattern = Builder.getTimePattern(builder);
        mDateSpan = Builder.getDateSpan(builder);
        mDisplayDateSpan = Builder.getDisplayDateSpan(builder);
        mDisplacementRange = Builder.getDisplacementRange(builder);
    }

    public RegulationDateSpan getDateSpan() {
        return mDateSpan;
    }

    public NTBikeDisplacementRange getDisplacementRange() {
        return mDisplacementRange;
    }

    public DateSpan getDisplayDateSpan() {
        return mDisplayDateSpan;
    }

    /**
     * Returns the value the builder stored through holidayPattern.
     */
    public HolidayHandling getHolidayType() {
        return mHolidayPattern;
    }

    public String getRegulationCategoryName() {
        return mRegulationCategoryName;
    }

    public String getRegulationCategorySubName() {
        return mRegulationCategorySubName;
    }

    public RoadClosureType getRegulationCategoryType() {
        return mRegulationCategoryType;
    }

    public RegulationType getRegulationTypeId() {
        return mRegulationTypeId;
    }

    public String getRegulationTypeName() {
        return mRegulationTypeName;
    }

    public RoadType getRoadType() {
        return mRoadType;
    }

    public int getTimePattern() {
        return mTimePattern;
    }

    /**
     * Each call returns a new builder holding the default values.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Its field defaults match those of the outer class, so an empty builder produces a record
     * with the same defaults.
     */
    public static final class Builder {

        /** 規制カテゴリID */
        private RoadClosureType mRegulationCategoryType = null;
        /** 規制カテゴリ名称 */
        private String mRegulationCategoryName = null;
        /** 規制カテゴリサブ名称 */
        private String mRegulationCategorySubName = null;
        /** 規制ID */
        private RegulationType mRegulationTypeId = RegulationType.CLOSED;
        /** 規制名称 */
        private String mRegulationTypeName = null;
        /** 道路属性 */
        private RoadType mRoadType = RoadType.ORDINARY;
        /** 休日規制 */
        private HolidayHandling mHolidayPattern = null;
        /** 時間帯規制 */
        private int mTimePattern;
        /** 適用期間 */
        private RegulationDateSpan mDateSpan = null;
        /** 表示用適用期間 */
        private DateSpan mDisplayDateSpan = null;
        /** 排気量規制 */
        private NTBikeDisplacementRange mDisplacementRange = null;

        /**
         * This and the other static accessors read a builder's fields for the private constructor
         * of the outer class.
         */
        public static RegulationDateSpan getDateSpan(Builder builder) {
            return builder.mDateSpan;
        }

        public static NTBikeDisplacementRange getDisplacementRange(Builder builder) {
            return builder.mDisplacementRange;
        }

        public static DateSpan getDisplayDateSpan(Builder builder) {
            return builder.mDisplayDateSpan;
        }

        public static HolidayHandling getHolidayPattern(Builder builder) {
            return builder.mHolidayPattern;
        }

        public static String getRegulationCategoryName(Builder builder) {
            return builder.mRegulationCategoryName;
        }

        public static String getRegulationCategorySubName(Builder builder) {
            return builder.mRegulationCategorySubName;
        }

        public static RoadClosureType getRegulationCategoryType(Builder builder) {
            return builder.mRegulationCategoryType;
        }

        public static RegulationType getRegulationTypeId(Builder builder) {
            return builder.mRegulationTypeId;
        }

        public static String getRegulationTypeName(Builder builder) {
            return builder.mRegulationTypeName;
        }

        public static RoadType getRoadType(Builder builder) {
            return builder.mRoadType;
        }

        public static int getTimePattern(Builder builder) {
            return builder.mTimePattern;
        }

        public Builder dateSpan(RegulationDateSpan dateSpan) {
            mDateSpan = dateSpan;
            return this;
        }

        public Builder displacementRange(NTBikeDisplacementRange displacementRange) {
            mDisplacementRange = displacementRange;
            return this;
        }

        public Builder displayDateSpan(DateSpan displayDateSpan) {
            mDisplayDateSpan = displayDateSpan;
            return this;
        }

        /**
         * Can be called again; each call makes a new record from the builder's current values.
         */
        public NTDefinedRegulationData build() {
            return new NTDefinedRegulationData(this, 0);
        }

        public Builder holidayPattern(HolidayHandling holidayPattern) {
            mHolidayPattern = holidayPattern;
            return this;
        }

        public Builder regulationCategoryName(String regulationCategoryName) {
            mRegulationCategoryName = regulationCategoryName;
            return this;
        }

        public Builder regulationCategorySubName(String regulationCategorySubName) {
            mRegulationCategorySubName = regulationCategorySubName;
            return this;
        }

        public Builder regulationCategoryType(RoadClosureType regulationCategoryType) {
            mRegulationCategoryType = regulationCategoryType;
            return this;
        }

        public Builder regulationTypeId(RegulationType regulationTypeId) {
            mRegulationTypeId = regulationTypeId;
            return this;
        }

        public Builder regulationTypeName(String regulationTypeName) {
            mRegulationTypeName = regulationTypeName;
            return this;
        }

        /**
         * Passing null replaces the ORDINARY default with null.
         */
        public Builder roadType(RoadType roadType) {
            mRoadType = roadType;
            return this;
        }

        /**
         * Stored as given with no range check.
         */
        public Builder timePattern(int timePattern) {
            mTimePattern = timePattern;
            return this;
        }
    }

}
