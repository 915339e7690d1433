package com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One entering link (a GeoJSON FeatureCollection): its properties (the icon to show) and the
 * exiting links it may not turn into, one feature each.
 */
public class NTTurnRestrictionInLinkFeatureCollection {

    @SerializedName("properties")
    private NTTurnRestrictionInLinkProperty mProperties;

    @SerializedName("features")
    private List<NTTurnRestrictionOutLinkFeature> mFeatures;

    public NTTurnRestrictionInLinkProperty getProperties() {
        return mProperties;
    }

    /**
     * The exiting links; empty when the link names none.
     */
    public List<NTTurnRestrictionOutLinkFeature> getFeatures() {
        return mFeatures != null ? mFeatures : new ArrayList<NTTurnRestrictionOutLinkFeature>();
    }
}
