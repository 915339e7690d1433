/*
 * Names one mesh and one rainfall key as a request, with equals and hashCode over both fields, so
 * requests for the same mesh, convert time and detail flag are the same value.
 */
package com.sysazo.components.map3.options.access.loader.common.value.rainfall.request;

import android.text.TextUtils;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.rainfall.NTRainfallKey;

/**
 * A request for one mesh's rainfall images of a key.
 */
public class NTRainfallMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;
    private final NTRainfallKey mKey;

    public NTRainfallMainRequestParam(String meshName, NTRainfallKey key) {
        mMeshName = meshName;
        mKey = key;
    }

    public String getMeshName() {
        return mMeshName;
    }

    public NTRainfallKey getKey() {
        return mKey;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTRainfallMainRequestParam)) {
            return false;
        }
        final NTRainfallMainRequestParam other = (NTRainfallMainRequestParam) o;
        // The key is compared with NTRainfallKey.equals; a null key equals only another null key.
        return TextUtils.equals(mMeshName, other.mMeshName)
                && (mKey == null ? other.mKey == null : mKey.equals(other.mKey));
    }

    @Override
    public int hashCode() {
        // Takes the XOR of the two field hashes, with each null counting as 0; with a null key,
        // the hash is just the mesh name's hash.
        return (mMeshName != null ? mMeshName.hashCode() : 0) ^ (mKey != null ? mKey.hashCode() : 0);
    }
}
