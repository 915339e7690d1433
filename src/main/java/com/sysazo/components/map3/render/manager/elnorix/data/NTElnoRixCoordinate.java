package com.sysazo.components.map3.render.manager.elnorix.data;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import map.traffic.UnitType;
import maps.util.GeoUtils;

/**
 * 座標のペア。
 */
public class NTElnoRixCoordinate implements Serializable {

    @SerializedName("lat") private double mLat;
    @SerializedName("lon") private double mLon;
    /**
     * Not a JSON field, so it stays null after parsing until setCoordUnit is called.
     */
    private UnitType mCoordUnit;

    /**
     * The datum the spot data is given in and the datum the map wants; both are set by the parse
     * group. While either is null the location is returned as the data gives it.
     */
    private transient NTDatum mDataDatum;
    private transient NTDatum mBaseDatum;

    public void setCoordUnit(UnitType unitType) {
        mCoordUnit = unitType;
    }

    public void setDatum(NTDatum dataDatum, NTDatum baseDatum) {
        mDataDatum = dataDatum;
        mBaseDatum = baseDatum;
    }

    /**
     * toGeoLocation, converted from the data's datum to the map's datum when both are known.
     */
    public NTGeoLocation toBaseGeoLocation() {
        NTGeoLocation location = toGeoLocation();
        if (location == null || mDataDatum == null || mBaseDatum == null) {
            return location;
        }
        return GeoUtils.convertLocation(location, mDataDatum, mBaseDatum);
    }

    /**
     * Requires setCoordUnit first, since a null unit throws NullPointerException. The branch
     * follows the declaration order of UnitType, so reordering its constants changes the result.
     */
    public NTGeoLocation toGeoLocation() {
        // 座標単位の宣言順で変換方法を切り替える
        switch (mCoordUnit.ordinal()) {
            case 0:
                return new NTGeoLocation(mLat, mLon);
            case 1:
                // Fractions are dropped here, so 35.9 becomes 35 before the int constructor.
                return new NTGeoLocation((int) mLat, (int) mLon);
            default:
                return null;
        }
    }
}
