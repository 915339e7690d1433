/*
 * Holds one speed camera record: type, angle, direction, kilo post, speed limit, orbis code, and
 * road name, ruby and type. Values flow from chained Builder setters into build(), whose private
 * constructor copies all nine fields. The getters then expose them with no way to change them.
 * Strings stay null and the two ints stay 0 when not set.
 */
package com.sysazo.components.map3.render.manager.elnorix.data;

/**
 * オービス情報
 */
public class NTElnoRixSpeedCamera {
    private int mAngle;
    private String mDirection;
    private String mKiloPost;
    private int mMaxSpeed;
    private String mOrbisCode;
    private String mRoadName;
    private String mRoadRuby;
    private String mRoadType;
    private String mType;

    private NTElnoRixSpeedCamera(Builder builder) {
        mType = builder.mType;
        mAngle = builder.mAngle;
        mDirection = builder.mDirection;
        mRoadName = builder.mRoadName;
        mRoadRuby = builder.mRoadRuby;
        mRoadType = builder.mRoadType;
        mMaxSpeed = builder.mMaxSpeed;
        // Filled by kiloPost(); the value is kept as the string it was given, not parsed as a
        // number.
        mKiloPost = builder.mKilopost;
        mOrbisCode = builder.mOrbisCode;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Primitive int, so it returns 0 both for an explicit angle of 0 and when angle() was never
     * called.
     */
    public int getAngle() {
        return mAngle;
    }

    public String getDirection() {
        return mDirection;
    }

    public String getKiloPost() {
        return mKiloPost;
    }

    /**
     * As with the angle, 0 here can mean the limit was never set.
     */
    public int getMaxSpeed() {
        return mMaxSpeed;
    }

    public String getOrbisCode() {
        return mOrbisCode;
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

    public String getType() {
        return mType;
    }

    /**
     * Each setter overwrites its field and returns this. The Builder can be reused, since build()
     * copies its current values into a new object each time.
     */
    public static final class Builder {
        private int mAngle;
        private String mDirection;
        private String mKilopost;
        private int mMaxSpeed;
        private String mOrbisCode;
        private String mRoadName;
        private String mRoadRuby;
        private String mRoadType;
        private String mType;

        public Builder angle(int angle) {
            mAngle = angle;
            return this;
        }

        public NTElnoRixSpeedCamera build() {
            return new NTElnoRixSpeedCamera(this);
        }

        public Builder direction(String direction) {
            mDirection = direction;
            return this;
        }

        public Builder kiloPost(String kilopost) {
            mKilopost = kilopost;
            return this;
        }

        public Builder maxSpeed(int maxSpeed) {
            mMaxSpeed = maxSpeed;
            return this;
        }

        public Builder orbisCode(String orbisCode) {
            mOrbisCode = orbisCode;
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

        public Builder type(String type) {
            mType = type;
            return this;
        }
    }
}
