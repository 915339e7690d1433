/*
 * Zero-argument action that delegates to the second singleton holder's onFirstAction and returns
 * its result unchanged.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.issue.compose;

import kotlin.jvm.functions.Function0;

public final class Screen2OnFirstAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ComposableSingletons$EmergencyCallTransferIssueScreenKt$2.onFirstAction();
    }
}
