/*
 * Wraps a native sub-route handle. The constructor reads the energy value and builds Java lists of
 * route links, passed roads and highway entrances from native code. For each list it asks native
 * code for a count and then fetches the items by index. nativeHandle is kept so later native calls
 * can address the same sub-route.
 */
package com.sysazo.components.routesearch.route;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.ArrayList;

public class NTNvSubRoute {

    /**
     * Holds one NTNvRouteLink per native link index, in index order; the list is raw, so getLink
     * casts each element on the way out.
     */
    public final ArrayList links;
    public final ArrayList<NTNvRoutePassedRoad> passedRoads;
    public final ArrayList highwayEntrances;
    public final long nativeHandle;
    /**
     * Read once from native code in the constructor and never refreshed, since the field is final.
     */
    public final double energy;

    public NTNvSubRoute(long objHandle) {
        links = new ArrayList();
        passedRoads = new ArrayList<>();
        highwayEntrances = new ArrayList();
        nativeHandle = objHandle;
        energy = ndkNvSubRouteGetEnergy(objHandle);

        // Each loop runs over indexes 0 to count-1 of a native count; a count of zero leaves that
        // list empty.
        int linkNum = ndkNvSubRouteGetLinkNum(objHandle);
        int i;
        for (i = 0; i < linkNum; i++) {
            long linkHandle = ndkNvSubRouteGetLink(nativeHandle, i);
            NTNvRouteLink ntnvrouteLink = new NTNvRouteLink(linkHandle);
            ndkNvSubRouteGetBinaryMeshIndex(objHandle, i);
            links.add(ntnvrouteLink);
        }

        int passedRoadNum = ndkNvSubRouteGetPassedRoadNum(objHandle);
        for (i = 0; i < passedRoadNum; i++) {
            NTNvRoutePassedRoad ntnvroutePassedRoad = new NTNvRoutePassedRoad(nativeHandle, i);
            passedRoads.add(ntnvroutePassedRoad);
        }

        int highwayEntranceNum = ndkNvSubRouteGetHighwayEntranceNum(nativeHandle);
        for (i = 0; i < highwayEntranceNum; i++) {
            NTNvHighwayEntrance ntnvhighwayentrance = new NTNvHighwayEntrance();
            ntnvhighwayentrance.ndkNvHighwayEntranceGetIcId(nativeHandle, i);
            ntnvhighwayentrance.ndkNvHighwayEntranceGetPassedLinkIndex(nativeHandle, i);
            ntnvhighwayentrance.ndkNvHighwayEntranceIsExit(nativeHandle, i);
            highwayEntrances.add(ntnvhighwayentrance);
        }
    }

    public native double ndkNvSubRouteGetEnergy(long objHandle);

    public native long ndkNvSubRouteGetLink(long objHandle, int linkIndex);

    /**
     * Returns null rather than throwing for an index outside the list; for example, with three
     * links both getLink(3) and getLink(-1) return null.
     */
    public final NTNvRouteLink getLink(int linkIndex) {
        try {
            return (NTNvRouteLink)links.get(linkIndex);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    public native int ndkNvSubRouteGetLinkNum(long objHandle);

    public native long ndkNvSubRouteGetBinaryMeshIndex(long objHandle, int linkIndex);

    public native int ndkNvSubRouteGetPassedRoadNum(long objHandle);

    public native int ndkNvSubRouteGetHighwayEntranceNum(long objHandle);

    public native NTGeoLocation ndkNvSubRouteCalculateCenterLocation(long objHandle, int i, int j);
}
