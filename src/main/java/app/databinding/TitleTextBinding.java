/*
 * Abstract data-binding base with one TextView, titleView, and a String title variable set through
 * the generated subclass's setTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public String title;
    public final TextView titleView;

    static {
        // Assigned here, so DEFAULT_VALUE is read at run time and not inlined as a constant.
        DEFAULT_VALUE = 0;
    }

    public TitleTextBinding(
        DataBindingComponent bindingComponent,
        View root,
        TextView titleView
    ) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
    }

    public abstract void setTitle(
        String title
    );
}
