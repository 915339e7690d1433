/*
 * Lets one Function1 class serve two calls that each take two captured values and one argument,
 * picked by kind. With kind 0, the DAO in first, the List in second and the SQLiteConnection
 * argument go to ExMyFolderDao_Impl.insertAllInTransaction. Any other kind passes an Integer
 * argument, the Function1 in first and the ArrivalTimeScope in second to
 * EmergencyCallDebugScreenKt.confirmRetentionPeriod.
 */
package com.sysazo.local.bike.infra.database.mydata;

import arrival.ArrivalTimeScope;

import com.sysazo.local.bike.presentation.emergencycall.debug.compose.EmergencyCallDebugScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class ExMyFolderOrEmergencyInvoker implements Function1 {

    // Selects which of the merged calls this function performs.
    public final int kind;

    /**
     * Holds the DAO for kind 0 and a Function1 otherwise.
     */
    public final Object first;

    /**
     * Holds the rows to insert for kind 0 and an ArrivalTimeScope otherwise.
     */
    public final Object second;

    public ExMyFolderOrEmergencyInvoker(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                return ExMyFolderDao_Impl.insertAllInTransaction((ExMyFolderDao_Impl) first, (List) second, (SQLiteConnection) argument);
            default:
                return EmergencyCallDebugScreenKt.confirmRetentionPeriod((Integer) argument, (Function1) first, (ArrivalTimeScope) second);
        }
    }
}
