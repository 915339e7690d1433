/*
 * Abstract binding for a spot detail layout that holds one image view and a nullable view model,
 * leaving the setter to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

public abstract class SpotDetailBinding6 extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @Nullable
    public SpotDetailViewModel viewModel;

    public SpotDetailBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull ImageView imageView) {
        // Declares three local fields under which subclasses can register observables.
        super(bindingComponent, root, 3);
        this.imageView = imageView;
    }

    public abstract void setViewModel(@Nullable SpotDetailViewModel ViewModel);
}
