/*
 * Function0 whose kind selects the action. Kind 0 returns MapPoliceTrapDialog.getDataFrom for a
 * dialog owner, and any other kind refreshes a ViaViewModel and returns Unit.
 */
package com.sysazo.local.bike.presentation.map.policetrap;

import app.navi.map.TelriRoPresenter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import guide.via.ViaItem;
import guide.via.ViaViewModel;

public final class PoliceTrapCloseAction implements Function0 {
    public final int kind;
    public final Object owner;

    public PoliceTrapCloseAction(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                return MapPoliceTrapDialog.getDataFrom((MapPoliceTrapDialog) this.owner);
            default:
                ViaViewModel viaViewModel = (ViaViewModel) this.owner;
                // With a null view model nothing happens. Otherwise the presenter is refreshed
                // first if there is one, and then every item in the adapter list recomputes its
                // label.
                if (viaViewModel != null) {
                    TelriRoPresenter telriRoPresenter = viaViewModel.presenter;
                    if (telriRoPresenter != null) {
                        telriRoPresenter.refresh();
                    }
                    // Each element is checked as a ViaItem as the loop reads it, so an element of
                    // another type throws ClassCastException partway through the loop.
                    for (ViaItem viaItem : (ArrayList<ViaItem>) viaViewModel.adapter.items) {
                        viaItem.updateLabel();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
