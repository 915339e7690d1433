package com.sysazo.components.map3.options.access.loader.common.value.typhoon.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * A request for the current typhoon information; there is one such request, so all are equal.
 */
public class NTTyphoonMainRequestParam extends NTBaseRequestParams {

    public NTTyphoonMainRequestParam() {
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTTyphoonMainRequestParam)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        return result;
    }
}
