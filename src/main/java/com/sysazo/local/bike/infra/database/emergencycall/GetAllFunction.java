package com.sysazo.local.bike.infra.database.emergencycall;

import app.sqlite.b_2;

import kotlin.jvm.functions.Function1;

/**
 * Wraps queryAll as a function of the connection for getAll().
 */
public final class GetAllFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return EmergencyHistoryDao_Impl.queryAll((b_2) obj);
    }
}
