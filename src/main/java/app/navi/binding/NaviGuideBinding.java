/*
 * Binds the navigation guide screen's views and included layouts to a set of view models, using
 * two dirty-flag words to limit which values are recomputed. The constructor casts the 39 slots
 * filled by mapBindings into typed views and bindings, passes most of them up to NaviLayoutBinding
 * and ends with invalidateAll. Each setter stores its model, sets one bit in mDirtyFlags and
 * requests a rebind, while onFieldChange sets one low bit for each observable registered during a
 * pass. executeBindings then copies and clears both flag words under the lock, recomputes only the
 * visibility, drawable and animation values whose bits are set, and applies them. Last, it runs
 * each included binding's pending bindings so the children bind in the same pass.
 */
package app.navi.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysazo.naviparts.view.navi.widget.CloseGuideListButton;
import com.sysazo.naviparts.view.navi.widget.OpenGuideListButton;

import app.map.ui2.CopyrightViewModel;
import app.map.ui2.CurrentPositionViewModel;
import app.map.ui2.MapDirectionViewModel;
import app.map.ui2.ScaleBarViewModel;
import app.map.ui2.VicsTimeViewModel;
import app.navi.guidance.CloseGuideListBindingsKt;
import app.navi.guidance.DistanceViewModel;
import app.navi.guidance.DistrictNameViewModel;
import app.navi.guidance.GuidePointDirectionViewModel;
import app.navi.guidance.GuidePointListViewModel;
import app.navi.guidance.HighwayFacilityViewModel;
import app.navi.guidance.HighwayGuideViewModel;
import app.navi.guidance.HighwayInfoViewModel;
import app.navi.guidance.IntersectionNameViewModel;
import app.navi.guidance.OffIcViewModel;
import app.navi.guidance.OpenGuideListBindingsKt;
import app.navi.guidance.RouteGuideViewModel;
import app.navi.guidance.SignboardImageViewModel;
import app.navi.guidance.SimulationControlViewModel;
import app.navi.guidance.SimulationPartsViewModel;
import app.navi.guidance.SpeedLimitViewModel;
import app.navi.guidance.SubDistanceViewModel;
import app.navi.guidance.SubDistrictNameViewModel;
import app.navi2.GuideSignType;
import com.sysazo.local.bike.R;
import app.ui.binding.ProgressBindings;
import app.ui.binding.ViewBindings;
import controller.GuideController;
import presenter.GuidePanelCallback;
import simulation.SimulationPlayerViewModel;
import ui.listener.IndexedClickListener;
import viewmodel.NaviGuideViewModel;

public final class NaviGuideBinding extends NaviLayoutBinding implements IndexedClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(39);
    /**
     * Maps view ids to binding-array slots 35 to 38, so mapBindings can find these views by id.
     * The constructor reads slots 35 and 38 and passes them to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds the pending-work bits. Bits 0 to 22 are 1 << localFieldId and come from onFieldChange.
     * Bits 23 to 47 come from the setters; for example, setViewModel sets 0x800000000000. Bit 48,
     * 0x1000000000000, is the full-invalidation bit that invalidateAll writes. Bits 49 to 63 are
     * only ever set on the local copy inside executeBindings. The initial -1 is replaced by the
     * constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Overflow flag word for branch bits that do not fit in mDirtyFlags. Only executeBindings sets
     * bits in it, and only on its local copy; invalidateAll resets it to zero.
     */
    public long mDirtyFlags1 = -1L;
    /**
     * These included bindings are kept as fields of this class, while the others taken from the
     * array go to NaviLayoutBinding. Each one is linked with setContainedBinding and is forwarded
     * to in hasPendingBindings, invalidateAll, setLifecycleOwner and executeBindings.
     */
    public final CopyrightViewBinding copyrightView;
    public final DistrictNameViewBinding districtName;
    public final DemoStartMessageBinding demoStartMessage;
    /**
     * Plain views from slots 2 and 4, not bindings. executeBindings drives their visibility from
     * guideShown and openButtonVisible.
     */
    public final FrameLayout intersectionNameFrame;
    public final OpenGuideListButton openGuideListButton;
    public final DistrictNameViewBinding subDistrictName;
    public final AfterTollgateBinding afterTollgate;
    public final HighwayIntersectionInfoBinding highwayIntersectionInfo;
    public final BlueSignboardViewBinding blueSignboard;
    /**
     * Each listener passes its fixed source id to handleClick: 3 for the lane image, 1 for the
     * bottom panel and 2 for the sign image. They are attached only on the full-invalidation pass.
     */
    public final IndexedClickListener laneImageClickListener;
    public final IndexedClickListener bottomPanelClickListener;
    public final IndexedClickListener signImageClickListener;

    static {
        // Each setIncludes call gives a parent index, the included layout names, their slot
        // numbers and their layout resources. The three arrays in one call must have the same
        // length and matching order, or slots get the wrong binding.
        sIncludes.setIncludes(0, new String[]{"widget_copyright_view", "widget_navi_vics_time_view", "widget_guide_point_list"}, new int[]{14, 20, 21}, new int[]{R.layout.widget_copyright_view, R.layout.widget_navi_vics_time_view, R.layout.widget_guide_point_list});
        sIncludes.setIncludes(1, new String[]{"widget_guide_point_direction_image_view", "widget_guide_point_distance_view", "widget_district_name_view"}, new int[]{15, 16, 17}, new int[]{R.layout.widget_guide_point_direction_image_view, R.layout.widget_guide_point_distance_view, R.layout.widget_district_name_view});
        sIncludes.setIncludes(2, new String[]{"widget_intersection_name"}, new int[]{18}, new int[]{R.layout.widget_intersection_name});
        sIncludes.setIncludes(3, new String[]{"widget_off_ic_view"}, new int[]{19}, new int[]{R.layout.widget_off_ic_view});
        sIncludes.setIncludes(7, new String[]{"widget_guide_point_direction_image_view", "widget_guide_point_distance_view", "widget_intersection_name"}, new int[]{22, 23, 24}, new int[]{R.layout.widget_guide_point_direction_image_view, R.layout.widget_guide_point_distance_view, R.layout.widget_intersection_name});
        sIncludes.setIncludes(8, new String[]{"widget_district_name_view"}, new int[]{25}, new int[]{R.layout.widget_district_name_view});
        sIncludes.setIncludes(9, new String[]{"layout_highway_intersection_info", "layout_after_tollgate", "widget_blue_signboard_view"}, new int[]{26, 27, 28}, new int[]{R.layout.layout_highway_intersection_info, R.layout.layout_after_tollgate, R.layout.widget_blue_signboard_view});
        sIncludes.setIncludes(12, new String[]{"widget_route_simulation_parts"}, new int[]{34}, new int[]{R.layout.widget_route_simulation_parts});
        sIncludes.setIncludes(13, new String[]{"widget_compass_button", "widget_map_scale_view", "widget_speed_limit_view", "widget_current_position_fab", "widget_route_simulation_demo_start_message"}, new int[]{29, 30, 31, 32, 33}, new int[]{R.layout.widget_compass_button, R.layout.widget_map_scale_view, R.layout.widget_speed_limit_view, R.layout.widget_current_position_fab, R.layout.widget_route_simulation_demo_start_message});
        // Slots 35 to 38 follow the 35 slots (0 to 34) used by tagged views and includes, so the
        // 39-slot array has no gaps or overlaps.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.off_ic_motion_base, 35);
        sViewsWithIds.put(R.id.highway_navi_top_area_ratio, 36);
        sViewsWithIds.put(R.id.highway_navi_guide_image_ratio, 37);
        sViewsWithIds.put(R.id.footer_space, 38);
    }

    /**
     * mapBindings walks root and fills a 39-slot array using sIncludes and sViewsWithIds. The
     * private constructor then casts each slot to its view or binding type.
     */
    public NaviGuideBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    /**
     * The 23 tells the superclass how many local observable ids exist, which matches cases 0 to 22
     * in onFieldChange. Each cast must match what mapBindings placed in that slot, or construction
     * fails with ClassCastException. null is passed for some superclass parameters.
     */
    private NaviGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 23, null, (SwitchStateBinding) bindings[32], null, (View) bindings[38],
                (ImageView) bindings[10], null, (ImageView) bindings[11], (ConstraintLayout) bindings[9],
                (ConstraintLayout) bindings[1], (MotionLayout) bindings[3], (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[7], (GuidePointListBinding) bindings[21],
                (CompassBindingBase) bindings[29], (GuidePointDirectionBinding) bindings[15],
                (GuidePointDistanceBinding2) bindings[16], null, (IntersectionNameBinding) bindings[18],
                (GuidePointDistanceBinding2) bindings[23], (IntersectionNameBinding) bindings[24],
                (GuidePointDirectionBinding) bindings[22], (View) bindings[35], (OffIcViewBinding) bindings[19],
                (PlaybackControlsBinding) bindings[34], (SpeedLimitBindingBase) bindings[31],
                (VicsTimeBinding3) bindings[20], (CloseGuideListButton) bindings[5],
                (ZoomControllerBinding) bindings[30]);
        // setContainedBinding links an included binding to this one as its parent. Every included
        // binding taken from the array is linked this way before the first rebind.
        setContainedBinding(currentPositionFab);
        // mapBindings locates views by their inflation tags. Once the views are held in fields,
        // the tags are cleared so no view keeps a stale binding tag.
        signImage.setTag(null);
        laneImage.setTag(null);
        topPanel.setTag(null);
        bottomPanel.setTag(null);
        motionPanel.setTag(null);
        leftPanel.setTag(null);
        rightPanel.setTag(null);
        overlayPanel.setTag(null);
        setContainedBinding(guidePointList);
        setContainedBinding(compass);
        copyrightView = (CopyrightViewBinding) bindings[14];
        setContainedBinding(copyrightView);
        ((ConstraintLayout) bindings[0]).setTag(null);
        districtName = (DistrictNameViewBinding) bindings[17];
        setContainedBinding(districtName);
        ((CoordinatorLayout) bindings[12]).setTag(null);
        ((ConstraintLayout) bindings[13]).setTag(null);
        demoStartMessage = (DemoStartMessageBinding) bindings[33];
        setContainedBinding(demoStartMessage);
        intersectionNameFrame = (FrameLayout) bindings[2];
        intersectionNameFrame.setTag(null);
        openGuideListButton = (OpenGuideListButton) bindings[4];
        openGuideListButton.setTag(null);
        subDistrictName = (DistrictNameViewBinding) bindings[25];
        setContainedBinding(subDistrictName);
        afterTollgate = (AfterTollgateBinding) bindings[27];
        setContainedBinding(afterTollgate);
        highwayIntersectionInfo = (HighwayIntersectionInfoBinding) bindings[26];
        setContainedBinding(highwayIntersectionInfo);
        blueSignboard = (BlueSignboardViewBinding) bindings[28];
        setContainedBinding(blueSignboard);
        setContainedBinding(imageDemo);
        setContainedBinding(distanceDemo);
        setContainedBinding(districtDemo);
        setContainedBinding(distanceBase);
        setContainedBinding(nameBase);
        setContainedBinding(imageBase);
        setContainedBinding(vicsOffIc);
        setContainedBinding(playbackControls);
        setContainedBinding(speedLimit);
        setContainedBinding(vicsTime);
        closeGuideButton.setTag(null);
        setContainedBinding(zoomBinding);
        // Stores this binding on the root view so it can be looked up from the view afterwards.
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the first executeBindings pass
        // attaches them under the full-invalidation bit.
        laneImageClickListener = new IndexedClickListener(this, 3);
        bottomPanelClickListener = new IndexedClickListener(this, 1);
        signImageClickListener = new IndexedClickListener(this, 2);
        // Sets only the full-invalidation bit, so the first executeBindings pass computes and
        // applies every value.
        invalidateAll();
    }

    /**
     * Sets bit 0x400000000000. Only the zoomBinding step reads that bit, through mask
     * 0x1400000000000, which means this bit or full invalidation. notifyPropertyChanged informs
     * observers of this binding, and requestRebind schedules executeBindings.
     */
    @Override
    public final void setScaleBarViewModel(ScaleBarViewModel scaleBarViewModel) {
        this.scaleBarViewModel = scaleBarViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400000000000L;
        }
        notifyPropertyChanged(320);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L || mDirtyFlags1 != 0L) {
                return true;
            }
        }
        if (copyrightView.hasPendingBindings()) {
            return true;
        }
        if (imageDemo.hasPendingBindings()) {
            return true;
        }
        if (distanceDemo.hasPendingBindings()) {
            return true;
        }
        if (districtName.hasPendingBindings()) {
            return true;
        }
        if (districtDemo.hasPendingBindings()) {
            return true;
        }
        if (vicsOffIc.hasPendingBindings()) {
            return true;
        }
        if (vicsTime.hasPendingBindings()) {
            return true;
        }
        if (guidePointList.hasPendingBindings()) {
            return true;
        }
        if (imageBase.hasPendingBindings()) {
            return true;
        }
        if (distanceBase.hasPendingBindings()) {
            return true;
        }
        if (nameBase.hasPendingBindings()) {
            return true;
        }
        if (subDistrictName.hasPendingBindings()) {
            return true;
        }
        if (highwayIntersectionInfo.hasPendingBindings()) {
            return true;
        }
        if (afterTollgate.hasPendingBindings()) {
            return true;
        }
        if (blueSignboard.hasPendingBindings()) {
            return true;
        }
        if (compass.hasPendingBindings()) {
            return true;
        }
        if (zoomBinding.hasPendingBindings()) {
            return true;
        }
        if (speedLimit.hasPendingBindings()) {
            return true;
        }
        if (currentPositionFab.hasPendingBindings()) {
            return true;
        }
        if (demoStartMessage.hasPendingBindings()) {
            return true;
        }
        if (playbackControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 281474976710656L;
            mDirtyFlags1 = 0L;
        }
        copyrightView.invalidateAll();
        imageDemo.invalidateAll();
        distanceDemo.invalidateAll();
        districtName.invalidateAll();
        districtDemo.invalidateAll();
        vicsOffIc.invalidateAll();
        vicsTime.invalidateAll();
        guidePointList.invalidateAll();
        imageBase.invalidateAll();
        distanceBase.invalidateAll();
        nameBase.invalidateAll();
        subDistrictName.invalidateAll();
        highwayIntersectionInfo.invalidateAll();
        afterTollgate.invalidateAll();
        blueSignboard.invalidateAll();
        compass.invalidateAll();
        zoomBinding.invalidateAll();
        speedLimit.invalidateAll();
        currentPositionFab.invalidateAll();
        demoStartMessage.invalidateAll();
        playbackControls.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                            return true;
                        }
                    }
                    break;
                }
            case 1:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 2L;
                            return true;
                        }
                    }
                    break;
                }
            case 2:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 4L;
                            return true;
                        }
                    }
                    break;
                }
            case 3:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                            return true;
                        }
                    }
                    break;
                }
            case 4:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x10L;
                            return true;
                        }
                    }
                    break;
                }
            case 5:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x20L;
                            return true;
                        }
                    }
                    break;
                }
            case 6:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x40L;
                            return true;
                        }
                    }
                    break;
                }
            case 7:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x80L;
                            return true;
                        }
                    }
                    break;
                }
            case 8:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x100L;
                            return true;
                        }
                    }
                    break;
                }
            case 9:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x200L;
                            return true;
                        }
                    }
                    break;
                }
            case 10:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x400L;
                            return true;
                        }
                    }
                    break;
                }
            case 11:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x800L;
                            return true;
                        }
                    }
                    break;
                }
            case 12:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x1000L;
                            return true;
                        }
                    }
                    break;
                }
            case 13:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x2000L;
                            return true;
                        }
                    }
                    break;
                }
            case 14:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x4000L;
                            return true;
                        }
                    }
                    break;
                }
            case 15:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x8000L;
                            return true;
                        }
                    }
                    break;
                }
            case 16:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x10000L;
                            return true;
                        }
                    }
                    break;
                }
            case 17:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x20000L;
                            return true;
                        }
                    }
                    break;
                }
            case 18:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x40000L;
                            return true;
                        }
                    }
                    break;
                }
            case 19:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x80000L;
                            return true;
                        }
                    }
                    break;
                }
            case 20:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x100000L;
                            return true;
                        }
                    }
                    break;
                }
            case 21:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x200000L;
                            return true;
                        }
                    }
                    break;
                }
            case 22:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x400000L;
                            return true;
                        }
                    }
                    break;
                }
            // Ids outside 0 to 22 are never registered by this class; they fall through and return
            // false, so no rebind follows.
            default:
                break;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        copyrightView.setLifecycleOwner(lifecycleOwner);
        imageDemo.setLifecycleOwner(lifecycleOwner);
        distanceDemo.setLifecycleOwner(lifecycleOwner);
        districtName.setLifecycleOwner(lifecycleOwner);
        districtDemo.setLifecycleOwner(lifecycleOwner);
        vicsOffIc.setLifecycleOwner(lifecycleOwner);
        vicsTime.setLifecycleOwner(lifecycleOwner);
        guidePointList.setLifecycleOwner(lifecycleOwner);
        imageBase.setLifecycleOwner(lifecycleOwner);
        distanceBase.setLifecycleOwner(lifecycleOwner);
        nameBase.setLifecycleOwner(lifecycleOwner);
        subDistrictName.setLifecycleOwner(lifecycleOwner);
        highwayIntersectionInfo.setLifecycleOwner(lifecycleOwner);
        afterTollgate.setLifecycleOwner(lifecycleOwner);
        blueSignboard.setLifecycleOwner(lifecycleOwner);
        compass.setLifecycleOwner(lifecycleOwner);
        zoomBinding.setLifecycleOwner(lifecycleOwner);
        speedLimit.setLifecycleOwner(lifecycleOwner);
        currentPositionFab.setLifecycleOwner(lifecycleOwner);
        demoStartMessage.setLifecycleOwner(lifecycleOwner);
        playbackControls.setLifecycleOwner(lifecycleOwner);
    }

    // sourceId 1: bottom panel, 2: sign image, 3: lane image
    @Override
    public final void handleClick(View view, int sourceId) {
        // A source id of 1 forwards the click to the view model's GuidePanelCallback, and ids 2
        // and 3 both call toggleGuideImage. If the view model is null, the callback is null or the
        // id is any other value, the click does nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    // The field is read once into a local, so the null check and the call use the
                    // same object even if setViewModel runs in between.
                    GuideController viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.toggleGuideImage();
                        return;
                    }
                }
            } else {
                GuideController viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleGuideImage();
                    return;
                }
            }
        } else {
            GuideController viewModel = this.viewModel;
            if (viewModel != null) {
                GuidePanelCallback callback = viewModel.callback;
                if (callback != null) {
                    callback.onGuidePanelClicked();
                }
            }
        }
    }

    @Override
    public final void setCopyrightViewModel(CopyrightViewModel copyrightViewModel) {
        this.copyrightViewModel = copyrightViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100000000L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    /**
     * Sets bit 0x1000000. Mask 0x1000001000000 then hands the model to currentPositionFab.
     */
    @Override
    public final void setCurrentPositionViewModel(CurrentPositionViewModel currentPositionViewModel) {
        this.currentPositionViewModel = currentPositionViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    /**
     * Sets bit 0x4000000, which mask 0x1000004000000 tests before the model is handed to
     * playbackControls.
     */
    @Override
    public final void setSimulationPlayerViewModel(SimulationPlayerViewModel simulationPlayerViewModel) {
        this.simulationPlayerViewModel = simulationPlayerViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    /**
     * Sets bit 0x80000000000. Mask 0x1080000000000 then passes the model to guidePointList.
     */
    @Override
    public final void setGuidePointListViewModel(GuidePointListViewModel guidePointListViewModel) {
        this.guidePointListViewModel = guidePointListViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80000000000L;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    /**
     * Sets bit 0x10000000000. Mask 0x1010000000000 then gives the model to both afterTollgate and
     * highwayIntersectionInfo.
     */
    @Override
    public final void setHighwayGuideViewModel(HighwayGuideViewModel highwayGuideViewModel) {
        this.highwayGuideViewModel = highwayGuideViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10000000000L;
        }
        notifyPropertyChanged(92);
        requestRebind();
    }

    @Override
    public final void setIntersectionDirectionViewModel(GuidePointDirectionViewModel intersectionDirectionViewModel) {
        synchronized (this) {
            mDirtyFlags |= 0x8000000000L;
        }
        notifyPropertyChanged(93);
        requestRebind();
    }

    @Override
    public final void setHighwayInfoViewModel(HighwayInfoViewModel highwayInfoViewModel) {
        synchronized (this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(94);
        requestRebind();
    }

    /**
     * Sets bit 0x100000000000. The model goes to subDistrictName, which shares the
     * DistrictNameViewBinding type with districtName.
     */
    @Override
    public final void setSubDistrictNameViewModel(SubDistrictNameViewModel subDistrictNameViewModel) {
        this.subDistrictNameViewModel = subDistrictNameViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100000000000L;
        }
        notifyPropertyChanged(95);
        requestRebind();
    }

    /**
     * Sets bit 0x4000000000. Mask 0x1004000000000 then pushes the model to districtName only.
     */
    @Override
    public final void setDistrictNameViewModel(DistrictNameViewModel districtNameViewModel) {
        this.districtNameViewModel = districtNameViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000000000L;
        }
        notifyPropertyChanged(96);
        requestRebind();
    }

    @Override
    public final void setHighwayFacilityViewModel(HighwayFacilityViewModel highwayFacilityViewModel) {
        synchronized (this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(97);
        requestRebind();
    }

    /**
     * Sets bit 0x40000000. Mask 0x1000040000000 then pushes the model to blueSignboard.
     */
    @Override
    public final void setSignboardViewModel(SignboardImageViewModel signboardViewModel) {
        this.signboardViewModel = signboardViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(115);
        requestRebind();
    }

    /**
     * Sets bit 0x2000000000. Mask 0x1002000000000 then passes the same model to both imageDemo and
     * imageBase.
     */
    @Override
    public final void setDirectionViewModel(GuidePointDirectionViewModel directionViewModel) {
        this.directionViewModel = directionViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000000000L;
        }
        notifyPropertyChanged(116);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // A constant display type, applied only on the full-invalidation pass to the district and
        // intersection-name bindings.
        Integer displayType = 1;
        long dirtyFlags;
        long dirtyFlags1;
        // Copies and clears both words in one locked step. A change that arrives during the pass
        // sets bits again and produces another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags1 = mDirtyFlags1;
            mDirtyFlags1 = 0L;
        }
        // Each field is read once into a local, so every step in this pass sees the same models
        // even if a setter runs meanwhile.
        SubDistanceViewModel subDistanceViewModel = this.subDistanceViewModel;
        CurrentPositionViewModel currentPositionViewModel = this.currentPositionViewModel;
        SimulationPlayerViewModel simulationPlayerViewModel = this.simulationPlayerViewModel;
        OffIcViewModel offIcViewModel = this.offIcViewModel;
        MapDirectionViewModel mapDirectionViewModel = this.mapDirectionViewModel;
        SignboardImageViewModel signboardViewModel = this.signboardViewModel;
        SimulationPartsViewModel simulationPartsViewModel = this.simulationPartsViewModel;
        CopyrightViewModel copyrightViewModel = this.copyrightViewModel;
        VicsTimeViewModel vicsTimeViewModel = this.vicsTimeViewModel;
        DistanceViewModel distanceViewModel = this.distanceViewModel;
        SpeedLimitViewModel speedLimitViewModel = this.speedLimitViewModel;
        GuidePointDirectionViewModel directionViewModel = this.directionViewModel;
        DistrictNameViewModel districtNameViewModel = this.districtNameViewModel;
        HighwayGuideViewModel highwayGuideViewModel = this.highwayGuideViewModel;
        SimulationControlViewModel simulationControlViewModel = this.simulationControlViewModel;
        IntersectionNameViewModel intersectionNameViewModel = this.intersectionNameViewModel;
        GuidePointListViewModel guidePointListViewModel = this.guidePointListViewModel;
        SubDistrictNameViewModel subDistrictNameViewModel = this.subDistrictNameViewModel;
        ScaleBarViewModel scaleBarViewModel = this.scaleBarViewModel;
        NaviGuideViewModel viewModel = this.viewModel;
        // Derived values for this pass. Each is computed only when its bits are dirty. Otherwise
        // it keeps a default that its apply step never uses, because that step tests the same
        // bits.
        boolean guideListOpen;
        boolean guideHidden;
        boolean blueSignboardSign;
        boolean intersectionSign;
        GuideSignType signType;
        int exitAnimation;
        int enterAnimation;
        boolean afterTollgateSign;
        boolean guideImageOpen;
        boolean guideListClosedForImages;
        boolean guideListOpenForImages;
        int simulationProgress;
        boolean guideListClosed;
        Drawable signImageDrawable;
        boolean infoVisible;
        int listEnterAnimation;
        int listExitAnimation;
        Drawable laneImageDrawable;
        ObservableField<GuideSignType> signTypeObservable;
        boolean demoStartMessageVisible;
        boolean guideShown;
        ObservableBoolean guideHiddenObservable;
        // Mask 0x1800000544047 covers the observable bits 0, 1, 2, 6, 14, 18, 20 and 22, plus
        // setViewModel (bit 47) and full invalidation (bit 48). This whole block re-reads the view
        // model's observables only when one of these is set.
        if ((dirtyFlags & 0x1800000544047L) != 0L) {
            if ((dirtyFlags & 0x1800000000001L) != 0L) {
                ObservableBoolean demoStartMessageObservable;
                // With a null view model, every observable here is treated as null, and each
                // derived boolean falls back to false or its negation.
                if (viewModel != null) {
                    demoStartMessageObservable = viewModel.demoStartMessageShown;
                } else {
                    demoStartMessageObservable = null;
                }
                // Registers this binding on the observable under local id 0 and replaces any
                // earlier registration for that id. Passing null removes it, so a replaced view
                // model stops triggering rebinds.
                updateRegistration(0, demoStartMessageObservable);
                if (demoStartMessageObservable != null) {
                    demoStartMessageVisible = demoStartMessageObservable.get();
                } else {
                    demoStartMessageVisible = false;
                }
            } else {
                demoStartMessageVisible = false;
            }
            // Bit 14 (the first guideListClosed registration) and bit 1 (guideHidden) both feed
            // the list buttons, so either one recomputes the list state and its animations.
            long listDirty = dirtyFlags & 0x1800000004002L;
            if (listDirty != 0L) {
                ObservableBoolean guideListClosedObservable;
                if (viewModel != null) {
                    listExitAnimation = viewModel.listExitAnimation;
                    guideListClosedObservable = viewModel.guideListClosed;
                    listEnterAnimation = viewModel.listEnterAnimation;
                } else {
                    guideListClosedObservable = null;
                    listExitAnimation = 0;
                    listEnterAnimation = 0;
                }
                updateRegistration(14, guideListClosedObservable);
                if (guideListClosedObservable != null) {
                    guideListClosed = guideListClosedObservable.get();
                } else {
                    guideListClosed = false;
                }
                if (listDirty != 0L) {
                    // Records the branch taken. 0x400000000000000 marks a closed list, and below,
                    // 0x100000000000000 marks an open one. The later guideHidden re-read tests
                    // exactly these two bits.
                    dirtyFlags |= guideListClosed ? 288230376151711744L : 144115188075855872L;
                }
                // guideListOpen is always the inverse of guideListClosed within this branch, so
                // exactly one of the two list buttons is eligible to show.
                guideListOpen = !guideListClosed;
                if ((dirtyFlags & 0x1800000004002L) != 0L) {
                    dirtyFlags |= !guideListClosed ? 72057594037927936L : 36028797018963968L;
                }
            } else {
                guideListClosed = false;
                guideListOpen = false;
                listExitAnimation = 0;
                listEnterAnimation = 0;
            }
            // guideHidden is registered under id 1. Its change bit drives the bottom panel, the
            // motion panel, the intersection name frame and currentPositionFab.
            if ((dirtyFlags & 0x1800000000002L) != 0L) {
                if (viewModel != null) {
                    guideHiddenObservable = viewModel.guideHidden;
                } else {
                    guideHiddenObservable = null;
                }
                updateRegistration(1, guideHiddenObservable);
                if (guideHiddenObservable != null) {
                    guideHidden = guideHiddenObservable.get();
                } else {
                    guideHidden = false;
                }
                // guideShown gates every guide view below. A null observable counts as not hidden,
                // so the views are shown.
                guideShown = !guideHidden;
            } else {
                guideHiddenObservable = null;
                guideHidden = false;
                guideShown = false;
            }
            // signType is registered under id 2. Its value picks which highway sign binding shows
            // and whether the guide images have anything to show.
            if ((dirtyFlags & 0x1800000000004L) != 0L) {
                if (viewModel != null) {
                    signTypeObservable = viewModel.signType;
                } else {
                    signTypeObservable = null;
                }
                updateRegistration(2, signTypeObservable);
                if (signTypeObservable != null) {
                    signType = signTypeObservable.get();
                } else {
                    signType = null;
                }
                // At most one of the three flags is true. A null or NONE sign type leaves all
                // three false.
                blueSignboardSign = signType == GuideSignType.BLUE_SIGN;
                intersectionSign = signType == GuideSignType.INTERSECTION;
                afterTollgateSign = signType == GuideSignType.AFTER_TOLLGATE;
            } else {
                signTypeObservable = null;
                signType = null;
                afterTollgateSign = false;
                blueSignboardSign = false;
                intersectionSign = false;
            }
            // Enter and exit animations are plain fields, so they are read whenever any view that
            // animates with them needs rebinding; with no view model they are 0.
            if ((dirtyFlags & 0x1800000044006L) != 0L && viewModel != null) {
                exitAnimation = viewModel.exitAnimation;
                enterAnimation = viewModel.enterAnimation;
            } else {
                enterAnimation = 0;
                exitAnimation = 0;
            }
            // guideImageClosed (id 6) chooses the drawables for the sign and lane image buttons
            // and feeds whether the left panel is shown.
            if ((dirtyFlags & 0x1800000000046L) != 0L) {
                ObservableBoolean guideImageClosedObservable;
                if (viewModel != null) {
                    guideImageClosedObservable = viewModel.guideImageClosed;
                } else {
                    guideImageClosedObservable = null;
                }
                updateRegistration(6, guideImageClosedObservable);
                boolean guideImageClosed;
                if (guideImageClosedObservable != null) {
                    guideImageClosed = guideImageClosedObservable.get();
                } else {
                    guideImageClosed = false;
                }
                if ((dirtyFlags & 0x1800000000040L) != 0L) {
                    // Branch bits 2^60|2^50 (closed) or 2^59|2^49 (open) are added to the local
                    // flags. The drawables below are only loaded when bit 6, a view model change
                    // or full invalidation is set.
                    dirtyFlags |= guideImageClosed ? 1154047404513689600L : 577023702256844800L;
                }
                if ((dirtyFlags & 0x1800000000040L) != 0L) {
                    // When guideImageClosed is true, both buttons get
                    // navi_guide_image_open_button; when it is false, both get the close button.
                    // Each image loads its drawable through its own view's context.
                    if (guideImageClosed) {
                        laneImageDrawable = AppCompatResources.getDrawable(laneImage.getContext(), R.drawable.navi_guide_image_open_button);
                    } else {
                        laneImageDrawable = AppCompatResources.getDrawable(laneImage.getContext(), R.drawable.navi_guide_image_close_button);
                    }
                    if (guideImageClosed) {
                        signImageDrawable = AppCompatResources.getDrawable(signImage.getContext(), R.drawable.navi_guide_image_open_button);
                    } else {
                        signImageDrawable = AppCompatResources.getDrawable(signImage.getContext(), R.drawable.navi_guide_image_close_button);
                    }
                } else {
                    laneImageDrawable = null;
                    signImageDrawable = null;
                }
                // Marks 0x40000000000000 when the image is open. The signType re-read below needs
                // this, because leftPanelShown copies signTypeShown only while the image is open.
                guideImageOpen = !guideImageClosed;
                if ((dirtyFlags & 0x1800000000046L) != 0L) {
                    dirtyFlags |= !guideImageClosed ? 18014398509481984L : 9007199254740992L;
                }
            } else {
                laneImageDrawable = null;
                signImageDrawable = null;
                guideImageOpen = false;
            }
            // This second guideListClosed branch, registered under id 18, controls the sign and
            // lane images. It is kept apart from the id-14 branch that controls the list buttons.
            long imageDirty = dirtyFlags & 0x1800000040006L;
            if (imageDirty != 0L) {
                ObservableBoolean guideListClosedObservable;
                if (viewModel != null) {
                    guideListClosedObservable = viewModel.guideListClosed;
                } else {
                    guideListClosedObservable = null;
                }
                // The same observable is registered under both ids 14 and 18. One change therefore
                // fires both listeners and marks both bits, updating the buttons and the images
                // together.
                updateRegistration(18, guideListClosedObservable);
                if (guideListClosedObservable != null) {
                    guideListClosedForImages = guideListClosedObservable.get();
                } else {
                    guideListClosedForImages = false;
                }
                if (imageDirty != 0L) {
                    // 2^62 marks a closed list for the images. It is one of the bits that triggers
                    // the signType re-read below.
                    dirtyFlags |= guideListClosedForImages ? 4611686018427387904L : 2305843009213693952L;
                }
                guideListOpenForImages = !guideListClosedForImages;
                // An open list needs signTypeShown for the sign image, so bit 0 of the local
                // dirtyFlags1 is set. A closed list sets the top bit of dirtyFlags instead.
                if ((dirtyFlags & 0x1800000040006L) != 0L) {
                    if (!guideListClosedForImages) {
                        dirtyFlags1 |= 1L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
            } else {
                guideListClosedForImages = false;
                guideListOpenForImages = false;
            }
            // simulationProgress is registered under id 20. A null observable gives progress 0.
            if ((dirtyFlags & 0x1800000100000L) != 0L) {
                ObservableInt simulationProgressObservable;
                if (viewModel != null) {
                    simulationProgressObservable = viewModel.simulationProgress;
                } else {
                    simulationProgressObservable = null;
                }
                updateRegistration(20, simulationProgressObservable);
                if (simulationProgressObservable != null) {
                    simulationProgress = simulationProgressObservable.get();
                } else {
                    simulationProgress = 0;
                }
            } else {
                simulationProgress = 0;
            }
            // guideHidden is registered a third time under id 22. Its only effect is the shown
            // state of speedLimit and vicsTime.
            if ((dirtyFlags & 0x1800000400000L) != 0L) {
                ObservableBoolean infoHiddenObservable;
                if (viewModel != null) {
                    infoHiddenObservable = viewModel.guideHidden;
                } else {
                    infoHiddenObservable = null;
                }
                updateRegistration(22, infoHiddenObservable);
                // A null observable counts as not hidden, so speedLimit and vicsTime are shown
                // when there is no view model.
                infoVisible = !(infoHiddenObservable != null ? infoHiddenObservable.get() : false);
            } else {
                infoVisible = false;
            }
        } else {
            laneImageDrawable = null;
            signImageDrawable = null;
            guideHiddenObservable = null;
            signType = null;
            signTypeObservable = null;
            listExitAnimation = 0;
            listEnterAnimation = 0;
            demoStartMessageVisible = false;
            guideListClosed = false;
            infoVisible = false;
            guideListOpen = false;
            guideShown = false;
            guideHidden = false;
            blueSignboardSign = false;
            intersectionSign = false;
            exitAnimation = 0;
            enterAnimation = 0;
            afterTollgateSign = false;
            guideListClosedForImages = false;
            guideImageOpen = false;
            guideListOpenForImages = false;
            simulationProgress = 0;
        }
        // Either list branch bit means a button needs guideShown, so guideHidden is read and
        // registered again. This keeps guideShown current even when only the list bits were dirty.
        if ((dirtyFlags & 0x500000000000000L) != 0L) {
            if (viewModel != null) {
                guideHiddenObservable = viewModel.guideHidden;
            }
            updateRegistration(1, guideHiddenObservable);
            if (guideHiddenObservable != null) {
                guideHidden = guideHiddenObservable.get();
            }
            guideShown = !guideHidden;
        }
        int signTypeShown;
        // signType is needed when the list is closed (2^62), when the guide image is open (2^54)
        // or when the list is open (dirtyFlags1 bit 0). Any of these re-reads it and re-registers
        // id 2.
        if ((dirtyFlags & 0x4040000000000000L) != 0L || (dirtyFlags1 & 1L) != 0L) {
            if (viewModel != null) {
                signTypeObservable = viewModel.signType;
            }
            updateRegistration(2, signTypeObservable);
            // Any value other than NONE counts as shown, including null when the view model is
            // null. signTypeShown is 1 or 0.
            if ((signTypeObservable != null ? signTypeObservable.get() : signType) != GuideSignType.NONE) {
                signTypeShown = 1;
            } else {
                signTypeShown = 0;
            }
        } else {
            signTypeShown = 0;
        }
        // The left panel is shown only when the guide image is open and the sign type is not NONE.
        // For example, a closed image gives 0 whatever the sign type.
        long guideImageDirty = dirtyFlags & 0x1800000000046L;
        int leftPanelShown;
        if (guideImageDirty != 0L) {
            if (guideImageOpen) {
                leftPanelShown = signTypeShown;
            } else {
                leftPanelShown = 0;
            }
            if (guideImageDirty != 0L) {
                // Sets dirtyFlags1 bit 4 when the left panel will be shown, or bit 2 otherwise.
                // Bit 4 is one of the triggers for re-reading guideHidden below.
                dirtyFlags1 |= leftPanelShown != 0 ? 4L : 2L;
            }
        } else {
            leftPanelShown = 0;
        }
        boolean closeButtonVisible;
        boolean openButtonVisible;
        // The close button needs an open list and a shown guide, and the open button needs a
        // closed list and a shown guide. A hidden guide therefore hides both.
        if ((dirtyFlags & 0x1800000004002L) != 0L) {
            if (guideListOpen) {
                closeButtonVisible = guideShown;
            } else {
                closeButtonVisible = false;
            }
            // Example: guideListClosed true with guideHidden false gives openButtonVisible true
            // and closeButtonVisible false.
            openButtonVisible = guideListClosed ? guideShown : false;
        } else {
            openButtonVisible = false;
            closeButtonVisible = false;
        }
        // Splits signTypeShown between the two images by list state: the lane image keeps it when
        // the list is closed, and the sign image keeps it when the list is open.
        long imageFlags = dirtyFlags & 0x1800000040006L;
        int laneImageShown;
        if (imageFlags != 0L) {
            // Example: signType BLUE_SIGN with the list closed gives laneImageShown 1 and
            // signTypeShown 0, so only the lane image can appear. With the list open, only the
            // sign image can appear.
            if (guideListClosedForImages) {
                laneImageShown = signTypeShown;
            } else {
                laneImageShown = 0;
            }
            // From here on signTypeShown means the sign image is shown. Zeroing it for a closed
            // list keeps the two images from showing at the same time.
            if (!guideListOpenForImages) {
                signTypeShown = 0;
            }
            if (imageFlags != 0L) {
                if (laneImageShown != 0) {
                    // 0x10000000000000 marks a lane image that will be shown. Together with
                    // dirtyFlags1 bits 4 and 16, it forces the guideHidden re-read.
                    dirtyFlags |= 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                }
            }
            if ((dirtyFlags & 0x1800000040006L) != 0L) {
                // Bit 16 marks a sign image that will be shown, and bit 8 one that will not.
                dirtyFlags1 |= signTypeShown != 0 ? 16L : 8L;
            }
        } else {
            signTypeShown = 0;
            laneImageShown = 0;
        }
        // Whenever the left panel, the lane image or the sign image may be shown, guideShown must
        // be current. guideHidden is therefore read and registered again under id 1.
        if ((dirtyFlags & 0x10000000000000L) != 0L || (dirtyFlags1 & 0x14L) != 0L) {
            if (viewModel != null) {
                guideHiddenObservable = viewModel.guideHidden;
            }
            updateRegistration(1, guideHiddenObservable);
            if (guideHiddenObservable != null) {
                guideHidden = guideHiddenObservable.get();
            }
            guideShown = !guideHidden;
        }
        boolean imagesDirty = (dirtyFlags & 0x1800000040006L) != 0L;
        boolean signImageVisible;
        boolean laneImageVisible;
        if (imagesDirty) {
            // Each image is visible only if its shown flag is 1 and the guide is not hidden.
            signImageVisible = signTypeShown != 0 ? guideShown : false;
            laneImageVisible = laneImageShown != 0 ? guideShown : false;
        } else {
            signImageVisible = false;
            laneImageVisible = false;
        }
        long leftPanelDirty = dirtyFlags & 0x1800000000046L;
        // The condition groups as (leftPanelDirty != 0 && leftPanelShown != 0) ? guideShown :
        // false, so a left panel that is not dirty evaluates to false. That value is never
        // applied, because the apply step tests the same mask.
        boolean leftPanelVisible = leftPanelDirty != 0L && leftPanelShown != 0 ? guideShown : false;
        // Applies everything that depends on guideHidden alone. The bottom panel animates with the
        // view model's enter and exit animations, while the motion panel and the name frame switch
        // without animation.
        if ((dirtyFlags & 0x1800000000002L) != 0L) {
            currentPositionFab.setGuideHidden(guideHidden);
            ViewBindings.setVisibleWithAnimation(bottomPanel, enterAnimation, exitAnimation, guideShown);
            ViewBindings.setVisible(motionPanel, guideShown);
            ViewBindings.setVisible(intersectionNameFrame, guideShown);
        }
        // The view model is handed to currentPositionFab only when that model changes or on full
        // invalidation.
        if ((dirtyFlags & 0x1000001000000L) != 0L) {
            currentPositionFab.setCurrentPositionViewModel(currentPositionViewModel);
        }
        // A new view model, or full invalidation, passes it on to every child that takes it. The
        // list animations also go to guidePointList at this point.
        if ((dirtyFlags & 0x1800000000000L) != 0L) {
            currentPositionFab.setViewModel(viewModel);
            guidePointList.setEnterAnimation(listEnterAnimation);
            guidePointList.setExitAnimation(listExitAnimation);
            compass.setViewModel(viewModel);
            OpenGuideListBindingsKt.setViewModel(openGuideListButton, viewModel);
            CloseGuideListBindingsKt.setViewModel(closeGuideButton, viewModel);
            zoomBinding.setViewModel(viewModel);
        }
        // The drawables are applied only when they were loaded on this pass, so the null defaults
        // never reach the views.
        if ((dirtyFlags & 0x1800000000040L) != 0L) {
            signImage.setImageDrawable(signImageDrawable);
            laneImage.setImageDrawable(laneImageDrawable);
        }
        // Runs only on full invalidation, which means after construction or invalidateAll. It
        // attaches the click listeners and the constant display type and navi mode values to the
        // included bindings.
        if ((dirtyFlags & 0x1000000000000L) != 0L) {
            signImage.setOnClickListener(signImageClickListener);
            laneImage.setOnClickListener(laneImageClickListener);
            bottomPanel.setOnClickListener(bottomPanelClickListener);
            districtName.setDisplayType(displayType);
            subDistrictName.setDisplayType(displayType);
            Boolean naviMode = Boolean.TRUE;
            imageDemo.setNaviMode(naviMode);
            distanceDemo.setNaviMode(naviMode);
            districtDemo.setDisplayType(displayType);
            distanceBase.setNaviMode(naviMode);
            nameBase.setDisplayType(displayType);
            imageBase.setNaviMode(naviMode);
        }
        // Both images use the general enter and exit animations and are updated together whenever
        // bits 1, 2 or 18 are set.
        if (imagesDirty) {
            ViewBindings.setVisibleWithAnimation(signImage, enterAnimation, exitAnimation, signImageVisible);
            ViewBindings.setVisibleWithAnimation(laneImage, enterAnimation, exitAnimation, laneImageVisible);
        }
        // The left panel changes visibility without animation, unlike the images it contains.
        if (leftPanelDirty != 0L) {
            ViewBindings.setVisible(leftPanel, leftPanelVisible);
        }
        // The list's own visibility follows the close button. The close button animates with the
        // list animations, while the open button uses the general ones.
        if ((dirtyFlags & 0x1800000004002L) != 0L) {
            guidePointList.setListVisible(closeButtonVisible);
            ViewBindings.setVisibleWithAnimation(openGuideListButton, enterAnimation, exitAnimation, openButtonVisible);
            ViewBindings.setVisibleWithAnimation(closeGuideButton, listEnterAnimation, listExitAnimation, closeButtonVisible);
        }
        // Each step from here tests one setter bit or bit 48, and hands the stored model, which
        // may be null, to the matching included bindings.
        if ((dirtyFlags & 0x1080000000000L) != 0L) {
            guidePointList.setGuidePointListViewModel(guidePointListViewModel);
        }
        if ((dirtyFlags & 0x1000020000000L) != 0L) {
            compass.setMapDirectionViewModel(mapDirectionViewModel);
        }
        if ((dirtyFlags & 0x1000100000000L) != 0L) {
            copyrightView.setCopyrightViewModel(copyrightViewModel);
        }
        if ((dirtyFlags & 0x1004000000000L) != 0L) {
            districtName.setDistrictNameViewModel(districtNameViewModel);
        }
        if ((dirtyFlags & 0x1800000000001L) != 0L) {
            demoStartMessage.setMessageVisible(demoStartMessageVisible);
        }
        if ((dirtyFlags & 0x1100000000000L) != 0L) {
            subDistrictName.setDistrictNameViewModel(subDistrictNameViewModel);
        }
        if ((dirtyFlags & 0x1010000000000L) != 0L) {
            afterTollgate.setHighwayGuideViewModel(highwayGuideViewModel);
            highwayIntersectionInfo.setHighwayGuideViewModel(highwayGuideViewModel);
        }
        // Shows only the highway sign binding that matches the current sign type, and hides the
        // other two.
        if ((dirtyFlags & 0x1800000000004L) != 0L) {
            afterTollgate.setShown(afterTollgateSign);
            highwayIntersectionInfo.setShown(intersectionSign);
            blueSignboard.setShown(blueSignboardSign);
        }
        if ((dirtyFlags & 0x1000040000000L) != 0L) {
            blueSignboard.setSignboardViewModel(signboardViewModel);
        }
        if ((dirtyFlags & 0x1002000000000L) != 0L) {
            imageDemo.setDirectionViewModel(directionViewModel);
            imageBase.setDirectionViewModel(directionViewModel);
        }
        if ((dirtyFlags & 0x1000400000000L) != 0L) {
            distanceDemo.setDistanceViewModel(distanceViewModel);
        }
        if ((dirtyFlags & 0x1040000000000L) != 0L) {
            districtDemo.setIntersectionNameViewModel(intersectionNameViewModel);
            nameBase.setIntersectionNameViewModel(intersectionNameViewModel);
        }
        // subDistanceViewModel goes to distanceBase through the same setter that distanceDemo uses
        // for distanceViewModel.
        if ((dirtyFlags & 0x1000000800000L) != 0L) {
            distanceBase.setDistanceViewModel(subDistanceViewModel);
        }
        if ((dirtyFlags & 0x1000010000000L) != 0L) {
            vicsOffIc.setOffIcViewModel(offIcViewModel);
        }
        if ((dirtyFlags & 0x1020000000000L) != 0L) {
            playbackControls.setSimulationControlViewModel(simulationControlViewModel);
        }
        if ((dirtyFlags & 0x1000004000000L) != 0L) {
            playbackControls.setSimulationPlayerViewModel(simulationPlayerViewModel);
        }
        if ((dirtyFlags & 0x1000080000000L) != 0L) {
            playbackControls.setSimulationPartsViewModel(simulationPartsViewModel);
        }
        // Progress from id 20 is written directly to the playback controls' progress view,
        // separately from the models handed to playbackControls.
        if ((dirtyFlags & 0x1800000100000L) != 0L) {
            ProgressBindings.setProgress(playbackControls.progressView, simulationProgress);
        }
        // The speed limit and VICS time follow the id-22 guideHidden registration, not id 1. A
        // change fires both, because both listen on the same observable.
        if ((dirtyFlags & 0x1800000400000L) != 0L) {
            speedLimit.setShown(infoVisible);
            vicsTime.setShown(infoVisible);
        }
        if ((dirtyFlags & 0x1001000000000L) != 0L) {
            speedLimit.setSpeedLimitViewModel(speedLimitViewModel);
        }
        if ((dirtyFlags & 0x1000200000000L) != 0L) {
            vicsTime.setVicsTimeViewModel(vicsTimeViewModel);
        }
        if ((dirtyFlags & 0x1400000000000L) != 0L) {
            zoomBinding.setScaleBarViewModel(scaleBarViewModel);
        }
        // Children run their own pending bindings after this pass has pushed values into them, so
        // they display the new values within the same pass.
        copyrightView.executePendingBindings();
        imageDemo.executePendingBindings();
        distanceDemo.executePendingBindings();
        districtName.executePendingBindings();
        districtDemo.executePendingBindings();
        vicsOffIc.executePendingBindings();
        vicsTime.executePendingBindings();
        guidePointList.executePendingBindings();
        imageBase.executePendingBindings();
        distanceBase.executePendingBindings();
        nameBase.executePendingBindings();
        subDistrictName.executePendingBindings();
        highwayIntersectionInfo.executePendingBindings();
        afterTollgate.executePendingBindings();
        blueSignboard.executePendingBindings();
        compass.executePendingBindings();
        zoomBinding.executePendingBindings();
        speedLimit.executePendingBindings();
        currentPositionFab.executePendingBindings();
        demoStartMessage.executePendingBindings();
        playbackControls.executePendingBindings();
    }

    /**
     * Sets bit 0x400000000. Mask 0x1000400000000 then passes the model to distanceDemo only.
     */
    @Override
    public final void setDistanceViewModel(DistanceViewModel distanceViewModel) {
        this.distanceViewModel = distanceViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400000000L;
        }
        notifyPropertyChanged(117);
        requestRebind();
    }

    /**
     * Sets bit 0x800000. Mask 0x1000000800000 then passes the model to distanceBase.
     */
    @Override
    public final void setSubDistanceViewModel(SubDistanceViewModel subDistanceViewModel) {
        this.subDistanceViewModel = subDistanceViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(119);
        requestRebind();
    }

    /**
     * Sets bit 0x20000000. Mask 0x1000020000000 then passes the model to compass.
     */
    @Override
    public final void setMapDirectionViewModel(MapDirectionViewModel mapDirectionViewModel) {
        this.mapDirectionViewModel = mapDirectionViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public final void setRouteGuideViewModel(RouteGuideViewModel routeGuideViewModel) {
        this.routeGuideViewModel = routeGuideViewModel;
    }

    /**
     * Sets bit 0x40000000000. Mask 0x1040000000000 then passes the same model to both districtDemo
     * and nameBase.
     */
    @Override
    public final void setIntersectionNameViewModel(IntersectionNameViewModel intersectionNameViewModel) {
        this.intersectionNameViewModel = intersectionNameViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40000000000L;
        }
        notifyPropertyChanged(210);
        requestRebind();
    }

    /**
     * Sets bit 0x10000000. Mask 0x1000010000000 then passes the model to vicsOffIc.
     */
    @Override
    public final void setOffIcViewModel(OffIcViewModel offIcViewModel) {
        this.offIcViewModel = offIcViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(214);
        requestRebind();
    }

    /**
     * Sets bit 0x20000000000. Mask 0x1020000000000 then passes the model to playbackControls.
     */
    @Override
    public final void setSimulationControlViewModel(SimulationControlViewModel simulationControlViewModel) {
        this.simulationControlViewModel = simulationControlViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20000000000L;
        }
        notifyPropertyChanged(236);
        requestRebind();
    }

    /**
     * Sets bit 0x1000000000. Mask 0x1001000000000 then passes the model to speedLimit.
     */
    @Override
    public final void setSpeedLimitViewModel(SpeedLimitViewModel speedLimitViewModel) {
        this.speedLimitViewModel = speedLimitViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000000000L;
        }
        notifyPropertyChanged(251);
        requestRebind();
    }

    /**
     * Sets bit 0x80000000. Mask 0x1000080000000 then passes the model to playbackControls,
     * alongside the simulation control and player models.
     */
    @Override
    public final void setSimulationPartsViewModel(SimulationPartsViewModel simulationPartsViewModel) {
        this.simulationPartsViewModel = simulationPartsViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(266);
        requestRebind();
    }

    /**
     * Sets bit 0x200000000. Mask 0x1000200000000 then passes the model to vicsTime.
     */
    @Override
    public final void setVicsTimeViewModel(VicsTimeViewModel vicsTimeViewModel) {
        this.vicsTimeViewModel = vicsTimeViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200000000L;
        }
        notifyPropertyChanged(316);
        requestRebind();
    }

    /**
     * Sets bit 0x800000000000, which is part of every mask that reads the view model's
     * observables. A new model therefore re-registers ids 0, 1, 2, 6, 14, 18, 20 and 22 and
     * recomputes every derived visibility on the next pass.
     */
    @Override
    public final void setViewModel(NaviGuideViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800000000000L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }
}
