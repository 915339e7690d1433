/*
 * Dispatches one argument to one of three handlers by the kind given to the constructor: 0 sends a
 * Throwable to the address autocomplete error path, 1 sends a String and the stored Function2 to
 * the second-mail change handler, and any other value sends a Spot to the route result screen as a
 * via point.
 */
package com.sysazo.local.bike.presentation.autocomplete;

import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.presentation.emergencycall.setting.mail.compose.EmergencyCallMailSettingScreenKt;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AutocompleteErrorMapper implements Function1 {
    public final int kind;
    /**
     * Its type depends on kind, and a mismatch surfaces as a ClassCastException only when invoke
     * runs.
     */
    public final Object owner;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AddressAutocompleteViewModel.onInputWordError((AddressAutocompleteViewModel) this.owner, (Throwable) obj);
            case 1:
                return EmergencyCallMailSettingScreenKt.onSecondMailChanged((String) obj, (Function2) this.owner);
            default:
                return RouteResultFragment.onSpotSelectedForVia((RouteResultFragment) this.owner, (Spot) obj);
        }
    }

    public AutocompleteErrorMapper(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
