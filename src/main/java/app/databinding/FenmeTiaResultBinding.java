/*
 * Binds a search result screen to four variables across an autocomplete include (tabHeader), a
 * result box and a progress include (mboundView3). Each setter stores its variable, sets its bit
 * in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the flags under
 * the lock and pushes only the values whose masks hit. The result view model's searching
 * ObservableBoolean is registered as local field 1, so its flips come back through onFieldChange
 * as bit 1. Both includes share this binding's lifecycle owner, invalidation and pending state,
 * and every pass ends by running their own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.autocomplete.AutocompleteViewModel;
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultViewModel;
import com.sysazo.local.bike.presentation.fenmetia.result.compose.FenmeTiaResultBoxView;
import com.sysazo.local.bike.presentation.fenmetia.result.compose.FenmeTiaResultBoxViewKt;
import com.sysazo.local.bike.presentation.toolbar.ToolbarFenmeTiaViewModel;

import recyclerview.DividerDecoration;

import ui.binding.IncludedProgressBinding;

@SuppressWarnings("all")
public final class FenmeTiaResultBinding extends FenmeTiaSearchBinding {
    /**
     * Six slots in the mapped bindings array. The static block places the autocomplete include at
     * index 2 and the progress include at index 3, both inside the root view at index 0.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);

    /**
     * Maps the tab layout id to index 4 and the pager id to index 5, the indexes the private
     * constructor casts.
     */
    public static final SparseIntArray sViewsWithIds;

    // bit 0: tabHeader, bit 1: searching, bit 2: searchState, bit 3: toolbarViewModel,
    // bit 4: autocompleteViewModel, bit 5: fenmeTiaResultViewModel, bit 6: full rebind
    public long mDirtyFlags = -1L;

    public final IncludedProgressBinding mboundView3;

    static {
        String[] layoutNames = {"autocomplete", "widget_progress_over_view"};
        sIncludes.setIncludes(0, layoutNames, new int[]{2, 3}, new int[]{R.layout.autocomplete, R.layout.widget_progress_over_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.free_word_result_tab_layout, 4);
        sViewsWithIds.put(R.id.free_word_result_viewpager, 5);
    }

    public FenmeTiaResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // the views are mapped before the superclass constructor runs
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FenmeTiaResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the result box, index 2 the autocomplete include stored as tabHeader, index 4
        // the tabs and index 5 the pager.
        super(bindingComponent, root, (AutocompleteBinding) bindings[2], (FenmeTiaResultBoxView) bindings[1], (TabLayout) bindings[4], (ViewPager2) bindings[5]);
        androidx.databinding.ViewDataBinding tabHeaderBinding = this.tabHeader;
        if (tabHeaderBinding != null) {
            // Links the include to this binding as its container, so its rebinds run through this
            // binding. A null include is skipped.
            setContainedBinding(tabHeaderBinding);
        }
        // Clears the tags of the result box and the root layout once they have been mapped.
        this.resultBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (IncludedProgressBinding) bindings[3];
        if (this.mboundView3 != null) {
            setContainedBinding(this.mboundView3);
        }
        setRootTag(root);
        // The field starts with every bit set, and this narrows it to the full-rebind bit, so the
        // first pass pushes every value.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are read under the lock. The includes are asked afterwards, outside it, so a
        // pending include also makes this true.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (tabHeader.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than adds to the flags: only bit 6 stays set. Every mask in
            // executeBindings includes bit 6, so the next pass rebinds everything.
            mDirtyFlags = 64L;
        }
        tabHeader.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the tabHeader include and local field 1 the searching observable. Only
        // field id 0 on either one sets bit 0 or bit 1. Any other combination returns false, and
        // no rebind follows.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                ObservableBoolean fenmeTiaResultViewModelSearching = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                        return true;
                    }
                }
            }
        } else {
            AutocompleteBinding tabHeader = (AutocompleteBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both includes so they observe with the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        tabHeader.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * All four setters follow the same steps: store the value, set their own bit under the lock,
     * notify, then request a rebind. Several calls made before a pass runs are handled together in
     * that one pass.
     */
    @Override
    public final void setSearchState(DividerDecoration searchState) {
        this.searchState = searchState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void setAutocompleteViewModel(AutocompleteViewModel AutocompleteViewModel) {
        this.autocompleteViewModel = AutocompleteViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void setToolbarViewModel(ToolbarFenmeTiaViewModel toolbarViewModel) {
        this.toolbarViewModel = toolbarViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(289);
        requestRebind();
    }

    @Override
    public final void setFenmeTiaResultViewModel(FenmeTiaResultViewModel FenmeTiaResultViewModel) {
        this.fenmeTiaResultViewModel = FenmeTiaResultViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen together under the lock. A setter that runs during the
            // pass sets a bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DividerDecoration searchState = this.searchState;
        ToolbarFenmeTiaViewModel toolbarViewModel = this.toolbarViewModel;
        AutocompleteViewModel autocompleteViewModel = this.autocompleteViewModel;
        FenmeTiaResultViewModel fenmeTiaResultViewModel = this.fenmeTiaResultViewModel;
        // Each mask is the variable's own bit plus bit 6. For example, setToolbarViewModel alone
        // leaves dirtyFlags at 0x8, so only toolbarDirty is nonzero and only the result box
        // receives a new value.
        long searchStateDirty = 0x44L & dirtyFlags;
        long toolbarDirty = 0x48L & dirtyFlags;
        long autocompleteDirty = 0x50L & dirtyFlags;
        long searchingDirty = dirtyFlags & 0x62L;
        boolean androidxDatabindingViewDataBindingSafeUnboxFenmeTiaResultViewModelSearchingGet;

        // Bits 1, 5 and 6 all lead here. A new result view model and a flip inside its searching
        // observable both cause the value to be read again.
        if (searchingDirty != 0L) {
            ObservableBoolean fenmeTiaResultViewModelSearching;
            if (fenmeTiaResultViewModel != null) {
                fenmeTiaResultViewModelSearching = fenmeTiaResultViewModel.isSearching();
            } else {
                fenmeTiaResultViewModelSearching = null;
            }
            // Points local field 1 at the current observable and drops any earlier one. With a
            // null view model, nothing stays registered.
            updateRegistration(1, fenmeTiaResultViewModelSearching);

            if (fenmeTiaResultViewModelSearching != null) {
                androidxDatabindingViewDataBindingSafeUnboxFenmeTiaResultViewModelSearchingGet = fenmeTiaResultViewModelSearching.get();
            } else {
                // A missing view model or observable reads as false, so the progress include is
                // told it is not loading.
                androidxDatabindingViewDataBindingSafeUnboxFenmeTiaResultViewModelSearchingGet = false;
            }
        } else {
            androidxDatabindingViewDataBindingSafeUnboxFenmeTiaResultViewModelSearchingGet = false;
        }
        if (autocompleteDirty != 0L) {
            this.tabHeader.setViewModel(autocompleteViewModel);
        }
        if (searchStateDirty != 0L) {
            this.tabHeader.setInputState(searchState);
        }
        if (toolbarDirty != 0L) {
            FenmeTiaResultBoxViewKt.setViewModel(this.resultBox, toolbarViewModel);
        }
        if (searchingDirty != 0L) {
            this.mboundView3.setLoading(androidxDatabindingViewDataBindingSafeUnboxFenmeTiaResultViewModelSearchingGet);
        }
        // Bit 0, a change inside tabHeader, feeds none of the masks above and has its effect only
        // here. Both include passes run on every call, even when no mask matched.
        executeBindingsOn(tabHeader);
        executeBindingsOn(mboundView3);
    }
}
