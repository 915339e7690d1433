/*
 * Adapts SpotHistoryDao_Impl.runDeleteAll to Function1 for deleteAll, so the argument must be a
 * SQLiteConnection.
 */
package com.sysazo.local.bike.infra.database.mydata;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class SpotHistoryDeleteAllInvoker implements Function1 {
    @Override
    public final Object invoke(Object argument) {
        return SpotHistoryDao_Impl.runDeleteAll((SQLiteConnection) argument);
    }
}
