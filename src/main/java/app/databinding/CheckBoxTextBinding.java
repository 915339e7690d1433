/*
 * The abstract data binding for a layout with a divider and a check box. It carries a plain text
 * and an annotated text value, which the concrete subclass receives through its two setters.
 * Inflation goes through DataBindingUtil.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class CheckBoxTextBinding extends androidx.databinding.ViewDataBinding {
    /** Inflates dialog_unavailable_etc.xml, whose generated binding is this class. */
    public static CheckBoxTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_unavailable_etc, root, attachToRoot);
    }

    /**
     * This is the detached variant: the root view is returned unattached and without parent layout
     * params.
     */
    public static CheckBoxTextBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_unavailable_etc, null, false);
    }


    public static final int LAYOUT_INDEX;

    /**
     * The field is typed CharSequence, while setText below accepts only a String.
     */
    public CharSequence text;
    public SpannableStringBuilder annotatedText;
    public final View divider;
    public final MaterialCheckBox checkBox;

    static {
        LAYOUT_INDEX = 0;
    }

    public CheckBoxTextBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final View divider, final MaterialCheckBox checkBox) {
        // No observable local fields are declared; both values arrive only through the setters.
        super(dataBindingComponent, view, 0);
        this.divider = divider;
        this.checkBox = checkBox;
    }

    public abstract void setText(final String text);

    public abstract void setAnnotatedText(final SpannableStringBuilder annotatedText);
}
