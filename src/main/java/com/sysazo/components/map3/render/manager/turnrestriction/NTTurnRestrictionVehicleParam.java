/*
 * Holds a fixed vehicle description (size class, length, maximum load) that the turn-restriction
 * filter compares with limited-car restrictions. Two instances are equal when all three fields
 * match, and the hash XORs the size class code with both numbers.
 */
package com.sysazo.components.map3.render.manager.turnrestriction;

import map.traffic.VehicleSizeClass;

/**
 * 車種特定情報.<br>
 * 車種ごとの処理で必要となるパラメータ群.
 */
public class NTTurnRestrictionVehicleParam {
    private final VehicleSizeClass mCarType;
    private final int mLength;
    private final int mMaxLoad;

    /**
     * コンストラクタ.
     *
     * @param carType 車種
     * @param length  車長
     * @param maxLoad 最大積載量
     */
    public NTTurnRestrictionVehicleParam(VehicleSizeClass carType, int length, int maxLoad) {
        mCarType = carType;
        mLength = length;
        mMaxLoad = maxLoad;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof NTTurnRestrictionVehicleParam) {
            return equals((NTTurnRestrictionVehicleParam)o);
        }
        return false;
    }

    /**
     * Returns false for null; size classes are compared by reference.
     */
    public boolean equals(NTTurnRestrictionVehicleParam other) {
        return other != null
                && mCarType == other.mCarType
                && mLength == other.mLength
                && mMaxLoad == other.mMaxLoad;
    }

    /**
     * コピーコンストラクタ.
     *
     * @param value コピー元の車種特定情報
     */
    public NTTurnRestrictionVehicleParam(NTTurnRestrictionVehicleParam value) {
        mCarType = value.mCarType;
        mLength = value.mLength;
        mMaxLoad = value.mMaxLoad;
    }

    /**
     * @return 車種
     */
    public VehicleSizeClass getCarType() {
        return mCarType;
    }

    /**
     * @return 車長
     */
    public int getLength() {
        return mLength;
    }

    /**
     * @return 最大積載量
     */
    public int getMaxLoad() {
        return mMaxLoad;
    }

    @Override
    public int hashCode() {
        // Needs a non-null size class; because of the XOR, equal length and load cancel out, e.g.
        // 5 and 5 leave just the code.
        return (mCarType.code ^ mLength ^ mMaxLoad);
    }
}
