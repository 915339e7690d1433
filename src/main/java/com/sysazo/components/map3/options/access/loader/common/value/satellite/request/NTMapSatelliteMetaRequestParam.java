/*
 * Describes a satellite meta request by its serial alone, so two params with equal serials are
 * equal and hash alike.
 */
package com.sysazo.components.map3.options.access.loader.common.value.satellite.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * A request for the satellite map meta information; the serial the map holds (empty when none yet).
 */
public class NTMapSatelliteMetaRequestParam extends NTBaseRequestParams {

    private final String mSerial;

    public NTMapSatelliteMetaRequestParam(String serial) {
        mSerial = serial;
    }

    public NTMapSatelliteMetaRequestParam() {
        this("");
    }

    public String getSerial() {
        return mSerial;
    }

    @Override
    public boolean equals(Object o) {
        // Anything that is not this type, null included, is never equal.
        if (!(o instanceof NTMapSatelliteMetaRequestParam)) {
            return false;
        }
        final NTMapSatelliteMetaRequestParam other = (NTMapSatelliteMetaRequestParam) o;
        // TextUtils.equals treats two null serials as equal, but a null and an empty serial as
        // different.
        return TextUtils.equals(mSerial, other.mSerial);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // A null serial adds 0, giving 31 * 17 = 527.
        result = 31 * result + (mSerial != null ? mSerial.hashCode() : 0);
        return result;
    }
}
