/*
 * A mutable, serializable description of a route spot: a list of NTRouteSpotLocation entries plus
 * identifiers, names, guidance text, an alongside option and several flags. The first entry in the
 * list serves as the spot's location. Every constructor starts from the same defaults: voice
 * guidance on, app-set on, rest spot off, alongside NONE and strings null. The copy constructor
 * then overwrites those defaults through set, which clears this spot and copies the source field
 * by field.
 */
package com.sysazo.components.routesearch.route;

import com.sysazo.components.common.location.NTGeoLocation;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class NTRouteSpot implements Serializable {
    private String mAddressCode;
    private AlongsideOption mAlongsideOption;
    private String mGuidanceDescription;
    private String mGuidanceSpotName;
    private boolean mIsAppSetSpot;
    private boolean mIsRestSpot;
    /**
     * An ordered list of locations; getSpotLocation reads index 0. getLocationList hands out this
     * list itself, so a caller's changes show up here.
     */
    private final List<NTRouteSpotLocation> mLocationList;
    private String mNodeID;
    private String mProvID;
    private String mSpotID;
    private String mSpotName;
    private boolean mVoiceGuide;

    public NTRouteSpot() {
        mLocationList = new LinkedList();
        mProvID = null;
        mSpotID = null;
        mNodeID = null;
        mSpotName = null;
        mAlongsideOption = AlongsideOption.NONE;
        mVoiceGuide = true;
        mGuidanceSpotName = null;
        mGuidanceDescription = null;
        mAddressCode = null;
        mIsRestSpot = false;
        mIsAppSetSpot = true;
    }

    /**
     * Defaults are set before set is called, so a null source, which set ignores, yields a default
     * spot.
     */
    public NTRouteSpot(NTRouteSpot routeSpot) {
        mLocationList = new LinkedList();
        mProvID = null;
        mSpotID = null;
        mNodeID = null;
        mSpotName = null;
        mAlongsideOption = AlongsideOption.NONE;
        mVoiceGuide = true;
        mGuidanceSpotName = null;
        mGuidanceDescription = null;
        mAddressCode = null;
        mIsRestSpot = false;
        mIsAppSetSpot = true;
        set(routeSpot);
    }

    public NTRouteSpot(NTGeoLocation geoLocation, int angle) {
        mLocationList = new LinkedList();
        mProvID = null;
        mSpotID = null;
        mNodeID = null;
        mSpotName = null;
        mAlongsideOption = AlongsideOption.NONE;
        mVoiceGuide = true;
        mGuidanceSpotName = null;
        mGuidanceDescription = null;
        mAddressCode = null;
        mIsRestSpot = false;
        mIsAppSetSpot = true;
        // A null location leaves the list empty rather than holding a null entry, so
        // getSpotLocation later returns null.
        if (geoLocation == null) {
            return;
        }
        mLocationList.add(new NTRouteSpotLocation(geoLocation, angle));
    }

    public NTRouteSpot(NTGeoLocation geoLocation) {
        mLocationList = new LinkedList();
        mProvID = null;
        mSpotID = null;
        mNodeID = null;
        mSpotName = null;
        mAlongsideOption = AlongsideOption.NONE;
        mVoiceGuide = true;
        mGuidanceSpotName = null;
        mGuidanceDescription = null;
        mAddressCode = null;
        mIsRestSpot = false;
        mIsAppSetSpot = true;
        if (geoLocation == null) {
            return;
        }
        mLocationList.add(new NTRouteSpotLocation(geoLocation));
    }

    public NTRouteSpot(NTRouteSpotLocation location) {
        mLocationList = new LinkedList();
        mProvID = null;
        mSpotID = null;
        mNodeID = null;
        mSpotName = null;
        mAlongsideOption = AlongsideOption.NONE;
        mVoiceGuide = true;
        mGuidanceSpotName = null;
        mGuidanceDescription = null;
        mAddressCode = null;
        mIsRestSpot = false;
        mIsAppSetSpot = true;
        if (location == null) {
            return;
        }
        mLocationList.add(location);
    }

    public void addLocation(NTRouteSpotLocation routeSpotLocation) {
        // Null is skipped, so this method never adds a null entry.
        if (routeSpotLocation == null) {
            return;
        }
        mLocationList.add(routeSpotLocation);
    }

    /**
     * Resets the location list and most fields to the constructor defaults; the guidance
     * description, the rest-spot flag and the app-set flag keep their current values.
     */
    public void clearAll() {
        clearLocation();
        mProvID = null;
        mSpotID = null;
        mNodeID = null;
        mSpotName = null;
        mAlongsideOption = AlongsideOption.NONE;
        mVoiceGuide = true;
        mGuidanceSpotName = null;
        mAddressCode = null;
    }

    public void clearLocation() {
        mLocationList.clear();
    }

    public String getAddressCode() {
        return mAddressCode;
    }

    public AlongsideOption getAlongsideOption() {
        return mAlongsideOption;
    }

    public String getGuidanceDescription() {
        return mGuidanceDescription;
    }

    public String getGuidanceSpotName() {
        return mGuidanceSpotName;
    }

    public List<NTRouteSpotLocation> getLocationList() {
        return mLocationList;
    }

    public String getNodeID() {
        return mNodeID;
    }

    public String getProvID() {
        return mProvID;
    }

    public String getSpotID() {
        return mSpotID;
    }

    /**
     * Returns the first location, or null when the list is empty, for example after clearLocation
     * or after a constructor was given null.
     */
    public NTRouteSpotLocation getSpotLocation() {
        if (mLocationList.isEmpty()) {
            return null;
        }
        return mLocationList.get(0);
    }

    public String getSpotName() {
        return mSpotName;
    }

    public boolean hasVoiceGuide() {
        return mVoiceGuide;
    }

    public boolean isAppSetSpot() {
        return mIsAppSetSpot;
    }

    public boolean isRestSpot() {
        return mIsRestSpot;
    }

    /**
     * Ignores a null source. clearAll runs first because the ID and name setters skip null: if the
     * source's spot name is null, this spot's name ends up null only because clearAll already
     * cleared it. The guidance description, the rest flag and the app-set flag, which clearAll
     * leaves alone, are copied explicitly.
     */
    public void set(NTRouteSpot routeSpot) {
        if (routeSpot == null) {
            return;
        }
        clearAll();
        setLocation(routeSpot.mLocationList);
        setProvID(routeSpot.mProvID);
        setSpotID(routeSpot.mSpotID);
        setNodeID(routeSpot.mNodeID);
        setSpotName(routeSpot.mSpotName);
        setAlongsideOption(routeSpot.mAlongsideOption);
        setVoiceGuide(routeSpot.mVoiceGuide);
        setGuidanceSpotName(routeSpot.mGuidanceSpotName);
        setGuidanceDescription(routeSpot.mGuidanceDescription);
        setAddressCode(routeSpot.mAddressCode);
        setRestSpot(routeSpot.mIsRestSpot);
        mIsAppSetSpot = routeSpot.mIsAppSetSpot;
    }

    public void setAddressCode(String addressCode) {
        mAddressCode = addressCode;
    }

    public void setAlongsideOption(AlongsideOption alongsideOption) {
        mAlongsideOption = alongsideOption;
    }

    public void setGuidanceDescription(String guidanceDescription) {
        mGuidanceDescription = guidanceDescription;
    }

    public void setGuidanceSpotName(String guidanceSpotName) {
        mGuidanceSpotName = guidanceSpotName;
    }

    /**
     * Replaces the list with just the given object, stored as is rather than copied; null leaves
     * the list empty.
     */
    public void setLocation(NTRouteSpotLocation routeSpotLocation) {
        mLocationList.clear();
        if (routeSpotLocation == null) {
            return;
        }
        mLocationList.add(routeSpotLocation);
    }

    /**
     * Builds a new NTRouteSpotLocation from each element, so later changes to the passed list do
     * not reach this spot; null empties the list.
     */
    public void setLocation(List<NTRouteSpotLocation> locationList) {
        mLocationList.clear();
        if (locationList == null) {
            return;
        }
        for (NTRouteSpotLocation routeSpotLocation : locationList) {
            mLocationList.add(new NTRouteSpotLocation(routeSpotLocation));
        }
    }

    public void setNodeID(String nodeID) {
        // A null argument is ignored, so this setter and the other ID and name setters cannot
        // clear a value; clearAll does that.
        if (nodeID != null) {
            mNodeID = nodeID;
        }
    }

    public void setProvID(String provID) {
        if (provID != null) {
            mProvID = provID;
        }
    }

    public void setRestSpot(boolean isRestSpot) {
        mIsRestSpot = isRestSpot;
    }

    public void setSpotID(String spotID) {
        if (spotID != null) {
            mSpotID = spotID;
        }
    }

    public void setSpotName(String spotName) {
        if (spotName != null) {
            mSpotName = spotName;
        }
    }

    public void setVoiceGuide(boolean voiceGuide) {
        mVoiceGuide = voiceGuide;
    }

    public enum AlongsideOption {
        NONE(0),
        STRONG(1),
        WEAK(2);

        public final int code;

        private AlongsideOption(int code) {
            this.code = code;
        }
    }
}
