package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.presentation.map.showmap.ShowMapViewModel;

/**
 * Layout binding for the map screen: a progress bar, a loading overlay binding and a map overlay
 * binding, driven by ShowMapViewModel.
 */
public abstract class ShowMapBinding2 extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final PlainBindingBase2 loadingOverlay;

    @NonNull
    public final ShowMapBinding mapOverlay;

    @Bindable
    public ShowMapViewModel mShowMapViewModel;

    public ShowMapBinding2(final DataBindingComponent _bindingComponent, final View _root,
                           final ProgressBar progressBar, final PlainBindingBase2 loadingOverlay,
                           final ShowMapBinding mapOverlay) {
        // The 3 passed up is the number of observable local fields the concrete binding may
        // register.
        super(_bindingComponent, _root, 3);
        this.progressBar = progressBar;
        this.loadingOverlay = loadingOverlay;
        this.mapOverlay = mapOverlay;
    }

    public abstract void setViewModel(@Nullable ShowMapViewModel viewModel);
}
