/*
 * Identifies a regulation request by a mesh name and a regulation key, both compared by value. A
 * repeated request for the same mesh, data time and closure mode is therefore equal to the first
 * and hashes the same.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.NTTrafficRegulationKey;

/**
 * A request for one mesh's traffic regulations of a key.
 */
public class NTTrafficRegulationMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;
    /**
     * Compared through NTTrafficRegulationKey.equals, so the data time and the closure mode must
     * both match.
     */
    private final NTTrafficRegulationKey mKey;

    public NTTrafficRegulationMainRequestParam(String meshName, NTTrafficRegulationKey key) {
        mMeshName = meshName;
        mKey = key;
    }

    public String getMeshName() {
        return mMeshName;
    }

    public NTTrafficRegulationKey getKey() {
        return mKey;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTTrafficRegulationMainRequestParam)) {
            return false;
        }
        final NTTrafficRegulationMainRequestParam other = (NTTrafficRegulationMainRequestParam) o;
        // Each field is compared null-tolerantly: two nulls match, but a null and a value don't.
        return TextUtils.equals(mMeshName, other.mMeshName)
                && (mKey == null ? other.mKey == null : mKey.equals(other.mKey));
    }

    @Override
    public int hashCode() {
        // Seed 17 and multiplier 31 combine mesh name then key; a null field adds 0, which matches
        // equals.
        int result = 17;
        result = 31 * result + (mMeshName != null ? mMeshName.hashCode() : 0);
        result = 31 * result + (mKey != null ? mKey.hashCode() : 0);
        return result;
    }
}
