/*
 * On each invoke, reads the item's spot type and reports the result to the presenter held by the
 * via view model; with no view model or no presenter it does nothing.
 */
package app.navi.guidance;

import app.navi.map.TelriRoPresenter;

import com.sysazo.local.bike.data.route.RouteSpotType;

import guide.via.ViaItem;
import guide.via.ViaViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Passes the via index of the item to the presenter, or -1 when the item is not a via point.
public final class ViaIndexLambda implements Function0 {
    public final ViaItem item;
    public final ViaViewModel viaViewModel;
    public ViaIndexLambda(ViaItem item, ViaViewModel viaViewModel) {
        this.item = item;
        this.viaViewModel = viaViewModel;
    }

    @Override
    public final Object invoke() {
        Integer idx = null;
        // A non-Via spot type, null included, leaves idx null, which becomes -1 below.
        boolean is = item.spotType instanceof RouteSpotType.Via;
        RouteSpotType.Via via = is ? (RouteSpotType.Via) item.spotType : null;
        if (via != null) {
            idx = via.getIndex();
        }
        if (viaViewModel != null) {
            TelriRoPresenter callback = viaViewModel.callback;
            if (callback != null) {
                // A Via with index 2 sends 2; the presenter is read again from the view model on
                // every invoke.
                callback.setViaIndex(idx != null ? idx : -1);
            }
        }
        return Unit.INSTANCE;
    }
}
