package app.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * Base binding of item_setting_text_toggle: an icon, a label and a switch. The label, the checked
 * state and the switch's listener are the variables SwitchLabelBinding binds.
 */
public abstract class CheckedSwitchBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final MaterialSwitch switchView;

    public final TextView labelView;

    public CompoundButton.OnCheckedChangeListener mCheckedListener;

    public Boolean mChecked;

    public String mLabel;

    public CheckedSwitchBinding(DataBindingComponent bindingComponent, View root, ImageView iconView,
            MaterialSwitch switchView, TextView labelView) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.switchView = switchView;
        this.labelView = labelView;
    }

    public abstract void setCheckedListener(CompoundButton.OnCheckedChangeListener checkedListener);

    public abstract void setChecked(Boolean checked);

    public abstract void setLabel(String label);
}
