/*
 * Replays an ActionSheetKt.actionSheet call with a stored item list, selection callback, dismiss
 * action and title, drawn with the Composer the runtime supplies.
 */
package app.bike.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListSelectionContent implements Function2 {
    /**
     * Only the list reference is held, so any change its owner makes to the list is seen on the
     * next call to invoke.
     */
    public final List items;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final String title;
    public final int changedFlags;

    public ListSelectionContent(List items, Function1 onSelect, Function0 onDismiss, String title, int changedFlags) {
        this.items = items;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.title = title;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changedFlags is passed with bit 0 set; for example, 4 becomes 5.
        ActionSheetKt.actionSheet(this.items, this.onSelect, this.onDismiss, this.title, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
