/*
 * A holiday request for the period between two date strings; equality on both ends lets identical
 * periods count as the same request.
 */
package com.sysazo.components.map3.options.access.loader.common.value.holiday.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * A request for the holidays of a period, from its start date to its end date.
 */
public class NTHolidayMainRequestParam extends NTBaseRequestParams {

    /**
     * Dates are kept as plain strings, so two dates count as the same only if their text matches
     * exactly.
     */
    private final String mStartDate;
    private final String mEndDate;

    public NTHolidayMainRequestParam(String startDate, String endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public String getEndDate() {
        return mEndDate;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTHolidayMainRequestParam)) {
            return false;
        }
        final NTHolidayMainRequestParam other = (NTHolidayMainRequestParam) o;
        // Null-safe: two null starts, or two null ends, compare equal.
        return TextUtils.equals(mStartDate, other.mStartDate)
                && TextUtils.equals(mEndDate, other.mEndDate);
    }

    @Override
    public int hashCode() {
        // Hashes the same two strings equals uses, with 0 for null, in the 17/31 pattern.
        int result = 17;
        result = 31 * result + (mStartDate != null ? mStartDate.hashCode() : 0);
        result = 31 * result + (mEndDate != null ? mEndDate.hashCode() : 0);
        return result;
    }
}
