/*
 * Resets a cache mode's selection by writing the Cleared selection into its state value holder.
 */
package ui.menu;

import state.ValueHolder;

import org.jetbrains.annotations.NotNull;

public final class SelectionStateHelper {
    public static final void clearSelection(@NotNull CacheMode cacheMode) {
        ((ValueHolder) cacheMode.state).setValue(CacheMode.Selection.Cleared.INSTANCE);
    }
}
