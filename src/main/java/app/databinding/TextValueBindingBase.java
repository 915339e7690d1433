package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TextValueBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public final TextView label;
    public String mTextValue;
    public int mIntValue;

    public TextValueBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView label
    ) {
        // Zero slots: the text and int values are plain fields and are not observed.
        super(bindingComponent, root, 0);
        this.label = label;
    }

    public abstract void setTextValue(String textValue);

    public String getTextValue() {
        return mTextValue;
    }

    public abstract void setIntValue(int intValue);

    public int getIntValue() {
        return mIntValue;
    }
}
