/*
 * Identifies a request for one landmark's model by three values: the landmark name, the version
 * key and the serial. Equality and hashing cover all three, so equal requests hash alike and can
 * be matched in maps and sets.
 */
package com.sysazo.components.map3.options.access.loader.common.value.landmark.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.landmark.NTLandmarkKey;

/**
 * A request for one landmark's model in a version, with the serial of the meta data that lists it.
 */
public class NTLandmarkMainRequestParam extends NTBaseRequestParams {

    private final String mLandmarkName;
    private final NTLandmarkKey mKey;
    private final String mSerial;

    public NTLandmarkMainRequestParam(String landmarkName, NTLandmarkKey key, String serial) {
        mLandmarkName = landmarkName;
        mKey = key;
        mSerial = serial;
    }

    public String getLandmarkName() {
        return mLandmarkName;
    }

    public NTLandmarkKey getKey() {
        return mKey;
    }

    public String getSerial() {
        return mSerial;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTLandmarkMainRequestParam)) {
            return false;
        }
        final NTLandmarkMainRequestParam other = (NTLandmarkMainRequestParam) o;
        // The key is compared through NTLandmarkKey.equals, which looks only at the version, so
        // keys with the same version count as the same. A null key equals only a null key, and
        // null strings equal only null strings.
        return TextUtils.equals(mLandmarkName, other.mLandmarkName)
                && (mKey == null ? other.mKey == null : mKey.equals(other.mKey))
                && TextUtils.equals(mSerial, other.mSerial);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Each field is folded in with the multiplier 31 from a seed of 17, with nulls counting as
        // 0. This keeps hash codes consistent with equals: equal requests always get equal hashes.
        result = 31 * result + (mLandmarkName != null ? mLandmarkName.hashCode() : 0);
        result = 31 * result + (mKey != null ? mKey.hashCode() : 0);
        result = 31 * result + (mSerial != null ? mSerial.hashCode() : 0);
        return result;
    }
}
