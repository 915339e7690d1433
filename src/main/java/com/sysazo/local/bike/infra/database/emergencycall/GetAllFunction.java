/*
 * Lets performSuspending call EmergencyHistoryDao_Impl.queryAll by wrapping it as a Function1 that
 * casts its argument to SQLiteConnection.
 */
package com.sysazo.local.bike.infra.database.emergencycall;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class GetAllFunction implements Function1 {
    @Override
    public final Object invoke(Object connection) {
        return EmergencyHistoryDao_Impl.queryAll((SQLiteConnection) connection);
    }
}
