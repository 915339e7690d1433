/*
 * Names a request for the polygons of one administrative area code; it is equal to any other
 * request for the same code.
 */
package com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request;

import android.text.TextUtils;
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * A request for the polygons of one administrative area code.
 */
public class NTAdministrativePolygonMainRequestParam extends NTBaseRequestParams {

    private final String mCode;

    public NTAdministrativePolygonMainRequestParam(String code) {
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTAdministrativePolygonMainRequestParam)) {
            return false;
        }
        final NTAdministrativePolygonMainRequestParam other = (NTAdministrativePolygonMainRequestParam) o;
        // Compared as text; a null code equals only another null code.
        return TextUtils.equals(mCode, other.mCode);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // A null code gives 527, and a code's string hash is added to that, so the code "1" gives
        // 527 + 49 = 576.
        result = 31 * result + (mCode != null ? mCode.hashCode() : 0);
        return result;
    }
}
