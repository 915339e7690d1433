/*
 * Describes a temperature request by mesh name and key, so two params naming the same mesh and key
 * are equal and hash alike.
 */
package com.sysazo.components.map3.options.access.loader.common.value.temperature.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.temperature.NTTemperatureKey;

/**
 * A request for one mesh's temperature of a key.
 */
public class NTTemperatureMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;
    private final NTTemperatureKey mKey;

    public NTTemperatureMainRequestParam(String meshName, NTTemperatureKey key) {
        mMeshName = meshName;
        mKey = key;
    }

    public String getMeshName() {
        return mMeshName;
    }

    public NTTemperatureKey getKey() {
        return mKey;
    }

    @Override
    public boolean equals(Object o) {
        // Anything that is not this type, null included, is never equal.
        if (!(o instanceof NTTemperatureMainRequestParam)) {
            return false;
        }
        final NTTemperatureMainRequestParam other = (NTTemperatureMainRequestParam) o;
        // Mesh names compare null-safely through TextUtils.equals. Keys compare through the key's
        // own equals, and a null key matches only another null key.
        return TextUtils.equals(mMeshName, other.mMeshName)
                && (mKey == null ? other.mKey == null : mKey.equals(other.mKey));
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (mMeshName != null ? mMeshName.hashCode() : 0);
        // With both fields null the result is 31 * (31 * 17) = 16337; otherwise each field adds
        // its own hash at its step.
        result = 31 * result + (mKey != null ? mKey.hashCode() : 0);
        return result;
    }
}
