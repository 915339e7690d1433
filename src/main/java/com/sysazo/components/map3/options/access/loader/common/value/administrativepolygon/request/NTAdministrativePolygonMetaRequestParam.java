/*
 * Names a meta request for the administrative polygons by the serial already held, with no other
 * key, so equal serials make equal requests.
 */
package com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * A request for the administrative polygons' meta information; the serial the map holds (empty when none yet).
 */
public class NTAdministrativePolygonMetaRequestParam extends NTBaseRequestParams {

    private final String mSerial;

    /**
     * Starts with the empty serial, meaning none is held yet; that request is not equal to one
     * made with null.
     */
    public NTAdministrativePolygonMetaRequestParam() {
        this("");
    }

    public NTAdministrativePolygonMetaRequestParam(String serial) {
        mSerial = serial;
    }

    public String getSerial() {
        return mSerial;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTAdministrativePolygonMetaRequestParam)) {
            return false;
        }
        final NTAdministrativePolygonMetaRequestParam other = (NTAdministrativePolygonMetaRequestParam) o;
        return TextUtils.equals(mSerial, other.mSerial);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Null and empty serials both add 0, giving 527 for either.
        result = 31 * result + (mSerial != null ? mSerial.hashCode() : 0);
        return result;
    }
}
