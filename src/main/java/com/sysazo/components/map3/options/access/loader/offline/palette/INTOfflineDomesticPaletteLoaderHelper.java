package com.sysazo.components.map3.options.access.loader.offline.palette;

import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteKey;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTDomesticPaletteMainRequestParam;

/**
 * Reads the domestic map's palette from offline data (an archive or the storage) for
 * NTAbstractOfflineDomesticPaletteLoader.
 */
public interface INTOfflineDomesticPaletteLoaderHelper {

    void destroy();

    /**
     * Whether the offline data cannot answer the request (it is not asked then).
     */
    boolean isUnavailableMainParam(NTDomesticPaletteMainRequestParam param);

    /**
     * The palette of the key; null when the offline data has none.
     */
    NTPaletteMainInfo loadMainInfoMap(NTPaletteKey paletteKey, NTDomesticPaletteMainRequestParam param);
}
