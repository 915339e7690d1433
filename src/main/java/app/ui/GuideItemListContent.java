/*
 * Stores the list, modifier and changed and default masks of one LaneInfoModule call so the module
 * can be redrawn on restart, with the stored changed bits kept and the lowest bit added.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that re-invokes {@link GuidePointListItems#LaneInfoModule} on recomposition.
 */
public final class GuideItemListContent implements Function2 {
    public final List items;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * Parameters arrive as changed, defaults, modifier, items, while the target call takes items
     * first.
     */
    public GuideItemListContent(int changed, int defaults, Modifier modifier, List items) {
        this.items = items;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // A stored mask of 2 becomes 3 here before the runtime's update.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        GuidePointListItems.LaneInfoModule(items, modifier, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
