/*
 * Holds one route id, fixed at construction, and bases equality and hashing on it alone, so
 * requests for the same route match as hash keys.
 */
package com.sysazo.components.map3.options.access.loader.common.value.customizedrouteshape.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * A request for one customized route's shape.
 */
public class NTCustomizedRouteShapeMainRequestParam extends NTBaseRequestParams {

    private final String mRouteId;

    public NTCustomizedRouteShapeMainRequestParam(String routeId) {
        mRouteId = routeId;
    }

    public String getRouteId() {
        return mRouteId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTCustomizedRouteShapeMainRequestParam)) {
            return false;
        }
        final NTCustomizedRouteShapeMainRequestParam other = (NTCustomizedRouteShapeMainRequestParam) o;
        // TextUtils.equals counts two null ids as equal, and hashCode agrees by mapping null to 0,
        // which gives 31 * 17 = 527.
        return TextUtils.equals(mRouteId, other.mRouteId);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (mRouteId != null ? mRouteId.hashCode() : 0);
        return result;
    }
}
