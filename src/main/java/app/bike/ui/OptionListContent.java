/*
 * Replays an ActionSheetKt.actionSheetList call. The stored title, option list, selected value,
 * selection callback and dismiss action are forwarded together with the Composer given to invoke.
 */
package app.bike.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionListContent implements Function2 {
    public final String title;
    public final List options;
    /**
     * Currently selected option, passed through as given. No null check is made here.
     */
    public final String selected;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final int changedFlags;

    public OptionListContent(String title, List options, String selected, Function1 onSelect, Function0 onDismiss, int changedFlags) {
        this.title = title;
        this.options = options;
        this.selected = selected;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are the stored value with bit 0 set; for example, 10 becomes 11.
        ActionSheetKt.actionSheetList(this.title, this.options, this.selected, this.onSelect, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
