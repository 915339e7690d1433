/*
 * Wraps the postal code whose area polygon is requested, and gives the request value equality over
 * that code alone.
 */
package com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapeareapolygon.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * A request for one postal code's area polygon.
 */
public class NTPostalCodeShapeAreaPolygonMainRequestParam extends NTBaseRequestParams {

    private final String mCode;

    public NTPostalCodeShapeAreaPolygonMainRequestParam(String code) {
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTPostalCodeShapeAreaPolygonMainRequestParam)) {
            return false;
        }
        final NTPostalCodeShapeAreaPolygonMainRequestParam other = (NTPostalCodeShapeAreaPolygonMainRequestParam) o;
        // The comparison is null-safe: two null codes match, but a null code and a non-null code
        // do not.
        return TextUtils.equals(mCode, other.mCode);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // The hash uses only the code, which matches equals; a null code contributes 0, so the
        // hash is 17*31 = 527.
        result = 31 * result + (mCode != null ? mCode.hashCode() : 0);
        return result;
    }
}
