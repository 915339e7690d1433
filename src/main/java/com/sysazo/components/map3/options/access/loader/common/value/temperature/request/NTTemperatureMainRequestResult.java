/*
 * Holds a temperature request for one mesh together with the main info loaded for it.
 */
package com.sysazo.components.map3.options.access.loader.common.value.temperature.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.temperature.NTTemperatureMainInfo;

/**
 * Pairs a temperature request for one mesh with the data it got.
 */
public class NTTemperatureMainRequestResult extends NTBaseRequestResult<NTTemperatureMainRequestParam> {

    private final NTTemperatureMainInfo mMainInfo;

    public NTTemperatureMainRequestResult(NTTemperatureMainRequestParam requestParam, NTTemperatureMainInfo mainInfo) {
        // The param goes to the base class; only the main info is kept here.
        super(requestParam);
        mMainInfo = mainInfo;
    }

    /**
     * Returns the main info exactly as the constructor received it.
     */
    public NTTemperatureMainInfo getMainInfo() {
        return mMainInfo;
    }
}
