/*
 * Carries two captured values into one Function1 and, when invoked, picks the target call by
 * caseId.
 */
package com.sysazo.local.bike.infra.database.recentlog;

import com.sysazo.local.bike.infra.database.garage.GarageEntity;
import com.sysazo.local.bike.presentation.mypage.top.MyPageTopViewModel;
import com.sysazo.local.bike.presentation.mypage.top.compose.MyPageTopScreenKt;

import androidx.sqlite.SQLiteConnection;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

// Shared Function1 whose caseId picks between the DAO insert and the my-page garage callback.
public final class RecentLogLambda implements Function1 {
    /**
     * 0 selects the DAO insert, and any other value falls to the default branch.
     */
    public final int caseId;
    public final Object first;
    public final Object second;

    public RecentLogLambda(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    /**
     * The casts depend on caseId matching what was stored in first and second. A mismatch throws
     * ClassCastException here rather than at construction.
     */
    public final Object invoke(Object argument) {
        switch (this.caseId) {
            case 0:
                return RecentLogDao_Impl.runInsert(
                    (RecentLogDao_Impl)this.first, (RecentLogEntity)this.second, (SQLiteConnection)argument);
            default:
                return MyPageTopScreenKt.handleGarage(
                    (MyPageTopViewModel)this.first, (MutableState)this.second, (GarageEntity)argument);
        }
    }
}
