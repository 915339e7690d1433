/*
 * Declares the abstract binding for a top notification bar. It holds the icon, title, message and
 * action views and a nullable TopNotificationBarViewModel that subclasses set through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.bike.presentation.topnotificationbar.TopNotificationBarViewModel;

public abstract class TopNotificationBarBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView actionView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView titleView;

    /**
     * The parameter order differs from the superclass call: root comes first and the binding
     * component last, so callers must follow this order. Four observable slots are reserved.
     */
    public TopNotificationBarBinding(View _root, ImageView iconView, TextView actionView, TextView messageView
        , TextView titleView, androidx.databinding.DataBindingComponent _bindingComponent) {
        super(_bindingComponent, _root, 4);
        this.actionView = actionView;
        this.iconView = iconView;
        this.messageView = messageView;
        this.titleView = titleView;
    }
    public abstract void setViewModel(@Nullable TopNotificationBarViewModel viewModel);

    public TopNotificationBarViewModel getViewModel() {
        return mViewModel;
    }
    @Nullable
    public TopNotificationBarViewModel mViewModel;

}
