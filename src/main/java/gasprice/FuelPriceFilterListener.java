/*
 * Turns a single-choice pick in a MaterialDialog list into a fuel price filter type and passes it
 * to the onSelected callback. The chosen position indexes filterTypes, so that list has to be in
 * the same order as the dialog items.
 */
package gasprice;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.data.gasprice.GasPriceMapFuelPriceFilterType;
import kotlin.jvm.functions.Function1;
import com.sysazo.naviparts.presentation.gasprice.GasPriceMapFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FuelPriceFilterListener implements MaterialDialog.ListCallbackSingleChoice {

    public final List filterTypes;
    public final Function1 onSelected;

    public FuelPriceFilterListener(List filterTypes, Function1 onSelected) {
        this.filterTypes = filterTypes;
        this.onSelected = onSelected;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        GasPriceMapFragment.Companion $this$with = GasPriceMapFragment.Companion;
        // getOrNull returns null for a position outside the list, such as -1 or
        // filterTypes.size(). Such a pick, or a null element, falls back to REGULAR instead of
        // throwing.
        GasPriceMapFuelPriceFilterType selected = (GasPriceMapFuelPriceFilterType) CollectionsKt.getOrNull(this.filterTypes, which);
        if (selected == null) {
            selected = GasPriceMapFuelPriceFilterType.REGULAR;
        }

        this.onSelected.invoke(selected);
        // Returns true for every pick, including the fallback case.
        return true;
    }
}
