package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of item_fenvadex_simple_button: a label with its icon drawn above it, and a focus
 * marker shown while the button has focus. The spot category picker includes it four times;
 * TextButtonBinding binds it.
 */
public abstract class DrawableTextBinding2 extends ViewDataBinding {

    /** The focus marker; the layout may lack it. */
    @Nullable
    public final ImageView focusView;
    @NonNull
    public final TextView labelView;
    @Nullable
    public Drawable icon;
    @Nullable
    public String label;

    public DrawableTextBinding2(View root, ImageView focusView, TextView labelView, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.focusView = focusView;
        this.labelView = labelView;
    }

    public abstract void setIcon(@Nullable Drawable icon);

    public abstract void setLabel(@Nullable String label);
}
