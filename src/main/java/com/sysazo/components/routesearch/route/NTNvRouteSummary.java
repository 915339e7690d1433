/*
 * Holds a caller-supplied handle to a native route summary and exposes its figures through native
 * calls that take the handle explicitly: distance, transit and clock times, per-category distance,
 * costs, toll-road distance and a restriction flag. The class never frees the handle.
 */
package com.sysazo.components.routesearch.route;

public class NTNvRouteSummary {

    // インスタンスのネイティブハンドルを保持します。
    public final long nativeHandle;

    public NTNvRouteSummary(long handle) {
        this.nativeHandle = handle;
    }

    public native int ndkNvRouteSummaryGetDistance(long nativeHandle);

    public native int ndkNvRouteSummaryGetTransitTime(long nativeHandle);

    public native long ndkNvRouteSummaryGetDepartureTime(long nativeHandle);

    public native long ndkNvRouteSummaryGetArrivalTime(long nativeHandle);

    public native int ndkNvRouteSummaryGetRoadCategoryDistance(long nativeHandle, int category);

    public native int ndkNvRouteSummaryGetGeneralizedCost(long nativeHandle);

    public native int ndkNvRouteSummaryGetPassingCostDecreasingRoute(long nativeHandle);

    public native int ndkNvRouteSummaryGetTollRoadDistance(long nativeHandle);

    public native boolean ndkNvRouteSummaryIsPassesRestrictions(long nativeHandle);

}
