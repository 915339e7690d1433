/*
 * Holds one route spot's position together with the search conditions for that spot, each kept in
 * a mutable field with a getter and a setter. A new instance starts with no constraints: direction
 * -1, one direction only, road category EMPTY, no stay time, the Default U-turn rule, no
 * intersection or highway point data, tunnels allowed and the outdoor floor. The copy constructor
 * lets a caller duplicate a spot and edit the copy without moving the original's position.
 */
package com.sysazo.components.routesearch.route;

import com.sysazo.components.common.location.NTFloorData;
import com.sysazo.components.common.location.NTGeoLocation;

import java.io.Serializable;

/**
 * One location of a route spot: the position and the conditions the route search applies there
 * (direction, road category, U-turn, stay time, intersection, tunnel).
 */
public class NTRouteSpotLocation implements Serializable {

    /**
     * Uターンの設定. Default leaves the transport mode's own rule.
     */
    public enum UTurnPolicy {
        Default,
        Possible,
        Illegal
    }

    private NTGeoLocation mLocation;
    /** Direction -1 means unset. */
    private int mDirection = -1;
    private boolean mBothDirection = false;
    private NTCarRoadCategory mRoadCategory = NTCarRoadCategory.EMPTY;
    private int mStayTime = 0;
    private UTurnPolicy mUTurnPolicy = UTurnPolicy.Default;
    private NTIntersectionPointData mIntersectionPointData = null;
    private boolean mExcludeTunnel = false;
    private boolean mOptimizeLinkDir = false;
    /** The spot's floor; the default is the outdoor floor, which sends no floor parameters. */
    private NTFloorData mFloor = new NTFloorData();
    private NTHighwayPointData mHighwayPointData = null;

    public NTRouteSpotLocation(NTGeoLocation location) {
        mLocation = location;
    }

    /**
     * Only the direction is set besides the position; every other condition keeps its default,
     * including mBothDirection staying false.
     */
    public NTRouteSpotLocation(NTGeoLocation location, int direction) {
        mLocation = location;
        mDirection = direction;
    }

    /**
     * Copies every field of the source; the position is copied too, so the two do not share it.
     */
    public NTRouteSpotLocation(NTRouteSpotLocation source) {
        // The position is rebuilt from its millisecond latitude and longitude, so the copy holds
        // it at that precision; a null source position stays null.
        mLocation = source.mLocation == null ? null
                : new NTGeoLocation(source.mLocation.getLatitudeMillSec(), source.mLocation.getLongitudeMillSec());
        mDirection = source.mDirection;
        mBothDirection = source.mBothDirection;
        mRoadCategory = source.mRoadCategory;
        mStayTime = source.mStayTime;
        mUTurnPolicy = source.mUTurnPolicy;
        // The intersection data, floor and highway point data are shared with the source, not
        // copied, so both spots refer to the same objects.
        mIntersectionPointData = source.mIntersectionPointData;
        mExcludeTunnel = source.mExcludeTunnel;
        mOptimizeLinkDir = source.mOptimizeLinkDir;
        mFloor = source.mFloor;
        mHighwayPointData = source.mHighwayPointData;
    }

    public NTGeoLocation getLocation() {
        return mLocation;
    }

    public void setLocation(NTGeoLocation location) {
        mLocation = location;
    }

    /**
     * Both millisecond getters pass through to mLocation, so they throw NullPointerException while
     * the location is null, which either constructor or setLocation allows.
     */
    public int getLatitudeMillSec() {
        return mLocation.getLatitudeMillSec();
    }

    public int getLongitudeMillSec() {
        return mLocation.getLongitudeMillSec();
    }

    public int getDirection() {
        return mDirection;
    }

    /**
     * Stored as given; passing -1 puts the direction back to unset.
     */
    public void setDirection(int direction) {
        mDirection = direction;
    }

    public boolean getBothDirection() {
        return mBothDirection;
    }

    public void setBothDirection(boolean bothDirection) {
        mBothDirection = bothDirection;
    }

    public NTCarRoadCategory getRoadCategory() {
        return mRoadCategory;
    }

    public void setRoadCategory(NTCarRoadCategory roadCategory) {
        mRoadCategory = roadCategory;
    }

    /** 訪問地点での滞在時間 (秒). */
    public int getStayTime() {
        return mStayTime;
    }

    public void setStayTime(int stayTime) {
        mStayTime = stayTime;
    }

    public UTurnPolicy getUTurnPolicy() {
        return mUTurnPolicy;
    }

    public void setUTurnPolicy(UTurnPolicy uTurnPolicy) {
        mUTurnPolicy = uTurnPolicy;
    }

    public NTIntersectionPointData getIntersectionPointData() {
        return mIntersectionPointData;
    }

    public void setIntersectionPointData(NTIntersectionPointData intersectionPointData) {
        mIntersectionPointData = intersectionPointData;
    }

    public boolean isExcludeTunnel() {
        return mExcludeTunnel;
    }

    public void setExcludeTunnel(boolean excludeTunnel) {
        mExcludeTunnel = excludeTunnel;
    }

    public boolean isOptimizeLinkDir() {
        return mOptimizeLinkDir;
    }

    public void setOptimizeLinkDir(boolean optimizeLinkDir) {
        mOptimizeLinkDir = optimizeLinkDir;
    }

    public NTFloorData getFloor() {
        return mFloor;
    }

    public void setFloor(NTFloorData floor) {
        // A null argument is replaced by a fresh outdoor floor. Every assignment of mFloor starts
        // from a non-null value, so getFloor never returns null.
        mFloor = floor == null ? new NTFloorData() : floor;
    }

    public NTHighwayPointData getHighwayPointData() {
        return mHighwayPointData;
    }

    public void setHighwayPointData(NTHighwayPointData highwayPointData) {
        mHighwayPointData = highwayPointData;
    }
}
