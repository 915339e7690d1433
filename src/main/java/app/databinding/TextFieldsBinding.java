/*
 * Abstract data-binding base for a labelled text field. Each of its seven properties (subtitle,
 * label, visible, description, value, hint and enabled) has an abstract setter for the subclass
 * and a getter that returns the stored field. The Boolean properties stay null until set, so
 * callers of getVisible or getEnabled must handle null.
 */
package app.databinding;

import android.view.View;

public abstract class TextFieldsBinding extends androidx.databinding.ViewDataBinding {
    public String mSubtitle;
    public String mLabel;
    public Boolean mVisible;
    public String mDescription;
    public String mValue;
    public String mHint;
    public Boolean mEnabled;

    public abstract void setSubtitle(String subtitle);

    public String getSubtitle() {
        return mSubtitle;
    }

    public abstract void setVisible(Boolean visible);

    public Boolean getVisible() {
        return mVisible;
    }

    public abstract void setLabel(String label);

    public String getLabel() {
        return mLabel;
    }

    public abstract void setDescription(String description);

    public String getDescription() {
        return mDescription;
    }

    public abstract void setEnabled(Boolean enabled);

    public Boolean getEnabled() {
        return mEnabled;
    }

    public abstract void setValue(String value);

    public String getValue() {
        return mValue;
    }

    public abstract void setHint(String hint);

    public String getHint() {
        return mHint;
    }

    public TextFieldsBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
