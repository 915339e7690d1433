/*
 * Supplies a non-null view of type T and inherits the drawable-change callback.
 */
package ui.view;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewProvider<T extends View> extends DrawableCallback {
    @NotNull T getView();
}
