/*
 * One-argument Kotlin function that picks its body by id. Id 0 returns
 * SpotDetailViewModel.goSpotRouteResult for a Spot, and any other id returns
 * Spot.parkingBuildingTypeText for a ParkingBuildingType, using a Context receiver.
 */
package com.sysazo.local.bike.presentation.spotdetail;

import android.content.Context;

import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.parking.ParkingBuildingType;

import kotlin.jvm.functions.Function1;

// Shared body of two lambdas; functionId selects which one runs.
public final class SpotDetailSelectorFunction implements Function1 {
    public final int functionId;
    /**
     * Must be a SpotDetailViewModel for id 0 and a Context otherwise; a mismatch throws
     * ClassCastException in invoke.
     */
    public final Object receiver;

    public SpotDetailSelectorFunction(Object receiver, int functionId) {
        this.functionId = functionId;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (functionId) {
            case 0:
                return SpotDetailViewModel.goSpotRouteResult((SpotDetailViewModel) this.receiver, (Spot) obj);
            default:
                return Spot.parkingBuildingTypeText((Context) this.receiver, (ParkingBuildingType) obj);
        }
    }
}
