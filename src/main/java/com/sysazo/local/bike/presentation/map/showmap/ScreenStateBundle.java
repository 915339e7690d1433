/*
 * RxJava Consumer that routes each item through a Function1 target chosen by type. Type 0 treats
 * the target as a SearchTopCallback and calls ShowMapViewModel.acceptWithSearchTopCallback. Type 1
 * and every other type cast the target to RootStateObserver and invoke it with the item.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import app.root.callbacks.RootStateObserver;

import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.presentation.address.searchtop.SearchTopCallback;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ScreenStateBundle implements Consumer {
    public final int type;
    public final Function1 target;

    public ScreenStateBundle(Function1 function1, int type) {
        this.type = type;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The target is held as Function1, but each branch casts it to a narrower type, so the
        // constructed type must match what the target really is.
        int type = this.type;
        Function1 function1 = this.target;
        switch (type) {
            case 0:
                ShowMapViewModel.acceptWithSearchTopCallback((SearchTopCallback) function1, obj);
                return;
            case 1: {
                RootStateObserver observer = (RootStateObserver) function1;
                RootActivity.Companion companion = RootActivity.Companion;
                observer.invoke(obj);
                return;
            }
            default:
                ((RootStateObserver) function1).invoke(obj);
                return;
        }
    }
}
