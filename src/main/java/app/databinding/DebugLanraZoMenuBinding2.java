/*
 * Connects a debug menu screen to DebugLanraZoMenuViewModel in both directions. The screen has
 * nine radio options, five text fields, a decide button and an included progress overlay. Seven
 * view model observables are registered in numbered slots, and a change to any of them sets a bit
 * in mDirtyFlags. executeBindings then takes the accumulated bits and pushes only the affected
 * values into the views. Typed text goes back into the matching ObservableField through
 * InverseBindingListeners, while radio and button clicks come back through onClick as onClickItem
 * or onClickDecideButton calls. Until setViewModel is called, every view binds to null and false.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.debug.DebugLanraZoMenu;
import com.sysazo.local.bike.presentation.debugmyspotmenu.DebugLanraZoMenuViewModel;

import app.ui.binding.CompoundButtonTint;
import app.callback.ClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.binding.IncludedProgressBinding;

/**
 * Binds the debug menu of ten actions to DebugLanraZoMenuViewModel. The binding itself acts as the
 * click handler and dispatches on the id given to each ClickListener.
 */
public final class DebugLanraZoMenuBinding2 extends DebugLanraZoMenuBinding implements ClickListener.ClickHandler {
    /**
     * Seventeen slots match the seventeen objects the constructor reads from mapBindings; only
     * slot 16 is an included layout, and the static block fills it in.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
    /**
     * Each of these five listeners copies one EditText's text into the view model's matching
     * ObservableField<String>. They are attached as text watchers only on a full rebind (bit 8).
     */
    public final InverseBindingListener exLanraZoAddDistributedListener;
    public final InverseBindingListener exMyFolderAddSizeListener;
    public final InverseBindingListener lanraZoAddSizeListener;
    public final InverseBindingListener myFolderAddSizeListener;
    public final InverseBindingListener exLanraZoAddSizeListener;
    // Bits 0-6: observed view model fields, bit 7: view model, bit 8: full rebind
    public long mDirtyFlags;
    /**
     * Its loading state follows the view model's isSearching flag, and its own pending work is
     * flushed at the end of every executeBindings.
     */
    public final IncludedProgressBinding widgetProgressOverView;
    /**
     * Each of the nine radio buttons stands for one DebugLanraZoMenu constant, and its checked
     * state comes only from the view model's selected item.
     */
    public final RadioButton lanraZoAddRadio;
    public final EditText exLanraZoAddDistributedEdit;
    public final RadioButton exLanraZoClearRadio;
    public final RadioButton exMyFolderAddRadio;
    public final EditText exMyFolderAddSizeEdit;
    public final RadioButton exMyFolderClearRadio;
    public final Button decideButton;
    public final EditText lanraZoAddSizeEdit;
    public final RadioButton lanraZoClearRadio;
    public final RadioButton myFolderAddRadio;
    public final EditText myFolderAddSizeEdit;
    public final RadioButton myFolderClearRadio;
    public final RadioButton exLanraZoAddNearbyRadio;
    public final EditText exLanraZoAddSizeEdit;
    public final RadioButton exLanraZoAddDistributedRadio;
    /**
     * The ids 1 to 10 given to these listeners are the cases onClick switches on, so changing an
     * id here without changing onClick sends the click to a different menu entry.
     */
    public final ClickListener lanraZoClearClickListener;
    public final ClickListener decideClickListener;
    public final ClickListener exLanraZoAddDistributedClickListener;
    public final ClickListener myFolderAddClickListener;
    public final ClickListener exLanraZoClearClickListener;
    public final ClickListener myFolderClearClickListener;
    public final ClickListener exMyFolderAddClickListener;
    public final ClickListener lanraZoAddClickListener;
    public final ClickListener exMyFolderClearClickListener;
    public final ClickListener exLanraZoAddNearbyClickListener;

    static {
        // The progress overlay layout is included at binding index 16 of the root view
        String[] includeLayouts = new String[]{"widget_progress_over_view"};
        sIncludes.setIncludes(0, includeLayouts, new int[]{16}, new int[]{R.layout.widget_progress_over_view});
    }

    /**
     * mapBindings walks the root view and returns the 17 objects at their binding indexes, and the
     * private constructor then casts them to concrete view types.
     */
    public DebugLanraZoMenuBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, null));
    }

    private DebugLanraZoMenuBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The count 7 is the number of observable slots; it matches localFieldId 0 to 6 in
        // onFieldChange and the slots passed to updateRegistration.
        super(root, 7, bindingComponent);
        this.exLanraZoAddDistributedListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // The text is stored only when both the view model and its field exist; if either
                // is null, the typed text stays in the view alone. ObservableField.set does not
                // notify when the value equals the stored one, so the rebind this can trigger does
                // not loop back.
                String textValue = TextViewBindingAdapter.getTextString(DebugLanraZoMenuBinding2.this.exLanraZoAddDistributedEdit);
                DebugLanraZoMenuViewModel viewModel = DebugLanraZoMenuBinding2.this.mViewModel;
                if (viewModel != null) {
                    ObservableField<String> exLanraZoAddSizeDistributed = viewModel.getExLanraZoAddSizeDistributed();
                    if (exLanraZoAddSizeDistributed != null) {
                        exLanraZoAddSizeDistributed.set(textValue);
                    }
                }

            }
        };
        // Same write-back as the listener above, here into getExMyFolderAddSize(); the remaining
        // three follow the same pattern for their own fields.
        this.exMyFolderAddSizeListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textValue = TextViewBindingAdapter.getTextString(DebugLanraZoMenuBinding2.this.exMyFolderAddSizeEdit);
                DebugLanraZoMenuViewModel viewModel = DebugLanraZoMenuBinding2.this.mViewModel;
                if (viewModel != null) {
                    ObservableField<String> exMyFolderAddSize = viewModel.getExMyFolderAddSize();
                    if (exMyFolderAddSize != null) {
                        exMyFolderAddSize.set(textValue);
                    }
                }

            }
        };
        this.lanraZoAddSizeListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textValue = TextViewBindingAdapter.getTextString(DebugLanraZoMenuBinding2.this.lanraZoAddSizeEdit);
                DebugLanraZoMenuViewModel viewModel = DebugLanraZoMenuBinding2.this.mViewModel;
                if (viewModel != null) {
                    ObservableField<String> lanraZoAddSize = viewModel.getLanraZoAddSize();
                    if (lanraZoAddSize != null) {
                        lanraZoAddSize.set(textValue);
                    }
                }

            }
        };
        this.myFolderAddSizeListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textValue = TextViewBindingAdapter.getTextString(DebugLanraZoMenuBinding2.this.myFolderAddSizeEdit);
                DebugLanraZoMenuViewModel viewModel = DebugLanraZoMenuBinding2.this.mViewModel;
                if (viewModel != null) {
                    ObservableField<String> myFolderAddSize = viewModel.getMyFolderAddSize();
                    if (myFolderAddSize != null) {
                        myFolderAddSize.set(textValue);
                    }
                }

            }
        };
        this.exLanraZoAddSizeListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textValue = TextViewBindingAdapter.getTextString(DebugLanraZoMenuBinding2.this.exLanraZoAddSizeEdit);
                DebugLanraZoMenuViewModel viewModel = DebugLanraZoMenuBinding2.this.mViewModel;
                if (viewModel != null) {
                    ObservableField<String> exLanraZoAddSize = viewModel.getExLanraZoAddSize();
                    if (exLanraZoAddSize != null) {
                        exLanraZoAddSize.set(textValue);
                    }
                }

            }
        };
        // Starts with every bit set, but invalidateAll at the end narrows this to bit 8. Every
        // mask in executeBindings includes bit 8, so the first pass still rebinds everything.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objects[0]).setTag(null);
        widgetProgressOverView = (IncludedProgressBinding) objects[16];
        if (widgetProgressOverView != null) {
            // Marks this binding as the container of the overlay binding.
            setContainedBinding(widgetProgressOverView);
        }
        // objects[0] is the root, objects[16] the overlay, and each view keeps the binding index
        // read here.
        lanraZoAddRadio = (RadioButton) objects[1];
        lanraZoAddRadio.setTag(null);
        exLanraZoAddDistributedEdit = (EditText) objects[10];
        exLanraZoAddDistributedEdit.setTag(null);
        exLanraZoClearRadio = (RadioButton) objects[11];
        exLanraZoClearRadio.setTag(null);
        exMyFolderAddRadio = (RadioButton) objects[12];
        exMyFolderAddRadio.setTag(null);
        exMyFolderAddSizeEdit = (EditText) objects[13];
        exMyFolderAddSizeEdit.setTag(null);
        exMyFolderClearRadio = (RadioButton) objects[14];
        exMyFolderClearRadio.setTag(null);
        decideButton = (Button) objects[15];
        decideButton.setTag(null);
        lanraZoAddSizeEdit = (EditText) objects[2];
        lanraZoAddSizeEdit.setTag(null);
        lanraZoClearRadio = (RadioButton) objects[3];
        lanraZoClearRadio.setTag(null);
        myFolderAddRadio = (RadioButton) objects[4];
        myFolderAddRadio.setTag(null);
        this.myFolderAddSizeEdit = (EditText) objects[5];
        this.myFolderAddSizeEdit.setTag(null);
        this.myFolderClearRadio = (RadioButton) objects[6];
        this.myFolderClearRadio.setTag(null);
        this.exLanraZoAddNearbyRadio = (RadioButton) objects[7];
        this.exLanraZoAddNearbyRadio.setTag(null);
        this.exLanraZoAddSizeEdit = (EditText) objects[8];
        this.exLanraZoAddSizeEdit.setTag(null);
        this.exLanraZoAddDistributedRadio = (RadioButton) objects[9];
        this.exLanraZoAddDistributedRadio.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        this.setRootTag(root);
        this.lanraZoClearClickListener = new ClickListener(this, 2);
        this.decideClickListener = new ClickListener(this, 10);
        this.exLanraZoAddDistributedClickListener = new ClickListener(this, 6);
        this.myFolderAddClickListener = new ClickListener(this, 3);
        this.exLanraZoClearClickListener = new ClickListener(this, 7);
        this.myFolderClearClickListener = new ClickListener(this, 4);
        this.exMyFolderAddClickListener = new ClickListener(this, 8);
        this.lanraZoAddClickListener = new ClickListener(this, 1);
        this.exMyFolderClearClickListener = new ClickListener(this, 9);
        this.exLanraZoAddNearbyClickListener = new ClickListener(this, 5);
        // Schedules the first bind; nothing is shown until executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own dirty bits are read under the same lock the writers use. The included overlay counts
        // too, so a pending overlay change alone returns true.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.widgetProgressOverView.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set, yet every mask tested in executeBindings contains 256. So the
            // next pass re-reads all observables and reapplies labels, listeners and tints.
            this.mDirtyFlags = 256L;
        }

        // The overlay is invalidated as well, before the rebind is requested.
        this.widgetProgressOverView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 exMyFolderAddSize, 1
        // isSearching, 2 exLanraZoAddSizeDistributed, 3 myFolderAddSize, 4 lanraZoAddSize, 5
        // exLanraZoAddSize, 6 selectedItem. Returning true lets the base class schedule a rebind;
        // unknown slots return false and change nothing.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelExMyFolderAddSize((ObservableField) object, fieldId);
            case 1:
                return this.onChangeViewModelIsSearching((ObservableBoolean) object, fieldId);
            case 2:
                return this.onChangeViewModelExLanraZoAddSizeDistributed((ObservableField) object, fieldId);
            case 3:
                return this.onChangeViewModelMyFolderAddSize((ObservableField) object, fieldId);
            case 4:
                return this.onChangeViewModelLanraZoAddSize((ObservableField) object, fieldId);
            case 5:
                return this.onChangeViewModelExLanraZoAddSize((ObservableField) object, fieldId);
            case 6:
                return this.onChangeViewModelSelectedItem((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, the whole-object change an ObservableField reports from set, marks bit 0
     * (value 1); any other id is ignored. The next six handlers keep the same rule for bits 1 to
     * 6.
     */
    private boolean onChangeViewModelExMyFolderAddSize(ObservableField<String> viewModelExMyFolderAddSize, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 1 (value 2) drives only the overlay's loading state.
     */
    private boolean onChangeViewModelIsSearching(ObservableBoolean viewModelIsSearching, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 2 (value 4) refreshes only exLanraZoAddDistributedEdit.
     */
    private boolean onChangeViewModelExLanraZoAddSizeDistributed(ObservableField<String> viewModelExLanraZoAddSizeDistributed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 3 (value 8) refreshes only myFolderAddSizeEdit.
     */
    private boolean onChangeViewModelMyFolderAddSize(ObservableField<String> viewModelMyFolderAddSize, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 4 (value 16) refreshes only lanraZoAddSizeEdit.
     */
    private boolean onChangeViewModelLanraZoAddSize(ObservableField<String> viewModelLanraZoAddSize, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 5 (value 32) refreshes only exLanraZoAddSizeEdit.
     */
    private boolean onChangeViewModelExLanraZoAddSize(ObservableField<String> viewModelExLanraZoAddSize, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 6 (value 64) recomputes all nine radio checks and the decide button's enabled state
     * together.
     */
    private boolean onChangeViewModelSelectedItem(ObservableField<DebugLanraZoMenu> viewModelSelectedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included overlay observe lifecycle-aware data under the
        // same owner as this binding.
        this.widgetProgressOverView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(View view, int item) {
        DebugLanraZoMenuViewModel vm;
        // item is the id given to a ClickListener in the constructor. Ids 1 to 9 each pass one
        // DebugLanraZoMenu constant to onClickItem, and 10 calls onClickDecideButton. With no view
        // model, or an id outside 1 to 10, the click does nothing. No checked state is written
        // back from a radio; the checks shown come only from selectedItem.
        switch (item) {
            case 1:
                vm = this.mViewModel;
                if (vm != null) {
                    vm.onClickItem(DebugLanraZoMenu.MY_SPOT_ADD);
                }
                break;
            case 2:
                vm = this.mViewModel;
                if (vm != null) {
                    vm.onClickItem(DebugLanraZoMenu.MY_SPOT_CLEAR);
                }
                break;
            case 3:
                vm = this.mViewModel;
                if (vm != null) {
                    vm.onClickItem(DebugLanraZoMenu.MY_FOLDER_ADD);
                }
                break;
            case 4:
                vm = this.mViewModel;
                if (vm != null) {
                    vm.onClickItem(DebugLanraZoMenu.MY_FOLDER_CLEAR);
                }
                break;
            case 5:
                vm = this.mViewModel;
                if (vm != null) {
                    vm.onClickItem(DebugLanraZoMenu.EX_MY_SPOT_ADD_NEARBY);
                }
                break;
            case 6:
                vm = this.mViewModel;
                if (vm != null) {
                    vm.onClickItem(DebugLanraZoMenu.EX_MY_SPOT_ADD_DISTRIBUTED);
                }
                break;
            case 7:
                vm = this.mViewModel;
                if (vm != null) {
                    vm.onClickItem(DebugLanraZoMenu.EX_MY_SPOT_CLEAR);
                }
                break;
            case 8:
                vm = this.mViewModel;
                if (vm != null) {
                    vm.onClickItem(DebugLanraZoMenu.EX_MY_FOLDER_ADD);
                }
                break;
            case 9:
                vm = this.mViewModel;
                if (vm != null) {
                    vm.onClickItem(DebugLanraZoMenu.EX_MY_FOLDER_CLEAR);
                }
                break;
            case 10:
                vm = this.mViewModel;
                // The decide button is enabled only while selectedItem holds a value, so this call
                // comes with a selection in place unless the selection changed after the last
                // rebind.
                if (vm != null) {
                    vm.onClickDecideButton();
                }
        }

    }

    @Override
    public final void setViewModel(DebugLanraZoMenuViewModel viewModel) {
        // Bit 7 (value 128) is part of every per-observable mask, so the next pass fetches all
        // seven observables from the new view model and re-registers them. The bit-8 block does
        // not run for this change, so labels, tints and listeners stay as they are.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }

        // Notifies observers of the binding's own view model property under its binding id, then
        // schedules the rebind.
        this.notifyPropertyChanged(317);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        // Flags are copied and cleared in one locked step. A change arriving while the views
        // update sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The view model is read once, so the whole pass uses a single instance. If it is null,
        // every value below keeps its default: the bound edits get null text, all radios are
        // unchecked, the decide button is disabled and the overlay is not loading.
        DebugLanraZoMenuViewModel viewModel = this.mViewModel;
        String myFolderClearText = null;
        String exLanraZoAddNearbyText = null;
        String myFolderAddText = null;
        String exLanraZoClearText = null;
        String lanraZoAddText = null;
        String lanraZoClearText = null;
        String exLanraZoAddDistributedText = null;
        String exMyFolderAddText = null;
        String exMyFolderClearText = null;
        String myFolderAddSizeValue = null;
        String lanraZoAddSizeValue = null;
        String exLanraZoAddSizeValue = null;
        boolean exLanraZoAddNearbySelected = false;
        boolean lanraZoAddSelected = false;
        boolean myFolderAddSelected = false;
        boolean exLanraZoClearSelected = false;
        boolean exMyFolderClearSelected = false;
        boolean lanraZoClearSelected = false;
        boolean hasSelectedItem = false;
        boolean exMyFolderAddSelected = false;
        boolean myFolderClearSelected = false;
        boolean exLanraZoAddDistributedSelected = false;
        boolean viewModelIsSearchingGet0 = false;
        String exLanraZoAddSizeDistributedValue = null;
        String exMyFolderAddSizeValue = null;
        // Labels come from the DebugLanraZoMenu constants and do not depend on the view model, so
        // they are fetched only on a full rebind.
        if ((dirtyFlags & 256L) != 0L) {
            exLanraZoAddNearbyText = DebugLanraZoMenu.EX_MY_SPOT_ADD_NEARBY.getText();
            exMyFolderAddText = DebugLanraZoMenu.EX_MY_FOLDER_ADD.getText();
            exMyFolderClearText = DebugLanraZoMenu.EX_MY_FOLDER_CLEAR.getText();
            lanraZoClearText = DebugLanraZoMenu.MY_SPOT_CLEAR.getText();
            exLanraZoAddDistributedText = DebugLanraZoMenu.EX_MY_SPOT_ADD_DISTRIBUTED.getText();
            myFolderAddText = DebugLanraZoMenu.MY_FOLDER_ADD.getText();
            myFolderClearText = DebugLanraZoMenu.MY_FOLDER_CLEAR.getText();
            lanraZoAddText = DebugLanraZoMenu.MY_SPOT_ADD.getText();
            exLanraZoClearText = DebugLanraZoMenu.EX_MY_SPOT_CLEAR.getText();
        }

        // Each mask inside is 384 (bits 7 and 8) plus one observable bit. For example, 385 = 256 +
        // 128 + 1 reloads exMyFolderAddSize when the model, that field or everything has changed.
        if ((dirtyFlags & 511L) != 0L) {
            if ((dirtyFlags & 385L) != 0L) {
                ObservableField exMyFolderAddSize = null;
                if (viewModel != null) {
                    exMyFolderAddSize = viewModel.getExMyFolderAddSize();
                }

                // Slot 0 routes later changes of this field to onChangeViewModelExMyFolderAddSize.
                // Registering null when the model is absent drops the earlier registration for the
                // slot.
                this.updateRegistration(0, exMyFolderAddSize);
                if (exMyFolderAddSize != null) {
                    exMyFolderAddSizeValue = (String) exMyFolderAddSize.get();
                }
            }

            if ((dirtyFlags & 386L) != 0L) {
                ObservableBoolean isSearching = null;
                if (viewModel != null) {
                    isSearching = viewModel.isSearching();
                }

                // If isSearching is null, the overlay's loading flag stays false.
                this.updateRegistration(1, isSearching);
                if (isSearching != null) {
                    viewModelIsSearchingGet0 = isSearching.get();
                }
            }

            if ((dirtyFlags & 388L) != 0L) {
                ObservableField exLanraZoAddSizeDistributed = null;
                if (viewModel != null) {
                    exLanraZoAddSizeDistributed = viewModel.getExLanraZoAddSizeDistributed();
                }

                this.updateRegistration(2, exLanraZoAddSizeDistributed);
                if (exLanraZoAddSizeDistributed != null) {
                    exLanraZoAddSizeDistributedValue = (String) exLanraZoAddSizeDistributed.get();
                }
            }

            if ((dirtyFlags & 392L) != 0L) {
                ObservableField myFolderAddSize = null;
                if (viewModel != null) {
                    myFolderAddSize = viewModel.getMyFolderAddSize();
                }

                this.updateRegistration(3, myFolderAddSize);
                if (myFolderAddSize != null) {
                    myFolderAddSizeValue = (String) myFolderAddSize.get();
                }
            }

            if ((dirtyFlags & 400L) != 0L) {
                ObservableField lanraZoAddSize = null;
                if (viewModel != null) {
                    lanraZoAddSize = viewModel.getLanraZoAddSize();
                }

                this.updateRegistration(4, lanraZoAddSize);
                if (lanraZoAddSize != null) {
                    lanraZoAddSizeValue = (String) lanraZoAddSize.get();
                }
            }

            if ((dirtyFlags & 416L) != 0L) {
                ObservableField exLanraZoAddSize = null;
                if (viewModel != null) {
                    exLanraZoAddSize = viewModel.getExLanraZoAddSize();
                }

                this.updateRegistration(5, exLanraZoAddSize);
                if (exLanraZoAddSize != null) {
                    exLanraZoAddSizeValue = (String) exLanraZoAddSize.get();
                }
            }

            // Trace: selectedItem set to MY_FOLDER_ADD gives dirtyFlags 64, and 64 & 448 is
            // non-zero. So myFolderAddSelected and hasSelectedItem become true, the other eight
            // flags stay false, and only the radio and decide-button updates run below.
            if ((dirtyFlags & 448L) != 0L) {
                ObservableField selectedItem = null;
                if (viewModel != null) {
                    selectedItem = viewModel.getSelectedItem();
                }

                this.updateRegistration(6, selectedItem);
                DebugLanraZoMenu viewModelSelectedItem = null;
                if (selectedItem != null) {
                    viewModelSelectedItem = (DebugLanraZoMenu) selectedItem.get();
                }

                // Comparisons are by reference, so a flag is true only when the selection is that
                // exact constant; a null selection leaves all nine false.
                exLanraZoAddNearbySelected = viewModelSelectedItem == DebugLanraZoMenu.EX_MY_SPOT_ADD_NEARBY;
                exLanraZoClearSelected = viewModelSelectedItem == DebugLanraZoMenu.EX_MY_SPOT_CLEAR;
                lanraZoAddSelected = viewModelSelectedItem == DebugLanraZoMenu.MY_SPOT_ADD;
                exMyFolderClearSelected = viewModelSelectedItem == DebugLanraZoMenu.EX_MY_FOLDER_CLEAR;
                myFolderAddSelected = viewModelSelectedItem == DebugLanraZoMenu.MY_FOLDER_ADD;
                lanraZoClearSelected = viewModelSelectedItem == DebugLanraZoMenu.MY_SPOT_CLEAR;
                hasSelectedItem = viewModelSelectedItem != null;
                myFolderClearSelected = viewModelSelectedItem == DebugLanraZoMenu.MY_FOLDER_CLEAR;
                exMyFolderAddSelected = viewModelSelectedItem == DebugLanraZoMenu.EX_MY_FOLDER_ADD;
                exLanraZoAddDistributedSelected = viewModelSelectedItem == DebugLanraZoMenu.EX_MY_SPOT_ADD_DISTRIBUTED;
            }
        }

        // Bit 1, 7 or 8 updates the overlay; a change to any text field alone leaves it untouched.
        if ((dirtyFlags & 386L) != 0L) {
            this.widgetProgressOverView.setLoading(viewModelIsSearchingGet0);
        }

        if ((dirtyFlags & 448L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.lanraZoAddRadio, lanraZoAddSelected);
            CompoundButtonBindingAdapter.setChecked(this.exLanraZoClearRadio, exLanraZoClearSelected);
            CompoundButtonBindingAdapter.setChecked(this.exMyFolderAddRadio, exMyFolderAddSelected);
            CompoundButtonBindingAdapter.setChecked(this.exMyFolderClearRadio, exMyFolderClearSelected);
            // Enabled whenever any entry is selected, regardless of which one or of what the text
            // fields hold.
            this.decideButton.setEnabled(hasSelectedItem);
            CompoundButtonBindingAdapter.setChecked(this.lanraZoClearRadio, lanraZoClearSelected);
            CompoundButtonBindingAdapter.setChecked(this.myFolderAddRadio, myFolderAddSelected);
            CompoundButtonBindingAdapter.setChecked(this.myFolderClearRadio, myFolderClearSelected);
            CompoundButtonBindingAdapter.setChecked(this.exLanraZoAddNearbyRadio, exLanraZoAddNearbySelected);
            CompoundButtonBindingAdapter.setChecked(this.exLanraZoAddDistributedRadio, exLanraZoAddDistributedSelected);
        }

        // Wiring done once per full rebind: click listeners, labels, the guideline_main_color
        // button tint and the inverse text watchers. The watchers read mViewModel at the moment of
        // each edit, so they follow a view model replaced later without being reattached.
        if ((dirtyFlags & 256L) != 0L) {
            this.lanraZoAddRadio.setOnClickListener(this.lanraZoAddClickListener);
            TextViewBindingAdapter.setText(this.lanraZoAddRadio, lanraZoAddText);
            CompoundButtonTint.setButtonTint(this.lanraZoAddRadio, ViewDataBinding.getColorFromResource(this.lanraZoAddRadio, R.color.guideline_main_color));
            // The three null arguments mean no before, on or after text callbacks, so only the
            // inverse listener runs on each change.
            TextViewBindingAdapter.setTextWatcher(this.exLanraZoAddDistributedEdit, null, null, null, this.exLanraZoAddDistributedListener);
            this.exLanraZoClearRadio.setOnClickListener(this.exLanraZoClearClickListener);
            TextViewBindingAdapter.setText(this.exLanraZoClearRadio, exLanraZoClearText);
            CompoundButtonTint.setButtonTint(this.exLanraZoClearRadio, ViewDataBinding.getColorFromResource(this.exLanraZoClearRadio, R.color.guideline_main_color));
            this.exMyFolderAddRadio.setOnClickListener(this.exMyFolderAddClickListener);
            TextViewBindingAdapter.setText(this.exMyFolderAddRadio, exMyFolderAddText);
            CompoundButtonTint.setButtonTint(this.exMyFolderAddRadio, ViewDataBinding.getColorFromResource(this.exMyFolderAddRadio, R.color.guideline_main_color));
            TextViewBindingAdapter.setTextWatcher(this.exMyFolderAddSizeEdit, null, null, null, this.exMyFolderAddSizeListener);
            this.exMyFolderClearRadio.setOnClickListener(this.exMyFolderClearClickListener);
            TextViewBindingAdapter.setText(this.exMyFolderClearRadio, exMyFolderClearText);
            CompoundButtonTint.setButtonTint(this.exMyFolderClearRadio, ViewDataBinding.getColorFromResource(this.exMyFolderClearRadio, R.color.guideline_main_color));
            this.decideButton.setOnClickListener(this.decideClickListener);
            TextViewBindingAdapter.setTextWatcher(this.lanraZoAddSizeEdit, null, null, null, this.lanraZoAddSizeListener);
            this.lanraZoClearRadio.setOnClickListener(this.lanraZoClearClickListener);
            TextViewBindingAdapter.setText(this.lanraZoClearRadio, lanraZoClearText);
            CompoundButtonTint.setButtonTint(this.lanraZoClearRadio, ViewDataBinding.getColorFromResource(this.lanraZoClearRadio, R.color.guideline_main_color));
            this.myFolderAddRadio.setOnClickListener(this.myFolderAddClickListener);
            TextViewBindingAdapter.setText(this.myFolderAddRadio, myFolderAddText);
            CompoundButtonTint.setButtonTint(this.myFolderAddRadio, ViewDataBinding.getColorFromResource(this.myFolderAddRadio, R.color.guideline_main_color));
            TextViewBindingAdapter.setTextWatcher(this.myFolderAddSizeEdit, null, null, null, this.myFolderAddSizeListener);
            this.myFolderClearRadio.setOnClickListener(this.myFolderClearClickListener);
            TextViewBindingAdapter.setText(this.myFolderClearRadio, myFolderClearText);
            CompoundButtonTint.setButtonTint(this.myFolderClearRadio, ViewDataBinding.getColorFromResource(this.myFolderClearRadio, R.color.guideline_main_color));
            this.exLanraZoAddNearbyRadio.setOnClickListener(this.exLanraZoAddNearbyClickListener);
            TextViewBindingAdapter.setText(this.exLanraZoAddNearbyRadio, exLanraZoAddNearbyText);
            CompoundButtonTint.setButtonTint(this.exLanraZoAddNearbyRadio, ViewDataBinding.getColorFromResource(this.exLanraZoAddNearbyRadio, R.color.guideline_main_color));
            TextViewBindingAdapter.setTextWatcher(this.exLanraZoAddSizeEdit, null, null, null, this.exLanraZoAddSizeListener);
            this.exLanraZoAddDistributedRadio.setOnClickListener(this.exLanraZoAddDistributedClickListener);
            TextViewBindingAdapter.setText(this.exLanraZoAddDistributedRadio, exLanraZoAddDistributedText);
            CompoundButtonTint.setButtonTint(this.exLanraZoAddDistributedRadio, ViewDataBinding.getColorFromResource(this.exLanraZoAddDistributedRadio, R.color.guideline_main_color));
        }

        if ((dirtyFlags & 388L) != 0L) {
            // Each edit is written only for its own bit or bits 7 and 8, so storing typed text
            // back refreshes just that field. TextViewBindingAdapter.setText leaves the view alone
            // when the text is unchanged, which keeps the cursor while typing.
            TextViewBindingAdapter.setText(this.exLanraZoAddDistributedEdit, exLanraZoAddSizeDistributedValue);
        }

        if ((dirtyFlags & 385L) != 0L) {
            TextViewBindingAdapter.setText(this.exMyFolderAddSizeEdit, exMyFolderAddSizeValue);
        }

        if ((dirtyFlags & 400L) != 0L) {
            TextViewBindingAdapter.setText(this.lanraZoAddSizeEdit, lanraZoAddSizeValue);
        }

        if ((dirtyFlags & 392L) != 0L) {
            TextViewBindingAdapter.setText(this.myFolderAddSizeEdit, myFolderAddSizeValue);
        }

        if ((dirtyFlags & 416L) != 0L) {
            TextViewBindingAdapter.setText(this.exLanraZoAddSizeEdit, exLanraZoAddSizeValue);
        }

        // Flushing the included overlay last applies the loading state set above within this same
        // pass.
        this.widgetProgressOverView.executePendingBindings();
    }

}
