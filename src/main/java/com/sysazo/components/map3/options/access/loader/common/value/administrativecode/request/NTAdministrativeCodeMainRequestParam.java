/*
 * Names a request for the administrative codes of one mesh at one zoom key, with value equality so
 * repeated requests for the same mesh and level count as one.
 */
package com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.NTAdministrativeCodeKey;

/**
 * A request for one mesh's administrative codes of a key.
 */
public class NTAdministrativeCodeMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;
    private final NTAdministrativeCodeKey mKey;

    public NTAdministrativeCodeMainRequestParam(String meshName, NTAdministrativeCodeKey key) {
        mMeshName = meshName;
        mKey = key;
    }

    public String getMeshName() {
        return mMeshName;
    }

    public NTAdministrativeCodeKey getKey() {
        return mKey;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTAdministrativeCodeMainRequestParam)) {
            return false;
        }
        final NTAdministrativeCodeMainRequestParam other = (NTAdministrativeCodeMainRequestParam) o;
        // Both parts must match; because the key keeps only whole zoom levels, requests for the
        // same mesh name at zoom 12.3 and at 12.7 are equal.
        return TextUtils.equals(mMeshName, other.mMeshName)
                && (mKey == null ? other.mKey == null : mKey.equals(other.mKey));
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Adds the mesh name hash first, then the key's; a null name with a null key gives 16337.
        result = 31 * result + (mMeshName != null ? mMeshName.hashCode() : 0);
        result = 31 * result + (mKey != null ? mKey.hashCode() : 0);
        return result;
    }
}
