/*
 * Zero-argument action that delegates to the third singleton holder's onThirdAction and returns
 * its result unchanged.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.issue.compose;

import kotlin.jvm.functions.Function0;

public final class Screen3OnThirdAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ComposableSingletons$EmergencyCallTransferIssueScreenKt$3.onThirdAction();
    }
}
