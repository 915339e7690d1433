/*
 * Shows an open or close label in a single text view depending on a Boolean flag. True selects
 * route_result_gp_list_close, while false or null selects route_result_gp_list_open. setFlag
 * stores the value and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings clears the
 * flags under the lock and writes the label again only when either bit was set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysazo.local.bike.R;

public final class RouteResultGpListBinding extends BooleanTextBinding {
    public long dirtyFlags;

    public RouteResultGpListBinding(DataBindingComponent component, View view, TextView textView) {
        super(component, view, textView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full rebind; setFlag uses bit 1.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields to react to.
        return false;
    }

    @Override
    public final void setFlag(Boolean bool) {
        this.flag = bool;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(132);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        boolean expanded;
        String label;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean flagValue = this.flag;
        boolean labelDirty = true;
        if ((dirty & 3) != 0) {
            // safeUnbox turns a null flag into false, so null shows the open label.
            expanded = ViewDataBinding.safeUnbox(flagValue);
        } else {
            expanded = false;
        }
        if ((dirty & 3) != 0) {
            // Records the chosen branch only in the local copy; the checks below test bits 1 and 2
            // alone.
            dirty |= expanded ? 8 : 4;
        }
        if ((dirty & 3) != 0) {
            if (expanded) {
                label = this.textView.getResources().getString(R.string.route_result_gp_list_close);
            } else {
                label = this.textView.getResources().getString(R.string.route_result_gp_list_open);
            }
        } else {
            label = null;
        }
        // labelDirty ends up true only when bit 1 or bit 2 was set, so the label is written only then.
        if ((dirty & 3) == 0) {
            labelDirty = false;
        }
        if (labelDirty) {
            TextViewBindingAdapter.setText(this.textView, label);
        }
    }
}
