package app.databinding;

import android.view.View;

/**
 * Adds no views or variables; root, index and component go straight to the base class.
 */
public abstract class PlainBinding extends androidx.databinding.ViewDataBinding {

    public PlainBinding(View root, int index, Object component) {
        super(component, root, index);
    }

    public static final int DEFAULT_INDEX = 0;
}
