/*
 * Describes an indoor meta request by one serial string. It gives the request value equality, so
 * two requests with equal serials are equal and hash alike and can serve as map or set keys.
 */
package com.sysazo.components.map3.options.access.loader.common.value.indoor.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * A request for the indoor maps meta information; the serial the map holds (empty when none yet).
 */
public class NTMapIndoorMetaRequestParam extends NTBaseRequestParams {

    private final String mSerial;

    public NTMapIndoorMetaRequestParam(String serial) {
        mSerial = serial;
    }

    public NTMapIndoorMetaRequestParam() {
        this("");
    }

    public String getSerial() {
        return mSerial;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTMapIndoorMetaRequestParam)) {
            return false;
        }
        final NTMapIndoorMetaRequestParam other = (NTMapIndoorMetaRequestParam) o;
        // TextUtils.equals counts two nulls as equal. The no-argument constructor stores "" rather
        // than null, so its requests equal ones built with "" but not ones built with a null
        // serial, although both hash the same.
        return TextUtils.equals(mSerial, other.mSerial);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (mSerial != null ? mSerial.hashCode() : 0);
        return result;
    }
}
