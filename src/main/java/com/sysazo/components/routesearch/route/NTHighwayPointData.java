package com.sysazo.components.routesearch.route;

import com.sysazo.components.routesearch.search.NTRouteSection;

import java.io.Serializable;

/**
 * 高速ICウェイポイントの情報. The route search sends the IC's location ID and its type's value for
 * the spot.
 */
public class NTHighwayPointData implements Serializable {
    private final int mLocationId;
    private final NTRouteSection.ValueProvider mType;

    public NTHighwayPointData(int locationId, NTRouteSection.ValueProvider type) {
        mLocationId = locationId;
        mType = type;
    }

    public int getLocationId() {
        return mLocationId;
    }

    public NTRouteSection.ValueProvider getType() {
        return mType;
    }
}
