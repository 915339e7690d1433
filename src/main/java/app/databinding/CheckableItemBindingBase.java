/*
 * Abstract binding for a checkable list item with a checkbox, an image and a subtitle. It carries
 * a label text and a position value that subclasses set and the getters read back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class CheckableItemBindingBase extends androidx.databinding.ViewDataBinding {
    public final MaterialCheckBox checkbox;
    public final ImageView image;
    public final TextView subTitle;
    public String mLabelText;
    public int mPositionValue;

    public CheckableItemBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, MaterialCheckBox checkbox
        , ImageView image
        , TextView subTitle
    ) {
        // No observable fields are tracked, so the local field count is 0.
        super(bindingComponent, root, 0);
        this.checkbox = checkbox;
        this.image = image;
        this.subTitle = subTitle;
    }

    /**
     * The getters return the m-prefixed fields, so an implementation must store the value in
     * mPositionValue for getPositionValue to see it.
     */
    public abstract void setPositionValue(int positionValue);

    public int getPositionValue() {
        return mPositionValue;
    }

    public abstract void setLabelText(String labelText);

    public String getLabelText() {
        return mLabelText;
    }
}
