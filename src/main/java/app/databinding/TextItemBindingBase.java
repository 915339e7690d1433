/*
 * Abstract binding that holds one String text variable. Subclasses implement its setter, and the
 * constructor passes its three arguments on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class TextItemBindingBase extends androidx.databinding.ViewDataBinding {
    public String mText;

    public abstract void setText(String value);

    public String getText() {
        return mText;
    }

    public TextItemBindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
