/*
 * An RxJava Action with no state of its own; each run calls the static
 * TrafficTextOrdinaryViewModel.onClearCompleted.
 */
package com.sysazo.local.bike.presentation.traffictext.ordinary;

public final class TrafficTextClearRunnable implements io.reactivex.functions.Action {
    @Override
    public final void run() {
        TrafficTextOrdinaryViewModel.onClearCompleted();
    }
}
