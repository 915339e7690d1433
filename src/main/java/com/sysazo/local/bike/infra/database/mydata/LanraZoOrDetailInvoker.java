/*
 * Lets one Function1 class serve two calls, picked by kind. With kind 0, the DAO in first, the
 * rows List in second and the SQLiteConnection argument go to LanraZoDao_Impl.executeInsertAll.
 * Any other kind passes the SpotDetailViewModel in first, the Spot in second and a MapResult
 * argument to SpotDetailViewModel.handleGoSpotResult.
 */
package com.sysazo.local.bike.infra.database.mydata;

import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.map.control.MapResult;

import androidx.sqlite.SQLiteConnection;

public final class LanraZoOrDetailInvoker implements Function1 {

    // Selects which of the merged calls this function performs.
    public final int kind;

    /**
     * Holds the LanraZoDao_Impl for kind 0 and a SpotDetailViewModel otherwise.
     */
    public final Object first;

    public final Object second;

    public LanraZoOrDetailInvoker(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object argument) {
        // The argument's type depends on the branch: a connection for 0 and a MapResult otherwise.
        switch (kind) {
            case 0:
                return LanraZoDao_Impl.executeInsertAll((LanraZoDao_Impl) first, (List) second, (SQLiteConnection) argument);
            default:
                return SpotDetailViewModel.handleGoSpotResult((SpotDetailViewModel) first, (Spot) second, (MapResult) argument);
        }
    }
}
