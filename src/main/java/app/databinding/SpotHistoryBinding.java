/*
 * Binds a loading-button row. A Boolean selected value chooses the label text and the action
 * button's visibility, and a button click is forwarded to the item click callback's
 * onClickLoadingButton. Setters set bit 0x1 (callback) or 0x2 (selected) and request a rebind.
 * executeBindings takes and clears the bits and applies them, and the full-rebind bit 0x4 also
 * attaches the click listener.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.fenmetia.top.adapter.FenmeTiaTopAdapter;

import app.callback.ClickListener;
import app.ui.binding.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SpotHistoryBinding extends FenmeTiaTopItemBinding implements ClickListener.ClickHandler {

    public final ClickListener clickListener;
    public long dirtyFlags = -1L;

    public SpotHistoryBinding(final DataBindingComponent bindingComponent, final View view) {
        // There are three slots: 0 is the ConstraintLayout root, 1 is the label TextView and 2 is
        // the MaterialButton passed to the base constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private SpotHistoryBinding(final DataBindingComponent bindingComponent, final View view, Object[] mapBindings) {
        super(bindingComponent, view, (MaterialButton) mapBindings[2], (TextView) mapBindings[1]);
        this.actionButton.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.label.setTag(null);
        this.setRootTag(view);
        // The single listener uses source id 1, and onClick ignores the id.
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Boolean selected = this.selected;
        final long selectedDirty = 0x6L & dirtyFlags;
        String labelText = null;
        if (selectedDirty != 0L) {
            // safeUnbox turns a null selected value into false, so null gets the no-data text and
            // true picks the failure text.
            final boolean selectedValue = ViewDataBinding.safeUnbox(selected);
            if (selectedDirty != 0L) {
                dirtyFlags |= (selectedValue ? 16L : 8L);
            }
            labelText = this.label.getResources().getString(selectedValue ? R.string.free_sord_spot_search_spot_history_failure
                    : R.string.free_sord_spot_search_spot_history_no_data);
        }
        // The click listener is attached only on a full rebind, since the callback bit 0x1 is in
        // no mask. onClick reads the callback when the button is clicked, so a later
        // setItemClickCallback still takes effect.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            // Visibility receives the boxed value, null included, while the label text uses the
            // unboxed one.
            ViewBindings.setVisibleIfNotNull(this.actionButton, selected);
            TextViewBindingAdapter.setText(this.label, labelText);
        }
    }

    @Override
    public final void onClick(final View view, final int sourceId) {
        final FenmeTiaTopAdapter.FenmeTiaTopItemClickCallback itemClickCallback = this.itemClickCallback;
        // A click with no callback set does nothing.
        if (itemClickCallback != null) {
            itemClickCallback.onClickLoadingButton();
        }
    }

    @Override
    public final void setItemClickCallback(final FenmeTiaTopAdapter.FenmeTiaTopItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(21);
        this.requestRebind();
    }

    @Override
    public final void setSelected(final Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(144);
        this.requestRebind();
    }
}
