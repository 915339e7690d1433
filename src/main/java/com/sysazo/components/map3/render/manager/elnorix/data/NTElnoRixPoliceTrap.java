/*
 * Holds one speed trap record, made of direction, speed limit, road name, road ruby and road type.
 * It is created through the chained Builder and has no setters afterward; unset strings stay null.
 */
package com.sysazo.components.map3.render.manager.elnorix.data;

/**
 * ネズミ取り情報
 */
public class NTElnoRixPoliceTrap {
    private String mDirection;
    private int mMaxSpeed;
    private String mRoadName;
    private String mRoadRuby;
    private String mRoadType;

    private NTElnoRixPoliceTrap(Builder builder) {
        mDirection = builder.mDirection;
        mRoadName = builder.mRoadName;
        mRoadRuby = builder.mRoadRuby;
        mRoadType = builder.mRoadType;
        mMaxSpeed = builder.mMaxSpeed;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getDirection() {
        return mDirection;
    }

    /**
     * Primitive, so a trap built without maxSpeed() reports 0, and callers cannot tell an explicit
     * 0 from an unset value.
     */
    public int getMaxSpeed() {
        return mMaxSpeed;
    }

    public String getRoadName() {
        return mRoadName;
    }

    public String getRoadRuby() {
        return mRoadRuby;
    }

    public String getRoadType() {
        return mRoadType;
    }

    /**
     * Each setter stores its argument and returns this, so calls can be chained in any order
     * before build(). Each build() call produces a new object holding the Builder's current
     * values.
     */
    public static final class Builder {
        private String mDirection;
        private int mMaxSpeed;
        private String mRoadName;
        private String mRoadRuby;
        private String mRoadType;

        public Builder direction(String direction) {
            mDirection = direction;
            return this;
        }

        public NTElnoRixPoliceTrap build() {
            return new NTElnoRixPoliceTrap(this);
        }

        public Builder maxSpeed(int maxSpeed) {
            mMaxSpeed = maxSpeed;
            return this;
        }

        public Builder roadName(String roadName) {
            mRoadName = roadName;
            return this;
        }

        public Builder roadRuby(String roadRuby) {
            mRoadRuby = roadRuby;
            return this;
        }

        public Builder roadType(String roadType) {
            mRoadType = roadType;
            return this;
        }
    }
}
