/*
 * Identifies a thunder meta request by one serial string, so two requests with the same serial are
 * equal and hash alike.
 */
package com.sysazo.components.map3.options.access.loader.common.value.thunder.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * A request for the thunder forecast meta information; the serial the map holds (empty when none yet).
 */
public class NTThunderMetaRequestParam extends NTBaseRequestParams {

    private final String mSerial;

    public NTThunderMetaRequestParam(String serial) {
        mSerial = serial;
    }

    public NTThunderMetaRequestParam() {
        this("");
    }

    public String getSerial() {
        return mSerial;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTThunderMetaRequestParam)) {
            return false;
        }
        final NTThunderMetaRequestParam other = (NTThunderMetaRequestParam) o;
        // TextUtils.equals counts two nulls as equal, so a null serial matches only another null
        // and not the empty serial from the no-argument constructor.
        return TextUtils.equals(mSerial, other.mSerial);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // A null serial adds 0, which keeps hashCode in line with the null-tolerant equals.
        result = 31 * result + (mSerial != null ? mSerial.hashCode() : 0);
        return result;
    }
}
