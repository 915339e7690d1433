/*
 * Identifies one ElnoRix load by mesh name, key and mesh scale; value equality over all three lets
 * two params built from the same values count as the same request, so it can serve as a hash key.
 */
package com.sysazo.components.map3.options.access.loader.common.value.elnorix.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.elnorix.NTElnoRixKey;

/**
 * A request for one mesh's ElnoRix data of a key, with the mesh's scale.
 */
public class NTElnoRixMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;
    private final NTElnoRixKey mKey;
    private final int mMeshScale;

    public NTElnoRixMainRequestParam(String meshName, NTElnoRixKey key, int meshScale) {
        mMeshName = meshName;
        mKey = key;
        mMeshScale = meshScale;
    }

    public String getMeshName() {
        return mMeshName;
    }

    public NTElnoRixKey getKey() {
        return mKey;
    }

    public int getMeshScale() {
        return mMeshScale;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, so no separate null check is needed.
        if (!(o instanceof NTElnoRixMainRequestParam)) {
            return false;
        }
        final NTElnoRixMainRequestParam other = (NTElnoRixMainRequestParam) o;
        // TextUtils.equals treats two null names as equal, the key is compared null-safely the
        // same way, and all three parts must match.
        return TextUtils.equals(mMeshName, other.mMeshName)
                && (mKey == null ? other.mKey == null : mKey.equals(other.mKey))
                && mMeshScale == other.mMeshScale;
    }

    @Override
    public int hashCode() {
        // The 17/31 fold runs over the same three fields equals compares, with 0 for a null name
        // or key, so equal params give equal hashes.
        int result = 17;
        result = 31 * result + (mMeshName != null ? mMeshName.hashCode() : 0);
        result = 31 * result + (mKey != null ? mKey.hashCode() : 0);
        result = 31 * result + mMeshScale;
        return result;
    }
}
