/*
 * Binds a map screen layout, made of mapped views plus ten included sub-layouts, to eleven view
 * models and several observable booleans read from them. Each view-model setter stores its model,
 * sets one bit in mDirtyFlags and requests a rebind; each registered observable reports back
 * through onFieldChange, which sets the bit for its local field id. executeBindings takes and
 * clears the flags under the lock, reads and registers the observables it needs, and pushes values
 * only into the children whose mask meets the dirty bits. Bit 0x1000000, set by invalidateAll, is
 * in every mask, so a full invalidation rebinds everything. The included bindings are invalidated,
 * given the lifecycle owner and executed together with this one.
 */
package app.navi.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import app.map.ui.TelriRoViewModel;
import app.map.ui2.DefaultMapPartsViewModel;
import app.map.ui2.EmergencyCallViewModel2;
import app.map.ui2.FenmeTiaBoxViewModel2;
import app.map.ui2.MapDirectionViewModel;
import app.map.ui2.MapModeViewModel;
import app.map.ui2.ScaleBarViewModel;
import app.map.ui2.SpotInfoViewModel;
import app.map.ui2.SpotTitleViewModel;
import app.map.ui2.ZoomButtonViewModel;
import app.navi.guidance.DorveRenViewModel;
import app.ui.binding.ViewBindings;

import com.sysazo.local.bike.data.tutorial.TutorialBalloonType;

import ui.binding.EmergencyCallButtonBinding;

public final class TelriRoBinding extends ViewBindingBase {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Starts with every bit set, so the binding counts as pending until the first pass; bits 0x1
     * to 0x800 mirror local field ids 0 to 11, the view-model setters use bits between 0x1000 and
     * 0x800000, and 0x1000000 marks a full invalidation.
     */
    public long mDirtyFlags = -1L;

    /**
     * Included bindings held by this class; the other children and mapped views reach the
     * superclass through the constructor.
     */
    public final CopyrightBinding copyrightView;
    public final ConstraintLayout rootLayout;
    public final ControlPanelBinding scrollMenuView;
    public final ImageTextDualBinding commonBalloonView;

    static {
        // Fifteen slots are mapped: the first group of includes sits under the view at index 0,
        // the emergency-call and travel-log includes under index 1, and VIEW_ID_MAP adds the
        // barrier at 13 and the bottom space at 14; every cast in the constructor depends on these
        // indices.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        INCLUDES.setIncludes(0, new java.lang.String[] {"widget_copyright_view", "widget_map_header", "widget_map_menu_button_view", "widget_compass_button", "widget_map_scale_view", "widget_current_position_fab", "widget_common_balloon", "widget_scoll_menu_view"}, new int[] {3, 4, 7, 8, 9, 10, 11, 12}, new int[] {com.sysazo.local.bike.R.layout.widget_copyright_view, com.sysazo.local.bike.R.layout.widget_map_header, com.sysazo.local.bike.R.layout.widget_map_menu_button_view, com.sysazo.local.bike.R.layout.widget_compass_button, com.sysazo.local.bike.R.layout.widget_map_scale_view, com.sysazo.local.bike.R.layout.widget_current_position_fab, com.sysazo.local.bike.R.layout.widget_common_balloon, com.sysazo.local.bike.R.layout.widget_scoll_menu_view});
        INCLUDES.setIncludes(1, new java.lang.String[]{"widget_map_emergency_call_button", "widget_map_travel_log_button"}, new int[]{5, 6}, new int[]{com.sysazo.local.bike.R.layout.widget_map_emergency_call_button, com.sysazo.local.bike.R.layout.widget_map_travel_log_button});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(app.resource2.ViewIds.barrier, 13);
        VIEW_ID_MAP.put(app.resource2.ViewIds.bottom_space, 14);
    }

    public TelriRoBinding(androidx.databinding.DataBindingComponent component, View root) {
        // mapBindings walks the inflated tree and fills a 15-element array by the indices set up
        // in the static block.
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 15, INCLUDES, VIEW_ID_MAP));
    }

    private TelriRoBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Local field count 12 matches the ids 0 to 11 handled in onFieldChange; the array slots
        // follow as 14 (bottom space), 10, 2, 5, 11, 4, 8, 7, 1 and 9, in this order.
        super(component, root, 12, (View) bindings[14], (SwitchStateBinding) bindings[10], (ImageView) bindings[2], (SectionBinding) bindings[5], (EmergencyCallButtonBinding) bindings[11], (FenmeTiaBoxBinding2) bindings[4], (CompassBindingBase) bindings[8], (FabBindingBase) bindings[7], (LinearLayout) bindings[1], (ZoomControllerBinding) bindings[9]);
        Barrier barrier4 = (Barrier) bindings[13];
        // Each included binding is marked as contained by this one so its rebind requests go
        // through this binding; the null checks cover slots the array left empty.
        if (this.switchState != null) {
            setContainedBinding(this.switchState);
        }
        // Clears the tag that mapBindings used to find this view, leaving the view's tag free.
        this.imageView.setTag(null);
        if (this.section != null) {
            setContainedBinding(this.section);
        }
        if (this.emergencyCallButton != null) {
            setContainedBinding(this.emergencyCallButton);
        }
        if (this.fenmeTiaBox != null) {
            setContainedBinding(this.fenmeTiaBox);
        }
        if (this.compass != null) {
            setContainedBinding(this.compass);
        }
        if (this.fab != null) {
            setContainedBinding(this.fab);
        }
        this.copyrightView = (CopyrightBinding) bindings[3];
        if (this.copyrightView != null) {
            setContainedBinding(this.copyrightView);
        }
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollMenuView = (ControlPanelBinding) bindings[12];
        if (this.scrollMenuView != null) {
            setContainedBinding(this.scrollMenuView);
        }
        this.commonBalloonView = (ImageTextDualBinding) bindings[6];
        if (this.commonBalloonView != null) {
            setContainedBinding(this.commonBalloonView);
        }
        this.container.setTag(null);
        if (this.zoomController != null) {
            setContainedBinding(this.zoomController);
        }
        // Stores this binding on the root so it can later be looked up from the view;
        // invalidateAll then makes the first pass bind everything.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are checked under the lock; after that each child is asked in turn and the
        // first one with pending work returns true.
        synchronized(this) {
            if (this.mDirtyFlags != 0L) return true;
        }
        if (this.copyrightView.hasPendingBindings()) return true;
        if (this.fenmeTiaBox.hasPendingBindings()) return true;
        if (this.section.hasPendingBindings()) return true;
        if (this.commonBalloonView.hasPendingBindings()) return true;
        if (this.fab.hasPendingBindings()) return true;
        if (this.compass.hasPendingBindings()) return true;
        if (this.zoomController.hasPendingBindings()) return true;
        if (this.switchState.hasPendingBindings()) return true;
        if (this.emergencyCallButton.hasPendingBindings()) return true;
        if (this.scrollMenuView.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, replacing the constructor's -1 with only the
            // full-invalidation bit; because every mask in executeBindings contains 0x1000000,
            // that alone runs every section.
            this.mDirtyFlags = 16777216L;
        }
        this.copyrightView.invalidateAll();
        this.fenmeTiaBox.invalidateAll();
        this.section.invalidateAll();
        this.commonBalloonView.invalidateAll();
        this.fab.invalidateAll();
        this.compass.invalidateAll();
        this.zoomController.invalidateAll();
        this.switchState.invalidateAll();
        this.emergencyCallButton.invalidateAll();
        this.scrollMenuView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id an observable was registered under; each handler sets
        // bit 1 << id, e.g. id 6 sets 0x40, and executeBindings registers ids 1, 2, 3, 6 and 10.
        // Any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeRouteSpotUseCase((FabBindingBase) object, fieldId);
            case 1:
                return onChangeTrafficInfo((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeRouteInfo((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeStationInfo((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeRouteUseCase((ZoomControllerBinding) object, fieldId);
            case 5:
                return onChangeGarageUseCase((EmergencyCallButtonBinding) object, fieldId);
            case 6:
                return onChangeTravelInfoUseCase((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeBikeInfo((CompassBindingBase) object, fieldId);
            case 8:
                return onChangeRouteSettingUseCase((SectionBinding) object, fieldId);
            case 9:
                return onChangePollenInfo((SwitchStateBinding) object, fieldId);
            case 10:
                return onChangeCommonBalloonView((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeTideInfo((FenmeTiaBoxBinding2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRouteSpotUseCase(FabBindingBase fabBindingBase, int fieldId) {
        // Only fieldId 0 counts as a change: it sets bit 0x1 and returns true so a rebind gets
        // scheduled, while any other field id returns false and leaves the flags as they are.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTrafficInfo(ObservableBoolean observableBoolean, int fieldId) {
        // Bit 0x2 is in masks 0x1200002 and 0x120140e, so a change of the observable registered
        // under id 1, the compass-visible flag, re-reads it and updates switch and scroll-menu
        // visibility.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRouteInfo(ObservableBoolean observableBoolean, int fieldId) {
        // Bit 0x4 falls in mask 0x1200004, re-reading the visible flag and reapplying rootLayout
        // visibility.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStationInfo(ObservableBoolean observableBoolean, int fieldId) {
        // Bit 0x8 belongs to the station tutorial observable registered under id 3; it is in mask
        // 0x1201408, so the balloon branch recomputes compassHidden and may re-read the tutorial
        // flag.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRouteUseCase(ZoomControllerBinding zoomControllerBinding, int fieldId) {
        // Sets bit 0x10 for fieldId 0 and returns true; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGarageUseCase(EmergencyCallButtonBinding emergencyCallButtonBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTravelInfoUseCase(ObservableBoolean observableBoolean, int fieldId) {
        // Bit 0x40 is in mask 0x1002040, so a change of the save-data-mode observable registered
        // under id 6 re-reads it and updates imageView visibility.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBikeInfo(CompassBindingBase compassBindingBase, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRouteSettingUseCase(SectionBinding sectionBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePollenInfo(SwitchStateBinding switchStateBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCommonBalloonView(ObservableBoolean observableBoolean, int fieldId) {
        // Bit 0x400 comes from the second registration of the compass-visible observable under id
        // 10 and feeds mask 0x1201408, the tutorial-balloon branch.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTideInfo(FenmeTiaBoxBinding2 fenmeTiaBoxBinding2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is handed to every included binding so the children follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.copyrightView.setLifecycleOwner(lifecycleOwner);
        this.fenmeTiaBox.setLifecycleOwner(lifecycleOwner);
        this.section.setLifecycleOwner(lifecycleOwner);
        this.commonBalloonView.setLifecycleOwner(lifecycleOwner);
        this.fab.setLifecycleOwner(lifecycleOwner);
        this.compass.setLifecycleOwner(lifecycleOwner);
        this.zoomController.setLifecycleOwner(lifecycleOwner);
        this.switchState.setLifecycleOwner(lifecycleOwner);
        this.emergencyCallButton.setLifecycleOwner(lifecycleOwner);
        this.scrollMenuView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setBikeInfo(SpotTitleViewModel viewModel) {
        this.bikeInfo = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 65536L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public final void setTicketInfo(DefaultMapPartsViewModel viewModel) {
        // Bit 0x8000 selects switchState.setPanelState through mask 0x1008000.
        this.ticketInfo = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 32768L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public final void setParkingInfo(EmergencyCallViewModel2 viewModel) {
        // Bit 0x20000 selects section.setModel through mask 0x1020000.
        this.parkingInfo = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 131072L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override
    public final void setStationInfo(FenmeTiaBoxViewModel2 viewModel) {
        // Bit 0x1000 feeds two masks: 0x1001000 passes the model to emergencyCallButton and
        // fenmeTiaBox, and 0x1201408 reruns the tutorial-balloon branch that reads this model's
        // tutorial flag.
        this.stationInfo = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 4096L;
        }
        notifyPropertyChanged(72);
        requestRebind();
    }

    @Override
    public final void setBusInfo(MapDirectionViewModel viewModel) {
        // Bit 0x400000 selects compass.setMapMode through mask 0x1400000.
        this.busInfo = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 4194304L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public final void setTrafficInfo(MapModeViewModel viewModel) {
        // Bit 0x2000 is in mask 0x1002000 for fab.setViewModel and in mask 0x1002040, so the
        // save-data-mode observable is re-read from the new model and re-registered.
        this.trafficInfo = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 8192L;
        }
        notifyPropertyChanged(180);
        requestRebind();
    }

    @Override
    public final void setWeatherInfo(SpotInfoViewModel viewModel) {
        // Bit 0x800000 selects scrollMenuView.setItemModel through mask 0x1800000.
        this.weatherInfo = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 8388608L;
        }
        notifyPropertyChanged(242);
        requestRebind();
    }

    @Override
    public final void setRouteInfo(DorveRenViewModel viewModel) {
        // Bit 0x80000 selects commonBalloonView.setPrimaryData through mask 0x1080000.
        this.routeInfo = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 524288L;
        }
        notifyPropertyChanged(297);
        requestRebind();
    }

    @Override
    public final void setTideInfo(ScaleBarViewModel viewModel) {
        // Bit 0x40000 selects fenmeTiaBox.setWordBoxInfo through mask 0x1040000.
        this.tideInfo = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 262144L;
        }
        notifyPropertyChanged(316);
        requestRebind();
    }

    @Override
    public final void setMapState(TelriRoViewModel viewModel) {
        // Bit 0x200000 is in masks 0x1200000, 0x1200002, 0x1200004 and 0x1201408, so a new map
        // state re-reads and re-registers all three of its observables and is pushed into four
        // children.
        this.mapState = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 2097152L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void setPollenInfo(ZoomButtonViewModel viewModel) {
        // Bit 0x100000 selects zoomController.setZoomInHandler through mask 0x1100000.
        this.pollenInfo = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1048576L;
        }
        notifyPropertyChanged(320);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Fields are read once into locals so the whole pass works on one set of models even if a
        // setter runs meanwhile.
        FenmeTiaBoxViewModel2 stationInfo = this.stationInfo;
        MapModeViewModel trafficInfo = this.trafficInfo;
        DefaultMapPartsViewModel ticketInfo = this.ticketInfo;
        SpotTitleViewModel bikeInfo = this.bikeInfo;
        EmergencyCallViewModel2 parkingInfo = this.parkingInfo;
        ScaleBarViewModel tideInfo = this.tideInfo;
        DorveRenViewModel routeInfo = this.routeInfo;
        ZoomButtonViewModel pollenInfo = this.pollenInfo;
        TelriRoViewModel mapState = this.mapState;
        MapDirectionViewModel busInfo = this.busInfo;
        SpotInfoViewModel weatherInfo = this.weatherInfo;
        boolean tutorialVisible = false;

        boolean saveDataMode;
        if ((dirtyFlags & 0x1002040L) != 0L) {
            ObservableBoolean saveDataModeObs = null;
            if (trafficInfo != null) {
                saveDataModeObs = trafficInfo.getSaveDataMode();
            }
            // Registering under id 6 moves the listener to the current model's observable; with no
            // traffic model null is registered and saveDataMode falls back to false.
            updateRegistration(6, saveDataModeObs);
            if (saveDataModeObs != null) {
                saveDataMode = saveDataModeObs.get();
            } else {
                saveDataMode = false;
            }
        } else {
            saveDataMode = false;
        }

        boolean compassVisible;
        boolean rootVisible;
        boolean compassHidden;
        // The outer mask is the union of the three inner masks, 0x1200002 | 0x1200004 | 0x1201408,
        // so when none of their inputs changed all three flags default to false without touching
        // mapState.
        if ((dirtyFlags & 0x120140eL) != 0L) {
            if ((dirtyFlags & 0x1200002L) != 0L) {
                ObservableBoolean compassVisibleObs = null;
                if (mapState != null) {
                    compassVisibleObs = mapState.getCompassVisible();
                }
                updateRegistration(1, compassVisibleObs);
                if (compassVisibleObs != null) {
                    compassVisible = compassVisibleObs.get();
                } else {
                    compassVisible = false;
                }
            } else {
                compassVisible = false;
            }

            if ((dirtyFlags & 0x1200004L) != 0L) {
                ObservableBoolean rootVisibleObs = null;
                if (mapState != null) {
                    rootVisibleObs = mapState.getVisibleFlag();
                }
                updateRegistration(2, rootVisibleObs);
                if (rootVisibleObs != null) {
                    rootVisible = rootVisibleObs.get();
                } else {
                    rootVisible = false;
                }
            } else {
                rootVisible = false;
            }

            // The compass observable is read again and registered under id 10, giving the balloon
            // branch its own dirty bit 0x400 apart from bit 0x2 used for the switch and scroll
            // menu.
            long balloonDirtyFlags = dirtyFlags & 0x1201408L;
            if (balloonDirtyFlags != 0L) {
                ObservableBoolean compassVisibleObs = null;
                if (mapState != null) {
                    compassVisibleObs = mapState.getCompassVisible();
                }
                updateRegistration(10, compassVisibleObs);
                boolean compassShown;
                if (compassVisibleObs != null) {
                    compassShown = compassVisibleObs.get();
                } else {
                    compassShown = false;
                }
                compassHidden = !compassShown;
                if (balloonDirtyFlags != 0L) {
                    if (!compassShown) {
                        // The result is recorded in bits above the setter range; 0x4000000 marks a
                        // hidden compass and gates the tutorial read below. Example: mapState
                        // changes while the compass is hidden, dirtyFlags gains 0x200000 and then
                        // 0x4000000, and the station tutorial flag is read and registered under id
                        // 3.
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                compassHidden = false;
            }
        } else {
            compassHidden = false;
            compassVisible = false;
            rootVisible = false;
        }

        boolean tutorialVisibleOnStation;
        // Runs only on the compass-hidden path; when the compass is shown this block is skipped
        // and tutorialVisibleOnStation stays false.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            ObservableBoolean tutorialVisibleObs = null;
            if (stationInfo != null) {
                tutorialVisibleObs = stationInfo.isTutorialVisible();
            }
            updateRegistration(3, tutorialVisibleObs);
            if (tutorialVisibleObs != null) {
                tutorialVisibleOnStation = tutorialVisibleObs.get();
            } else {
                tutorialVisibleOnStation = false;
            }
        } else {
            tutorialVisibleOnStation = false;
        }

        // The balloon tutorial is only shown while the compass is hidden.
        if ((dirtyFlags & 0x1201408L) != 0L && compassHidden) {
            tutorialVisible = tutorialVisibleOnStation;
        }

        if ((dirtyFlags & 0x1200002L) != 0L) {
            // compassVisible drives both the switch and the scroll menu's content layout, on a
            // mapState change, a full invalidation or a change of the id-1 observable.
            this.switchState.setVisible(compassVisible);
            ViewBindings.setVisibleIfNotNull(this.scrollMenuView.contentLayout, compassVisible);
        }
        if ((dirtyFlags & 0x1008000L) != 0L) {
            this.switchState.setPanelState(ticketInfo);
        }
        if ((dirtyFlags & 0x1200000L) != 0L) {
            // The map state feeds four children at once: mode state of the switch, camera state of
            // the compass, secondary data of the balloon and the zoom-out handler.
            this.switchState.setModeState(mapState);
            this.fenmeTiaBox.getClass();
            this.compass.setCameraState(mapState);
            this.commonBalloonView.setSecondaryData(mapState);
            this.zoomController.setZoomOutHandler(mapState);
        }
        if ((dirtyFlags & 0x1002040L) != 0L) {
            ViewBindings.setVisibleIfNotNull(this.imageView, saveDataMode);
        }
        if ((dirtyFlags & 0x1020000L) != 0L) {
            this.section.setModel(parkingInfo);
        }
        if ((dirtyFlags & 0x1000000L) != 0L) {
            // The balloon type is a constant, so it is applied only on a full invalidation, the
            // one case that sets bit 0x1000000.
            this.emergencyCallButton.setBalloonType(TutorialBalloonType.FREE_WORD_BOX);
        }
        if ((dirtyFlags & 0x1201408L) != 0L) {
            // Shares the mask of the compassHidden computation, so the value is false whenever the
            // compass is shown; e.g. compass hidden and station flag true gives true.
            this.emergencyCallButton.setVisible(tutorialVisible);
        }
        if ((dirtyFlags & 0x1001000L) != 0L) {
            this.emergencyCallButton.setModel(stationInfo);
            this.fenmeTiaBox.setWordBox(stationInfo);
        }
        if ((dirtyFlags & 0x1040000L) != 0L) {
            this.fenmeTiaBox.setWordBoxInfo(tideInfo);
        }
        if ((dirtyFlags & 0x1400000L) != 0L) {
            this.compass.setMapMode(busInfo);
        }
        if ((dirtyFlags & 0x1002000L) != 0L) {
            this.fab.setViewModel(trafficInfo);
        }
        if ((dirtyFlags & 0x1010000L) != 0L) {
            this.copyrightView.setCopyright(bikeInfo);
        }
        if ((dirtyFlags & 0x1200004L) != 0L) {
            ViewBindings.setVisibleIfNotNull(this.rootLayout, rootVisible);
        }
        if ((dirtyFlags & 0x1800000L) != 0L) {
            this.scrollMenuView.setItemModel(weatherInfo);
        }
        if ((dirtyFlags & 0x1080000L) != 0L) {
            this.commonBalloonView.setPrimaryData(routeInfo);
        }
        if ((dirtyFlags & 0x1100000L) != 0L) {
            this.zoomController.setZoomInHandler(pollenInfo);
        }

        // Children run after every value above has been pushed, so each binds with this pass's
        // variables; a child without pending bindings does no work here.
        executeBindingsOn(this.copyrightView);
        executeBindingsOn(this.fenmeTiaBox);
        executeBindingsOn(this.section);
        executeBindingsOn(this.commonBalloonView);
        executeBindingsOn(this.fab);
        executeBindingsOn(this.compass);
        executeBindingsOn(this.zoomController);
        executeBindingsOn(this.switchState);
        executeBindingsOn(this.emergencyCallButton);
        executeBindingsOn(this.scrollMenuView);
    }

}
