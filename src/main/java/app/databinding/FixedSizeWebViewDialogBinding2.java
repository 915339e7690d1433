/*
 * Binds a fixed-size web-view dialog to its FixedSizeWebViewDialogViewModel by wiring two click
 * targets: the view in slot 1 and the message view. Each ClickListener calls back into onClick
 * with its source id, which forwards to the view model read at click time. No observable is
 * registered, so only invalidateAll and setViewModel mark the binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback.ClickListener;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.webview.dialog.FixedSizeWebViewDialogViewModel;
import com.sysazo.local.bike.presentation.webview.layout.OpeningPanelWebViewLayout;

public final class FixedSizeWebViewDialogBinding2 extends FixedSizeWebViewDialogBinding implements
        ClickListener.ClickHandler {

    /**
     * The four ids listed get fixed slots 3–6 of the seven-entry bindings array so mapBindings
     * returns those views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 3);
        sViewsWithIds.put(R.id.end_guideline, 4);
        sViewsWithIds.put(R.id.web_view, 5);
        sViewsWithIds.put(R.id.text_view_title, 6);
    }

    public final View rootView;
    public final ClickListener mCallback2;
    public final ClickListener mCallback1;
    /**
     * Bit 0x1 means a new view model and 0x2 a full refresh; all bits stay set until the
     * constructor's invalidateAll sets 0x2.
     */
    public long mDirtyFlags = -1;

    public FixedSizeWebViewDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FixedSizeWebViewDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[2]
                , (OpeningPanelWebViewLayout) bindings[5]
        );
        this.messageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rootView = (View) bindings[1];
        this.rootView.setTag(null);
        setRootTag(root);
        // Source ids follow onClick: 1 (slot-1 view) calls onClickDialogOutSide, 2 (message view)
        // calls onClickClose.
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no change arrives; false requests no rebind.
        return false;
    }

    @Override
    public final void onClick(View v, int sourceId) {
        FixedSizeWebViewDialogViewModel viewModel = this.viewModel;
        switch (sourceId) {
            case 1: {

                // Clicks before a view model is set are ignored.
                if (viewModel != null) {
                    viewModel.onClickDialogOutSide();
                }
                break;
            }
            case 2: {

                if (viewModel != null) {
                    viewModel.onClickClose();
                }
                break;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 317 is accepted; any other id returns false so the caller learns this
        // layout has no such variable.
        if (317 == variableId) {
            setViewModel((FixedSizeWebViewDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(FixedSizeWebViewDialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Sets 0x1, which executeBindings does not test: the listeners read this.viewModel at
        // click time, so no view needs updating.
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full refresh (0x2), once per invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.messageView.setOnClickListener(mCallback2);
            this.rootView.setOnClickListener(mCallback1);
        }
    }
}
