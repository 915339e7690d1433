/*
 * Holds one set of parking attributes, such as brand, capacity, price bands, payment methods and
 * car regulation, in an object that is built once through its nested Builder and then only read
 * through getters. A caller gets a Builder from builder(), sets any subset of fields with chained
 * setters, and calls build(), which hands the Builder to the private constructor to copy every
 * field. Nothing is validated or defaulted beyond Java's own defaults: an unset reference stays
 * null and an unset hasParking is false. Lists and nested objects are stored and returned by
 * reference, not copied.
 */
package com.sysazo.components.map3.render.manager.elnorix.data;

import java.util.List;

/**
 * 駐車場情報
 */
public class NTElnoRixParking {
    private String mBrand;
    private List<String> mBuildingType;
    private Integer mCapacity;
    private NTElnoRixCarRegulation mCarRegulation;
    private boolean mHasParking;
    private String mInfo;
    private List<NTElnoRixMaxPriceDivision> mMaxPriceDivisions;
    private List<String> mPaymentMethod;
    private List<NTElnoRixPriceDivision> mPriceDivisions;
    private Boolean mReceipt;

    /**
     * Copies all ten Builder fields; because the constructor is private, Builder.build() is the
     * only way to create an instance.
     */
    private NTElnoRixParking(Builder builder) {
        mHasParking = builder.mHasParking;
        mInfo = builder.mInfo;
        mBrand = builder.mBrand;
        mMaxPriceDivisions = builder.mMaxPriceDivisions;
        mPriceDivisions = builder.mPriceDivisions;
        mCarRegulation = builder.mCarRegulation;
        mCapacity = builder.mCapacity;
        mBuildingType = builder.mBuildingType;
        mPaymentMethod = builder.mPaymentMethod;
        mReceipt = builder.mReceipt;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getBrand() {
        return mBrand;
    }

    public List<String> getBuildingType() {
        return mBuildingType;
    }

    /**
     * Boxed, so it returns null when capacity() was never called, rather than the 0 a primitive
     * would give.
     */
    public Integer getCapacity() {
        return mCapacity;
    }

    public NTElnoRixCarRegulation getCarRegulation() {
        return mCarRegulation;
    }

    public String getInfo() {
        return mInfo;
    }

    public List<NTElnoRixMaxPriceDivision> getMaxPriceDivisions() {
        return mMaxPriceDivisions;
    }

    public List<String> getPaymentMethod() {
        return mPaymentMethod;
    }

    public List<NTElnoRixPriceDivision> getPriceDivisions() {
        return mPriceDivisions;
    }

    /**
     * Boxed, so it can be true, false, or null when receipt() was never called.
     */
    public Boolean getReceipt() {
        return mReceipt;
    }

    /**
     * Returns false both when the data says there is no parking and when hasParking() was never
     * called, since the primitive field defaults to false.
     */
    public boolean hasParking() {
        return mHasParking;
    }

    /**
     * Mutable: each setter overwrites the previous value and returns this for chaining. Calling
     * build() twice gives two instances that share the same list references.
     */
    public static final class Builder {
        private String mBrand;
        private List<String> mBuildingType;
        private Integer mCapacity;
        private NTElnoRixCarRegulation mCarRegulation;
        private boolean mHasParking;
        private String mInfo;
        private List<NTElnoRixMaxPriceDivision> mMaxPriceDivisions;
        private List<String> mPaymentMethod;
        private List<NTElnoRixPriceDivision> mPriceDivisions;
        private Boolean mReceipt;

        public Builder brand(String brand) {
            mBrand = brand;
            return this;
        }

        public NTElnoRixParking build() {
            return new NTElnoRixParking(this);
        }

        public Builder buildingType(List<String> buildingType) {
            mBuildingType = buildingType;
            return this;
        }

        public Builder capacity(Integer capacity) {
            mCapacity = capacity;
            return this;
        }

        public Builder carRegulation(NTElnoRixCarRegulation carRegulation) {
            mCarRegulation = carRegulation;
            return this;
        }

        public Builder hasParking(boolean hasParking) {
            mHasParking = hasParking;
            return this;
        }

        public Builder info(String info) {
            mInfo = info;
            return this;
        }

        public Builder maxPriceDivisions(List<NTElnoRixMaxPriceDivision> maxPriceDivisions) {
            mMaxPriceDivisions = maxPriceDivisions;
            return this;
        }

        public Builder paymentMethod(List<String> paymentMethod) {
            mPaymentMethod = paymentMethod;
            return this;
        }

        public Builder priceDivisions(List<NTElnoRixPriceDivision> priceDivisions) {
            mPriceDivisions = priceDivisions;
            return this;
        }

        public Builder receipt(Boolean receipt) {
            mReceipt = receipt;
            return this;
        }
    }
}
