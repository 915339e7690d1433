/*
 * Identifies a request for the defined regulation meta information by the serial the map currently
 * holds, and compares requests by that serial alone.
 */
package com.sysazo.components.map3.options.access.loader.common.value.definedregulation.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * A request for the defined traffic regulations meta information; the serial the map holds (empty when none yet).
 */
public class NTDefinedRegulationMetaRequestParam extends NTBaseRequestParams {

    private final String mSerial;

    public NTDefinedRegulationMetaRequestParam(String serial) {
        mSerial = serial;
    }

    /**
     * Builds a request with an empty serial. It equals other empty-serial requests but not one
     * built with null, since TextUtils.equals treats null and empty as different.
     */
    public NTDefinedRegulationMetaRequestParam() {
        this("");
    }

    public String getSerial() {
        return mSerial;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTDefinedRegulationMetaRequestParam)) {
            return false;
        }
        final NTDefinedRegulationMetaRequestParam other = (NTDefinedRegulationMetaRequestParam) o;
        return TextUtils.equals(mSerial, other.mSerial);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (mSerial != null ? mSerial.hashCode() : 0);
        return result;
    }
}
