package com.sysazo.components.map3.options.access.loader.common.value.brasatec;

import java.util.Date;

/**
 * The time and range a BrasaTec request asks for.
 */
public class NTBrasaTecKey {

    /**
     * Stands for "no time stamp" (the latest data); the address builder sends no time stamp for
     * it. A key made with a null time stamp holds this one.
     */
    public static final Date DEFAULT_TIME_STAMP = new Date(0L);

    private final Date mTimeStamp;
    private final int mRange;

    public NTBrasaTecKey(Date timeStamp, int range) {
        mTimeStamp = timeStamp != null ? timeStamp : DEFAULT_TIME_STAMP;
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
        return mTimeStamp.equals(other.mTimeStamp)
                && mRange == other.mRange;
    }

    @Override
    public int hashCode() {
        return 31 * mTimeStamp.hashCode() + mRange;
    }
}
