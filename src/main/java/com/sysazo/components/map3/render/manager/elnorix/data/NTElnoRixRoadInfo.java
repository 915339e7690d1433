/*
 * Carries the attributes of a road: name, bypass flag, condition, up/down, shape, signal,
 * alignment, median strip facilities and pedestrian road type. A Builder collects these values
 * through chained setters, and build() passes it to the private constructor, which copies every
 * field; there are no setters after that. Every value except the bypass flag is a string stored
 * unchanged, and an unset string stays null.
 */
package com.sysazo.components.map3.render.manager.elnorix.data;

/**
 * 道路属性情報
 */
public class NTElnoRixRoadInfo {
    private String mAlignment;
    private String mCondition;
    private boolean mIsBypass;
    private String mMedianStripFacilities;
    private String mPedestrianRoadType;
    private String mRoadName;
    private String mShape;
    private String mSignal;
    private String mUpDown;

    /**
     * Reads each of the nine Builder fields into this object and keeps no reference to the
     * Builder, so later Builder changes do not affect the built instance.
     */
    private NTElnoRixRoadInfo(Builder builder) {
        mRoadName = builder.mRoadName;
        mIsBypass = builder.mIsBypass;
        mCondition = builder.mCondition;
        mRoadName = builder.mRoadName;
        mUpDown = builder.mUpDown;
        mShape = builder.mShape;
        mSignal = builder.mSignal;
        mAlignment = builder.mAlignment;
        mMedianStripFacilities = builder.mMedianStripFacilities;
        mPedestrianRoadType = builder.mPedestrianRoadType;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getAlignment() {
        return mAlignment;
    }

    public String getCondition() {
        return mCondition;
    }

    /**
     * Returns false when isBypass() was never called on the Builder.
     */
    public boolean getIsBypass() {
        return mIsBypass;
    }

    public String getMedianStripFacilities() {
        return mMedianStripFacilities;
    }

    public String getPedestrianRoadType() {
        return mPedestrianRoadType;
    }

    public String getRoadName() {
        return mRoadName;
    }

    public String getShape() {
        return mShape;
    }

    public String getSignal() {
        return mSignal;
    }

    public String getUpDown() {
        return mUpDown;
    }

    /**
     * Holds pending values until build(). Its fields mirror the outer class one to one, and each
     * setter returns this for chaining.
     */
    public static final class Builder {
        private String mAlignment;
        private String mCondition;
        private boolean mIsBypass;
        private String mMedianStripFacilities;
        private String mPedestrianRoadType;
        private String mRoadName;
        private String mShape;
        private String mSignal;
        private String mUpDown;

        public Builder alignment(String alignment) {
            mAlignment = alignment;
            return this;
        }

        public NTElnoRixRoadInfo build() {
            return new NTElnoRixRoadInfo(this);
        }

        public Builder condition(String condition) {
            mCondition = condition;
            return this;
        }

        /**
         * Takes a boxed Boolean but stores it in a primitive, so the argument must be non-null.
         * Auto-unboxing a null throws NullPointerException here, not at build().
         */
        public Builder isBypass(Boolean isBypass) {
            mIsBypass = isBypass;
            return this;
        }

        public Builder medianStripFacilities(String medianStripFacilities) {
            mMedianStripFacilities = medianStripFacilities;
            return this;
        }

        public Builder pedestrianRoadType(String pedestrianRoadType) {
            mPedestrianRoadType = pedestrianRoadType;
            return this;
        }

        public Builder roadName(String roadName) {
            mRoadName = roadName;
            return this;
        }

        public Builder shape(String shape) {
            mShape = shape;
            return this;
        }

        public Builder signal(String signal) {
            mSignal = signal;
            return this;
        }

        public Builder upDown(String upDown) {
            mUpDown = upDown;
            return this;
        }
    }
}
