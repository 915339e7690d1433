package com.sysazo.components.peltaria.poi;

import com.sysazo.components.common.location.NTGeoLocation;

/**
 * One spot (point of interest) of the offline POI database, as the native searcher returns it from
 * {@link NTSqlitePoiSearcher#searchSpot}.
 */
public class NTSpot {

    private final String mProvId;
    private final String mSpotId;
    private final String mSpotName;
    private final String mAddressName;
    private final String mPhoneNumber;
    private final NTGeoLocation mLocation;

    public NTSpot(String provId, String spotId, String spotName, String addressName,
            String phoneNumber, NTGeoLocation location) {
        mProvId = provId;
        mSpotId = spotId;
        mSpotName = spotName;
        mAddressName = addressName;
        mPhoneNumber = phoneNumber;
        mLocation = location;
    }

    /** The data provider's id; with the spot id it makes the spot code. */
    public String getProvId() {
        return mProvId;
    }

    public String getSpotId() {
        return mSpotId;
    }

    public String getSpotName() {
        return mSpotName;
    }

    public String getAddressName() {
        return mAddressName;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    /** Where the spot is; null when the data has no position. */
    public NTGeoLocation getLocation() {
        return mLocation;
    }
}
