package app.databinding;

import android.view.View;

/**
 * Abstract binding for a text field with seven bound values. The Boolean values are boxed, so they
 * stay null until set, and subclasses must allow for that.
 */
public abstract class TextFieldsBinding extends androidx.databinding.ViewDataBinding {
    public String mSubtitle;
    public String mLabel;
    public Boolean mVisible;
    public String mDescription;
    public String mValue;
    public String mHint;
    public Boolean mEnabled;

    public abstract void setSubtitle(String subtitle);

    public abstract void setVisible(Boolean visible);

    public abstract void setLabel(String label);

    public abstract void setDescription(String description);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setValue(String value);

    public abstract void setHint(String hint);

    public TextFieldsBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
