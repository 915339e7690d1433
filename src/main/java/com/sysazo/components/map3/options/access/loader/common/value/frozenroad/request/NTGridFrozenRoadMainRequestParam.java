/*
 * Names one mesh's frozen road request by mesh name and key; value equality over both makes params
 * rebuilt from the same values interchangeable as hash keys.
 */
package com.sysazo.components.map3.options.access.loader.common.value.frozenroad.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.frozenroad.NTGridFrozenRoadKey;

/**
 * A request for one mesh's frozen road forecast of a key.
 */
public class NTGridFrozenRoadMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;
    private final NTGridFrozenRoadKey mKey;

    public NTGridFrozenRoadMainRequestParam(String meshName, NTGridFrozenRoadKey key) {
        mMeshName = meshName;
        mKey = key;
    }

    public String getMeshName() {
        return mMeshName;
    }

    public NTGridFrozenRoadKey getKey() {
        return mKey;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, which covers the null case.
        if (!(o instanceof NTGridFrozenRoadMainRequestParam)) {
            return false;
        }
        final NTGridFrozenRoadMainRequestParam other = (NTGridFrozenRoadMainRequestParam) o;
        // Null mesh names match each other via TextUtils.equals, and key equality goes through the
        // key's equals, so time and range decide.
        return TextUtils.equals(mMeshName, other.mMeshName)
                && (mKey == null ? other.mKey == null : mKey.equals(other.mKey));
    }

    @Override
    public int hashCode() {
        // Folds the same two fields as equals with the 17/31 scheme, using 0 for nulls.
        int result = 17;
        result = 31 * result + (mMeshName != null ? mMeshName.hashCode() : 0);
        result = 31 * result + (mKey != null ? mKey.hashCode() : 0);
        return result;
    }
}
