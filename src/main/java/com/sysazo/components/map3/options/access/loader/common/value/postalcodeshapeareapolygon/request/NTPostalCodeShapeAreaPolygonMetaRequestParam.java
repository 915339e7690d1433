/*
 * Wraps the serial sent with a postal code area polygon meta request; requests compare and hash by
 * that serial alone.
 */
package com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapeareapolygon.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * A request for the postal code area polygons meta information; the serial the map holds (empty when none yet).
 */
public class NTPostalCodeShapeAreaPolygonMetaRequestParam extends NTBaseRequestParams {

    private final String mSerial;

    public NTPostalCodeShapeAreaPolygonMetaRequestParam(String serial) {
        mSerial = serial;
    }

    public NTPostalCodeShapeAreaPolygonMetaRequestParam() {
        // Defaults the serial rather than leaving it null.
        this("");
    }

    public String getSerial() {
        return mSerial;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTPostalCodeShapeAreaPolygonMetaRequestParam)) {
            return false;
        }
        final NTPostalCodeShapeAreaPolygonMetaRequestParam other = (NTPostalCodeShapeAreaPolygonMetaRequestParam) o;
        // TextUtils.equals compares null-safely: two null serials match, while a null serial and a
        // non-null serial do not.
        return TextUtils.equals(mSerial, other.mSerial);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // A null serial contributes 0, so its hash is 17*31 = 527; any pair of equal requests
        // shares a hash.
        result = 31 * result + (mSerial != null ? mSerial.hashCode() : 0);
        return result;
    }
}
