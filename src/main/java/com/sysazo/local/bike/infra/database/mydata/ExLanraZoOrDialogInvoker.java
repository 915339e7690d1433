/*
 * Lets one Function1 class serve two unrelated calls, picked by kind when the instance is built.
 * With kind 0, the captured String key and the SQLiteConnection argument go to
 * ExLanraZoDao_Impl.runDeleteByKey. Any other kind passes the captured Function0 and a
 * MaterialDialog.Builder argument to SpotDetailFragment.showDeleteRouteConfirmDialog$lambda$24.
 */
package com.sysazo.local.bike.infra.database.mydata;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class ExLanraZoOrDialogInvoker implements Function1 {

    // Selects which of the merged calls this function performs.
    public final int kind;

    public final Object captured;

    public ExLanraZoOrDialogInvoker(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object argument) {
        // A captured object or argument of the wrong type for the chosen branch makes the cast
        // throw ClassCastException.
        switch (kind) {
            case 0:
                return ExLanraZoDao_Impl.runDeleteByKey((String) captured, (SQLiteConnection) argument);
            default:
                return SpotDetailFragment.showDeleteRouteConfirmDialog$lambda$24((Function0) captured, (MaterialDialog.Builder) argument);
        }
    }
}
