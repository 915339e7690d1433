/*
 * Wraps one of two unrelated handlers as a one-argument function, chosen by kind at construction:
 * 0 sends a ContentsResponse to the address search view model, and any other value passes the
 * stored Function0 and the given dialog builder to the route result screen's closed-route content.
 */
package com.sysazo.local.bike.presentation.address.searchtop;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.data.ContentsResponse;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchTopResultCallback implements Function1 {
    public final int kind;
    /**
     * Its runtime type must match kind, an AddressSearchTopViewModel for 0 and a Function0
     * otherwise, or the cast in invoke throws.
     */
    public final Object receiver;

    @Override
    public final Object invoke(Object object) {
        return switch (this.kind) {
            case 0 -> AddressSearchTopViewModel.onWordSearchResponse((AddressSearchTopViewModel) this.receiver, (ContentsResponse) object);
            default -> RouteResultFragment.showClosedRouteContent((Function0) this.receiver, (MaterialDialog.Builder) object);
        };
    }

    public SearchTopResultCallback(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }
}
