/*
 * Binds the prefecture search screen: a RecyclerView and a toolbar binding, both handed in by the
 * caller rather than mapped here. Bit 0x2 marks a new view model, bit 0x4 a full invalidation, and
 * bit 0x1 a change reported for the toolbar binding. executeBindings pushes the view model's
 * adapter and the view model itself for 0x2 or 0x4. It sets the toolbar title from a string
 * resource only for 0x4, then flushes the toolbar.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.spotsearchcondition.prefecture.PrefectureSearchAdapter;
import com.sysazo.local.bike.presentation.spotsearchcondition.prefecture.PrefectureSearchViewModel;

public final class PrefectureSearchBinding2 extends PrefectureSearchBinding  {
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    static {
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(3);
        INCLUDED_LAYOUTS.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.sysazo.local.bike.R.layout.toolbar});
    }
    /**
     * Starts at zero, and the constructor does not call invalidateAll, so nothing is bound until a
     * setter or invalidateAll runs. After only setViewModel the flags are 0x2, and the title is
     * not set.
     */
    public long dirtyFlags;

    public PrefectureSearchBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                                    RecyclerView recyclerView, ToolbarBinding includedBinding) {
        super(bindingComponent, root, recyclerView, includedBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone selects every update in executeBindings.
                dirtyFlags = 0x4L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 317 is handled; any other id returns false.
        if (317 == variableId) {
            setViewModel((PrefectureSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PrefectureSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedBinding(ToolbarBinding IncludedBinding, int fieldId) {
        // Only whole-object changes (field id 0) raise bit 0x1; any other field id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PrefectureSearchViewModel viewModel = this.mViewModel;
        PrefectureSearchAdapter viewModelAdapter = null;

        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {
                // read viewModel.adapter
                viewModelAdapter = viewModel.getAdapter();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null view model clears the list's adapter and gives the toolbar a null view model.
            this.recyclerView.setAdapter(viewModelAdapter);
            this.includedBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The title is read again from resources on each full invalidation.
            this.includedBinding.setTitle(getRoot().getResources().getString(R.string.prefecture_search_title));
        }
        executeBindingsOn(includedBinding);
    }
}
