/*
 * RxJava Action without state whose run calls the static LanraZoViewModel.onAddViaComplete.
 */
package com.sysazo.local.bike.presentation.lanrazo.top.spot;

import io.reactivex.functions.Action;

public final class LanraZoViewModelClearAction implements Action {
    @Override // io.reactivex.functions.Action
    public final void run() {
        LanraZoViewModel.onAddViaComplete();
    }
}
