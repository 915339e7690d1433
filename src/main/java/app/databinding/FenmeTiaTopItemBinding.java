/*
 * Abstract binding for a list item that holds a MaterialButton and a TextView, with abstract
 * setters for a selected flag and an adapter click callback. Subclasses implement the setters and
 * fill the matching public fields, and the static inflate goes through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.presentation.fenmetia.top.adapter.FenmeTiaTopAdapter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FenmeTiaTopItemBinding extends ViewDataBinding {

    /** Inflates item_spot_no_history.xml, whose generated binding is this class. */
    public static FenmeTiaTopItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the generated binding for this layout, so the object handed back
        // is a concrete subclass that implements the abstract setters.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_spot_no_history, root, attachToRoot);
    }

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final MaterialButton actionButton;
    public final TextView label;

    public FenmeTiaTopItemBinding(
            DataBindingComponent _bindingComponent,
            View _root,
            MaterialButton actionButton,
            TextView label
    ) {
        // A local field count of zero means this base registers no observable fields of its own.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.label = label;
    }

    public abstract void setItemClickCallback(
            FenmeTiaTopAdapter.FenmeTiaTopItemClickCallback itemClickCallback
    );

    public abstract void setSelected(Boolean selected);

    public Boolean selected;

    public FenmeTiaTopAdapter.FenmeTiaTopItemClickCallback itemClickCallback;
}
