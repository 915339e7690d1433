/*
 * Describes a thunder request by mesh name and key, so two params naming the same mesh and key are
 * equal and hash alike.
 */
package com.sysazo.components.map3.options.access.loader.common.value.thunder.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.thunder.NTThunderKey;

/**
 * A request for one mesh's thunder forecast of a key.
 */
public class NTThunderMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;
    private final NTThunderKey mKey;

    public NTThunderMainRequestParam(String meshName, NTThunderKey key) {
        mMeshName = meshName;
        mKey = key;
    }

    public String getMeshName() {
        return mMeshName;
    }

    public NTThunderKey getKey() {
        return mKey;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTThunderMainRequestParam)) {
            return false;
        }
        final NTThunderMainRequestParam other = (NTThunderMainRequestParam) o;
        // Mesh names compare null-safely through TextUtils.equals, and keys through
        // NTThunderKey.equals. A null key matches only a null key, so it never matches a default
        // key with a null time.
        return TextUtils.equals(mMeshName, other.mMeshName)
                && (mKey == null ? other.mKey == null : mKey.equals(other.mKey));
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (mMeshName != null ? mMeshName.hashCode() : 0);
        // With both fields null the result is 31 * 527 = 16337; a default key adds its hash of
        // 527, giving 16864.
        result = 31 * result + (mKey != null ? mKey.hashCode() : 0);
        return result;
    }
}
