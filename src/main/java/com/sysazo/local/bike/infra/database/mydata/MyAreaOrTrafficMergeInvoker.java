/*
 * Lets one Function1 class serve three calls, picked by kind, and it captures nothing, so all
 * input comes from the argument. Kind 0 passes a SQLiteConnection to MyAreaDao_Impl.deleteAllRows,
 * and kind 1 passes a TrafficRoadTypeFilter to MapMenuTrafficInfoSelectorKt.onPreviewTypeSelected.
 * Any other kind casts the argument to MyDataMergeResult and returns Unit.INSTANCE.
 */
package com.sysazo.local.bike.infra.database.mydata;

import com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter;
import com.sysazo.local.bike.infra.net.response.history.MyDataMergeResult;
import com.sysazo.local.bike.presentation.map.mapmenu.compose.MapMenuTrafficInfoSelectorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class MyAreaOrTrafficMergeInvoker implements Function1 {

    // Selects which of the merged calls this function performs.
    public final int kind;

    public MyAreaOrTrafficMergeInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        // Values 0 and 1 are matched explicitly, and every other value, negative ones included,
        // takes the default branch.
        switch (kind) {
            case 0:
                return MyAreaDao_Impl.deleteAllRows((SQLiteConnection) argument);
            case 1:
                return MapMenuTrafficInfoSelectorKt.onPreviewTypeSelected((TrafficRoadTypeFilter) argument);
            default:
                {
                    // A non-null argument that is not a MyDataMergeResult throws
                    // ClassCastException here, while null passes the cast.
                    MyDataMergeResult result = (MyDataMergeResult) argument;
                    return Unit.INSTANCE;
                }
        }
    }
}
