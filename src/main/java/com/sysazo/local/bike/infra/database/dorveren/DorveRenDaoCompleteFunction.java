package com.sysazo.local.bike.infra.database.dorveren;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

/**
 * Id 0 expects a SQLiteConnection and runs the point deletion. Any other id ignores its
 * argument and returns Unit.
 */
public final class DorveRenDaoCompleteFunction implements Function1 {
    public final int functionId;

    public DorveRenDaoCompleteFunction(int functionId) {
        this.functionId = functionId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Several lambdas share this class; functionId selects which one runs.
        switch (this.functionId) {
            case 0:
                return DorveRenDao_Impl.runDeleteAllPoints$lambda$1((SQLiteConnection) obj);
            default:
                return Unit.INSTANCE;
        }
    }
}
