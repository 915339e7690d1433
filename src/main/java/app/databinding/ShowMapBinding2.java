/*
 * Abstract binding for a map screen that holds a progress bar, a loading overlay binding and a map
 * overlay binding. It is created through two inflate entry points and gets its view model through
 * an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.presentation.map.showmap.ShowMapViewModel;

public abstract class ShowMapBinding2 extends ViewDataBinding {
    /** Inflates fragment_show_map.xml, whose generated binding is this class. */
    public static ShowMapBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_show_map, root, attachToRoot);
    }

    public static ShowMapBinding2 inflate(android.view.LayoutInflater inflater) {
        // The one-argument form inflates with no parent and leaves the view detached, so the
        // caller attaches the root view itself and no parent layout params are generated for it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_show_map, null, false);
    }


    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final PlainBindingBase2 loadingOverlay;

    @NonNull
    public final ShowMapBinding mapOverlay;

    /**
     * Bindable field for the view model, null until a value is assigned.
     */
    @Bindable
    public ShowMapViewModel mShowMapViewModel;

    public ShowMapBinding2(final DataBindingComponent _bindingComponent, final View _root,
                           final ProgressBar progressBar, final PlainBindingBase2 loadingOverlay,
                           final ShowMapBinding mapOverlay) {
        // Three local observable slots are reserved for subclasses to register.
        super(_bindingComponent, _root, 3);
        this.progressBar = progressBar;
        this.loadingOverlay = loadingOverlay;
        this.mapOverlay = mapOverlay;
    }

    public abstract void setViewModel(@Nullable ShowMapViewModel viewModel);
}
