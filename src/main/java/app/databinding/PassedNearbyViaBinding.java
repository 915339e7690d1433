package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.passedNearbyVia.PassedNearbyViaViewModel;

public abstract class PassedNearbyViaBinding extends j5.s_2 {
    public final ImageView iconView;
    public final TextView labelView;
    /**
     * Not set by the constructor, so it is null until assigned. The icon and label views are
     * final.
     */
    public PassedNearbyViaViewModel viewModel;

    public abstract void setViewModel(PassedNearbyViaViewModel viewModel);

    public PassedNearbyViaBinding(View root, ImageView iconView, TextView labelView, j5.f_2 bindingComponent) {
        super(root, 2, bindingComponent);
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
