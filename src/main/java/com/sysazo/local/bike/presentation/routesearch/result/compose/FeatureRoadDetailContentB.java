/*
 * No-argument callback holding no state, returning whatever
 * FeatureRoadDetailSheetView.defaultOnDismiss returns on each call.
 */
package com.sysazo.local.bike.presentation.routesearch.result.compose;

import kotlin.jvm.functions.Function0;

public final class FeatureRoadDetailContentB implements Function0 {
    @Override
    public final Object invoke() {
        return FeatureRoadDetailSheetView.defaultOnDismiss();
    }
}
