/*
 * Abstract binding with title and subtitle String variables set through abstract setters; its
 * constructor reorders arguments into ViewDataBinding's component, root, count order.
 */
package app.databinding;

import android.view.View;

public abstract class TwoTextBinding extends androidx.databinding.ViewDataBinding {

    public String title;

    public String subtitle;

    public TwoTextBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);
}
