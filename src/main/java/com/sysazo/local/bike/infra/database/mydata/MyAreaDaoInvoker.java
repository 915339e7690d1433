/*
 * Adapts MyAreaDao_Impl.queryAllEntities to Function1, so the argument must be a SQLiteConnection.
 */
package com.sysazo.local.bike.infra.database.mydata;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class MyAreaDaoInvoker implements Function1 {
    @Override
    public final Object invoke(Object argument) {
        return MyAreaDao_Impl.queryAllEntities((SQLiteConnection) argument);
    }
}
