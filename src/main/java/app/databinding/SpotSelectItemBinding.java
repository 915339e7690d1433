/*
 * Binds a selectable spot row, made of a title and a check box, from three variables. An int index
 * is used as the title's string resource, and two booleans control whether both views are enabled
 * and whether the box is checked. Each setter stores its value, marks one bit and requests a
 * rebind. executeBindings writes only the views whose bits, or the full-rebind bit 8, are set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class SpotSelectItemBinding extends CheckBoxFlagBindingBase {
    public long dirtyFlags = -1L;
    public final TextView titleView;

    public SpotSelectItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the root LinearLayout at 0, the title at 1 and the check box at 2,
        // and the private constructor casts in that order.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views mapped once from the layout.
    private SpotSelectItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialCheckBox) bindings[2]);
        this.checkBox.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setFirstFlag(boolean FirstFlag) {
        this.secondFlag = FirstFlag;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(56);
        requestRebind();
    }

    @Override
    public final void setSecondFlag(boolean SecondFlag) {
        this.firstFlag = SecondFlag;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(125);
        requestRebind();
    }

    @Override
    public final void setIndex(int Index) {
        this.index = Index;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(285);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        boolean secondFlag2;
        boolean firstFlag2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int index2 = this.index;
        boolean firstFlag3 = this.firstFlag;
        boolean secondFlag3 = this.secondFlag;
        // Mask 9 is the index or a full rebind, mask 10 is setSecondFlag's bit or a full rebind,
        // and mask 12 is setFirstFlag's bit or a full rebind. The two booleans computed here only
        // decide whether to write; they are not the values written.
        if ((dirtyFlags2 & 9) != 0) {
            secondFlag2 = true;
        } else {
            secondFlag2 = false;
        }
        if ((dirtyFlags2 & 10) != 0) {
            firstFlag2 = true;
        } else {
            firstFlag2 = false;
        }
        if ((dirtyFlags2 & 12) != 0) {
            // The enabled state comes from the value last passed to setFirstFlag, while
            // setSecondFlag's value drives the check state below.
            this.checkBox.setEnabled(secondFlag3);
            this.titleView.setEnabled(secondFlag3);
        }
        if (firstFlag2) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, firstFlag3);
        }
        if (secondFlag2) {
            // This int overload treats index as a string resource id, so index must be a valid
            // resource id whenever bit 1 or bit 8 is set.
            this.titleView.setText(index2);
        }
    }
}
