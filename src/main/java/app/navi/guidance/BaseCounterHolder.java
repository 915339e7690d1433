/*
 * Abstract guidance view model that holds two bindable integers: a counter that starts at zero and
 * a limit set once from the constructor argument.
 */
package app.navi.guidance;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import guide.via.GuidanceViewModelBase;

import org.jetbrains.annotations.NotNull;

public abstract class BaseCounterHolder extends GuidanceViewModelBase {
    @NotNull
    public final ObservableInt counter = new ObservableInt(0);
    @NotNull
    public final ObservableInt limit;

    public BaseCounterHolder(int limit) {
        // The base view model receives null here, so subclasses get no value passed up from this
        // constructor.
        super(null);
        this.limit = new ObservableInt(limit);
        new ObservableBoolean(true);
    }
}
