/*
 * Abstract binding base that holds a title string for subclasses to set through setTitle, passing
 * view, field count and component to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding2 extends ViewDataBinding {

    public static final int UNSET_VALUE = 0;
    public String title;

    public TitleBinding2(final View view, final int localFieldCount, final Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setTitle(String p0);
}
