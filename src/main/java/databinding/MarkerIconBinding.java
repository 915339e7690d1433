/*
 * Inflates or wraps an automgr_marker_icon view and keeps its icon and label, each found by id.
 * The one-argument inflate builds the view with no parent and leaves it unattached.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.R;

/**
 * Binding of automgr_marker_icon: a car map marker's icon (icon) with an optional number on it
 * (label). The layout has no variables, so there is nothing to bind.
 */
public class MarkerIconBinding extends ViewDataBinding {

    public final ImageView icon;

    public final TextView label;

    protected MarkerIconBinding(View root, ImageView icon, TextView label) {
        super((androidx.databinding.DataBindingComponent) null, root, 0);
        this.icon = icon;
        this.label = label;
    }

    public static MarkerIconBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_width and layout_height are not applied, so a caller
        // that measures the view must supply its own specs.
        return inflate(inflater, null, false);
    }

    public static MarkerIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.automgr_marker_icon, parent, attachToParent));
    }

    public static MarkerIconBinding bind(View view) {
        // Either field is null when its id is missing from the view; nothing here checks.
        return new MarkerIconBinding(view, view.findViewById(R.id.automgr_marker_icon), view.findViewById(R.id.automgr_marker_label));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // Queues a rebind that runs the empty executeBindings, so no view changes.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
