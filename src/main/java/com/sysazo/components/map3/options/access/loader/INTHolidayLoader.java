package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.value.holiday.request.NTHolidayMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.holiday.request.NTHolidayMainRequestResult;

/**
 * Loads Holiday data for the map; written from its implementation NTOnlineHolidayLoader and its callers.
 */
public interface INTHolidayLoader {

    NTHolidayMainRequestResult getMainCacheData(NTHolidayMainRequestParam param);

    boolean addMainRequestQueue(NTHolidayMainRequestParam param);
}
