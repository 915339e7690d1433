/*
 * Stateless RxJava Action whose run only calls FenmeTiaTopViewModel$onClickMyArea$1.doNothing.
 */
package com.sysazo.local.bike.presentation.fenmetia.top;

import io.reactivex.functions.Action;

/**
 * トップマイエリアのRunnable
 */
public final class TopMyAreaRunnable implements Action {
    @Override // io.reactivex.functions.Action
    public final void run() {
        FenmeTiaTopViewModel$onClickMyArea$1.doNothing();
    }
}
