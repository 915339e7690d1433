/*
 * Serializable condition with no fields, whose toString always gives
 * NTRiskCrossingAvoidCondition[Strength:DEFAULT, From:ALL, To:ALL].
 */
package com.sysazo.components.routesearch.search;

import text.StringConcat;

import java.io.Serializable;

public final class RiskCrossingAvoidCondition implements Serializable {
    @Override
    public final String toString() {
        return StringConcat.concat("NTRiskCrossingAvoidCondition[Strength:", "DEFAULT", ", From:", "ALL", ", To:", "ALL", "]");
    }
}
