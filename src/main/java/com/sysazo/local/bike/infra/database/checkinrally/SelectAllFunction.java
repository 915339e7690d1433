/*
 * Adapts CheckInRallyDao_Impl.selectAll to a Kotlin Function1 by casting its single argument to
 * SQLiteConnection.
 */
package com.sysazo.local.bike.infra.database.checkinrally;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class SelectAllFunction implements Function1 {
    @Override
    public final Object invoke(Object connection) {
        return CheckInRallyDao_Impl.selectAll((SQLiteConnection) connection);
    }
}
