/*
 * Declares a data-binding base with no views of its own. It holds a SpotTitleViewModel that a
 * subclass binds through setState.
 */
package app.navi.binding;

import android.view.View;

import app.map.ui2.SpotTitleViewModel;

public abstract class ContentBinding extends androidx.databinding.ViewDataBinding {
    public static final int UNSET_FLAG;

    static {
        UNSET_FLAG = 0;
    }

    public SpotTitleViewModel state;

    public ContentBinding(View view, int localFieldCount, Object bindingComponent) {
        // Reorders the arguments into the superclass's component, view, count order.
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setState(SpotTitleViewModel spotTitleViewModel);
}
