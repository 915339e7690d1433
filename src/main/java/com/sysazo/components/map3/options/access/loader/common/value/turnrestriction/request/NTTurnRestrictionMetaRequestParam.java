/*
 * Describes a request for the turn restriction meta information by the serial it carries. Equality
 * and hash depend only on that serial, so requests with the same serial are interchangeable.
 */
package com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * A request for the turn restrictions meta information; the serial the map holds (empty when none yet).
 */
public class NTTurnRestrictionMetaRequestParam extends NTBaseRequestParams {

    private final String mSerial;

    public NTTurnRestrictionMetaRequestParam(String serial) {
        // The serial is stored as given; null is not turned into an empty string.
        mSerial = serial;
    }

    public NTTurnRestrictionMetaRequestParam() {
        // Uses an empty serial as the value for a request without one.
        this("");
    }

    public String getSerial() {
        return mSerial;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTTurnRestrictionMetaRequestParam)) {
            return false;
        }
        final NTTurnRestrictionMetaRequestParam other = (NTTurnRestrictionMetaRequestParam) o;
        // TextUtils.equals treats two nulls as equal, but a null and an empty serial as different.
        return TextUtils.equals(mSerial, other.mSerial);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // The empty-serial request hashes to 31 * 17 + 0 = 527, the same as a null serial.
        result = 31 * result + (mSerial != null ? mSerial.hashCode() : 0);
        return result;
    }
}
