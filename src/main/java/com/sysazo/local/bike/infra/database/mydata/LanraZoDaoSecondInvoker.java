package com.sysazo.local.bike.infra.database.mydata;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

/**
 * Adapts LanraZoDao_Impl.deleteAllBody to Function1; the argument must be a connection.
 */
public final class LanraZoDaoSecondInvoker implements Function1 {
    @Override
    public final Object invoke(Object argument) {
        return LanraZoDao_Impl.deleteAllBody((SQLiteConnection) argument);
    }
}
