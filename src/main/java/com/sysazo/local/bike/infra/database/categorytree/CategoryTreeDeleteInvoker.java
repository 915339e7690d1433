package com.sysazo.local.bike.infra.database.categorytree;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Wraps deleteAllRows as a Function1. The argument must be a SQLiteConnection.
 */
public final class CategoryTreeDeleteInvoker implements Function1 {
    @Override
    public final Object invoke(Object connection) {
        return CategoryTreeDao_Impl.deleteAllRows((SQLiteConnection) connection);
    }
}
