/*
 * Maps each cover thickness to a list of locations, and each location carries the time it became
 * visible. The layer uses that time for a fade-in. NTAnimationLocation is an inner class, so
 * creating one needs an enclosing NTSnowCoverData instance.
 */
package com.sysazo.components.map3.render.layer.snowcover;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.EnumMap;
import java.util.List;

import map.traffic.CoverThickness;

public final class NTSnowCoverData extends EnumMap<CoverThickness, List<NTSnowCoverData.NTAnimationLocation>> {

    public class NTAnimationLocation extends NTGeoLocation {
        /**
         * The snow-cover layer sets this to 0 while the location is not shown and to the current
         * time in milliseconds when it first appears.
         */
        public long appearTime;

        public NTAnimationLocation(NTGeoLocation location) {
            super(location);
        }
    }

    public NTSnowCoverData(Class cls) {
        super(cls);
    }
}
