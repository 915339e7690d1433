/*
 * Binds the spot detail screen: it maps the inflated views and eight included bindings, watches
 * observables on SpotDetailViewModel and pushes their values into views. Changes flow in steps:
 * setters and onFieldChange set bits in mDirtyFlags and request a rebind, then executeBindings
 * snapshots and clears the bits, re-reads only the observables whose bits are set, and applies the
 * results before running each included binding. Clicks come back through three ClickListener
 * instances whose index selects a view model or root view model action in onClick. The view model
 * and root view model may be null; every read then falls back to null, false or zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.activity.root.RootViewModel;
import com.sysazo.local.bike.data.Provider;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailExactCoordsView;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailExactCoordsViewKt;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

import java.util.Date;
import java.util.List;

import app.ui.binding.ViewBindings;
import app.callback.ClickListener;
import ui.binding.WidgetFabCurrentBinding;

public final class SpotDetailBinding extends BaseSpotDetailBinding implements ClickListener.ClickHandler {

    /**
     * Describes the 20 slots of the bindings array that mapBindings fills; each setIncludes call
     * names a parent slot, the include tags inside it, the slots they land in and their layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
    public static final SparseIntArray sViewsWithIds;
    static {
        String[] rootIncludes = {"widget_contents_vics", "spot_detail_toolbar_layout"};
        // The root, slot 0, holds the vics and toolbar includes, placed in slots 11 and 12.
        sIncludes.setIncludes(0, rootIncludes, new int[] {11, 12}, new int[] {R.layout.widget_contents_vics, R.layout.spot_detail_toolbar_layout});
        String[] fabIncludes = {"widget_fab_current"};
        // Slot 1 holds the FAB include, placed in slot 13.
        sIncludes.setIncludes(1, fabIncludes, new int[] {13}, new int[] {R.layout.widget_fab_current});
        String[] contentIncludes = {"spot_detail_main_info_layout", "spot_detail_weather_info_layout", "spot_detail_ticket_layout", "spot_detail_information_layout", "widget_around_reserve_parking_layout"};
        // Slot 6 holds five includes placed in slots 14 to 18, in the order the names are listed.
        sIncludes.setIncludes(6, contentIncludes, new int[] {14, 15, 16, 17, 18}, new int[] {R.layout.spot_detail_main_info_layout, R.layout.spot_detail_weather_info_layout, R.layout.spot_detail_ticket_layout, R.layout.spot_detail_information_layout, R.layout.widget_around_reserve_parking_layout});
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by tag: the bottom sheet lands in slot 19, which the
        // constructor passes to the base as the NestedScrollView.
        sViewsWithIds.put(R.id.spot_detail_bottom_sheet, 19);
    }
    // dirty flag: bits 0-12 observed fields, 13 viewModel, 14 rootViewModel, 15 invalidateAll, 16-19 branch results
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Included binding from slot 11 (widget_contents_vics); executeBindings gives it the vics
     * click listener, its date and its checked state.
     */
    public final DateButtonBinding vicsContent;
    public final FrameLayout overlayLayout;
    /**
     * Holds the SpotDetailExactCoordsView from slot 4; executeBindings gives it the coordinate
     * list, the selected index and the coordinate click listener.
     */
    public final SpotDetailExactCoordsView providerButton;
    /**
     * Included binding from slot 15, the slot sIncludes gives spot_detail_weather_info_layout; it
     * receives the view model through setModel.
     */
    public final SpotDetailModelBinding spotPhotos;
    /**
     * Included binding from slot 17, the slot sIncludes gives spot_detail_information_layout; it
     * receives the view model through setViewModel.
     */
    public final SpotDetailBinding9 spotActions;
    /**
     * Slot 7; touched only in the invalidateAll pass of executeBindings.
     */
    public final TextView providerText;
    /**
     * Slot 8; clicking it fires opinionCallback, index 3, which calls onClickSpotOpinion.
     */
    public final MaterialButton statusText;
    /**
     * Slot 9; shows the formatted provider text, and its Resources also supply the format string
     * for that text.
     */
    public final TextView opinionText;
    // listeners
    public final ClickListener opinionCallback;
    /**
     * Each listener carries the index onClick switches on: 1 for the vics content, 2 for the
     * current-location FAB, 3 (opinionCallback) for statusText.
     */
    public final ClickListener vicsTimeCallback;
    public final ClickListener fabCurrentCallback;

    /**
     * Public entry point: mapBindings walks the view tree once, filling the 20 slots from binding
     * tags, sIncludes and sViewsWithIds, then hands the array to the private constructor.
     */
    public SpotDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private SpotDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 passed to the base is the number of observed-field slots, matching local ids 0 to
        // 12 in onFieldChange; the second view argument is passed as null.
        super(bindingComponent, root, 13
            , (HorizontalScrollView) bindings[2]
            , null
            , (WidgetFabCurrentBinding) bindings[13]
            , (TabPagerBinding) bindings[18]
            , (NestedScrollView) bindings[19]
            , (SpotDetailBinding12) bindings[14]
            , (SpotDetailTicketBinding) bindings[16]
            , (SpotDetailBinding6) bindings[12]
            );
        // Tags are cleared after mapping because they served only to let mapBindings locate the
        // views.
        this.exactCoordsScrollView.setTag(null);
        // setContainedBinding links an included binding to this one, so a rebind request from the
        // child is routed through this binding.
        setContainedBinding(this.fabCurrent);
        this.vicsContent = (DateButtonBinding) bindings[11];
        setContainedBinding(this.vicsContent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.overlayLayout = (FrameLayout) bindings[10];
        this.overlayLayout.setTag(null);
        ((LinearLayoutCompat) bindings[3]).setTag(null);
        this.providerButton = (SpotDetailExactCoordsView) bindings[4];
        this.providerButton.setTag(null);
        ((LinearLayout) bindings[5]).setTag(null);
        ((LinearLayout) bindings[6]).setTag(null);
        this.spotPhotos = (SpotDetailModelBinding) bindings[15];
        setContainedBinding(this.spotPhotos);
        this.spotActions = (SpotDetailBinding9) bindings[17];
        setContainedBinding(this.spotActions);
        this.providerText = (TextView) bindings[7];
        this.providerText.setTag(null);
        this.statusText = (MaterialButton) bindings[8];
        this.statusText.setTag(null);
        this.opinionText = (TextView) bindings[9];
        this.opinionText.setTag(null);
        // The included bindings held by the base class are linked the same way; with vicsContent,
        // spotPhotos, spotActions and fabCurrent these are the eight children that
        // hasPendingBindings, invalidateAll, setLifecycleOwner and executeBindings walk.
        setContainedBinding(this.aroundReserveParking);
        setContainedBinding(this.mainInfo);
        setContainedBinding(this.ticket);
        setContainedBinding(this.toolbarLayout);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from the
        // view later.
        setRootTag(root);
        // listeners
        opinionCallback = new ClickListener(this, 3);
        // Listeners are created once every view is assigned; they are attached to views only in
        // the invalidateAll pass of executeBindings.
        vicsTimeCallback = new ClickListener(this, 1);
        fabCurrentCallback = new ClickListener(this, 2);
        // Leaves only bit 15 set and schedules the first pass, so that pass runs the one-time
        // setup and every section.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own bits are read under the lock; the lock is released before the included bindings are
        // asked, and the first pending one ends the check.
        synchronized(this)
        {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vicsContent.hasPendingBindings()) {
            return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (fabCurrent.hasPendingBindings()) {
            return true;
        }
        if (mainInfo.hasPendingBindings()) {
            return true;
        }
        if (spotPhotos.hasPendingBindings()) {
            return true;
        }
        if (ticket.hasPendingBindings()) {
            return true;
        }
        if (spotActions.hasPendingBindings()) {
            return true;
        }
        if (aroundReserveParking.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x8000 replaces any other pending bits; every section mask in
                // executeBindings contains bit 15, so all sections still rerun.
                mDirtyFlags = 0x8000L;
        }
        // Each included binding is invalidated as well, because it keeps its own dirty state and
        // binds separately when executeBindingsOn runs it.
        vicsContent.invalidateAll();
        toolbarLayout.invalidateAll();
        fabCurrent.invalidateAll();
        mainInfo.invalidateAll();
        spotPhotos.invalidateAll();
        ticket.invalidateAll();
        spotActions.invalidateAll();
        aroundReserveParking.invalidateAll();
        // requestRebind schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    // Marks the dirty flag of the observed field that changed.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and slot n sets bit n: a change to
        // slot 6, the spot field, sets 0x40. Only fieldId 0, the id the observable wrappers send
        // for a whole-value change, counts; returning true makes the library schedule a rebind,
        // while other ids and unknown slots return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        return true;
                    }
                }
                break;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                        return true;
                    }
                }
                break;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                        return true;
                    }
                }
                break;
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                        return true;
                    }
                }
                break;
            case 4 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                        return true;
                    }
                }
                break;
            case 5 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                        return true;
                    }
                }
                break;
            case 6 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                        return true;
                    }
                }
                break;
            case 7 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
                        return true;
                    }
                }
                break;
            case 8 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x100L;
                        return true;
                    }
                }
                break;
            case 9 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x200L;
                        return true;
                    }
                }
                break;
            case 10 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x400L;
                        return true;
                    }
                }
                break;
            case 11 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x800L;
                        return true;
                    }
                }
                break;
            case 12 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                        return true;
                    }
                }
                break;
            default :
                break;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to each included binding, so all of them observe with the same
        // LifecycleOwner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        vicsContent.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        fabCurrent.setLifecycleOwner(lifecycleOwner);
        mainInfo.setLifecycleOwner(lifecycleOwner);
        spotPhotos.setLifecycleOwner(lifecycleOwner);
        ticket.setLifecycleOwner(lifecycleOwner);
        spotActions.setLifecycleOwner(lifecycleOwner);
        aroundReserveParking.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(View targetView, int index) {
        // The index is the one given to the ClickListener. The view model fields are read at click
        // time, so a click that comes while the target is null does nothing.
        switch (index) {
            case 3:
                SpotDetailViewModel viewModel2 = mViewModel;
                if (!(viewModel2 == null)) {
                    viewModel2.onClickSpotOpinion();
                }
                break;
            case 1:
                SpotDetailViewModel viewModel = mViewModel;
                if (!(viewModel == null)) {
                    viewModel.onClickVicsTime();
                }
                break;
            case 2:
                // Index 2 goes to the root view model stored by setRootViewModel, not to
                // SpotDetailViewModel.
                RootViewModel rootNavigator = mRootNavigator;
                if (!(rootNavigator == null)) {
                    rootNavigator.onClickCurrentLocation();
                }
                break;
        }
    }

    @Override
    public final void setRootViewModel(RootViewModel rootViewModel) {
        // Bit 14 is set here, but no section mask in executeBindings contains 0x4000; the stored
        // root view model is read only by onClick.
        this.mRootNavigator = rootViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Notifies property-change listeners registered on this binding, then schedules a pass.
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(SpotDetailViewModel viewModel) {
        // Bit 13 is in every section mask, so a new view model, null included, makes each section
        // re-read and re-register its observables.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock: a change that arrives while this pass runs sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once; the whole pass works from this reference even if setViewModel runs meanwhile.
        SpotDetailViewModel viewModel = mViewModel;
        // Each local keeps a default unless its section's mask matches; the apply steps below
        // check the same masks, so a default is never written for a section that did not run.
        boolean overlayVisible = false;
        int viewModelHideAnimationResource;
        boolean viewModelIsSearching;
        boolean viewModelVicsTimeEnabled;
        boolean viewModelExactCoordsNotIsNull;
        List viewModelExactCoords;
        Date viewModelVicsTimeLabel;
        boolean viewModelSpotDetailFabVisible;
        String providerSpotText;
        boolean providerNameNotNull;
        int viewModelShowAnimationResource;
        SpotDetailExactCoordsView.ExactCoordViewClickListener viewModelExactCoordsClickListener;
        int viewModelSelectedExactCoordIndex;
        // 0xbdcc covers bits 2, 3, 6, 7, 8, 10, 11, 12, 13 and 15, which are all the bits some
        // section below reads; if none is set, every local takes its default.
        if ((dirtyFlags & 0xbdccL) != 0L) {
            // Bit 2 is the selected-index slot; together with bit 13 (view model) and bit 15
            // (invalidateAll) it forms the 0xa004 mask, which is also checked when the index is
            // applied.
            if ((dirtyFlags & 0xa004L) != 0L) {
                ObservableInt selectedExactCoordIndex;
                if (viewModel != null) {
                    selectedExactCoordIndex = viewModel.getSelectedExactCoordIndex();
                } else {
                    selectedExactCoordIndex = null;
                }
                // updateRegistration attaches a listener under slot 2 so later changes reach
                // onFieldChange; passing null detaches whatever observable the slot held before.
                updateRegistration(2, selectedExactCoordIndex);
                if (selectedExactCoordIndex != null) {
                    viewModelSelectedExactCoordIndex = selectedExactCoordIndex.get();
                } else {
                    viewModelSelectedExactCoordIndex = 0;
                }
            } else {
                viewModelSelectedExactCoordIndex = 0;
            }
            // These three values come from plain getters, not observables, so they are refreshed
            // only when the view model is replaced or on invalidateAll.
            if ((dirtyFlags & 0xa000L) != 0L && viewModel != null) {
                viewModelExactCoordsClickListener = viewModel.getExactCoordsClickListener();
                viewModelShowAnimationResource = viewModel.getShowAnim();
                viewModelHideAnimationResource = viewModel.getHideAnim();
            } else {
                viewModelExactCoordsClickListener = null;
                viewModelShowAnimationResource = 0;
                viewModelHideAnimationResource = 0;
            }
            if ((dirtyFlags & 0xa040L) != 0L) {
                ObservableField spotField;
                if (viewModel != null) {
                    spotField = viewModel.getSpot();
                } else {
                    spotField = null;
                }
                // Only the ObservableField in slot 6 is registered; the Spot and its Provider are
                // read directly on each pass of this section.
                updateRegistration(6, spotField);
                Spot viewModelSpot;
                if (spotField != null) {
                    viewModelSpot = (Spot) spotField.get();
                } else {
                    viewModelSpot = null;
                }
                Provider spotGetProvider;
                if (viewModelSpot != null) {
                    spotGetProvider = viewModelSpot.getProvider();
                } else {
                    spotGetProvider = null;
                }
                String spotGetProviderGetName;
                if (spotGetProvider != null) {
                    spotGetProviderGetName = spotGetProvider.getName();
                } else {
                    spotGetProviderGetName = null;
                }
                // A null provider name still goes through String.format, and providerNameNotNull
                // then carries false into the visibility call on opinionText.
                providerSpotText = String.format(opinionText.getResources()
                        .getString(R.string.spot_detail_provider_spot), spotGetProviderGetName);
                if (spotGetProviderGetName != null) {
                    providerNameNotNull = true;
                } else {
                    providerNameNotNull = false;
                }
            } else {
                providerSpotText = null;
                providerNameNotNull = false;
            }
            if ((dirtyFlags & 0xa080L) != 0L) {
                ObservableBoolean spotDetailFabVisible;
                if (viewModel != null) {
                    spotDetailFabVisible = viewModel.getSpotDetailFabVisible();
                } else {
                    spotDetailFabVisible = null;
                }
                // Slot 7, FAB visibility, gives false whenever the view model or the field is
                // null.
                updateRegistration(7, spotDetailFabVisible);
                if (spotDetailFabVisible != null) {
                    viewModelSpotDetailFabVisible = spotDetailFabVisible.get();
                } else {
                    viewModelSpotDetailFabVisible = false;
                }
            } else {
                viewModelSpotDetailFabVisible = false;
            }
            // Bit 8 is the coordinates slot. The read picks a branch bit in the local copy only:
            // 0x20000 for a non-null list, 0x10000 for null; the visibility step further down
            // checks 0x20000.
            long exactCoordsFlags = dirtyFlags & 0xa100L;
            if (exactCoordsFlags != 0L) {
                ObservableField exactCoordsField;
                if (viewModel != null) {
                    exactCoordsField = viewModel.getExactCoords();
                } else {
                    exactCoordsField = null;
                }
                updateRegistration(8, exactCoordsField);
                if (exactCoordsField != null) {
                    viewModelExactCoords = (List) exactCoordsField.get();
                } else {
                    viewModelExactCoords = null;
                }
                if (viewModelExactCoords != null) {
                    viewModelExactCoordsNotIsNull = true;
                } else {
                    viewModelExactCoordsNotIsNull = false;
                }
                if (exactCoordsFlags != 0L) {
                    if (viewModelExactCoordsNotIsNull) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                viewModelExactCoords = null;
                viewModelExactCoordsNotIsNull = false;
            }
            if ((dirtyFlags & 0xa400L) != 0L) {
                ObservableField vicsTimeField;
                if (viewModel != null) {
                    vicsTimeField = viewModel.getVicsTime();
                } else {
                    vicsTimeField = null;
                }
                // Slot 10 holds the vics time as a Date, which stays null when the view model or
                // field is null.
                updateRegistration(10, vicsTimeField);
                if (vicsTimeField != null) {
                    viewModelVicsTimeLabel = (Date) vicsTimeField.get();
                } else {
                    viewModelVicsTimeLabel = null;
                }
            } else {
                viewModelVicsTimeLabel = null;
            }
            if ((dirtyFlags & 0xa800L) != 0L) {
                ObservableBoolean vicsTimeEnabled;
                if (viewModel != null) {
                    vicsTimeEnabled = viewModel.getVicsTimeEnabled();
                } else {
                    vicsTimeEnabled = null;
                }
                // Slot 11 holds the vics enabled flag, which becomes the checked state of the vics
                // content.
                updateRegistration(11, vicsTimeEnabled);
                if (vicsTimeEnabled != null) {
                    viewModelVicsTimeEnabled = vicsTimeEnabled.get();
                } else {
                    viewModelVicsTimeEnabled = false;
                }
            } else {
                viewModelVicsTimeEnabled = false;
            }
            // 0xb008 also contains bit 3, the isEditingLanraZo slot, so a change to that field
            // reruns this section and the branch is chosen again.
            long searchingFlags = dirtyFlags & 0xb008L;
            if (searchingFlags != 0L) {
                ObservableBoolean searching;
                if (viewModel != null) {
                    searching = viewModel.isSearching();
                } else {
                    searching = null;
                }
                // Slot 12 holds the searching flag, which decides the branch bit set below.
                updateRegistration(12, searching);
                if (searching != null) {
                    viewModelIsSearching = searching.get();
                } else {
                    viewModelIsSearching = false;
                }
                if (searchingFlags != 0L) {
                    // Bit 19 means searching and bit 18 means not searching. Only bit 18 leads to
                    // reading isEditingLanraZo.
                    dirtyFlags = viewModelIsSearching ? dirtyFlags | 0x80000L : dirtyFlags | 0x40000L;
                }
            } else {
                viewModelIsSearching = false;
            }
        } else {
            viewModelExactCoordsClickListener = null;
            providerSpotText = null;
            viewModelVicsTimeLabel = null;
            viewModelExactCoords = null;
            viewModelIsSearching = false;
            viewModelSelectedExactCoordIndex = 0;
            viewModelShowAnimationResource = 0;
            providerNameNotNull = false;
            viewModelSpotDetailFabVisible = false;
            viewModelExactCoordsNotIsNull = false;
            viewModelVicsTimeEnabled = false;
            viewModelHideAnimationResource = 0;
        }
        // isEditingLanraZo is only read while not searching
        boolean viewModelIsEditingLanraZo;
        // Runs only when the searching section chose bit 18. Example: searching false sets
        // 0x40000, so slot 3 is registered and read; searching true sets 0x80000, slot 3 is not
        // re-registered in this pass and the editing value stays false.
        if ((dirtyFlags & 0x40000L) != 0L) {
            ObservableBoolean editingLanraZo = viewModel != null ? viewModel.isEditingLanraZo() : null;
            updateRegistration(3, editingLanraZo);
            if (editingLanraZo != null) {
                viewModelIsEditingLanraZo = editingLanraZo.get();
            } else {
                viewModelIsEditingLanraZo = false;
            }
        } else {
            viewModelIsEditingLanraZo = false;
        }
        // True only for a non-null, non-empty list: an empty list gives isEmpty true and so false;
        // a list of two coordinates gives true; null took the 0x10000 branch and gives false.
        boolean exactCoordsVisible = (dirtyFlags & 0x20000L) != 0L ? !(viewModelExactCoords != null ? viewModelExactCoords.isEmpty() : false) : false;
        long exactCoordsFlags = dirtyFlags & 0xa100L;
        // Forces false when the coordinates section did not run or found null, so visibility never
        // comes from a default.
        if (exactCoordsFlags == 0L || !viewModelExactCoordsNotIsNull) {
            exactCoordsVisible = false;
        }
        long searchingFlags = dirtyFlags & 0xb008L;
        if (searchingFlags != 0L) {
            // The overlay shows while searching and otherwise follows isEditingLanraZo: searching
            // false with editing true gives true; both false gives false.
            overlayVisible = !viewModelIsSearching ? viewModelIsEditingLanraZo : true;
        }
        if (exactCoordsFlags != 0L) {
            // The scroll view's visibility and the coordinate list are applied together, only when
            // the 0xa100 section ran, so both come from the same read.
            ViewBindings.setVisibleIfNotNull(this.exactCoordsScrollView, exactCoordsVisible);
            SpotDetailExactCoordsViewKt.setExactCoords(this.providerButton, viewModelExactCoords);
        }
        // One-time setup that only runs after invalidateAll. Provider text and aroundReserveParking
        // are always hidden here.
        if ((dirtyFlags & 0x8000L) != 0L) {
            // These listeners are attached once, nothing later in this file replaces them, and
            // they read the view models only when clicked.
            this.fabCurrent.fabButton.setOnClickListener(fabCurrentCallback);
            this.vicsContent.setOnClickListener(vicsTimeCallback);
            Boolean hidden = Boolean.FALSE;
            ViewBindings.setVisibleIfNotNull(this.providerText, hidden);
            this.statusText.setOnClickListener(opinionCallback);
            this.aroundReserveParking.setSelected(hidden);
        }
        if ((dirtyFlags & 0xa000L) != 0L) {
            // On a view model change the FAB gets its animation resources, the coordinate view its
            // click listener, and five included bindings the view model itself, null included.
            this.fabCurrent.setHideAnim(viewModelHideAnimationResource);
            this.fabCurrent.setShowAnim(viewModelShowAnimationResource);
            SpotDetailExactCoordsViewKt.setClickListener(this.providerButton, viewModelExactCoordsClickListener);
            this.spotPhotos.setModel(viewModel);
            this.spotActions.setViewModel(viewModel);
            this.mainInfo.setViewModel(viewModel);
            this.ticket.setViewModel(viewModel);
            this.toolbarLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xa080L) != 0L) {
            // FAB visibility from slot 7.
            this.fabCurrent.setFabVisible(viewModelSpotDetailFabVisible);
        }
        if ((dirtyFlags & 0xa400L) != 0L) {
            // Date from slot 10 goes to the vics content binding; it may be null when the view
            // model or field is null.
            this.vicsContent.setDate(viewModelVicsTimeLabel);
        }
        if ((dirtyFlags & 0xa800L) != 0L) {
            // Checked state from slot 11; false when the view model or field is null.
            this.vicsContent.setChecked(viewModelVicsTimeEnabled);
        }
        if (searchingFlags != 0L) {
            // Applied only when the searching flag, the editing flag or the view model changed, or
            // on invalidateAll.
            ViewBindings.setVisibleIfNotNull(this.overlayLayout, overlayVisible);
        }
        if ((dirtyFlags & 0xa004L) != 0L) {
            // The selected index is 0 when the view model or the field is null.
            SpotDetailExactCoordsViewKt.setSelectedIndex(this.providerButton, viewModelSelectedExactCoordIndex);
        }
        if ((dirtyFlags & 0xa040L) != 0L) {
            // Text and visibility both come from the spot section's read, so they always match the
            // same Spot.
            TextViewBindingAdapter.setText(this.opinionText, providerSpotText);
            ViewBindings.setVisibleIfNotNull(this.opinionText, providerNameNotNull);
        }
        // Included bindings run after this binding has set their variables, so they bind this
        // pass's values; the order matches the other overrides.
        executeBindingsOn(this.vicsContent);
        executeBindingsOn(this.toolbarLayout);
        executeBindingsOn(this.fabCurrent);
        executeBindingsOn(this.mainInfo);
        executeBindingsOn(this.spotPhotos);
        executeBindingsOn(this.ticket);
        executeBindingsOn(this.spotActions);
        executeBindingsOn(this.aroundReserveParking);
    }
}
