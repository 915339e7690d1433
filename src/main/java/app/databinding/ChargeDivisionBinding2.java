/*
 * Binds a charge-division setting screen. Three radio buttons show and pick REGISTERED, MOPED and
 * BIKE, a confirm button submits, an included progress overlay reflects loading, and an included
 * toolbar gets the view model and a title. Taps reach onClick with the id the matching
 * ClickListener was built with, and onClick turns them into onSelect or onClickSet calls on the
 * view model. State changes only set bits in dirtyFlags and request a rebind. executeBindings then
 * takes a snapshot of the bits, reads the selected item and search status, updates only the
 * affected views and finally runs both included bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.callback.ClickListener;
import ui.binding.IncludedProgressBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.data.setting.ChargeDivision;
import com.sysazo.local.bike.presentation.setting.routecondition.chargedivision.SettingChargeDivisionViewModel;

public final class ChargeDivisionBinding2 extends ChargeDivisionBinding implements ClickListener.ClickHandler {

    /**
     * The eight slots are: 0 root layout, 1 RadioGroup, 2 to 4 radio buttons, 5 confirm button, 6
     * toolbar and 7 progress overlay. No view is looked up by id, so mapBindings gets null for
     * that table.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);

    static {
        String[] includedLayoutNames = {
                "toolbar",
                "widget_progress_over_view"
        };
        // Slots 6 and 7 must match the ToolbarBinding and IncludedProgressBinding casts in the
        // constructor.
        sIncludes.setIncludes(0, includedLayoutNames, new int[]{6, 7}, new int[]{
                R.layout.toolbar,
                R.layout.widget_progress_over_view
        });
    }

    /**
     * The bits are 0x1 toolbar, 0x2 selectedItem, 0x4 searchStatus, 0x8 view model replaced and
     * 0x10 full rebind. The field starts with all bits set and is replaced with 0x10 by the
     * constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;
    /**
     * The progress overlay is kept as a field because setLoading is applied to it whenever the
     * search status is re-read.
     */
    public final IncludedProgressBinding mboundView7;
    public final MaterialRadioButton mboundView2;
    public final MaterialRadioButton mboundView3;
    public final MaterialRadioButton mboundView4;
    /**
     * Each listener's id selects its onClick case: 1 is registered on mboundView2, 2 is moped on
     * mboundView3, 3 is bike on mboundView4 and 4 is on confirmButton.
     */
    public final ClickListener bikeListener;
    public final ClickListener registeredListener;
    public final ClickListener setListener;
    public final ClickListener mopedListener;

    public ChargeDivisionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, null));
    }

    private ChargeDivisionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives bindings[5] as confirmButton and bindings[6] as contentLayout,
        // the included toolbar.
        super(bindingComponent, root, (MaterialButton) bindings[5], (ToolbarBinding) bindings[6]
        );

        ((ConstraintLayout) bindings[0]).setTag(null);
        mboundView7 = (IncludedProgressBinding) bindings[7];
        // A contained binding routes its rebind requests through this binding, so the overlay
        // redraws in this binding's passes.
        if (mboundView7 != null) {
            setContainedBinding(mboundView7);
        }
        ((RadioGroup) bindings[1]).setTag(null);
        this.mboundView2 = (MaterialRadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (MaterialRadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (MaterialRadioButton) bindings[4];
        this.mboundView4.setTag(null);
        this.confirmButton.setTag(null);
        if (contentLayout != null) {
            setContainedBinding(contentLayout);
        }
        setRootTag(root);
        // The order of construction doesn't matter, only the ids do. All four listeners must exist
        // before invalidateAll schedules the pass that installs them.
        bikeListener = new ClickListener(this, 3);

        registeredListener = new ClickListener(this, 1);

        setListener = new ClickListener(this, 4);

        mopedListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Both included bindings are checked after the lock is released, and pending work in any
        // of the three bindings counts.
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 alone is enough, because every mask in executeBindings includes it.
            dirtyFlags = 0x10L;
        }
        // Both children are invalidated too, so their views are redrawn when executeBindingsOn
        // runs them at the end of the next pass.
        contentLayout.invalidateAll();
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 and 2 match the updateRegistration calls for selectedItem and searchStatus, and 0
        // goes to the toolbar handler. Any other id reports no change.
        switch (localFieldId) {
            case 0: {
                return onChangeToolbarToolbar((ToolbarBinding) object, fieldId);
            }
            case 1: {
                return onChangeViewModelSelectedItemDivision((androidx.databinding.ObservableField) object, fieldId);
            }
            case 2: {
                return onChangeViewModelSearchStatus((androidx.databinding.ObservableField) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeToolbarToolbar(
            ToolbarBinding Toolbar, int
            fieldId) {
        // Only fieldId 0, a whole-value change, sets the bit and returns true, so the library
        // schedules a rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSelectedItemDivision(
            androidx.databinding.ObservableField ViewModelSelectedItemDivision, int
            fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSearchStatus(
            androidx.databinding.ObservableField ViewModelSearchStatus, int
            fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // super applies the owner only to this binding, so both children are given it as well.
        super.setLifecycleOwner(lifecycleOwner);
        contentLayout.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(View callbackArg_0, int clickId) {
        // Each case reads the view model once into a local and does nothing when it is null. An
        // unknown clickId falls through without any effect.
        switch (clickId) {
            case 1: {
                final SettingChargeDivisionViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The checked marks are rewritten from selectedItem in executeBindings
                    // whenever that field or the view model changes, not from the tap itself.
                    viewModel.onSelect(ChargeDivision.REGISTERED);
                }

                break;
            }
            case 2: {
                final SettingChargeDivisionViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSelect(ChargeDivision.MOPED);
                }

                break;
            }
            case 3: {
                final SettingChargeDivisionViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSelect(ChargeDivision.BIKE);
                }

                break;
            }
            case 4: {
                final SettingChargeDivisionViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickSet();
                }

                break;
            }
        }
    }

    @Override
    public final void setViewModel(SettingChargeDivisionViewModel viewModel) {
        // Only the flag write is locked. Bit 0x8 makes the next pass re-read both observables from
        // the new model and pass the model to the toolbar.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // Announces property id 317 to this binding's observers.
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The snapshot and clear happen under the lock, so bits set during the pass are kept for
        // the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchStatus viewModelSearchStatusGet = null;
        boolean viewModelSearchStatusGetLambdaSearchStatusLoading = false;
        SettingChargeDivisionViewModel viewModel = this.viewModel;
        int viewModelSelectedItemRegisteredGetDisplayResId = 0;
        androidx.databinding.ObservableField viewModelSelectedItemDivision1 = null;
        ChargeDivision viewModelSelectedItemDivisionGet = null;
        androidx.databinding.ObservableField viewModelSearchStatus = null;
        int viewModelSelectedItemBikeGetDisplayResId = 0;
        int viewModelSelectedItemMopedGetDisplayResId = 0;
        boolean viewModelSelectedItemMoped = false;
        boolean viewModelSelectedItemBike = false;
        boolean viewModelSelectedItemRegistered = false;
        java.lang.String viewModelGetSelectedItemRegisteredRootGetContextViewModelGetSelectedItemRegisteredGetDisplayResId = null;

        // The labels depend only on enum constants, so they are resolved once per full rebind.
        // REGISTERED's label is turned into a string through the root's context, while MOPED and
        // BIKE pass their resource ids straight to setText.
        if ((dirtyFlags & 0x10L) != 0) {

            // read ChargeDivision.MOPED.displayResId
            viewModelSelectedItemMopedGetDisplayResId = ChargeDivision.MOPED.getDisplayResId();
            // read ChargeDivision.BIKE.displayResId
            viewModelSelectedItemBikeGetDisplayResId = ChargeDivision.BIKE.getDisplayResId();
            // read ChargeDivision.REGISTERED.displayResId
            viewModelSelectedItemRegisteredGetDisplayResId = ChargeDivision.REGISTERED.getDisplayResId();

            viewModelGetSelectedItemRegisteredRootGetContextViewModelGetSelectedItemRegisteredGetDisplayResId =
                    getRoot().getContext().getString(viewModelSelectedItemRegisteredGetDisplayResId);
        }
        // 0x1e covers selectedItem, searchStatus, a new view model and full rebind. A toolbar-only
        // change (0x1) skips all reads.
        if ((dirtyFlags & 0x1eL) != 0) {

            // 0x1a is selectedItem (0x2), view model (0x8) and full rebind (0x10) combined. The
            // three flags are reference comparisons against the enum, so at most one is true, and
            // a null selection or a null view model clears all three. For example, a selection of
            // MOPED gives false, true, false for mboundView2, 3 and 4.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedItem
                    viewModelSelectedItemDivision1 = viewModel.getSelectedItem();
                }

                // Registering under id 1 makes a later set on selectedItem call onFieldChange(1,
                // ...). A null view model registers null, which drops the old listener.
                updateRegistration(1, viewModelSelectedItemDivision1);

                if (viewModelSelectedItemDivision1 != null) {
                    // read viewModel.selectedItem.get()
                    viewModelSelectedItemDivisionGet = (ChargeDivision) viewModelSelectedItemDivision1.get();
                }

                // read viewModel.selectedItem.get() == ChargeDivision.MOPED
                viewModelSelectedItemMoped = viewModelSelectedItemDivisionGet == ChargeDivision.MOPED;
                // read viewModel.selectedItem.get() == ChargeDivision.BIKE
                viewModelSelectedItemBike = viewModelSelectedItemDivisionGet == ChargeDivision.BIKE;
                // read viewModel.selectedItem.get() == ChargeDivision.REGISTERED
                viewModelSelectedItemRegistered = viewModelSelectedItemDivisionGet == ChargeDivision.REGISTERED;
            }
            // 0x1c is searchStatus (0x4), view model and full rebind combined. Only
            // SearchStatus.Loading turns the overlay's loading flag on, and any other status,
            // including null, yields false.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchStatus
                    viewModelSearchStatus = viewModel.getSearchStatus();
                }

                // Id 2 ties later searchStatus sets back to onChangeViewModelSearchStatus.
                updateRegistration(2, viewModelSearchStatus);

                if (viewModelSearchStatus != null) {
                    // read viewModel.searchStatus.get()
                    viewModelSearchStatusGet = (SearchStatus) viewModelSearchStatus.get();
                }

                // read viewModel.searchStatus.get() is SearchStatus.Loading
                viewModelSearchStatusGetLambdaSearchStatusLoading = (viewModelSearchStatusGet) == (SearchStatus.Loading);
            }
        }
        // Writes use the same masks as their reads, so each view changes only when its source bit,
        // a new view model or a full rebind is set.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView7.setLoading(viewModelSearchStatusGetLambdaSearchStatusLoading);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // mboundView2 is REGISTERED, mboundView3 is MOPED and mboundView4 is BIKE, matching
            // their click listeners below.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelSelectedItemRegistered);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelSelectedItemMoped);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, viewModelSelectedItemBike);
        }
        // Listeners, labels and the toolbar title come only from constants, so they are set on a
        // full rebind alone.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView2.setOnClickListener(registeredListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                    this.mboundView2,
                    viewModelGetSelectedItemRegisteredRootGetContextViewModelGetSelectedItemRegisteredGetDisplayResId
            );
            this.mboundView3.setOnClickListener(mopedListener);
            this.mboundView3.setText(viewModelSelectedItemMopedGetDisplayResId);
            this.mboundView4.setOnClickListener(bikeListener);
            this.mboundView4.setText(viewModelSelectedItemBikeGetDisplayResId);
            this.confirmButton.setOnClickListener(setListener);

            ToolbarBindingAdapter.setTextFromResource(
                    getRoot(),
                    R.string.setting_charge_division_title,
                    contentLayout
            );
        }
        // The toolbar child gets the view model only when it is replaced or on a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {
            contentLayout.setViewModel(viewModel);
        }
        // Both included bindings run their own pending work at the end of this pass, after the
        // toolbar has been given the view model.
        executeBindingsOn(contentLayout);
        executeBindingsOn(mboundView7);
    }
}
