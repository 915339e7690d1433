package com.sysazo.components.map3.options.access.loader.common.value.palette;

import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMetaInfoDetail;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The domestic (default region's) palette meta information, which serves one palette in the
 * default language.
 */
public class NTDomesticPaletteMetaInfo extends NTPaletteMetaInfo {

    private NTDomesticPaletteMetaInfo(String paletteName, String serial) {
        super(NTMapRegion.DEFAULT.getRegion(), paletteName,
                Collections.singletonList(new NTPaletteMetaInfoDetail(paletteName, NTPaletteKey.DEFAULT_LANGUAGE, serials(serial))));
    }

    private static Map<String, String> serials(String serial) {
        final Map<String, String> serials = new HashMap<>();
        if (serial != null) {
            serials.put(NTPaletteKey.DEFAULT_LANGUAGE, serial);
        }
        return serials;
    }

    /**
     * The domestic default palette's meta information before its serial is known.
     */
    public static NTDomesticPaletteMetaInfo createDomesticMetaInfo() {
        return new NTDomesticPaletteMetaInfo(NTPaletteKey.DEFAULT_NAME, null);
    }

    /**
     * The meta information of the domestic palette of a name, at a serial.
     */
    public static NTDomesticPaletteMetaInfo createDomesticMetaInfo(String serial, String paletteName) {
        return new NTDomesticPaletteMetaInfo(paletteName, serial);
    }
}
