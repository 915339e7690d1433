/*
 * Identifies a BrasaTec request by mesh name and key together, so two requests are equal only when
 * both match.
 */
package com.sysazo.components.map3.options.access.loader.common.value.brasatec.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.brasatec.NTBrasaTecKey;

/**
 * A request for one mesh's BrasaTec data of a key.
 */
public class NTBrasaTecMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;
    private final NTBrasaTecKey mKey;

    public NTBrasaTecMainRequestParam(String meshName, NTBrasaTecKey key) {
        mMeshName = meshName;
        mKey = key;
    }

    public String getMeshName() {
        return mMeshName;
    }

    public NTBrasaTecKey getKey() {
        return mKey;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTBrasaTecMainRequestParam)) {
            return false;
        }
        final NTBrasaTecMainRequestParam other = (NTBrasaTecMainRequestParam) o;
        // Mesh names compare through TextUtils.equals, and keys through NTBrasaTecKey.equals,
        // which checks the time stamp and range. A null key equals only another null key.
        return TextUtils.equals(mMeshName, other.mMeshName)
                && (mKey == null ? other.mKey == null : mKey.equals(other.mKey));
    }

    @Override
    public int hashCode() {
        // Combines both fields as equals does. With a null name and a null key the result is 17 *
        // 31 * 31 = 16337.
        int result = 17;
        result = 31 * result + (mMeshName != null ? mMeshName.hashCode() : 0);
        result = 31 * result + (mKey != null ? mKey.hashCode() : 0);
        return result;
    }
}
