/*
 * Maps a value by a kind set at construction. Kind 0 turns an Address into the result of
 * AddressSearchTopViewModel.mapAddress, and other kinds take a MyDataMergeResult and return
 * Unit.INSTANCE.
 */
package com.sysazo.local.bike.presentation.address.searchtop;

import com.sysazo.local.bike.data.address.Address;
import com.sysazo.local.bike.infra.net.response.history.MyDataMergeResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stateless function shared by several callers; {@code kind} selects the mapping.
 */
public final class AddressSearchTopMappingFunction implements Function1 {
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AddressSearchTopViewModel.mapAddress((Address) obj);
            default:
                // Because of the cast, a value of any other type throws ClassCastException before
                // Unit is returned.
                MyDataMergeResult result = (MyDataMergeResult) obj;
                return Unit.INSTANCE;
        }
    }

    public AddressSearchTopMappingFunction(int i) {
        this.kind = i;
    }
}
