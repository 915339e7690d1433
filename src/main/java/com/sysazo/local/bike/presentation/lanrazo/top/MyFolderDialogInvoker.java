package com.sysazo.local.bike.presentation.lanrazo.top;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function1;

/**
 * Adapts buildMaxFolderAlertDialog to Function1. The argument must be a MaterialDialog.Builder.
 */
public final class MyFolderDialogInvoker implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return MyFolderFragment.buildMaxFolderAlertDialog((MaterialDialog.Builder)obj);
    }
}
