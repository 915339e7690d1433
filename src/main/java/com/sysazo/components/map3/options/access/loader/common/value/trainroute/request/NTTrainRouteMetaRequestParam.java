/*
 * Describes a request for the train route meta information by the serial it carries. The serial
 * alone decides equality and hash, so two requests with the same serial count as the same request.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trainroute.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * A request for the train routes meta information; the serial the map holds (empty when none yet).
 */
public class NTTrainRouteMetaRequestParam extends NTBaseRequestParams {

    private final String mSerial;

    /**
     * The serial is stored as given; null is not replaced with an empty string.
     */
    public NTTrainRouteMetaRequestParam(String serial) {
        mSerial = serial;
    }

    public NTTrainRouteMetaRequestParam() {
        // Asks for the meta information with an empty serial.
        this("");
    }

    public String getSerial() {
        return mSerial;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTTrainRouteMetaRequestParam)) {
            return false;
        }
        final NTTrainRouteMetaRequestParam other = (NTTrainRouteMetaRequestParam) o;
        // TextUtils.equals treats two null serials as equal. A null serial and an empty one are
        // not equal.
        return TextUtils.equals(mSerial, other.mSerial);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // The no-argument request hashes to 31 * 17 + "".hashCode() = 527. A null serial also
        // gives 527, though the two requests are not equal.
        result = 31 * result + (mSerial != null ? mSerial.hashCode() : 0);
        return result;
    }
}
