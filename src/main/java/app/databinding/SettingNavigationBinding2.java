/*
 * Binds the navigation settings screen to a SettingNavigationViewModel through the data binding
 * library. View-model observables and a checked-state map feed toggle rows, a select row, a volume
 * slider, on/off texts and a loading overlay, while clicks and toggles flow back into view-model
 * methods. Pending changes are kept as bits in mDirtyFlags, which onFieldChange, setViewModel and
 * invalidateAll set before a rebind is requested. executeBindings later takes those bits,
 * recomputes only the values whose bits are set, writes them to the views and then runs the two
 * included bindings.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;

import app.callback.ClickListener;
import app.ui.binding.ViewBindings;
import navi.ArrivalTimeTarget;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.data.setting.BackgroundNavigation;
import com.sysazo.local.bike.data.setting.ViaPointSkip;
import com.sysazo.local.bike.presentation.setting.compose.SettingSelectRowKt;
import com.sysazo.local.bike.presentation.setting.compose.SettingSelectRowView;
import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt;
import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView;
import com.sysazo.local.bike.presentation.setting.compose.SettingVolumeSliderRowKt;
import com.sysazo.local.bike.presentation.setting.compose.SettingVolumeSliderRowView;
import com.sysazo.local.bike.presentation.setting.compose.OnVolumeChangedListener;
import com.sysazo.local.bike.presentation.setting.navigation.SettingNavigationViewModel;
import ui.binding.IncludedProgressBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements ClickListener.ClickHandler so that the three ClickListener fields, each built with
 * its own source id, can route their clicks into onClick.
 */
public final class SettingNavigationBinding2 extends SettingNavigationBinding implements ClickListener.ClickHandler {

    /**
     * Include map for the 35-slot binding array, filled in the static block and handed to
     * mapBindings.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 27 to 34 so that mapBindings also collects these views by id into the
     * same array.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Click listener with source id 2, which onClick routes to onClickViaPointSkip; it is attached
     * to mboundView31 during a full rebind.
     */
    public final ClickListener mboundView14;
    /**
     * Click listener with source id 3, which onClick routes to onClickLimitSpeedGuide; it is
     * attached to mboundView29 during a full rebind.
     */
    public final ClickListener mboundView15;
    /**
     * Click listener with source id 4, which onClick routes to onClickBackgroundNavigation; it is
     * attached to mboundView30 during a full rebind.
     */
    public final ClickListener mboundView16;
    /**
     * Volume slider listener, created once in the constructor and attached to volumeSlider only
     * when the full-rebind bit 0x100 is set.
     */
    public final SettingNavigationBinding2.VolumeChangeListener mboundView2;
    /**
     * Pending-change bits, always read and written under synchronized(this). The starting -1 has
     * every bit set, and the constructor's invalidateAll replaces it with 256, the full-rebind
     * bit.
     */
    public long mDirtyFlags = -1L;
    /**
     * Included progress overlay binding taken from slot 26; its loading state follows whether the
     * search status equals SearchStatus.Loading.
     */
    public final IncludedProgressBinding mboundView26;
    /**
     * TextView taken from slot 11 that shows the on or off string for the via-point skip setting.
     */
    public final TextView mboundView28;
    /**
     * Clickable row taken from slot 20; its clicks go to mboundView15.
     */
    public final ConstraintLayout mboundView29;
    /**
     * Clickable row taken from slot 21; its clicks go to mboundView16.
     */
    public final ConstraintLayout mboundView30;
    /**
     * Clickable row taken from slot 9; its clicks go to mboundView14.
     */
    public final ConstraintLayout mboundView31;
    /**
     * Cached link-click callback for the guidance row. It is created on the first view-model
     * rebind and then reused with its value repointed, so the row keeps getting the same instance.
     */
    public SettingNavigationBinding2.GuidanceDetailClick mClickPresentationNavigationDetectActiveGuidance;
    /**
     * Cached select callback for the arrival-time-target row, created and repointed in the same
     * way as the guidance callback above.
     */
    public SettingNavigationBinding2.ArrivalTimeTargetClick mClickPresentationNavigationOpenArrivalTimeTarget;

    static {
        String[] includeNames;
        int[] includeIndexes;
        int[] includeLayouts;

        // Each include name pairs by position with a slot in includeIndexes and a layout in
        // includeLayouts. The toolbar therefore lands in slot 25 and the progress overlay in slot
        // 26, and the three arrays must keep the same order and length.
        includeNames = new String[]{"toolbar", "widget_progress_over_view"};
        includeIndexes = new int[]{25, 26};
        includeLayouts = new int[]{R.layout.toolbar, R.layout.widget_progress_over_view};
        // 35 is the total slot count, the same number the constructor passes to mapBindings, so
        // every slot index this class reads must stay below it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        // The first argument 0 declares that both layouts are included from the view at slot 0,
        // which the constructor casts to the root ConstraintLayout.
        sIncludes.setIncludes(0, includeNames, includeIndexes, includeLayouts);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.volume_title, 27);
        sViewsWithIds.put(R.id.via_point_skip_title, 28);
        sViewsWithIds.put(R.id.via_point_skip_sub_title, 29);
        sViewsWithIds.put(R.id.velocity_setting_title, 30);
        sViewsWithIds.put(R.id.velocity_setting_sub_title, 31);
        sViewsWithIds.put(R.id.velocity_setting_disclosure, 32);
        sViewsWithIds.put(R.id.background_navigation_title, 33);
        sViewsWithIds.put(R.id.background_navigation_sub_title, 34);
    }

    /**
     * mapBindings walks the root's view tree and fills a 35-slot array using sIncludes and
     * sViewsWithIds; the private constructor then unpacks that array.
     */
    public SettingNavigationBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private SettingNavigationBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the named views to the superclass by slot, for example slot 12 as the
        // arrival-time-target select row and slot 3 as the volume slider. If the layout changes a
        // slot, the change must be mirrored here and in the field assignments below.
        super(bindingComponent, root, (SettingSelectRowView) bindings[12], (SettingToggleRowView) bindings[7], (SettingToggleRowView) bindings[15], (TextView) bindings[23], (TextView) bindings[22], (SettingToggleRowView) bindings[18], (SettingToggleRowView) bindings[19], (SettingToggleRowView) bindings[17], (SettingToggleRowView) bindings[2], (SettingToggleRowView) bindings[16], (SettingToggleRowView) bindings[8], (SettingToggleRowView) bindings[14], (SettingToggleRowView) bindings[4], (SettingToggleRowView) bindings[6], (ToolbarBinding) bindings[25], (SettingToggleRowView) bindings[24], (SettingToggleRowView) bindings[13], (TextView) bindings[10], (SettingToggleRowView) bindings[5], (SettingVolumeSliderRowView) bindings[3]);
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.arrivalTimeTargetRow.setTag(null);
        this.autoReroute.setTag(null);
        this.autoSwitchRideMode.setTag(null);
        this.backgroundNavigationDescription.setTag(null);
        this.backgroundNavigationStatus.setTag(null);
        this.currentTime.setTag(null);
        this.currentVelocity.setTag(null);
        this.destinationDirection.setTag(null);
        this.guidanceSetting.setTag(null);
        this.highwayShowGuideList.setTag(null);
        this.intersectionAutoZoom.setTag(null);
        this.intersectionGuideImage.setTag(null);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // The overlay binding is registered with setContainedBinding only when its slot is
        // non-null.
        this.mboundView26 = (IncludedProgressBinding) bindings[26];
        if (this.mboundView26 != null) {
            setContainedBinding(this.mboundView26);
        }

        ((LinearLayout) bindings[1]).setTag(null);
        this.mboundView28 = (TextView) bindings[11];
        this.mboundView28.setTag(null);
        this.mboundView29 = (ConstraintLayout) bindings[20];
        this.mboundView29.setTag(null);
        this.mboundView30 = (ConstraintLayout) bindings[21];
        this.mboundView30.setTag(null);
        this.mboundView31 = (ConstraintLayout) bindings[9];
        this.mboundView31.setTag(null);
        this.volumeControl.setTag(null);
        this.realTimeReroute.setTag(null);
        // The toolbar binding is registered with setContainedBinding only when it is present, in
        // the same way as the overlay.
        ToolbarBinding includedToolbar = this.toolbar;
        if (includedToolbar != null) {
            setContainedBinding(includedToolbar);
        }
        this.dorveRenWithNavigation.setTag(null);
        this.velocityTuning.setTag(null);
        this.viaPointSkipDescription.setTag(null);
        this.vibration.setTag(null);
        this.volumeSlider.setTag(null);
        // Attaches this binding to the root view so that the library can later find the binding
        // from that view.
        this.setRootTag(root);
        // The listeners are built after the views are set up and before invalidateAll, so the
        // first full rebind finds them ready to attach.
        this.mboundView15 = new ClickListener(this, 3);
        this.mboundView16 = new ClickListener(this, 4);
        this.mboundView2 = new SettingNavigationBinding2.VolumeChangeListener(this);
        this.mboundView14 = new ClickListener(this, 2);
        // Schedules the first binding pass with the full-rebind bit set.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView26.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }

        this.toolbar.invalidateAll();
        this.mboundView26.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                androidx.databinding.ObservableField searchStatus = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        return true;
                    }
                }
                break;
            }
            case 1: {
                androidx.databinding.ObservableField viaPointSkip = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        return true;
                    }
                }
                break;
            }
            case 2: {
                ObservableInt guideVolume = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                        return true;
                    }
                }
                break;
            }
            case 3: {
                androidx.databinding.ObservableField backgroundNavigation = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                        return true;
                    }
                }
                break;
            }
            case 4: {
                ToolbarBinding includedToolbar = (ToolbarBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        // Bit 0x10 lies outside every mask in executeBindings. A toolbar change
                        // alone therefore recomputes and writes nothing here, and only
                        // executeBindingsOn(this.toolbar) acts on it.
                        this.mDirtyFlags |= 0x10L;
                        return true;
                    }
                }
                break;
            }
            case 5: {
                androidx.databinding.ObservableField arrivalTimeTarget = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                        return true;
                    }
                }
                break;
            }
            case 6: {
                androidx.databinding.ObservableArrayMap checkedMap = (androidx.databinding.ObservableArrayMap) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                        return true;
                    }
                }
                break;
            }
            default:
                break;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.mboundView26.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(View view, int sourceId) {
        SettingNavigationViewModel viewModel;
        switch (sourceId) {
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickViaPointSkip();
                }
                break;
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickLimitSpeedGuide();
                }
                break;
            case 4:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickBackgroundNavigation();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void setViewModel(SettingNavigationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(317);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long localVariableDirtyFlags;
        synchronized (this) {
            localVariableDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bits 0-6 mark changed observables, bit 7 the view model, bit 8 a full rebind.
        SettingNavigationViewModel viewModel = this.viewModel;
        boolean isLoading;
        boolean viaPointSkipEnabled;
        boolean backgroundNavigationEnabled;
        boolean hasArrivalTimeTarget;
        Function0<Unit> onToggleVelocityTuning;
        String viaPointSkipValue;
        Function0<Unit> onToggleVibration;
        String backgroundNavigationValue;
        int viaPointSkipResId;
        boolean realTimeRerouteChecked;
        int backgroundNavigationResId;
        boolean vibrationChecked;
        boolean dorveRenChecked;
        boolean velocityTuningChecked;
        boolean destinationDirectionChecked;
        boolean intersectionAutoZoomChecked;
        boolean currentTimeChecked;
        boolean intersectionGuideImageChecked;
        boolean highwayShowGuideListChecked;
        boolean displayCurrentSpeedChecked;
        boolean autoSwitchRideModeChecked;
        boolean musicMuteChecked;
        Function0<Unit> onToggleDorveRen;
        Function0<Unit> onToggleHighwayShowGuideList;
        Function0<Unit> onToggleDestinationDirection;
        Function0<Unit> onToggleAutoSwitchRideMode;
        Function0<Unit> onToggleAutoReroute;
        Function0<Unit> onToggleIntersectionGuideImage;
        boolean autoRerouteChecked;
        Function0<Unit> onToggleCurrentTime;
        Function0<Unit> onToggleDisplayCurrentSpeed;
        Function0<Unit> onToggleIntersectionAutoZoom;
        SettingNavigationBinding2.ArrivalTimeTargetClick arrivalTimeTargetClick;
        Function0<Unit> onToggleGuidanceMute;
        SettingNavigationBinding2.GuidanceDetailClick guidanceDetailClick;
        int volume;
        ArrivalTimeTarget selectedArrivalTimeTarget;
        Function0<Unit> onToggleRealTimeReroute;
        Function0<Unit> onToggleMusicMute;
        boolean guidanceEnabled;
        // 0x1ef covers bits 0 to 3 and 5 to 8, leaving out only the toolbar's 0x10. When none of
        // these bits is set, the else branch gives every local its empty value, and because each
        // write below checks a subset of these bits, only the include passes run.
        if ((0x1efL & localVariableDirtyFlags) != 0L) {
            // Handlers are rebuilt only when the model bit 0x80 or the full-rebind bit 0x100 is
            // set and a model exists; otherwise they stay null. Example: a via-point change sets
            // 2, and 2 & 0x180 is 0, so the handlers stay null locally. The write at the 0x180
            // check is skipped as well, so the views keep their earlier handlers.
            if ((localVariableDirtyFlags & 0x180L) != 0L && viewModel != null) {
                arrivalTimeTargetClick = this.mClickPresentationNavigationOpenArrivalTimeTarget;
                if (arrivalTimeTargetClick == null) {
                    arrivalTimeTargetClick = new SettingNavigationBinding2.ArrivalTimeTargetClick();
                    this.mClickPresentationNavigationOpenArrivalTimeTarget = arrivalTimeTargetClick;
                }
                arrivalTimeTargetClick.value = viewModel;
                // Each toggle handler uses the same key string that later reads the row's checked
                // state from checkedMap, so the key must match in both places. For example,
                // "TRAVEL_LOG_WITH_NAVIGATION" drives dorveRenWithNavigation and "MUSIC_MUTE"
                // drives volumeControl.
                onToggleDestinationDirection = viewModel.onToggleHandler("DESTINATION_DIRECTION");
                onToggleCurrentTime = viewModel.onToggleHandler("CURRENT_TIME");
                onToggleAutoSwitchRideMode = viewModel.onToggleHandler("AUTO_SWITCH_RIDE_MODE");
                onToggleGuidanceMute = viewModel.onToggleHandler("GUIDANCE_MUTE");
                onToggleHighwayShowGuideList = viewModel.onToggleHandler("HIGHWAY_SHOW_GUIDE_LIST");
                onToggleDisplayCurrentSpeed = viewModel.onToggleHandler("DISPLAY_CURRENT_SPEED");
                onToggleAutoReroute = viewModel.onToggleHandler("AUTO_REROUTE");
                onToggleRealTimeReroute = viewModel.onToggleHandler("REAL_TIME_REROUTE");
                onToggleIntersectionAutoZoom = viewModel.onToggleHandler("INTERSECTION_AUTO_ZOOM");
                onToggleVibration = viewModel.onToggleHandler("VIBRATION");
                onToggleDorveRen = viewModel.onToggleHandler("TRAVEL_LOG_WITH_NAVIGATION");
                onToggleMusicMute = viewModel.onToggleHandler("MUSIC_MUTE");
                onToggleVelocityTuning = viewModel.onToggleHandler("VELOCITY_TUNING");
                onToggleIntersectionGuideImage = viewModel.onToggleHandler("INTERSECTION_GUIDE_IMAGE");
                guidanceDetailClick = this.mClickPresentationNavigationDetectActiveGuidance;
                if (guidanceDetailClick == null) {
                    guidanceDetailClick = new SettingNavigationBinding2.GuidanceDetailClick();
                    this.mClickPresentationNavigationDetectActiveGuidance = guidanceDetailClick;
                }
                guidanceDetailClick.value = viewModel;
            } else {
                onToggleMusicMute = null;
                guidanceDetailClick = null;
                onToggleVelocityTuning = null;
                onToggleDorveRen = null;
                onToggleDestinationDirection = null;
                arrivalTimeTargetClick = null;
                onToggleCurrentTime = null;
                onToggleAutoSwitchRideMode = null;
                onToggleGuidanceMute = null;
                onToggleHighwayShowGuideList = null;
                onToggleDisplayCurrentSpeed = null;
                onToggleAutoReroute = null;
                onToggleRealTimeReroute = null;
                onToggleIntersectionAutoZoom = null;
                onToggleVibration = null;
                onToggleIntersectionGuideImage = null;
            }
            // Search status is re-registered on slot 0 so that its later changes set bit 0; with
            // no model, null is passed for the slot. isLoading is true only when the current value
            // is exactly SearchStatus.Loading, so a null field or null value shows no loading.
            if ((localVariableDirtyFlags & 0x181L) != 0L) {
                androidx.databinding.ObservableField searchStatus;
                if (viewModel != null) {
                    searchStatus = viewModel.getSearchStatus();
                } else {
                    searchStatus = null;
                }
                this.updateRegistration(0, searchStatus);
                if ((searchStatus != null ? (SearchStatus) searchStatus.get() : null) == SearchStatus.Loading) {
                    isLoading = true;
                } else {
                    isLoading = false;
                }
            } else {
                isLoading = false;
            }
            // Via-point skip is registered on slot 1. Only ViaPointSkip.OFF counts as disabled, so
            // a null field or value is treated as enabled and gets the on string. The display
            // resource id falls back to 0 when the value is null.
            if ((localVariableDirtyFlags & 0x182L) != 0L) {
                androidx.databinding.ObservableField viaPointSkip;
                if (viewModel != null) {
                    viaPointSkip = viewModel.getViaPointSkip();
                } else {
                    viaPointSkip = null;
                }
                this.updateRegistration(1, viaPointSkip);
                ViaPointSkip viaPointSkipSetting;
                if (viaPointSkip != null) {
                    viaPointSkipSetting = (ViaPointSkip) viaPointSkip.get();
                } else {
                    viaPointSkipSetting = null;
                }
                if (viaPointSkipSetting != null) {
                    viaPointSkipResId = viaPointSkipSetting.getDisplayResId();
                } else {
                    viaPointSkipResId = 0;
                }
                if (viaPointSkipSetting != ViaPointSkip.OFF) {
                    viaPointSkipEnabled = true;
                } else {
                    viaPointSkipEnabled = false;
                }
                if ((localVariableDirtyFlags & 0x182L) != 0L) {
                    localVariableDirtyFlags |= viaPointSkipEnabled ? 16384L : 8192L;
                }
                Resources resources;
                int valueResId;
                if (viaPointSkipEnabled) {
                    // The on or off string is read through the resources of mboundView28, the view
                    // that will display it.
                    resources = this.mboundView28.getResources();
                    valueResId = R.string.on;
                } else {
                    resources = this.mboundView28.getResources();
                    valueResId = R.string.off;
                }
                viaPointSkipValue = resources.getString(valueResId);
            } else {
                viaPointSkipValue = null;
                viaPointSkipEnabled = false;
                viaPointSkipResId = 0;
            }
            // Guide volume is registered on slot 2; a missing model or field gives a volume of 0.
            if ((localVariableDirtyFlags & 0x184L) != 0L) {
                ObservableInt guideVolume;
                if (viewModel != null) {
                    guideVolume = viewModel.getGuideVolume();
                } else {
                    guideVolume = null;
                }
                this.updateRegistration(2, guideVolume);
                if (guideVolume != null) {
                    volume = guideVolume.get();
                } else {
                    volume = 0;
                }
            } else {
                volume = 0;
            }
            // Background navigation is registered on slot 3 and follows the via-point rules: only
            // BackgroundNavigation.OFF disables it, so null counts as enabled, and the display
            // resource id falls back to 0.
            if ((localVariableDirtyFlags & 0x188L) != 0L) {
                androidx.databinding.ObservableField backgroundNavigation;
                if (viewModel != null) {
                    backgroundNavigation = viewModel.getBackgroundNavigation();
                } else {
                    backgroundNavigation = null;
                }
                this.updateRegistration(3, backgroundNavigation);
                BackgroundNavigation backgroundNavigationSetting;
                if (backgroundNavigation != null) {
                    backgroundNavigationSetting = (BackgroundNavigation) backgroundNavigation.get();
                } else {
                    backgroundNavigationSetting = null;
                }
                if (backgroundNavigationSetting != null) {
                    backgroundNavigationResId = backgroundNavigationSetting.getDisplayResId();
                } else {
                    backgroundNavigationResId = 0;
                }
                if (backgroundNavigationSetting != BackgroundNavigation.OFF) {
                    backgroundNavigationEnabled = true;
                } else {
                    backgroundNavigationEnabled = false;
                }
                if ((localVariableDirtyFlags & 0x188L) != 0L) {
                    localVariableDirtyFlags |= backgroundNavigationEnabled ? 4096L : 2048L;
                }
                Resources resources;
                int valueResId;
                if (backgroundNavigationEnabled) {
                    resources = this.backgroundNavigationStatus.getResources();
                    valueResId = R.string.on;
                } else {
                    resources = this.backgroundNavigationStatus.getResources();
                    valueResId = R.string.off;
                }
                backgroundNavigationValue = resources.getString(valueResId);
            } else {
                backgroundNavigationValue = null;
                backgroundNavigationEnabled = false;
                backgroundNavigationResId = 0;
            }
            // Arrival time target is registered on slot 5. hasArrivalTimeTarget only records
            // whether a value is set; the label is resolved after this block, behind bit 0x400.
            if ((localVariableDirtyFlags & 0x1a0L) != 0L) {
                androidx.databinding.ObservableField arrivalTimeTarget;
                if (viewModel != null) {
                    arrivalTimeTarget = viewModel.getArrivalTimeTarget();
                } else {
                    arrivalTimeTarget = null;
                }
                this.updateRegistration(5, arrivalTimeTarget);
                if (arrivalTimeTarget != null) {
                    selectedArrivalTimeTarget = (ArrivalTimeTarget) arrivalTimeTarget.get();
                } else {
                    selectedArrivalTimeTarget = null;
                }
                hasArrivalTimeTarget = selectedArrivalTimeTarget != null;
                // 0x400 marks that the selected target's text has to be resolved
                if ((localVariableDirtyFlags & 0x1a0L) != 0L) {
                    if (hasArrivalTimeTarget) {
                        localVariableDirtyFlags |= 0x400L;
                    } else {
                        localVariableDirtyFlags |= 0x200L;
                    }
                }
            } else {
                selectedArrivalTimeTarget = null;
                hasArrivalTimeTarget = false;
            }
            // The checked map is registered on slot 6. Each flag goes through safeUnbox, which
            // gives false for a null Boolean, so a missing key or a null map shows that row
            // unchecked.
            if ((localVariableDirtyFlags & 0x1c0L) != 0L) {
                androidx.databinding.ObservableArrayMap<String, Boolean> checkedMap;
                if (viewModel != null) {
                    checkedMap = viewModel.getCheckedMap();
                } else {
                    checkedMap = null;
                }
                this.updateRegistration(6, checkedMap);
                Boolean autoReroute;
                Boolean realTimeReroute;
                Boolean vibration;
                Boolean dorveRen;
                Boolean velocityTuning;
                Boolean destinationDirection;
                Boolean intersectionAutoZoom;
                Boolean currentTime;
                Boolean intersectionGuideImage;
                Boolean highwayShowGuideList;
                Boolean displayCurrentSpeed;
                Boolean autoSwitchRideMode;
                Boolean musicMute;
                Boolean guidanceMute;
                if (checkedMap != null) {
                    autoReroute = checkedMap.get("AUTO_REROUTE");
                    realTimeReroute = checkedMap.get("REAL_TIME_REROUTE");
                    vibration = checkedMap.get("VIBRATION");
                    dorveRen = checkedMap.get("TRAVEL_LOG_WITH_NAVIGATION");
                    velocityTuning = checkedMap.get("VELOCITY_TUNING");
                    destinationDirection = checkedMap.get("DESTINATION_DIRECTION");
                    intersectionAutoZoom = checkedMap.get("INTERSECTION_AUTO_ZOOM");
                    currentTime = checkedMap.get("CURRENT_TIME");
                    intersectionGuideImage = checkedMap.get("INTERSECTION_GUIDE_IMAGE");
                    highwayShowGuideList = checkedMap.get("HIGHWAY_SHOW_GUIDE_LIST");
                    displayCurrentSpeed = checkedMap.get("DISPLAY_CURRENT_SPEED");
                    autoSwitchRideMode = checkedMap.get("AUTO_SWITCH_RIDE_MODE");
                    musicMute = checkedMap.get("MUSIC_MUTE");
                    guidanceMute = checkedMap.get("GUIDANCE_MUTE");
                } else {
                    guidanceMute = null;
                    autoReroute = null;
                    realTimeReroute = null;
                    vibration = null;
                    dorveRen = null;
                    velocityTuning = null;
                    destinationDirection = null;
                    intersectionAutoZoom = null;
                    currentTime = null;
                    intersectionGuideImage = null;
                    highwayShowGuideList = null;
                    displayCurrentSpeed = null;
                    autoSwitchRideMode = null;
                    musicMute = null;
                }
                autoRerouteChecked = androidx.databinding.ViewDataBinding.safeUnbox(autoReroute);
                realTimeRerouteChecked = androidx.databinding.ViewDataBinding.safeUnbox(realTimeReroute);
                vibrationChecked = androidx.databinding.ViewDataBinding.safeUnbox(vibration);
                dorveRenChecked = androidx.databinding.ViewDataBinding.safeUnbox(dorveRen);
                velocityTuningChecked = androidx.databinding.ViewDataBinding.safeUnbox(velocityTuning);
                destinationDirectionChecked = androidx.databinding.ViewDataBinding.safeUnbox(destinationDirection);
                intersectionAutoZoomChecked = androidx.databinding.ViewDataBinding.safeUnbox(intersectionAutoZoom);
                currentTimeChecked = androidx.databinding.ViewDataBinding.safeUnbox(currentTime);
                intersectionGuideImageChecked = androidx.databinding.ViewDataBinding.safeUnbox(intersectionGuideImage);
                highwayShowGuideListChecked = androidx.databinding.ViewDataBinding.safeUnbox(highwayShowGuideList);
                displayCurrentSpeedChecked = androidx.databinding.ViewDataBinding.safeUnbox(displayCurrentSpeed);
                autoSwitchRideModeChecked = androidx.databinding.ViewDataBinding.safeUnbox(autoSwitchRideMode);
                musicMuteChecked = androidx.databinding.ViewDataBinding.safeUnbox(musicMute);
                // The guidance row is inverted: it shows checked when GUIDANCE_MUTE is false. If
                // the map lacks GUIDANCE_MUTE, safeUnbox gives false, so guidanceEnabled is true
                // and the row shows checked with its link active.
                guidanceEnabled = !androidx.databinding.ViewDataBinding.safeUnbox(guidanceMute);
            } else {
                guidanceEnabled = false;
                realTimeRerouteChecked = false;
                vibrationChecked = false;
                dorveRenChecked = false;
                velocityTuningChecked = false;
                destinationDirectionChecked = false;
                intersectionAutoZoomChecked = false;
                currentTimeChecked = false;
                intersectionGuideImageChecked = false;
                highwayShowGuideListChecked = false;
                displayCurrentSpeedChecked = false;
                autoSwitchRideModeChecked = false;
                musicMuteChecked = false;
                autoRerouteChecked = false;
            }
        } else {
            onToggleHighwayShowGuideList = null;
            onToggleDisplayCurrentSpeed = null;
            onToggleMusicMute = null;
            onToggleRealTimeReroute = null;
            onToggleAutoReroute = null;
            guidanceDetailClick = null;
            onToggleIntersectionAutoZoom = null;
            onToggleIntersectionGuideImage = null;
            selectedArrivalTimeTarget = null;
            onToggleDestinationDirection = null;
            arrivalTimeTargetClick = null;
            onToggleCurrentTime = null;
            onToggleAutoSwitchRideMode = null;
            onToggleGuidanceMute = null;
            volume = 0;
            guidanceEnabled = false;
            autoRerouteChecked = false;
            onToggleVelocityTuning = null;
            onToggleDorveRen = null;
            isLoading = false;
            viaPointSkipEnabled = false;
            hasArrivalTimeTarget = false;
            backgroundNavigationEnabled = false;
            viaPointSkipValue = null;
            onToggleVibration = null;
            backgroundNavigationValue = null;
            viaPointSkipResId = 0;
            realTimeRerouteChecked = false;
            backgroundNavigationResId = 0;
            vibrationChecked = false;
            dorveRenChecked = false;
            velocityTuningChecked = false;
            destinationDirectionChecked = false;
            intersectionAutoZoomChecked = false;
            currentTimeChecked = false;
            intersectionGuideImageChecked = false;
            highwayShowGuideListChecked = false;
            displayCurrentSpeedChecked = false;
            autoSwitchRideModeChecked = false;
            musicMuteChecked = false;
        }
        String arrivalTimeTargetText;
        // Resolves the selected target's label through the root's context. 0x400 is set only on
        // the path where a target exists, so selectedArrivalTimeTarget is non-null here.
        if ((localVariableDirtyFlags & 0x400L) != 0L) {
            int textResId = selectedArrivalTimeTarget != null ? selectedArrivalTimeTarget.getTextResId() : 0;
            arrivalTimeTargetText = this.getRoot().getContext().getString(textResId);
        } else {
            arrivalTimeTargetText = null;
        }
        // The select row's value is written only when the target section ran. It gets the label,
        // or null when no target is selected. Example: clearing the target sets 0x20 and leaves
        // hasArrivalTimeTarget false, so setValue receives null.
        boolean arrivalTimeTargetChanged = (localVariableDirtyFlags & 0x1a0L) != 0L;
        if (!arrivalTimeTargetChanged || !hasArrivalTimeTarget) {
            arrivalTimeTargetText = null;
        }
        // Runs on full rebind only. It sets the fixed titles, the descriptions and the toolbar
        // title from string resources, and attaches the click listeners and the volume listener
        // once. Those listeners read the view model when an event arrives, so they need no
        // re-attaching when the model changes.
        if ((localVariableDirtyFlags & 0x100L) != 0L) {
            SettingSelectRowView selectRow = this.arrivalTimeTargetRow;
            SettingSelectRowKt.setTitle(selectRow,
                    selectRow.getResources()
                    .getString(R.string.setting_navigation_arrival_time_target_title));
            SettingSelectRowView selectRowForDescription = this.arrivalTimeTargetRow;
            SettingSelectRowKt.setDescription(selectRowForDescription,
                    selectRowForDescription.getResources()
                    .getString(R.string.setting_navigation_arrival_time_target_sub_title));
            SettingToggleRowKt.setTitle(this.autoReroute, this.autoReroute.getResources().getString(R.string.setting_navigation_auto_reroute_title));
            SettingToggleRowKt.setDescription(this.autoReroute, this.autoReroute.getResources().getString(R.string.setting_navigation_auto_reroute_sub_title));
            SettingToggleRowKt.setTitle(this.autoSwitchRideMode, this.autoSwitchRideMode.getResources().getString(R.string.setting_navigation_auto_switch_ride_mode_title));
            SettingToggleRowKt.setDescription(this.autoSwitchRideMode, this.autoSwitchRideMode.getResources().getString(R.string.setting_navigation_auto_switch_ride_mode_sub_title));
            SettingToggleRowKt.setTitle(this.currentTime, this.currentTime.getResources().getString(R.string.setting_navigation_current_time_title));
            SettingToggleRowKt.setDescription(this.currentTime, this.currentTime.getResources().getString(R.string.setting_navigation_current_time_sub_title));
            SettingToggleRowKt.setTitle(this.currentVelocity, this.currentVelocity.getResources().getString(R.string.setting_navigation_current_velocity_title));
            SettingToggleRowKt.setDescription(this.currentVelocity, this.currentVelocity.getResources().getString(R.string.setting_navigation_current_velocity_sub_title));
            SettingToggleRowKt.setTitle(this.destinationDirection, this.destinationDirection.getResources().getString(R.string.setting_navigation_destination_direction_title));
            SettingToggleRowKt.setDescription(this.destinationDirection, this.destinationDirection.getResources().getString(R.string.setting_navigation_destination_direction_sub_title));
            SettingToggleRowKt.setTitle(this.guidanceSetting, this.guidanceSetting.getResources().getString(R.string.setting_navigation_guidance_setting_title));
            SettingToggleRowView guidanceRow = this.guidanceSetting;
            // The guidance row gets link text where the other rows get a description; its link
            // handler and link state are set in the sections below.
            SettingToggleRowKt.setLinkText(guidanceRow,
                    guidanceRow.getResources()
                    .getString(R.string.setting_navigation_guidance_setting_sub_title));
            SettingToggleRowKt.setTitle(this.highwayShowGuideList, this.highwayShowGuideList.getResources().getString(R.string.setting_navigation_highway_show_guide_list_title));
            SettingToggleRowKt.setDescription(this.highwayShowGuideList, this.highwayShowGuideList.getResources().getString(R.string.setting_navigation_highway_show_guide_list_sub_title));
            SettingToggleRowKt.setTitle(this.intersectionAutoZoom, this.intersectionAutoZoom.getResources().getString(R.string.setting_navigation_intersection_auto_zoom_title));
            SettingToggleRowKt.setDescription(this.intersectionAutoZoom, this.intersectionAutoZoom.getResources().getString(R.string.setting_navigation_intersection_auto_zoom_sub_title));
            SettingToggleRowKt.setTitle(this.intersectionGuideImage, this.intersectionGuideImage.getResources().getString(R.string.setting_navigation_guide_image_title));
            SettingToggleRowKt.setDescription(this.intersectionGuideImage, this.intersectionGuideImage.getResources().getString(R.string.setting_navigation_guide_image_sub_title));
            // mboundView29 gets source id 3, mboundView30 gets id 4 and mboundView31 gets id 2,
            // matching the cases in onClick.
            this.mboundView29.setOnClickListener(this.mboundView15);
            this.mboundView30.setOnClickListener(this.mboundView16);
            this.mboundView31.setOnClickListener(this.mboundView14);
            SettingToggleRowKt.setTitle(this.volumeControl, this.volumeControl.getResources().getString(R.string.setting_navigation_volume_control_title));
            SettingToggleRowKt.setDescription(this.volumeControl, this.volumeControl.getResources().getString(R.string.setting_navigation_volume_control_sub_title));
            SettingToggleRowKt.setTitle(this.realTimeReroute, this.realTimeReroute.getResources().getString(R.string.setting_navigation_real_time_reroute_title));
            SettingToggleRowKt.setDescription(this.realTimeReroute, this.realTimeReroute.getResources().getString(R.string.setting_navigation_real_time_reroute_sub_title));
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.setting_navigation));
            SettingToggleRowKt.setTitle(this.dorveRenWithNavigation, this.dorveRenWithNavigation.getResources().getString(R.string.setting_navigation_travel_log_with_navigation_title));
            SettingToggleRowKt.setDescription(this.dorveRenWithNavigation, this.dorveRenWithNavigation.getResources().getString(R.string.setting_navigation_travel_log_with_navigation_sub_title));
            SettingToggleRowKt.setTitle(this.velocityTuning, this.velocityTuning.getResources().getString(R.string.setting_navigation_velocity_tuning_title));
            SettingToggleRowKt.setDescription(this.velocityTuning, this.velocityTuning.getResources().getString(R.string.setting_navigation_velocity_tuning_sub_title));
            SettingToggleRowKt.setTitle(this.vibration, this.vibration.getResources().getString(R.string.setting_navigation_vibration));
            SettingToggleRowKt.setDescription(this.vibration, this.vibration.getResources().getString(R.string.setting_navigation_vibration_description));
            SettingVolumeSliderRowView volumeRow = this.volumeSlider;
            SettingVolumeSliderRowKt.setDescription(volumeRow,
                    volumeRow.getResources()
                    .getString(R.string.setting_navigation_guidance_volume_sub_title));
            SettingVolumeSliderRowKt.setOnVolumeChanged(this.volumeSlider, this.mboundView2);
        }
        if (arrivalTimeTargetChanged) {
            SettingSelectRowKt.setValue(this.arrivalTimeTargetRow, arrivalTimeTargetText);
        }
        // Pushes the handlers and the toolbar's view model when the model changed or on a full
        // rebind. With no model set, every one of them receives null.
        if ((localVariableDirtyFlags & 0x180L) != 0L) {
            SettingSelectRowKt.setOnSelect(this.arrivalTimeTargetRow, arrivalTimeTargetClick);
            SettingToggleRowKt.setOnToggle(this.autoReroute, onToggleAutoReroute);
            SettingToggleRowKt.setOnToggle(this.autoSwitchRideMode, onToggleAutoSwitchRideMode);
            SettingToggleRowKt.setOnToggle(this.currentTime, onToggleCurrentTime);
            SettingToggleRowKt.setOnToggle(this.currentVelocity, onToggleDisplayCurrentSpeed);
            SettingToggleRowKt.setOnToggle(this.destinationDirection, onToggleDestinationDirection);
            SettingToggleRowKt.setOnToggle(this.guidanceSetting, onToggleGuidanceMute);
            SettingToggleRowKt.setOnLinkClick(this.guidanceSetting, guidanceDetailClick);
            SettingToggleRowKt.setOnToggle(this.highwayShowGuideList, onToggleHighwayShowGuideList);
            SettingToggleRowKt.setOnToggle(this.intersectionAutoZoom, onToggleIntersectionAutoZoom);
            SettingToggleRowKt.setOnToggle(this.intersectionGuideImage, onToggleIntersectionGuideImage);
            SettingToggleRowKt.setOnToggle(this.volumeControl, onToggleMusicMute);
            SettingToggleRowKt.setOnToggle(this.realTimeReroute, onToggleRealTimeReroute);
            this.toolbar.setViewModel(viewModel);
            SettingToggleRowKt.setOnToggle(this.dorveRenWithNavigation, onToggleDorveRen);
            SettingToggleRowKt.setOnToggle(this.velocityTuning, onToggleVelocityTuning);
            SettingToggleRowKt.setOnToggle(this.vibration, onToggleVibration);
        }
        // Writes the checked states. The guidance row's link is active exactly when that row is
        // checked.
        if ((localVariableDirtyFlags & 0x1c0L) != 0L) {
            SettingToggleRowKt.setIsChecked(this.autoReroute, autoRerouteChecked);
            SettingToggleRowKt.setIsChecked(this.autoSwitchRideMode, autoSwitchRideModeChecked);
            SettingToggleRowKt.setIsChecked(this.currentTime, currentTimeChecked);
            SettingToggleRowKt.setIsChecked(this.currentVelocity, displayCurrentSpeedChecked);
            SettingToggleRowKt.setIsChecked(this.destinationDirection, destinationDirectionChecked);
            SettingToggleRowKt.setIsChecked(this.guidanceSetting, guidanceEnabled);
            SettingToggleRowKt.setIsLinkActive(this.guidanceSetting, guidanceEnabled);
            SettingToggleRowKt.setIsChecked(this.highwayShowGuideList, highwayShowGuideListChecked);
            SettingToggleRowKt.setIsChecked(this.intersectionAutoZoom, intersectionAutoZoomChecked);
            SettingToggleRowKt.setIsChecked(this.intersectionGuideImage, intersectionGuideImageChecked);
            SettingToggleRowKt.setIsChecked(this.volumeControl, musicMuteChecked);
            SettingToggleRowKt.setIsChecked(this.realTimeReroute, realTimeRerouteChecked);
            SettingToggleRowKt.setIsChecked(this.dorveRenWithNavigation, dorveRenChecked);
            SettingToggleRowKt.setIsChecked(this.velocityTuning, velocityTuningChecked);
            SettingToggleRowKt.setIsChecked(this.vibration, vibrationChecked);
        }
        // The description shows the setting's display resource and is visible only when the
        // setting is not OFF; the status view shows the on or off string.
        if ((localVariableDirtyFlags & 0x188L) != 0L) {
            this.backgroundNavigationDescription.setText(backgroundNavigationResId);
            ViewBindings.setVisible(this.backgroundNavigationDescription, backgroundNavigationEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.backgroundNavigationStatus, backgroundNavigationValue);
        }
        // Pushes the overlay's loading state whenever the search status or the model changed, or
        // on a full rebind.
        if ((localVariableDirtyFlags & 0x181L) != 0L) {
            this.mboundView26.setLoading(isLoading);
        }
        // The via-point status text and its description are written together, so the shown text
        // and the description's visibility stay in step.
        if ((localVariableDirtyFlags & 0x182L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, viaPointSkipValue);
            this.viaPointSkipDescription.setText(viaPointSkipResId);
            ViewBindings.setVisible(this.viaPointSkipDescription, viaPointSkipEnabled);
        }
        // The slider receives 0 when the model or its volume field is missing.
        if ((localVariableDirtyFlags & 0x184L) != 0L) {
            SettingVolumeSliderRowKt.setVolume(this.volumeSlider, volume);
        }
        // The included bindings run last, after this pass has set the toolbar's view model and the
        // overlay's loading state, so they bind against the current values.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.mboundView26);
    }

    /**
     * Select callback for the arrival-time-target row. executeBindings assigns value before
     * handing this instance to the row, and invoke forwards to onClickArrivalTimeTarget and
     * returns null as the Function0 result.
     */
    public static final class ArrivalTimeTargetClick implements Function0 {
        public SettingNavigationViewModel value;

        @Override
        public Object invoke() {
            value.onClickArrivalTimeTarget();
            return null;
        }
    }

    /**
     * Link callback for the guidance row. executeBindings assigns value before passing this
     * instance to setOnLinkClick, and invoke forwards to onClickGuidanceDetail.
     */
    public static final class GuidanceDetailClick implements Function0 {
        public SettingNavigationViewModel value;

        @Override
        public Object invoke() {
            value.onClickGuidanceDetail();
            return null;
        }
    }

    /**
     * The volume slider's listener: hands the volume the rider let go at to the view model bound
     * at that time. With no view model the change is dropped.
     */
    public static final class VolumeChangeListener implements OnVolumeChangedListener {
        /**
         * Back reference to the owning binding. The view model is read through it on each event
         * and is never stored in this listener.
         */
        public final SettingNavigationBinding2 binding;

        public VolumeChangeListener(SettingNavigationBinding2 binding) {
            this.binding = binding;
        }

        @Override
        public void onVolumeChanged(int volume) {
            SettingNavigationViewModel viewModel = binding.viewModel;
            if (viewModel != null) {
                viewModel.onVolumeStopTrackingTouch(volume);
            }
        }
    }
}
