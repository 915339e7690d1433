package app.databinding;

import android.view.View;

/**
 * Holds name and enabled. The constructor forwards all three arguments unchanged to androidx.databinding.ViewDataBinding.
 */
public abstract class TextAndToggleBinding extends androidx.databinding.ViewDataBinding {

    public String name;

    public Boolean enabled;

    public abstract void setName(String name);

    public abstract void setEnabled(Boolean enabled);

    public TextAndToggleBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);

    }

}
