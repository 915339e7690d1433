/*
 * Binds a shape meta request to the meta information loaded for it; the request goes to the base
 * class and this class keeps the info unchanged, with no null check.
 */
package com.sysazo.components.map3.options.access.loader.common.value.customizedrouteshape.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.customizedrouteshape.NTCustomizedRouteShapeMetaInfo;

/**
 * Pairs a customized route shape meta request with the meta information it got.
 */
public class NTCustomizedRouteShapeMetaRequestResult extends NTBaseRequestResult<NTCustomizedRouteShapeMetaRequestParam> {

    /**
     * Final, so the pairing of request and meta information cannot change after construction.
     */
    private final NTCustomizedRouteShapeMetaInfo mMetaInfo;

    public NTCustomizedRouteShapeMetaRequestResult(NTCustomizedRouteShapeMetaRequestParam requestParam, NTCustomizedRouteShapeMetaInfo metaInfo) {
        super(requestParam);
        mMetaInfo = metaInfo;
    }

    public NTCustomizedRouteShapeMetaInfo getMetaInfo() {
        return mMetaInfo;
    }
}
