/*
 * Binds a map widget layout to six view models and keeps five included layouts in step with it.
 * Setters and observable callbacks only set bits in dirtyFlags under the object lock and request a
 * rebind. executeBindings later takes and clears those bits, reads each model once and updates
 * only the views whose mask matches. The weather model drives most of the work: its
 * rainfallVisible flag restyles three views, its visible flag decides the root layout's
 * visibility, and a click on guidePointInfo flips rainfallVisible through onItemClick. Values are
 * pushed into the included bindings before each of them is flushed with executeBindingsOn.
 */
package app.navi.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;
import app.bike.ui.IconButtonMainHighFilledViewBindingsKt;
import com.sysazo.local.bike.compose.driveuicomponent.IconButtonMainHighFilledView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kotlin.jvm.functions.Function0;
import ui.listener.IndexedClickListener;
import app.map.ui2.DefaultMapPartsViewModel;
import app.map.ui2.MapDirectionViewModel;
import app.map.ui2.SpotTitleViewModel;
import app.map.ui2.ZoomButtonViewModel;
import app.navi.map.TelriRoPresenter;
import app.rainfall.RainfallViewModel;
import app.resource2.DrawableIds;
import com.sysazo.local.bike.R;
import app.resource2.ViewIds;
import app.util8.DisposableUtilsKt;
import app.weather.WeatherViewModel;

public final class MapWidgetsBinding extends NaviDetailBinding implements IndexedClickListener.ClickHandler {
    /**
     * Tells mapBindings which included layouts sit in which slot of the 11-slot bound-object
     * array. Slots 5 to 9 hold the five included bindings, all placed under the view at index 0.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps the rainfall_usage_guide view id to slot 10, so mapBindings finds that view by its id
     * instead of by a binding tag.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Cached click action for currentPositionFab. It is created on the first rebind that has a
     * weather model and is reused afterwards, with only its model replaced.
     */
    public DismissAction dismissAction;
    /**
     * Pending-change bits, guarded by synchronized (this). Bits 1 to 64 come from observed fields
     * and included bindings (bit = 1 << local field id), 128 to 4096 come from the six setters,
     * and 0x2000 (8192) comes from invalidateAll.
     */
    public long dirtyFlags;
    public final CopyrightBinding compassView;
    public final ConstraintLayout rootLayout;
    public final IconButtonMainHighFilledView currentPositionFab;
    /**
     * Built with this binding as its ClickHandler and id 1; executeBindings attaches it to
     * guidePointInfo when the full-rebind bit is set.
     */
    public final IndexedClickListener clickListener;

    static {
        // 11 matches the slot count passed to mapBindings in the public constructor, so every
        // index from 0 to 10 used below exists.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"widget_copyright_view", "widget_compass_button", "widget_map_scale_view", "widget_current_position_fab", "widget_rainfall_view"}, new int[]{5, 6, 7, 8, 9}, new int[]{R.layout.widget_copyright_view, R.layout.widget_compass_button, R.layout.widget_map_scale_view, R.layout.widget_current_position_fab, R.layout.widget_rainfall_view});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(ViewIds.rainfall_usage_guide, 10);
    }

    public MapWidgetsBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree once and returns the 11 bound objects by slot; the
        // private constructor then casts and stores them.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    private MapWidgetsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (SwitchStateBinding) objArr[8], (ImageView) objArr[3], (TextView) objArr[4], (CompassBindingBase) objArr[6], (ConstraintLayout) objArr[2], (RainfallBinding) objArr[9], (ZoomControllerBinding) objArr[7]);
        ImageView rainfallUsageGuide = (ImageView) objArr[10];
        // Marks everything dirty until invalidateAll, at the end of the constructor, replaces the
        // value with the full-rebind bit 0x2000.
        this.dirtyFlags = -1L;
        if (this.colorModel != null) {
            // Links the included binding to this one as its container, so it is treated as a child
            // binding.
            setContainedBinding(this.colorModel);
        }
        // Clears the binding tag left on the view after mapBindings has used it to locate the
        // view.
        this.icon.setTag(null);
        this.header.setTag(null);
        if (this.container != null) {
            setContainedBinding(this.container);
        }
        CopyrightBinding copyrightBinding = (CopyrightBinding) objArr[5];
        this.compassView = copyrightBinding;
        if (copyrightBinding != null) {
            setContainedBinding(copyrightBinding);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        IconButtonMainHighFilledView iconButtonMainHighFilledView = (IconButtonMainHighFilledView) objArr[1];
        this.currentPositionFab = iconButtonMainHighFilledView;
        iconButtonMainHighFilledView.setTag(null);
        this.guidePointInfo.setTag(null);
        if (this.laneInfo != null) {
            setContainedBinding(this.laneInfo);
        }
        if (this.label != null) {
            setContainedBinding(this.label);
        }
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // Source id 1 is the only id created, so onItemClick can ignore the id it receives.
        this.clickListener = new IndexedClickListener(this, 1);
        // Requests the first full rebind. It must come after every field above is assigned,
        // because invalidateAll and executeBindings dereference them.
        invalidateAll();
    }

    /**
     * Each step below tests a mask of dirty bits and runs only if one of its sources changed.
     * Every mask contains 0x2000, so a full invalidation reapplies all steps. Example: setRoute
     * sets 0x800. Masks 0x2801, 0x2804, 0x2808, 0x280d and 0x2800 match, so the weather-driven
     * steps run, while 0x2080 (icon model) and 0x3000 (traffic info) do not.
     */
    @Override
    public final void executeBindings() {
        long dirty;
        // Taking and clearing the bits under the lock means a change arriving during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RainfallViewModel rainfallViewModel = this.iconModel;
        DefaultMapPartsViewModel mapPartsViewModel = this.mapModel;
        SpotTitleViewModel spotTitleViewModel = this.guideModel;
        ZoomButtonViewModel zoomButtonViewModel = this.laneModel;
        WeatherViewModel weatherViewModel = this.routeModel;
        MapDirectionViewModel mapDirectionViewModel = this.trafficInfoModel;
        // Bit 1 is the rainfallVisible observable. Together with the route bit and the full bit,
        // it decides whether the text colour and selected states are recomputed.
        long rainfallVisibleDirty = 0x2801L & dirty;
        int selectedColor;
        int defaultColor;
        // The colour resource ids are only read inside the matching branch further down, so they
        // stay 0 otherwise.
        if (rainfallVisibleDirty != 0L) {
            selectedColor = R.color.chip_selected_text_icon;
            defaultColor = R.color.chip_default_text_icon;
        } else {
            selectedColor = 0;
            defaultColor = 0;
        }
        long rainfallDirty = 0x2080L & dirty;
        long mapPartsDirty = dirty & 0x2100L;
        long spotTitleDirty = dirty & 0x2200L;
        long zoomButtonDirty = dirty & 0x2400L;
        boolean rainfallVisible;
        boolean visible;
        DismissAction action;
        boolean loading;
        // The weather model is read only when one of its bits is set: route 0x800, observable bits
        // 1, 4 and 8, or the full bit. Each default in the else branch is guarded later by a
        // narrower mask that is a subset of this one, so those defaults never reach a view.
        if ((dirty & 0x280dL) != 0L) {
            if (rainfallVisibleDirty != 0L) {
                ObservableBoolean rainfallVisibleField = weatherViewModel != null ? weatherViewModel.getRainfallVisible() : null;
                // Registers the current rainfallVisible observable as local field 0, replacing any
                // earlier one, so a later change returns through onFieldChange and sets bit 1. A
                // null model passes null, which unregisters the field.
                updateRegistration(0, rainfallVisibleField);
                rainfallVisible = rainfallVisibleField != null ? rainfallVisibleField.get() : false;
            } else {
                rainfallVisible = false;
            }
            if ((dirty & 0x2804L) != 0L) {
                // isLoading is a plain property of the weather model, read without observing it.
                loading = weatherViewModel != null ? weatherViewModel.isLoading() : false;
            } else {
                loading = false;
            }
            // Without a weather model the action stays null, so the button gets a null click
            // action, because invoke reads its model without a null check.
            if ((dirty & 0x2800L) != 0L && weatherViewModel != null) {
                action = this.dismissAction;
                if (action == null) {
                    action = new DismissAction();
                    this.dismissAction = action;
                }
                // Reusing one action object and only swapping its model keeps the same instance on
                // the button across rebinds.
                action.model = weatherViewModel;
            } else {
                action = null;
            }
            if ((dirty & 0x2808L) != 0L) {
                ObservableBoolean visibleField = weatherViewModel != null ? weatherViewModel.getVisibleFlag() : null;
                // Local field 3 tracks the visible flag; its changes set bit 8 through
                // onFieldChange.
                updateRegistration(3, visibleField);
                visible = visibleField != null ? visibleField.get() : false;
            } else {
                visible = false;
            }
        } else {
            action = null;
            rainfallVisible = false;
            loading = false;
            visible = false;
        }
        // Bit 0x1000 comes only from setTrafficInfo or a full rebind.
        long directionDirty = dirty & 0x3000L;
        if ((dirty & 0x2804L) != 0L) {
            this.colorModel.setLoading(loading);
        }
        if (mapPartsDirty != 0L) {
            this.colorModel.setPanelState(mapPartsViewModel);
        }
        // These five calls depend only on which weather model is bound, not on its observable
        // values, so they use the plain route-or-full mask.
        if ((dirty & 0x2800L) != 0L) {
            this.colorModel.setModeState(weatherViewModel);
            this.container.setCameraState(weatherViewModel);
            IconButtonMainHighFilledViewBindingsKt.setOnClickButton(this.currentPositionFab, action);
            this.laneInfo.setRainfallData(weatherViewModel);
            this.label.setZoomOutHandler(weatherViewModel);
        }
        if (rainfallVisibleDirty != 0L) {
            // Example: rainfallVisible true gives chip_selected_text_icon and selects header and
            // guidePointInfo; false gives chip_default_text_icon and clears the selection.
            TextViewBindings.setTextColorRes(this.icon, rainfallVisible ? selectedColor : defaultColor);
            this.header.setSelected(rainfallVisible);
            this.guidePointInfo.setSelected(rainfallVisible);
        }
        if (directionDirty != 0L) {
            this.container.setMapMode(mapDirectionViewModel);
        }
        if (spotTitleDirty != 0L) {
            this.compassView.setCopyright(spotTitleViewModel);
        }
        if ((dirty & 0x2808L) != 0L) {
            ViewBindings.setVisibleIfNotNull(this.rootLayout, visible);
        }
        // Within this class only invalidateAll sets 0x2000, so the arrow icon and the
        // guidePointInfo click listener are applied once per full rebind.
        if ((dirty & 0x2000L) != 0L) {
            IconButtonMainHighFilledView iconButtonMainHighFilledView = this.currentPositionFab;
            IconButtonMainHighFilledViewBindingsKt.setIconDrawable(iconButtonMainHighFilledView, androidx.appcompat.content.res.AppCompatResources.getDrawable(iconButtonMainHighFilledView.getContext(), DrawableIds.vector_arrow));
            this.guidePointInfo.setOnClickListener(this.clickListener);
        }
        if (rainfallDirty != 0L) {
            this.laneInfo.setRainfallInfo(rainfallViewModel);
        }
        if (zoomButtonDirty != 0L) {
            this.label.setZoomInHandler(zoomButtonViewModel);
        }
        // Included bindings are flushed last so they apply the values set on them above in this
        // same pass.
        executeBindingsOn(this.compassView);
        executeBindingsOn(this.container);
        executeBindingsOn(this.label);
        executeBindingsOn(this.colorModel);
        executeBindingsOn(this.laneInfo);
    }

    /**
     * Replaces all pending bits with the full-rebind bit, invalidates each included binding so it
     * rebinds as well, and schedules a pass. Because every mask in executeBindings contains
     * 0x2000, the next pass runs every step.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8192L;
        }
        this.compassView.invalidateAll();
        this.container.invalidateAll();
        this.label.invalidateAll();
        this.colorModel.invalidateAll();
        this.laneInfo.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding or any of its five included bindings has dirty bits.
     * The lock covers only the read of this binding's own flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.compassView.hasPendingBindings() || this.container.hasPendingBindings() || this.label.hasPendingBindings() || this.colorModel.hasPendingBindings() || this.laneInfo.hasPendingBindings();
    }

    /**
     * Maps a local field id to its handler, which sets bit 1 << id; for example, id 3 sets 8.
     * Returning true lets the framework schedule a rebind; unknown ids return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRainfallModelRainfallVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeRainfallView((RainfallBinding) object, fieldId);
            case 2:
                return onChangeMapModelIsLoading((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeMapModelIsLoading1((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeDistanceView((ZoomControllerBinding) object, fieldId);
            case 5:
                return onChangeCompassView((CompassBindingBase) object, fieldId);
            case 6:
                return onChangeHeader((SwitchStateBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Reacts only to field id 0, the whole-object change id that ObservableBoolean reports on set.
     * Any other id leaves the bits unchanged and returns false.
     */
    private boolean onChangeRainfallModelRainfallVisible(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same rule for the included binding registered as local field 1, which sets bit 2.
     */
    private boolean onChangeRainfallView(RainfallBinding rainfallBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeMapModelIsLoading(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeMapModelIsLoading1(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeDistanceView(ZoomControllerBinding zoomControllerBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeCompassView(CompassBindingBase compassBindingBase, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeHeader(SwitchStateBinding switchStateBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Passes the same lifecycle owner to all five included bindings, so their observation follows
     * this binding's owner.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.compassView.setLifecycleOwner(lifecycleOwner);
        this.container.setLifecycleOwner(lifecycleOwner);
        this.label.setLifecycleOwner(lifecycleOwner);
        this.colorModel.setLifecycleOwner(lifecycleOwner);
        this.laneInfo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Flips rainfallVisible on the weather model; with no model bound, the click does nothing. The
     * current value is read from the same observable that executeBindings registers as local field
     * 0.
     */
    @Override
    public final void onItemClick(View view, int sourceId) {
        WeatherViewModel weatherViewModel = this.routeModel;
        if (weatherViewModel != null) {
            weatherViewModel.setRainfallVisible(!weatherViewModel.getRainfallVisible().get());
        }
    }

    /**
     * Stores guideModel, which executeBindings passes to compassView.setCopyright under bit 512.
     * Each setter stores first, then marks its bit, notifies and requests a rebind, so the value
     * is in place before the pass that reads it.
     */
    @Override
    public final void setLane(SpotTitleViewModel spotTitleViewModel) {
        this.guideModel = spotTitleViewModel;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    /**
     * Bit 256 routes the map model to colorModel.setPanelState.
     */
    @Override
    public final void setMap(DefaultMapPartsViewModel defaultMapPartsViewModel) {
        this.mapModel = defaultMapPartsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    /**
     * Bit 4096 (0x1000) routes the traffic info model to container.setMapMode.
     */
    @Override
    public final void setTrafficInfo(MapDirectionViewModel mapDirectionViewModel) {
        this.trafficInfoModel = mapDirectionViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    /**
     * Bit 128 routes the icon model to laneInfo.setRainfallInfo.
     */
    @Override
    public final void setIcon(RainfallViewModel rainfallViewModel) {
        this.iconModel = rainfallViewModel;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(227);
        requestRebind();
    }

    /**
     * Bit 2048 (0x800) is part of every weather-driven mask, so a new weather model re-registers
     * both observables and refreshes the dismiss action.
     */
    @Override
    public final void setRoute(WeatherViewModel weatherViewModel) {
        this.routeModel = weatherViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    /**
     * Stores laneModel; bit 1024 routes it to label.setZoomInHandler.
     */
    @Override
    public final void setGuide(ZoomButtonViewModel zoomButtonViewModel) {
        this.laneModel = zoomButtonViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        notifyPropertyChanged(320);
        requestRebind();
    }

    // Closes the map presenter and drops the pending subscription of the bound model.
    public static final class DismissAction implements Function0 {
        /**
         * Assigned by executeBindings before the action is handed to the button; invoke reads it
         * without a null check.
         */
        public WeatherViewModel model;

        /**
         * Returns null because the action yields no value. The presenter call is skipped when
         * getListener returns null, but loading and the rainfall disposable are cleared either
         * way.
         */
        @Override
        public Object invoke() {
            WeatherViewModel weatherViewModel = this.model;
            TelriRoPresenter mapPresenter = weatherViewModel.getListener();
            if (mapPresenter != null) {
                mapPresenter.closeRainfall();
            }
            weatherViewModel.setLoading(false);
            DisposableUtilsKt.disposeIfNotDisposed(weatherViewModel.getRainfallDisposable());
            weatherViewModel.setRainfallDisposable(null);
            return null;
        }
    }
}
