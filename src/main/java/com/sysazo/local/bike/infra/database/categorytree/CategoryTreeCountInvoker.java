/*
 * Adapts countRows to a Function1 so it can be run through DBUtil.performBlocking; the argument
 * must be a SQLiteConnection.
 */
package com.sysazo.local.bike.infra.database.categorytree;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class CategoryTreeCountInvoker implements Function1 {
    @Override
    public final Object invoke(Object connection) {
        return CategoryTreeDao_Impl.countRows((SQLiteConnection) connection);
    }
}
