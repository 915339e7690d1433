package com.sysazo.local.bike.infra.database.mydata;

import com.sysazo.local.bike.data.spot.SearchSpotAddParams;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

/**
 * kind 0 deletes every row through ExLanraZoDao_Impl, and the argument must then be a connection.
 */
public final class ExLanraZoOrSearchParamsInvoker implements Function1 {

    // Selects which of the merged calls this function performs.
    public final int kind;

    public ExLanraZoOrSearchParamsInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                return ExLanraZoDao_Impl.runDeleteAll((SQLiteConnection) argument);
            default:
                return SearchSpotAddParams.Companion.detailParamText((SearchSpotAddParams) argument);
        }
    }
}
