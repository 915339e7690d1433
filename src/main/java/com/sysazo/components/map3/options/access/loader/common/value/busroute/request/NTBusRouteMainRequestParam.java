/*
 * Identifies a bus route request by mesh name and key together, so two requests are equal only
 * when both match.
 */
package com.sysazo.components.map3.options.access.loader.common.value.busroute.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.busroute.NTBusRouteKey;

/**
 * A request for one mesh's bus routes of a key.
 */
public class NTBusRouteMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;
    private final NTBusRouteKey mKey;

    public NTBusRouteMainRequestParam(String meshName, NTBusRouteKey key) {
        mMeshName = meshName;
        mKey = key;
    }

    public String getMeshName() {
        return mMeshName;
    }

    public NTBusRouteKey getKey() {
        return mKey;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTBusRouteMainRequestParam)) {
            return false;
        }
        final NTBusRouteMainRequestParam other = (NTBusRouteMainRequestParam) o;
        // Mesh names compare through TextUtils.equals, and keys through NTBusRouteKey.equals. A
        // null key equals only another null key, so an unset key never matches a set one.
        return TextUtils.equals(mMeshName, other.mMeshName)
                && (mKey == null ? other.mKey == null : mKey.equals(other.mKey));
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (mMeshName != null ? mMeshName.hashCode() : 0);
        // Combines both fields in the same way equals uses them, so equal requests hash alike.
        // With a null name and a null key the result is 17 * 31 * 31 = 16337.
        result = 31 * result + (mKey != null ? mKey.hashCode() : 0);
        return result;
    }
}
