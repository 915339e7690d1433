package com.sysazo.components.map3.options.access.loader.common.value.palette.request;

import android.text.TextUtils;

import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteKey;

/**
 * A request for the domestic (default region's) palette of a key, with the serial of the palette
 * the map holds (empty when none yet).
 */
public class NTDomesticPaletteMainRequestParam extends NTPaletteMainRequestParam {

    private final String mSerial;

    public NTDomesticPaletteMainRequestParam(NTPaletteKey key, String serial) {
        super(key, NTMapRegion.DEFAULT);
        mSerial = serial;
    }

    public String getSerial() {
        return mSerial;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && TextUtils.equals(mSerial, ((NTDomesticPaletteMainRequestParam) o).mSerial);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + (mSerial != null ? mSerial.hashCode() : 0);
    }
}
