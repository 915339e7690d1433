/*
 * Holds a kind tag, a receiver and an argument so a call can be run later; invoke casts both to
 * the types that kind needs and returns the callee's result.
 */
package com.sysazo.local.bike.presentation.setting.routecondition.regulationdivision;

import java.util.List;

import kotlin.jvm.functions.Function0;

import download.OfflineDownloadQueue;

// Function0 implementation; kind selects which deferred call is made
public final class DeferredRegulationAction implements Function0 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public DeferredRegulationAction(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SettingRegulationDivisionViewModel.invokeToggleHandler((SettingRegulationDivisionViewModel) this.receiver, (String) this.argument);
            // Every kind except 0 ends here, so the receiver must be an OfflineDownloadQueue and
            // the argument a List, or the casts throw ClassCastException.
            default:
                OfflineDownloadQueue queue = (OfflineDownloadQueue) this.receiver;
                List items = (List) this.argument;
                return queue.delegate.process(items);
        }
    }
}
