/*
 * Identifies a congestion request by a mesh name and a congestion key, both compared by value. A
 * repeated request for the same mesh, date and sources is therefore equal to the first and hashes
 * the same.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.NTTrafficCongestionKey;

/**
 * A request for one mesh's traffic congestion of a key.
 */
public class NTTrafficCongestionMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;
    /**
     * NTTrafficCongestionKey compares the date and both source flags, so on the same mesh a
     * VICS-only request is not equal to one for both sources.
     */
    private final NTTrafficCongestionKey mKey;

    public NTTrafficCongestionMainRequestParam(String meshName, NTTrafficCongestionKey key) {
        mMeshName = meshName;
        mKey = key;
    }

    public String getMeshName() {
        return mMeshName;
    }

    public NTTrafficCongestionKey getKey() {
        return mKey;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTTrafficCongestionMainRequestParam)) {
            return false;
        }
        final NTTrafficCongestionMainRequestParam other = (NTTrafficCongestionMainRequestParam) o;
        // Each field is compared null-tolerantly: two nulls match, but a null and a value don't.
        return TextUtils.equals(mMeshName, other.mMeshName)
                && (mKey == null ? other.mKey == null : mKey.equals(other.mKey));
    }

    @Override
    public int hashCode() {
        // Seed 17 and multiplier 31 combine the fields in order; a null field adds 0, which
        // matches equals treating nulls alike.
        int result = 17;
        result = 31 * result + (mMeshName != null ? mMeshName.hashCode() : 0);
        result = 31 * result + (mKey != null ? mKey.hashCode() : 0);
        return result;
    }
}
