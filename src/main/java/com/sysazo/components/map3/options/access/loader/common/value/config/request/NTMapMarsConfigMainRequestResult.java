/*
 * Binds the single configuration request to the configuration loaded for it; the request goes to
 * the base class and this class keeps the info unchanged.
 */
package com.sysazo.components.map3.options.access.loader.common.value.config.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.config.NTMapMarsConfigMainInfo;

/**
 * Pairs the map configuration request with the configuration it got.
 */
public class NTMapMarsConfigMainRequestResult extends NTBaseRequestResult<NTMapMarsConfigMainRequestParam> {

    private final NTMapMarsConfigMainInfo mMainInfo;

    public NTMapMarsConfigMainRequestResult(NTMapMarsConfigMainRequestParam requestParam, NTMapMarsConfigMainInfo mainInfo) {
        super(requestParam);
        // Stored as given; createFromData returns null for unparsable text, so a result built from
        // its value may hold null.
        mMainInfo = mainInfo;
    }

    public NTMapMarsConfigMainInfo getMainInfo() {
        return mMainInfo;
    }
}
