package com.sysazo.local.bike.infra.database.dorveren;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatcherMatchResult$groups$1;

import androidx.sqlite.SQLiteConnection;

/**
 * The meaning of target depends on functionId. Id 0 needs a DorveRenDao_Impl and a
 * SQLiteConnection; other ids need a MatcherMatchResult$groups$1 and an Integer. A mismatch
 * fails with ClassCastException.
 */
public final class DorveRenDaoBindFunction implements Function1 {
    public final int functionId;
    public final Object target;

    public DorveRenDaoBindFunction(Object target, int functionId) {
        this.functionId = functionId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Several lambdas share this class; functionId selects which one runs.
        switch (this.functionId) {
            case 0:
                return DorveRenDao_Impl.readLatestHeader$lambda$1((DorveRenDao_Impl) this.target, (SQLiteConnection) obj);
            default:
                return MatcherMatchResult$groups$1.n((MatcherMatchResult$groups$1) this.target, (Integer) obj);
        }
    }
}
