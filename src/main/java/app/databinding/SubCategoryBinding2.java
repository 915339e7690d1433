/*
 * Binds the sub-category screen to a SubCategoryViewModel. It puts the parent category name in
 * titleView, sets the view model's adapter on the RecyclerView, and passes values to two included
 * bindings: a toolbar (presenter) and a loading layout (mboundView4). Three observables on the
 * view model are registered as local fields 1 to 3 (the toolbar title resource, the search status
 * and the error type), and the toolbar binding itself as field 0. Each change sets its own dirty
 * bit and requests a rebind. executeBindings reads again only the values whose masks match, pushes
 * them into the views and included bindings, and ends by running both included bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.SearchErrorType;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.presentation.category.sub.SubCategoryAdapter;
import com.sysazo.local.bike.presentation.category.sub.SubCategoryViewModel;

public final class SubCategoryBinding2 extends SubCategoryBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    static {
        // The root includes the toolbar in slot 3 and the common loading layout in slot 4; slots 1
        // and 2 hold the title view and the list.
        sIncludes.setIncludes(0,
            new String[] {"toolbar", "common_loading_layout"},
            new int[] {3, 4},
            new int[] {R.layout.toolbar,
                R.layout.common_loading_layout});
    }
    public final SearchResultBinding mboundView4;

    public SubCategoryBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }
    private SubCategoryBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            , (ToolbarBinding) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView4 = (SearchResultBinding) bindings[4];
        if (this.mboundView4 != null) {
            setContainedBinding(this.mboundView4);
        }
        this.titleView.setTag(null);
        this.subCategoryList.setTag(null);
        androidx.databinding.ViewDataBinding toolbarBinding = this.presenter;
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Both included bindings are invalidated too, so a full rebind redraws them with this
        // binding's values.
        presenter.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (presenter.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        presenter.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTemp((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeSubCategoryViewModelToolBarTitle((ObservableInt) object, fieldId);
            case 2 :
                return onChangeSubCategoryViewModelSearchStatus((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeSubCategoryViewModelErrorType((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is in no mask of executeBindings, so a toolbar change only triggers a pass that runs
     * executeBindingsOn(presenter).
     */
    private boolean onChangeTemp(ToolbarBinding Temp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * As in the other handlers, only field id 0 counts as a change; other ids return false.
     */
    private boolean onChangeSubCategoryViewModelToolBarTitle(ObservableInt SubCategoryViewModelToolBarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubCategoryViewModelSearchStatus(androidx.databinding.ObservableField SubCategoryViewModelSearchStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubCategoryViewModelErrorType(androidx.databinding.ObservableField SubCategoryViewModelErrorType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(SubCategoryViewModel SubCategoryViewModel) {
        // A new view model sets 0x10, which every mask below includes, so all values are read
        // again and all three observables are re-registered on the new instance.
        this.subCategoryViewModel = SubCategoryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubCategoryViewModel subCategoryViewModel = this.subCategoryViewModel;
        SearchErrorType subCategoryViewModelErrorTypeGet = null;
        String subCategoryViewModelParentCategoryName = null;
        SubCategoryAdapter subCategoryViewModelAdapter;
        SearchStatus subCategoryViewModelSearchStatusGet;
        String toolBarTitleString;

        // 0x3e is any bit except the toolbar's, and each mask below is one observable's bit plus
        // 0x30 (view model and everything). For example, when only searchStatus changed,
        // dirtyFlags is 0x4, so the status is read again and pushed to mboundView4, while the
        // title, the adapter and the error type are left alone.
        if ((dirtyFlags & 0x3eL) != 0) {
            // The adapter and the parent name come from plain getters, not observables, so they
            // are read again only when the view model changes or everything is dirty.
            if ((dirtyFlags & 0x30L) != 0 && subCategoryViewModel != null) {
                subCategoryViewModelAdapter = subCategoryViewModel.getAdapter();
                subCategoryViewModelParentCategoryName = subCategoryViewModel.getParentCategoryName();
            } else {
                subCategoryViewModelAdapter = null;
                subCategoryViewModelParentCategoryName = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableInt subCategoryViewModelToolBarTitle;
                if (subCategoryViewModel != null) {
                    subCategoryViewModelToolBarTitle = subCategoryViewModel.getToolBarTitle();
                } else {
                    subCategoryViewModelToolBarTitle = null;
                }
                // Registers the current ObservableInt under id 1 in place of any earlier one; null
                // is registered when there is no view model.
                updateRegistration(1, subCategoryViewModelToolBarTitle);
                int subCategoryViewModelToolBarTitleGet = subCategoryViewModelToolBarTitle != null ? subCategoryViewModelToolBarTitle.get() : 0;
                // The observable's value is used as a string resource id and resolved through the
                // root view's context.
                toolBarTitleString = getRoot().getContext().getString(subCategoryViewModelToolBarTitleGet);
            } else {
                toolBarTitleString = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.databinding.ObservableField subCategoryViewModelSearchStatus;
                if (subCategoryViewModel != null) {
                    subCategoryViewModelSearchStatus = subCategoryViewModel.getSearchStatus();
                } else {
                    subCategoryViewModelSearchStatus = null;
                }
                updateRegistration(2, subCategoryViewModelSearchStatus);
                if (subCategoryViewModelSearchStatus != null) {
                    subCategoryViewModelSearchStatusGet = (SearchStatus) subCategoryViewModelSearchStatus.get();
                } else {
                    subCategoryViewModelSearchStatusGet = null;
                }
            } else {
                subCategoryViewModelSearchStatusGet = null;
            }
            // When no error type observable is present, the error type keeps the null it was
            // declared with.
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.databinding.ObservableField subCategoryViewModelErrorType;
                if (subCategoryViewModel != null) {
                    subCategoryViewModelErrorType = subCategoryViewModel.getErrorType();
                } else {
                    subCategoryViewModelErrorType = null;
                }
                updateRegistration(3, subCategoryViewModelErrorType);
                if (subCategoryViewModelErrorType != null) {
                    subCategoryViewModelErrorTypeGet = (SearchErrorType) subCategoryViewModelErrorType.get();
                }
            }
        } else {
            subCategoryViewModelErrorTypeGet = null;
            subCategoryViewModelSearchStatusGet = null;
            subCategoryViewModelAdapter = null;
            toolBarTitleString = null;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The view model itself goes to the loading layout as its retry callback and to the
            // toolbar as its view model.
            this.mboundView4.setRetryCallback(subCategoryViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, subCategoryViewModelParentCategoryName);
            this.subCategoryList.setAdapter(subCategoryViewModelAdapter);
            this.presenter.setViewModel(subCategoryViewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView4.setErrorType(subCategoryViewModelErrorTypeGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView4.setSearchStatus(subCategoryViewModelSearchStatusGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.presenter.setTitle(toolBarTitleString);
        }
        // The included bindings run last, after their variables were set above, so they apply this
        // pass's values.
        executeBindingsOn(presenter);
        executeBindingsOn(mboundView4);
    }
    // 0x1: toolbar, 0x2: toolBarTitle, 0x4: searchStatus, 0x8: errorType, 0x10: view model, 0x20: everything
    public long mDirtyFlags = -1L;
}
