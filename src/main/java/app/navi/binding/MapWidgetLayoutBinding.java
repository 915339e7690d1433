/*
 * Binds the map screen's widget layout: fourteen views are mapped, ten of them included layouts
 * with their own bindings, and eleven view models are fed into those children. Each setter stores
 * its model, sets one bit in dirtyFlags and requests a rebind, while observable fields registered
 * during binding set their bits through onFieldChange. executeBindings snapshots and clears the
 * bits, recomputes only the values whose mask matches, pushes models and visibility into children
 * and views, then runs each child's pending bindings. Bit 25 comes from invalidateAll and is
 * included in every mask that writes to a view or child, so a full pass touches everything. Bits
 * 26 to 29 exist only in the local copy during a pass and record branch outcomes.
 */
package app.navi.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;

import com.sysazo.local.bike.data.tutorial.TutorialBalloonType;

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
import com.sysazo.local.bike.R;
import app.resource2.ViewIds;
import app.ui.binding.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import ui.binding.EmergencyCallButtonBinding;

public final class MapWidgetLayoutBinding extends ViewBindingBase {
    /**
     * Sized for the fourteen mapped views; the static block records which included layouts sit
     * under views 0 and 1 and which slots they fill.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(14);
    /**
     * Maps view ids to slots for views located by id rather than by tag; only the main menu space
     * is registered, at slot 13.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Bits 0 to 12 follow the observable slots of onFieldChange, bits 13, 14 and 16 to 24 belong
     * to the eleven setters, and bit 25 marks a full invalidation.
     */
    public long dirtyFlags;
    public final CopyrightBinding copyrightView;
    public final ConstraintLayout rootLayout;
    public final ControlPanelBinding scrollMenuView;
    public final ImageTextDualBinding dorveRenButton;

    public MapWidgetLayoutBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree once and returns fourteen objects indexed by slot, which
        // the private constructor casts to their view or binding types.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, INCLUDES, VIEWS_WITH_IDS));
    }

    private MapWidgetLayoutBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 13 matches the thirteen observable slots, cases 0 to 12, handled in onFieldChange;
        // the shared views and child bindings are handed to ViewBindingBase straight from their
        // slots.
        super(dataBindingComponent, view, 13, null, (SwitchStateBinding) objArr[10], (ImageView) objArr[2], (SectionBinding) objArr[4], (EmergencyCallButtonBinding) objArr[11], (FenmeTiaBoxBinding2) objArr[6], (CompassBindingBase) objArr[8], (FabBindingBase) objArr[7], (LinearLayout) objArr[1], (ZoomControllerBinding) objArr[9]);
        Space mainMenuSpace = (Space) objArr[13];
        this.dirtyFlags = -1;
        // Each included binding is linked with setContainedBinding so its rebinds are driven
        // through this binding; every link is guarded against a null slot.
        if (this.switchState != null) {
            setContainedBinding(this.switchState);
        }
        // Clearing the tag removes the layout tag that mapBindings used to locate the view.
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
        this.copyrightView = (CopyrightBinding) objArr[3];
        if (this.copyrightView != null) {
            setContainedBinding(this.copyrightView);
        }
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.scrollMenuView = (ControlPanelBinding) objArr[12];
        if (this.scrollMenuView != null) {
            setContainedBinding(this.scrollMenuView);
        }
        this.dorveRenButton = (ImageTextDualBinding) objArr[5];
        if (this.dorveRenButton != null) {
            setContainedBinding(this.dorveRenButton);
        }
        this.container.setTag(null);
        if (this.zoomController != null) {
            setContainedBinding(this.zoomController);
        }
        // Storing this binding on the root lets it be looked up from the view later.
        setRootTag(view);
        // Runs last so every child field is assigned before invalidateAll calls into them.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own bits are checked under the lock first, then each included binding; any pending child
        // makes the whole layout report pending work.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.copyrightView.hasPendingBindings()) {
            return true;
        }
        if (this.section.hasPendingBindings()) {
            return true;
        }
        if (this.dorveRenButton.hasPendingBindings()) {
            return true;
        }
        if (this.fenmeTiaBox.hasPendingBindings()) {
            return true;
        }
        if (this.fab.hasPendingBindings()) {
            return true;
        }
        if (this.compass.hasPendingBindings()) {
            return true;
        }
        if (this.zoomController.hasPendingBindings()) {
            return true;
        }
        if (this.switchState.hasPendingBindings()) {
            return true;
        }
        if (this.emergencyCallButton.hasPendingBindings()) {
            return true;
        }
        if (this.scrollMenuView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 33554432 is bit 25, the full-pass bit.
            this.dirtyFlags = 33554432;
        }
        // Children are invalidated too, so each is marked for a full rebind along with this
        // layout.
        this.copyrightView.invalidateAll();
        this.section.invalidateAll();
        this.dorveRenButton.invalidateAll();
        this.fenmeTiaBox.invalidateAll();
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
        // Slot n sets bit 1 << n; slots 0, 5, 6, 8, 9, 10 and 12 hold included bindings and the
        // rest hold ObservableBoolean fields registered in executeBindings. Example: a change of
        // the save-data-mode field in slot 7 sets bit 128, and in the next pass only mask
        // 0x2004080 matches it.
        switch (localFieldId) {
            case 0: {
                FabBindingBase changed = (FabBindingBase) object;
                // Only a change reported with field id 0 marks the slot; any other id returns
                // false, so no rebind follows.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    return true;
                }
            }
            case 1: {
                ObservableBoolean changed = (ObservableBoolean) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    return true;
                }
            }
            case 2: {
                ObservableBoolean changed = (ObservableBoolean) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                    return true;
                }
            }
            case 3: {
                ObservableBoolean changed = (ObservableBoolean) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                    return true;
                }
            }
            case 4: {
                ObservableBoolean changed = (ObservableBoolean) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                    return true;
                }
            }
            case 5: {
                ZoomControllerBinding changed = (ZoomControllerBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                    return true;
                }
            }
            case 6: {
                EmergencyCallButtonBinding changed = (EmergencyCallButtonBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 64;
                    return true;
                }
            }
            case 7: {
                ObservableBoolean changed = (ObservableBoolean) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 128;
                    return true;
                }
            }
            case 8: {
                CompassBindingBase changed = (CompassBindingBase) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 256;
                    return true;
                }
            }
            case 9: {
                SectionBinding changed = (SectionBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 512;
                    return true;
                }
            }
            case 10: {
                SwitchStateBinding changed = (SwitchStateBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1024;
                    return true;
                }
            }
            case 11: {
                ObservableBoolean changed = (ObservableBoolean) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2048;
                    return true;
                }
            }
            case 12: {
                FenmeTiaBoxBinding2 changed = (FenmeTiaBoxBinding2) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4096;
                    return true;
                }
            }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner goes to the superclass first and then to every included binding, so the
        // children share this layout's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.copyrightView.setLifecycleOwner(lifecycleOwner);
        this.section.setLifecycleOwner(lifecycleOwner);
        this.dorveRenButton.setLifecycleOwner(lifecycleOwner);
        this.fenmeTiaBox.setLifecycleOwner(lifecycleOwner);
        this.fab.setLifecycleOwner(lifecycleOwner);
        this.compass.setLifecycleOwner(lifecycleOwner);
        this.zoomController.setLifecycleOwner(lifecycleOwner);
        this.switchState.setLifecycleOwner(lifecycleOwner);
        this.emergencyCallButton.setLifecycleOwner(lifecycleOwner);
        this.scrollMenuView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setBikeInfo(SpotTitleViewModel spotTitleVm) {
        this.bikeInfo = spotTitleVm;
        synchronized (this) {
            this.dirtyFlags |= 131072;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public final void setStationInfo(FenmeTiaBoxViewModel2 writeDriveRecordListener) {
        this.stationInfo = writeDriveRecordListener;
        synchronized (this) {
            this.dirtyFlags |= 8192;
        }
        notifyPropertyChanged(72);
        requestRebind();
    }

    @Override
    public final void setPollenInfo(ZoomButtonViewModel interactListener) {
        this.pollenInfo = interactListener;
        synchronized (this) {
            this.dirtyFlags |= 2097152;
        }
        notifyPropertyChanged(320);
        requestRebind();
    }

    @Override
    public final void setTrafficInfo(MapModeViewModel setMapInteractListener) {
        this.trafficInfo = setMapInteractListener;
        synchronized (this) {
            this.dirtyFlags |= 16384;
        }
        notifyPropertyChanged(180);
        requestRebind();
    }

    @Override
    public final void setParkingInfo(EmergencyCallViewModel2 menuEventListener) {
        this.parkingInfo = menuEventListener;
        synchronized (this) {
            this.dirtyFlags |= 262144;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override
    public final void setTicketInfo(DefaultMapPartsViewModel mapMenuListener) {
        this.ticketInfo = mapMenuListener;
        synchronized (this) {
            this.dirtyFlags |= 65536;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public final void setRouteInfo(DorveRenViewModel trafficEventListener) {
        this.routeInfo = trafficEventListener;
        synchronized (this) {
            this.dirtyFlags |= 1048576;
        }
        notifyPropertyChanged(297);
        requestRebind();
    }

    @Override
    public final void setBusInfo(MapDirectionViewModel mapHeaderListener) {
        this.busInfo = mapHeaderListener;
        synchronized (this) {
            this.dirtyFlags |= 8388608;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public final void setTideInfo(ScaleBarViewModel exRequestListener) {
        this.tideInfo = exRequestListener;
        synchronized (this) {
            this.dirtyFlags |= 524288;
        }
        notifyPropertyChanged(316);
        requestRebind();
    }

    @Override
    public final void setMapState(TelriRoViewModel presenter) {
        this.mapState = presenter;
        synchronized (this) {
            this.dirtyFlags |= 4194304;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void setWeatherInfo(SpotInfoViewModel spotInfoListener) {
        this.weatherInfo = spotInfoListener;
        synchronized (this) {
            this.dirtyFlags |= 16777216;
        }
        notifyPropertyChanged(242);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Model fields are read once into locals so the whole pass works from one set of models
        // even if a setter runs meanwhile.
        FenmeTiaBoxViewModel2 fenmeTiaBoxViewModel2 = this.stationInfo;
        MapModeViewModel mapModeViewModel2 = this.trafficInfo;
        DefaultMapPartsViewModel defaultMapPartsViewModel = this.ticketInfo;
        SpotTitleViewModel spotTitleViewModel = this.bikeInfo;
        EmergencyCallViewModel2 emergencyCallViewModel2 = this.parkingInfo;
        ScaleBarViewModel scaleBarViewModel = this.tideInfo;
        DorveRenViewModel dorveRenViewModel2 = this.routeInfo;
        ZoomButtonViewModel zoomButtonViewModel = this.pollenInfo;
        TelriRoViewModel telriRoViewModel2 = this.mapState;
        MapDirectionViewModel mapDirectionViewModel = this.busInfo;
        SpotInfoViewModel spotInfoViewModel = this.weatherInfo;
        boolean balloonVisible = false;
        boolean iconVisible;
        // Runs on a full pass, a new traffic model or a change of its save-data-mode field;
        // registering slot 7, or null when there is no model, replaces whatever that slot watched
        // before.
        if ((flags & 0x2004080L) != 0) {
            ObservableBoolean saveDataModeField;
            if (mapModeViewModel2 != null) {
                saveDataModeField = mapModeViewModel2.getSaveDataMode();
            } else {
                saveDataModeField = null;
            }
            updateRegistration(7, saveDataModeField);
            if (saveDataModeField != null) {
                iconVisible = saveDataModeField.get();
            } else {
                iconVisible = false;
            }
        } else {
            iconVisible = false;
        }
        // 0x2100010 is full pass, plus dorveRenViewModel (bit 20), plus driveRecVisible (bit 4).
        long dorveRenFlags = flags & 0x2100010L;
        boolean driveRecVisible;
        float dimension;
        if (dorveRenFlags != 0) {
            ObservableBoolean buttonEnabledField;
            if (dorveRenViewModel2 != null) {
                buttonEnabledField = dorveRenViewModel2.getButtonEnabled();
            } else {
                buttonEnabledField = null;
            }
            // Slot 4 watches the button-enabled flag, whose value also picks the header margin
            // below.
            updateRegistration(4, buttonEnabledField);
            if (buttonEnabledField != null) {
                driveRecVisible = buttonEnabledField.get();
            } else {
                driveRecVisible = false;
            }
            if (dorveRenFlags != 0) {
                // Bit 29 or 28 goes only into the local copy; dirtyFlags was already cleared, so
                // neither carries into a later pass.
                flags |= driveRecVisible ? 536870912L : 268435456L;
            }
            Resources resources;
            int marginStart;
            // A true flag selects tracking_land_header_margin_start, a false one the
            // _without_drive_rec variant; getDimension returns the size in pixels as a float.
            if (driveRecVisible) {
                resources = getRoot().getResources();
                marginStart = R.dimen.tracking_land_header_margin_start;
            } else {
                resources = getRoot().getResources();
                marginStart = R.dimen.tracking_land_header_margin_start_without_drive_rec;
            }
            dimension = resources.getDimension(marginStart);
        } else {
            // These defaults are never written out, because the writer guarded by the same
            // 0x2100010 mask is skipped as well.
            dimension = 0.0F;
            driveRecVisible = false;
        }
        boolean widgetsVisible;
        boolean scrollMenuVisible;
        boolean scrollMenuHidden;
        // The outer mask is the union of the three inner masks, so when it misses, all three
        // values stay false and none of their writers run.
        if ((flags & 0x240280eL) != 0) {
            // Slot 1 registers the compass-visible field of telriRoViewModel2; its value drives
            // the visibility of switchState and scrollMenuView.
            if ((flags & 0x2400002L) != 0) {
                ObservableBoolean compassVisibleField;
                if (telriRoViewModel2 != null) {
                    compassVisibleField = telriRoViewModel2.getCompassVisible();
                } else {
                    compassVisibleField = null;
                }
                updateRegistration(1, compassVisibleField);
                if (compassVisibleField != null) {
                    scrollMenuVisible = compassVisibleField.get();
                } else {
                    scrollMenuVisible = false;
                }
            } else {
                scrollMenuVisible = false;
            }
            // Slot 2 registers the visible flag, which later shows or hides rootLayout as a whole.
            if ((flags & 0x2400004L) != 0) {
                ObservableBoolean visibleFlagField;
                if (telriRoViewModel2 != null) {
                    visibleFlagField = telriRoViewModel2.getVisibleFlag();
                } else {
                    visibleFlagField = null;
                }
                updateRegistration(2, visibleFlagField);
                if (visibleFlagField != null) {
                    widgetsVisible = visibleFlagField.get();
                } else {
                    widgetsVisible = false;
                }
            } else {
                widgetsVisible = false;
            }
            // The same compass-visible field is registered again in slot 11; this mask adds bits 3
            // and 13 so a tutorial change or a new station model also reaches it.
            long menuFlags = flags & 0x2402808L;
            if (menuFlags != 0) {
                ObservableBoolean compassVisibleField;
                if (telriRoViewModel2 != null) {
                    compassVisibleField = telriRoViewModel2.getCompassVisible();
                } else {
                    compassVisibleField = null;
                }
                updateRegistration(11, compassVisibleField);
                boolean menuShown;
                if (compassVisibleField != null) {
                    menuShown = compassVisibleField.get();
                } else {
                    menuShown = false;
                }
                // With no model the read value is false, so the menu counts as hidden.
                scrollMenuHidden = !menuShown;
                if (menuFlags != 0) {
                    if (!menuShown) {
                        // Bit 27 gates the tutorial lookup below; bit 26 records the shown case.
                        flags |= 0x8000000L;
                    } else {
                        flags |= 0x4000000L;
                    }
                }
            } else {
                scrollMenuHidden = false;
            }
        } else {
            scrollMenuVisible = false;
            scrollMenuHidden = false;
            widgetsVisible = false;
        }
        long directionFlags = flags & 0x2800000L;
        long spotInfoFlags = flags & 0x3000000L;
        boolean fenmeTiaBalloonVisible;
        // This branch runs only while the scroll menu is hidden. Otherwise fenmeTiaBalloonVisible
        // stays false without consulting the view model.
        if ((flags & 0x8000000L) != 0) {
            ObservableBoolean tutorialVisibleField;
            if (fenmeTiaBoxViewModel2 != null) {
                tutorialVisibleField = fenmeTiaBoxViewModel2.isTutorialVisible();
            } else {
                tutorialVisibleField = null;
            }
            updateRegistration(3, tutorialVisibleField);
            if (tutorialVisibleField != null) {
                fenmeTiaBalloonVisible = tutorialVisibleField.get();
            } else {
                fenmeTiaBalloonVisible = false;
            }
        } else {
            fenmeTiaBalloonVisible = false;
        }
        long balloonFlags = flags & 0x2402808L;
        // The balloon shows only when the menu is hidden and the tutorial flag is true. Example:
        // compass-visible false with tutorial true gives true; compass-visible true gives false
        // without reading the tutorial at all.
        if (balloonFlags != 0 && scrollMenuHidden) {
            balloonVisible = fenmeTiaBalloonVisible;
        }
        // The compass-visible value from slot 1 drives both switchState and the scroll menu root.
        if ((flags & 0x2400002L) != 0) {
            this.switchState.setVisible(scrollMenuVisible);
            ViewBindings.setVisible(this.scrollMenuView.getRoot(), scrollMenuVisible);
        }
        if ((flags & 0x2010000L) != 0) {
            this.switchState.setPanelState(defaultMapPartsViewModel);
        }
        // One model becomes a different variable in each of four children, and all of them are
        // refreshed only on bit 22 or a full pass.
        if ((flags & 0x2400000L) != 0) {
            this.switchState.setModeState(telriRoViewModel2);
            this.compass.setCameraState(telriRoViewModel2);
            this.dorveRenButton.setSecondaryData(telriRoViewModel2);
            this.zoomController.setZoomOutHandler(telriRoViewModel2);
        }
        if ((flags & 0x2004080L) != 0) {
            ViewBindings.setVisible(this.imageView, iconVisible);
        }
        if ((flags & 0x2040000L) != 0) {
            this.section.setModel(emergencyCallViewModel2);
        }
        // The balloon type is a constant, so it is set only on a full pass.
        if ((flags & 0x2000000L) != 0) {
            this.emergencyCallButton.setBalloonType(TutorialBalloonType.FREE_WORD_BOX);
        }
        if (balloonFlags != 0) {
            this.emergencyCallButton.setVisible(balloonVisible);
        }
        if ((flags & 0x2002000L) != 0) {
            this.emergencyCallButton.setModel(fenmeTiaBoxViewModel2);
            this.fenmeTiaBox.setWordBox(fenmeTiaBoxViewModel2);
        }
        // Margin and container visibility both come from the button-enabled value computed under
        // this same mask.
        if ((flags & 0x2100010L) != 0) {
            ViewBindings.setLeftMargin(this.fenmeTiaBox.getRoot(), dimension);
            ViewBindings.setVisible(this.container, driveRecVisible);
        }
        if ((flags & 0x2080000L) != 0) {
            this.fenmeTiaBox.setWordBoxInfo(scaleBarViewModel);
        }
        if (directionFlags != 0) {
            this.compass.setMapMode(mapDirectionViewModel);
        }
        if ((flags & 0x2004000L) != 0) {
            this.fab.setViewModel(mapModeViewModel2);
        }
        if ((flags & 0x2020000L) != 0) {
            this.copyrightView.setCopyright(spotTitleViewModel);
        }
        // A false visible flag hides the whole root layout, and every widget in it with it.
        if ((flags & 0x2400004L) != 0) {
            ViewBindings.setVisible(this.rootLayout, widgetsVisible);
        }
        if (spotInfoFlags != 0) {
            this.scrollMenuView.setItemModel(spotInfoViewModel);
        }
        if ((flags & 0x2100000L) != 0) {
            this.dorveRenButton.setPrimaryData(dorveRenViewModel2);
        }
        if ((flags & 0x2200000L) != 0) {
            this.zoomController.setZoomInHandler(zoomButtonViewModel);
        }
        // Children run after all of their variables have been set in this pass, so each one
        // applies the current models in its own bindings.
        executeBindingsOn(this.copyrightView);
        executeBindingsOn(this.section);
        executeBindingsOn(this.dorveRenButton);
        executeBindingsOn(this.fenmeTiaBox);
        executeBindingsOn(this.fab);
        executeBindingsOn(this.compass);
        executeBindingsOn(this.zoomController);
        executeBindingsOn(this.switchState);
        executeBindingsOn(this.emergencyCallButton);
        executeBindingsOn(this.scrollMenuView);
    }

    static {
        // Entry i of the names and layouts pairs with entry i of the slot array: the eight layouts
        // included directly under view 0 fill slots 3 and 6 to 12 in the order the constructor
        // casts them.
        String[] strArr = new String[8];
        strArr[0] = "widget_copyright_view";
        strArr[1] = "widget_map_header";
        strArr[2] = "widget_map_menu_button_view";
        strArr[3] = "widget_compass_button";
        strArr[4] = "widget_map_scale_view";
        strArr[5] = "widget_current_position_fab";
        strArr[6] = "widget_common_balloon";
        strArr[7] = "widget_scoll_menu_view";
        int[] iArr = new int[8];
        iArr[0] = R.layout.widget_copyright_view;
        iArr[1] = R.layout.widget_map_header;
        iArr[2] = R.layout.widget_map_menu_button_view;
        iArr[3] = R.layout.widget_compass_button;
        iArr[4] = R.layout.widget_map_scale_view;
        iArr[5] = R.layout.widget_current_position_fab;
        iArr[6] = R.layout.widget_common_balloon;
        iArr[7] = R.layout.widget_scoll_menu_view;
        INCLUDES.setIncludes(0, strArr, new int[]{3, 6, 7, 8, 9, 10, 11, 12}, iArr);
        // The two layouts included inside view 1, the LinearLayout, fill slots 4 and 5, which are
        // cast to SectionBinding and ImageTextDualBinding.
        INCLUDES.setIncludes(1, new String[]{"widget_map_emergency_call_button", "widget_map_travel_log_button"}, new int[]{4, 5}, new int[]{R.layout.widget_map_emergency_call_button, R.layout.widget_map_travel_log_button});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.main_menu_space, 13);
    }
}
