package com.sysazo.components.map3.options.access.loader.common.value.brasatec;

import java.util.Date;

/**
 * The time and range a BrasaTec request asks for.
 */
public class NTBrasaTecKey {

    private final Date mTimeStamp;
    private final int mRange;

    public NTBrasaTecKey(Date timeStamp, int range) {
        mTimeStamp = timeStamp;
        mRange = range;
    }

    public Date getTimeStamp() {
        return mTimeStamp;
    }

    public int getRange() {
        return mRange;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTBrasaTecKey)) {
            return false;
        }
        final NTBrasaTecKey other = (NTBrasaTecKey) o;
        return (mTimeStamp == null ? other.mTimeStamp == null : mTimeStamp.equals(other.mTimeStamp))
                && mRange == other.mRange;
    }

    @Override
    public int hashCode() {
        return 31 * (mTimeStamp != null ? mTimeStamp.hashCode() : 0) + mRange;
    }
}
