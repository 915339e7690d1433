/*
 * Identifies one pollen forecast by three time strings and gives it value equality, so keys built
 * separately from the same strings compare equal and hash alike.
 */
package com.sysazo.components.map3.options.access.loader.common.value.pollen;

import android.text.TextUtils;

/**
 * The pollen forecast a request asks for: the meta data's base time and the start and end of its period.
 */
public class NTPollenKey {

    private final String mBaseTime;
    private final String mStartTime;
    private final String mEndTime;

    public NTPollenKey(String baseTime, String startTime, String endTime) {
        mBaseTime = baseTime;
        mStartTime = startTime;
        mEndTime = endTime;
    }

    public String getBaseTime() {
        return mBaseTime;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public String getEndTime() {
        return mEndTime;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTPollenKey)) {
            return false;
        }
        final NTPollenKey other = (NTPollenKey) o;
        // TextUtils.equals treats two nulls as equal, so a key with a missing time still matches
        // another key with the same missing time.
        return TextUtils.equals(mBaseTime, other.mBaseTime)
                && TextUtils.equals(mStartTime, other.mStartTime)
                && TextUtils.equals(mEndTime, other.mEndTime);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Null fields add 0, which keeps hashCode in step with equals; for example, a key with all
        // three times null hashes to 17*31*31*31 = 506447.
        result = 31 * result + (mBaseTime != null ? mBaseTime.hashCode() : 0);
        result = 31 * result + (mStartTime != null ? mStartTime.hashCode() : 0);
        result = 31 * result + (mEndTime != null ? mEndTime.hashCode() : 0);
        return result;
    }
}
