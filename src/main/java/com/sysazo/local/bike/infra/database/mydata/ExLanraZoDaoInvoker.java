package com.sysazo.local.bike.infra.database.mydata;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

/**
 * Adapts ExLanraZoDao_Impl.runCountAll to Function1; the argument must be a connection.
 */
public final class ExLanraZoDaoInvoker implements Function1 {
    @Override
    public final Object invoke(Object argument) {
        return ExLanraZoDao_Impl.runCountAll((SQLiteConnection) argument);
    }
}
