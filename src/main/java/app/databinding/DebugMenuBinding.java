/*
 * Abstract data-binding base for a debug menu row: it holds the title and value text views and the
 * view model, and leaves setViewModel to a subclass; getViewModel returns whatever mViewModel
 * currently holds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.debugmenu.DebugMenuViewModel;

public abstract class DebugMenuBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE;

    public DebugMenuViewModel mViewModel;

    public final TextView titleText;
    public final TextView valueText;

    static {
        NONE = 0;
    }

    public DebugMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , TextView titleText
        , TextView valueText
    ) {
        // The third argument reserves 14 observable-field slots for the subclass to register with
        // updateRegistration.
        super(bindingComponent, root, 14);
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public abstract void setViewModel(DebugMenuViewModel viewModel);

    public DebugMenuViewModel getViewModel() {
        return mViewModel;
    }
}
