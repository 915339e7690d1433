/*
 * Abstract binding with a single String text set by an abstract setter; the flag goes to
 * ViewDataBinding as given.
 */
package app.databinding;

import android.view.View;

public abstract class SectionTitleBinding extends androidx.databinding.ViewDataBinding {
    public String text;

    public abstract void setText(String text);

    public SectionTitleBinding(View root, int flag, Object bindingComponent) {
        super(bindingComponent, root, flag);
    }
}
