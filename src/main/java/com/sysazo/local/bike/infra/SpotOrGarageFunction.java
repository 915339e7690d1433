/*
 * Holds only kind. Kind 0 casts the argument to SpotDetailResponse and returns
 * SpotRepository.extractSpotDetailList.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.infra.database.garage.GarageEntity;
import com.sysazo.local.bike.infra.net.response.peltaria.SpotDetailResponse;
import com.sysazo.local.bike.presentation.mypage.bikelistedit.compose.BikeListEditScreenKt;

import kotlin.jvm.functions.Function1;

public final class SpotOrGarageFunction implements Function1 {
    // Selects which function invoke dispatches to.
    public final int kind;

    public SpotOrGarageFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SpotRepository.extractSpotDetailList((SpotDetailResponse) obj);
            default:
                // Every kind other than 0 expects a GarageEntity, and passing anything else throws
                // ClassCastException.
                return BikeListEditScreenKt.ignoreScreenItemClick((GarageEntity) obj);
        }
    }
}
