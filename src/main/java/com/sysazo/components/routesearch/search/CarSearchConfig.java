package com.sysazo.components.routesearch.search;

/**
 * updateLicense passes this object through lh.j_2 to the searcher's license JSON setter. Only
 * hanyoKoukanDh ever changes.
 */
public final class CarSearchConfig {

    @mh.c_2("car")
    public final VendorSettings carSettings = new VendorSettings();

    public static final class VendorSettings {
        @mh.c_2("zenrin")
        public final ZenrinSettings zenrinSettings = new ZenrinSettings();
    }

    public static final class ZenrinSettings {
        @mh.c_2("hanyo_koukan_dh")
        public boolean hanyoKoukanDh;
    }
}
