package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Takes the binding component as Object, unlike the other bindings, which take DataBindingComponent.
 */
public abstract class TextValueBinding2 extends ViewDataBinding {

    public TextValueBinding2(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTextValue(String textValue);

    public static final int layoutId=0;
    /**
     * Starts null until setTextValue is called.
     */
    public String textValue;
}
