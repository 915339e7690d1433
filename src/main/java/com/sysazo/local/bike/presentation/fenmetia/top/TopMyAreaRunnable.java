package com.sysazo.local.bike.presentation.fenmetia.top;

import dx.a_2;

/**
 * トップマイエリアのRunnable
 */
public final class TopMyAreaRunnable implements a_2 {
    @Override // dx.a_2
    public final void run() {
        FenmeTiaTopViewModel$onClickMyArea$1.doNothing();
    }
}
