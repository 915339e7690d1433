/*
 * Holds an immutable floor position (area, building and floor ids plus an indoor flag) that
 * compares and hashes by value.
 */
package com.sysazo.components.common.location;

/**
 * The floor of an indoor area: area, building and floor ids and whether the floor is indoor. The
 * default value is the outdoor floor.
 */
public class NTFloorData implements java.io.Serializable {

    private final int mAreaID;
    private final int mBuildingID;
    private final int mFloorID;
    private final boolean mIndoor;

    public NTFloorData() {
        this(0, 0, 0, false);
    }

    public NTFloorData(int areaID, int buildingID, int floorID, boolean indoor) {
        mAreaID = areaID;
        mBuildingID = buildingID;
        mFloorID = floorID;
        mIndoor = indoor;
    }

    public int getAreaID() {
        return mAreaID;
    }

    public int getBuildingID() {
        return mBuildingID;
    }

    public int getFloorID() {
        return mFloorID;
    }

    public boolean isIndoor() {
        return mIndoor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An instanceof check lets a subclass instance with the same four values count as equal.
        if (!(o instanceof NTFloorData)) {
            return false;
        }
        NTFloorData other = (NTFloorData) o;
        return mAreaID == other.mAreaID && mBuildingID == other.mBuildingID
                && mFloorID == other.mFloorID && mIndoor == other.mIndoor;
    }

    @Override
    public int hashCode() {
        // Doubling and adding the flag puts it in the lowest bit: area 1, building 2, floor 3,
        // indoor gives ((1*31+2)*31+3)*2+1 = 2053, and large ids wrap silently in int arithmetic.
        return ((mAreaID * 31 + mBuildingID) * 31 + mFloorID) * 2 + (mIndoor ? 1 : 0);
    }
}
