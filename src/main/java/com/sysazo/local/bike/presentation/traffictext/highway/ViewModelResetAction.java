package com.sysazo.local.bike.presentation.traffictext.highway;

import dx.a_2;

/**
 * Callback whose run delegates to TrafficTextHighwayViewModel.noOp and keeps no state.
 */
public final class ViewModelResetAction implements a_2 {
    @Override
    public final void run() {
        TrafficTextHighwayViewModel.noOp();
    }
}
