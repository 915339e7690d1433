/*
 * Serializable condition with no fields, whose toString always gives
 * NTHighwayAvoidCondition[RoadCategory:ALL, TollType:ALL, CarOnlyType:ALL].
 */
package com.sysazo.components.routesearch.search;

import text.StringConcat;

import java.io.Serializable;

public final class HighwayAvoidCondition implements Serializable {
    @Override
    public final String toString() {
        return StringConcat.concat("NTHighwayAvoidCondition[RoadCategory:", "ALL", ", TollType:", "ALL", ", CarOnlyType:", "ALL", "]");
    }
}
