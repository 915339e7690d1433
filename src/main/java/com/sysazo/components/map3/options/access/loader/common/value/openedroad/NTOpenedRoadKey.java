/*
 * Wraps one optional Date as a request key with value equality. Keys holding equal dates, or both
 * holding null, are equal and hash alike.
 */
package com.sysazo.components.map3.options.access.loader.common.value.openedroad;

import java.util.Date;

/**
 * The date whose opened roads a request asks for; null asks for the current ones.
 */
public class NTOpenedRoadKey {

    private final Date mRequestDate;

    public NTOpenedRoadKey(Date requestDate) {
        mRequestDate = requestDate;
    }

    public Date getRequestDate() {
        return mRequestDate;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTOpenedRoadKey)) {
            return false;
        }
        final NTOpenedRoadKey other = (NTOpenedRoadKey) o;
        // Date.equals compares the millisecond times, so two separately built dates for the same
        // instant match.
        return (mRequestDate == null ? other.mRequestDate == null : mRequestDate.equals(other.mRequestDate));
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (mRequestDate != null ? mRequestDate.hashCode() : 0);
        return result;
    }
}
