/*
 * A Function1 that chooses its target by the kind set at construction. Kind 0 passes a Throwable,
 * with the stored owner and argument, to MapSelectSpotViewModel.onAddressSpotError. Any other kind
 * passes a Boolean to RouteResultViewModel.showNaviVolumeAlertDialogThen. The stored objects are
 * cast per branch, so they must fit the kind.
 */
package com.sysazo.local.bike.presentation.mapselectspot;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MapSelectSpotCallbackHandler implements Function1 {
    public final int kind;
    public final Object argument;
    public final Object owner;

    /**
     * The second parameter becomes owner and the third becomes argument, and both branches of
     * invoke read them in that role.
     */
    public MapSelectSpotCallbackHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return MapSelectSpotViewModel.onAddressSpotError((Function1) this.owner, (NTGeoLocation) this.argument, (Throwable) obj);
            default:
                return RouteResultViewModel.showNaviVolumeAlertDialogThen((RouteResultViewModel) this.owner, (Function0) this.argument, (Boolean) obj);
        }
    }
}
