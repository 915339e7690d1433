/*
 * Holds a spot's parking details as gson fills them from the spot JSON; callers read them through
 * plain getters that neither copy nor fill in defaults, so each value comes back exactly as
 * parsed.
 */
package com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * [parking] 駐車場情報.
 * Parsed from the spot JSON by gson; a key missing from the JSON leaves its field null (has_parking false).
 */
public class NTElnoRixParseParking implements Serializable {

    /**
     * A primitive, so a missing "has_parking" key reads as false rather than null.
     */
    @SerializedName("has_parking")
    private boolean mHasParking;
    @SerializedName("info")
    private String mInfo;
    @SerializedName("brand")
    private String mBrand;
    /**
     * Capacity and receipt are boxed, so an absent key gives null and stays distinct from a stated
     * 0 or false.
     */
    @SerializedName("capacity")
    private Integer mCapacity;
    @SerializedName("receipt")
    private Boolean mReceipt;
    /**
     * Each list is null, not empty, when its key is missing, so callers must check for null before
     * iterating.
     */
    @SerializedName("building_type")
    private List<String> mBuildingType;
    @SerializedName("payment_method")
    private List<String> mPaymentMethod;
    @SerializedName("max_price_division")
    private List<NTElnoRixParseMaxPriceDivision> mMaxPriceDivisions;
    @SerializedName("price_division")
    private List<NTElnoRixParsePriceDivision> mPriceDivisions;
    @SerializedName("car_regulation")
    private NTElnoRixParseCarRegulation mCarRegulation;

    public boolean hasParking() {
        return mHasParking;
    }

    public String getInfo() {
        return mInfo;
    }

    public String getBrand() {
        return mBrand;
    }

    public Integer getCapacity() {
        return mCapacity;
    }

    public Boolean getReceipt() {
        return mReceipt;
    }

    public List<String> getBuildingType() {
        return mBuildingType;
    }

    public List<String> getPaymentMethod() {
        return mPaymentMethod;
    }

    public List<NTElnoRixParseMaxPriceDivision> getMaxPriceDivisions() {
        return mMaxPriceDivisions;
    }

    public List<NTElnoRixParsePriceDivision> getPriceDivisions() {
        return mPriceDivisions;
    }

    public NTElnoRixParseCarRegulation getCarRegulation() {
        return mCarRegulation;
    }
}
