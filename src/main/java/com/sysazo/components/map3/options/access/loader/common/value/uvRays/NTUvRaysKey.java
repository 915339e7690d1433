package com.sysazo.components.map3.options.access.loader.common.value.uvRays;

import android.text.TextUtils;

/**
 * The forecast time a UV rays request asks for (formatted convert time); null asks for the latest.
 */
public class NTUvRaysKey {

    private final String mConvertTime;

    public NTUvRaysKey(String convertTime) {
        mConvertTime = convertTime;
    }

    public NTUvRaysKey() {
        this(null);
    }

    public String getConvertTime() {
        return mConvertTime;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTUvRaysKey)) {
            return false;
        }
        final NTUvRaysKey other = (NTUvRaysKey) o;
        return TextUtils.equals(mConvertTime, other.mConvertTime);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (mConvertTime != null ? mConvertTime.hashCode() : 0);
        return result;
    }
}
