/*
 * Base for bindings that hold a LanraZoViewModel in viewModel, with subclasses supplying
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.lanrazo.top.spot.LanraZoViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class LanraZoBinding extends ViewDataBinding {
    public LanraZoViewModel viewModel;

    public abstract void setViewModel(LanraZoViewModel viewModel);

    /**
     * Reorders its arguments into the order ViewDataBinding expects; localFieldCount is the number
     * of observable slots subclasses may register.
     */
    public LanraZoBinding(View view, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }
}
