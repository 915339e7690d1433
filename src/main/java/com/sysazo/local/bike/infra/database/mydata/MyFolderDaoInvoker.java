/*
 * Adapts MyFolderDao_Impl.runDeleteAll to Function1, so the argument must be a SQLiteConnection.
 */
package com.sysazo.local.bike.infra.database.mydata;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class MyFolderDaoInvoker implements Function1 {
    @Override
    public final Object invoke(Object argument) {
        return MyFolderDao_Impl.runDeleteAll((SQLiteConnection) argument);
    }
}
