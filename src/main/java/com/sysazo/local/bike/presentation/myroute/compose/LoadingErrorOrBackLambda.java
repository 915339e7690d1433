/*
 * A Function0 that holds one untyped target and an int variant, and on invoke casts the target to
 * the type its variant expects. Variant 0 passes a MyRouteViewModel to
 * ChildMyRouteScreenKt.onClickLoadingErrorButton, and any other value passes a
 * TouringNoteWebViewFragment to navigateBackOnPress.
 */
package com.sysazo.local.bike.presentation.myroute.compose;

import com.sysazo.local.bike.presentation.myroute.MyRouteViewModel;
import com.sysazo.local.bike.presentation.touringnote.TouringNoteWebViewFragment;

import kotlin.jvm.functions.Function0;

public final class LoadingErrorOrBackLambda implements Function0 {

    // Selects which of the shared lambda bodies this instance runs.
    public final int variant;
    /**
     * Holds a MyRouteViewModel or a TouringNoteWebViewFragment. Its real type must match variant,
     * or invoke throws ClassCastException.
     */
    public final Object newRaidDriverRouteId;

    public LoadingErrorOrBackLambda(Object obj, int i) {
        this.variant = i;
        this.newRaidDriverRouteId = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ChildMyRouteScreenKt.onClickLoadingErrorButton((MyRouteViewModel) this.newRaidDriverRouteId);
            // Every nonzero variant, for example 1 or -1, takes this branch.
            default:
                return TouringNoteWebViewFragment.navigateBackOnPress((TouringNoteWebViewFragment) this.newRaidDriverRouteId);
        }
    }
}
