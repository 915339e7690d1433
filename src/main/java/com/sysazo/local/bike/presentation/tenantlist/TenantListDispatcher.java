/*
 * An RxJava Consumer that casts its wrapped function to TaggedFunction1 on every accept, before it
 * reads kind, so any other function type fails on every call. Kind 0 passes the function and the
 * item to TenantListViewModel.invokeOnError. Any other kind invokes the function with the item
 * directly.
 */
package com.sysazo.local.bike.presentation.tenantlist;

import com.sysazo.local.bike.activity.root.RootActivity;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class TenantListDispatcher implements Consumer {
    public final int kind;
    public final Function1 callback;

    public TenantListDispatcher(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        TaggedFunction1 taggedFunction1 = (TaggedFunction1) this.callback;
        switch (i) {
            case 0:
                TenantListViewModel.invokeOnError(taggedFunction1, obj);
                return;
            default:
                RootActivity.Companion companion = RootActivity.Companion;
                taggedFunction1.invoke(obj);
                return;
        }
    }
}
