/*
 * Binds a result page: the view model's adapter goes to the RecyclerView, and the same view model
 * is passed on to an included loading-layout binding. The included binding is tracked as a child,
 * so pending state, full invalidation, the lifecycle owner and execution all pass from this
 * binding to it. Bit 1 marks a new view model and bit 2 a full refresh.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotViewModel;
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;

public final class FenmeTiaResultBinding2 extends FenmeTiaResultSpotBinding3 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // There are three binding slots. Slot 0, the root, includes the loading layout, and
        // mapBindings places that layout's binding in slot 2.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        String[] includeLayoutIds = {"free_word_result_loading_layout"};
        includedLayouts.setIncludes(0, includeLayoutIds,
                new int[]{2}, new int[]{R.layout.free_word_result_loading_layout});
    }

    public final FenmeTiaResultSpotBinding loadingLayout;
    public long dirtyFlags = -1;

    public FenmeTiaResultBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, null));
    }

    private FenmeTiaResultBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        resultList.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 2 holds the binding built for the included layout, not a plain view.
        this.loadingLayout = (FenmeTiaResultSpotBinding) bindings[2];
        if (this.loadingLayout != null) {
            // Registering the included binding as a child lets this binding's rebinding drive it.
            setContainedBinding(this.loadingLayout);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        return loadingLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Invalidating the included layout as well makes both refresh on the next pass.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(FenmeTiaResultSpotViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FenmeTiaResultSpotViewModel localViewModel = this.mViewModel;
        PeltaRiaResultAdapter localViewModelAdapter = null;
        // read viewModel != null ? viewModel.adapter : null
        if ((dirtyFlags & 0x3L) != 0) {
            if (localViewModel != null) {
                // read viewModel.adapter
                localViewModelAdapter = localViewModel.getAdapter();
            }
        }
        // Mask 0x3 is a new view model or a full refresh. A null view model clears the adapter and
        // passes null to the loading layout.
        if ((dirtyFlags & 0x3L) != 0) {
            this.resultList.setAdapter(localViewModelAdapter);
            this.loadingLayout.setViewModel(localViewModel);
        }
        // The included binding runs after its view model was set above, so it binds the new value
        // in the same pass.
        executeBindingsOn(loadingLayout);
    }
}
