/*
 * Stateless callback that casts its argument to MaterialDialog.Builder and returns
 * RouteResultFragment.configureDialog of it.
 */
package com.sysazo.local.bike.presentation.routesearch.result;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function1;

public final class RouteDialogResultMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return RouteResultFragment.configureDialog((MaterialDialog.Builder) obj);
    }
}
