/*
 * Joins a grid weather request to the main info loaded for it; the base class holds the request
 * param.
 */
package com.sysazo.components.map3.options.access.loader.common.value.gridweather.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.gridweather.NTGridWeatherMainInfo;

/**
 * Pairs a grid weather forecast request with the data it got.
 */
public class NTGridWeatherMainRequestResult extends NTBaseRequestResult<NTGridWeatherMainRequestParam> {

    /**
     * Not checked for null, and NTGridWeatherMainInfo.create returns null on bad input, so readers
     * should allow for null here.
     */
    private final NTGridWeatherMainInfo mMainInfo;

    public NTGridWeatherMainRequestResult(NTGridWeatherMainRequestParam requestParam, NTGridWeatherMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTGridWeatherMainInfo getMainInfo() {
        return mMainInfo;
    }
}
