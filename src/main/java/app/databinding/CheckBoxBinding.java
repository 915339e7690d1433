/*
 * Abstract data binding holder for a MaterialCheckBox with one nullable text variable; setText is
 * left to a subclass, and the 0 passed to the ViewDataBinding constructor reserves no observable
 * field slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCheckBox checkBox;

    @Nullable
    public String text;

    public CheckBoxBinding(
            DataBindingComponent _bindingComponent,
            View _root,
            MaterialCheckBox checkBox
    ) {
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
    }

    public abstract void setText(String text);
}
