/*
 * Type 0 passes a Unit signal and a ShowMapViewModel target to ShowMapViewModel.onUnitReceived.
 * Any other type hands a Function1 target and a MaterialDialog.Builder to
 * RouteResultFragment.applyDialogSettings. Either way, the callee's return value is returned.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowMapCallbackY implements Function1 {
    public final int type;
    public final Object target;

    public ShowMapCallbackY(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return ShowMapViewModel.onUnitReceived((ShowMapViewModel) this.target, (Unit) obj);
            default:
                return RouteResultFragment.applyDialogSettings((Function1) this.target, (MaterialDialog.Builder) obj);
        }
    }
}
