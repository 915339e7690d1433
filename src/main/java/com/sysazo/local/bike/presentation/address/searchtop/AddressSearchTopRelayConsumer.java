/*
 * Forwards each Rx value, with the wrapped function, to a handler chosen by kind: 0 goes to
 * AddressSearchTopViewModel.acceptContents and any other kind to
 * ShowMapViewModel.acceptIntegerResult. Both branches cast the function to
 * AddressSearchTopContentsFunction, so any other Function1 throws ClassCastException on the first
 * value.
 */
package com.sysazo.local.bike.presentation.address.searchtop;

import com.sysazo.local.bike.presentation.map.showmap.ShowMapViewModel;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

/**
 * Consumer shared by several view models; {@code kind} selects which handler receives the value.
 */
public final class AddressSearchTopRelayConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AddressSearchTopViewModel.acceptContents((AddressSearchTopContentsFunction) this.function, obj);
                return;
            default:
                ShowMapViewModel.acceptIntegerResult((AddressSearchTopContentsFunction) this.function, obj);
                return;
        }
    }

    public AddressSearchTopRelayConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }
}
