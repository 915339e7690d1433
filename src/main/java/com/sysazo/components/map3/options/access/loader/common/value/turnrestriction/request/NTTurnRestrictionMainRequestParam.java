/*
 * Describes a request for one mesh's turn restriction data, keyed by mesh name. The name alone
 * decides equality and hash, so repeated requests for the same mesh compare equal.
 */
package com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * A request for one mesh's turn restrictions.
 */
public class NTTurnRestrictionMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;

    public NTTurnRestrictionMainRequestParam(String meshName) {
        // The mesh name is stored as given, null included.
        mMeshName = meshName;
    }

    public String getMeshName() {
        return mMeshName;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTTurnRestrictionMainRequestParam)) {
            return false;
        }
        final NTTurnRestrictionMainRequestParam other = (NTTurnRestrictionMainRequestParam) o;
        // TextUtils.equals makes two null mesh names equal. Any other pair compares by content.
        return TextUtils.equals(mMeshName, other.mMeshName);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // A null mesh name gives 31 * 17 + 0 = 527. Any other name gives 527 plus its String hash.
        result = 31 * result + (mMeshName != null ? mMeshName.hashCode() : 0);
        return result;
    }
}
