/*
 * Binds one exact coordinates row. setViewModel stores the model and requests a rebind, and
 * executeBindings writes the row's name, checked state and click handler onto the root
 * CheckedTextView. The model's checked observable is registered as field 0, so a change to it
 * makes onFieldChange mark the row dirty, and the next rebind reads the new value.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.presentation.spotdetail.SpotDetailExactCoordViewModel;

/**
 * item_exact_coords_list: one exact coordinates row of the spot detail, a checked text (the root) that shows the
 * row's number and whether it is the one picked; a tap picks it. Bits: 0b01 view model, 0b10 full refresh, 0b100
 * checked.
 */
public final class SpotDetailExactCoordBinding extends ExactCoordBinding {

    public long mDirtyFlags = -1L;

    public SpotDetailExactCoordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private SpotDetailExactCoordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, which updateRegistration(0, ...) uses for the checked observable.
        super(root, 1, bindingComponent);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0b10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0b100L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared and never tested, so every pass rewrites the text, checked
            // state and listener whenever a view model is set; with no view model the row keeps
            // its previous values.
            mDirtyFlags = 0;
        }
        SpotDetailExactCoordViewModel viewModel = this.viewModel;
        CheckedTextView row = (CheckedTextView) getRoot();
        if (viewModel != null) {
            // Registering on each pass moves the listener to the current model's observable when
            // the view model is swapped.
            updateRegistration(0, viewModel.isChecked());
            row.setText(viewModel.getIndexName());
            row.setChecked(viewModel.isChecked().get());
            row.setOnClickListener(v -> viewModel.onClickItem());
        }
    }

    @Override
    public final void setViewModel(SpotDetailExactCoordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0b01L;
        }
        requestRebind();
    }
}
