/*
 * Abstract base for a binding that carries one text string; subclasses decide how setText stores
 * and applies it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding3 extends ViewDataBinding {

    public String text;

    public TextBinding3(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setText(String text);
}
