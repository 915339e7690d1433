/*
 * An RxJava Consumer whose kind field decides where each accepted item goes. Kind 0 casts the
 * wrapped function to SpotHandler and passes it with the item to
 * TenantListViewModel.invokeOnSuccess. Any other kind casts the function to NavigationStartHandler
 * and invokes it with the item directly. A function of another type fails with ClassCastException
 * at the cast.
 */
package com.sysazo.local.bike.presentation.tenantlist;

import com.sysazo.local.bike.activity.root.RootActivity;

import app.root.callbacks.NavigationStartHandler;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class TenantListConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public TenantListConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Function1 function1 = this.function;
        switch (i) {
            case 0:
                TenantListViewModel.invokeOnSuccess((SpotHandler) function1, obj);
                return;
            default:
                NavigationStartHandler navigationStartHandler = (NavigationStartHandler) function1;
                RootActivity.Companion companion = RootActivity.Companion;
                navigationStartHandler.invoke(obj);
                return;
        }
    }
}
