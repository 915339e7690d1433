/*
 * Abstract data binding holder for a spot detail MaterialButton and a nullable
 * SpotDetailViewModel; a subclass sets the view model and binds it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SpotDetailButtonBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton button;

    @Nullable
    public SpotDetailViewModel viewModel;

    public SpotDetailButtonBinding(
            DataBindingComponent _bindingComponent,
            View _root,
            MaterialButton button
    ) {
        // Reserves three observable local-field slots in ViewDataBinding for the subclass's
        // listeners.
        super(_bindingComponent, _root, 3);
        this.button = button;
    }

    public abstract void setViewModel(SpotDetailViewModel viewModel);
}
