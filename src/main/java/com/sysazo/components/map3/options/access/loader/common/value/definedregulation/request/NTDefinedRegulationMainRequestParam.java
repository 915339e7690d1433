/*
 * Identifies a request for one mesh's defined regulation data under a key. Requests are compared
 * by value, so two requests for the same mesh and an equal key count as one.
 */
package com.sysazo.components.map3.options.access.loader.common.value.definedregulation.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.definedregulation.NTDefinedRegulationKey;

/**
 * A request for one mesh's defined traffic regulations of a key.
 */
public class NTDefinedRegulationMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;
    private final NTDefinedRegulationKey mKey;

    public NTDefinedRegulationMainRequestParam(String meshName, NTDefinedRegulationKey key) {
        mMeshName = meshName;
        mKey = key;
    }

    public String getMeshName() {
        return mMeshName;
    }

    public NTDefinedRegulationKey getKey() {
        return mKey;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTDefinedRegulationMainRequestParam)) {
            return false;
        }
        final NTDefinedRegulationMainRequestParam other = (NTDefinedRegulationMainRequestParam) o;
        // Both fields are compared null-safely: two null mesh names match, and a null key matches
        // only another null key.
        return TextUtils.equals(mMeshName, other.mMeshName)
                && (mKey == null ? other.mKey == null : mKey.equals(other.mKey));
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal requests get equal hash codes
        // and can serve as HashMap or HashSet keys.
        int result = 17;
        result = 31 * result + (mMeshName != null ? mMeshName.hashCode() : 0);
        result = 31 * result + (mKey != null ? mKey.hashCode() : 0);
        return result;
    }
}
