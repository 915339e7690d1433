/*
 * Abstract base for a row with a map icon, a MaterialSwitch and a title. It holds these three
 * views plus three bound values: a label, a Boolean flag and a checked-change listener. Subclasses
 * implement the setters, and the getters return the stored values.
 */
package app.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.materialswitch.MaterialSwitch;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchLabelBaseBinding extends ViewDataBinding {
    public String mLabel;

    public CompoundButton.OnCheckedChangeListener mListener;

    public Boolean mFlag;

    public final ImageView mapIcon;

    public final MaterialSwitch switchView;

    public final TextView title;

    public SwitchLabelBaseBinding(DataBindingComponent bindingComponent, View root, ImageView mapIcon, MaterialSwitch switchView, TextView title) {
        // With zero local fields none of these values is observed, so changes reach the views only
        // through the setters.
        super(bindingComponent, root, 0);
        this.mapIcon = mapIcon;
        this.switchView = switchView;
        this.title = title;
    }

    public abstract void setFlag(Boolean flag);

    public Boolean getFlag() {
        return mFlag;
    }

    public abstract void setLabel(String label);

    public String getLabel() {
        return mLabel;
    }

    public abstract void setListener(CompoundButton.OnCheckedChangeListener listener);

    public CompoundButton.OnCheckedChangeListener getListener() {
        return mListener;
    }
}
