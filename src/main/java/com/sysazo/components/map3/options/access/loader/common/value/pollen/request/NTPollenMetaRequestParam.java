/*
 * Wraps the serial sent with a pollen meta request, and compares requests by that serial alone.
 */
package com.sysazo.components.map3.options.access.loader.common.value.pollen.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * A request for the pollen forecast meta information; the serial the map holds (empty when none yet).
 */
public class NTPollenMetaRequestParam extends NTBaseRequestParams {

    private final String mSerial;

    public NTPollenMetaRequestParam(String serial) {
        mSerial = serial;
    }

    public NTPollenMetaRequestParam() {
        this("");
    }

    public String getSerial() {
        return mSerial;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTPollenMetaRequestParam)) {
            return false;
        }
        final NTPollenMetaRequestParam other = (NTPollenMetaRequestParam) o;
        // TextUtils.equals compares null-safely: two null serials are equal, while a null serial
        // and a non-null serial are not.
        return TextUtils.equals(mSerial, other.mSerial);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Only the serial feeds the hash, which matches equals; a null serial contributes 0,
        // giving 17*31 = 527.
        result = 31 * result + (mSerial != null ? mSerial.hashCode() : 0);
        return result;
    }
}
