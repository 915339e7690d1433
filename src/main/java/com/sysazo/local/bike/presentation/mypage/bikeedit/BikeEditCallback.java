/*
 * Adapts two unrelated callbacks to one Kotlin single-argument function: the integer kind picks
 * which static update method receives the stored owner and the argument.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit;

import com.sysazo.local.bike.presentation.traffictext.top.TrafficTextTopOrdinaryAreaViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BikeEditCallback implements Function1 {

    public final int kind;
    public final Object owner;

    public BikeEditCallback(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 treats the argument as a String fuel type and every other kind treats it as a
        // List, so each caller must pair the kind with the matching argument type.
        switch (this.kind) {
            case 0:
                return BikeEditFragment.updateFuelType((BikeEditFragment) this.owner, (String) obj);
            default:
                return TrafficTextTopOrdinaryAreaViewModel.updateAreaList((TrafficTextTopOrdinaryAreaViewModel) this.owner, (List) obj);
        }
    }
}
