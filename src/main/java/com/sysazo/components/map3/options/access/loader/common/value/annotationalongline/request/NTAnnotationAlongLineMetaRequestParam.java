/*
 * Identifies a notes-along-lines meta request by the serial it carries. Equality and hashing use
 * the serial only.
 */
package com.sysazo.components.map3.options.access.loader.common.value.annotationalongline.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * A request for the notes along lines' meta information; the serial the map holds (empty when none yet).
 */
public class NTAnnotationAlongLineMetaRequestParam extends NTBaseRequestParams {

    private final String mSerial;

    public NTAnnotationAlongLineMetaRequestParam() {
        // Delegates to the one-argument constructor, so both ways of building set mSerial in one
        // place.
        this("");
    }

    public NTAnnotationAlongLineMetaRequestParam(String serial) {
        mSerial = serial;
    }

    public String getSerial() {
        return mSerial;
    }

    @Override
    public boolean equals(Object o) {
        // Equal when the serials match under TextUtils.equals, where two nulls match but a null
        // and a non-null serial never do.
        if (!(o instanceof NTAnnotationAlongLineMetaRequestParam)) {
            return false;
        }
        final NTAnnotationAlongLineMetaRequestParam other = (NTAnnotationAlongLineMetaRequestParam) o;
        return TextUtils.equals(mSerial, other.mSerial);
    }

    @Override
    public int hashCode() {
        // Uses only the serial, as equals does, so equal parameters hash alike. A null serial adds
        // 0 and gives 527.
        int result = 17;
        result = 31 * result + (mSerial != null ? mSerial.hashCode() : 0);
        return result;
    }
}
