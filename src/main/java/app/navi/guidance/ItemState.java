/*
 * Bindable state of one list item: a visibility flag that starts true and three integer values
 * that start at zero; UiStateMapperKt reads them and treats zero in the second and third values as
 * not set.
 */
package app.navi.guidance;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import org.jetbrains.annotations.NotNull;

public final class ItemState {
    @NotNull
    public final ObservableBoolean isVisible = new ObservableBoolean(true);
    @NotNull
    public final ObservableInt firstValue = new ObservableInt(0);
    @NotNull
    public final ObservableInt secondValue = new ObservableInt(0);
    @NotNull
    public final ObservableInt thirdValue = new ObservableInt(0);
}
