/*
 * RxJava Consumer around a ShowMapUnitHandler2. Kind 0 relays each value through
 * ShowMapViewModel.relayMapTapCallback, and any other kind invokes the handler directly.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import com.sysazo.local.bike.activity.root.RootActivity;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ShowMapRootActionConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public ShowMapRootActionConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ShowMapViewModel.relayMapTapCallback((ShowMapUnitHandler2) this.function, obj);
                return;
            default:
                RootActivity.Companion companion = RootActivity.Companion;
                ShowMapUnitHandler2 showMapUnitHandler2 = (ShowMapUnitHandler2) this.function;
                // The handler's return value is dropped because accept returns nothing. The field
                // must be a ShowMapUnitHandler2 for both kinds, or the cast throws.
                showMapUnitHandler2.invoke(obj);
                return;
        }
    }
}
