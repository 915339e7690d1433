package com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse;

import com.google.gson.annotations.SerializedName;
import com.sysazo.components.map3.render.manager.common.type.geojson.primitive.NTGeoJsonLineStringGeometry;

import java.util.ArrayList;
import java.util.List;

/**
 * One exiting link (a GeoJSON LineString feature) and the restrictions on turning into it.
 */
public class NTTurnRestrictionOutLinkFeature {

    @SerializedName("geometry")
    private NTGeoJsonLineStringGeometry mLineStringGeometry;

    @SerializedName("properties")
    private Property mProperties;

    public NTGeoJsonLineStringGeometry getLineStringGeometry() {
        return mLineStringGeometry != null ? mLineStringGeometry : new NTGeoJsonLineStringGeometry();
    }

    public Property getProperties() {
        return mProperties != null ? mProperties : new Property();
    }

    /**
     * The exiting link's properties: its restrictions.
     */
    public static class Property {

        @SerializedName("restrictions")
        private List<NTTurnRestrictionOutLinkRestriction> mRestrictions;

        /**
         * The restrictions; empty when the link names none.
         */
        public List<NTTurnRestrictionOutLinkRestriction> getRestrictions() {
            return mRestrictions != null ? mRestrictions : new ArrayList<NTTurnRestrictionOutLinkRestriction>();
        }
    }
}
