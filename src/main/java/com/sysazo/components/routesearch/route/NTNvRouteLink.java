/*
 * Gives Java access to one native route link through a handle supplied by the caller; the class
 * never creates or frees the native object, so the handle must stay valid as long as the instance
 * is used. Each native accessor takes the handle explicitly. Two Java helpers sit on top:
 * getRoadCategory turns the native category number into an NTCarRoadCategory, and getCoordLocation
 * reads one coordinate into a new NTGeoLocation.
 */
package com.sysazo.components.routesearch.route;

import android.graphics.Point;

import com.sysazo.components.common.location.NTFloorData;
import com.sysazo.components.common.location.NTGeoLocation;

public class NTNvRouteLink {

    // インスタンスのネイティブハンドルを保持します。
    public final long nativeHandle;

    /**
     * The handle is stored without checks, so a zero or stale handle goes straight to native code.
     */
    public NTNvRouteLink(long handle) {
        this.nativeHandle = handle;
    }

    /**
     * Writes the coordinate at index into the Point argument and returns whether it did.
     */
    public native boolean ndkNvRouteLinkGetCoord(long nativeHandle, int index, Point point);

    public native NTFloorData ndkNvRouteLinkGetFloorData(long nativeHandle);

    public native int ndkNvRouteLinkGetLength(long nativeHandle);

    public native int ndkNvRouteLinkGetTransitTime(long nativeHandle);

    public native int ndkNvRouteLinkGetStartNodeAltitude(long nativeHandle);

    public native int ndkNvRouteLinkGetStartNodeDataLevel(long nativeHandle);

    public native boolean ndkNvRouteLinkGetStartNodeLocation(long nativeHandle, Point point);

    public native int ndkNvRouteLinkGetStartNodeIndoorExitType(long nativeHandle);

    public native int ndkNvRouteLinkGetStartNodeIndex(long nativeHandle);

    public native boolean ndkNvRouteLinkIsSeparation(long nativeHandle);

    public native boolean ndkNvRouteLinkIsTunnel(long nativeHandle);

    public native boolean ndkNvRouteLinkIsSAPA(long nativeHandle);

    public native boolean ndkNvRouteLinkIsSmartIC(long nativeHandle);

    public native boolean ndkNvRouteLinkIsBridge(long nativeHandle);

    public native boolean ndkNvRouteLinkIsViaduct(long nativeHandle);

    public native boolean ndkNvRouteLinkIsPlatform(long nativeHandle);

    public native boolean ndkNvRouteLinkIsSlope(long nativeHandle);

    public native boolean ndkNvRouteLinkIsStair(long nativeHandle);

    public native boolean ndkNvRouteLinkIsRamp(long nativeHandle);

    public native boolean ndkNvRouteLinkIsSideRoad(long nativeHandle);

    public native boolean ndkNvRouteLinkIsConnecting(long nativeHandle);

    public native boolean ndkNvRouteLinkIsRotary(long nativeHandle);

    public native int ndkNvRouteLinkWidthGrade(long nativeHandle);

    public native boolean ndkNvRouteLinkIsRestricted(long nativeHandle);

    public native boolean ndkNvRouteLinkIsIndoor(long nativeHandle);

    public native int ndkNvRouteLinkGetTrafficSource(long nativeHandle);

    public native int ndkNvRouteLinkGetRoadCategory(long nativeHandle);

    public native long ndkNvRouteLinkGetLinkIndex(long nativeHandle);

    public native int ndkNvRouteLinkGetCoordNum(long nativeHandle);

    public native int ndkNvRouteLinkGetCongestionLevel(long nativeHandle);

    /**
     * Returns a Java object built by native code for the given index.
     */
    public native NTTourismRoadInfo ndkNvRouteLinkGetTourismRoadInfo(long nativeHandle, int index);

    public native int ndkNvRouteLinkGetTourismRoadInfoNum(long nativeHandle);

    public native boolean ndkNvRouteLinkIsToll(long nativeHandle);

    public native int ndkNvRouteLinkGetPersonalRoutePassCount(long handle);

    public native int ndkNvRouteLinkGetBypassType(long handle);

    /**
     * @deprecated
     * @hide
     */
    @Deprecated
    private native int ndkNvRouteLinkGetWidthAlertLevel(long nativeHandle);

    /**
     * @deprecated
     * @hide
     */
    @Deprecated
    private native int ndkNvRouteLinkGetHeightAlertLevel(long nativeHandle);

    /**
     * @deprecated
     * @hide
     */
    @Deprecated
    private native int ndkNvRouteLinkGetTurnAngleAlertLevel(long nativeHandle);

    public native boolean ndkNvRouteLinkIsElevator(long handle);

    public native boolean ndkNvRouteLinkIsEscalator(long handle);

    public native int ndkNvRouteLinkGetAltitude(long handle, int index);

    public native double ndkNvRouteLinkGetElectricalEnergyConsumption(long handle);


    public final NTCarRoadCategory getRoadCategory() {
        // The native value is looked up through NTCarRoadCategory.getName, so numbers that method
        // does not know follow its own handling.
        return NTCarRoadCategory.getName(ndkNvRouteLinkGetRoadCategory(this.nativeHandle));
    }

    public final NTGeoLocation getCoordLocation(int index) {
        NTGeoLocation location = new NTGeoLocation();
        // NTGeoLocation is passed where a Point is expected, so it is filled in place; the boolean
        // result is ignored, so a failed read returns the location as freshly constructed.
        ndkNvRouteLinkGetCoord(this.nativeHandle, index, location);
        return location;
    }

}
