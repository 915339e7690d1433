/*
 * Function1 adapter that casts its argument to Intent and returns
 * FixedSizeWebViewDialog.ignoreIntent's result for it.
 */
package com.sysazo.local.bike.presentation.webview.dialog;

import android.content.Intent;

import kotlin.jvm.functions.Function1;

public final class FixedSizeWebViewDialogFromIntent implements Function1 {
    @Override
    public final Object invoke(Object intent) {
        return FixedSizeWebViewDialog.ignoreIntent((Intent) intent);
    }
}
