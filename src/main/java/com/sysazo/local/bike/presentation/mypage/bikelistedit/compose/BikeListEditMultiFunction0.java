/*
 * One Function0 class serves three behaviours, chosen by kind when invoke runs. Kind 0 forwards to
 * a wrapped Function0, kind 1 builds a RouteStatusModel from a NaviPartsFragment's guidanceStatus,
 * and any other kind fires the emergency-call listener of a RideModeComponents. The target must
 * have the type its kind expects, or the cast in invoke throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.mypage.bikelistedit.compose;

import app.navi.map.TelriRoPresenter;
import app.navi.RideModeComponents;
import app.route.RouteStatusModel;

import com.sysazo.naviparts.NaviPartsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BikeListEditMultiFunction0 implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Object target;

    public BikeListEditMultiFunction0(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // Kind 0 runs the screen callback it was given.
                return ((Function0) obj).invoke();
            case 1:
                return new RouteStatusModel(((NaviPartsFragment) obj).guidanceStatus);
            default:
                TelriRoPresenter telriRoPresenter = ((RideModeComponents) obj).getEmergencyCall().getListener();
                // With no listener registered nothing is called, and invoke still returns Unit.
                if (telriRoPresenter != null) {
                    telriRoPresenter.onEmergencyCall();
                }
                return Unit.INSTANCE;
        }
    }
}
