/*
 * Holds two floats that are fixed at construction, with an inclusive membership test that
 * isInRange and isContain both delegate to. Equality and hashing compare the exact float bits.
 */
package com.sysazo.components.map3.type;

/**
 * A zoom level range, both ends included (for example 15 through 24).
 */
public class NTZoomRange {

    public final float minZoom;
    public final float maxZoom;

    public NTZoomRange(float minZoom, float maxZoom) {
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }

    /**
     * Copies both ends of range; a null range throws NullPointerException when its fields are
     * read.
     */
    public NTZoomRange(NTZoomRange range) {
        this(range.minZoom, range.maxZoom);
    }

    public float getMinZoomLevel() {
        return minZoom;
    }

    public float getMaxZoomLevel() {
        return maxZoom;
    }

    /**
     * When minZoom exceeds maxZoom, no zoom passes both tests. A NaN zoom fails both comparisons,
     * so either case returns false.
     */
    public boolean contains(float zoom) {
        return minZoom <= zoom && zoom <= maxZoom;
    }

    public boolean isInRange(float zoom) {
        return contains(zoom);
    }

    public boolean isContain(float zoom) {
        return contains(zoom);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NTZoomRange)) {
            return false;
        }
        NTZoomRange other = (NTZoomRange) o;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // matches the floatToIntBits values used in hashCode.
        return Float.compare(minZoom, other.minZoom) == 0 && Float.compare(maxZoom, other.maxZoom) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Float.floatToIntBits(minZoom) + Float.floatToIntBits(maxZoom);
    }

    @Override
    public String toString() {
        return "NTZoomRange(" + minZoom + ", " + maxZoom + ")";
    }
}
