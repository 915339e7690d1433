/*
 * Zero-argument action that, when invoked, forwards its stored text and one-argument callback to
 * the success dialog's copy-code lambda and returns that lambda's result. Both values are fixed at
 * construction.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.issue.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CopyCodeAction implements Function0 {
    public final Function1 callback;
    public final String text;

    public CopyCodeAction(Function1 function1, String str) {
        this.callback = function1;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return EmergencyCallTransferIssueScreenKt$SuccessDialog$2.copyCode$lambda$39$lambda$33$lambda$32$lambda$31(this.text, this.callback);
    }
}
