/*
 * Abstract binding with an icon ImageView, a label TextView and a PassedNearbyViaViewModel set
 * through an abstract setter. The constructor stores both views and reserves two observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.passedNearbyVia.PassedNearbyViaViewModel;

public abstract class PassedNearbyViaBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView iconView;
    public final TextView labelView;
    public PassedNearbyViaViewModel viewModel;

    public abstract void setViewModel(PassedNearbyViaViewModel viewModel);

    public PassedNearbyViaBinding(View root, ImageView iconView, TextView labelView, androidx.databinding.DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 2);
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
