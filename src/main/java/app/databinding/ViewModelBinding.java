/*
 * Base for bindings that hold a MapCopyrightViewModel in viewModel, with subclasses supplying
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import app.mapui.MapCopyrightViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ViewModelBinding extends ViewDataBinding {
    public MapCopyrightViewModel viewModel;

    public ViewModelBinding(View view, int localFieldCount, Object bindingComponent) {
        // Reorders its arguments into the order ViewDataBinding expects.
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setViewModel(MapCopyrightViewModel mapCopyrightViewModel);
}
