package app.mirifen;

import com.sysazo.local.bike.data.autocomplete.AutocompleteLanraZoItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LanraZoListUpdater implements Function1 {

    public final List spots;
    public final SearchScreen owner;

    public LanraZoListUpdater(final SearchScreen owner, final List spots) {
        this.owner = owner;
        this.spots = spots;
    }

    @Override
    public final Object invoke(final Object o) {
        //page reset
        owner.page = 1;
        //spot update
        final ArrayList spotItems = new ArrayList<>();
        for(final Object spot: this.spots){
            // Keeps only AutocompleteLanraZoItem entries; other types and nulls are dropped, so the
            // list may end up empty.
            if(spot instanceof AutocompleteLanraZoItem){
                spotItems.add(spot);
            }
        }
        owner.autocompleteItems = spotItems;
        // Called only after page and items are both updated.
        owner.navigator.invalidate();
        return Unit.INSTANCE;
    }
}
