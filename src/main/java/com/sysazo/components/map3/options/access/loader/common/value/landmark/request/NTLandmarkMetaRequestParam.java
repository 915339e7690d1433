/*
 * Identifies a landmark meta request by the serial already held and a datum. Equality and hashing
 * cover both, so requests with equal serial and datum are interchangeable as keys.
 */
package com.sysazo.components.map3.options.access.loader.common.value.landmark.request;

import android.text.TextUtils;
import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * A request for the landmark meta data (placements) in a datum; the serial the map holds (empty when none yet).
 */
public class NTLandmarkMetaRequestParam extends NTBaseRequestParams {

    private final String mSerial;
    private final NTDatum mDatum;

    public NTLandmarkMetaRequestParam(String serial, NTDatum datum) {
        mSerial = serial;
        mDatum = datum;
    }

    public NTLandmarkMetaRequestParam(NTDatum datum) {
        // Stores "" rather than null. Requests built this way hash like ones with a null serial,
        // but TextUtils.equals keeps them unequal.
        this("", datum);
    }

    public String getSerial() {
        return mSerial;
    }

    public NTDatum getDatum() {
        return mDatum;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTLandmarkMetaRequestParam)) {
            return false;
        }
        final NTLandmarkMetaRequestParam other = (NTLandmarkMetaRequestParam) o;
        // The datum is compared through its own equals. A null datum equals only a null datum.
        return TextUtils.equals(mSerial, other.mSerial)
                && (mDatum == null ? other.mDatum == null : mDatum.equals(other.mDatum));
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (mSerial != null ? mSerial.hashCode() : 0);
        result = 31 * result + (mDatum != null ? mDatum.hashCode() : 0);
        return result;
    }
}
