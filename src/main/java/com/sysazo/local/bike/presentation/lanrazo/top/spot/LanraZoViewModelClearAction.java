package com.sysazo.local.bike.presentation.lanrazo.top.spot;

import functions.Action;

/**
 * Stateless. Every run calls onAddViaComplete.
 */
public final class LanraZoViewModelClearAction implements Action {
    @Override // functions.Action
    public final void run() {
        LanraZoViewModel.onAddViaComplete();
    }
}
