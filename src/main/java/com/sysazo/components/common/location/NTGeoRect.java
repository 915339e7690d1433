package com.sysazo.components.common.location;

/**
 * A latitude/longitude box held by its south-west (minimum) and north-east (maximum) corners, in
 * milliseconds of arc. An empty box (both corners without a value) grows to the first location
 * added with intersect.
 */
public class NTGeoRect {

    public final NTGeoLocation mMinLocation = new NTGeoLocation();
    public final NTGeoLocation mMaxLocation = new NTGeoLocation();

    public NTGeoRect() {
    }

    public NTGeoRect(NTGeoLocation minLocation, NTGeoLocation maxLocation) {
        set(minLocation, maxLocation);
    }

    public NTGeoRect(NTGeoRect rect) {
        if (rect != null) {
            set(rect.mMinLocation, rect.mMaxLocation);
        }
    }

    public NTGeoRect(int minLatitude, int minLongitude, int maxLatitude, int maxLongitude) {
        mMinLocation.set(minLatitude, minLongitude);
        mMaxLocation.set(maxLatitude, maxLongitude);
    }

    public void set(NTGeoLocation minLocation, NTGeoLocation maxLocation) {
        mMinLocation.set(minLocation);
        mMaxLocation.set(maxLocation);
    }

    public NTGeoLocation getMinLocation() {
        return mMinLocation;
    }

    public NTGeoLocation getMaxLocation() {
        return mMaxLocation;
    }

    public void setMinLocation(NTGeoLocation location) {
        mMinLocation.set(location);
    }

    public void setMaxLocation(NTGeoLocation location) {
        mMaxLocation.set(location);
    }

    public boolean existValue() {
        return mMinLocation.existValue() || mMaxLocation.existValue();
    }

    /**
     * Longitude span in milliseconds.
     */
    public int getDelataLon() {
        return mMaxLocation.x - mMinLocation.x;
    }

    /**
     * Latitude span in milliseconds.
     */
    public int getDeltaLan() {
        return mMaxLocation.y - mMinLocation.y;
    }

    /**
     * Grows the box so that it takes in the location.
     */
    public void intersect(NTGeoLocation location) {
        if (!existValue()) {
            mMinLocation.set(location);
            mMaxLocation.set(location);
            return;
        }
        mMinLocation.set(Math.min(mMinLocation.y, location.y), Math.min(mMinLocation.x, location.x));
        mMaxLocation.set(Math.max(mMaxLocation.y, location.y), Math.max(mMaxLocation.x, location.x));
    }

    /**
     * True when the location lies in the box, edges included; false for null.
     */
    public boolean contains(NTGeoLocation location) {
        if (location == null) {
            return false;
        }
        return mMinLocation.y <= location.y && location.y <= mMaxLocation.y
                && mMinLocation.x <= location.x && location.x <= mMaxLocation.x;
    }

    /**
     * True when the two boxes share at least one point.
     */
    public boolean intersects(NTGeoRect other) {
        if (other == null) {
            return false;
        }
        return mMinLocation.x <= other.mMaxLocation.x && other.mMinLocation.x <= mMaxLocation.x
                && mMinLocation.y <= other.mMaxLocation.y && other.mMinLocation.y <= mMaxLocation.y;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NTGeoRect)) {
            return false;
        }
        NTGeoRect other = (NTGeoRect) o;
        return mMinLocation.equals(other.mMinLocation) && mMaxLocation.equals(other.mMaxLocation);
    }

    @Override
    public int hashCode() {
        return 31 * mMinLocation.hashCode() + mMaxLocation.hashCode();
    }
}
