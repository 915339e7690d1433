/*
 * Binds a dialog's provider text view and RecyclerView to a SoldaVoDialogViewModel. setViewModel
 * and changes to the view model's ObservableInt text id set dirty bits. executeBindings then
 * resolves the id to a string and sets the view model's adapter on the list. A null view model
 * clears both the text and the adapter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.soldavo.SoldaVoAdapter;
import com.sysazo.local.bike.presentation.soldavo.SoldaVoDialogViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SoldaVoDialogBinding2 extends SoldaVoDialogBinding {

    /**
     * Bit 1 marks a provider-text-id change, bit 2 a new view model and bit 4 a full invalidation.
     * Bits 8 and 16 are added during a pass to record whether a view model is present.
     */
    public long mDirtyFlags = -1L;

    public final TextView providerTextView;

    public SoldaVoDialogBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private SoldaVoDialogBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, ((RecyclerView) bindings[1]));
        ((LinearLayout) bindings[0]).setTag(null);
        this.providerTextView = ((TextView) bindings[2]);
        this.providerTextView.setTag(null);
        this.recyclerView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override  // ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override  // ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override  // ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the provider text id, is observed. A fieldId 0 change on it sets bit
        // 1 and triggers a rebind.
        return localFieldId == 0 ? this.onChangeViewModelProviderTextResId(((ObservableInt) object), fieldId) : false;
    }

    private boolean onChangeViewModelProviderTextResId(ObservableInt providerTextResId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override  // SoldaVoDialogBinding
    public final void setViewModel(SoldaVoDialogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(0x13D);
        this.requestRebind();
    }

    @Override  // ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SoldaVoDialogViewModel viewModel = this.mViewModel;
        boolean hasViewModel = false;
        SoldaVoAdapter adapter = null;
        String providerText;
        // Any of the three bits re-reads the text id and re-registers the observer on the current
        // view model's field.
        if ((dirtyFlags & 7L) != 0) {
            ObservableInt providerTextResId = viewModel != null ? viewModel.getProviderTextResId() : null;
            this.updateRegistration(0, providerTextResId);
            // A missing view model or field gives id 0, which leaves no text.
            int textResId = providerTextResId != null ? providerTextResId.get() : 0;
            providerText = textResId != 0 ? this.getRoot().getContext().getString(textResId) : null;
            // The adapter depends only on the view model, so bits 2 and 4 decide it; a text-id
            // change does not.
            long viewModelFlags = dirtyFlags & 6L;
            if (viewModelFlags != 0L) {
                if (viewModel != null) {
                    hasViewModel = true;
                }

                if (viewModelFlags != 0L) {
                    if (hasViewModel) {
                        dirtyFlags |= 16L;
                    }
                    else {
                        dirtyFlags |= 8L;
                    }
                }
            }
        }
        else {
            providerText = null;
        }

        // Example: setViewModel(null) sets bit 2. hasViewModel stays false and 16 is never added,
        // so setAdapter(null) detaches the list's adapter while the text is set to null.
        SoldaVoAdapter viewModelAdapter = (dirtyFlags & 16L) != 0L && viewModel != null ? viewModel.getAdapter() : null;
        long viewModelFlags = dirtyFlags & 6L;
        if (viewModelFlags != 0L && hasViewModel) {
            adapter = viewModelAdapter;
        }

        if ((dirtyFlags & 7L) != 0) {
            TextViewBindingAdapter.setText(this.providerTextView, providerText);
        }

        if (viewModelFlags != 0L) {
            // The adapter is reset only when the view model or everything changed, so text-id
            // updates leave the list untouched.
            this.recyclerView.setAdapter(adapter);
        }
    }
}
