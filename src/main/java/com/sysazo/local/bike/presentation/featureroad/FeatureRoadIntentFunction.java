/*
 * Adapts two single-argument callbacks to Kotlin's Function1, chosen by the lambdaId fixed at
 * construction: id 0 casts the argument to Intent for FeatureRoadMapFragment.ignoreIntent, and any
 * other id casts it to Integer for WindDisasterDetailSheetKt.returnIntValue.
 */
package com.sysazo.local.bike.presentation.featureroad;

import android.content.Intent;

import com.sysazo.local.bike.presentation.routesearch.result.compose.WindDisasterDetailSheetKt;

import kotlin.jvm.functions.Function1;

public final class FeatureRoadIntentFunction implements Function1 {
    public final int lambdaId;

    public FeatureRoadIntentFunction(int i) {
        this.lambdaId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                return FeatureRoadMapFragment.ignoreIntent((Intent) obj);
            default:
                return WindDisasterDetailSheetKt.returnIntValue((Integer) obj);
        }
    }
}
