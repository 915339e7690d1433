package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.presentation.map.showmap.ShowMapViewModel;

/**
 * Binding of total_app_promote_popup, the promotion row included in the map screen
 * (fragment_show_map): its close icon and title, driven by the ShowMapViewModel set as model.
 * ShowMapPromoteBinding is the concrete binding.
 */
public abstract class ShowMapBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final TextView titleView;

    @Bindable
    protected ShowMapViewModel model;

    protected ShowMapBinding(View root, ImageView iconView, TextView titleView,
            DataBindingComponent bindingComponent) {
        // Three observable fields: the model's promote map state, promote flag and scroll flag.
        super(bindingComponent, root, 3);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public abstract void setModel(@Nullable ShowMapViewModel model);

    @Nullable
    public ShowMapViewModel getModel() {
        return model;
    }
}
