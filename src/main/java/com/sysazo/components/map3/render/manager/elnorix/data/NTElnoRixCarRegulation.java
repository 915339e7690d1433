/*
 * Vehicle limits for a regulation: height, width, length and weight as nullable Integer values,
 * plus a list of car type strings. A Builder gathers the values and the public constructor copies
 * each field from it. A limit that was never set stays null, which lets callers tell "no limit
 * given" apart from a real number.
 */
package com.sysazo.components.map3.render.manager.elnorix.data;

import java.util.List;

public class NTElnoRixCarRegulation {

    private Integer mHeight;
    private Integer mWidth;
    private Integer mLength;
    private Integer mWeight;
    /**
     * Kept as the list the builder was given, so later changes to that list by the caller are seen
     * through getCarType().
     */
    private List<String> mCarType;

    public static final class Builder {
        private Integer mHeight;
        private Integer mWidth;
        private Integer mLength;
        private Integer mWeight;
        private List<String> mCarType;

        public Builder carType(List<String> carType) {
            this.mCarType = carType;
            return this;
        }

        public Builder height(Integer height) {
            this.mHeight = height;
            return this;
        }

        public Builder length(Integer length) {
            this.mLength = length;
            return this;
        }

        public Builder weight(Integer weight) {
            this.mWeight = weight;
            return this;
        }

        public Builder width(Integer width) {
            this.mWidth = width;
            return this;
        }

        public NTElnoRixCarRegulation build() {
            return new NTElnoRixCarRegulation(this);
        }

    }

    /**
     * Public, so it can be called with a builder directly as well as through build().
     */
    public NTElnoRixCarRegulation(Builder builder) {
        mHeight = builder.mHeight;
        mWidth = builder.mWidth;
        mLength = builder.mLength;
        mWeight = builder.mWeight;
        mCarType = builder.mCarType;
    }

    public static Builder builder() {
        return new Builder();
    }

    public List<String> getCarType() {
        return mCarType;
    }

    /**
     * Null when unset; unboxing it straight into an int would throw a NullPointerException.
     */
    public Integer getHeight() {
        return mHeight;
    }

    public Integer getLength() {
        return mLength;
    }

    public Integer getWeight() {
        return mWeight;
    }

    public Integer getWidth() {
        return mWidth;
    }
}
