/*
 * Holds one spot as gson reads it and converts it into the map's NTElnoRixData.
 * NTElnoRixParseGroup.create first parses the spots and calls setCoordinateInfo on each with the
 * request's unit and the datums. getElnoRixList then selects a mesh's spots by their mesh field,
 * and NTElnoRixMainInfo.create calls toElnoRixData on each spot and drops those that return null.
 * The conversion reads the coordinates, so it relies on setCoordinateInfo having run first.
 */
package com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixCoordinate;
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

import map.traffic.UnitType;

/**
 * One spot of the spot (ElnoRix) response, as gson reads it. The keys are the snake_case forms of
 * the names NTElnoRixData gives its fields; the spot names its mesh ("mesh"), so a stored list of
 * spots parses back the same way as the whole response. toElnoRixData turns it into the map's
 * spot data.
 */
public class NTElnoRixParseData implements Serializable {


    /**
     * Matched against the requested mesh name by NTElnoRixParseGroup.getElnoRixList; a spot
     * without it matches no mesh.
     */
    @SerializedName("mesh")
    private String mMeshName;
    @SerializedName("tags")
    private List<String> mTags;
    @SerializedName("related_tags")
    private List<String> mRelatedTags;
    @SerializedName("provider_id")
    private String mProviderId;
    @SerializedName("spot_id")
    private String mSpotId;
    @SerializedName("node_id")
    private String mNodeId;
    @SerializedName("detail_keys")
    private Map<String, String> mDetailKeys;
    @SerializedName("name")
    private String mName;
    /**
     * Required for conversion: a spot whose display coordinate is missing, or does not convert to
     * a location, is dropped.
     */
    @SerializedName("disp_coord")
    private NTElnoRixCoordinate mDispCoordinate;
    /**
     * May hold null entries; both setCoordinateInfo and toElnoRixData skip them.
     */
    @SerializedName("search_coords")
    private List<NTElnoRixCoordinate> mSearchCoordinate;
    @SerializedName("postal_code")
    private String mPostalCode;
    @SerializedName("address")
    private String mAddress;
    @SerializedName("phone")
    private String mPhone;
    @SerializedName("caption")
    private String mCaption;
    @SerializedName("contents")
    private String mContents;
    @SerializedName("real_time_info")
    private String mRealTimeInfo;
    @SerializedName("ntj_code")
    private String mNtjCode;
    @SerializedName("gas_price")
    private NTElnoRixParseGasPrice mGasPrice;
    @SerializedName("gas_members_price")
    private NTElnoRixParseGasPrice mGasMembersPrice;
    @SerializedName("gas_prices")
    private NTElnoRixParseGasPrices mGasPrices;
    @SerializedName("other_prov_gas_prices")
    private NTElnoRixParseGasPrices mOtherProvGasPrices;
    @SerializedName("mileage")
    private NTElnoRixParseMileage mMileage;
    @SerializedName("speed_camera")
    private NTElnoRixParseSpeedCamera mSpeedCamera;
    @SerializedName("police_trap")
    private NTElnoRixParsePoliceTrap mPoliceTrap;
    @SerializedName("parking")
    private NTElnoRixParseParking mParking;
    @SerializedName("floor")
    private NTElnoRixParseFloor mFloor;
    @SerializedName("sites")
    private List<NTElnoRixParseSiteData> mSiteData;
    @SerializedName("chargers")
    private List<NTElnoRixParseChargerData> mChargerData;
    @SerializedName("pay_per_charge")
    private List<String> mPayPerCharge;
    @SerializedName("memberships")
    private List<NTEvStationParseMembershipData> mMembershipData;
    /**
     * A primitive, so a spot without the open_24h key reads as false and cannot be told apart from
     * one that says false.
     */
    @SerializedName("open_24h")
    private boolean mOpen24h;
    @SerializedName("accident_info")
    private NTElnoRixParseAccidentInfo mAccidentInfo;
    @SerializedName("map_travel_guide")
    private NTElnoRixParseTravelGuide mMapTravelGuide;

    /**
     * Sets the coordinate unit and datums on every coordinate of this spot; the coordinates need
     * them before they can be converted.
     */
    void setCoordinateInfo(UnitType coordUnit, NTDatum dataDatum, NTDatum baseDatum) {
        // A missing display coordinate is skipped here, and toElnoRixData later rejects the spot
        // for it.
        if (mDispCoordinate != null) {
            mDispCoordinate.setCoordUnit(coordUnit);
            // dataDatum is the datum the values are given in and baseDatum the one the map uses;
            // NTElnoRixParseGroup passes NTDatum.TOKYO as the first.
            mDispCoordinate.setDatum(dataDatum, baseDatum);
        }
        if (mSearchCoordinate != null) {
            // Null entries in the list are skipped rather than failing the whole spot.
            for (NTElnoRixCoordinate coordinate : mSearchCoordinate) {
                if (coordinate != null) {
                    coordinate.setCoordUnit(coordUnit);
                    coordinate.setDatum(dataDatum, baseDatum);
                }
            }
        }
    }

    public String getMeshName() {
        return mMeshName;
    }

    /**
     * The map's spot data for this spot, or null when the spot has no display coordinate (a spot
     * the map cannot place). Parts missing from the JSON are left unset.
     */
    public NTElnoRixData toElnoRixData() {
        // Conversion is tried before anything is built, so an unplaceable spot costs no builder;
        // for example, a spot with no disp_coord key returns null at once.
        if (mDispCoordinate == null || mDispCoordinate.toGeoLocation() == null) {
            return null;
        }
        NTElnoRixData.Builder builder = NTElnoRixData.builder();
        // Plain values go to the builder even when null, so a missing key reaches NTElnoRixData as
        // null.
        builder.meshName(mMeshName);
        builder.tags(mTags);
        builder.relatedTags(mRelatedTags);
        builder.providerId(mProviderId);
        builder.spotId(mSpotId);
        builder.nodeId(mNodeId);
        builder.detailKeys(mDetailKeys);
        builder.name(mName);
        if (mDispCoordinate != null) {
            builder.dispCoordinate(mDispCoordinate);
        }
        if (mSearchCoordinate != null) {
            for (NTElnoRixCoordinate coordinate : mSearchCoordinate) {
                // Search coordinates that are null or do not convert to a location are not passed
                // on.
                if (coordinate != null && coordinate.toGeoLocation() != null) {
                    builder.searchCoordinate(java.util.Collections.singletonList(coordinate));
                }
            }
        }
        builder.postalCode(mPostalCode);
        builder.address(mAddress);
        builder.phone(mPhone);
        builder.caption(mCaption);
        builder.contents(mContents);
        builder.realTimeInfo(mRealTimeInfo);
        builder.ntjCode(mNtjCode);
        // Nested objects are passed only when present, so a missing one leaves whatever the
        // builder holds by default.
        if (mGasPrice != null) {
            builder.gasPrice(mGasPrice);
        }
        if (mGasMembersPrice != null) {
            builder.gasMembersPrice(mGasMembersPrice);
        }
        if (mGasPrices != null) {
            builder.gasPrices(mGasPrices);
        }
        if (mOtherProvGasPrices != null) {
            builder.otherProvGasPrices(mOtherProvGasPrices);
        }
        if (mMileage != null) {
            builder.mileage(mMileage);
        }
        if (mSpeedCamera != null) {
            builder.speedCamera(mSpeedCamera);
        }
        if (mPoliceTrap != null) {
            builder.policeTrap(mPoliceTrap);
        }
        if (mParking != null) {
            builder.parking(mParking);
        }
        if (mFloor != null) {
            builder.floor(mFloor);
        }
        if (mSiteData != null) {
            // Lists are handed over as parsed; null entries inside them are not filtered here.
            builder.siteData(mSiteData);
        }
        if (mChargerData != null) {
            builder.chargerData(mChargerData);
        }
        if (mPayPerCharge != null) {
            builder.payPerCharge(mPayPerCharge);
        }
        if (mMembershipData != null) {
            builder.membershipData(mMembershipData);
        }
        // Always set, and false when the key was absent.
        builder.open24h(mOpen24h);
        if (mAccidentInfo != null) {
            builder.accidentInfo(mAccidentInfo);
        }
        if (mMapTravelGuide != null) {
            builder.mapTravelGuide(mMapTravelGuide);
        }
        return builder.build();
    }
}
