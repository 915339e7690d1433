/*
 * Binds the map settings screen. It unpacks the inflated views into fields and shows the current
 * values from a SettingMapViewModel's observable fields as string resources. It drives six toggle
 * rows from the view model's checked map and toggle handlers, and sends row clicks back to the
 * view model. onFieldChange and setViewModel set bits in dirtyFlags and request a rebind;
 * executeBindings then takes and clears those bits and refreshes only the views whose mask is hit.
 * The included toolbar binding is kept in step by forwarding invalidation, pending checks,
 * lifecycle owner and execution to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback.ClickListener;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.MapDirection;
import com.sysazo.local.bike.data.setting.MapFontSize;
import com.sysazo.local.bike.data.setting.MapGasPrice;
import com.sysazo.local.bike.data.setting.MapPaletteMode;
import com.sysazo.local.bike.data.setting.ElnoRixSize;
import com.sysazo.local.bike.data.setting.MapZoomLevel;
import com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter;
import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt;
import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView;
import com.sysazo.local.bike.presentation.setting.map.SettingMapViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util8.MapDirectionKt;

/**
 * Implements ClickListener.ClickHandler so that each ClickListener created in the constructor
 * calls back into onClick with its own source id.
 */
public final class SettingMapFragmentBinding extends SettingMapBinding implements ClickListener.ClickHandler {

    /**
     * Describes the single include: the toolbar layout placed into binding slot 24 of the root
     * layout. It is filled in the static block.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to binding slots 25 to 37 so that mapBindings can locate these views by id;
     * the constructor reads none of those slots.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Row containers whose click opens a choice for one map setting. Each row gets its
     * ClickListener in the full-refresh block of executeBindings.
     */
    public final ConstraintLayout spotIconTypeRow;
    public final ConstraintLayout spotIconSizeRow;
    public final ConstraintLayout gasPriceTypeRow;
    public final ConstraintLayout trafficRoadTypeRow;
    public final ConstraintLayout myLocationIconRow;
    public final ConstraintLayout mapColorRow;
    public final ConstraintLayout mapFontSizeRow;
    public final ConstraintLayout mapDirectionRow;
    public final ConstraintLayout mapZoomLevelRow;
    /**
     * One listener per row. The number given to each in the constructor is the sourceId that
     * onClick switches on, so the two must stay matched: 1 my location icon, 2 map color, 3 font
     * size, 4 direction, 5 zoom level, 6 spot icon type, 7 spot icon size, 8 gas price, 9 traffic
     * road type.
     */
    public final ClickListener spotIconSizeClickListener;
    public final ClickListener mapFontSizeClickListener;
    public final ClickListener gasPriceTypeClickListener;
    public final ClickListener mapDirectionClickListener;
    public final ClickListener myLocationIconClickListener;
    public final ClickListener trafficRoadTypeClickListener;
    public final ClickListener mapZoomLevelClickListener;
    public final ClickListener mapColorClickListener;
    public final ClickListener spotIconTypeClickListener;
    // Bit set of the bindings that still have to be executed.
    public long dirtyFlags;

    /**
     * mapBindings walks the inflated root and collects its 38 binding slots, 0 to 37, into the
     * array that the private constructor unpacks.
     */
    public SettingMapFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 38, INCLUDES, sViewsWithIds));
    }

    /**
     * The arguments passed to the superclass must follow its parameter order. Each slot's cast
     * must match the view found in that slot, or a ClassCastException is thrown while the binding
     * is built.
     */
    private SettingMapFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (SettingToggleRowView) bindings[20], (SettingToggleRowView) bindings[22], (TextView) bindings[15], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[13], (TextView) bindings[10], (SettingToggleRowView) bindings[21], (SettingToggleRowView) bindings[19], (ToolbarBinding) bindings[24], (SettingToggleRowView) bindings[23], (SettingToggleRowView) bindings[18], (TextView) bindings[17]);
        // Sets every bit. invalidateAll at the end of the constructor then replaces this value
        // with the single full-refresh bit 1024.
        this.dirtyFlags = -1;

        // Clearing each tag removes the marker that mapBindings used to find the view.
        firstToggle.setTag(null);
        secondToggle.setTag(null);
        gasPriceTypeValue.setTag(null);
        mapColorValue.setTag(null);
        mapDirectionValue.setTag(null);
        mapFontSizeValue.setTag(null);
        spotIconSizeValue.setTag(null);
        mapZoomLevelValue.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // These rows are kept as fields of this class rather than the superclass. Slot numbers
        // follow the layout, for example slot 2 for the my location row and slot 9 for the zoom
        // row.
        this.spotIconTypeRow = (ConstraintLayout) bindings[11];
        this.spotIconTypeRow.setTag(null);
        this.spotIconSizeRow = (ConstraintLayout) bindings[12];
        this.spotIconSizeRow.setTag(null);
        this.gasPriceTypeRow = (ConstraintLayout) bindings[14];
        this.gasPriceTypeRow.setTag(null);
        this.trafficRoadTypeRow = (ConstraintLayout) bindings[16];
        this.trafficRoadTypeRow.setTag(null);
        this.myLocationIconRow = (ConstraintLayout) bindings[2];
        this.myLocationIconRow.setTag(null);
        this.mapColorRow = (ConstraintLayout) bindings[3];
        this.mapColorRow.setTag(null);
        this.mapFontSizeRow = (ConstraintLayout) bindings[5];
        this.mapFontSizeRow.setTag(null);
        this.mapDirectionRow = (ConstraintLayout) bindings[7];
        this.mapDirectionRow.setTag(null);
        this.mapZoomLevelRow = (ConstraintLayout) bindings[9];
        this.mapZoomLevelRow.setTag(null);
        thirdToggle.setTag(null);
        fourthToggle.setTag(null);
        // The included toolbar binding is contained in this binding.
        androidx.databinding.ViewDataBinding toolbarBinding = toolbar;
        // Registers the toolbar as a child binding so it rebinds along with this one. The step is
        // skipped if slot 24 held no binding.
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        fifthToggle.setTag(null);
        sixthToggle.setTag(null);
        trafficRoadTypeValue.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(view);
        // The listeners must exist before invalidateAll, because the first full pass of
        // executeBindings reads these fields to attach them to the rows.
        this.spotIconSizeClickListener = new ClickListener(this, 7);
        this.mapFontSizeClickListener = new ClickListener(this, 3);
        this.gasPriceTypeClickListener = new ClickListener(this, 8);
        this.mapDirectionClickListener = new ClickListener(this, 4);
        this.myLocationIconClickListener = new ClickListener(this, 1);
        this.trafficRoadTypeClickListener = new ClickListener(this, 9);
        this.mapZoomLevelClickListener = new ClickListener(this, 5);
        this.mapColorClickListener = new ClickListener(this, 2);
        this.spotIconTypeClickListener = new ClickListener(this, 6);
        // Schedules the first full bind so every view is filled before any observable changes.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here. Every mask tested in executeBindings contains 1024,
            // so the next pass re-reads every value, re-registers every observable and reinstalls
            // the fixed content.
            this.dirtyFlags = 1024;
        }
        // The toolbar is invalidated separately because its state is not tracked by this binding's
        // flags.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock the writers use, then falls back to the
            // toolbar's pending state.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and each case
        // sets one bit. For example, a change to the map color field in slot 7 sets 128; with 1024
        // and 512 that forms mask 1664, which refreshes mapColorValue. Only fieldId 0, a change of
        // the whole object, is handled; any other id returns false and marks nothing.
        switch (localFieldId) {
            case 0:
                androidx.databinding.ObservableField mapDirectionStartNavi = (androidx.databinding.ObservableField) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                androidx.databinding.ObservableField gasPriceType = (androidx.databinding.ObservableField) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 2:
                androidx.databinding.ObservableField mapZoomLevel = (androidx.databinding.ObservableField) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 3:
                androidx.databinding.ObservableField trafficRoadType = (androidx.databinding.ObservableField) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 4:
                androidx.databinding.ObservableField spotIconSize = (androidx.databinding.ObservableField) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 5:
                // Slot 5 belongs to the toolbar binding and sets bit 32.
                ToolbarBinding toolbarBinding3 = (ToolbarBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            case 6:
                androidx.databinding.ObservableField mapFontSize = (androidx.databinding.ObservableField) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            case 7:
                androidx.databinding.ObservableField mapColor = (androidx.databinding.ObservableField) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            case 8:
                // The checked map is observed as a whole. A change to any key sets 256, which
                // refreshes all six toggle states in one pass.
                androidx.databinding.ObservableArrayMap checkedMap = (androidx.databinding.ObservableArrayMap) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 256;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar observes with the same lifecycle as this
        // binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(View view, int sourceId) {
        SettingMapViewModel settingMapViewModel;
        switch (sourceId) {
            case 1:
                SettingMapViewModel myLocationViewModel = this.viewModel;
                if (myLocationViewModel == null) {
                    return;
                }
                myLocationViewModel.onClickMyLocationIcon();
                return;
            case 2:
                settingMapViewModel = this.viewModel;
                if (settingMapViewModel == null) {
                    return;
                }
                settingMapViewModel.onClickMapColor();
                return;
            case 3:
                settingMapViewModel = this.viewModel;
                if (settingMapViewModel == null) {
                    return;
                }
                settingMapViewModel.onClickMapFontSize();
                return;
            case 4:
                settingMapViewModel = this.viewModel;
                if (settingMapViewModel == null) {
                    return;
                }
                settingMapViewModel.onClickMapDirectionStartNavi();
                return;
            case 5:
                settingMapViewModel = this.viewModel;
                if (settingMapViewModel == null) {
                    return;
                }
                settingMapViewModel.onClickMapZoomLevel();
                return;
            case 6:
                settingMapViewModel = this.viewModel;
                if (settingMapViewModel == null) {
                    return;
                }
                settingMapViewModel.onClickSpotIconType();
                return;
            case 7:
                settingMapViewModel = this.viewModel;
                if (settingMapViewModel == null) {
                    return;
                }
                settingMapViewModel.onClickSpotIconSize();
                return;
            case 8:
                settingMapViewModel = this.viewModel;
                if (settingMapViewModel == null) {
                    return;
                }
                settingMapViewModel.onClickGasPriceType();
                return;
            case 9:
                settingMapViewModel = this.viewModel;
                if (settingMapViewModel == null) {
                    return;
                }
                settingMapViewModel.onClickTrafficRoadType();
                return;
            default:
                return;
        }
    }

    @Override
    public final void setViewModel(SettingMapViewModel settingMapViewModel) {
        // The field is assigned before the flag is set, so the next executeBindings pass reads the
        // new model.
        this.viewModel = settingMapViewModel;
        synchronized (this) {
            // Bit 512 is in every value mask. A new model therefore re-reads every observable,
            // moves each registration to the new model's fields, rebuilds the toggle handlers and
            // hands the model to the toolbar.
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Takes and clears the flags in one locked step. A change that arrives while views are
        // being updated then sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingMapViewModel settingMapViewModel = this.viewModel;
        // These defaults stay when the view model or the observed value is null: resource ids 0,
        // handlers null and toggles unchecked.
        int mapDirectionResId = 0;
        int gasPriceResId = 0;
        int mapZoomLevelResId = 0;
        int trafficRoadTypeResId = 0;
        int spotIconSizeResId = 0;
        int mapFontSizeResId = 0;
        int mapColorResId = 0;
        Function0<Unit> buildingToggleHandler = null;
        Function0<Unit> trafficFineToggleHandler = null;
        Function0<Unit> rainfallSimpleToggleHandler = null;
        Function0<Unit> sweptDrawToggleHandler = null;
        Function0<Unit> touringRoadToggleHandler = null;
        Function0<Unit> distanceCursorToggleHandler = null;
        boolean touringRoadChecked = false;
        boolean rainfallSimpleChecked = false;
        boolean trafficFineChecked = false;
        boolean sweptDrawChecked = false;
        boolean distanceCursorChecked = false;
        boolean buildingChecked = false;
        // 1537 is 1024 + 512 + 1. A full refresh, a new view model or a change to the direction
        // field (bit 1) re-reads the direction.
        if ((dirty & 1537) != 0) {
            androidx.databinding.ObservableField mapDirectionStartNavi = settingMapViewModel != null ? settingMapViewModel.getMapDirectionStartNavi() : null;
            // Registering again on each pass keeps slot 0 listening to the current model's field,
            // so later changes reach case 0 of onFieldChange.
            updateRegistration(0, mapDirectionStartNavi);
            // The direction is resolved by a helper that takes the possibly null enum value, not
            // by a method on the value as for the other settings.
            mapDirectionResId = MapDirectionKt.getMapDirectionStringRes(mapDirectionStartNavi != null ? (MapDirection) mapDirectionStartNavi.get() : null);
        }
        // 1538 adds bit 2, the gas price field registered in slot 1.
        if ((dirty & 1538) != 0) {
            androidx.databinding.ObservableField gasPriceType = settingMapViewModel != null ? settingMapViewModel.getGasPriceType() : null;
            updateRegistration(1, gasPriceType);
            MapGasPrice mapGasPrice = gasPriceType != null ? (MapGasPrice) gasPriceType.get() : null;
            if (mapGasPrice != null) {
                gasPriceResId = mapGasPrice.getDisplayResId();
            }
        }
        // 1540 adds bit 4, the zoom level field in slot 2.
        if ((dirty & 1540) != 0) {
            androidx.databinding.ObservableField mapZoomLevel = settingMapViewModel != null ? settingMapViewModel.getMapZoomLevel() : null;
            updateRegistration(2, mapZoomLevel);
            MapZoomLevel mapZoomLevel2 = mapZoomLevel != null ? (MapZoomLevel) mapZoomLevel.get() : null;
            if (mapZoomLevel2 != null) {
                mapZoomLevelResId = mapZoomLevel2.getDisplayResId();
            }
        }
        // The handlers depend only on the view model, so they are rebuilt on a full refresh or a
        // new model (1536 = 1024 + 512), never on a field change. The key passed for each toggle
        // must match the checkedMap key read below for the same toggle.
        if ((dirty & 1536) != 0 && settingMapViewModel != null) {
            buildingToggleHandler = settingMapViewModel.onToggleHandler("BUILDING");
            trafficFineToggleHandler = settingMapViewModel.onToggleHandler("TRAFFIC_FINE");
            rainfallSimpleToggleHandler = settingMapViewModel.onToggleHandler("RAINFALL_SIMPLE");
            sweptDrawToggleHandler = settingMapViewModel.onToggleHandler("SWEPT_DRAW");
            touringRoadToggleHandler = settingMapViewModel.onToggleHandler("TOURING_ROAD");
            distanceCursorToggleHandler = settingMapViewModel.onToggleHandler("DISTANCE_CURSOR");
        }
        // 1544 adds bit 8, the traffic road type field in slot 3.
        if ((dirty & 1544) != 0) {
            androidx.databinding.ObservableField trafficRoadType = settingMapViewModel != null ? settingMapViewModel.getTrafficRoadType() : null;
            updateRegistration(3, trafficRoadType);
            TrafficRoadTypeFilter trafficRoadTypeFilter = trafficRoadType != null ? (TrafficRoadTypeFilter) trafficRoadType.get() : null;
            if (trafficRoadTypeFilter != null) {
                trafficRoadTypeResId = trafficRoadTypeFilter.getDisplayResId();
            }
        }
        // 1552 adds bit 16, the spot icon size field in slot 4.
        if ((dirty & 1552) != 0) {
            androidx.databinding.ObservableField spotIconSize = settingMapViewModel != null ? settingMapViewModel.getSpotIconSize() : null;
            updateRegistration(4, spotIconSize);
            ElnoRixSize elnoRixSize = spotIconSize != null ? (ElnoRixSize) spotIconSize.get() : null;
            if (elnoRixSize != null) {
                spotIconSizeResId = elnoRixSize.getDisplayResId();
            }
        }
        // 1600 adds bit 64. The font size field is registered in slot 6 because slot 5 is taken by
        // the toolbar.
        if ((dirty & 1600) != 0) {
            androidx.databinding.ObservableField mapFontSize = settingMapViewModel != null ? settingMapViewModel.getMapFontSize() : null;
            updateRegistration(6, mapFontSize);
            MapFontSize mapFontSize2 = mapFontSize != null ? (MapFontSize) mapFontSize.get() : null;
            if (mapFontSize2 != null) {
                mapFontSizeResId = mapFontSize2.getDisplayResId();
            }
        }
        // 1664 adds bit 128, the map color field in slot 7.
        if ((dirty & 1664) != 0) {
            androidx.databinding.ObservableField mapColor = settingMapViewModel != null ? settingMapViewModel.getMapColor() : null;
            updateRegistration(7, mapColor);
            MapPaletteMode mapPaletteMode = mapColor != null ? (MapPaletteMode) mapColor.get() : null;
            if (mapPaletteMode != null) {
                mapColorResId = mapPaletteMode.getDisplayResId();
            }
        }
        // 1792 = 1024 + 512 + 256. One registration covers the whole map, and safeUnbox turns a
        // missing key or a null value into false; for example, a map without BUILDING leaves the
        // first toggle unchecked.
        if ((dirty & 1792) != 0) {
            androidx.databinding.ObservableArrayMap<String, Boolean> checkedMap = settingMapViewModel != null ? settingMapViewModel.getCheckedMap() : null;
            updateRegistration(8, checkedMap);
            Boolean touringRoad = checkedMap != null ? checkedMap.get("TOURING_ROAD") : null;
            Boolean rainfallSimple = checkedMap != null ? checkedMap.get("RAINFALL_SIMPLE") : null;
            Boolean trafficFine = checkedMap != null ? checkedMap.get("TRAFFIC_FINE") : null;
            Boolean sweptDraw = checkedMap != null ? checkedMap.get("SWEPT_DRAW") : null;
            Boolean distanceCursor = checkedMap != null ? checkedMap.get("DISTANCE_CURSOR") : null;
            Boolean building = checkedMap != null ? checkedMap.get("BUILDING") : null;
            touringRoadChecked = androidx.databinding.ViewDataBinding.safeUnbox(touringRoad);
            rainfallSimpleChecked = androidx.databinding.ViewDataBinding.safeUnbox(rainfallSimple);
            trafficFineChecked = androidx.databinding.ViewDataBinding.safeUnbox(trafficFine);
            sweptDrawChecked = androidx.databinding.ViewDataBinding.safeUnbox(sweptDraw);
            distanceCursorChecked = androidx.databinding.ViewDataBinding.safeUnbox(distanceCursor);
            buildingChecked = androidx.databinding.ViewDataBinding.safeUnbox(building);
        }
        // This block runs only on a full refresh. It sets the fixed titles, descriptions, row
        // click listeners and toolbar title, none of which depend on the view model, so bit 512
        // alone does not reach it.
        if ((dirty & 1024) != 0) {
            // Toggle pairing: first building, second distance cursor, third rainfall simple,
            // fourth swept draw, fifth touring road, sixth traffic fine. The checked-state and
            // handler blocks below use the same pairing.
            SettingToggleBinder.bindTitle(this.firstToggle, R.string.setting_map_building_visible_title, this.firstToggle);
            SettingToggleBinder.bindTitle(this.secondToggle, R.string.setting_map_distance_cursor_title, this.secondToggle);
            SettingToggleRowBinder.bindDescription(this.secondToggle, R.string.setting_map_distance_cursor_sub_title, this.secondToggle);
            this.spotIconTypeRow.setOnClickListener(this.spotIconTypeClickListener);
            this.spotIconSizeRow.setOnClickListener(this.spotIconSizeClickListener);
            this.gasPriceTypeRow.setOnClickListener(this.gasPriceTypeClickListener);
            this.trafficRoadTypeRow.setOnClickListener(this.trafficRoadTypeClickListener);
            this.myLocationIconRow.setOnClickListener(this.myLocationIconClickListener);
            this.mapColorRow.setOnClickListener(this.mapColorClickListener);
            this.mapFontSizeRow.setOnClickListener(this.mapFontSizeClickListener);
            this.mapDirectionRow.setOnClickListener(this.mapDirectionClickListener);
            this.mapZoomLevelRow.setOnClickListener(this.mapZoomLevelClickListener);
            SettingToggleBinder.bindTitle(this.thirdToggle, R.string.setting_map_rainfall_map_draw_simple, this.thirdToggle);
            SettingToggleRowBinder.bindDescription(this.thirdToggle, R.string.setting_map_rainfall_map_draw_simple_description, this.thirdToggle);
            SettingToggleBinder.bindTitle(this.fourthToggle, R.string.setting_map_swept_draw_title, this.fourthToggle);
            // The toolbar title is applied through the root view and the included toolbar binding.
            ToolbarBindingAdapter.setTextFromResource(getRoot(), R.string.setting_map_title, this.toolbar);
            SettingToggleBinder.bindTitle(this.fifthToggle, R.string.setting_map_touring_road_title, this.fifthToggle);
            SettingToggleBinder.bindTitle(this.sixthToggle, R.string.setting_map_traffic_fine_title, this.sixthToggle);
        }
        if ((dirty & 1792) != 0) {
            // Runs after the value-reading blocks, so each checked flag is the one just read from
            // the map in this pass.
            SettingToggleRowKt.setIsChecked(this.firstToggle, buildingChecked);
            SettingToggleRowKt.setIsChecked(this.secondToggle, distanceCursorChecked);
            SettingToggleRowKt.setIsChecked(this.thirdToggle, rainfallSimpleChecked);
            SettingToggleRowKt.setIsChecked(this.fourthToggle, sweptDrawChecked);
            SettingToggleRowKt.setIsChecked(this.fifthToggle, touringRoadChecked);
            SettingToggleRowKt.setIsChecked(this.sixthToggle, trafficFineChecked);
        }
        if ((dirty & 1536) != 0) {
            SettingToggleRowKt.setOnToggle(this.firstToggle, buildingToggleHandler);
            SettingToggleRowKt.setOnToggle(this.secondToggle, distanceCursorToggleHandler);
            SettingToggleRowKt.setOnToggle(this.thirdToggle, rainfallSimpleToggleHandler);
            SettingToggleRowKt.setOnToggle(this.fourthToggle, sweptDrawToggleHandler);
            // The toolbar gets the same view model in the block that runs whenever the model
            // changes.
            this.toolbar.setViewModel(settingMapViewModel);
            SettingToggleRowKt.setOnToggle(this.fifthToggle, touringRoadToggleHandler);
            SettingToggleRowKt.setOnToggle(this.sixthToggle, trafficFineToggleHandler);
        }
        // Each setText runs under the same mask as the block that computed its resource id. A text
        // is therefore rewritten only when its id was recomputed in this pass and never with a
        // stale default.
        if ((dirty & 1538) != 0) {
            this.gasPriceTypeValue.setText(gasPriceResId);
        }
        if ((dirty & 1664) != 0) {
            this.mapColorValue.setText(mapColorResId);
        }
        if ((dirty & 1537) != 0) {
            this.mapDirectionValue.setText(mapDirectionResId);
        }
        if ((dirty & 1600) != 0) {
            this.mapFontSizeValue.setText(mapFontSizeResId);
        }
        if ((dirty & 1552) != 0) {
            this.spotIconSizeValue.setText(spotIconSizeResId);
        }
        if ((dirty & 1540) != 0) {
            this.mapZoomLevelValue.setText(mapZoomLevelResId);
        }
        if ((dirty & 1544) != 0) {
            this.trafficRoadTypeValue.setText(trafficRoadTypeResId);
        }
        // Runs the toolbar's own pending bindings last, after this layout's views have been
        // updated.
        executeBindingsOn(this.toolbar);
    }

    static {
        // Sized to the same 38 binding slots that are passed to mapBindings.
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(38);
        INCLUDES = includedLayouts;
        // Slot 0, the root, includes the toolbar layout under the tag "toolbar" into binding slot
        // 24, which the constructor casts to ToolbarBinding.
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{24}, new int[]{R.layout.toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 25 to 37 follow the toolbar's slot 24. Adding an entry here means raising the 38
        // passed to mapBindings and IncludedLayouts.
        sparseIntArray.put(R.id.my_location_icon_type_title, 25);
        sViewsWithIds.put(R.id.my_location_icon_type_sub_title, 26);
        sViewsWithIds.put(R.id.map_color_title, 27);
        sViewsWithIds.put(R.id.map_font_size_title, 28);
        sViewsWithIds.put(R.id.map_direction_title, 29);
        sViewsWithIds.put(R.id.map_direction_sub_title, 30);
        sViewsWithIds.put(R.id.map_zoom_level_title, 31);
        sViewsWithIds.put(R.id.map_zoom_level_sub_title, 32);
        sViewsWithIds.put(R.id.map_spot_icon_title, 33);
        sViewsWithIds.put(R.id.map_spot_icon_setting_value, 34);
        sViewsWithIds.put(R.id.map_spot_icon_size_title, 35);
        sViewsWithIds.put(R.id.gas_price_type_title, 36);
        sViewsWithIds.put(R.id.traffic_road_type_title, 37);
    }
}
