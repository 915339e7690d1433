/*
 * Adapts SpotHistoryDao_Impl.runGetAllOrderByTimeDesc to Function1 for getAllOrderByTimeDesc, and
 * the argument must be a connection.
 */
package com.sysazo.local.bike.infra.database.mydata;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class SpotHistoryGetAllInvoker implements Function1 {
    @Override
    public final Object invoke(Object argument) {
        return SpotHistoryDao_Impl.runGetAllOrderByTimeDesc((SQLiteConnection) argument);
    }
}
