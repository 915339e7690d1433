/*
 * Zero-argument function that acts on an untyped target chosen by a kind code set at construction.
 * Kind 0 treats the target as a Function0 and kind 1 as a ShoeiConnectionManager. Any other kind
 * treats it as an AutoSession and clears its route section debouncer in place.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose;

import com.sysazo.auto.AutoSession;
import com.sysazo.local.bike.presentation.setting.shoei.ShoeiConnectionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util8.DisposableUtilsKt;

public final class MapMenuCallback implements Function0 {
    public final int kind;
    public final Object target;

    public MapMenuCallback(Object target, int kind) { 
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() { 
        // The target's runtime type must match its kind, or the cast in that branch throws
        // ClassCastException.
        switch(kind) {
        case 0: return MapMenuOtherOperationGridKt.invokeButtonOnClick((Function0<Unit>)target);
        case 1: return ShoeiConnectionManager.handleCallback((ShoeiConnectionManager)target);
        default:
            // Dispose the pending task and reset the debouncer state.
            AutoSession.RouteSectionDebouncer debouncer = ((AutoSession)target).routeSectionDebouncer;
            DisposableUtilsKt.disposeIfNotDisposed(debouncer.pendingTask);
            // Setting the task to null and the count to zero leaves the debouncer with nothing
            // pending for its next use.
            debouncer.pendingTask = null;
            debouncer.pendingCount = 0;
            return Unit.INSTANCE;
        }
    }
}
