/*
 * Identifies a notes-along-lines request by mesh name alone, so parameters with equal names are
 * equal and hash alike.
 */
package com.sysazo.components.map3.options.access.loader.common.value.annotationalongline.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * A request for one mesh's notes along lines.
 */
public class NTAnnotationAlongLineMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;

    public NTAnnotationAlongLineMainRequestParam(String meshName) {
        mMeshName = meshName;
    }

    public String getMeshName() {
        return mMeshName;
    }

    @Override
    public boolean equals(Object o) {
        // An instance of this class or of any subclass with the same mesh name is equal.
        // TextUtils.equals treats two null names as equal.
        if (!(o instanceof NTAnnotationAlongLineMainRequestParam)) {
            return false;
        }
        final NTAnnotationAlongLineMainRequestParam other = (NTAnnotationAlongLineMainRequestParam) o;
        return TextUtils.equals(mMeshName, other.mMeshName);
    }

    @Override
    public int hashCode() {
        // Hashes only the mesh name, matching equals. A null name adds 0, giving 17 * 31 = 527.
        int result = 17;
        result = 31 * result + (mMeshName != null ? mMeshName.hashCode() : 0);
        return result;
    }
}
