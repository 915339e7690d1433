package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a clickable key bound to a label and a click listener, with the enabled and selected
 * flags that onSelect and onDeselect raise. The variables are null or false until their setters
 * run.
 */
public abstract class ClickableTextBinding2 extends ViewDataBinding {

    @Nullable
    public View.OnClickListener clickListener;

    @Nullable
    public String label;

    public boolean enabled;

    public boolean selected;

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setLabel(@Nullable String label);

    public abstract void onSelect();

    public abstract void onDeselect();

    public ClickableTextBinding2(View root, int dataBindingLocalFieldCount, Object bindingComponent) {
        super(bindingComponent, root, dataBindingLocalFieldCount);
    }
}
