/*
 * Binds a title, a subtitle and a button type onto a row whose quick go button is an included
 * binding. Each setter stores its value, ORs its bit into dirtyFlags and requests a rebind.
 * executeBindings takes and clears the flags under the lock, writes only the parts whose own bit
 * or the full-refresh bit is set, and then runs the included binding's pending work. invalidateAll
 * and hasPendingBindings also reach the included binding, so the row counts as pending while the
 * button is.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType;

/**
 * item_my_spot_quick_go: a spot row with its title and subtitle and the quick go button it includes
 * (quick_go_btn, slot 3). Every view is found by its binding tag, so no view is looked up by id. Bits: 0b0001
 * title, 0b0010 subtitle, 0b0100 button type, 0b1000 full refresh.
 */
public final class QuickGoPeltaRiaBinding extends PeltaRiaBinding {

    /**
     * Five binding slots. setIncludes(0, ...) places the quick_go_btn include, at slot 3, inside
     * the view in slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);

    public static final SparseIntArray sparseIdViews = null;

    static {
        includedLayouts.setIncludes(0, new String[] {"quick_go_btn"}, new int[] {3}, new int[] {R.layout.quick_go_btn});
    }

    /**
     * Starts with every bit set, so a fresh binding counts as pending even before invalidateAll
     * runs.
     */
    public long dirtyFlags = -1L;

    public QuickGoPeltaRiaBinding(View root, TextView titleView, TextView subtitleView,
            AbstractPeltaRiaButtonBinding buttonLayout, DataBindingComponent bindingComponent) {
        super(root, titleView, subtitleView, buttonLayout, bindingComponent);
        // Makes this row the button's container, so a rebind the button requests runs through this
        // row's pass.
        setContainedBinding(buttonLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0b1000L;
        }
        if (buttonLayout != null) {
            buttonLayout.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return buttonLayout != null && buttonLayout.hasPendingBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Title bit or full refresh. After setSubtitle alone the flags are 0b0010, and 0b0010 &
        // 0b1001 is 0, so the title is left as it is.
        if ((flags & 0b1001L) != 0) {
            TextViewBindingAdapter.setText(titleView, title);
        }
        if ((flags & 0b1010L) != 0) {
            TextViewBindingAdapter.setText(subtitleView, subtitle);
        }
        if ((flags & 0b1100L) != 0 && buttonLayout != null) {
            buttonLayout.setButtonType(buttonType);
        }
        // Runs on every pass, not only when a bit is set, so work the button queued itself is
        // applied in this pass too.
        if (buttonLayout != null) {
            executeBindingsOn(buttonLayout);
        }
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0b0001L;
        }
        requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0b0010L;
        }
        requestRebind();
    }

    @Override
    public final void setButtonType(PeltaRiaButtonType buttonType) {
        this.buttonType = buttonType;
        synchronized (this) {
            dirtyFlags |= 0b0100L;
        }
        requestRebind();
    }
}
