/*
 * Models the bicycle variant of a route summary: the constructor tags it with transport code 4,
 * Gson fills an optional shade rate from the ShadeRate key, and getIdentifier yields a
 * BicycleSearchIdentifier keyed only on the inherited priority and index.
 */
package com.sysazo.components.routesearch.route;

public final class NTBicycleRouteSummary extends NTRouteSummary {

    private static final String TAG = "NTBicycleRouteSummary";

    /**
     * 日陰率.
     */
    @com.google.gson.annotations.SerializedName("ShadeRate")
    private Double mShadeRate;

    /**
     * 日陰ルート情報.
     */
    @com.google.gson.annotations.SerializedName("ShadeRoute")
    @SuppressWarnings("unused")
    private ShadeRouteInfo mShadeRoute;

    /**
     * Has no fields, so deserializing a ShadeRoute object yields an empty instance.
     */
    public static final class ShadeRouteInfo {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BicycleSearchIdentifier getIdentifier() {
        // A new identifier is built per call; because equals compares by value, identifiers from
        // two calls on the same summary are equal.
        return new BicycleSearchIdentifier(mPriority, mIndex);
    }

    public static final class BicycleSearchIdentifier extends RouteSearchIdentifier {
        public BicycleSearchIdentifier(int priority, int index) {
            super(priority, index);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Only another BicycleSearchIdentifier can match, so a car identifier with the same
            // priority and index is unequal.
            if (!(obj instanceof BicycleSearchIdentifier)) {
                return false;
            }

            final RouteSearchIdentifier identifier = (RouteSearchIdentifier) obj;
            if (this.mPriority != identifier.mPriority) {
                return false;
            }
            if (this.mIndex != identifier.mIndex) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            // Example: priority 1 and index 2 give 17*31+1 = 528, then 528*31+2 = 16370, then the
            // last step multiplies by 31 to give 507470.
            int result = 17;
            result = 31 * result + mPriority;
            result = 31 * result + mIndex;
            result = 31 * result;
            return result;
        }
    }

    public NTBicycleRouteSummary(NTRouteSummary.CreateFrom src) {
        super(src);
        // Set after super(src), so 4 is the transport code the summary ends with.
        mTransport = 4;
    }

    /**
     * 日陰率を取得する.
     * 未設定の場合-1が返る.
     *
     * @return 日陰率
     */
    public double getShadeRate() {
        // The boxed field is null when ShadeRate was absent, which this method reports as -1.
        if (mShadeRate != null) {
            return mShadeRate.doubleValue();
        }
        return -1;
    }

    /**
     * 日陰率を設定する.
     *
     * @hide
     */
    public void setShadeRate(double shadeRate) {
        this.mShadeRate = shadeRate;
    }

}
