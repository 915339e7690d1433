package com.sysazo.components.map3.options.access.loader.common.value.snowcover.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * A request for the current snow cover; there is one such request, so all are equal.
 */
public class NTSnowCoverMainRequestParam extends NTBaseRequestParams {

    public NTSnowCoverMainRequestParam() {
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTSnowCoverMainRequestParam)) {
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
