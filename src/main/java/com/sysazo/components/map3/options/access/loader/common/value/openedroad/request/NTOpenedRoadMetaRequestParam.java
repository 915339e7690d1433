/*
 * Carries the serial for one meta information request, and equality and hashing rest only on that
 * serial.
 */
package com.sysazo.components.map3.options.access.loader.common.value.openedroad.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * A request for the newly opened roads meta information; the serial the map holds (empty when none yet).
 */
public class NTOpenedRoadMetaRequestParam extends NTBaseRequestParams {

    private final String mSerial;

    public NTOpenedRoadMetaRequestParam(String serial) {
        mSerial = serial;
    }

    /**
     * Uses an empty serial, which TextUtils.equals does not treat as equal to null, so this
     * request and one built with a null serial are distinct keys.
     */
    public NTOpenedRoadMetaRequestParam() {
        this("");
    }

    public String getSerial() {
        return mSerial;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTOpenedRoadMetaRequestParam)) {
            return false;
        }
        final NTOpenedRoadMetaRequestParam other = (NTOpenedRoadMetaRequestParam) o;
        return TextUtils.equals(mSerial, other.mSerial);
    }

    @Override
    public int hashCode() {
        // Seeds 17, then multiplies by 31 and adds the serial's hash. An empty and a null serial
        // both add 0 and give 527, though equals still tells them apart.
        int result = 17;
        result = 31 * result + (mSerial != null ? mSerial.hashCode() : 0);
        return result;
    }
}
