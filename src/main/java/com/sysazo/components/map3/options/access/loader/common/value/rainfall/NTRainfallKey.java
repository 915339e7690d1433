package com.sysazo.components.map3.options.access.loader.common.value.rainfall;

import android.text.TextUtils;

/**
 * Which rainfall images are requested: those converted at a given time (null for the latest), in
 * detail or normal intensity levels. Keys with the same values are equal.
 */
public class NTRainfallKey {

    private final String mConvertTime;
    private final boolean mIsDetail;

    /**
     * The latest rainfall images, in normal intensity levels.
     */
    public NTRainfallKey() {
        this(null, false);
    }

    public NTRainfallKey(String convertTime, boolean isDetail) {
        mConvertTime = convertTime;
        mIsDetail = isDetail;
    }

    public String getConvertTime() {
        return mConvertTime;
    }

    public boolean isDetail() {
        return mIsDetail;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTRainfallKey)) {
            return false;
        }
        final NTRainfallKey other = (NTRainfallKey) o;
        return TextUtils.equals(mConvertTime, other.mConvertTime) && mIsDetail == other.mIsDetail;
    }

    @Override
    public int hashCode() {
        return (mConvertTime != null ? mConvertTime.hashCode() : 0) * 31 + (mIsDetail ? 1 : 0);
    }
}
