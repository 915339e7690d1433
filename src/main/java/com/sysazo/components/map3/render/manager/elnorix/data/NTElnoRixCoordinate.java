package com.sysazo.components.map3.render.manager.elnorix.data;

import com.sysazo.components.common.location.NTGeoLocation;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import map.traffic.UnitType;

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

    public void setCoordUnit(UnitType unitType) {
        mCoordUnit = unitType;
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
