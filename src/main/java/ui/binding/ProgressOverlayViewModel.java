package ui.binding;

import android.view.View;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the included progress overlay with a message (widget_progress_over_view_with_message):
 * vm says whether the overlay shows, message is the text under the progress, null for none. Both
 * are unset until their setters run; the subclass implements the setters.
 */
public abstract class ProgressOverlayViewModel extends ViewDataBinding {

    @Nullable
    public Boolean mVm;

    @Nullable
    public String mMessage;

    public ProgressOverlayViewModel(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setVm(@Nullable Boolean vm);

    public abstract void setMessage(@Nullable String message);
}
