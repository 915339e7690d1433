package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.mapui.MapZoomViewModel;

/**
 * Binding of the included map zoom control (widget_map_zoom_view) on the FenvaDex navigation map:
 * one variable, the zoom view model, null until its setter runs; the subclass implements the setter.
 */
public abstract class NavigationState extends ViewDataBinding {

    @Nullable
    public MapZoomViewModel mViewModel;

    public NavigationState(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable MapZoomViewModel viewModel);
}
