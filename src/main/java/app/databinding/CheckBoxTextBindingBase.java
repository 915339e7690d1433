/*
 * Abstract binding for a row made of a check box, an icon and a label text. It carries an index
 * and a label string that a subclass binds through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class CheckBoxTextBindingBase extends androidx.databinding.ViewDataBinding {

    public final MaterialCheckBox checkBox;
    public final ImageView iconView;
    public final TextView labelText;
    public int index;
    public String label;

    /**
     * Reserves no observed-field slots; the three views are captured once and never reassigned.
     */
    public CheckBoxTextBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View view, MaterialCheckBox materialCheckBox, ImageView imageView, TextView textView) {
        super(bindingComponent, view, 0);
        this.checkBox = materialCheckBox;
        this.iconView = imageView;
        this.labelText = textView;
    }

    public abstract void setIndex(int index);

    public abstract void setLabel(String label);
}
