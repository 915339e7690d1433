/*
 * RxJava Action whose run only calls the static ShowMapViewModel.noOpAddViaAction.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import io.reactivex.functions.Action;

public final class ShowMapCleanupRunnable implements Action {
    @Override // io.reactivex.functions.Action
    public final void run() {
        ShowMapViewModel.noOpAddViaAction();
    }
}
