package com.sysazo.components.routesearch.search;

/**
 * updateLicense passes this object through com.google.gson.Gson to the searcher's license JSON setter. Only
 * hanyoKoukanDh ever changes.
 */
public final class CarSearchConfig {

    @com.google.gson.annotations.SerializedName("car")
    public final VendorSettings carSettings = new VendorSettings();

    public static final class VendorSettings {
        @com.google.gson.annotations.SerializedName("zenrin")
        public final ZenrinSettings zenrinSettings = new ZenrinSettings();
    }

    public static final class ZenrinSettings {
        @com.google.gson.annotations.SerializedName("hanyo_koukan_dh")
        public boolean hanyoKoukanDh;
    }
}
