package com.sysazo.components.map3.options.access.loader.common.value.config.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * A request for the map configuration; there is one such request, so all are equal.
 */
public class NTMapMarsConfigMainRequestParam extends NTBaseRequestParams {

    public NTMapMarsConfigMainRequestParam() {
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTMapMarsConfigMainRequestParam)) {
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
