/*
 * Holds the one serial a shape meta request carries, fixed at construction, and bases equality and
 * hashing on it alone, so two requests with the same serial match as hash keys.
 */
package com.sysazo.components.map3.options.access.loader.common.value.customizedrouteshape.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * A request for the customized route shapes meta information; the serial the map holds (empty when none yet).
 */
public class NTCustomizedRouteShapeMetaRequestParam extends NTBaseRequestParams {

    private final String mSerial;

    public NTCustomizedRouteShapeMetaRequestParam(String serial) {
        mSerial = serial;
    }

    public NTCustomizedRouteShapeMetaRequestParam() {
        // Uses an empty serial, not null, so this request equals one built with "" but not one
        // built with null.
        this("");
    }

    public String getSerial() {
        return mSerial;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTCustomizedRouteShapeMetaRequestParam)) {
            return false;
        }
        final NTCustomizedRouteShapeMetaRequestParam other = (NTCustomizedRouteShapeMetaRequestParam) o;
        return TextUtils.equals(mSerial, other.mSerial);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // A null serial adds 0 and gives 527, the same as for any other null serial.
        result = 31 * result + (mSerial != null ? mSerial.hashCode() : 0);
        return result;
    }
}
