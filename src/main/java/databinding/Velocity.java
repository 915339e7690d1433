/*
 * Binds the route-condition settings screen to a SettingRouteConditionViewModel and keeps it in
 * sync both ways. Observables from the view model turn into texts, toggle states, seek-bar ranges
 * and progress, while clicks, toggles and seek-bar drags go back to view-model methods. Each
 * observable has a local id; when it changes, onFieldChange sets that id's bit in dirtyFlags and
 * the framework later calls executeBindings. executeBindings takes the bits, clears them, and
 * refreshes only the views whose mask overlaps them. An included toolbar binding is kept in step:
 * it gets the same view model and lifecycle owner, and it is refreshed at the end of each pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableMap;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickListener;
import callback.ProgressCallback;
import app.settings.RoadType;

import com.sysazo.local.bike.BR;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.setting.AlongsideOptionType;
import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt;
import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView;
import com.sysazo.local.bike.presentation.setting.routecondition.SettingRouteConditionViewModel;
import com.sysazo.local.bike.presentation.setting.routecondition.VehicleSettingSummaryFormatter;
import com.sysazo.local.bike.usecase.MemberUseCase;
import com.sysazo.local.bike.usecase.RouteSettingUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Besides binding views, it acts as the click and seek-bar handler for its own listeners, telling
 * callers apart by the integer source id each listener was built with.
 */
public final class Velocity extends BaseBinding implements ClickListener.ClickHandler, ProgressCallback.OnSeekBarChangeHandler {

    /**
     * Describes the one included layout, the toolbar, so that mapBindings can build its child
     * binding into slot 19 of the 26 slots.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps views that have an id but no binding expression to slots 20 to 25, so mapBindings can
     * find them by id.
     */
    public static final SparseIntArray viewIdMap;
    public final ConstraintLayout alongsideOptionRow;
    public final ClickListener alongsideOptionClickListener;
    public final ConstraintLayout carTypeRow;
    public final ClickListener carTypeClickListener;
    public final SeekBar highwayMaxSpeedSeekBar;
    /**
     * Bit i (0 to 14) marks a change of the observable registered under local id i; 32768 marks a
     * new view model and 65536 a full refresh. Reads and writes happen under the object's lock
     * because changes can arrive from other threads.
     */
    public long dirtyFlags = -1L;
    public final SeekBar ordinaryMaxSpeedSeekBar;
    /**
     * Built with source ids 3 and 4 in the constructor, which onSeekBarProgressChanged uses to
     * pick the ordinary or highway road type.
     */
    public final ProgressCallback ordinaryMaxSpeedChangeListener;
    public final ProgressCallback highwayMaxSpeedChangeListener;
    // Writes the seek bar's progress back into the view model.
    public final InverseBindingListener ordinaryMaxSpeedSyncListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each progress change. If there is no view model, or it has no progress
            // observable, the value is dropped and the seek bar alone holds it.
            int progress = ordinaryMaxSpeedSeekBar.getProgress();
            SettingRouteConditionViewModel viewModel = Velocity.this.viewModel;
            if (viewModel != null) {
                ObservableInt ordinaryMaxSpeedSeekbarProgress = viewModel.getOrdinaryMaxSpeedSeekbarProgress();
                if (ordinaryMaxSpeedSeekbarProgress != null) {
                    ordinaryMaxSpeedSeekbarProgress.set(progress);
                }
            }
        }
    };
    // Writes the seek bar's progress back into the view model.
    public final InverseBindingListener highwayMaxSpeedSyncListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow as the ordinary listener, but it writes into the highway progress
            // observable, whose change then comes back through onFieldChange with id 8.
            int progress = highwayMaxSpeedSeekBar.getProgress();
            SettingRouteConditionViewModel viewModel = Velocity.this.viewModel;
            if (viewModel != null) {
                ObservableInt highwayMaxSpeedSeekbarProgress = viewModel.getHighwayMaxSpeedSeekbarProgress();
                if (highwayMaxSpeedSeekbarProgress != null) {
                    highwayMaxSpeedSeekbarProgress.set(progress);
                }
            }
        }
    };

    static {
        // One include named "toolbar", placed in the root (index 0) at slot 19 and inflated from
        // R.layout.toolbar.
        String[] includeLayouts = new String[]{"toolbar"};
        int i = R.layout.toolbar;
        includedLayouts = new ViewDataBinding.IncludedLayouts(26);
        includedLayouts.setIncludes(0, includeLayouts, new int[]{19}, new int[]{i});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.regulation_division_title, 20);
        viewIdMap.put(R.id.regulation_division_sub_title, 21);
        viewIdMap.put(R.id.along_side_title, 22);
        viewIdMap.put(R.id.along_side_sub_title, 23);
        viewIdMap.put(R.id.ordinary_max_speed_title, 24);
        viewIdMap.put(R.id.highway_max_speed_title, 25);
    }

    public Velocity(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree once and returns an array of 26 views, indexed by slot,
        // which the private constructor casts to their types.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 26, includedLayouts, viewIdMap));
    }

    private Velocity(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Passes slots 3, 4, 5, 7, 8, 9, 10, 11, 13, 14, 15, 17, 18 and the toolbar binding in
        // slot 19 to the base class, which holds them as the named view fields used below.
        super(dataBindingComponent, view,
                (TextView) objects[7],
                (SettingToggleRowView) objects[5],
                (SettingToggleRowView) objects[8],
                (TextView) objects[17],
                (TextView) objects[15],
                (TextView) objects[18],
                (SettingToggleRowView) objects[4],
                (TextView) objects[13],
                (TextView) objects[11],
                (TextView) objects[14],
                (TextView) objects[3],
                (SettingToggleRowView) objects[10],
                (SettingToggleRowView) objects[9],
                (ToolbarBinding) objects[19]);

        // Clears the tags used to locate bound views now that mapBindings has resolved them, so
        // they are not read as binding markers again.
        this.titleView.setTag(null);
        this.avoidHighwayToggle.setTag(null);
        this.avoidTollToggle.setTag(null);
        this.timeView.setTag(null);
        this.distanceView.setTag(null);
        this.costView.setTag(null);
        this.ecoToggle.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        ((LinearLayout) objects[1]).setTag(null);
        this.ordinaryMaxSpeedSeekBar = (SeekBar) objects[12];
        this.ordinaryMaxSpeedSeekBar.setTag(null);
        this.highwayMaxSpeedSeekBar = (SeekBar) objects[16];
        this.highwayMaxSpeedSeekBar.setTag(null);
        this.carTypeRow = (ConstraintLayout) objects[2];
        this.carTypeRow.setTag(null);
        this.alongsideOptionRow = (ConstraintLayout) objects[6];
        this.alongsideOptionRow.setTag(null);
        this.departureView.setTag(null);
        this.arrivalView.setTag(null);
        this.stopView.setTag(null);
        this.summaryView.setTag(null);
        this.ferryToggle.setTag(null);
        this.congestionToggle.setTag(null);
        // Ties the toolbar binding to this one as a child, and tags the root so the binding can be
        // looked up from its view.
        setContainedBinding(this.toolbarBinding);
        setRootTag(view);
        // Ids 1 and 2 are the sourceId values that onRowClick checks; 3 and 4 are the ones that
        // onSeekBarProgressChanged checks.
        this.carTypeClickListener = new ClickListener(this, 1);
        this.highwayMaxSpeedChangeListener = new ProgressCallback(this, 4);
        this.alongsideOptionClickListener = new ClickListener(this, 2);
        this.ordinaryMaxSpeedChangeListener = new ProgressCallback(this, 3);
        // Sets the full-refresh flag and schedules the first rebind, so all views get their first
        // values in the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is due; the toolbar's own pending state is checked outside the
        // lock because it has its own flags.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the flag for the one-time bindings; executeBindings refreshes everything from it.
            dirtyFlags = 65536;
        }
        // The child toolbar is fully invalidated too, so its next executeBindingsOn call refreshes
        // all of its views.
        toolbarBinding.invalidateAll();
        // Schedules executeBindings rather than running it now, so several invalidations close
        // together lead to a single pass.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id N sets bit 1 << N: for example, a change to the highway lower limit (id 14)
        // sets 16384, which executeBindings tests with mask 114688.
        switch (localFieldId) {
            case 0: {
                ObservableInt ordinaryMaxSpeedInt = (ObservableInt) object;
                // Only a BR._all notification counts, meaning the whole observable value changed.
                // Any other property id is ignored and returns false, so no rebind is requested.
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
            case 1: {
                ObservableInt highwayUpperLimit = (ObservableInt) object;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
            case 2: {
                ObservableInt ordinaryLowerLimit = (ObservableInt) object;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            }
            case 3: {
                ObservableBoolean enableBackRoadField = (ObservableBoolean) object;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
            }
            case 4: {
                ObservableInt ordinaryMaxSpeedSeekbarProgress = (ObservableInt) object;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 16L;
                }
                return true;
            }
            case 5: {
                ObservableInt highwayMaxSpeedSeekbarMax = (ObservableInt) object;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 32L;
                }
                return true;
            }
            case 6: {
                ObservableInt ordinaryMaxSpeedSeekbarMax = (ObservableInt) object;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 64L;
                }
                return true;
            }
            case 7: {
                ObservableInt ordinaryUpperLimit = (ObservableInt) object;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 128L;
                }
                return true;
            }
            case 8: {
                ObservableInt highwayMaxSpeedSeekbarProgress = (ObservableInt) object;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 256L;
                }
                return true;
            }
            case 9: {
                ObservableField<RouteSettingUseCase.VehicleSettingSummary> vehicleSettingSummary = (ObservableField<RouteSettingUseCase.VehicleSettingSummary>) object;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 512L;
                }
                return true;
            }
            case 10: {
                ObservableField<AlongsideOptionType> alongsideOption = (ObservableField<AlongsideOptionType>) object;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 1024L;
                }
                return true;
            }
            case 11: {
                // Bit 2048 for the toolbar appears in none of the masks in executeBindings; the
                // toolbar is refreshed through hasPendingBindings and executeBindingsOn instead.
                ToolbarBinding toolbarBinding = (ToolbarBinding) object;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 2048L;
                }
                return true;
            }
            case 12: {
                ObservableInt highwayMaxSpeedInt = (ObservableInt) object;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 4096L;
                }
                return true;
            }
            case 13: {
                ObservableMap<String, Boolean> checkedMap = (ObservableMap<String, Boolean>) object;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 8192L;
                }
                return true;
            }
            case 14: {
                ObservableInt highwayLowerLimit = (ObservableInt) object;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 16384L;
                }
                return true;
            }
        }
        // Unknown local ids are not handled and report no change.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar binding observes under the same lifecycle as
        // this one.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void onRowClick(View view, int sourceId) {
        // Source id 1 (the car type row) calls onClickCarType, and id 2 (the alongside option row)
        // calls onClickSearchAlongsideOption. Other ids, or a missing view model, do nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                SettingRouteConditionViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickSearchAlongsideOption();
                }
            }
        } else {
            SettingRouteConditionViewModel viewModel2 = this.viewModel;
            if (viewModel2 != null) {
                viewModel2.onClickCarType();
            }
        }
    }

    @Override
    public void onSeekBarProgressChanged(int sourceId, SeekBar seekBar, int progress, boolean fromUser) {
        // Id 3 reports the ordinary seek bar and id 4 the highway one. The progress and the
        // fromUser flag are passed on unchanged, so the view model can tell user drags from
        // progress set by binding.
        if (sourceId != 3) {
            if (sourceId == 4) {
                SettingRouteConditionViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.onMaxSpeedValueChanged(progress, RoadType.HIGHWAY, fromUser);
                }
            }
        } else {
            SettingRouteConditionViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onMaxSpeedValueChanged(progress, RoadType.ORDINARY, fromUser);
            }
        }
    }

    @Override
    public void setViewModel(SettingRouteConditionViewModel viewModel) {
        // Only the reference is stored here. Re-registering the observables and updating the views
        // is left to the next executeBindings pass, triggered by bit 32768.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 32768;
        }
        notifyPropertyChanged(317);
        // Binding views in the same pass as the new view model means the old model's observables
        // are replaced in the following updateRegistration calls.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean backRoadChecked = false;
        boolean tandemChecked = false;
        boolean jamAvoidanceChecked = false;
        boolean ferryChecked = false;
        boolean startLVarRightSideChecked = false;
        boolean isMember = false;
        boolean enableBackRoadField = false;
        int ordinaryMaxSpeedSeekbarMax = 0;
        int ordinaryMaxSpeedSeekbarProgress = 0;
        int highwayMaxSpeedSeekbarMax = 0;
        int highwayMaxSpeedSeekbarProgress = 0;
        String arrivalTime = null;
        String departureTime = null;
        String timeValue = null;
        String distanceByCarInt = null;
        String distanceByWalkInt = null;
        String vehicleSettingSummary = null;
        String moneyString = null;
        int alongSide = 0;
        String ordinaryUpperLimit = null;
        Function0<Unit> backRoadAvoidanceHandler = null;
        Function0<Unit> ferryAvoidanceHandler = null;
        Function0<Unit> jamEvoidanceHandler = null;
        Function0<Unit> startLVarRightSideHandler = null;
        Function0<Unit> tandemHandler = null;
        // Takes a snapshot of the flags and clears them under the lock, so a change arriving
        // during this pass sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so every block in this pass uses the same view model even if setViewModel
        // runs at the same time.
        SettingRouteConditionViewModel viewModel = this.viewModel;
        // 129023 is every observable bit except the toolbar's 2048, plus 32768 and 65536. A change
        // to the toolbar alone therefore skips all view-model reads.
        if ((dirtyFlags & 129023) != 0) {
            ObservableInt ordinaryMaxSpeedInt = null;
            // Each mask is 98304 (new view model or full refresh) plus the observable's own bit.
            // For example, a change to ordinaryMaxSpeedInt sets 1, and 1 & 98305 is nonzero, so
            // only this block and its setText at the end run.
            if ((dirtyFlags & 98305) != 0) {
                if (viewModel != null) {
                    ordinaryMaxSpeedInt = viewModel.getOrdinaryMaxSpeedInt();
                }
                // Moves local id 0 to the current observable, or to none when it is null, so its
                // later changes reach onFieldChange as case 0.
                updateRegistration(0, ordinaryMaxSpeedInt);
                // A missing view model or observable gives 0, which is still formatted with
                // R.string.velocity_km_h and shown.
                int ordinaryMaxSpeed = ordinaryMaxSpeedInt != null ? ordinaryMaxSpeedInt.get() : 0;
                arrivalTime = this.arrivalView.getResources().getString(R.string.velocity_km_h, ordinaryMaxSpeed);
            }
            // Toggle handlers and membership are not observables. They are read only when the view
            // model changes or on a full refresh, so later membership changes show only after
            // another such pass.
            if ((dirtyFlags & 98304) != 0) {
                if (viewModel != null) {
                    tandemHandler = viewModel.onToggleHandler("TANDEM");
                    backRoadAvoidanceHandler = viewModel.onToggleHandler("BACK_ROAD_AVOIDANCE");
                    MemberUseCase memberUseCase = viewModel.getMemberUseCase();
                    startLVarRightSideHandler = viewModel.onToggleHandler("START_LEFT_SIDE");
                    ferryAvoidanceHandler = viewModel.onToggleHandler("FERRY");
                    jamEvoidanceHandler = viewModel.onToggleHandler("JAM_AVOIDANCE");
                    // With no member use case, isMember stays false and the eco toggle row is
                    // disabled further down.
                    if (memberUseCase != null) {
                        isMember = memberUseCase.isMember();
                    }
                }
            }
            // Highway upper limit (id 1) is formatted with R.string.no_unit and ends up in
            // costView.
            if ((dirtyFlags & 98306) != 0) {
                ObservableInt highwayUpperLimit = null;
                if (viewModel != null) {
                    highwayUpperLimit = viewModel.getHighwayUpperLimit();
                }
                updateRegistration(1, highwayUpperLimit);
                int highwayUpperLimitInt = highwayUpperLimit != null ? highwayUpperLimit.get() : 0;
                timeValue = this.costView.getResources().getString(R.string.no_unit, highwayUpperLimitInt);
            }
            if ((dirtyFlags & 98308) != 0) {
                ObservableInt ordinaryLowerLimit = null;
                if (viewModel != null) {
                    ordinaryLowerLimit = viewModel.getOrdinaryLowerLimit();
                }
                updateRegistration(2, ordinaryLowerLimit);
                int ordinaryLowerLimitInt = ordinaryLowerLimit != null ? ordinaryLowerLimit.get() : 0;
                departureTime = this.departureView.getResources().getString(R.string.no_unit, ordinaryLowerLimitInt);
            }
            if ((dirtyFlags & 98312) != 0) {
                ObservableBoolean enableBackRoadField2 = null;
                if (viewModel != null) {
                    enableBackRoadField2 = viewModel.isEnableBackRoad();
                }
                updateRegistration(3, enableBackRoadField2);
                // A missing observable counts as false, which disables the back-road row at the
                // end of the pass.
                enableBackRoadField = enableBackRoadField2 != null && enableBackRoadField2.get();
            }
            if ((dirtyFlags & 98320) != 0) {
                ObservableInt ordinaryMaxSpeedSeekbarProgress2 = null;
                if (viewModel != null) {
                    ordinaryMaxSpeedSeekbarProgress2 = viewModel.getOrdinaryMaxSpeedSeekbarProgress();
                }
                updateRegistration(4, ordinaryMaxSpeedSeekbarProgress2);
                // When the observable is missing, progress stays 0, and the same applies to the
                // seek-bar max values below.
                if (ordinaryMaxSpeedSeekbarProgress2 != null) {
                    ordinaryMaxSpeedSeekbarProgress = ordinaryMaxSpeedSeekbarProgress2.get();
                }
            }
            if ((dirtyFlags & 98336) != 0) {
                ObservableInt highwayMaxSpeedSeekbarMax2 = null;
                if (viewModel != null) {
                    highwayMaxSpeedSeekbarMax2 = viewModel.getHighwayMaxSpeedSeekbarMax();
                }
                updateRegistration(5, highwayMaxSpeedSeekbarMax2);
                if (highwayMaxSpeedSeekbarMax2 != null) {
                    highwayMaxSpeedSeekbarMax = highwayMaxSpeedSeekbarMax2.get();
                }
            }
            if ((dirtyFlags & 98368) != 0) {
                ObservableInt ordinaryMaxSpeedSeekbarMax2 = null;
                if (viewModel != null) {
                    ordinaryMaxSpeedSeekbarMax2 = viewModel.getOrdinaryMaxSpeedSeekbarMax();
                }
                updateRegistration(6, ordinaryMaxSpeedSeekbarMax2);
                if (ordinaryMaxSpeedSeekbarMax2 != null) {
                    ordinaryMaxSpeedSeekbarMax = ordinaryMaxSpeedSeekbarMax2.get();
                }
            }
            if ((dirtyFlags & 98432) != 0) {
                ObservableInt ordinaryUpperLimit2 = null;
                if (viewModel != null) {
                    ordinaryUpperLimit2 = viewModel.getOrdinaryUpperLimit();
                }
                updateRegistration(7, ordinaryUpperLimit2);
                int ordinaryUpperLimitInt = ordinaryUpperLimit2 != null ? ordinaryUpperLimit2.get() : 0;
                ordinaryUpperLimit = this.stopView.getResources().getString(R.string.no_unit, ordinaryUpperLimitInt);
            }
            if ((dirtyFlags & 98560) != 0) {
                ObservableInt highwayMaxSpeedSeekbarProgress2 = null;
                if (viewModel != null) {
                    highwayMaxSpeedSeekbarProgress2 = viewModel.getHighwayMaxSpeedSeekbarProgress();
                }
                updateRegistration(8, highwayMaxSpeedSeekbarProgress2);
                if (highwayMaxSpeedSeekbarProgress2 != null) {
                    highwayMaxSpeedSeekbarProgress = highwayMaxSpeedSeekbarProgress2.get();
                }
            }
            // The summary text is built by VehicleSettingSummaryFormatter from the current summary
            // object, which may be null when the field or view model is missing.
            if ((dirtyFlags & 98816) != 0) {
                ObservableField<RouteSettingUseCase.VehicleSettingSummary> vehicleSettingSummaryField = null;
                if (viewModel != null) {
                    vehicleSettingSummaryField = viewModel.getVehicleSettingSummary();
                }
                updateRegistration(9, vehicleSettingSummaryField);
                RouteSettingUseCase.VehicleSettingSummary vehicleSettingSummaryData = vehicleSettingSummaryField != null ? vehicleSettingSummaryField.get() : null;
                vehicleSettingSummary = VehicleSettingSummaryFormatter.format(getRoot().getContext(), vehicleSettingSummaryData);
            }
            if ((dirtyFlags & 99328) != 0) {
                ObservableField<AlongsideOptionType> alongsideOption = null;
                if (viewModel != null) {
                    alongsideOption = viewModel.getAlongsideOption();
                }
                updateRegistration(10, alongsideOption);
                // With no option, the resource id stays 0 and is passed to titleView as is.
                AlongsideOptionType value = alongsideOption != null ? alongsideOption.get() : null;
                alongSide = value != null ? value.getDisplayResId() : 0;
            }
            if ((dirtyFlags & 102400) != 0) {
                ObservableInt highwayMaxSpeedInt = null;
                if (viewModel != null) {
                    highwayMaxSpeedInt = viewModel.getHighwayMaxSpeedInt();
                }
                updateRegistration(12, highwayMaxSpeedInt);
                int str = highwayMaxSpeedInt != null ? highwayMaxSpeedInt.get() : 0;
                distanceByCarInt = this.distanceView.getResources().getString(R.string.velocity_km_h, str);
            }
            // One registration (id 13) covers all five toggle states, so a change to any key in
            // the map refreshes all five check states together.
            if ((dirtyFlags & 106496) != 0) {
                ObservableMap<String, Boolean> checkedMap = null;
                if (viewModel != null) {
                    checkedMap = viewModel.getCheckedMap();
                }
                updateRegistration(13, checkedMap);
                Boolean str = null;
                Boolean str2 = null;
                Boolean str3 = null;
                Boolean bool = null;
                Boolean str4 = null;
                // Reads the five keys the toggles use. A key that is absent, or a map that is
                // null, leaves its value null.
                if (checkedMap != null) {
                    str = checkedMap.get("FERRY");
                    str2 = checkedMap.get("TANDEM");
                    str3 = checkedMap.get("BACK_ROAD_AVOIDANCE");
                    bool = checkedMap.get("START_LEFT_SIDE");
                    str4 = checkedMap.get("JAM_AVOIDANCE");
                }
                // safeUnbox turns a null Boolean into false, so a missing key shows the toggle
                // unchecked.
                ferryChecked = ViewDataBinding.safeUnbox(str);
                tandemChecked = ViewDataBinding.safeUnbox(str2);
                backRoadChecked = ViewDataBinding.safeUnbox(str3);
                startLVarRightSideChecked = ViewDataBinding.safeUnbox(bool);
                jamAvoidanceChecked = ViewDataBinding.safeUnbox(str4);
            }
            // Highway lower limit (id 14) is formatted with R.string.no_unit and shown in
            // timeView.
            if ((dirtyFlags & 114688) != 0) {
                ObservableInt highwayLowerLimit = null;
                if (viewModel != null) {
                    highwayLowerLimit = viewModel.getHighwayLowerLimit();
                }
                updateRegistration(14, highwayLowerLimit);
                int str5 = highwayLowerLimit != null ? highwayLowerLimit.get() : 0;
                distanceByWalkInt = this.timeView.getResources().getString(R.string.no_unit, str5);
            }
        }
        // The view updates follow the value blocks above, and they use the same masks so that each
        // view is written only when its value was recomputed.
        if ((dirtyFlags & 99328) != 0) {
            this.titleView.setText(alongSide);
        }
        // Runs only after invalidateAll: static titles and descriptions, seek-bar and row
        // listeners, and the toolbar title. A new view model alone does not set them again.
        if ((dirtyFlags & 65536) != 0) {
            SettingToggleRowView avoidHighwayToggle2 = this.avoidHighwayToggle;
            SettingToggleBinder.bindTitle(avoidHighwayToggle2, R.string.setting_route_condition_back_road_avoidance_title, avoidHighwayToggle2);
            SettingToggleRowView avoidHighwayToggle3 = this.avoidHighwayToggle;
            SettingToggleRowBinder.bindDescription(avoidHighwayToggle3, R.string.setting_route_condition_back_road_avoidance_sub_title, avoidHighwayToggle3);
            SettingToggleRowView avoidHighwayToggle4 = this.avoidTollToggle;
            SettingToggleBinder.bindTitle(avoidHighwayToggle4, R.string.setting_route_condition_ferry, avoidHighwayToggle4);
            SettingToggleRowView ecoToggle2 = this.ecoToggle;
            SettingToggleBinder.bindTitle(ecoToggle2, R.string.setting_route_condition_jam_avoidance_title, ecoToggle2);
            SettingToggleRowView ecoToggle3 = this.ecoToggle;
            SettingToggleRowBinder.bindDescription(ecoToggle3, R.string.setting_route_condition_jam_avoidance_sub_title, ecoToggle3);
            // Each seek bar gets the id-based change listener for onSeekBarProgressChanged plus
            // the inverse listener that writes progress back into the view model. Start and stop
            // tracking callbacks are left null.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.ordinaryMaxSpeedSeekBar, null, null, this.ordinaryMaxSpeedChangeListener, this.ordinaryMaxSpeedSyncListener);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.highwayMaxSpeedSeekBar, null, null, this.highwayMaxSpeedChangeListener, this.highwayMaxSpeedSyncListener);
            // Row clicks go through the id-based listeners to onRowClick: the car type row uses id
            // 1 and the alongside row id 2.
            this.carTypeRow.setOnClickListener(this.carTypeClickListener);
            this.alongsideOptionRow.setOnClickListener(this.alongsideOptionClickListener);
            SettingToggleRowView ferryToggle2 = this.ferryToggle;
            SettingToggleBinder.bindTitle(ferryToggle2, R.string.setting_route_condition_start_left_side_title, ferryToggle2);
            SettingToggleRowView ferryToggle3 = this.ferryToggle;
            SettingToggleRowBinder.bindDescription(ferryToggle3, R.string.setting_route_condition_start_left_side_description, ferryToggle3);
            SettingToggleRowView congestionToggle2 = this.congestionToggle;
            SettingToggleBinder.bindTitle(congestionToggle2, R.string.setting_route_condition_tandem_title, congestionToggle2);
            SettingToggleRowView congestionToggle3 = this.congestionToggle;
            SettingToggleRowBinder.bindDescription(congestionToggle3, R.string.setting_route_condition_tandem_description, congestionToggle3);
            ToolbarBinding toolbarBinding = this.toolbarBinding;
            BindingUtils.setTextFromResource(getRoot(), R.string.setting_route_condition_title, toolbarBinding);
        }
        // Toggle to key mapping: avoidHighwayToggle uses BACK_ROAD_AVOIDANCE, avoidTollToggle
        // FERRY, ecoToggle JAM_AVOIDANCE, ferryToggle START_LEFT_SIDE, and congestionToggle
        // TANDEM. The handlers at 610 to 615 follow the same mapping.
        if ((dirtyFlags & 106496) != 0) {
            SettingToggleRowKt.setIsChecked(this.avoidHighwayToggle, backRoadChecked);
            SettingToggleRowKt.setIsChecked(this.avoidTollToggle, ferryChecked);
            SettingToggleRowKt.setIsChecked(this.ecoToggle, jamAvoidanceChecked);
            SettingToggleRowKt.setIsChecked(this.ferryToggle, startLVarRightSideChecked);
            SettingToggleRowKt.setIsChecked(this.congestionToggle, tandemChecked);
        }
        // The back-road row's enabled state follows isEnableBackRoad, so a change to it alone (bit
        // 8) only updates this one row.
        if ((dirtyFlags & 98312) != 0) {
            SettingToggleRowKt.setIsRowEnabled(this.avoidHighwayToggle, enableBackRoadField);
        }
        // Handlers are attached with the view model they came from. When it is null, null handlers
        // are attached and the eco row is disabled.
        if ((dirtyFlags & 98304) != 0) {
            SettingToggleRowKt.setOnToggle(this.avoidHighwayToggle, backRoadAvoidanceHandler);
            SettingToggleRowKt.setOnToggle(this.avoidTollToggle, ferryAvoidanceHandler);
            SettingToggleRowKt.setIsRowEnabled(this.ecoToggle, isMember);
            SettingToggleRowKt.setOnToggle(this.ecoToggle, jamEvoidanceHandler);
            SettingToggleRowKt.setOnToggle(this.ferryToggle, startLVarRightSideHandler);
            SettingToggleRowKt.setOnToggle(this.congestionToggle, tandemHandler);
            // The toolbar child receives the same view model whenever this binding's view model
            // changes or on a full refresh.
            this.toolbarBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 114688) != 0) {
            TextViewBindingAdapter.setText(this.timeView, distanceByWalkInt);
        }
        if ((dirtyFlags & 102400) != 0) {
            TextViewBindingAdapter.setText(this.distanceView, distanceByCarInt);
        }
        if ((dirtyFlags & 98306) != 0) {
            TextViewBindingAdapter.setText(this.costView, timeValue);
        }
        // The max is set before the progress below, because a SeekBar clamps progress to its
        // current max, and a new progress above the old max would be cut short.
        if ((dirtyFlags & 98368) != 0) {
            this.ordinaryMaxSpeedSeekBar.setMax(ordinaryMaxSpeedSeekbarMax);
        }
        // The binding adapter sets the progress only when it differs from the current one. A value
        // that was just written back by the sync listener therefore does not cause another change
        // event.
        if ((dirtyFlags & 98320) != 0) {
            SeekBarBindingAdapter.setProgress(this.ordinaryMaxSpeedSeekBar, ordinaryMaxSpeedSeekbarProgress);
        }
        if ((dirtyFlags & 98336) != 0) {
            this.highwayMaxSpeedSeekBar.setMax(highwayMaxSpeedSeekbarMax);
        }
        if ((dirtyFlags & 98560) != 0) {
            SeekBarBindingAdapter.setProgress(this.highwayMaxSpeedSeekBar, highwayMaxSpeedSeekbarProgress);
        }
        if ((dirtyFlags & 98308) != 0) {
            TextViewBindingAdapter.setText(this.departureView, departureTime);
        }
        // arrivalView shows the ordinary maximum speed, and distanceView above shows the highway
        // one, both formatted with R.string.velocity_km_h.
        if ((dirtyFlags & 98305) != 0) {
            TextViewBindingAdapter.setText(this.arrivalView, arrivalTime);
        }
        if ((dirtyFlags & 98432) != 0) {
            TextViewBindingAdapter.setText(this.stopView, ordinaryUpperLimit);
        }
        // summaryView is updated only on a new view model, a full refresh, or a change of the
        // summary field (bit 512).
        if ((dirtyFlags & 98816) != 0) {
            TextViewBindingAdapter.setText(this.summaryView, vehicleSettingSummary);
        }
        // Runs the toolbar's own pending bindings after this binding's views, including the view
        // model it was just given.
        executeBindingsOn(this.toolbarBinding);
    }
}
