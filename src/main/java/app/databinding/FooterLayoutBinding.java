package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout_update_time_text, the footer line of the traffic text screens that shows
 * when the traffic data was updated. Its one variable is that text; LinearTextBinding binds it.
 */
public abstract class FooterLayoutBinding extends ViewDataBinding {

    @Nullable
    public String text;

    public FooterLayoutBinding(View root, int localFieldCount, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return text;
    }
}
