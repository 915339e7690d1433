/*
 * Dispatches on the variant fixed at construction: 0 passes a SQLiteConnection to queryDeleteAll,
 * and every other value passes a MapPaletteMode to ignoreModeSelected. The argument must match the
 * variant or the cast throws.
 */
package com.sysazo.local.bike.infra.database.bikemodel;

import com.sysazo.local.bike.data.setting.MapPaletteMode;
import com.sysazo.local.bike.presentation.map.mapmenu.compose.MapMenuDarkModeSelectorKt;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class BikeModelSwitchInvoker implements Function1 {
    public final int variant;

    public BikeModelSwitchInvoker(int variant) {
        this.variant = variant;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.variant) {
            case 0:
                SQLiteConnection it = (SQLiteConnection) argument;
                return BikeModelDao_Impl.queryDeleteAll(it);
            default:
                // Any nonzero variant, negative ones included, takes this branch.
                MapPaletteMode mode = (MapPaletteMode) argument;
                return MapMenuDarkModeSelectorKt.ignoreModeSelected(mode);
        }
    }
}
