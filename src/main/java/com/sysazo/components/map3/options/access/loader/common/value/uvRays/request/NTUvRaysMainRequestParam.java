/*
 * Describes a UV rays request for one mesh and one NTUvRaysKey. Equality and hash combine the mesh
 * name with the key's own equals and hashCode. Two requests match only when both the mesh and the
 * forecast time match.
 */
package com.sysazo.components.map3.options.access.loader.common.value.uvRays.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.uvRays.NTUvRaysKey;

/**
 * A request for one mesh's UV rays of a key.
 */
public class NTUvRaysMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;
    private final NTUvRaysKey mKey;

    public NTUvRaysMainRequestParam(String meshName, NTUvRaysKey key) {
        mMeshName = meshName;
        // The key is stored as given and may be null. Equality and hash both allow for that.
        mKey = key;
    }

    public String getMeshName() {
        return mMeshName;
    }

    public NTUvRaysKey getKey() {
        return mKey;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTUvRaysMainRequestParam)) {
            return false;
        }
        final NTUvRaysMainRequestParam other = (NTUvRaysMainRequestParam) o;
        // The mesh name is compared with TextUtils.equals, where two nulls are equal. The key
        // compares by NTUvRaysKey.equals, so two keys with the same convert time match.
        return TextUtils.equals(mMeshName, other.mMeshName)
                && (mKey == null ? other.mKey == null : mKey.equals(other.mKey));
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (mMeshName != null ? mMeshName.hashCode() : 0);
        // With a null mesh and new NTUvRaysKey(), whose hash is 527, the result is 31 * (31 * 17)
        // + 527 = 16864.
        result = 31 * result + (mKey != null ? mKey.hashCode() : 0);
        return result;
    }
}
