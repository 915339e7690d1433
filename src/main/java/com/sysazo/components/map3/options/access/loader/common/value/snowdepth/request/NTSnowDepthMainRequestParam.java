/*
 * Describes a snow depth request by mesh name and key, so two params naming the same mesh and key
 * are equal and hash alike.
 */
package com.sysazo.components.map3.options.access.loader.common.value.snowdepth.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.NTSnowDepthKey;

/**
 * A request for one mesh's snow depth of a key.
 */
public class NTSnowDepthMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;
    private final NTSnowDepthKey mKey;

    public NTSnowDepthMainRequestParam(String meshName, NTSnowDepthKey key) {
        mMeshName = meshName;
        mKey = key;
    }

    public String getMeshName() {
        return mMeshName;
    }

    public NTSnowDepthKey getKey() {
        return mKey;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTSnowDepthMainRequestParam)) {
            return false;
        }
        final NTSnowDepthMainRequestParam other = (NTSnowDepthMainRequestParam) o;
        // Mesh names compare null-safely through TextUtils.equals, and keys through
        // NTSnowDepthKey.equals. A null key matches only a null key, so it never matches a default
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
