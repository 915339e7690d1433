/*
 * Binds a category search-result layout to a CategoryResultViewModel and a RootViewModel, and
 * tracks pending work in the bit field mDirtyFlags. Observable callbacks and the two setters set
 * bits and call requestRebind. executeBindings then takes a snapshot of the bits and clears them,
 * reads only the observables whose bits are set, and pushes the values into plain views and ten
 * child bindings before flushing those children. Clicks come back through onClick with a numeric
 * source id, and the icon button instead gets the nested NavigationClickListener. A filter chip
 * row shows only when its own visibility flag is true and card mode is off.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.bike.ui.IconButtonMainHighFilledViewBindingsKt;
import app.ui.binding.ViewBindings;
import app.ui.binding.ViewPagerSetup;
import app.callback.ClickListener;
import ui.binding.BaseBinding;
import ui.binding.IncludedProgressBinding;
import ui.binding.WidgetFabCurrentBinding;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootViewModel;
import com.sysazo.local.bike.compose.driveuicomponent.IconButtonMainHighFilledView;
import com.sysazo.local.bike.data.SearchErrorType;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.presentation.category.result.CategoryGasStationFilterViewModel;
import com.sysazo.local.bike.presentation.category.result.CategoryOthersFilterViewModel;
import com.sysazo.local.bike.presentation.category.result.CategoryParkingFilterViewModel;
import com.sysazo.local.bike.presentation.category.result.CategoryResultViewModel;
import com.sysazo.local.bike.presentation.widget.card.PeltaRiaResultCardAdapter;
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;

import java.util.Date;

import kotlin.jvm.functions.Function0;

/**
 * Implements ClickHandler so that each ClickListener built in the constructor calls onClick with
 * the source id it was created with.
 */
public final class CategoryResultBinding3 extends CategoryResultBinding implements ClickListener.ClickHandler {

    /**
     * Tells mapBindings which included layouts sit under which parent slot, and which slot of the
     * bindings array each child binding fills.
     */
    public static final IncludedLayouts sIncludes;
    /**
     * Maps view ids that need a slot in the bindings array but come from no include; here the
     * thumb view goes to slot 8.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created the first time a non-null view model is bound, then reused; only its viewModel field
     * is reassigned on each later rebind.
     */
    public NavigationClickListener mNavigationClickListener;
    /**
     * One bit per tracked item: bit 1<<n for local field id n (0 to 17), 1<<18 for rootModel,
     * 1<<19 for viewModel, and 1<<20 for a full refresh requested by invalidateAll.
     */
    public long mDirtyFlags;
    /**
     * Child binding taken from slot 9; its date and checked state follow the view model's time
     * observables.
     */
    public final DateButtonBinding searchAroundButton;
    public final WidgetFabCurrentBinding fabCurrent;
    public final WidgetFabCurrentBinding fabCurrentSecond;
    public final IncludedProgressBinding progressOverView;
    /**
     * Hidden while the toolbar is visible, and shown otherwise.
     */
    public final IconButtonMainHighFilledView iconButton;
    public final LinearLayout cardModeLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final SearchResultBinding toolbarBinding;
    /**
     * Each listener carries the source id (5, 1, 2, 3, 4 in order) that onClick switches on.
     */
    public final ClickListener onClickShowList;
    public final ClickListener onClickVicsTime;
    public final ClickListener onClickSearchHere;
    public final ClickListener setActivity;
    public final ClickListener setViewModel;

    static {
        // Included layouts and their positions in the bindings array
        sIncludes = new IncludedLayouts(19);
        // Includes directly under the root (slot 0); the names, slot numbers and layout ids are
        // parallel arrays, so the i-th entry of each belongs to the same include.
        sIncludes.setIncludes(0,
                new String[]{"widget_contents_vics", "widget_search_around_button", "widget_fab_current", "toolbar",
                        "widget_fab_current", "category_parking_filter_layout", "category_gas_filter_layout",
                        "category_others_filter_layout", "widget_progress_over_view"},
                new int[]{9, 10, 11, 12, 13, 15, 16, 17, 18},
                new int[]{R.layout.widget_contents_vics,
                        R.layout.widget_search_around_button,
                        R.layout.widget_fab_current, R.layout.toolbar,
                        R.layout.widget_fab_current,
                        R.layout.category_parking_filter_layout,
                        R.layout.category_gas_filter_layout,
                        R.layout.category_others_filter_layout,
                        R.layout.widget_progress_over_view});
        // The view in slot 6, which becomes loadingContainer, holds one include whose binding
        // lands in slot 14.
        sIncludes.setIncludes(6,
                new String[]{"common_loading_layout"},
                new int[]{14},
                new int[]{R.layout.common_loading_layout});
        sViewsWithIds = new SparseIntArray();
        // The thumb view has an id but no include, so it is mapped by id into slot 8.
        sViewsWithIds.put(R.id.category_result_thumb, 8);
    }

    /**
     * mapBindings walks the root view once and fills a 19-slot array, which the private
     * constructor then casts into typed fields.
     */
    public CategoryResultBinding3(
            DataBindingComponent bindingComponent,
            View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * The order of the slot casts must match sIncludes and sViewsWithIds. A mismatch fails with
     * ClassCastException at construction.
     */
    private CategoryResultBinding3(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Passes slot contents to the base class, which owns fields such as filterGasStation,
        // loadingContainer and toolbar used below; the null arguments are slots this layout does
        // not fill.
        super(
                bindingComponent,
                root,
                null,
                (CategoryGasStationFilterBinding) bindings[16],
                (OthersFilterChipBinding) bindings[17],
                (ParkingFilterChipsBinding) bindings[15],
                (ConstraintLayout) bindings[6],
                (RecyclerView) bindings[7],
                (ViewPager2) bindings[3],
                (Space) bindings[1],
                (View) bindings[8],
                null,
                null,
                (BaseBinding) bindings[10],
                (ToolbarBinding) bindings[12]
        );
        // Every bit is set so that nothing counts as clean before setup ends. The invalidateAll
        // call at the end of the constructor then replaces this with the single full-refresh bit.
        this.mDirtyFlags = -1L;
        // Registers each child binding as contained in this one, so it is tracked together with
        // this binding.
        setContainedBinding(this.filterGasStation);
        setContainedBinding(this.filterOthers);
        setContainedBinding(this.filterParking);
        // Clears the tag the binding library used to find this view during mapping, leaving the
        // view's tag free.
        this.loadingContainer.setTag(null);
        this.categoryResultList.setTag(null);
        this.categoryResultListViewPager.setTag(null);
        this.toolbarSpace.setTag(null);
        this.searchAroundButton = (DateButtonBinding) bindings[9];
        setContainedBinding(this.searchAroundButton);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.fabCurrent = (WidgetFabCurrentBinding) bindings[11];
        setContainedBinding(this.fabCurrent);
        this.fabCurrentSecond = (WidgetFabCurrentBinding) bindings[13];
        setContainedBinding(this.fabCurrentSecond);
        this.progressOverView = (IncludedProgressBinding) bindings[18];
        setContainedBinding(this.progressOverView);
        this.iconButton = (IconButtonMainHighFilledView) bindings[2];
        this.iconButton.setTag(null);
        this.cardModeLayout = (LinearLayout) bindings[4];
        this.cardModeLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[5];
        this.coordinatorLayout.setTag(null);
        this.toolbarBinding = (SearchResultBinding) bindings[14];
        setContainedBinding(this.toolbarBinding);
        setContainedBinding(this.searchHereButton);
        setContainedBinding(this.toolbar);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Listener objects are built once and attached only in the full-refresh branch of
        // executeBindings, so their instances never change between rebinds.
        this.onClickShowList = new ClickListener(this, 5);
        this.onClickVicsTime = new ClickListener(this, 1);
        this.onClickSearchHere = new ClickListener(this, 2);
        this.setActivity = new ClickListener(this, 3);
        this.setViewModel = new ClickListener(this, 4);
        // Requests the first rebind, which runs every section of executeBindings once.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the flag read is locked, so a child's state is not read while holding this
        // binding's lock.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.searchAroundButton.hasPendingBindings()) {
            return true;
        }
        if (this.searchHereButton.hasPendingBindings()) {
            return true;
        }
        if (this.fabCurrent.hasPendingBindings()) {
            return true;
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.fabCurrentSecond.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.filterParking.hasPendingBindings()) {
            return true;
        }
        if (this.filterGasStation.hasPendingBindings()) {
            return true;
        }
        if (this.filterOthers.hasPendingBindings()) {
            return true;
        }
        if (this.progressOverView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1048576;
        }
        // Children are invalidated as well, so their own executePendingBindings, called at the end
        // of executeBindings, also redraws fully.
        this.searchAroundButton.invalidateAll();
        this.searchHereButton.invalidateAll();
        this.fabCurrent.invalidateAll();
        this.toolbar.invalidateAll();
        this.fabCurrentSecond.invalidateAll();
        this.toolbarBinding.invalidateAll();
        this.filterParking.invalidateAll();
        this.filterGasStation.invalidateAll();
        this.filterOthers.invalidateAll();
        this.progressOverView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        switch (localFieldId) {
            case 0:
                return onChangeFabFixedPosition((WidgetFabCurrentBinding) object, fieldId);
            case 1:
                return onChangeViewModelIsGasFilterVisible((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelIsSearching((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeFabSecondFixedPosition((WidgetFabCurrentBinding) object, fieldId);
            case 4:
                return onChangeViewModelIsParkingFilterVisible((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelIsCardMode((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelSearchStatus((ObservableField<?>) object, fieldId);
            case 7:
                return onChangeParkingFilterLayout((ParkingFilterChipsBinding) object, fieldId);
            case 8:
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
            case 9:
                return onChangeViewModelErrorType((ObservableField<?>) object, fieldId);
            case 10:
                return onChangeViewModelToolbarVisible((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeViewModelIsOthersFilterVisible((ObservableBoolean) object, fieldId);
            case 12:
                return onChangeOthersFilterLayout((OthersFilterChipBinding) object, fieldId);
            case 13:
                return onChangeViewModelIsCardMode2((ObservableBoolean) object, fieldId);
            case 14:
                return onChangeGasFilterLayout((CategoryGasStationFilterBinding) object, fieldId);
            case 15:
                return onChangeViewModelVicsTime((ObservableField<?>) object, fieldId);
            case 16:
                return onChangeViewModelVicsTimeEnabled((ObservableBoolean) object, fieldId);
            case 17:
                return onChangeSearchHereButton((BaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.searchAroundButton.setLifecycleOwner(lifecycleOwner);
        this.searchHereButton.setLifecycleOwner(lifecycleOwner);
        this.fabCurrent.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.fabCurrentSecond.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.filterParking.setLifecycleOwner(lifecycleOwner);
        this.filterGasStation.setLifecycleOwner(lifecycleOwner);
        this.filterOthers.setLifecycleOwner(lifecycleOwner);
        this.progressOverView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void onClick(View view, int sourceId) {
        CategoryResultViewModel viewModel;
        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickVicsTime();
                    return;
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickSearchHere();
                    return;
                }
                return;
            case 3:
                RootViewModel rootViewModel = this.rootModel;
                if (rootViewModel != null) {
                    rootViewModel.updateAddressFromLocation();
                    return;
                }
                return;
            case 4:
                RootViewModel rootViewModel2 = this.rootModel;
                if (rootViewModel2 != null) {
                    rootViewModel2.updateAddressFromLocation();
                    return;
                }
                return;
            case 5:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickShowList();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void setRootModel(RootViewModel rootModel) {
        this.rootModel = rootModel;
        synchronized (this) {
            this.mDirtyFlags |= 262144;
        }
        // Notifies observers of this binding that the variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(234);
        requestRebind();
    }

    @Override
    public void setResultViewModel(CategoryResultViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 524288;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    /**
     * Only fieldId 0, which stands for a change of the whole object, sets a bit; any other
     * property id returns false so no rebind is scheduled. The handlers below all follow this
     * pattern, each with its own bit.
     */
    private boolean onChangeGasFilterLayout(CategoryGasStationFilterBinding Variable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOthersFilterLayout(OthersFilterChipBinding Variable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 128 lies outside the mask 1683062, so the only effect is that the child is flushed at
     * the end of executeBindings.
     */
    private boolean onChangeParkingFilterLayout(ParkingFilterChipsBinding Variable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchHereButton(BaseBinding Variable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 131072;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarBinding(ToolbarBinding Variable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 5 (bit 32) drives the card pager, the first fab and all three filter rows.
     */
    private boolean onChangeViewModelIsCardMode(ObservableBoolean viewModelIsCardMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 13 (bit 8192) observes the same isCardMode observable under a second id, and drives
     * the second fab, the card-mode layout and the coordinator layout.
     */
    private boolean onChangeViewModelIsCardMode2(ObservableBoolean viewModelIsCardMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsGasFilterVisible(ObservableBoolean viewModelIsGasFilterVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsOthersFilterVisible(ObservableBoolean viewModelIsOthersFilterVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsParkingFilterVisible(ObservableBoolean viewModelIsParkingFilterVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsSearching(ObservableBoolean viewModelIsSearching, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 64 feeds only the search status passed to toolbarBinding.
     */
    private boolean onChangeViewModelSearchStatus(ObservableField<?> viewModelSearchStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrorType(ObservableField<?> viewModelErrorType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelToolbarVisible(ObservableBoolean viewModelToolbarVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVicsTime(ObservableField<?> viewModelVicsTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32768;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 65536 feeds only the checked state of searchAroundButton.
     */
    private boolean onChangeViewModelVicsTimeEnabled(ObservableBoolean viewModelVicsTimeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 65536;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 1, 8, 128, 256, 4096, 16384 and 131072 belong to child bindings and fall outside mask
     * 1683062, so they only lead to the children being flushed.
     */
    private boolean onChangeFabFixedPosition(WidgetFabCurrentBinding Variable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFabSecondFixedPosition(WidgetFabCurrentBinding Variable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are snapshotted and cleared under the lock, so a change arriving while this
        // method runs sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CategoryResultViewModel viewModel = this.viewModel;
        ObservableBoolean isCardModeObservable = null;
        boolean gasFilterAllowed = false;
        boolean isCardMode;
        SearchErrorType errorType;
        boolean isToolbarVisible;
        boolean toolbarNotVisible;
        boolean isOthersFilterVisible;
        boolean isCardMode2Bool;
        boolean notCardMode2;
        Date vicsTime;
        NavigationClickListener listener;
        CategoryGasStationFilterViewModel gasStationFilterViewModel;
        CategoryOthersFilterViewModel othersFilterViewModel;
        boolean vicsTimeEnabled;
        PeltaRiaResultCardAdapter cardAdapter;
        boolean isGasFilterVisible;
        int cardModeLayoutVisible;
        boolean notFixedCenterPosition;
        boolean isSearching;
        SearchStatus searchStatus;
        PeltaRiaResultAdapter listAdapter;
        CategoryParkingFilterViewModel parkingFilterViewModel;
        boolean isParkingFilterVisible;
        boolean notCardMode;
        // Mask 1683062 is 1572864 plus every view-model observable bit; child-binding bits are
        // left out, so a change in a child alone skips straight to the defaults.
        if ((dirtyFlags & 1683062L) != 0L) {
            // Rebuilding adapters, sub-view-models and the navigation listener happens only on
            // full refresh or when the view model itself changes, not on observable changes.
            if ((dirtyFlags & 1572864L) != 0L) {
                boolean isFixedCenterPosition;
                if (viewModel != null) {
                    gasStationFilterViewModel = viewModel.getGasStationFilterViewModel();
                    listener = this.mNavigationClickListener;
                    if (listener == null) {
                        listener = new NavigationClickListener();
                        this.mNavigationClickListener = listener;
                    }
                    // The shared listener is pointed at the current model before being handed to
                    // the icon button below.
                    listener.viewModel = viewModel;
                    listAdapter = viewModel.getListAdapter();
                    cardAdapter = viewModel.getCardAdapter();
                    othersFilterViewModel = viewModel.getOthersFilterViewModel();
                    parkingFilterViewModel = viewModel.getParkingFilterViewModel();
                    isFixedCenterPosition = viewModel.isFixedCenterPosition();
                } else {
                    gasStationFilterViewModel = null;
                    listener = null;
                    listAdapter = null;
                    cardAdapter = null;
                    othersFilterViewModel = null;
                    parkingFilterViewModel = null;
                    isFixedCenterPosition = false;
                }
                // Inverted because the search-here button is enabled when the center position is
                // not fixed.
                notFixedCenterPosition = !isFixedCenterPosition;
            } else {
                gasStationFilterViewModel = null;
                listener = null;
                listAdapter = null;
                cardAdapter = null;
                othersFilterViewModel = null;
                parkingFilterViewModel = null;
                notFixedCenterPosition = false;
            }
            // Mask 1572898 includes bit 32 (card mode) as well as bit 2, so the gas filter row is
            // recomputed when card mode flips too.
            if ((dirtyFlags & 1572898L) != 0L) {
                ObservableBoolean pTempVar = viewModel != null ? viewModel.isGasFilterVisible() : null;
                // Registers the current observable under id 1 or replaces the previous one, so
                // later changes reach onChangeViewModelIsGasFilterVisible. A null model gives a
                // null observable and a false value.
                updateRegistration(1, pTempVar);
                isGasFilterVisible = pTempVar != null ? pTempVar.get() : false;
                // Bits 1<<26 and 1<<25 exist only inside this call; a visible filter sets 1<<26 so
                // the card-mode re-read below runs.
                if (isGasFilterVisible) {
                    dirtyFlags |= 67108864L;
                } else {
                    dirtyFlags |= 33554432L;
                }
            } else {
                isGasFilterVisible = false;
            }
            if ((dirtyFlags & 1572868L) != 0L) {
                ObservableBoolean pTempVar2 = viewModel != null ? viewModel.isSearching() : null;
                updateRegistration(2, pTempVar2);
                isSearching = pTempVar2 != null ? pTempVar2.get() : false;
            } else {
                isSearching = false;
            }
            if ((dirtyFlags & 1572912L) != 0L) {
                ObservableBoolean pTempVar4 = viewModel != null ? viewModel.isParkingFilterVisible() : null;
                updateRegistration(4, pTempVar4);
                isParkingFilterVisible = pTempVar4 != null ? pTempVar4.get() : false;
                if (isParkingFilterVisible) {
                    dirtyFlags |= 16777216L;
                } else {
                    dirtyFlags |= 8388608L;
                }
            } else {
                isParkingFilterVisible = false;
            }
            // Mask 1572896 holds bit 32 alone among the observables, since only this block reads
            // card mode under id 5.
            if ((dirtyFlags & 1572896L) != 0L) {
                isCardModeObservable = viewModel != null ? viewModel.isCardMode() : null;
                updateRegistration(5, isCardModeObservable);
                isCardMode = isCardModeObservable != null ? isCardModeObservable.get() : false;
                if (isCardMode) {
                    dirtyFlags |= 268435456L;
                } else {
                    dirtyFlags |= 134217728L;
                }
                notCardMode = !isCardMode;
                // 0 and 4 are the VISIBLE and INVISIBLE values of View, so the pager keeps its
                // layout space while it is hidden in list mode.
                cardModeLayoutVisible = isCardMode ? 0 : 4;
            } else {
                notCardMode = false;
                isCardMode = false;
                // This default is used only when the same mask is clear, in which case the pager
                // visibility is not applied.
                cardModeLayoutVisible = 0;
            }
            if ((dirtyFlags & 1572928L) != 0L) {
                ObservableField<?> pTempVar6 = viewModel != null ? viewModel.getSearchStatus() : null;
                updateRegistration(6, pTempVar6);
                searchStatus = pTempVar6 != null ? (SearchStatus) pTempVar6.get() : null;
            } else {
                searchStatus = null;
            }
            if ((dirtyFlags & 1573376L) != 0L) {
                ObservableField<?> pTempVar5 = viewModel != null ? viewModel.getErrorType() : null;
                updateRegistration(9, pTempVar5);
                errorType = pTempVar5 != null ? (SearchErrorType) pTempVar5.get() : null;
            } else {
                errorType = null;
            }
            if ((dirtyFlags & 1573888L) != 0L) {
                ObservableBoolean pTempVar7 = viewModel != null ? viewModel.getToolbarVisible() : null;
                updateRegistration(10, pTempVar7);
                isToolbarVisible = pTempVar7 != null ? pTempVar7.get() : false;
                toolbarNotVisible = !isToolbarVisible;
            } else {
                isToolbarVisible = false;
                toolbarNotVisible = false;
            }
            // Mask 1574944 is bit 2048 plus bit 32, so card-mode changes also refresh the others
            // filter row.
            if ((dirtyFlags & 1574944L) != 0L) {
                ObservableBoolean pTempVar3 = viewModel != null ? viewModel.isOthersFilterVisible() : null;
                updateRegistration(11, pTempVar3);
                isOthersFilterVisible = pTempVar3 != null ? pTempVar3.get() : false;
                if (isOthersFilterVisible) {
                    dirtyFlags |= 4194304L;
                } else {
                    dirtyFlags |= 2097152L;
                }
            } else {
                isOthersFilterVisible = false;
            }
            if ((dirtyFlags & 1581056L) != 0L) {
                // Same observable as field id 5, registered again under id 13 so its changes set
                // bit 8192 and refresh the views that depend on that bit.
                ObservableBoolean pTempVar8 = viewModel != null ? viewModel.isCardMode() : null;
                updateRegistration(13, pTempVar8);
                isCardMode2Bool = pTempVar8 != null ? pTempVar8.get() : false;
                notCardMode2 = !isCardMode2Bool;
            } else {
                isCardMode2Bool = false;
                notCardMode2 = false;
            }
            if ((dirtyFlags & 1605632L) != 0L) {
                ObservableField<?> pTempVar9 = viewModel != null ? viewModel.getVicsTime() : null;
                updateRegistration(15, pTempVar9);
                vicsTime = pTempVar9 != null ? (Date) pTempVar9.get() : null;
            } else {
                vicsTime = null;
            }
            if ((dirtyFlags & 1638400L) != 0L) {
                ObservableBoolean pTempVar10 = viewModel != null ? viewModel.getVicsTimeEnabled() : null;
                updateRegistration(16, pTempVar10);
                vicsTimeEnabled = pTempVar10 != null ? pTempVar10.get() : false;
            } else {
                vicsTimeEnabled = false;
            }
        } else {
            cardAdapter = null;
            vicsTime = null;
            errorType = null;
            searchStatus = null;
            othersFilterViewModel = null;
            gasStationFilterViewModel = null;
            parkingFilterViewModel = null;
            listener = null;
            listAdapter = null;
            cardModeLayoutVisible = 0;
            notCardMode = false;
            isParkingFilterVisible = false;
            isCardMode = false;
            isOthersFilterVisible = false;
            vicsTimeEnabled = false;
            isSearching = false;
            notFixedCenterPosition = false;
            isGasFilterVisible = false;
            isToolbarVisible = false;
            toolbarNotVisible = false;
            isCardMode2Bool = false;
            notCardMode2 = false;
        }
        // A visible filter also depends on the card mode
        if ((dirtyFlags & 88080384L) != 0L) {
            // Falls back to the observable read earlier only when there is no model. In that case
            // that observable is also null, and isCardMode keeps its earlier value.
            ObservableBoolean cardModeObservable = viewModel != null ? viewModel.isCardMode() : isCardModeObservable;
            updateRegistration(5, cardModeObservable);
            if (cardModeObservable != null) {
                isCardMode = cardModeObservable.get();
            }
            if ((dirtyFlags & 1572896L) != 0L) {
                if (isCardMode) {
                    dirtyFlags |= 268435456L;
                } else {
                    dirtyFlags |= 134217728L;
                }
            }
            notCardMode = !isCardMode;
        }
        long othersFilterFlags = dirtyFlags & 1574944L;
        // For example, with the others filter visible and card mode off, this gives notCardMode =
        // true and the row is shown; if either flag is false, or its mask bits are clear, the row
        // is hidden.
        boolean othersFilterAllowed = othersFilterFlags != 0L && isOthersFilterVisible ? notCardMode : false;
        long parkingFilterFlags = dirtyFlags & 1572912L;
        boolean parkingFilterAllowed = parkingFilterFlags != 0L && isParkingFilterVisible ? notCardMode : false;
        long gasFilterFlags = dirtyFlags & 1572898L;
        if (gasFilterFlags != 0L && isGasFilterVisible) {
            gasFilterAllowed = notCardMode;
        }
        // Visibility is applied only when its inputs were re-evaluated. Otherwise the computed
        // false is a default and must not hide the row.
        if (gasFilterFlags != 0L) {
            ViewBindings.setVisibleIfNotNull(this.filterGasStation.getRoot(), gasFilterAllowed);
        }
        // Sub-view-models, adapters and the click target are pushed only when the model is
        // replaced or on full refresh, matching the block that computed them.
        if ((dirtyFlags & 1572864L) != 0L) {
            this.filterGasStation.setViewModel(gasStationFilterViewModel);
            this.filterOthers.setViewModel(othersFilterViewModel);
            this.filterParking.setViewModel(parkingFilterViewModel);
            this.categoryResultList.setAdapter(listAdapter);
            this.categoryResultListViewPager.setAdapter(cardAdapter);
            // Passes null when there is no view model, since the listener is only created for a
            // non-null model.
            IconButtonMainHighFilledViewBindingsKt.setOnClickButton(this.iconButton, listener);
            // The view model itself is given to toolbarBinding as its retry callback.
            this.toolbarBinding.setRetryCallback(viewModel);
            this.searchHereButton.setFixedCenterEnabled(notFixedCenterPosition);
            this.toolbar.setViewModel(viewModel);
        }
        if (othersFilterFlags != 0L) {
            ViewBindings.setVisibleIfNotNull(this.filterOthers.getRoot(), othersFilterAllowed);
        }
        if (parkingFilterFlags != 0L) {
            ViewBindings.setVisibleIfNotNull(this.filterParking.getRoot(), parkingFilterAllowed);
        }
        // The pager and the first fab both follow the id-5 card-mode value: the pager shows in
        // card mode and the fab shows outside it.
        if ((dirtyFlags & 1572896L) != 0L) {
            this.categoryResultListViewPager.setVisibility(cardModeLayoutVisible);
            this.fabCurrent.setFabVisible(notCardMode);
        }
        // Bit 1<<20 is set only by invalidateAll, so listeners, the pager setup and the arrow icon
        // are applied once per full refresh rather than on every change.
        if ((dirtyFlags & 1048576L) != 0L) {
            ViewPagerSetup.setupPager(this.categoryResultListViewPager);
            this.searchAroundButton.setOnClickListener(this.onClickVicsTime);
            // The fab roots use the listeners with source ids 3 and 4, which call
            // updateAddressFromLocation on rootModel.
            this.fabCurrent.getRoot().setOnClickListener(this.setActivity);
            this.fabCurrentSecond.getRoot().setOnClickListener(this.setViewModel);
            IconButtonMainHighFilledView view = this.iconButton;
            IconButtonMainHighFilledViewBindingsKt.setIconDrawable(view, AppCompatResources.getDrawable(view.getContext(), R.drawable.vector_arrow));
            this.cardModeLayout.setOnClickListener(this.onClickShowList);
            this.searchHereButton.setOnClickSearchHere(this.onClickSearchHere);
        }
        // The toolbar spacer and the icon button show opposite states, so exactly one of them is
        // visible at a time.
        if ((dirtyFlags & 1573888L) != 0L) {
            ViewBindings.setVisibleIfNotNull(this.toolbarSpace, isToolbarVisible);
            ViewBindings.setVisibleIfNotNull(this.iconButton, toolbarNotVisible);
        }
        if ((dirtyFlags & 1605632L) != 0L) {
            this.searchAroundButton.setDate(vicsTime);
        }
        if ((dirtyFlags & 1638400L) != 0L) {
            this.searchAroundButton.setChecked(vicsTimeEnabled);
        }
        // Card mode shows the second fab and the card-mode layout, and hides the coordinator
        // layout. Outside card mode the reverse holds.
        if ((dirtyFlags & 1581056L) != 0L) {
            this.fabCurrentSecond.setFabVisible(isCardMode2Bool);
            ViewBindings.setVisibleIfNotNull(this.cardModeLayout, isCardMode2Bool);
            ViewBindings.setVisibleIfNotNull(this.coordinatorLayout, notCardMode2);
        }
        if ((dirtyFlags & 1572868L) != 0L) {
            this.progressOverView.setLoading(isSearching);
        }
        if ((dirtyFlags & 1573376L) != 0L) {
            this.toolbarBinding.setErrorType(errorType);
        }
        if ((dirtyFlags & 1572928L) != 0L) {
            this.toolbarBinding.setSearchStatus(searchStatus);
        }
        // Children are flushed last so the variables set on them above are applied in this same
        // pass. These calls run even when nothing in this binding changed.
        this.searchAroundButton.executePendingBindings();
        this.searchHereButton.executePendingBindings();
        this.fabCurrent.executePendingBindings();
        this.toolbar.executePendingBindings();
        this.fabCurrentSecond.executePendingBindings();
        this.toolbarBinding.executePendingBindings();
        this.filterParking.executePendingBindings();
        this.filterGasStation.executePendingBindings();
        this.filterOthers.executePendingBindings();
        this.progressOverView.executePendingBindings();
    }

    /**
     * Adapts the icon button's Kotlin click callback to the view model's onNavigationClick. One
     * instance is reused and its model is swapped on each rebind.
     */
    public static final class NavigationClickListener implements Function0 {
        public CategoryResultViewModel viewModel;

        @Override
        public Object invoke() {
            this.viewModel.onNavigationClick();
            return null;
        }
    }
}
