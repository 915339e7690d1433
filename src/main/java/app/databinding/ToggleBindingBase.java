package app.databinding;

import android.view.View;

public abstract class ToggleBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * A plain field, false until assigned.
     */
    public boolean mEnabled;

    public ToggleBindingBase(View root, int localFieldCount, Object bindingComponent
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setEnabled(boolean enabled);

    public boolean getEnabled() {
        return mEnabled;
    }
}
