/*
 * Declares the binding contract for a via-list row built around one ViaItem and its title view,
 * with a static inflate for the row layout.
 */
package app.navi.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import guide.via.ViaItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {
    public static final int ZERO;
    public ViaItem item;

    static {
        ZERO = 0;
    }

    public TextItemBinding(DataBindingComponent _bindingComponent, View _root, TextView titleView) {
        // Six observable slots, matching the six observables DateTimeItemBinding registers in
        // slots 0 to 5.
        super(_bindingComponent, _root, 6);
        // DateTimeItemBinding supplies this view from index 5 of its mapped bindings.
        this.titleView = titleView;
    }

    @NonNull
    public final TextView titleView;

    public abstract void setItem(@Nullable ViaItem item);

    /** Inflates row_goal_via_list.xml, whose generated binding is DateTimeItemBinding. */
    public static TextItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.row_goal_via_list, root, attachToRoot);
    }
}
