/*
 * Calls TrafficTextHighwayViewModel.noOp each time RxJava runs this Action; it holds no state.
 */
package com.sysazo.local.bike.presentation.traffictext.highway;

import io.reactivex.functions.Action;

public final class ViewModelResetAction implements Action {
    @Override
    public final void run() {
        TrafficTextHighwayViewModel.noOp();
    }
}
