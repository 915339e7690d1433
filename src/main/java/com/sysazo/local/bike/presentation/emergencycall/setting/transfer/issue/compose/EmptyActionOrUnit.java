/*
 * Zero-argument action whose behaviour depends on kind: 0 returns the screen's emptyAction result,
 * and any other value, such as 1 or -1, simply returns Unit.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.issue.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyActionOrUnit implements Function0 {
    public final int kind;

    public EmptyActionOrUnit(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return EmergencyCallTransferIssueScreenKt.emptyAction();
            default:
                return Unit.INSTANCE;
        }
    }
}
