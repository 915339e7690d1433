/*
 * Names the snow depth forecast time that is wanted; keys compare and hash by that time string
 * only.
 */
package com.sysazo.components.map3.options.access.loader.common.value.snowdepth;

import android.text.TextUtils;

/**
 * The forecast time a snow depth request asks for (formatted convert time); null asks for the latest.
 */
public class NTSnowDepthKey {

    private final String mConvertTime;

    public NTSnowDepthKey(String convertTime) {
        mConvertTime = convertTime;
    }

    public NTSnowDepthKey() {
        // The default key carries a null time.
        this(null);
    }

    public String getConvertTime() {
        return mConvertTime;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTSnowDepthKey)) {
            return false;
        }
        final NTSnowDepthKey other = (NTSnowDepthKey) o;
        // Two null times match, so any two default keys are equal.
        return TextUtils.equals(mConvertTime, other.mConvertTime);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // A null time adds 0, so a default key hashes to 31 * 17 = 527.
        result = 31 * result + (mConvertTime != null ? mConvertTime.hashCode() : 0);
        return result;
    }
}
