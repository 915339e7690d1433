/*
 * Stateless callback that casts its argument to Intent and returns
 * RouteResultFragment.ignoreFeatureRoadDetailIntent of it.
 */
package com.sysazo.local.bike.presentation.routesearch.result;

import android.content.Intent;

import kotlin.jvm.functions.Function1;

public final class IntentResultMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return RouteResultFragment.ignoreFeatureRoadDetailIntent((Intent) obj);
    }
}
