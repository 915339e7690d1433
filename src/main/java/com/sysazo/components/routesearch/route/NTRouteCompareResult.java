package com.sysazo.components.routesearch.route;

/**
 * The result of comparing a new route with the current one (NTNvGuidanceManager.checkRouteChange,
 * or a reroute's guide summary): whether the route changed, the differences in distance, time and
 * charge, and where the new route branches off.
 */
public class NTRouteCompareResult {

    /**
     * CHANGED: the route differs; UNCHANGED: it is the same route; INVALID: the check could not be
     * made.
     */
    public enum Status {
        CHANGED,
        UNCHANGED,
        INVALID
    }

    /**
     * The branch point: a is the sub-route index and b the link index.
     */
    public static class IndexPair {
        public final int a;
        public final int b;

        public IndexPair(int a, int b) {
            this.a = a;
            this.b = b;
        }
    }

    private final Status mRouteValidity;
    private final int mDiffDistance;
    private final int mDiffTime;
    private final int mDiffCharge;
    private final IndexPair mRouteChangeBranch;

    public NTRouteCompareResult(Status routeValidity, int diffDistance, int diffTime, int diffCharge,
            IndexPair routeChangeBranch) {
        mRouteValidity = routeValidity;
        mDiffDistance = diffDistance;
        mDiffTime = diffTime;
        mDiffCharge = diffCharge;
        mRouteChangeBranch = routeChangeBranch;
    }

    public Status getRouteValidity() {
        return mRouteValidity;
    }

    public int getDiffDistance() {
        return mDiffDistance;
    }

    public int getDiffTime() {
        return mDiffTime;
    }

    public int getDiffCharge() {
        return mDiffCharge;
    }

    public IndexPair getRouteChangeBranch() {
        return mRouteChangeBranch;
    }
}
