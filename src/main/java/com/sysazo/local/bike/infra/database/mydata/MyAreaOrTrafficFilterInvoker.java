/*
 * Lets one Function1 class serve two calls, picked by kind. With kind 0, the DAO in first, the
 * MyAreaEntity in second and the SQLiteConnection argument go to MyAreaDao_Impl.insertEntity. Any
 * other kind passes the TrafficRoadTypeFilter in first, the Function1 in second and an
 * EmergencyHistoryState argument to MapMenuTrafficInfoSelectorKt.addTrafficInfoItems.
 */
package com.sysazo.local.bike.infra.database.mydata;

import com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter;
import com.sysazo.local.bike.infra.database.mydata.data.MyAreaEntity;
import com.sysazo.local.bike.presentation.map.mapmenu.compose.MapMenuTrafficInfoSelectorKt;

import emergency.EmergencyHistoryState;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class MyAreaOrTrafficFilterInvoker implements Function1 {

    // Selects which of the merged calls this function performs.
    public final int kind;

    /**
     * Holds the MyAreaDao_Impl for kind 0 and a TrafficRoadTypeFilter otherwise.
     */
    public final Object first;

    /**
     * Holds the entity to insert for kind 0 and a Function1 callback otherwise.
     */
    public final Object second;

    public MyAreaOrTrafficFilterInvoker(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object argument) {
        // A value whose type does not fit the chosen branch makes the cast throw
        // ClassCastException.
        switch (kind) {
            case 0:
                return MyAreaDao_Impl.insertEntity((MyAreaDao_Impl) first, (MyAreaEntity) second, (SQLiteConnection) argument);
            default:
                return MapMenuTrafficInfoSelectorKt.addTrafficInfoItems((TrafficRoadTypeFilter) first, (Function1) second, (EmergencyHistoryState) argument);
        }
    }
}
