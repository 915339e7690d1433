/*
 * Describes a wind forecast request for one mesh and one NTWindblowKey. Equality and hash combine
 * the mesh name with the key's equals and hashCode. Requests with the same mesh and target time
 * are therefore the same request.
 */
package com.sysazo.components.map3.options.access.loader.common.value.windblow.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.windblow.NTWindblowKey;

/**
 * A request for one mesh's wind forecast of a key.
 */
public class NTWindblowMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;
    private final NTWindblowKey mKey;

    public NTWindblowMainRequestParam(String meshName, NTWindblowKey key) {
        mMeshName = meshName;
        // The key is stored as given and may be null. equals and hashCode both allow for a null
        // key.
        mKey = key;
    }

    public String getMeshName() {
        return mMeshName;
    }

    public NTWindblowKey getKey() {
        return mKey;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTWindblowMainRequestParam)) {
            return false;
        }
        final NTWindblowMainRequestParam other = (NTWindblowMainRequestParam) o;
        // The mesh name is compared with TextUtils.equals, where two nulls are equal. Keys compare
        // through NTWindblowKey.equals, so two keys without a time and with the same range match.
        return TextUtils.equals(mMeshName, other.mMeshName)
                && (mKey == null ? other.mKey == null : mKey.equals(other.mKey));
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (mMeshName != null ? mMeshName.hashCode() : 0);
        // A key without a target time hashes to 0. With a null mesh the result is 31 * (31 * 17 +
        // 0) + 0 = 16337.
        result = 31 * result + (mKey != null ? mKey.hashCode() : 0);
        return result;
    }
}
