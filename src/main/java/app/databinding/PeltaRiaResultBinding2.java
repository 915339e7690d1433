/*
 * Binds a loading footer, made of a progress bar, an error container and a retry button, to a
 * boolean loading state and an adapter callback. Each setter stores its value, sets a dirty bit
 * and requests a rebind. executeBindings then takes the bits under the lock and updates only the
 * views those bits cover. A press on the button goes through retryListener to onClick, which
 * forwards it to whatever callback is set at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;
import app.callback.ClickListener;
import app.ui.binding.ProgressBarTint;
import app.ui.binding.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PeltaRiaResultBinding2 extends PeltaRiaResultBinding implements ClickListener.ClickHandler {

    /**
     * Puts the error message view at slot 4 of the five-slot bindings array, so mapBindings also
     * finds that view by its id.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spot_search_loading_error_message, 4);
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x4. Bit 0x1 marks
     * the callback, 0x2 marks loading and 0x4 marks a full rebind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public final ConstraintLayout errorContainer;

    public final ClickListener retryListener;

    public PeltaRiaResultBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PeltaRiaResultBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 3 hold the progress bar and the button, which go to the superclass; slot 0
        // is the root and slot 2 is the error container.
        super(bindingComponent, root, (ProgressBar) bindings[1], (Button) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.errorContainer = (ConstraintLayout) bindings[2];
        this.errorContainer.setTag(null);
        this.progressBar.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        retryListener = new ClickListener(this, 1);
        // Sets the full-rebind bit, so the first bind applies the tint and wires the retry
        // listener.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }



    @Override
    public final void onClick(View view, int id) {
        // The view and id are ignored, and a null callback makes the click do nothing.
        PeltaRiaResultAdapter.PeltaRiaResultAdapterCallback callback = this.mCallback;
        if (null != callback) {
            callback.onClickLoadMoreRetryButton();
        }
    }

    @Override
    public final void setCallback(PeltaRiaResultAdapter.PeltaRiaResultAdapterCallback callback) {
        this.mCallback = callback;
        synchronized(this) {
            // No mask in executeBindings contains 0x1, so a new callback changes no view; onClick
            // reads the callback only when the button is pressed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    
    

    @Override
    public final void setLoading(boolean loading) {
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(130);
        requestRebind();
    }

    

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean loading = this.loading;
        boolean loadingNot15 = false;
        // Mask 0x6 means loading changed (0x2) or a full rebind (0x4). For example,
        // setLoading(true) gives 0x2, so the error container receives true and the progress bar
        // receives false.
        if ((dirtyFlags & 0x6L) != 0) {

                loadingNot15 = !loading;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindings.setVisibleIfNotNull(this.errorContainer, loading);
            ViewBindings.setVisibleIfNotNull(this.progressBar, loadingNot15);
        }
        // Only a full invalidation reapplies the tint and the listener, because neither depends on
        // a setter.
        if ((dirtyFlags & 0x4L) != 0) {

            ProgressBarTint.setProgressTint(this.progressBar, ViewDataBinding.getColorFromResource(this.progressBar, R.color.guideline_main_color));

            this.actionButton.setOnClickListener(retryListener);
        }
    }
}
