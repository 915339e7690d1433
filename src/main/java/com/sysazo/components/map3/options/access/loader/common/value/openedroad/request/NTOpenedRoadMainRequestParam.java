/*
 * Names the mesh and the key of one newly opened road main data request. Both are fixed at
 * construction and together make up its value equality, so two requests for the same mesh and key
 * match as map keys or duplicates.
 */
package com.sysazo.components.map3.options.access.loader.common.value.openedroad.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.openedroad.NTOpenedRoadKey;

/**
 * A request for one mesh's newly opened roads of a key.
 */
public class NTOpenedRoadMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;
    private final NTOpenedRoadKey mKey;

    public NTOpenedRoadMainRequestParam(String meshName, NTOpenedRoadKey key) {
        mMeshName = meshName;
        mKey = key;
    }

    public String getMeshName() {
        return mMeshName;
    }

    public NTOpenedRoadKey getKey() {
        return mKey;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTOpenedRoadMainRequestParam)) {
            return false;
        }
        final NTOpenedRoadMainRequestParam other = (NTOpenedRoadMainRequestParam) o;
        // A null mesh equals only a null mesh, and a null key equals only a null key; otherwise
        // the key's own equals decides.
        return TextUtils.equals(mMeshName, other.mMeshName)
                && (mKey == null ? other.mKey == null : mKey.equals(other.mKey));
    }

    @Override
    public int hashCode() {
        // Seeds 17 and mixes in each field with factor 31, with a null field adding 0.
        int result = 17;
        result = 31 * result + (mMeshName != null ? mMeshName.hashCode() : 0);
        result = 31 * result + (mKey != null ? mKey.hashCode() : 0);
        return result;
    }
}
