package com.sysazo.local.bike.presentation.routesearch.result.compose;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.RouteCreateTopDeviceActionItem;

import kotlin.jvm.functions.Function1;

public final class ComposeActionHandler implements Function1 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int switching_field;

    public ComposeActionHandler(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke(Object p0) {
        // Only 0 takes the Integer branch; every other value casts p0 to MaterialDialog.Builder, and a
        // mismatched type throws ClassCastException.
        switch (this.switching_field) {
            case 0:
                // A null p0 fails here on unboxing.
                return WindDisasterDetailSheetKt.returnIntUnchanged(((Integer) p0).intValue());
            default:
                return RouteCreateTopDeviceActionItem.configureDialog((MaterialDialog.Builder) p0);
        }
    }
}
