package ui.binding;

import android.view.View;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the included progress overlay (widget_progress_over_view): one variable, isLoading,
 * null until its setter runs; the subclass implements the setter.
 */
public abstract class IncludedProgressBinding extends ViewDataBinding {

    @Nullable
    public Boolean mIsLoading;

    public IncludedProgressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setIsLoading(@Nullable Boolean isLoading);
}
