/*
 * Binds the travel web view screen, where the only bound piece is the included toolbar. The
 * TravelWebViewViewModel given through setVariable or setViewModel is forwarded to the toolbar.
 * The setter and the toolbar callback only set bits. executeBindings takes and clears them under
 * the lock, forwards the view model when bit 2 or the first-bind bit 4 is set, and always flushes
 * the toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.travel.TravelWebViewViewModel;
import com.sysazo.local.bike.presentation.travel.layout.TravelWebViewLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TravelWebViewBinding2 extends TravelWebViewBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray SPARSE_INCLUDES;

    // Bits: 1 toolbar include, 2 view model, 4 initial bind
    public long mDirtyFlags;

    static {
        // Three slots: the toolbar include in slot 1 inside the root in slot 0, and the
        // TravelWebViewLayout collected by id into slot 2.
        final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        INCLUDES = includes;
        final SparseIntArray includedLayouts = new SparseIntArray();
        includedLayouts.put(R.id.travel_web_view_layout, 2);
        SPARSE_INCLUDES = includedLayouts;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is also pending while the included toolbar has unapplied bindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is part of the only mask in executeBindings, so the toolbar receives the
            // current view model on the next pass.
            mDirtyFlags = 4;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 1 is not tested in executeBindings; a toolbar change only schedules a
                    // pass that ends in executeBindingsOn(toolbar).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 317 is accepted; any other id returns false, so the caller knows the variable
        // was not applied.
        if (variableId == 317) {
            setViewModel((TravelWebViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(TravelWebViewViewModel viewModel) {
        // Only records the model and marks bit 2; the toolbar receives it during the next
        // executeBindings.
        this.mTravelWebViewViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a setter that runs during this pass
        // schedule another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TravelWebViewViewModel viewModel = this.mTravelWebViewViewModel;
        // 0x6 = 4 | 2. Example: after setViewModel the flags are 0x2, so the test passes and the
        // toolbar gets the model, which may be null.
        if ((0x6L & dirtyFlags) != 0) {
                toolbar.setViewModel(viewModel);
        }
        // Runs on every pass, so toolbar work left pending by its own changes is applied here.
        executeBindingsOn(toolbar);
    }

    /**
     * Takes views that are already resolved, not a slot array, and only passes them to the
     * superclass.
     */
    public TravelWebViewBinding2(DataBindingComponent bindingComponent, View root, ToolbarBinding toolbar, TravelWebViewLayout travelWebViewLayout) {
        super(bindingComponent,
                root, toolbar, travelWebViewLayout);

    }
}
