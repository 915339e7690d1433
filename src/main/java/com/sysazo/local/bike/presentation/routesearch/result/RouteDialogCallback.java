package com.sysazo.local.bike.presentation.routesearch.result;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Captures the request code and both callbacks for the dialog builder. The argument must be a
 * MaterialDialog.Builder, or the cast throws.
 */
public final class RouteDialogCallback implements Function1 {
    public final Function0 onCancel;
    public final Function1 onConfirm;
    public final int requestCode;

    public RouteDialogCallback(int requestCode, Function1 function1, Function0 function0) {
        this.requestCode = requestCode;
        this.onCancel = function0;
        this.onConfirm = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return RouteResultFragment.buildRouteDialog(this.requestCode, this.onCancel, this.onConfirm, (MaterialDialog.Builder) obj);
    }
}
