/*
 * Compose content lambda that draws NaviGuideComposables.NaviGuideContent with the panel holder,
 * spin-navigation flag, click, value-change and select callbacks, and search-result state, all
 * captured at construction. invoke casts its first argument to Composer, so a caller must pass one
 * or the call throws ClassCastException.
 */
package app.navi3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.AbstractSearchResultBinding;

public final class ContentSlotD implements Function2 {
    public final Function1 $onSelect;
    public final Function0 $onClick;
    public final Function1 $onValueChange;
    public final AbstractSearchResultBinding $state;
    public final GuidancePanel $holder;
    public final boolean $isSpinNavigation;

    /**
     * The two Function1 values go to onValueChange and then onSelect; swapping them would still
     * compile but route each callback to the wrong handler. The trailing int is not kept.
     */
    public ContentSlotD(GuidancePanel holder, boolean z, Function0 function0, Function1 function1, Function1 function12, AbstractSearchResultBinding abstractSearchResultBinding, int i) {
        this.$holder = holder;
        this.$isSpinNavigation = z;
        this.$onClick = function0;
        this.$onValueChange = function1;
        this.$onSelect = function12;
        this.$state = abstractSearchResultBinding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming Integer is unboxed, then ignored; the last argument is always RecomposeScopeImplKt.updateChangedFlags(1).
        NaviGuideComposables.NaviGuideContent(this.$holder, this.$isSpinNavigation, this.$onClick, this.$onValueChange, this.$onSelect, this.$state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
