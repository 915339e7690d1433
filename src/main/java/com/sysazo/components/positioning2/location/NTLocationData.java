/*
 * Turns one Android Location fix and an optional satellite list into a read-only snapshot. A
 * caller builds InitParams with a timestamp, assigns location and satellites, then passes it to
 * the constructor, which reads each field once. Values the fix lacks are stored as markers rather
 * than zeros: -1f for bearing, speed and accuracy, and NaN for altitude.
 */
package com.sysazo.components.positioning2.location;

import android.location.Location;

import app.location.SatelliteInfo;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;

import java.util.Collections;
import java.util.List;

public class NTLocationData {

    private final long mTimeStamp;

    private final NTGeoLocation mGeoLocation;
    private final float mAccuracy;
    private final String mProvider;
    private final float mDirection;
    private final float mVelocity;
    private final double mAltitude;
    private final NTDatum mDatum;
    private final List<SatelliteInfo> mSatellites;

    /**
     * NTLocationData初期化パラメータ
     */
    public static final class InitParams {

        /**
         * Epoch時刻(ミリ秒)<br>
         * timestamp at which the fix was obtained<br>
         */
        public final long timeStamp;

        /**
         * Android純正測位(端末GPS/WiFi/Cell測位)
         */
        public Location location;

        /**
         * 衛星情報
         */
        public List<SatelliteInfo> satellites;

        /**
         * Location and satellites start null, so a caller that sets neither gets a snapshot
         * holding only the timestamp.
         */
        public InitParams(long timeStamp) {
            this.timeStamp = timeStamp;
            this.location = null;
            this.satellites = null;
        }
    }

    public NTLocationData(InitParams params) {
        mTimeStamp = params.timeStamp;
        final Location location = params.location;
        // With no fix, every field takes its absent marker, so hasLocation returns false and
        // getLocation returns null.
        if (location != null) {
            mGeoLocation = new NTGeoLocation(location.getLatitude(), location.getLongitude());
            mProvider = location.getProvider();
            // Location reports bearing, speed and accuracy only when its matching has method is
            // true, so -1f stands for "not reported" in each of these.
            mDirection = location.hasBearing() ? location.getBearing() : -1f;
            mVelocity = location.hasSpeed() ? location.getSpeed() : -1f;
            mAltitude = location.hasAltitude() ? location.getAltitude() : Double.NaN;
            mAccuracy = location.hasAccuracy() ? location.getAccuracy() : -1f;
            mDatum = null;
        } else {
            mGeoLocation = null;
            mProvider = null;
            mDirection = -1f;
            mVelocity = -1f;
            mAltitude = Double.NaN;
            mAccuracy = -1f;
            mDatum = null;
        }
        List<SatelliteInfo> satellites = params.satellites;
        // A null list becomes an immutable empty list, so getSatellites never returns null. A
        // non-null list is stored as the same reference the caller passed.
        mSatellites = satellites == null ? Collections.<SatelliteInfo>emptyList() : satellites;
    }

    public float getAccuracy() {
        return mAccuracy;
    }

    public float getAltitude() {
        if (mAltitude == Double.NaN) {
            return Float.NaN;
        }
        return (float) mAltitude;
    }

    public NTDatum getDatum() {
        return mDatum;
    }

    public float getDirection() {
        return mDirection;
    }

    public NTGeoLocation getLocation() {
        return mGeoLocation;
    }

    public String getProvider() {
        return mProvider;
    }

    public List<SatelliteInfo> getSatellites() {
        return mSatellites;
    }

    public long getTimeStamp() {
        return mTimeStamp;
    }

    public float getVelocity() {
        return mVelocity;
    }

    /**
     * True only when the InitParams given to the constructor held a non-null Location.
     */
    public boolean hasLocation() {
        return mGeoLocation != null;
    }
}
