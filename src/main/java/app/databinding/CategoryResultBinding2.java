/*
 * Binds the category result screen to a CategoryResultViewModel and a RootViewModel: it maps the
 * inflated layout into twenty slots of views and included bindings, watches the view model's
 * observable flags and fields, and pushes their values into the list, card pager, bottom sheet,
 * filters, loading and progress views. An observable change or a setter ORs one bit into
 * mDirtyFlags, and executeBindings takes those bits and reruns only the blocks whose masks they
 * hit. Clicks are handled in onClick, keyed by the ids given to the ClickListener objects. Child
 * bindings share this binding's invalidation, lifecycle owner and execution pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.callback.ClickListener;
import app.ui.binding.ViewBindings;
import app.ui.binding.ViewPagerSetup;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootViewModel;
import com.sysazo.local.bike.data.SearchErrorType;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.presentation.category.result.CategoryGasStationFilterViewModel;
import com.sysazo.local.bike.presentation.category.result.CategoryOthersFilterViewModel;
import com.sysazo.local.bike.presentation.category.result.CategoryParkingFilterViewModel;
import com.sysazo.local.bike.presentation.category.result.CategoryResultViewModel;
import com.sysazo.local.bike.presentation.widget.card.PeltaRiaResultCardAdapter;
import com.sysazo.local.bike.presentation.widget.list.PeltaRiaResultAdapter;
import ui.binding.BaseBinding;
import ui.binding.WidgetFabCurrentBinding;
import ui.binding.IncludedProgressBinding;

import java.util.Date;

public final class CategoryResultBinding2 extends CategoryResultBinding implements ClickListener.ClickHandler {

    /**
     * Slot table for mapBindings, sized for 20 entries. Each setIncludes call names a parent slot,
     * the slots its included layouts fill, and their layouts: the root (0) hosts five includes in
     * slots 10–13 and 19, slot 4 hosts the second fab in 14, slot 5 hosts the loading layout in
     * 15, and slot 7 hosts the three filter layouts in 16–18.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES.setIncludes(0,
                new String[] {"widget_contents_vics", "widget_search_around_button", "toolbar", "widget_fab_current", "widget_progress_over_view"},
                new int[] {10, 11, 12, 13, 19},
                new int[] {R.layout.widget_contents_vics, R.layout.widget_search_around_button, R.layout.toolbar, R.layout.widget_fab_current, R.layout.widget_progress_over_view});
        INCLUDES.setIncludes(4,
                new String[] {"widget_fab_current"},
                new int[] {14},
                new int[] {R.layout.widget_fab_current});
        INCLUDES.setIncludes(5,
                new String[] {"common_loading_layout"},
                new int[] {15},
                new int[] {R.layout.common_loading_layout});
        INCLUDES.setIncludes(7,
                new String[] {"category_parking_filter_layout", "category_gas_filter_layout", "category_others_filter_layout"},
                new int[] {16, 17, 18},
                new int[] {R.layout.category_parking_filter_layout, R.layout.category_gas_filter_layout, R.layout.category_others_filter_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The thumb view is found by its id rather than by a binding tag and lands in slot 9,
        // which the constructor hands to the superclass as a plain View.
        VIEWS_WITH_IDS.put(R.id.category_result_thumb, 9);
    }

    /**
     * Pending-change bits, always touched under synchronized(this). Bits 0x1 to 0x20000 match
     * local field ids 0 to 17 (bit = 1 << id, e.g. id 10 gives 0x400), 0x40000 and 0x80000 come
     * from the two setters, and 0x100000 means full rebind. It starts at -1, all bits set, and the
     * constructor's invalidateAll then replaces that with 0x100000.
     */
    public long mDirtyFlags = -1L;
    public final DateButtonBinding searchAroundButton;
    public final IncludedProgressBinding progressOverView;
    public final LinearLayout cardModeLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout contentFrame;
    public final SearchResultBinding loadingLayout;
    public final LinearLayout sheetLayout;
    /**
     * Each listener below is built with this binding as its handler and an id that matches a case
     * in onClick; ids 3 and 5 both lead to the same RootViewModel call.
     */
    public final ClickListener searchHereListener;
    public final ClickListener showCardListener;
    public final ClickListener dismissListener;
    public final ClickListener showListListener;
    public final ClickListener closeListener;
    public final ClickListener vicsTimeListener;

    /**
     * Walks the view tree once, guided by INCLUDES and VIEWS_WITH_IDS, and returns 20 entries, one
     * per slot; the private constructor reads them by these fixed indexes, so a change to the
     * layout's slots must stay in step with both.
     */
    private static Object[] mapBindings(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        return androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20, INCLUDES, VIEWS_WITH_IDS);
    }

    /**
     * Goes through mapBindings inside this(...) so the slot array exists before the superclass
     * constructor, which needs several of its entries, runs.
     */
    public CategoryResultBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root));
    }

    /**
     * Passes the slots the superclass keeps, then stores the rest here. Plain views get
     * setTag(null) to drop the tag used to find them, and each included binding is registered with
     * setContainedBinding so it follows this binding. Listeners are created after all views are
     * stored, and invalidateAll runs last so the first executeBindings wires every listener and
     * reads every value.
     */
    private CategoryResultBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[7],
                (CategoryGasStationFilterBinding) bindings[17],
                (OthersFilterChipBinding) bindings[18],
                (ParkingFilterChipsBinding) bindings[16],
                (ConstraintLayout) bindings[5],
                (RecyclerView) bindings[6],
                (ViewPager2) bindings[1],
                null,
                (View) bindings[9],
                (WidgetFabCurrentBinding) bindings[14],
                (WidgetFabCurrentBinding) bindings[13],
                (BaseBinding) bindings[11],
                (ToolbarBinding) bindings[12]
        );
        this.container.setTag(null);
        if (filterGasStation != null) {
            setContainedBinding(filterGasStation);
        }
        if (filterOthers != null) {
            setContainedBinding(filterOthers);
        }
        if (filterParking != null) {
            setContainedBinding(filterParking);
        }
        this.loadingContainer.setTag(null);
        this.categoryResultList.setTag(null);
        this.categoryResultListViewPager.setTag(null);
        if (fabRecenter != null) {
            setContainedBinding(fabRecenter);
        }
        if (fab != null) {
            setContainedBinding(fab);
        }
        this.searchAroundButton = (DateButtonBinding) bindings[10];
        if (this.searchAroundButton != null) {
            setContainedBinding(this.searchAroundButton);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressOverView = (IncludedProgressBinding) bindings[19];
        if (this.progressOverView != null) {
            setContainedBinding(this.progressOverView);
        }
        this.cardModeLayout = (LinearLayout) bindings[2];
        this.cardModeLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[3];
        this.coordinatorLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[4];
        this.contentFrame.setTag(null);
        this.loadingLayout = (SearchResultBinding) bindings[15];
        if (this.loadingLayout != null) {
            setContainedBinding(this.loadingLayout);
        }
        this.sheetLayout = (LinearLayout) bindings[8];
        this.sheetLayout.setTag(null);
        if (searchHereButton != null) {
            setContainedBinding(searchHereButton);
        }
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        // Attaches this binding to the root view so a lookup of the binding from that root finds
        // this object.
        setRootTag(root);
        // listeners
        searchHereListener = new ClickListener(this, 2);
        showCardListener = new ClickListener(this, 6);
        dismissListener = new ClickListener(this, 3);
        showListListener = new ClickListener(this, 4);
        closeListener = new ClickListener(this, 5);
        vicsTimeListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * True when this binding has dirty bits or any of its ten child bindings reports pending work.
     * Its own bits are read under the same lock the setters use; children are asked in a fixed
     * order and the first true ends the check.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (searchAroundButton.hasPendingBindings()) {
            return true;
        }
        if (searchHereButton.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (fab.hasPendingBindings()) {
            return true;
        }
        if (fabRecenter.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (filterParking.hasPendingBindings()) {
            return true;
        }
        if (filterGasStation.hasPendingBindings()) {
            return true;
        }
        if (filterOthers.hasPendingBindings()) {
            return true;
        }
        if (progressOverView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs the full-rebind bit. Since 0x100000 is in every mask of
     * executeBindings except the two derived ones, the next pass runs every block anyway, so the
     * dropped bits change nothing. Each child is invalidated too, and requestRebind schedules the
     * pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x100000L;
        }
        searchAroundButton.invalidateAll();
        searchHereButton.invalidateAll();
        toolbar.invalidateAll();
        fab.invalidateAll();
        fabRecenter.invalidateAll();
        loadingLayout.invalidateAll();
        filterParking.invalidateAll();
        filterGasStation.invalidateAll();
        filterOthers.invalidateAll();
        progressOverView.invalidateAll();
        requestRebind();
    }

    /**
     * Called when an observable registered under localFieldId changes. Each handler sets bit 1 <<
     * localFieldId only for fieldId 0, the whole-object change, and returns true so a rebind is
     * requested; other field ids and unmatched local ids return false. executeBindings registers
     * observables under ids 1–3, 5–7, 10, 11, 13, 15 and 16.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFab((WidgetFabCurrentBinding) object, fieldId);
            case 1 :
                return onChangeIsGasFilterVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIsSearching((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeIsSheetExpanded((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeFabRecenter((WidgetFabCurrentBinding) object, fieldId);
            case 5 :
                return onChangeIsParkingFilterVisible((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeIsCardMode((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelSearchStatus((androidx.databinding.ObservableField) object, fieldId);
            case 8 :
                return onChangeFilterParking((ParkingFilterChipsBinding) object, fieldId);
            case 9 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 10 :
                return onChangeViewModelErrorType((androidx.databinding.ObservableField) object, fieldId);
            case 11 :
                return onChangeIsOthersFilterVisible((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeFilterOthers((OthersFilterChipBinding) object, fieldId);
            case 13 :
                return onChangeViewModelIsCardMode((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeDetailFilter((CategoryGasStationFilterBinding) object, fieldId);
            case 15 :
                return onChangeViewModelVicsTime((androidx.databinding.ObservableField) object, fieldId);
            case 16 :
                return onChangeViewModelVicsTimeEnabled((ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeSearchHereButton((BaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 for local id 0; no block in executeBindings tests it, so the pass only reaches the
     * fab through executeBindingsOn.
     */
    private boolean onChangeFab(WidgetFabCurrentBinding Fab, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns only the gas filter visibility step, through mask 0x180002.
     */
    private boolean onChangeIsGasFilterVisible(ObservableBoolean IsGasFilterVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the progress overlay's loading state through mask 0x180004.
     */
    private boolean onChangeIsSearching(ObservableBoolean IsSearching, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in both the sheet mask 0x182008 and the collapse mask 0x180008, so an expansion
     * change refreshes the sheet and the search-here button together.
     */
    private boolean onChangeIsSheetExpanded(ObservableBoolean IsSheetExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFabRecenter(WidgetFabCurrentBinding FabRecenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reruns only the parking filter visibility step.
     */
    private boolean onChangeIsParkingFilterVisible(ObservableBoolean IsParkingFilterVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reruns the card pager's visibility and nothing else.
     */
    private boolean onChangeIsCardMode(ObservableBoolean IsCardMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 resends the search status to the loading layout.
     */
    private boolean onChangeViewModelSearchStatus(androidx.databinding.ObservableField ViewModelSearchStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterParking(ParkingFilterChipsBinding FilterParking, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 resends the error type to the loading layout.
     */
    private boolean onChangeViewModelErrorType(androidx.databinding.ObservableField ViewModelErrorType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 reruns only the others filter visibility step.
     */
    private boolean onChangeIsOthersFilterVisible(ObservableBoolean IsOthersFilterVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterOthers(OthersFilterChipBinding FilterOthers, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reads the same isCardMode() source as id 6 but sets a separate bit, 0x2000. That bit drives
     * the fab visibility, card-mode bar, coordinator and sheet; 0x40 drives only the pager.
     */
    private boolean onChangeViewModelIsCardMode(ObservableBoolean ViewModelIsCardMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailFilter(CategoryGasStationFilterBinding DetailFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 resends the date shown on the search-around button.
     */
    private boolean onChangeViewModelVicsTime(androidx.databinding.ObservableField ViewModelVicsTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 resends the button's checked state, apart from its date.
     */
    private boolean onChangeViewModelVicsTimeEnabled(ObservableBoolean ViewModelVicsTimeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchHereButton(BaseBinding SearchHereButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The superclass receives the owner first, then each of the ten child bindings gets the same
     * one, so included layouts observe under the same lifecycle as this screen.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchAroundButton.setLifecycleOwner(lifecycleOwner);
        searchHereButton.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        fab.setLifecycleOwner(lifecycleOwner);
        fabRecenter.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
        filterParking.setLifecycleOwner(lifecycleOwner);
        filterGasStation.setLifecycleOwner(lifecycleOwner);
        filterOthers.setLifecycleOwner(lifecycleOwner);
        progressOverView.setLifecycleOwner(lifecycleOwner);
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(View view, int listenerId) {
        // Reads the model field at click time, so a model set later is used without a rebind, and
        // a click before any model is set does nothing. Ids 1, 2, 4 and 6 call the result view
        // model; 3 (the first fab) and 5 (the recenter fab) both call updateAddressFromLocation.
        switch(listenerId) {
            case 1: {
                com.sysazo.local.bike.presentation.category.result.CategoryResultViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickVicsTime();
                }
                break;
            }
            case 2: {
                com.sysazo.local.bike.presentation.category.result.CategoryResultViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickSearchHere();
                }
                break;
            }
            case 3: {
                com.sysazo.local.bike.activity.root.RootViewModel rootModel = this.rootModel;
                if (rootModel != null) {
                    rootModel.updateAddressFromLocation();
                }
                break;
            }
            case 4: {
                com.sysazo.local.bike.presentation.category.result.CategoryResultViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickShowList();
                }
                break;
            }
            case 5: {
                com.sysazo.local.bike.activity.root.RootViewModel rootModel = this.rootModel;
                if (rootModel != null) {
                    rootModel.updateAddressFromLocation();
                }
                break;
            }
            case 6: {
                com.sysazo.local.bike.presentation.category.result.CategoryResultViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickShowCard();
                }
                break;
            }
        }
    }

    /**
     * No block in executeBindings tests bit 0x40000; the root model is used only in onClick, which
     * reads the field on each click. The property id passed to notifyPropertyChanged tells
     * observers of this binding that the model changed.
     */
    @Override
    public final void setRootModel(com.sysazo.local.bike.activity.root.RootViewModel RootModel) {
        this.rootModel = RootModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(234);
        requestRebind();
    }
    /**
     * Bit 0x80000 sits with 0x100000 in every non-derived mask, so a new view model makes the next
     * pass call all its getters again and move every updateRegistration onto the new observables,
     * letting go of the old ones.
     */
    @Override
    public final void setResultViewModel(com.sysazo.local.bike.presentation.category.result.CategoryResultViewModel ResultViewModel) {
        this.viewModel = ResultViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    /**
     * Copies and clears the flags under the lock, so a change made during the pass sets fresh bits
     * for the next one. The first half reads values for dirty masks and registers observables;
     * bits added to the local copy then steer the sheet and search-here steps; the second half
     * writes views only for dirty masks, so the defaults given to unread values never reach a
     * view.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CategoryResultViewModel viewModel = this.viewModel;
        boolean searchHereVisible = false;
        SearchErrorType errorTypeGet;
        ObservableBoolean viewModelIsCardMode;
        boolean vicsTimeEnabledGet;
        int cardPagerVisibility;
        PeltaRiaResultCardAdapter cardAdapter;
        boolean sheetExpandedGet;
        boolean gasFilterVisibleGet;
        boolean searchingGet;
        boolean parkingFilterVisibleGet;
        PeltaRiaResultAdapter listAdapter;
        CategoryOthersFilterViewModel othersFilterViewModel;
        boolean sheetCollapsed;
        CategoryGasStationFilterViewModel gasStationFilterViewModel;
        CategoryParkingFilterViewModel parkingFilterViewModel;
        boolean notCardMode;
        int hideAnim;
        int showAnim;
        boolean othersFilterVisibleGet;
        SearchStatus searchStatusGet;
        Date vicsTimeGet;
        boolean cardModeGet;
        // 0x19acee is the union of the view-model masks below: 0x2, 0x4, 0x8, 0x20, 0x40, 0x80,
        // 0x400, 0x800, 0x2000, 0x8000 and 0x10000, plus 0x80000 and 0x100000. When none is dirty,
        // the else branch only sets defaults and no getter is called.
        if ((0x19aceeL & dirtyFlags) != 0L) {
            // Adapters and filter view models come from plain getters, not observables, so they
            // are reread only on a full rebind or a new view model; with a null model all five
            // become null.
            if ((dirtyFlags & 0x180000L) != 0L && viewModel != null) {
                gasStationFilterViewModel = viewModel.getGasStationFilterViewModel();
                listAdapter = viewModel.getListAdapter();
                cardAdapter = viewModel.getCardAdapter();
                othersFilterViewModel = viewModel.getOthersFilterViewModel();
                parkingFilterViewModel = viewModel.getParkingFilterViewModel();
            } else {
                gasStationFilterViewModel = null;
                listAdapter = null;
                cardAdapter = null;
                othersFilterViewModel = null;
                parkingFilterViewModel = null;
            }
            if ((dirtyFlags & 0x180002L) != 0L) {
                ObservableBoolean isGasFilterVisible;
                if (viewModel != null) {
                    isGasFilterVisible = viewModel.isGasFilterVisible();
                } else {
                    isGasFilterVisible = null;
                }
                // Moves the listener held under local id 1 onto this observable, or drops it when
                // null; a later change arrives in onFieldChange as bit 0x2.
                updateRegistration(1, isGasFilterVisible);
                if (isGasFilterVisible != null) {
                    gasFilterVisibleGet = isGasFilterVisible.get();
                } else {
                    gasFilterVisibleGet = false;
                }
            } else {
                gasFilterVisibleGet = false;
            }
            if ((dirtyFlags & 0x180004L) != 0L) {
                ObservableBoolean isSearching;
                if (viewModel != null) {
                    isSearching = viewModel.isSearching();
                } else {
                    isSearching = null;
                }
                updateRegistration(2, isSearching);
                if (isSearching != null) {
                    searchingGet = isSearching.get();
                } else {
                    searchingGet = false;
                }
            } else {
                searchingGet = false;
            }
            // The sheet mask adds 0x2000 to 0x8, so a card-mode change alone also recomputes the
            // sheet's visibility.
            long sheetFlags = dirtyFlags & 0x182008L;
            if (sheetFlags != 0L) {
                ObservableBoolean isSheetExpanded;
                if (viewModel != null) {
                    isSheetExpanded = viewModel.isSheetExpanded();
                    showAnim = viewModel.getShowAnim();
                    hideAnim = viewModel.getHideAnim();
                } else {
                    showAnim = 0;
                    hideAnim = 0;
                    isSheetExpanded = null;
                }
                updateRegistration(3, isSheetExpanded);
                if (isSheetExpanded != null) {
                    sheetExpandedGet = isSheetExpanded.get();
                } else {
                    sheetExpandedGet = false;
                }
                // Records the expansion state in bits of the local copy only; 0x400000, set when
                // expanded, later makes the card-mode refresh step run.
                if (sheetFlags != 0L) {
                    if (sheetExpandedGet) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // This mask lacks 0x2000, so a card-mode change alone leaves sheetCollapsed false
                // and skips the search-here step. When the sheet is collapsed, bit 0x4000000 makes
                // the pass read isFixedCenterPosition.
                long collapsedFlags = dirtyFlags & 0x180008L;
                if (collapsedFlags != 0L) {
                    sheetCollapsed = !sheetExpandedGet;
                    if (collapsedFlags != 0L) {
                        if (!sheetExpandedGet) {
                            dirtyFlags |= 0x4000000L;
                        } else {
                            dirtyFlags |= 0x2000000L;
                        }
                    }
                } else {
                    sheetCollapsed = false;
                }
            } else {
                sheetExpandedGet = false;
                sheetCollapsed = false;
                showAnim = 0;
                hideAnim = 0;
            }
            if ((dirtyFlags & 0x180020L) != 0L) {
                ObservableBoolean isParkingFilterVisible;
                if (viewModel != null) {
                    isParkingFilterVisible = viewModel.isParkingFilterVisible();
                } else {
                    isParkingFilterVisible = null;
                }
                updateRegistration(5, isParkingFilterVisible);
                if (isParkingFilterVisible != null) {
                    parkingFilterVisibleGet = isParkingFilterVisible.get();
                } else {
                    parkingFilterVisibleGet = false;
                }
            } else {
                parkingFilterVisibleGet = false;
            }
            long cardModeFlags = dirtyFlags & 0x180040L;
            if (cardModeFlags != 0L) {
                ObservableBoolean isCardMode;
                if (viewModel != null) {
                    isCardMode = viewModel.isCardMode();
                } else {
                    isCardMode = null;
                }
                // Registered under local id 6, whose bit 0x40 is tested only by the pager
                // visibility step.
                updateRegistration(6, isCardMode);
                boolean isCardModeGet;
                if (isCardMode != null) {
                    isCardModeGet = isCardMode.get();
                } else {
                    isCardModeGet = false;
                }
                if (cardModeFlags != 0L) {
                    dirtyFlags |= isCardModeGet ? 16777216L : 8388608L;
                }
                // the card pager is only visible in card mode
                if (!isCardModeGet) {
                    // INVISIBLE keeps the pager's layout space.
                    cardPagerVisibility = View.INVISIBLE;
                } else {
                    cardPagerVisibility = View.VISIBLE;
                }
            } else {
                cardPagerVisibility = 0;
            }
            // Search status and error type are cast out of ObservableFields; a null field or a
            // null model gives null, and that null is passed to the loading layout as is.
            if ((dirtyFlags & 0x180080L) != 0L) {
                androidx.databinding.ObservableField viewModelSearchStatus;
                if (viewModel != null) {
                    viewModelSearchStatus = viewModel.getSearchStatus();
                } else {
                    viewModelSearchStatus = null;
                }
                updateRegistration(7, viewModelSearchStatus);
                if (viewModelSearchStatus != null) {
                    searchStatusGet = (SearchStatus) viewModelSearchStatus.get();
                } else {
                    searchStatusGet = null;
                }
            } else {
                searchStatusGet = null;
            }
            if ((dirtyFlags & 0x180400L) != 0L) {
                androidx.databinding.ObservableField viewModelErrorType;
                if (viewModel != null) {
                    viewModelErrorType = viewModel.getErrorType();
                } else {
                    viewModelErrorType = null;
                }
                updateRegistration(10, viewModelErrorType);
                if (viewModelErrorType != null) {
                    errorTypeGet = (SearchErrorType) viewModelErrorType.get();
                } else {
                    errorTypeGet = null;
                }
            } else {
                errorTypeGet = null;
            }
            if ((dirtyFlags & 0x180800L) != 0L) {
                ObservableBoolean isOthersFilterVisible;
                if (viewModel != null) {
                    isOthersFilterVisible = viewModel.isOthersFilterVisible();
                } else {
                    isOthersFilterVisible = null;
                }
                updateRegistration(11, isOthersFilterVisible);
                if (isOthersFilterVisible != null) {
                    othersFilterVisibleGet = isOthersFilterVisible.get();
                } else {
                    othersFilterVisibleGet = false;
                }
            } else {
                othersFilterVisibleGet = false;
            }
            // Reads isCardMode() again under local id 13; when the getter returns the same object,
            // one change raises both 0x40 and 0x2000, and the pager and the mode-dependent views
            // refresh in the same pass.
            if ((dirtyFlags & 0x182000L) != 0L) {
                if (viewModel != null) {
                    viewModelIsCardMode = viewModel.isCardMode();
                } else {
                    viewModelIsCardMode = null;
                }
                updateRegistration(13, viewModelIsCardMode);
                if (viewModelIsCardMode != null) {
                    cardModeGet = viewModelIsCardMode.get();
                } else {
                    cardModeGet = false;
                }
                notCardMode = !cardModeGet;
            } else {
                cardModeGet = false;
                notCardMode = false;
                viewModelIsCardMode = null;
            }
            if ((dirtyFlags & 0x188000L) != 0L) {
                androidx.databinding.ObservableField viewModelVicsTime;
                if (viewModel != null) {
                    viewModelVicsTime = viewModel.getVicsTime();
                } else {
                    viewModelVicsTime = null;
                }
                updateRegistration(15, viewModelVicsTime);
                if (viewModelVicsTime != null) {
                    vicsTimeGet = (Date) viewModelVicsTime.get();
                } else {
                    vicsTimeGet = null;
                }
            } else {
                vicsTimeGet = null;
            }
            if ((dirtyFlags & 0x190000L) != 0L) {
                ObservableBoolean viewModelVicsTimeEnabled;
                if (viewModel != null) {
                    viewModelVicsTimeEnabled = viewModel.getVicsTimeEnabled();
                } else {
                    viewModelVicsTimeEnabled = null;
                }
                updateRegistration(16, viewModelVicsTimeEnabled);
                if (viewModelVicsTimeEnabled != null) {
                    vicsTimeEnabledGet = viewModelVicsTimeEnabled.get();
                } else {
                    vicsTimeEnabledGet = false;
                }
            } else {
                vicsTimeEnabledGet = false;
            }
        } else {
            cardPagerVisibility = 0;
            cardModeGet = false;
            vicsTimeEnabledGet = false;
            searchingGet = false;
            gasFilterVisibleGet = false;
            parkingFilterVisibleGet = false;
            sheetExpandedGet = false;
            sheetCollapsed = false;
            othersFilterVisibleGet = false;
            showAnim = 0;
            hideAnim = 0;
            notCardMode = false;
            parkingFilterViewModel = null;
            listAdapter = null;
            gasStationFilterViewModel = null;
            cardAdapter = null;
            othersFilterViewModel = null;
            vicsTimeGet = null;
            errorTypeGet = null;
            searchStatusGet = null;
            viewModelIsCardMode = null;
        }
        // Refreshes notCardMode when the sheet is expanded, because the block above sets it only
        // when mask 0x182000 is dirty. Example: only 0x8 dirty, sheet expanded, card mode off;
        // that block is skipped and notCardMode stays false, then this step reads card mode as
        // false, notCardMode becomes true, and showSheet comes out true.
        if ((dirtyFlags & 0x400000L) != 0L) {
            if (viewModel != null) {
                viewModelIsCardMode = viewModel.isCardMode();
            }
            updateRegistration(13, viewModelIsCardMode);
            if (viewModelIsCardMode != null) {
                cardModeGet = viewModelIsCardMode.get();
            }
            notCardMode = !cardModeGet;
        }
        // isFixedCenterPosition is a plain getter, read only when bit 0x4000000 is set, meaning
        // the sheet is collapsed and its mask is dirty; in every other case the result is false.
        // Since it is not observed, a change to it alone triggers no rebind.
        boolean notFixedCenter = (dirtyFlags & 0x4000000L) != 0L ? !(viewModel != null ? viewModel.isFixedCenterPosition() : false) : false;
        long sheetBindFlags = dirtyFlags & 0x182008L;
        boolean showSheet;
        // The sheet shows only when it is expanded and the screen is not in card mode; expanded in
        // card mode gives false.
        if (sheetBindFlags != 0L) {
            showSheet = sheetExpandedGet ? notCardMode : false;
        } else {
            showSheet = false;
        }
        long collapsedBindFlags = dirtyFlags & 0x180008L;
        // Enabled only when the sheet is collapsed and the center is not fixed. Example: collapsed
        // with isFixedCenterPosition false gives true; an expanded sheet leaves it false.
        if (collapsedBindFlags != 0L && sheetCollapsed) {
            searchHereVisible = notFixedCenter;
        }
        // With a null view model every target here receives null, and the loading layout gets the
        // view model itself as its retry callback.
        if ((dirtyFlags & 0x180000L) != 0L) {
            this.filterGasStation.setViewModel(gasStationFilterViewModel);
            this.filterOthers.setViewModel(othersFilterViewModel);
            this.filterParking.setViewModel(parkingFilterViewModel);
            this.categoryResultList.setAdapter(listAdapter);
            this.categoryResultListViewPager.setAdapter(cardAdapter);
            this.loadingLayout.setRetryCallback(viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        // Each filter's visibility follows its own observable and is applied to the included
        // layout's root view.
        if ((dirtyFlags & 0x180002L) != 0L) {
            ViewBindings.setVisibleIfNotNull(this.filterGasStation.getRoot(), gasFilterVisibleGet);
        }
        if ((dirtyFlags & 0x180800L) != 0L) {
            ViewBindings.setVisibleIfNotNull(this.filterOthers.getRoot(), othersFilterVisibleGet);
        }
        if ((dirtyFlags & 0x180020L) != 0L) {
            ViewBindings.setVisibleIfNotNull(this.filterParking.getRoot(), parkingFilterVisibleGet);
        }
        // Only the full-rebind bit reaches here, and only P() sets it. Pager setup and the click
        // listeners therefore attach once per P() call, not on every change. The card-mode bar opens the
        // list and the sheet opens the cards.
        if ((dirtyFlags & 0x100000L) != 0L) {
            ViewPagerSetup.setupPager(this.categoryResultListViewPager);
            this.fabRecenter.getRoot().setOnClickListener(this.closeListener);
            this.fab.getRoot().setOnClickListener(this.dismissListener);
            this.searchAroundButton.setOnClickListener(this.vicsTimeListener);
            cardModeLayout.setOnClickListener(this.showListListener);
            sheetLayout.setOnClickListener(this.showCardListener);
            this.searchHereButton.setOnClickSearchHere(this.searchHereListener);
        }
        if ((dirtyFlags & 0x180040L) != 0L) {
            this.categoryResultListViewPager.setVisibility(cardPagerVisibility);
        }
        if ((dirtyFlags & 0x182000L) != 0L) {
            // The card-mode bar is visible in card mode and the coordinator otherwise, so exactly one of
            // them shows.
            this.fab.setFabVisible(cardModeGet);
            ViewBindings.setVisibleIfNotNull(cardModeLayout, cardModeGet);
            ViewBindings.setVisibleIfNotNull(coordinatorLayout, notCardMode);
        }
        // Date and checked state come from separate observables, so either one can refresh without
        // the other.
        if ((dirtyFlags & 0x188000L) != 0L) {
            this.searchAroundButton.setDate(vicsTimeGet);
        }
        if ((dirtyFlags & 0x190000L) != 0L) {
            this.searchAroundButton.setChecked(vicsTimeEnabledGet);
        }
        // The overlay follows isSearching; a null model or a null observable gives false.
        if ((dirtyFlags & 0x180004L) != 0L) {
            this.progressOverView.setLoading(searchingGet);
        }
        if ((dirtyFlags & 0x180400L) != 0L) {
            this.loadingLayout.setErrorType(errorTypeGet);
        }
        if ((dirtyFlags & 0x180080L) != 0L) {
            this.loadingLayout.setSearchStatus(searchStatusGet);
        }
        // Passes the model's show and hide animation values with the target state; with a null
        // model both values are 0.
        if (sheetBindFlags != 0L) {
            ViewBindings.setVisibilityAnimated(sheetLayout, showAnim, hideAnim, showSheet);
        }
        // Runs whenever the collapse mask is dirty, so expanding the sheet pushes false to the
        // button.
        if (collapsedBindFlags != 0L) {
            this.searchHereButton.setFixedCenterEnabled(searchHereVisible);
        }
        // Children execute after receiving this pass's values, so their own bindings use the new
        // inputs in the same pass.
        executeBindingsOn(searchAroundButton);
        executeBindingsOn(searchHereButton);
        executeBindingsOn(toolbar);
        executeBindingsOn(fab);
        executeBindingsOn(fabRecenter);
        executeBindingsOn(loadingLayout);
        executeBindingsOn(filterParking);
        executeBindingsOn(filterGasStation);
        executeBindingsOn(filterOthers);
        executeBindingsOn(progressOverView);
    }
}
