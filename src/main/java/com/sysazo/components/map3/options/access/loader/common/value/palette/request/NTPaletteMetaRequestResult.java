/*
 * Holds the outcome of one palette meta request: the request parameters go to the
 * NTBaseRequestResult base, and the NTPaletteMetaInfoGroup is kept in a final field alongside
 * them.
 */
package com.sysazo.components.map3.options.access.loader.common.value.palette.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMetaInfoGroup;

/**
 * Pairs a palette meta request with the meta information of each region it got.
 */
public class NTPaletteMetaRequestResult extends NTBaseRequestResult<NTPaletteMetaRequestParam> {

    /**
     * May be null; the constructor stores whatever it is given without checking.
     */
    private final NTPaletteMetaInfoGroup mMetaInfoGroup;

    public NTPaletteMetaRequestResult(NTPaletteMetaRequestParam requestParam, NTPaletteMetaInfoGroup metaInfoGroup) {
        super(requestParam);
        mMetaInfoGroup = metaInfoGroup;
    }

    public NTPaletteMetaInfoGroup getMetaInfoGroup() {
        return mMetaInfoGroup;
    }
}
