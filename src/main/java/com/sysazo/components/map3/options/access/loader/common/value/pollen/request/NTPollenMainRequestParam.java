/*
 * Names one mesh and one pollen key as a request, with equals and hashCode over both fields, so
 * two requests for the same mesh and forecast are the same value.
 */
package com.sysazo.components.map3.options.access.loader.common.value.pollen.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.pollen.NTPollenKey;

/**
 * A request for one mesh's pollen forecast of a key.
 */
public class NTPollenMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;
    private final NTPollenKey mKey;

    public NTPollenMainRequestParam(String meshName, NTPollenKey key) {
        mMeshName = meshName;
        mKey = key;
    }

    public String getMeshName() {
        return mMeshName;
    }

    public NTPollenKey getKey() {
        return mKey;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTPollenMainRequestParam)) {
            return false;
        }
        final NTPollenMainRequestParam other = (NTPollenMainRequestParam) o;
        // The key is compared with NTPollenKey.equals, which checks all three times; a null key
        // equals only another null key.
        return TextUtils.equals(mMeshName, other.mMeshName)
                && (mKey == null ? other.mKey == null : mKey.equals(other.mKey));
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Combines both fields with the 17/31 scheme, with null counting as 0, so equal requests
        // always give equal hashes.
        result = 31 * result + (mMeshName != null ? mMeshName.hashCode() : 0);
        result = 31 * result + (mKey != null ? mKey.hashCode() : 0);
        return result;
    }
}
