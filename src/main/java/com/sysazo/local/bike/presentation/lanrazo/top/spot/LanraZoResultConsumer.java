/*
 * RxJava Consumer that picks its target by kind. Kind 0 casts the stored function to
 * FeatureRoadMeshRepositoryFactory and passes each value to
 * LanraZoViewModel.onSettingRouteSpotResult. Any other kind casts it to
 * WholeRouteMapViewModelInvoker and calls WholeRouteMapViewModel.invokeSubscriber.
 */
package com.sysazo.local.bike.presentation.lanrazo.top.spot;

import com.sysazo.local.bike.presentation.mypage.bikeedit.compose.FeatureRoadMeshRepositoryFactory;
import com.sysazo.local.bike.presentation.wholeroutemap.WholeRouteMapViewModel;
import com.sysazo.local.bike.presentation.wholeroutemap.WholeRouteMapViewModelInvoker;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class LanraZoResultConsumer implements Consumer {
    public final Function1 function;
    /**
     * Its value must match the function's runtime type, or accept throws ClassCastException.
     */
    public final int kind;

    public LanraZoResultConsumer(Function1 function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                LanraZoViewModel.onSettingRouteSpotResult((FeatureRoadMeshRepositoryFactory)this.function, obj);
                return;
            // Every non-zero kind, such as 1 or -3, takes this branch.
            default:
                WholeRouteMapViewModel.invokeSubscriber((WholeRouteMapViewModelInvoker)this.function, obj);
                return;
        }
    }
}
