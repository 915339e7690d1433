package com.sysazo.local.bike.presentation.map.showmap;

import com.sysazo.local.bike.activity.root.RootActivity;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Both kinds require a ShowElnoRixHandler2. Kind 0 relays through ShowMapViewModel, and other
 * kinds invoke it directly and drop its return value.
 */
public final class ShowMapRootFunctionConsumer implements Consumer {
    public final Function1 function;
    public final int kind;

    public ShowMapRootFunctionConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ShowMapViewModel.relayScrollCallback((ShowElnoRixHandler2) this.function, obj);
                return;
            default:
                RootActivity.Companion companion = RootActivity.Companion;
                ShowElnoRixHandler2 showElnoRixHandler2 = (ShowElnoRixHandler2) this.function;
                showElnoRixHandler2.invoke(obj);
                return;
        }
    }
}
