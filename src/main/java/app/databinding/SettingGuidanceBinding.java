/*
 * Binds the guidance settings screen: seventeen SettingToggleRowView rows, a traffic
 * MaterialCheckBox inside a clickable layout and an included toolbar binding are driven from a
 * SettingGuidanceViewModel. Setters and observer callbacks OR bits into mDirtyFlags (0x1 toolbar,
 * 0x2 checkedMap, 0x4 viewModel, 0x8 rebind all) and then request a rebind. executeBindings drains
 * those flags and updates only the views that the set bits affect. Each row's checked state is
 * read from the model's checkedMap under a string key, and its toggle callback comes from
 * onToggleHandler with the same key. The toolbar is kept in step by forwarding invalidation,
 * pending checks, the model, the lifecycle owner and execution to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.callback.ClickListener;
import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt;

/**
 * Extends the base class that declares the row, toolbar and checkbox fields used below. It also
 * implements ClickListener.ClickHandler, so the traffic layout's click is routed back into onClick
 * on this same object.
 */
public final class SettingGuidanceBinding extends SettingGuidanceBindingBase  implements ClickListener.ClickHandler {

    /**
     * Describes the include layouts nested in this layout; mapBindings uses it to create the
     * included toolbar's binding and place it in its slot.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to their slots in the bindings array,
     * so mapBindings can find them by id.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized 24 to match the slot count passed to mapBindings: slots 0 to 20 are tagged views,
        // slot 21 is the toolbar, and slots 22 and 23 are the id-mapped titles.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // The include sits under the view in slot 0, the root ConstraintLayout. It uses the
        // include tag toolbar, goes into slot 21 and binds R.layout.toolbar.
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {21},
            new int[] {com.sysazo.local.bike.R.layout.toolbar});
        // Only the traffic title and subtitle are located by id; they land in slots 22 and 23 of
        // the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sysazo.local.bike.R.id.traffic_title, 22);
        sViewsWithIds.put(com.sysazo.local.bike.R.id.traffic_sub_title, 23);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout trafficLayout;
    // listeners
    public final ClickListener trafficClickCallback;

    /**
     * Public entry point. It walks the view tree once with mapBindings, filling a 24-slot array
     * with tagged views, id-mapped views and the toolbar binding, then hands that array to the
     * private constructor.
     */
    public SettingGuidanceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count and both static tables must describe the same layout. A slot index beyond
        // 24 or an include placed in the wrong slot would leave the casts in the private
        // constructor reading the wrong entries.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the bindings array into fields, clears the binding tags, links the toolbar as a
     * contained binding, creates the click listener and schedules a first full bind.
     */
    private SettingGuidanceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot mapBindings gave that view, or the cast throws
        // ClassCastException or binds the wrong row. The argument order follows the base
        // constructor's parameter list, not the slot numbers, for example slot 14 goes first and
        // slot 4 fourteenth.
        super(bindingComponent, root
            , (com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView) bindings[14]
            , (com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView) bindings[15]
            , (com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView) bindings[17]
            , (com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView) bindings[7]
            , (com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView) bindings[18]
            , (com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView) bindings[13]
            , (com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView) bindings[8]
            , (com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView) bindings[5]
            , (com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView) bindings[10]
            , (com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView) bindings[9]
            , (com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView) bindings[20]
            , (com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView) bindings[19]
            , (com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView) bindings[11]
            , (com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView) bindings[4]
            , (com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView) bindings[6]
            , (ToolbarBinding) bindings[21]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[3]
            , (com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView) bindings[12]
            , (com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView) bindings[16]
            );
        // Clearing each view's tag removes the marker mapBindings used to locate it, leaving the
        // tag free once the view is held in a field.
        this.accidentTitleRow.setTag(null);
        this.constructionTitleRow.setTag(null);
        this.crosswalkTitleRow.setTag(null);
        this.curveTitleRow.setTag(null);
        this.generalDirectionTitleRow.setTag(null);
        this.landmarkTitleRow.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // trafficLayout is declared in this class rather than in the base, so it is taken from
        // slot 2 here. It receives the click listener during full rebinds.
        this.trafficLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.trafficLayout.setTag(null);
        this.mergePointTitleRow.setTag(null);
        this.policeTrapTitleRow.setTag(null);
        this.railwayCrossingTitleRow.setTag(null);
        this.recommendLaneTitleRow.setTag(null);
        this.restingSpotHighwayTitleRow.setTag(null);
        this.restingSpotLocalTitleRow.setTag(null);
        this.scenicTitleRow.setTag(null);
        this.speedCameraTitleRow.setTag(null);
        this.stopTitleRow.setTag(null);
        // the toolbar binding remembers this binding as its container
        androidx.databinding.ViewDataBinding containedBinding = this.toolbarBinding;
        // Once the toolbar is registered as contained, a rebind it requests is passed up to this
        // binding, so the two bindings execute in one pass.
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        this.trafficCheckbox.setTag(null);
        this.trafficLightTitleRow.setTag(null);
        this.weatherTitleRow.setTag(null);
        // Tags the root view with this binding so the binding can later be found again from the
        // view.
        setRootTag(root);
        // listeners
        trafficClickCallback = new ClickListener(this, 1);
        // Starts from the rebind-all flag, so the first pass sets titles, descriptions, the click
        // listener and the toolbar title, as well as the model-driven state.
        invalidateAll();
    }

    /**
     * Forces a full rebind. The flag is assigned, not ORed, so only bit 0x8 remains. That is
     * enough because each of the masks tested in executeBindings (0xe, 0xc and 0x8) contains 0x8,
     * so every block runs.
     */
    @Override
    public final void invalidateAll() {
        // Synchronized on this binding, the same lock that guards every read and write of
        // mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The toolbar is invalidated separately because its own dirty state is not covered by this
        // binding's flags.
        toolbarBinding.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next pass collapse into one run.
        requestRebind();
    }

    /**
     * Reports pending work if any flag of its own is set or the toolbar still has unbound changes.
     * The lock is released before the toolbar is asked, so the two bindings' locks are never held
     * together.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores the new model, sets bit 0x4 and requests a rebind. The next pass re-reads checkedMap,
     * refreshes every checked state, fetches fresh toggle handlers and passes the model to the
     * toolbar, but leaves the static titles alone. A null model is accepted: the rows then show
     * unchecked and get null toggle callbacks.
     */
    @Override
    public final void setViewModel(com.sysazo.local.bike.presentation.setting.guidance.SettingGuidanceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Raises property id 317 for observers of this binding; UserLocationSettingBinding's
        // setter raises the same id.
        notifyPropertyChanged(317);
        requestRebind();
    }

    /**
     * Dispatches observer callbacks by local field id: 0 is the toolbar binding and 1 is the
     * checkedMap registered in executeBindings. A true return tells the base class to request a
     * rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeCheckedMap((androidx.databinding.ObservableArrayMap<java.lang.String, java.lang.Boolean>) object, fieldId);
        }
        // Any other local field id reports no change, so no rebind follows.
        return false;
    }
    /**
     * Only fieldId 0 sets the toolbar bit. No block in executeBindings tests 0x1, so a
     * toolbar-only change leads to nothing more than the closing executeBindingsOn call on the
     * toolbar.
     */
    private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only fieldId 0 is handled, and it sets bit 0x2. The next pass re-reads every key and
     * refreshes all eighteen checked states (seventeen rows plus the traffic checkbox). It does
     * not fetch toggle handlers again, because 0x2 is outside 0xc.
     */
    private boolean onChangeCheckedMap(androidx.databinding.ObservableArrayMap<java.lang.String, java.lang.Boolean> CheckedMap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the pass scheduled by requestRebind, and the flag bits select the blocks. Mask 0xe
     * (checkedMap, viewModel or all) reads and applies checked states, and 0xc (viewModel or all)
     * fetches and applies toggle handlers plus the toolbar model. Only 0x8 sets the static text
     * and the click listener. Example: after setViewModel alone the flags are 0x4, so the 0xe and
     * 0xc blocks run and the 0x8 block is skipped.
     */
    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // updated then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts null. A skipped read block leaves its values null, which causes no
        // harm because the matching apply block below uses the same flag test.
        java.lang.Boolean checkedMapTrafficLightGetCheckedMap = null;
        // The model is read once, so every block in this pass works from the same instance even if
        // setViewModel runs meanwhile.
        com.sysazo.local.bike.presentation.setting.guidance.SettingGuidanceViewModel viewModel = this.viewModel;
        java.lang.Boolean checkedMapRecommendLaneGetCheckedMap = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnToggleHandlerSPOTLOCALViewModelOnToggleHandlerSPOTLOCALStringSPOTLOCAL = null;
        androidx.databinding.ObservableArrayMap<java.lang.String, java.lang.Boolean> checkedMap = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnToggleHandlerRECCOMENDLANEViewModelOnToggleHandlerRECCOMENDLANEStringRECCOMENDLANE = null;
        java.lang.Boolean checkedMapPoliceTrapGetCheckedMap = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnToggleHandlerGENERALDIRECTIONViewModelOnToggleHandlerGENERALDIRECTIONStringGENERALDIRECTION = null;
        java.lang.Boolean checkedMapWeatherGetCheckedMap = null;
        java.lang.Boolean checkedMapLandmarkGetCheckedMap = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnToggleHandlerMERGEPOINTViewModelOnToggleHandlerMERGEPOINTStringMERGEPOINT = null;
        java.lang.Boolean checkedMapAccidentGetCheckedMap = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnToggleHandlerRAILWAYCROSSINGViewModelOnToggleHandlerRAILWAYCROSSINGStringRAILWAYCROSSING = null;
        java.lang.Boolean checkedMapConstructionGetCheckedMap = null;
        java.lang.Boolean checkedMapCrosswalkGetCheckedMap = null;
        java.lang.Boolean checkedMapSpeedCameraGetCheckedMap = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnToggleHandlerSTOPViewModelOnToggleHandlerSTOPStringSTOP = null;
        java.lang.Boolean checkedMapRailwayCrossingGetCheckedMap = null;
        java.lang.Boolean checkedMapTrafficGetCheckedMap = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnToggleHandlerACCIDENTViewModelOnToggleHandlerACCIDENTStringACCIDENT = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnToggleHandlerWEATHERViewModelOnToggleHandlerWEATHERStringWEATHER = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnToggleHandlerTRAFFICLIGHTViewModelOnToggleHandlerTRAFFICLIGHTStringTRAFFICLIGHT = null;
        java.lang.Boolean checkedMapCurveGetCheckedMap = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnToggleHandlerPOLICETRAPViewModelOnToggleHandlerPOLICETRAPStringPOLICETRAP = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnToggleHandlerCONSTRUCTIONViewModelOnToggleHandlerCONSTRUCTIONStringCONSTRUCTION = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnToggleHandlerSPEEDCAMERAViewModelOnToggleHandlerSPEEDCAMERAStringSPEEDCAMERA = null;
        java.lang.Boolean checkedMapMergePointGetCheckedMap = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnToggleHandlerRESTINGSPOTHIGHWAYViewModelOnToggleHandlerRESTINGSPOTHIGHWAYStringRESTINGSPOTHIGHWAY = null;
        java.lang.Boolean checkedMapRestingSpotHighwayGetCheckedMap = null;
        java.lang.Boolean checkedMapRestingSpotLocalGetCheckedMap = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnToggleHandlerCROSSWALKViewModelOnToggleHandlerCROSSWALKStringCROSSWALK = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnToggleHandlerSCENICViewModelOnToggleHandlerSCENICStringSCENIC = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnToggleHandlerCURVEViewModelOnToggleHandlerCURVEStringCURVE = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnToggleHandlerLANDMARKViewModelOnToggleHandlerLANDMARKStringLANDMARK = null;
        java.lang.Boolean checkedMapGeneralDirectionGetCheckedMap = null;
        java.lang.Boolean checkedMapScenicGetCheckedMap = null;
        java.lang.Boolean checkedMapStopGetCheckedMap = null;

        if ((dirtyFlags & 0xeL) != 0) {

                // With a null model checkedMap stays null, every value below becomes false after
                // unboxing, and every row shows unchecked.
                if (viewModel != null) {
                    // read viewModel.checkedMap
                    checkedMap = viewModel.getCheckedMap();
                }
                // Registers the observer on local field 1 for the current map on each pass through
                // this block, replacing any registration on a previous map. With null the old
                // registration is dropped, so edits to a map the model no longer exposes stop
                // causing rebinds.
                updateRegistration(1, checkedMap);

                // Lookups use exact strings, so the model's map must use these keys, the
                // RECCOMEND_LANE spelling included; an absent key yields null. The safeUnbox calls
                // that follow turn each null into false, so every value is non-null when the apply
                // block uses it. For example, an empty map leaves all rows and the traffic
                // checkbox unchecked.
                if (checkedMap != null) {
                    // read checkedMap["TRAFFIC_LIGHT"]
                    checkedMapTrafficLightGetCheckedMap = checkedMap.get("TRAFFIC_LIGHT");
                    // read checkedMap["RECCOMEND_LANE"]
                    checkedMapRecommendLaneGetCheckedMap = checkedMap.get("RECCOMEND_LANE");
                    // read checkedMap["POLICE_TRAP"]
                    checkedMapPoliceTrapGetCheckedMap = checkedMap.get("POLICE_TRAP");
                    // read checkedMap["MERGE_POINT"]
                    checkedMapMergePointGetCheckedMap = checkedMap.get("MERGE_POINT");
                    // read checkedMap["WEATHER"]
                    checkedMapWeatherGetCheckedMap = checkedMap.get("WEATHER");
                    // read checkedMap["ACCIDENT"]
                    checkedMapAccidentGetCheckedMap = checkedMap.get("ACCIDENT");
                    // read checkedMap["CONSTRUCTION"]
                    checkedMapConstructionGetCheckedMap = checkedMap.get("CONSTRUCTION");
                    // read checkedMap["CROSSWALK"]
                    checkedMapCrosswalkGetCheckedMap = checkedMap.get("CROSSWALK");
                    // read checkedMap["SCENIC"]
                    checkedMapScenicGetCheckedMap = checkedMap.get("SCENIC");
                    // read checkedMap["LANDMARK"]
                    checkedMapLandmarkGetCheckedMap = checkedMap.get("LANDMARK");
                    // read checkedMap["GENERAL_DIRECTION"]
                    checkedMapGeneralDirectionGetCheckedMap = checkedMap.get("GENERAL_DIRECTION");
                    // read checkedMap["RAILWAY_CROSSING"]
                    checkedMapRailwayCrossingGetCheckedMap = checkedMap.get("RAILWAY_CROSSING");
                    // read checkedMap["CURVE"]
                    checkedMapCurveGetCheckedMap = checkedMap.get("CURVE");
                    // read checkedMap["RESTING_SPOT_HIGHWAY"]
                    checkedMapRestingSpotHighwayGetCheckedMap = checkedMap.get("RESTING_SPOT_HIGHWAY");
                    // read checkedMap["SPEED_CAMERA"]
                    checkedMapSpeedCameraGetCheckedMap = checkedMap.get("SPEED_CAMERA");
                    // read checkedMap["STOP"]
                    checkedMapStopGetCheckedMap = checkedMap.get("STOP");
                    // read checkedMap["RESTING_SPOT_LOCAL"]
                    checkedMapRestingSpotLocalGetCheckedMap = checkedMap.get("RESTING_SPOT_LOCAL");
                    // read checkedMap["TRAFFIC"]
                    checkedMapTrafficGetCheckedMap = checkedMap.get("TRAFFIC");
                }


                // read CheckedMap["TRAFFIC_LIGHT"]
                checkedMapTrafficLightGetCheckedMap = androidx.databinding.ViewDataBinding.safeUnbox(checkedMapTrafficLightGetCheckedMap);
                // read CheckedMap["RECCOMEND_LANE"]
                checkedMapRecommendLaneGetCheckedMap = androidx.databinding.ViewDataBinding.safeUnbox(checkedMapRecommendLaneGetCheckedMap);
                // read CheckedMap["POLICE_TRAP"]
                checkedMapPoliceTrapGetCheckedMap = androidx.databinding.ViewDataBinding.safeUnbox(checkedMapPoliceTrapGetCheckedMap);
                // read CheckedMap["MERGE_POINT"]
                checkedMapMergePointGetCheckedMap = androidx.databinding.ViewDataBinding.safeUnbox(checkedMapMergePointGetCheckedMap);
                // read CheckedMap["WEATHER"]
                checkedMapWeatherGetCheckedMap = androidx.databinding.ViewDataBinding.safeUnbox(checkedMapWeatherGetCheckedMap);
                // read CheckedMap["ACCIDENT"]
                checkedMapAccidentGetCheckedMap = androidx.databinding.ViewDataBinding.safeUnbox(checkedMapAccidentGetCheckedMap);
                // read CheckedMap["CONSTRUCTION"]
                checkedMapConstructionGetCheckedMap = androidx.databinding.ViewDataBinding.safeUnbox(checkedMapConstructionGetCheckedMap);
                // read CheckedMap["CROSSWALK"]
                checkedMapCrosswalkGetCheckedMap = androidx.databinding.ViewDataBinding.safeUnbox(checkedMapCrosswalkGetCheckedMap);
                // read CheckedMap["SCENIC"]
                checkedMapScenicGetCheckedMap = androidx.databinding.ViewDataBinding.safeUnbox(checkedMapScenicGetCheckedMap);
                // read CheckedMap["LANDMARK"]
                checkedMapLandmarkGetCheckedMap = androidx.databinding.ViewDataBinding.safeUnbox(checkedMapLandmarkGetCheckedMap);
                // read CheckedMap["GENERAL_DIRECTION"]
                checkedMapGeneralDirectionGetCheckedMap = androidx.databinding.ViewDataBinding.safeUnbox(checkedMapGeneralDirectionGetCheckedMap);
                // read CheckedMap["RAILWAY_CROSSING"]
                checkedMapRailwayCrossingGetCheckedMap = androidx.databinding.ViewDataBinding.safeUnbox(checkedMapRailwayCrossingGetCheckedMap);
                // read CheckedMap["CURVE"]
                checkedMapCurveGetCheckedMap = androidx.databinding.ViewDataBinding.safeUnbox(checkedMapCurveGetCheckedMap);
                // read CheckedMap["RESTING_SPOT_HIGHWAY"]
                checkedMapRestingSpotHighwayGetCheckedMap = androidx.databinding.ViewDataBinding.safeUnbox(checkedMapRestingSpotHighwayGetCheckedMap);
                // read CheckedMap["SPEED_CAMERA"]
                checkedMapSpeedCameraGetCheckedMap = androidx.databinding.ViewDataBinding.safeUnbox(checkedMapSpeedCameraGetCheckedMap);
                // read CheckedMap["STOP"]
                checkedMapStopGetCheckedMap = androidx.databinding.ViewDataBinding.safeUnbox(checkedMapStopGetCheckedMap);
                // read CheckedMap["RESTING_SPOT_LOCAL"]
                checkedMapRestingSpotLocalGetCheckedMap = androidx.databinding.ViewDataBinding.safeUnbox(checkedMapRestingSpotLocalGetCheckedMap);
                // read CheckedMap["TRAFFIC"]
                checkedMapTrafficGetCheckedMap = androidx.databinding.ViewDataBinding.safeUnbox(checkedMapTrafficGetCheckedMap);

            // Nested inside the 0xe block, which works because both bits of 0xc also lie in 0xe. A
            // checkedMap-only change (0x2) skips this block, so handlers are fetched only when the
            // model changes or on a full rebind.
            if ((dirtyFlags & 0xcL) != 0) {

                // onToggleHandler is called once per key and returns a Function0, which
                // setOnToggle below attaches to the matching row. With a null model every handler
                // stays null.
                if (viewModel != null) {
                    // read viewModel.onToggleHandler("RECCOMEND_LANE")
                    viewModelOnToggleHandlerRECCOMENDLANEViewModelOnToggleHandlerRECCOMENDLANEStringRECCOMENDLANE = viewModel.onToggleHandler("RECCOMEND_LANE");
                    // read viewModel.onToggleHandler("MERGE_POINT")
                    viewModelOnToggleHandlerMERGEPOINTViewModelOnToggleHandlerMERGEPOINTStringMERGEPOINT = viewModel.onToggleHandler("MERGE_POINT");
                    // read viewModel.onToggleHandler("CONSTRUCTION")
                    viewModelOnToggleHandlerCONSTRUCTIONViewModelOnToggleHandlerCONSTRUCTIONStringCONSTRUCTION = viewModel.onToggleHandler("CONSTRUCTION");
                    // read viewModel.onToggleHandler("CROSSWALK")
                    viewModelOnToggleHandlerCROSSWALKViewModelOnToggleHandlerCROSSWALKStringCROSSWALK = viewModel.onToggleHandler("CROSSWALK");
                    // read viewModel.onToggleHandler("TRAFFIC_LIGHT")
                    viewModelOnToggleHandlerTRAFFICLIGHTViewModelOnToggleHandlerTRAFFICLIGHTStringTRAFFICLIGHT = viewModel.onToggleHandler("TRAFFIC_LIGHT");
                    // read viewModel.onToggleHandler("SPEED_CAMERA")
                    viewModelOnToggleHandlerSPEEDCAMERAViewModelOnToggleHandlerSPEEDCAMERAStringSPEEDCAMERA = viewModel.onToggleHandler("SPEED_CAMERA");
                    // read viewModel.onToggleHandler("POLICE_TRAP")
                    viewModelOnToggleHandlerPOLICETRAPViewModelOnToggleHandlerPOLICETRAPStringPOLICETRAP = viewModel.onToggleHandler("POLICE_TRAP");
                    // read viewModel.onToggleHandler("RESTING_SPOT_LOCAL")
                    viewModelOnToggleHandlerSPOTLOCALViewModelOnToggleHandlerSPOTLOCALStringSPOTLOCAL = viewModel.onToggleHandler("RESTING_SPOT_LOCAL");
                    // read viewModel.onToggleHandler("ACCIDENT")
                    viewModelOnToggleHandlerACCIDENTViewModelOnToggleHandlerACCIDENTStringACCIDENT = viewModel.onToggleHandler("ACCIDENT");
                    // read viewModel.onToggleHandler("RESTING_SPOT_HIGHWAY")
                    viewModelOnToggleHandlerRESTINGSPOTHIGHWAYViewModelOnToggleHandlerRESTINGSPOTHIGHWAYStringRESTINGSPOTHIGHWAY = viewModel.onToggleHandler("RESTING_SPOT_HIGHWAY");
                    // read viewModel.onToggleHandler("CURVE")
                    viewModelOnToggleHandlerCURVEViewModelOnToggleHandlerCURVEStringCURVE = viewModel.onToggleHandler("CURVE");
                    // read viewModel.onToggleHandler("WEATHER")
                    viewModelOnToggleHandlerWEATHERViewModelOnToggleHandlerWEATHERStringWEATHER = viewModel.onToggleHandler("WEATHER");
                    // read viewModel.onToggleHandler("GENERAL_DIRECTION")
                    viewModelOnToggleHandlerGENERALDIRECTIONViewModelOnToggleHandlerGENERALDIRECTIONStringGENERALDIRECTION = viewModel.onToggleHandler("GENERAL_DIRECTION");
                    // read viewModel.onToggleHandler("SCENIC")
                    viewModelOnToggleHandlerSCENICViewModelOnToggleHandlerSCENICStringSCENIC = viewModel.onToggleHandler("SCENIC");
                    // read viewModel.onToggleHandler("STOP")
                    viewModelOnToggleHandlerSTOPViewModelOnToggleHandlerSTOPStringSTOP = viewModel.onToggleHandler("STOP");
                    // read viewModel.onToggleHandler("LANDMARK")
                    viewModelOnToggleHandlerLANDMARKViewModelOnToggleHandlerLANDMARKStringLANDMARK = viewModel.onToggleHandler("LANDMARK");
                    // read viewModel.onToggleHandler("RAILWAY_CROSSING")
                    viewModelOnToggleHandlerRAILWAYCROSSINGViewModelOnToggleHandlerRAILWAYCROSSINGStringRAILWAYCROSSING = viewModel.onToggleHandler("RAILWAY_CROSSING");
                }
            }
        }
        // Static content: titles and descriptions come from string resources and are set only on a
        // full rebind. A later setViewModel or map change never rewrites them.
        if ((dirtyFlags & 0x8L) != 0) {

                // Each row resolves its strings through the Resources of its own view.
                SettingToggleRowKt.setTitle(this.accidentTitleRow, this.accidentTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_accident_title));
                SettingToggleRowKt.setDescription(this.accidentTitleRow, this.accidentTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_accident_sub_title));
                SettingToggleRowKt.setTitle(this.constructionTitleRow, this.constructionTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_construction_title));
                SettingToggleRowKt.setDescription(this.constructionTitleRow, this.constructionTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_construction_sub_title));
                SettingToggleRowKt.setTitle(this.crosswalkTitleRow, this.crosswalkTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_crosswalk_title));
                SettingToggleRowKt.setDescription(this.crosswalkTitleRow, this.crosswalkTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_crosswalk_sub_title));
                SettingToggleRowKt.setTitle(this.curveTitleRow, this.curveTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_curve_attention_title));
                SettingToggleRowKt.setDescription(this.curveTitleRow, this.curveTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_curve_attention_sub_title));
                SettingToggleRowKt.setTitle(this.generalDirectionTitleRow, this.generalDirectionTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_general_direction_title));
                SettingToggleRowKt.setDescription(this.generalDirectionTitleRow, this.generalDirectionTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_general_direction_sub_title));
                SettingToggleRowKt.setTitle(this.landmarkTitleRow, this.landmarkTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_landmark_title));
                SettingToggleRowKt.setDescription(this.landmarkTitleRow, this.landmarkTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_landmark_sub_title));
            // The traffic click listener is attached only here. It is the single ClickListener
            // built in the constructor, so repeated full rebinds just attach the same instance
            // again.
            this.trafficLayout.setOnClickListener(trafficClickCallback);
                SettingToggleRowKt.setTitle(this.mergePointTitleRow, this.mergePointTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_merge_point_title));
                SettingToggleRowKt.setDescription(this.mergePointTitleRow, this.mergePointTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_merge_point_sub_title));
                SettingToggleRowKt.setTitle(this.policeTrapTitleRow, this.policeTrapTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_police_trap_title));
                SettingToggleRowKt.setDescription(this.policeTrapTitleRow, this.policeTrapTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_police_trap_sub_title));
                SettingToggleRowKt.setTitle(this.railwayCrossingTitleRow, this.railwayCrossingTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_railway_crossing_title));
                SettingToggleRowKt.setDescription(this.railwayCrossingTitleRow, this.railwayCrossingTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_railway_crossing_sub_title));
                SettingToggleRowKt.setTitle(this.recommendLaneTitleRow, this.recommendLaneTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_reccomend_lane_title));
                SettingToggleRowKt.setDescription(this.recommendLaneTitleRow, this.recommendLaneTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_reccomend_lane_sub_title));
                SettingToggleRowKt.setTitle(this.restingSpotHighwayTitleRow, this.restingSpotHighwayTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_resting_spot_highway_title));
                SettingToggleRowKt.setDescription(this.restingSpotHighwayTitleRow, this.restingSpotHighwayTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_resting_spot_highway_sub_title));
                SettingToggleRowKt.setTitle(this.restingSpotLocalTitleRow, this.restingSpotLocalTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_resting_spot_local_title));
                SettingToggleRowKt.setDescription(this.restingSpotLocalTitleRow, this.restingSpotLocalTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_resting_spot_local_sub_title));
                SettingToggleRowKt.setTitle(this.scenicTitleRow, this.scenicTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_scenic_title));
                SettingToggleRowKt.setDescription(this.scenicTitleRow, this.scenicTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_scenic_sub_title));
                SettingToggleRowKt.setTitle(this.speedCameraTitleRow, this.speedCameraTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_orbis_title));
                SettingToggleRowKt.setDescription(this.speedCameraTitleRow, this.speedCameraTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_orbis_sub_title));
                SettingToggleRowKt.setTitle(this.stopTitleRow, this.stopTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_stop_title));
                SettingToggleRowKt.setDescription(this.stopTitleRow, this.stopTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_stop_sub_title));
                // The toolbar title goes into the toolbar binding as a plain string, resolved
                // through the root view's resources.
                this.toolbarBinding.setTitle(getRoot().getResources().getString(com.sysazo.local.bike.R.string.setting_guidance));
                SettingToggleRowKt.setTitle(this.trafficLightTitleRow, this.trafficLightTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_traffic_light_title));
                SettingToggleRowKt.setDescription(this.trafficLightTitleRow, this.trafficLightTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_traffic_light_sub_title));
                SettingToggleRowKt.setTitle(this.weatherTitleRow, this.weatherTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_weather_title));
                SettingToggleRowKt.setDescription(this.weatherTitleRow, this.weatherTitleRow.getResources().getString(com.sysazo.local.bike.R.string.setting_guidance_utterance_weather_sub_title));
        }
        // Applied under the same 0xe test as the reads above, so every value passed here has
        // already been unboxed and is never null.
        if ((dirtyFlags & 0xeL) != 0) {

            // Each row gets the value read under its own key. Adding a row means adding its key
            // read, its unbox, its call here and its handler lines in the 0xc blocks together.
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setIsChecked(this.accidentTitleRow, checkedMapAccidentGetCheckedMap);
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setIsChecked(this.constructionTitleRow, checkedMapConstructionGetCheckedMap);
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setIsChecked(this.crosswalkTitleRow, checkedMapCrosswalkGetCheckedMap);
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setIsChecked(this.curveTitleRow, checkedMapCurveGetCheckedMap);
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setIsChecked(this.generalDirectionTitleRow, checkedMapGeneralDirectionGetCheckedMap);
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setIsChecked(this.landmarkTitleRow, checkedMapLandmarkGetCheckedMap);
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setIsChecked(this.mergePointTitleRow, checkedMapMergePointGetCheckedMap);
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setIsChecked(this.policeTrapTitleRow, checkedMapPoliceTrapGetCheckedMap);
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setIsChecked(this.railwayCrossingTitleRow, checkedMapRailwayCrossingGetCheckedMap);
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setIsChecked(this.recommendLaneTitleRow, checkedMapRecommendLaneGetCheckedMap);
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setIsChecked(this.restingSpotHighwayTitleRow, checkedMapRestingSpotHighwayGetCheckedMap);
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setIsChecked(this.restingSpotLocalTitleRow, checkedMapRestingSpotLocalGetCheckedMap);
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setIsChecked(this.scenicTitleRow, checkedMapScenicGetCheckedMap);
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setIsChecked(this.speedCameraTitleRow, checkedMapSpeedCameraGetCheckedMap);
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setIsChecked(this.stopTitleRow, checkedMapStopGetCheckedMap);
            // The traffic entry is a MaterialCheckBox, not a toggle row, so it goes through
            // androidx.databinding.adapters.CompoundButtonBindingAdapter.a instead of setIsChecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.trafficCheckbox, checkedMapTrafficGetCheckedMap);
            // trafficLightTitleRow and trafficCheckbox use different keys, TRAFFIC_LIGHT and
            // TRAFFIC, so the two never share state.
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setIsChecked(this.trafficLightTitleRow, checkedMapTrafficLightGetCheckedMap);
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setIsChecked(this.weatherTitleRow, checkedMapWeatherGetCheckedMap);
        }
        // Same 0xc test as the handler reads, so on a model change or full rebind every row gets a
        // newly fetched handler. With a null model each row is given null.
        if ((dirtyFlags & 0xcL) != 0) {

            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setOnToggle(this.accidentTitleRow, viewModelOnToggleHandlerACCIDENTViewModelOnToggleHandlerACCIDENTStringACCIDENT);
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setOnToggle(this.constructionTitleRow, viewModelOnToggleHandlerCONSTRUCTIONViewModelOnToggleHandlerCONSTRUCTIONStringCONSTRUCTION);
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setOnToggle(this.crosswalkTitleRow, viewModelOnToggleHandlerCROSSWALKViewModelOnToggleHandlerCROSSWALKStringCROSSWALK);
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setOnToggle(this.curveTitleRow, viewModelOnToggleHandlerCURVEViewModelOnToggleHandlerCURVEStringCURVE);
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setOnToggle(this.generalDirectionTitleRow, viewModelOnToggleHandlerGENERALDIRECTIONViewModelOnToggleHandlerGENERALDIRECTIONStringGENERALDIRECTION);
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setOnToggle(this.landmarkTitleRow, viewModelOnToggleHandlerLANDMARKViewModelOnToggleHandlerLANDMARKStringLANDMARK);
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setOnToggle(this.mergePointTitleRow, viewModelOnToggleHandlerMERGEPOINTViewModelOnToggleHandlerMERGEPOINTStringMERGEPOINT);
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setOnToggle(this.policeTrapTitleRow, viewModelOnToggleHandlerPOLICETRAPViewModelOnToggleHandlerPOLICETRAPStringPOLICETRAP);
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setOnToggle(this.railwayCrossingTitleRow, viewModelOnToggleHandlerRAILWAYCROSSINGViewModelOnToggleHandlerRAILWAYCROSSINGStringRAILWAYCROSSING);
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setOnToggle(this.recommendLaneTitleRow, viewModelOnToggleHandlerRECCOMENDLANEViewModelOnToggleHandlerRECCOMENDLANEStringRECCOMENDLANE);
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setOnToggle(this.restingSpotHighwayTitleRow, viewModelOnToggleHandlerRESTINGSPOTHIGHWAYViewModelOnToggleHandlerRESTINGSPOTHIGHWAYStringRESTINGSPOTHIGHWAY);
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setOnToggle(this.restingSpotLocalTitleRow, viewModelOnToggleHandlerSPOTLOCALViewModelOnToggleHandlerSPOTLOCALStringSPOTLOCAL);
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setOnToggle(this.scenicTitleRow, viewModelOnToggleHandlerSCENICViewModelOnToggleHandlerSCENICStringSCENIC);
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setOnToggle(this.speedCameraTitleRow, viewModelOnToggleHandlerSPEEDCAMERAViewModelOnToggleHandlerSPEEDCAMERAStringSPEEDCAMERA);
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setOnToggle(this.stopTitleRow, viewModelOnToggleHandlerSTOPViewModelOnToggleHandlerSTOPStringSTOP);
            // The toolbar receives the same SettingGuidanceViewModel, and only when the model
            // changes or on a full rebind.
            this.toolbarBinding.setViewModel(viewModel);
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setOnToggle(this.trafficLightTitleRow, viewModelOnToggleHandlerTRAFFICLIGHTViewModelOnToggleHandlerTRAFFICLIGHTStringTRAFFICLIGHT);
            com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt.setOnToggle(this.weatherTitleRow, viewModelOnToggleHandlerWEATHERViewModelOnToggleHandlerWEATHERStringWEATHER);
        }
        // Runs whatever the flags, so the toolbar executes anything it has pending in this same
        // pass. It comes last, so the title and model set above are included.
        executeBindingsOn(this.toolbarBinding);
    }

    /**
     * Passes the lifecycle owner on to the toolbar, so observers in both bindings follow the same
     * owner.
     */
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Handles the traffic layout click and ignores both the view and sourceId. The checkbox is not
     * toggled here; its state changes only when the TRAFFIC entry in checkedMap changes and a
     * rebind runs.
     */
    @Override
    public final void onClick(android.view.View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.sysazo.local.bike.presentation.setting.guidance.SettingGuidanceViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // With a model present the click is reported as the TRAFFIC setting; without a model
            // the click does nothing.
            viewModel.onClickSetting("TRAFFIC");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): checkedMap
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): rebind all
    flag mapping end*/
}
