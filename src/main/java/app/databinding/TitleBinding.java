/*
 * Abstract binding that holds a String title. Subclasses implement setTitle, and the constructor
 * reorders its arguments for ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    public static final int NONE = 0;

    public String title;

    public abstract void setTitle(String title);

    public TitleBinding(View view, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }
}
