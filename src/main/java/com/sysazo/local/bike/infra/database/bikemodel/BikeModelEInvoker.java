package com.sysazo.local.bike.infra.database.bikemodel;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Wraps readAllMakers as a Function1. The argument must be a SQLiteConnection or the cast
 * throws.
 */
public final class BikeModelEInvoker implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        return BikeModelDao_Impl.readAllMakers((SQLiteConnection) connection);
    }
}
