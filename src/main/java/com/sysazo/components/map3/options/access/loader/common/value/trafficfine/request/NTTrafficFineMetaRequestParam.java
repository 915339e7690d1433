/*
 * Identifies a fine-traffic meta request by a serial string, so requests with the same serial are
 * equal and hash alike.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trafficfine.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * A request for the free-flowing traffic lines' meta information; the serial the map holds (empty when none yet).
 */
public class NTTrafficFineMetaRequestParam extends NTBaseRequestParams {

    private final String mSerial;

    /**
     * Uses an empty serial, which is not equal to a serial of null because TextUtils.equals tells
     * those two apart.
     */
    public NTTrafficFineMetaRequestParam() {
        this("");
    }

    public NTTrafficFineMetaRequestParam(String serial) {
        mSerial = serial;
    }

    public String getSerial() {
        return mSerial;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTTrafficFineMetaRequestParam)) {
            return false;
        }
        final NTTrafficFineMetaRequestParam other = (NTTrafficFineMetaRequestParam) o;
        // Null-tolerant: two null serials match, but null and empty do not.
        return TextUtils.equals(mSerial, other.mSerial);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // A null serial adds 0, consistent with equals.
        result = 31 * result + (mSerial != null ? mSerial.hashCode() : 0);
        return result;
    }
}
