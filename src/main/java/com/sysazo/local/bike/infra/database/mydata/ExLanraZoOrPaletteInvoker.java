package com.sysazo.local.bike.infra.database.mydata;

import com.sysazo.local.bike.data.setting.MapPaletteMode;
import com.sysazo.local.bike.presentation.map.mapmenu.compose.MapMenuSelectableItemKt;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

/**
 * kind 0 selects all rows through ExLanraZoDao_Impl; any other kind passes the argument to
 * onModeSelected. The argument's type must match the chosen branch.
 */
public final class ExLanraZoOrPaletteInvoker implements Function1 {

    // Selects which of the merged calls this function performs.
    public final int kind;

    public ExLanraZoOrPaletteInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                return ExLanraZoDao_Impl.runSelectAll((SQLiteConnection) argument);
            default:
                return MapMenuSelectableItemKt.onModeSelected((MapPaletteMode) argument);
        }
    }
}
