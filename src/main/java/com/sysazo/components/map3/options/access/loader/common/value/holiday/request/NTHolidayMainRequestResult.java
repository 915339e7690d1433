/*
 * Links the holiday request to the holiday data loaded for it; the request param lives in the base
 * class.
 */
package com.sysazo.components.map3.options.access.loader.common.value.holiday.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.holiday.NTHolidayMainInfo;

/**
 * Pairs a holiday request with the data it got.
 */
public class NTHolidayMainRequestResult extends NTBaseRequestResult<NTHolidayMainRequestParam> {

    /**
     * Stored without a null check, and NTHolidayMainInfo.create yields null on empty or unparsable
     * JSON.
     */
    private final NTHolidayMainInfo mMainInfo;

    public NTHolidayMainRequestResult(NTHolidayMainRequestParam requestParam, NTHolidayMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTHolidayMainInfo getMainInfo() {
        return mMainInfo;
    }
}
