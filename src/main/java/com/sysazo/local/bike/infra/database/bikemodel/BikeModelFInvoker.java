package com.sysazo.local.bike.infra.database.bikemodel;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Wraps readAllEngineSizeItems as a Kotlin Function1. The argument must be a SQLiteConnection
 * or the cast throws.
 */
public final class BikeModelFInvoker implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        return BikeModelDao_Impl.readAllEngineSizeItems((SQLiteConnection) connection);
    }
}
