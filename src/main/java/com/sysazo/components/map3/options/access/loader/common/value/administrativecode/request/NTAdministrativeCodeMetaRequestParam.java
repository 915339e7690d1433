/*
 * Names a meta request for the administrative codes by the serial already held; it has no key, so
 * requests differ only by that serial.
 */
package com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * A request for the administrative codes meta information; the serial the map holds (empty when none yet).
 */
public class NTAdministrativeCodeMetaRequestParam extends NTBaseRequestParams {

    private final String mSerial;

    public NTAdministrativeCodeMetaRequestParam(String serial) {
        mSerial = serial;
    }

    /**
     * The empty serial stands for none held yet; it is not equal to a null serial.
     */
    public NTAdministrativeCodeMetaRequestParam() {
        this("");
    }

    public String getSerial() {
        return mSerial;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTAdministrativeCodeMetaRequestParam)) {
            return false;
        }
        final NTAdministrativeCodeMetaRequestParam other = (NTAdministrativeCodeMetaRequestParam) o;
        return TextUtils.equals(mSerial, other.mSerial);
    }

    @Override
    public int hashCode() {
        // Both null and empty serials give 31 * 17 = 527.
        int result = 17;
        result = 31 * result + (mSerial != null ? mSerial.hashCode() : 0);
        return result;
    }
}
