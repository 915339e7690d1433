/*
 * Keeps a settings detail screen's toggle in step with the view model's lanraZoName
 * ObservableBoolean. setViewModel marks bit 3. executeBindings then registers lanraZoName as local
 * field 2, pushes its value into the toggle's flag, and hands the change listener to the toggle
 * and the view model to the toolbar. On a full rebind it also sets the toggle label and the
 * toolbar title from string resources, and moves the callback registered on the toggle's binding
 * to lanraZoNameCallback. onFieldChange turns changes in either include or in lanraZoName into
 * dirty bits for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.setting.mapicon.detail.SettingLanraZoMapIconDetailViewModel;

/**
 * The toolbar include is held in emptyView and the toggle include in headerView. p() writes the
 * view model's lanraZoName into the toggle, and LanraZoNameCallback writes the toggle back.
 */
@SuppressWarnings("all")
public final class LanraZoMapIconDetailBinding2 extends LanraZoMapIconDetailBinding {
    /**
     * Eight slots. The static block puts the toolbar include at index 3 inside the root, and the
     * toggle include at index 4 inside the view at index 1.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);

    /**
     * Maps the divider, the two section titles and the recycler view to indexes 2, 5, 6 and 7.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Holds the callback attached to headerView at the last full rebind. It is compared with
     * lanraZoNameCallback so it can be removed when that field changes.
     */
    public LanraZoNameCallback mOldModelAndLanraZoNameAndroidxDatabindingObservableField1;

    /**
     * Holds the callback that a full rebind attaches to headerView. While it is null, a full
     * rebind attaches nothing.
     */
    public LanraZoNameCallback lanraZoNameCallback;

    // bit 0: emptyView, bit 1: headerView, bit 2: viewModel.lanraZoName, bit 3: viewModel, bit 4: full rebind
    public long mDirtyFlags;

    static {
        String[] toolbarLayouts = {"toolbar"};
        sIncludes.setIncludes(0, toolbarLayouts, new int[]{3}, new int[]{R.layout.toolbar});
        String[] toggleLayouts = {"item_setting_text_toggle"};
        sIncludes.setIncludes(1, toggleLayouts, new int[]{4}, new int[]{R.layout.item_setting_text_toggle});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_spot_name_divider, 2);
        sViewsWithIds.put(R.id.my_spot_detail_setting_title, 5);
        sViewsWithIds.put(R.id.my_spot_folder_section_title, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    @Override
    public final boolean hasPendingBindings() {
        // True when this binding's own bits are set or when either include has pending work. Own
        // flags are read under the lock first.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Leaves only bit 4. The 0x1c, 0x18 and 0x10 masks all include it, so the next pass
            // rebinds everything, including the label, the title and the callback swap.
            mDirtyFlags = 16L;
        }
        emptyView.invalidateAll();
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar include, 1 the toggle include, and 2 viewModel.lanraZoName.
        // Only field id 0 on each sets the matching bit; everything else returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId == 2) {
                    ObservableBoolean viewModelLanraZoName = (ObservableBoolean) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x4L;
                            return true;
                        }
                    }
                }
            } else {
                SwitchLabelBaseBinding headerView = (SwitchLabelBaseBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                        return true;
                    }
                }
            }
        } else {
            ToolbarBinding emptyView = (ToolbarBinding) object;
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
        super.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(SettingLanraZoMapIconDetailViewModel viewModel) {
        // Bit 3 alone reaches every step of the pass except the label, the title and the callback
        // swap, which wait for bit 4.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SettingLanraZoMapIconDetailViewModel viewModel = this.viewModel;
        // 0x1c covers bits 2 to 4 (lanraZoName, viewModel, full rebind). Bits 0 and 1 feed no mask
        // here.
        long checkedDirty = 0x1cL & dirtyFlags;
        ObservableBoolean viewModelLanraZoName = null;
        CompoundButton.OnCheckedChangeListener viewModelChangeListener = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLanraZoNameGet = false;

        if (checkedDirty != 0L) {
            // read viewModel.changeListener
            viewModelChangeListener = (dirtyFlags & 0x18L) != 0L && viewModel != null ? viewModel.getChangeListener() : null;
            if (viewModel != null) {
                // read viewModel.lanraZoName
                viewModelLanraZoName = viewModel.isLanraZoNameChecked();
            }
            // Points local field 2 at the current observable and replaces any earlier one. Null
            // clears it, so later flips of an old observable no longer set bit 2.
            updateRegistration(2, viewModelLanraZoName);

            if (viewModelLanraZoName != null) {
                androidxDatabindingViewDataBindingSafeUnboxViewModelLanraZoNameGet = viewModelLanraZoName.get();
            }
        }
        if ((0x18L & dirtyFlags) != 0L) {
            this.headerView.setListener(viewModelChangeListener);
            this.emptyView.setViewModel(viewModel);
        }
        if (checkedDirty != 0L) {
            // The value is false when there is no view model or no observable. For example, with
            // bit 2 set and lanraZoName holding true, the toggle's flag becomes true.
            this.headerView.setFlag(androidxDatabindingViewDataBindingSafeUnboxViewModelLanraZoNameGet);
        }
        long rebindDirty = dirtyFlags & 0x10L;
        if (rebindDirty != 0L) {
            // swap the toggle's change callback if it was replaced
            androidx.databinding.BaseObservable observable = this.headerView;
            LanraZoNameCallback oldCallback = mOldModelAndLanraZoNameAndroidxDatabindingObservableField1;
            LanraZoNameCallback newCallback = lanraZoNameCallback;
            // Comparing references stops a repeated full rebind from registering the same callback
            // twice.
            if (oldCallback != newCallback) {
                if (oldCallback != null) {
                    observable.removeOnPropertyChangedCallback(oldCallback);
                }
                if (newCallback != null) {
                    observable.addOnPropertyChangedCallback(newCallback);
                }
            }
            this.headerView.setLabel(getRoot().getResources().getString(R.string.setting_map_icon_my_spot_name));
            ToolbarBindingAdapter.setTextFromResource(getRoot(), R.string.setting_map_icon_my_spot, this.emptyView);
        }
        if (rebindDirty != 0L) {
            // Recorded after the swap so that the next comparison starts from the callback now
            // attached.
            mOldModelAndLanraZoNameAndroidxDatabindingObservableField1 = lanraZoNameCallback;
        }
        // Both includes run their own pending bindings on every pass, even when no mask matched.
        // Bits 0 and 1 have no other effect.
        executeBindingsOn(emptyView);
        executeBindingsOn(headerView);
    }

    public LanraZoMapIconDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, View divider, SwitchLabelBaseBinding headerView, RecyclerView recyclerView, ToolbarBinding emptyView) {
        // Hands the divider, both includes and the recycler view to the superclass unchanged.
        super(bindingComponent, root, divider, headerView, recyclerView, emptyView);
    }
}
