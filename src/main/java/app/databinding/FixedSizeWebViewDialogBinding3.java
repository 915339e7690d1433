/*
 * Binds a fixed-size web-view dialog layout: it maps seven view slots, attaches two click
 * listeners and routes their clicks to the view model. The listeners are set only on a full rebind
 * (bit 0x2). setViewModel just stores the model and sets bit 0x1, because onClick reads the
 * current viewModel at click time, not at bind time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.webview.dialog.FixedSizeWebViewDialogViewModel;
import com.sysazo.local.bike.presentation.webview.layout.OpeningPanelWebViewLayout;

import app.callback.ClickListener;

public final class FixedSizeWebViewDialogBinding3 extends FixedSizeWebViewDialogBinding implements ClickListener.ClickHandler {

    /**
     * Views found by id rather than by binding tag, each keyed to its slot index in the bindings
     * array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.start_guideline, 3);
        sViewsWithIds.put(R.id.end_guideline, 4);
        sViewsWithIds.put(R.id.web_view, 5);
        sViewsWithIds.put(R.id.text_view_title, 6);
    }
    public long dirtyFlags = -1L;
    public final View contentView;
    public final ClickListener mCallback2;
    public final ClickListener mCallback1;

    public FixedSizeWebViewDialogBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots, indices 0 to 6: 0 is the root ConstraintLayout, 1 the content view, 2 the
        // TextView handed to the base class and 5 the web view layout, with the guidelines and
        // title at 3, 4 and 6.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FixedSizeWebViewDialogBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (OpeningPanelWebViewLayout) bindings[5]);
        final Guideline endGuideline = (Guideline) bindings[4];
        final Guideline startGuideline = (Guideline) bindings[3];
        final TextView textViewTitle = (TextView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.contentView = (View) bindings[1];
        this.contentView.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        // Each listener carries a source id, and onClick switches on that id, so 1 stands for the
        // content view and 2 for the message view.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(FixedSizeWebViewDialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the full-rebind bit matters here; a new view model alone needs no rebinding, since
        // clicks read it live.
        if ((dirtyFlags & 0x2L) != 0) {
            this.contentView.setOnClickListener(mCallback1);
            this.messageView.setOnClickListener(mCallback2);
        }
    }

    /**
     * Example: a tap on contentView arrives as sourceId 1 and calls onClickDialogOutSide, and a
     * tap on messageView arrives as 2 and calls onClickClose. With no view model set, taps do
     * nothing.
     */
    @Override
    public final void onClick(View callbackArg_0, int sourceId) {
        // Reads the field once so each case tests and calls the same reference.
        FixedSizeWebViewDialogViewModel viewModel = this.viewModel;
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickDialogOutSide();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickClose();
                }
                break;
            }
        }
    }

}
