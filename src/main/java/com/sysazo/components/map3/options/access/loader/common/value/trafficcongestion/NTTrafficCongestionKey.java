package com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion;

import java.util.Date;

/**
 * Which traffic congestion is requested: for a date (null for now), from VICS, from probe data or
 * both. Keys with the same values are equal.
 */
public class NTTrafficCongestionKey {

    private final Date mRequestDate;
    private final boolean mIsVicsEnabled;
    private final boolean mIsProveEnabled;

    public NTTrafficCongestionKey(Date requestDate, boolean isVicsEnabled, boolean isProveEnabled) {
        mRequestDate = requestDate;
        mIsVicsEnabled = isVicsEnabled;
        mIsProveEnabled = isProveEnabled;
    }

    public Date getRequestDate() {
        return mRequestDate;
    }

    public boolean isVicsEnabled() {
        return mIsVicsEnabled;
    }

    /**
     * Whether probe (vehicle-reported) congestion is requested.
     */
    public boolean isProveEnabled() {
        return mIsProveEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTTrafficCongestionKey)) {
            return false;
        }
        final NTTrafficCongestionKey other = (NTTrafficCongestionKey) o;
        return (mRequestDate == null ? other.mRequestDate == null : mRequestDate.equals(other.mRequestDate))
                && mIsVicsEnabled == other.mIsVicsEnabled && mIsProveEnabled == other.mIsProveEnabled;
    }

    @Override
    public int hashCode() {
        int result = mRequestDate != null ? mRequestDate.hashCode() : 0;
        result = 31 * result + (mIsVicsEnabled ? 1 : 0);
        return 31 * result + (mIsProveEnabled ? 1 : 0);
    }
}
