/*
 * Declares the binding for a list item that holds one MaterialButton and an item click callback. A
 * concrete subclass implements setItemClickCallback, and inflate creates the instance from
 * item_spot_history_induction through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.presentation.fenmetia.top.adapter.FenmeTiaTopAdapter;

public abstract class FenmeTiaTopItemBinding2 extends androidx.databinding.ViewDataBinding {

    /** Inflates item_spot_history_induction.xml, whose generated binding is this class. */
    public static FenmeTiaTopItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_spot_history_induction, root, attachToRoot);
    }

    /**
     * A constant fixed to 0 by the static block below.
     */
    public static final int DEFAULT;

    public final MaterialButton button;

    public FenmeTiaTopAdapter.FenmeTiaTopItemClickCallback itemClickCallback;

    static {
        DEFAULT = 0;
    }

    public abstract void setItemClickCallback(FenmeTiaTopAdapter.FenmeTiaTopItemClickCallback itemClickCallback);

    public FenmeTiaTopItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, MaterialButton button) {
        // Passing 0 means this binding observes no local fields.
        super(bindingComponent, root, 0);

        this.button = button;

    }

}
