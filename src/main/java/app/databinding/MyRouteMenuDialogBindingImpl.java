/*
 * Wires the three text items of a route menu dialog to MyRouteMenuDialogViewModel: mboundView2
 * edits, mboundView3 deletes and mboundView4 closes. The constructor builds one ClickListener per
 * item, each with this class as handler and a distinct id, and executeBindings attaches them on a
 * full invalidate. A click comes back to onClick, which dispatches on that id to the current view
 * model. Because the model is read at click time, setViewModel only has to store it and mark its
 * bit.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.callback.ClickListener;

import com.sysazo.local.bike.presentation.lanrazo.menudialog.MyRouteMenuDialogViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class MyRouteMenuDialogBindingImpl extends MyRouteMenuDialogBinding implements ClickListener.ClickHandler {

    // views
    public final TextView mboundView2;

    public final TextView mboundView3;

    public final TextView mboundView4;

    // listeners
    public final ClickListener closeClickListener;

    public final ClickListener editClickListener;

    public final ClickListener deleteClickListener;

    public long mDirtyFlags = -1L;

    public MyRouteMenuDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the NestedScrollView, a LinearLayout and the three clickable texts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private MyRouteMenuDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);

        ((NestedScrollView) bindings[0]).setTag(null);

        ((LinearLayout) bindings[1]).setTag(null);

        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);

        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);

        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);

        setRootTag(root);

        // listeners
        closeClickListener = new ClickListener(this, 3);
        // Ids 1, 2 and 3 are the values onClick tests: 1 is edit, 2 is delete and 3 is close.
        editClickListener = new ClickListener(this, 1);
        deleteClickListener = new ClickListener(this, 2);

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
        // No observables are registered (local field count 0), so there is nothing to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the invalidate bit 0b10 is tested here, so the 0b01 bit set by setViewModel leads
        // to a pass that changes no view.
        if ((dirtyFlags & 0b10L) != 0) {
            this.mboundView2.setOnClickListener(editClickListener);

            this.mboundView3.setOnClickListener(deleteClickListener);

            this.mboundView4.setOnClickListener(closeClickListener);
        }
    }

    @Override
    public final void setViewModel(MyRouteMenuDialogViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            mDirtyFlags |= 0b01L;
        }

        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void onClick(View view, int viewId) {
        // Each branch re-reads viewModel and does nothing while it is null, so clicks before
        // setViewModel are dropped; an unknown id is ignored as well.
        if (viewId == 1) {
            final MyRouteMenuDialogViewModel viewModel = this.viewModel;

            if (viewModel != null) {
                viewModel.onClickEdit();
            }
        }

        else if (viewId == 2) {
            final MyRouteMenuDialogViewModel viewModel = this.viewModel;

            if (viewModel != null) {
                viewModel.onClickDelete();
            }
        }
        else if (viewId == 3) {
            final MyRouteMenuDialogViewModel viewModel = this.viewModel;

            if (viewModel != null) {
                viewModel.onClickClose();
            }
        }
    }
}
