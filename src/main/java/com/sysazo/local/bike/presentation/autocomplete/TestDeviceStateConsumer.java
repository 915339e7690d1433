/*
 * A Consumer with two modes picked by kind: 0 relays the item to the autocomplete category stage.
 * Any other value updates an r2_2 state object from a th.e_2 result and persists flags through the
 * q2_2 store under the keys fresh_install and test_device.
 */
package com.sysazo.local.bike.presentation.autocomplete;

import java.util.Iterator;

import io.reactivex.functions.Consumer;

import font.v_2;

import yf.q2_2;
import yf.r2_2;

public final class TestDeviceStateConsumer implements Consumer {
    public final int kind;
    public final Object state;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AutocompleteViewModel.applyCategoryStage((AutocompleteQueryHandler) this.state, obj);
                return;
            default:
                r2_2 testDeviceState = (r2_2) this.state;
                th.e_2 result = (th.e_2) obj;
                q2_2 preferenceStore = testDeviceState.a;
                // Once b is true the whole update is skipped, so both the counter and the entry
                // scan stop after a matching entry has been found.
                if (!testDeviceState.b) {
                    // The fresh-install flag is cleared once the counter reaches five
                    if (testDeviceState.c) {
                        // For example, when d goes from 3 to 4, c stays set; on the next call d
                        // becomes 5, c turns false and the stored flag is written once. After that
                        // c stays false and d stops growing.
                        int i = testDeviceState.d + 1;
                        testDeviceState.d = i;
                        if (i >= 5) {
                            testDeviceState.c = false;
                            preferenceStore.a("fresh_install", false);
                        }
                    }
                    // The first matching entry marks this device as a test device
                    Iterator it = result.k().iterator();
                    while (true) {
                        if (it.hasNext()) {
                            // If no entry matches, b stays false, and the next result runs through
                            // the counter and the scan again.
                            if (((sh.b_2) it.next()).k()) {
                                testDeviceState.b = true;
                                preferenceStore.a("test_device", true);
                                v_2.c();
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                return;
        }
    }

    public TestDeviceStateConsumer(Object obj, int i) {
        this.kind = i;
        this.state = obj;
    }
}
