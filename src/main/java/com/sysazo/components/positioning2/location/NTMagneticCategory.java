/*
 * Mutable holder for one magnetic category: a 3D center point, two basis vectors, a median radius
 * and a last update time, all starting at zero. Each getter builds a new immutable Vector3 from
 * the stored components, and each setter copies the components out of the Vector3 it is given. So
 * the holder never shares a vector object with a caller.
 */
package com.sysazo.components.positioning2.location;

public class NTMagneticCategory {
    private double mCenterX = 0.0;
    private double mCenterY = 0.0;
    private double mCenterZ = 0.0;
    private double mBasisE0X = 0.0;
    private double mBasisE0Y = 0.0;
    private double mBasisE0Z = 0.0;
    private double mBasisE1X = 0.0;
    private double mBasisE1Y = 0.0;
    private double mBasisE1Z = 0.0;
    private double mRadiusMedian = 0.0;
    private long mLastUpdateTime = 0;

    public static final class Vector3 {
        public final double x;
        public final double y;
        public final double z;

        public Vector3(double x, double y, double z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }

    public Vector3 getBasisE0() {
        return new Vector3(mBasisE0X, mBasisE0Y, mBasisE0Z);
    }

    public Vector3 getBasisE1() {
        return new Vector3(mBasisE1X, mBasisE1Y, mBasisE1Z);
    }

    public Vector3 getCenter() {
        return new Vector3(mCenterX, mCenterY, mCenterZ);
    }

    public long getLastUpdateTime() {
        return mLastUpdateTime;
    }

    public double getRadiusMedian() {
        return mRadiusMedian;
    }

    /**
     * A null vec throws NullPointerException on the first read, before any component changes, so a
     * failed call leaves the basis as it was.
     */
    public void setBasisE0(final Vector3 vec) {
        mBasisE0X = vec.x;
        mBasisE0Y = vec.y;
        mBasisE0Z = vec.z;
    }

    public void setBasisE1(final Vector3 vec) {
        mBasisE1X = vec.x;
        mBasisE1Y = vec.y;
        mBasisE1Z = vec.z;
    }

    public void setCenter(final Vector3 vec) {
        mCenterX = vec.x;
        mCenterY = vec.y;
        mCenterZ = vec.z;
    }

    public void setLastUpdateTime(long time) {
        mLastUpdateTime = time;
    }

    public void setRadiusMedian(double medianRadius) {
        mRadiusMedian = medianRadius;
    }
}
