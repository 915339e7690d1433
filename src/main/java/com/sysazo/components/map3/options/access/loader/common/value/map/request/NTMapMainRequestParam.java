/*
 * Identifies a request for one mesh's map data by four values: the request key, the mesh name, the
 * local-mode flag and the drawing priority. Equality and hashing cover all four, so two requests
 * for the same mesh that differ only in mode or priority are distinct keys.
 */
package com.sysazo.components.map3.options.access.loader.common.value.map.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapRequestKey;
import map.traffic.MapDrawPriority;

/**
 * A request for one mesh's map data: the request key, the mesh, whether only local (stored) data is read, and the drawing priority.
 */
public class NTMapMainRequestParam extends NTBaseRequestParams {

    private final NTMapRequestKey mKey;
    private final String mMeshName;
    private final boolean mIsLocalMode;
    private final MapDrawPriority mMapDrawPriority;

    public NTMapMainRequestParam(NTMapRequestKey key, String meshName, boolean isLocalMode, MapDrawPriority mapDrawPriority) {
        mKey = key;
        mMeshName = meshName;
        mIsLocalMode = isLocalMode;
        mMapDrawPriority = mapDrawPriority;
    }

    public NTMapRequestKey getKey() {
        return mKey;
    }

    public String getMeshName() {
        return mMeshName;
    }

    public boolean isLocalMode() {
        return mIsLocalMode;
    }

    public MapDrawPriority getMapDrawPriority() {
        return mMapDrawPriority;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTMapMainRequestParam)) {
            return false;
        }
        final NTMapMainRequestParam other = (NTMapMainRequestParam) o;
        // NTMapRequestKey is a Kotlin data class, so keys compare by their worldwide flag. The
        // priority is compared through its own equals, and any null field equals only null.
        return (mKey == null ? other.mKey == null : mKey.equals(other.mKey))
                && TextUtils.equals(mMeshName, other.mMeshName)
                && mIsLocalMode == other.mIsLocalMode
                && (mMapDrawPriority == null ? other.mMapDrawPriority == null : mMapDrawPriority.equals(other.mMapDrawPriority));
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (mKey != null ? mKey.hashCode() : 0);
        result = 31 * result + (mMeshName != null ? mMeshName.hashCode() : 0);
        // A boolean adds 1 or 0 at its step. For example, with key, mesh and priority null and
        // local mode true, the result runs 17, 527, 16337, 506448 and ends at 15699888.
        result = 31 * result + (mIsLocalMode ? 1 : 0);
        result = 31 * result + (mMapDrawPriority != null ? mMapDrawPriority.hashCode() : 0);
        return result;
    }
}
