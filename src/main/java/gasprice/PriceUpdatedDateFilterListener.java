/*
 * Turns a single-choice pick in a MaterialDialog list into a price-updated-date filter type and
 * hands it to the onSelected callback. The chosen position is used as an index into filterTypes,
 * so that list has to match the dialog items in the same order.
 */
package gasprice;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.data.gasprice.GasPriceMapSearchPriceUpdatedDateFilterType;
import kotlin.jvm.functions.Function1;
import com.sysazo.naviparts.presentation.gasprice.GasPriceMapFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PriceUpdatedDateFilterListener implements MaterialDialog.ListCallbackSingleChoice {

    public final List filterTypes;
    public final Function1 onSelected;

    public PriceUpdatedDateFilterListener(List filterTypes, Function1 onSelected) {
        this.filterTypes = filterTypes;
        this.onSelected = onSelected;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        GasPriceMapFragment.Companion $this$with = GasPriceMapFragment.Companion;
        // getOrNull returns null for a position outside the list, such as -1 or
        // filterTypes.size(). That case, or a null element, falls back to LAST_7_DAYS instead of
        // throwing.
        GasPriceMapSearchPriceUpdatedDateFilterType selected = (GasPriceMapSearchPriceUpdatedDateFilterType) CollectionsKt.getOrNull(this.filterTypes, which);
        if (selected == null) {
            selected = GasPriceMapSearchPriceUpdatedDateFilterType.LAST_7_DAYS;
        }

        this.onSelected.invoke(selected);
        // Returns true for every pick, including the fallback case.
        return true;
    }
}
