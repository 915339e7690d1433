/*
 * Holds one positioning result: an Android Location, the mode that produced it, GPS satellite
 * values, and the times of positioning. Its getters return NaN or null while no location is held.
 * setLocationData records each incoming fix and stamps the end time, and setPositioningStartTime
 * marks the start. setHanddown copies the current result into a second set of fields, and
 * setResult(0) copies them back, so a caller can take a snapshot and later roll back to it.
 * isCollectLocationData reports whether any location is held at all.
 */
package com.android.alog;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

class DataLocation {

    private static final String TAG = "DataLocation";
    private Location mLocation;
    /**
     * Starts as None, and getLocationMode returns the constant's name, so until a fix arrives the
     * mode string is the name of None.
     */
    private LocationMode mLocationType;
    /**
     * Kept equal to the size of mGpsSatellitesList as it was when setGpsSatellites was called.
     */
    private int mGpsSatellitesCount;
    private List<Float> mGpsSatellitesList;
    /**
     * Wall-clock milliseconds from System.currentTimeMillis when the held location was last
     * replaced; -1 means no location has been accepted yet.
     */
    private long mGPSTerminalTime;

    /**
     * Snapshot fields written only by setHanddown and read only by setResult(0); the satellite
     * list is shared by reference, not duplicated.
     */
    private Location mLocationHanddown;
    private LocationMode mLocationTypeHanddown;
    private int mGpsSatellitesCountHanddown;
    private List<Float> mGpsSatellitesListHanddown;
    private long mGPSTerminalTimeHanddown;

    /**
     * Both stay -1 until set: start by setPositioningStartTime, end by every setLocationData call.
     */
    private long mPositioningStartTime;
    private long mPositioningEndTime;

    /**
     * Each constant carries the display name returned by getName; None marks that no source has
     * delivered a location yet.
     */
    public enum LocationMode {
        None(""), GPS("GPS"),
        Network("Network"), WiFi("Wi-Fi"), Fused("Fused");
        private String name;
        LocationMode(final String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * mLocation is left null, so the location getters return NaN or null and isCollectLocationData
     * returns false until setLocationData stores a location.
     */
    public DataLocation() {
        mLocationType = LocationMode.None;
        mGpsSatellitesCount = 0;
        mGpsSatellitesList = null;
        mGPSTerminalTime = -1;
        mLocationTypeHanddown = LocationMode.None;
        mGpsSatellitesCountHanddown = 0;
        mGpsSatellitesListHanddown = null;
        mGPSTerminalTimeHanddown = -1;
        mPositioningStartTime = -1;
        mPositioningEndTime = -1;
    }

    /**
     *
     * @return Location accuracy
     */
    public float getAccuracy() {
        // Each location getter uses the same rule: with no location it returns NaN, so callers
        // must test with isNaN, because NaN never compares equal to anything.
        if (mLocation != null) {
            return mLocation.getAccuracy();
        } else {
            return Float.NaN;
        }
    }

    /**
     *
     * @return Location Latitude
     */
    public double getLatitude() {
        if (mLocation != null) {
            return mLocation.getLatitude();
        } else {
            return Double.NaN;
        }
    }

    /**
     *
     * @return Location Longitude
     */
    public double getLongitude() {
        if (mLocation != null) {
            return mLocation.getLongitude();
        } else {
            return Double.NaN;
        }
    }

    /**
     *
     * @return Location Altitude
     */
    public double getAltitude() {
        if (mLocation != null) {
            return mLocation.getAltitude();
        } else {
            return Double.NaN;
        }
    }

    /**
     *
     * @return Location Speed
     */
    public float getSpeed() {
        if (mLocation != null) {
            return mLocation.getSpeed();
        } else {
            return Float.NaN;
        }
    }

    /**
     *
     * @return Location Bearing
     */
    public float getBearing() {
        if (mLocation != null) {
            return mLocation.getBearing();
        } else {
            return Float.NaN;
        }
    }

    /**
     *
     * @return Location time of UTC
     */
    public String getTime() {
        if (mLocation != null) {
            // Converts the fix time, in epoch milliseconds, to the 17-digit text form through
            // UtilSystem; null when no location is held.
            return UtilSystem.getDateTime17Digits(mLocation.getTime());
        } else {
            return null;
        }
    }

    /**
     *
     * @return Location GPS Terminal System Time
     */
    public long getGPSTerminalTime() {
        return mGPSTerminalTime;
    }

    /**
     *
     * @return Location GPS number of satellites
     */
    public int getGpsSatellitesCount() {
        return mGpsSatellitesCount;
    }

    /**
     *
     * @return Location Positioning Type
     */
    public String getLocationMode() {
        return mLocationType.getName();
    }

    /**
     *
     * @return if true execute Collect
     *          false execute not Collect
     */
    public boolean isCollectLocationData() {
        // Returns true exactly when a location is held; a null location passed to setLocationData
        // also counts as not collected.
        if (mLocation == null) {
            DebugLog.debugLog(TAG, "DataLocation Collect Failed");
            return false;
        } else {
            return true;
        }
    }

    /**
     *
     * @param satellites Gets the SatellitesList
     */
    public void setGpsSatellites(List<Float> satellites) {
        // The count is taken now, but the list is stored by reference, so later changes to the
        // caller's list show in getSatellitesList and not in the count.
        mGpsSatellitesCount = satellites.size();
        mGpsSatellitesList  = satellites;
    }

    /**
     *
     * @param location Get Location Data
     * @param locationMode Get LocationMode
     *
     * Once a GPS location is held, only GPS locations replace it.
     */
    public void setLocationData(Location location, LocationMode locationMode) {
        // GPS is sticky. If a Network fix is held and a GPS fix arrives, the GPS fix replaces it
        // and the mode becomes GPS. After that, a later Network fix is ignored and only the end
        // time moves. The mode needs no reassignment in the GPS branch because it is already GPS.
        if (mLocationType == LocationMode.GPS) {
            if (locationMode == LocationMode.GPS) {
                mLocation = location;
                mGPSTerminalTime = System.currentTimeMillis();
            }
        } else {
            mLocation = location;
            mLocationType = locationMode;
            mGPSTerminalTime = System.currentTimeMillis();
        }

        // Updated on every call, even when the fix was rejected, so it marks the last fix received
        // rather than the last fix kept.
        mPositioningEndTime = System.currentTimeMillis();
    }

    public void setPositioningStartTime(long startTime) {
        mPositioningStartTime = startTime;
    }

        /**
         * Formats the start time in the 15-digit form through UtilSystem, which is a different
         * form from the 17-digit one used by getTime.
         */
        public String getPosisioningStartTime() {
        return UtilSystem.getDateTime15Digits(mPositioningStartTime);
    }

    public String getPosisioningEndTime() {
        return UtilSystem.getDateTime15Digits(mPositioningEndTime);
    }

    /**
     *
     * @return Location GPS satellite id list
     */
    public List<Integer> getSatellitesList() {
        // Returns null rather than an empty list when no satellites were set. Otherwise it returns
        // a new list in which each Float is truncated toward zero by the int cast, so 12.7f
        // becomes 12.
        List<Integer> list = null;
        if (mGpsSatellitesList == null) {
            return list;
        } else {
            list = new ArrayList<>();
            for (Float info : mGpsSatellitesList) {
                list.add((int) (float) info);
            }
            return list;
        }
    }

    /**
     * Set Location to handdown
     */
    public void setHanddown() {
        // Call this before new fixes arrive, so that setResult(0) can restore this state
        // afterward.
        mLocationHanddown = mLocation;
        mLocationTypeHanddown = mLocationType;
        mGpsSatellitesCountHanddown = mGpsSatellitesCount;
        mGpsSatellitesListHanddown = mGpsSatellitesList;
        mGPSTerminalTimeHanddown = mGPSTerminalTime;
    }

    /**
     * @param result ResultNum
     *
     * Location data rewriting
     *
     */
    public void setResult(int result) {
        // Only a result of 0 restores the snapshot, and only when it holds a location; any other
        // result keeps the current data. The positioning start and end times are never rolled
        // back.
        if (result == 0) {
            if (mLocationHanddown != null) {
                mLocation = mLocationHanddown;
                mLocationType = mLocationTypeHanddown;
                mGpsSatellitesCount = mGpsSatellitesCountHanddown;
                mGpsSatellitesList = mGpsSatellitesListHanddown;
                mGPSTerminalTime = mGPSTerminalTimeHanddown;
            }
        }
    }

}
