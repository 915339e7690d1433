/*
 * Holds one serial, fixed at construction, and bases equals and hashCode on it alone, so two
 * requests with the same serial match each other as hash keys.
 */
package com.sysazo.components.map3.options.access.loader.common.value.busroute.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * A request for the bus routes' meta information; the serial the map holds (empty when none yet).
 */
public class NTBusRouteMetaRequestParam extends NTBaseRequestParams {

    private final String mSerial;

    public NTBusRouteMetaRequestParam() {
        // Delegates with an empty serial, not null, so this request equals one built with "" but
        // not one built with null.
        this("");
    }

    public NTBusRouteMetaRequestParam(String serial) {
        mSerial = serial;
    }

    public String getSerial() {
        return mSerial;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTBusRouteMetaRequestParam)) {
            return false;
        }
        final NTBusRouteMetaRequestParam other = (NTBusRouteMetaRequestParam) o;
        return TextUtils.equals(mSerial, other.mSerial);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // A null serial adds 0, so the hash is then 31 * 17 = 527, which keeps hashCode in step
        // with TextUtils.equals treating two nulls as equal.
        result = 31 * result + (mSerial != null ? mSerial.hashCode() : 0);
        return result;
    }
}
