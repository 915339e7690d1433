package com.sysazo.components.map3.options.access.loader.common.value.administrativecode;


/**
 * The zoom level (whole levels) an administrative code request is made for.
 */
public class NTAdministrativeCodeKey {

    private final int mZoomLevel;

    /**
     * The level is cut to a whole number, so zoom levels 12.0 to 12.99 share one key.
     */
    public NTAdministrativeCodeKey(float zoomLevel) {
        mZoomLevel = (int) zoomLevel;
    }

    public int getZoomLevel() {
        return mZoomLevel;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTAdministrativeCodeKey)) {
            return false;
        }
        final NTAdministrativeCodeKey other = (NTAdministrativeCodeKey) o;
        return mZoomLevel == other.mZoomLevel;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + mZoomLevel;
        return result;
    }
}
