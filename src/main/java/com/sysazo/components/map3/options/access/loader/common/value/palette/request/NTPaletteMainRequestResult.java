/*
 * Immutable holder returned after a palette main request. The base class keeps the request
 * parameter, which may be the domestic subclass, and this class adds the palette obtained, stored
 * as given and possibly null.
 */
package com.sysazo.components.map3.options.access.loader.common.value.palette.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMainInfo;

/**
 * Pairs a palette request for one region with the palette it got.
 */
public class NTPaletteMainRequestResult extends NTBaseRequestResult<NTPaletteMainRequestParam> {

    private final NTPaletteMainInfo mMainInfo;

    public NTPaletteMainRequestResult(NTPaletteMainRequestParam requestParam, NTPaletteMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTPaletteMainInfo getMainInfo() {
        return mMainInfo;
    }
}
