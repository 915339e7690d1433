/*
 * Abstract base binding that holds two MaterialButtons and a view-model field and reserves one
 * observable slot through its super call. The view-model setter is left to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.presentation.prohibit.ProhibitActionInDriveViewModel;

public abstract class ProhibitActionBinding extends ViewDataBinding {
    public static final int NONE = 0;

    public ProhibitActionInDriveViewModel viewModel;

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    /**
     * Both buttons share a type, so passing them in swapped order still compiles.
     */
    public ProhibitActionBinding(DataBindingComponent _bindingComponent, View _root, MaterialButton firstButton,
                                 MaterialButton secondButton) {
        super(_bindingComponent, _root, 1);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public abstract void setViewModel(@Nullable ProhibitActionInDriveViewModel viewModel);
}
