/*
 * Abstract binding for a row layout with an icon, title, description, value and footer texts, a
 * content layout, and positive and negative MaterialButtons. It also holds two nullable Boolean
 * flags, whose setters a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * ボタンを組み込んだセルのDB。
 */
public abstract class ToggleRowBinding extends ViewDataBinding {

    // ========================================================================
    // Constants
    // ========================================================================

    public static final int MAX_LINES = 0;


    // ========================================================================
    // DataBinding Fields
    // ========================================================================

    public final MaterialButton positiveButton;
    public final ImageView iconView;
    public final MaterialButton negativeButton;
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView valueView;
    public final LinearLayout contentLayout;
    public final TextView footerView;

    /**
     * A Boolean object rather than a primitive, so null is a state distinct from false; this class
     * never assigns it.
     */
    public Boolean firstFlag;

    /**
     * Shares firstFlag's nullable type and is likewise left unassigned here.
     */
    public Boolean secondFlag;


    public ToggleRowBinding(final DataBindingComponent bindingComponent,
                            final View root,
                            final MaterialButton positiveButton,
                            final ImageView iconView,
                            final MaterialButton negativeButton,
                            final TextView titleView,
                            final TextView descriptionView,
                            final TextView valueView,
                            final LinearLayout contentLayout,
                            final TextView footerView) {
        // Zero observable local fields: the two flags are plain values, so no observable is
        // registered for change tracking.
        super(bindingComponent, root, 0);
        this.positiveButton = positiveButton;
        this.iconView = iconView;
        this.negativeButton = negativeButton;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.valueView = valueView;
        this.contentLayout = contentLayout;
        this.footerView = footerView;
    }


    // ========================================================================
    // Bindings
    // ========================================================================

    public abstract void setFirstFlag(Boolean firstFlag);

    public abstract void setSecondFlag(Boolean secondFlag);
}
