package com.sysazo.local.bike.infra.database.dorveren;

import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

/**
 * Dispatch is by id. Id 0 expects a SQLiteConnection. Every other id expects a Throwable, and
 * a wrong argument type fails with ClassCastException.
 */
public final class DorveRenDaoQueryFunction implements Function1 {
    public final int functionId;

    public DorveRenDaoQueryFunction(int functionId) {
        this.functionId = functionId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Several lambdas share this class; functionId selects which one runs.
        switch (this.functionId) {
            // The only id that touches the travel-log DAO.
            case 0:
                return DorveRenDao_Impl.runDeleteAllHeaders$lambda$1((SQLiteConnection) obj);
            default:
                return SpotDetailViewModel.ignoreWeatherError$lambda$0((Throwable) obj);
        }
    }
}
