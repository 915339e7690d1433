package com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An entering link's properties: its id, and the restriction icon's type code, angle and
 * position ([longitude, latitude] as in GeoJSON).
 */
public class NTTurnRestrictionInLinkProperty {

    @SerializedName("id_link_in")
    private int mIdLinkIn;

    @SerializedName("icon_type")
    private int mIconType;

    @SerializedName("icon_angle")
    private int mIconAngle;

    @SerializedName("icon_coord")
    private List<Double> mIconCoord;

    public int getIdLinkIn() {
        return mIdLinkIn;
    }

    public int getIconType() {
        return mIconType;
    }

    public int getIconAngle() {
        return mIconAngle;
    }

    public List<Double> getIconCoord() {
        return mIconCoord;
    }
}
