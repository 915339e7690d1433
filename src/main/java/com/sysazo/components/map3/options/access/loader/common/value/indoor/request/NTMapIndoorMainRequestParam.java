/*
 * Names one mesh's indoor map request by mesh name alone, so equality and hash depend only on that
 * name.
 */
package com.sysazo.components.map3.options.access.loader.common.value.indoor.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * A request for one mesh's indoor maps.
 */
public class NTMapIndoorMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;

    public NTMapIndoorMainRequestParam(String meshName) {
        mMeshName = meshName;
    }

    public String getMeshName() {
        return mMeshName;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTMapIndoorMainRequestParam)) {
            return false;
        }
        final NTMapIndoorMainRequestParam other = (NTMapIndoorMainRequestParam) o;
        // instanceof has already rejected null, and two null mesh names compare equal here.
        return TextUtils.equals(mMeshName, other.mMeshName);
    }

    @Override
    public int hashCode() {
        // Starting at 17 means a null name hashes to 31 * 17 = 527, not 0.
        int result = 17;
        result = 31 * result + (mMeshName != null ? mMeshName.hashCode() : 0);
        return result;
    }
}
