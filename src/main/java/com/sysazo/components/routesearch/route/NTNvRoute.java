package com.sysazo.components.routesearch.route;

import java.util.ArrayList;

/**
 * Java-side snapshot of the native route that a route result holds (the pointer
 * NTNvRouteResult reads with ndkNvRouteResultGetRoutePointer). Its sub-routes are read once in the
 * constructor, as NTNvSubRoute reads its links, and never refreshed. The native methods are bound
 * by the libraries NTNvRouteResult loads.
 */
public class NTNvRoute {

    public final long nativeHandle;
    public final ArrayList<NTNvSubRoute> subRoutes;

    public NTNvRoute(long objHandle) {
        nativeHandle = objHandle;
        subRoutes = new ArrayList<>();
        int subRouteNum = ndkNvRouteGetSubRouteNum(objHandle);
        for (int i = 0; i < subRouteNum; i++) {
            subRoutes.add(new NTNvSubRoute(ndkNvRouteGetSubRoute(objHandle, i)));
        }
    }

    /**
     * Returns null instead of throwing when the index is outside 0..subRoutes.size()-1.
     */
    public final NTNvSubRoute getSubRoute(int subRouteIndex) {
        try {
            return subRoutes.get(subRouteIndex);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * The id a route match reports for this route: the native route pointer, as the positioning
     * side compares it (PositioningHandler checks the route pointer against the match's route id).
     */
    public final long getRouteId() {
        return nativeHandle;
    }

    /**
     * 全リンク長の合計 (m).
     */
    public final long routeDistance() {
        long total = 0L;
        for (NTNvSubRoute subRoute : subRoutes) {
            for (Object link : subRoute.links) {
                NTNvRouteLink routeLink = (NTNvRouteLink) link;
                total += routeLink.ndkNvRouteLinkGetLength(routeLink.nativeHandle);
            }
        }
        return total;
    }

    public native int ndkNvRouteGetSubRouteNum(long objHandle);

    public native long ndkNvRouteGetSubRoute(long objHandle, int subRouteIndex);

    public native long ndkNvRouteGetRouteSummary(long objHandle);
}
