package com.sysazo.local.bike.infra.database.recentlog;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class ClearAllLambda implements Function1 {
    @Override
    public final Object invoke(Object connection) {
        // The class is stateless. The argument must be a SQLiteConnection, or the cast fails.
        return RecentLogDao_Impl.runClearAll((SQLiteConnection)connection);
    }
}
