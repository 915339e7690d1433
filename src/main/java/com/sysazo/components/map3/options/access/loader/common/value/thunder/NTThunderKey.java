/*
 * Names the thunder forecast time that is wanted; keys compare and hash by that time string only.
 */
package com.sysazo.components.map3.options.access.loader.common.value.thunder;

import android.text.TextUtils;

/**
 * The forecast time a thunder request asks for (formatted convert time); null asks for the latest.
 */
public class NTThunderKey {

    private final String mConvertTime;

    public NTThunderKey(String convertTime) {
        mConvertTime = convertTime;
    }

    public NTThunderKey() {
        // The default key carries a null time.
        this(null);
    }

    public String getConvertTime() {
        return mConvertTime;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTThunderKey)) {
            return false;
        }
        final NTThunderKey other = (NTThunderKey) o;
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
