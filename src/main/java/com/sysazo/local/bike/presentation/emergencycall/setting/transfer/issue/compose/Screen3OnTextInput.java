/*
 * One-argument callback that casts its argument to String, so a non-String throws
 * ClassCastException, then passes it to the third holder's onTextInput.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.issue.compose;

import kotlin.jvm.functions.Function1;

public final class Screen3OnTextInput implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ComposableSingletons$EmergencyCallTransferIssueScreenKt$3.onTextInput((String) obj);
    }
}
