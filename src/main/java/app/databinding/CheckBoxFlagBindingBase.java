/*
 * Abstract binding for the item_category_result_filter_detail row, built by inflate through
 * DataBindingUtil. It holds one MaterialCheckBox plus an index and two boolean flags, and a
 * subclass implements the three setters to apply them to the check box.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class CheckBoxFlagBindingBase extends androidx.databinding.ViewDataBinding {

    /** Inflates item_category_result_filter_detail.xml, whose generated binding is this class. */
    public static CheckBoxFlagBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_category_result_filter_detail, root, attachToRoot);
    }

    public static final int DEFAULT_MODE = 0;
    public final MaterialCheckBox checkBox;
    public int index;
    public boolean firstFlag;
    public boolean secondFlag;

    /**
     * Reserves no observed-field slots; the check box is captured once and the field stays final.
     */
    public CheckBoxFlagBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View view, MaterialCheckBox materialCheckBox) {
        super(bindingComponent, view, 0);
        this.checkBox = materialCheckBox;
    }

    public abstract void setFirstFlag(boolean firstFlag);

    public abstract void setIndex(int index);

    public abstract void setSecondFlag(boolean secondFlag);
}
