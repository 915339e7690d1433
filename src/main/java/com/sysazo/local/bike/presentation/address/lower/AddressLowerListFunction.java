package com.sysazo.local.bike.presentation.address.lower;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Function shared by several screens; {@code kind} selects which handler receives the value.
 */
public final class AddressLowerListFunction implements Function1 {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 needs an AddressLowerViewModel target and a List value. Any other kind needs a
        // RouteResultFragment target and a MaterialDialog.Builder value, or a ClassCastException is
        // thrown.
        switch (this.kind) {
            case 0:
                return AddressLowerViewModel.onAddressListLoaded((AddressLowerViewModel) this.target, (List) obj);
            default:
                return RouteResultFragment.configureDialog((RouteResultFragment) this.target, (MaterialDialog.Builder) obj);
        }
    }

    public AddressLowerListFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
