package app.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * Base binding of item_setting_text_toggle: an icon, a label and a switch. The label, the checked
 * state and the switch's listener are the variables SwitchLabelBinding binds. It is the layout's
 * SwitchLabelBaseBinding, whose flag and listener (the names the screens that include the row use)
 * are its checked state and listener.
 */
public abstract class CheckedSwitchBinding extends SwitchLabelBaseBinding {

    public final ImageView iconView;

    public final TextView labelView;

    public CompoundButton.OnCheckedChangeListener mCheckedListener;

    public Boolean mChecked;

    public CheckedSwitchBinding(DataBindingComponent bindingComponent, View root, ImageView iconView,
            MaterialSwitch switchView, TextView labelView) {
        super(bindingComponent, root, iconView, switchView, labelView);
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public abstract void setCheckedListener(CompoundButton.OnCheckedChangeListener checkedListener);

    public abstract void setChecked(Boolean checked);

    @Override
    public void setFlag(Boolean flag) {
        this.mFlag = flag;
        setChecked(flag);
    }

    @Override
    public void setListener(CompoundButton.OnCheckedChangeListener listener) {
        this.mListener = listener;
        setCheckedListener(listener);
    }
}
