/*
 * Maps a value by a kind fixed at construction and keeps no other state. Kind 0 turns a Throwable
 * into the result of AddressLowerViewModel.onLoadError, and other kinds pass a Character to
 * InstantKt.f.
 */
package com.sysazo.local.bike.presentation.address.lower;

import kotlin.jvm.functions.Function1;
import kotlin.time.InstantKt;

/**
 * Stateless function shared by several callers; {@code kind} selects the mapping.
 */
public final class AddressLowerMappingFunction implements Function1 {
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AddressLowerViewModel.onLoadError((Throwable) obj);
            default:
                return InstantKt.f((Character) obj);
        }
    }

    public AddressLowerMappingFunction(int i) {
        this.kind = i;
    }
}
