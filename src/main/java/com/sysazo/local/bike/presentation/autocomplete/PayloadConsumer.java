/*
 * A Consumer whose kind code selects one of three actions: 0 relays the item to the autocomplete
 * only-word error relay, and 1 relays it to the map's gas filter relay. Any other value treats the
 * stored owner as an sh.b_2 and the item as a Boolean.
 */
package com.sysazo.local.bike.presentation.autocomplete;

import com.sysazo.local.bike.presentation.map.showmap.GasFilterCallback;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapViewModel;

import io.reactivex.functions.Consumer;

import font.v_2;

public final class PayloadConsumer implements Consumer {
    public final int kind;
    public final Object owner;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AutocompleteViewModel.acceptOnlyWordError((AutocompleteErrorFunction) this.owner, obj);
                return;
            case 1:
                ShowMapViewModel.relayGasFilterCallback((GasFilterCallback) this.owner, obj);
                return;
            default:
                sh.b_2 experimentPayload = (sh.b_2) this.owner;
                Boolean bool = (Boolean) obj;
                // The branch depends only on l() compared with the two c_2 constants, never on the
                // Boolean value. v_2.c() runs after either match, and when l() matches neither
                // constant nothing is called.
                if (experimentPayload.l().equals(sh.b_2.c_2.VANILLA_PAYLOAD)) {
                    experimentPayload.o().j();
                    v_2.c();
                } else if (experimentPayload.l().equals(sh.b_2.c_2.EXPERIMENTAL_PAYLOAD)) {
                    experimentPayload.j().j();
                    v_2.c();
                }
                return;
        }
    }

    public PayloadConsumer(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }
}
