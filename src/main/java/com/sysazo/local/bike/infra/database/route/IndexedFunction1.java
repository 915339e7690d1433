/*
 * Runs one of two single-argument actions chosen by selector: 0 deletes every row of
 * ROUTE_SEARCH_SPOT_T through the given SQLiteConnection, and any other value passes a Throwable
 * to SpotDetailViewModel.ignoreEventSearchError.
 */
package com.sysazo.local.bike.infra.database.route;

import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

// Shared callback that runs the action picked by selector.
public final class IndexedFunction1 implements Function1 {
    public final int selector;

    public IndexedFunction1(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument is cast to the type the chosen case expects, so passing the wrong kind of
        // object throws ClassCastException.
        switch (selector) {
            case 0:
                return RouteSpotDao_Impl.deleteAllRows((SQLiteConnection) object);
            default:
                return SpotDetailViewModel.ignoreEventSearchError((Throwable) object);
        }
    }
}
