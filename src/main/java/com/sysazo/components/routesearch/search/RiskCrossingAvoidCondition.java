package com.sysazo.components.routesearch.search;

import android.support.v4.media.c_2;

import text.StringConcat;

import java.io.Serializable;

/**
 * Holds no state; toString always returns the same fixed description.
 */
public final class RiskCrossingAvoidCondition implements Serializable {
    @Override
    public final String toString() {
        return c_2.a("ALL", "]", StringConcat.concat("NTRiskCrossingAvoidCondition[Strength:", "DEFAULT", ", From:", "ALL", ", To:"));
    }
}
