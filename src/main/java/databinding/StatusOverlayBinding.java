/*
 * Wraps an automgr_status_overlay view and exposes the one text view found by id inside it.
 * inflate expands the layout and passes its root to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.R;

/**
 * Binding of automgr_status_overlay: the car map's status banner and its text (statusText).
 * The layout has no variables, so there is nothing to bind.
 */
public class StatusOverlayBinding extends ViewDataBinding {

    public final TextView statusText;

    protected StatusOverlayBinding(View root, TextView statusText) {
        // A null component and zero local fields mean nothing is observed, so onFieldChange and
        // executeBindings have no work.
        super((androidx.databinding.DataBindingComponent) null, root, 0);
        this.statusText = statusText;
    }

    public static StatusOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.automgr_status_overlay, parent, attachToParent));
    }

    public static StatusOverlayBinding bind(View view) {
        // statusText is null if the view has no automgr_status_text, and nothing here checks.
        return new StatusOverlayBinding(view, view.findViewById(R.id.automgr_status_text));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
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
