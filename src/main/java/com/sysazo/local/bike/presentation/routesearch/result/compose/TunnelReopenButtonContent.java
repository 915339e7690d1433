/*
 * No-argument callback holding no state, returning whatever
 * TunnelAvoidanceReopenButtonView.defaultClickAction returns on each call.
 */
package com.sysazo.local.bike.presentation.routesearch.result.compose;

import kotlin.jvm.functions.Function0;

public final class TunnelReopenButtonContent implements Function0 {
    @Override
    public final Object invoke() {
        return TunnelAvoidanceReopenButtonView.defaultClickAction();
    }
}
