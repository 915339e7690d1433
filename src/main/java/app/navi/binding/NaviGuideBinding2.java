/*
 * Binds a navigation guide layout of 36 mapped slots to a set of view models and to 21 included
 * child bindings. The public constructor lets mapBindings fill the slot array, hands the slots to
 * NaviLayoutBinding, registers the children and wires four IndexedClickListener instances back to
 * onItemClick. Setters and the observable handlers do no view work: they set a bit in dirtyFlags
 * under this object's lock, and a rebind follows. executeBindings later snapshots and clears those
 * bits, recomputes only the views whose bits are set, and then flushes every child. Most layout
 * decisions depend on observables of the demoHighwayViewModel field, re-registered whenever their
 * bits are set.
 */
package app.navi.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.map.ui2.DefaultMapPartsViewModel;
import app.map.ui2.MapDirectionViewModel;
import app.map.ui2.ScaleBarViewModel;
import app.map.ui2.SpotTitleViewModel;
import app.map.ui2.ZoomButtonViewModel;
import app.navi.guidance.CloseGuideListBindingsKt;
import app.navi.guidance.DistrictNameViewModel;
import app.navi.guidance.GuidanceViewModel;
import app.navi.guidance.GuideListButtonBinding;
import app.navi.guidance.GuidePointPanelViewModel;
import app.navi.guidance.WrongEntryGuide;
import app.navi.guidance.HighwayWrongEntryNameGuide;
import app.navi.guidance.HighwayWrongEntryViewModel;
import app.navi.guidance.IntersectionLargeImageViewModel;
import app.navi.guidance.PrimaryHolder;
import app.navi.guidance.RouteDetailHolder;
import app.navi.guidance.RouteProgressViewModel;
import app.navi.guidance.SecondaryHolder;
import app.navi.guidance.SignboardImageViewModel;
import app.navi.guidance.SpeedLimitViewModel;
import app.navi.guidance.StreetNameViewModel;
import app.navi.guidance.TargetGuideImageViewModel;
import app.navi.guidance.TertiaryHolder;
import app.navi.guidance.WrongEntryTargetViewModel;
import app.navi2.GuideSignType;
import com.sysazo.local.bike.R;
import app.resource2.DrawableIds;
import app.resource2.ViewIds;
import app.ui.binding.BottomSheetStateBinding;
import app.ui.binding.ViewBindings;
import drawables.DrawableLoader;
import guide.via.ViaViewModel;
import layout.navi.AbstractLayoutViewModel;
import navi.DemoHighwayViewModel;
import app.navi.map.TelriRoPresenter;
import ui.listener.IndexedClickListener;

import com.sysazo.naviparts.view.navi.widget.CloseGuideListButton;
import com.sysazo.naviparts.view.navi.widget.OpenGuideListButton;

/**
 * ClickHandler lets the four IndexedClickListener fields report back to onItemClick with the id
 * each was built with, so one method serves every clickable view.
 */
public final class NaviGuideBinding2 extends NaviLayoutBinding implements IndexedClickListener.ClickHandler {

	/**
	 * Tells mapBindings which slots hold included layouts, grouped by the slot of the view that
	 * contains them; the three arrays in each setIncludes call are parallel, so entry i gives the
	 * include name, its slot and its layout resource.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Views looked up by id rather than by binding tag; each id maps to its slot in the bindings
	 * array.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		// Sized to the same 36 slots the public constructor passes to mapBindings; both counts
		// have to change together when a slot is added.
		sIncludes = new ViewDataBinding.IncludedLayouts(36);
		sIncludes.setIncludes(0, new String[]{
				"widget_copyright_view", "widget_guide_point_list", "widget_navi_vics_time_view",
				"guide_elevation", "widget_route_simulation_demo_start_message"},
			new int[]{13, 14, 19, 20, 33}, new int[]{
				R.layout.widget_copyright_view, R.layout.widget_guide_point_list,
				R.layout.widget_navi_vics_time_view, R.layout.guide_elevation,
				R.layout.widget_route_simulation_demo_start_message});
		// Slot 1 includes three layouts into slots 15, 16 and 17, which the superclass receives as
		// the direction, distance and intersection-name bindings of that container.
		sIncludes.setIncludes(1, new String[]{"widget_guide_point_direction_image_view",
				"widget_guide_point_distance_view", "widget_intersection_name"},
			new int[]{15, 16, 17},
			new int[]{
				R.layout.widget_guide_point_direction_image_view,
				R.layout.widget_guide_point_distance_view, R.layout.widget_intersection_name});
		// Slot 2, passed up as a MotionLayout, holds one include in slot 18, received as an
		// OffIcViewBinding.
		sIncludes.setIncludes(2, new String[]{"widget_off_ic_view"}, new int[]{18},
			new int[]{R.layout.widget_off_ic_view});
		// The same three layouts as under slot 1 are included again under slot 6, so each copy
		// gets its own slots, 21 to 23, and its own binding object.
		sIncludes.setIncludes(6, new String[]{"widget_guide_point_direction_image_view",
				"widget_guide_point_distance_view", "widget_intersection_name"},
			new int[]{21, 22, 23},
			new int[]{
				R.layout.widget_guide_point_direction_image_view,
				R.layout.widget_guide_point_distance_view, R.layout.widget_intersection_name});
		// Slot 7 holds the district name include, read into districtNameView from slot 24.
		sIncludes.setIncludes(7, new String[]{"widget_district_name_view"}, new int[]{24},
			new int[]{R.layout.widget_district_name_view});
		// Slot 8 includes three layouts: slot 25 goes to the superclass as an
		// IntersectionContainerBinding, slot 26 becomes highwayIntersectionView and slot 27
		// becomes blueSignboardView.
		sIncludes.setIncludes(8, new String[]{"layout_highway_intersection_info",
				"layout_after_tollgate", "widget_blue_signboard_view"}, new int[]{25, 26, 27}, new int[]{
				R.layout.layout_highway_intersection_info, R.layout.layout_after_tollgate,
				R.layout.widget_blue_signboard_view});
		// Slot 10, a CoordinatorLayout, holds the simulation parts in slot 32, received as a
		// PlaybackControlsBinding.
		sIncludes.setIncludes(10, new String[]{"widget_route_simulation_parts"},
			new int[]{32},
			new int[]{R.layout.widget_route_simulation_parts});
		// Slot 11 includes four layouts into slots 28 to 31, received by the superclass as the
		// compass, zoom, speed-limit and switch-state bindings.
		sIncludes.setIncludes(11, new String[]{"widget_compass_button", "widget_map_scale_view",
				"widget_speed_limit_view", "widget_current_position_fab"}, new int[]{28, 29, 30, 31},
			new int[]{
				R.layout.widget_compass_button, R.layout.widget_map_scale_view,
				R.layout.widget_speed_limit_view, R.layout.widget_current_position_fab});
		// Only two views are found by id: slot 34 becomes the ComposeView and slot 35 the plain
		// View passed as the superclass's fourth argument.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ViewIds.next_destination_district_name_compose, 34);
		sViewsWithIds.put(ViewIds.footer_space, 35);
	}

	/**
	 * Child bindings and the two list buttons, all taken from the slot array in the constructor;
	 * the bindings among them are null-checked there before setContainedBinding.
	 */
	public final CheckableBinding guideDirectionView;
	public final ConstraintBinding highwayIntersectionView;
	public final ToggleBinding guideElevationView;
	public final BlueSignboardBinding blueSignboardView;
	public final OpenGuideListButton openGuideListButton;
	public final CloseGuideListButton closeGuideListButton;
	/**
	 * Bits of pending work; in this class it is read and written inside synchronized (this). Bit 1
	 * << n marks a change of the observable registered under local field id n (0 to 23), bits
	 * 0x1000000 to 0x1000000000000 mark setters, 0x2000000000000 requests a full rebind, and
	 * higher bits are set on the local copy inside executeBindings to choose branches. The initial
	 * -1 is replaced by the full-rebind bit when the constructor calls invalidateAll.
	 */
	public long dirtyFlags = -1L;
	public long dirtyFlagsExtra = -1L;
	public final DistrictNameBaseBinding districtNameView;
	public final CopyrightBinding copyrightView;
	/**
	 * Each listener is built with a fixed id that onItemClick switches on; the views receive them
	 * only during a full rebind.
	 */
	public final IndexedClickListener openGuideListListener;
	public final IndexedClickListener closeGuideListListener;
	public final IndexedClickListener tollgateListener;
	public final IndexedClickListener intersectionListener;

	/**
	 * mapBindings walks the inflated tree under root and fills a 36-entry array with the views and
	 * included bindings described by sIncludes and sViewsWithIds; the private constructor then
	 * reads that array by slot.
	 */
	public NaviGuideBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
	}

	private NaviGuideBinding2(
		DataBindingComponent bindingComponent,
		View root,
		Object[] bindings
	) {
		// The 24 matches the local field ids 0 to 23 handled by onFieldChange. The superclass
		// takes its views positionally, so each cast must match what mapBindings put in that slot,
		// or the cast throws.
		super(bindingComponent, root, 24, (View) bindings[9], (SwitchStateBinding) bindings[31], (IntersectionContainerBinding) bindings[25], (View) bindings[35], null, (ImageView) bindings[12], null, (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[1], (MotionLayout) bindings[2], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[6], (GuidePointListBinding) bindings[14], (CompassBindingBase) bindings[28], (GuidePointDirectionBinding) bindings[15], (GuidePointDistanceBinding2) bindings[16], (ComposeView) bindings[34], (IntersectionNameBinding) bindings[17], (GuidePointDistanceBinding2) bindings[22], (IntersectionNameBinding) bindings[23], (GuidePointDirectionBinding) bindings[21], null, (OffIcViewBinding) bindings[18], (PlaybackControlsBinding) bindings[32], (SpeedLimitBindingBase) bindings[30], (VicsTimeBinding3) bindings[19], null, (ZoomControllerBinding) bindings[29]);
		// Views matched by their binding tag have it cleared once mapped, as the root container at
		// slot 0 and the containers at slots 10 and 11 are too.
		clickInterceptor.setTag(null);
		if (switchLayout != null) {
			// setContainedBinding links the child to this binding, so a rebind the child asks for
			// is carried out through this binding's pass; the null check covers a slot mapBindings
			// left empty.
			setContainedBinding(switchLayout);
		}
		if (switchBackground != null) {
			setContainedBinding(switchBackground);
		}
		mapNext.setTag(null);
		mapSelection.setTag(null);
		mapTilt.setTag(null);
		navContainer.setTag(null);
		navContainerNotLand.setTag(null);
		primaryContainer.setTag(null);
		secondaryContainer.setTag(null);
		if (suggestFacilityList != null) {
			setContainedBinding(suggestFacilityList);
		}
		if (suggestImage != null) {
			setContainedBinding(suggestImage);
		}
		copyrightView = (CopyrightBinding) bindings[13];
		if (copyrightView != null) {
			setContainedBinding(copyrightView);
		}
		((ConstraintLayout) bindings[0]).setTag(null);
		guideDirectionView = (CheckableBinding) bindings[20];
		if (guideDirectionView != null) {
			setContainedBinding(guideDirectionView);
		}
		guideElevationView = (ToggleBinding) bindings[33];
		if (guideElevationView != null) {
			setContainedBinding(guideElevationView);
		}
		((CoordinatorLayout) bindings[10]).setTag(null);
		((ConstraintLayout) bindings[11]).setTag(null);
		// Slots 3 and 4 are used without a null check, so the layout has to supply both buttons;
		// setTag(null) would throw otherwise.
		openGuideListButton = (OpenGuideListButton) bindings[3];
		openGuideListButton.setTag(null);
		closeGuideListButton = (CloseGuideListButton) bindings[4];
		closeGuideListButton.setTag(null);
		districtNameView = (DistrictNameBaseBinding) bindings[24];
		if (districtNameView != null) {
			setContainedBinding(districtNameView);
		}
		highwayIntersectionView = (ConstraintBinding) bindings[26];
		if (highwayIntersectionView != null) {
			setContainedBinding(highwayIntersectionView);
		}
		blueSignboardView = (BlueSignboardBinding) bindings[27];
		if (blueSignboardView != null) {
			setContainedBinding(blueSignboardView);
		}
		if (suggestList != null) {
			setContainedBinding(suggestList);
		}
		if (suggestMessage != null) {
			setContainedBinding(suggestMessage);
		}
		if (suggestMessageNotLand != null) {
			setContainedBinding(suggestMessageNotLand);
		}
		if (suggestMessageNotLandLayout != null) {
			setContainedBinding(suggestMessageNotLandLayout);
		}
		if (suggestMessageNotLandLayout2 != null) {
			setContainedBinding(suggestMessageNotLandLayout2);
		}
		if (suggestMessageNotLandLayout4 != null) {
			setContainedBinding(suggestMessageNotLandLayout4);
		}
		if (suggestNewRoute != null) {
			setContainedBinding(suggestNewRoute);
		}
		if (suggestView != null) {
			setContainedBinding(suggestView);
		}
		if (targetView != null) {
			setContainedBinding(targetView);
		}
		if (targetViewTrip != null) {
			setContainedBinding(targetViewTrip);
		}
		if (viewTrip != null) {
			setContainedBinding(viewTrip);
		}
		// Stores this binding as the root's tag, which is how DataBindingUtil.getBinding finds it
		// again for this root.
		setRootTag(root);
		// The ids 1 to 4 are the cases of onItemClick: 4 and 3 toggle the sub panel, 2 and 1 call
		// the listener's openSimulationMenu.
		openGuideListListener = new IndexedClickListener(this, 4);
		closeGuideListListener = new IndexedClickListener(this, 3);
		tollgateListener = new IndexedClickListener(this, 2);
		intersectionListener = new IndexedClickListener(this, 1);
		// Runs last, after every child and listener field is assigned, because it invalidates each
		// child and asks for a first pass that pushes all values, including the click listeners,
		// to the views.
		invalidateAll();
	}

	/**
	 * Pattern shared by the setters: store the value, set its dirty bit under the lock, notify its
	 * property id, then request a rebind. 0x800000000000 is tested only together with the
	 * full-rebind bit, when navState goes to viewTrip.
	 */
	@Override
	public final void setNavState(ZoomButtonViewModel navState) {
		// The value is stored before its bit is set, so any pass that sees the bit after taking
		// the lock also finds the new value in the field.
		this.navState = navState;
		synchronized (this) {
			dirtyFlags |= 0x800000000000L;
		}
		notifyPropertyChanged(320);
		super.requestRebind();
	}

	/**
	 * Checks its own bits under the lock first, then asks each of the 21 children in turn and
	 * stops at the first with work. The same 21 children appear, in the same order, in
	 * invalidateAll, setLifecycleOwner and the end of executeBindings, so a new child has to be
	 * added to all four lists and to the constructor.
	 */
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// dirtyFlags starts at -1 and is set to the full-rebind bit by invalidateAll, so a new
			// binding reports pending work until its first executeBindings clears both fields.
			if (dirtyFlags != 0 || dirtyFlagsExtra != 0) {
				return true;
			}
		}
		if (copyrightView.hasPendingBindings()) {
			return true;
		}
		if (suggestFacilityList.hasPendingBindings()) {
			return true;
		}
		if (suggestList.hasPendingBindings()) {
			return true;
		}
		if (suggestMessage.hasPendingBindings()) {
			return true;
		}
		if (suggestMessageNotLand.hasPendingBindings()) {
			return true;
		}
		if (suggestNewRoute.hasPendingBindings()) {
			return true;
		}
		if (targetViewTrip.hasPendingBindings()) {
			return true;
		}
		if (guideDirectionView.hasPendingBindings()) {
			return true;
		}
		if (suggestMessageNotLandLayout4.hasPendingBindings()) {
			return true;
		}
		if (suggestMessageNotLandLayout.hasPendingBindings()) {
			return true;
		}
		if (suggestMessageNotLandLayout2.hasPendingBindings()) {
			return true;
		}
		if (districtNameView.hasPendingBindings()) {
			return true;
		}
		if (switchBackground.hasPendingBindings()) {
			return true;
		}
		if (highwayIntersectionView.hasPendingBindings()) {
			return true;
		}
		if (blueSignboardView.hasPendingBindings()) {
			return true;
		}
		if (suggestImage.hasPendingBindings()) {
			return true;
		}
		if (viewTrip.hasPendingBindings()) {
			return true;
		}
		if (targetView.hasPendingBindings()) {
			return true;
		}
		if (switchLayout.hasPendingBindings()) {
			return true;
		}
		if (suggestView.hasPendingBindings()) {
			return true;
		}
		if (guideElevationView.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Overwrites rather than ORs: every branch in executeBindings that reads a variable or
			// an observable includes 0x2000000000000 in its mask, and the remaining branches hang
			// off bits derived in the same pass, so no pending change is lost.
			dirtyFlags = 0x2000000000000L;
			dirtyFlagsExtra = 0;
		}
		// Each child is invalidated as well, so the executeBindingsOn calls at the end of the next
		// pass refresh the included layouts fully.
		copyrightView.invalidateAll();
		suggestFacilityList.invalidateAll();
		suggestList.invalidateAll();
		suggestMessage.invalidateAll();
		suggestMessageNotLand.invalidateAll();
		suggestNewRoute.invalidateAll();
		targetViewTrip.invalidateAll();
		guideDirectionView.invalidateAll();
		suggestMessageNotLandLayout4.invalidateAll();
		suggestMessageNotLandLayout.invalidateAll();
		suggestMessageNotLandLayout2.invalidateAll();
		districtNameView.invalidateAll();
		switchBackground.invalidateAll();
		highwayIntersectionView.invalidateAll();
		blueSignboardView.invalidateAll();
		suggestImage.invalidateAll();
		viewTrip.invalidateAll();
		targetView.invalidateAll();
		switchLayout.invalidateAll();
		suggestView.invalidateAll();
		guideElevationView.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the id given to updateRegistration; each case casts the object to the
		// type expected for that id and its handler sets bit 1 << localFieldId. A true result
		// makes the base class schedule a rebind.
		switch (localFieldId) {
			case 0:
				return onChangeRouteInfoIsVisible((ObservableBoolean) object, fieldId);
			case 1:
				return onChangeRouteInfoVisibleFlag((ObservableBoolean) object, fieldId);
			case 2:
				return onChangeRouteInfoSignType((ObservableField) object, fieldId);
			case 3:
				return onChangeDirectionBinding((IntersectionNameBinding) object, fieldId);
			case 4:
				return onChangeRouteSwitchBinding((SwitchStateBinding) object, fieldId);
			case 5:
				return onChangeGuidePointDistance((GuidePointDistanceBinding2) object, fieldId);
			case 6:
				return onChangeRouteInfoGuideHidden((ObservableBoolean) object, fieldId);
			case 7:
				return onChangeRouteInfoSubPanelVisible((ObservableBoolean) object, fieldId);
			case 8:
				return onChangeRouteSwitchPanelBinding((IntersectionContainerBinding) object, fieldId);
			case 9:
				return onChangeCompass((CompassBindingBase) object, fieldId);
			case 10:
				return onChangeOffIc((OffIcViewBinding) object, fieldId);
			case 11:
				return onChangeGuidePointDirection((GuidePointDirectionBinding) object, fieldId);
			case 12:
				return onChangeRouteInfoControlsShown((ObservableBoolean) object, fieldId);
			case 13:
				return onChangeGuideDirection((GuidePointDirectionBinding) object, fieldId);
			case 14:
				return onChangeGuideDistance((GuidePointDistanceBinding2) object, fieldId);
			case 15:
				return onChangeMapBinding((ZoomControllerBinding) object, fieldId);
			case 16:
				return onChangeInfoBinding((VicsTimeBinding3) object, fieldId);
			case 17:
				return onChangeSpeedLimit((SpeedLimitBindingBase) object, fieldId);
			case 18:
				return onChangePlaybackControlBinding((PlaybackControlsBinding) object, fieldId);
			case 19:
				return onChangeFooterBinding((IntersectionNameBinding) object, fieldId);
			case 20:
				return onChangeRouteInfoTabPosition((ObservableInt) object, fieldId);
			case 21:
				return onChangeRouteSwitchBinding2((GuidePointListBinding) object, fieldId);
			case 22:
				return onChangeRouteInfoVisibleFlag1((ObservableBoolean) object, fieldId);
			case 23:
				return onChangeRouteInfoTurnHidden((ObservableBoolean) object, fieldId);
		}
		// Ids with no case report no change, so nothing is rebound.
		return false;
	}

	/**
	 * Each handler accepts only fieldId 0, the id reported when the whole observable changes, as
	 * ObservableBoolean.set does; any other property id is ignored. Example: local id 0 sets 0x1,
	 * which executeBindings tests to re-read isVisible.
	 */
	private boolean onChangeRouteInfoIsVisible(ObservableBoolean routeInfoIsVisible, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeRouteInfoVisibleFlag(ObservableBoolean routeInfoVisibleFlag, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	/**
	 * The ObservableField is raw; its value is cast to GuideSignType only when executeBindings
	 * reads it.
	 */
	private boolean onChangeRouteInfoSignType(ObservableField routeInfoSignType, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeDirectionBinding(IntersectionNameBinding DirectionBinding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeRouteSwitchBinding(SwitchStateBinding RouteSwitchBinding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeGuidePointDistance(GuidePointDistanceBinding2 distanceBinding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeRouteInfoGuideHidden(ObservableBoolean routeInfoGuideHidden, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeRouteInfoSubPanelVisible(ObservableBoolean routeInfoSubPanelVisible, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeRouteSwitchPanelBinding(IntersectionContainerBinding RouteSwitchPanelBinding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeCompass(CompassBindingBase compass, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeOffIc(OffIcViewBinding offIcBinding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeGuidePointDirection(GuidePointDirectionBinding directionImageBinding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x800L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeRouteInfoControlsShown(ObservableBoolean routeInfoControlsShown, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeGuideDirection(GuidePointDirectionBinding GuideDirection, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeGuideDistance(GuidePointDistanceBinding2 GuideDistance, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x4000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeMapBinding(ZoomControllerBinding MapBinding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x8000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeInfoBinding(VicsTimeBinding3 InfoBinding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x10000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeSpeedLimit(SpeedLimitBindingBase SpeedLimit, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x20000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangePlaybackControlBinding(PlaybackControlsBinding PlaybackControlBinding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x40000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeFooterBinding(IntersectionNameBinding FooterBinding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x80000L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Local id 20 maps to 1 << 20 = 0x100000, the bit that re-reads the tab position for the
	 * bottom sheet.
	 */
	private boolean onChangeRouteInfoTabPosition(ObservableInt routeInfoTabPosition, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x100000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeRouteSwitchBinding2(GuidePointListBinding RouteSwitchBinding2, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x200000L;
			}
			return true;
		}
		return false;
	}

	/**
	 * routeInfo.getVisibleFlag() is registered under id 1 and again under id 22, so one change of
	 * that observable can set both 0x2 and 0x400000 and drive both groups of views that depend on
	 * it.
	 */
	private boolean onChangeRouteInfoVisibleFlag1(ObservableBoolean routeInfoVisibleFlag, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x400000L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Id 23, bit 0x800000, re-reads turnHidden and the fade animation ids for openGuideListButton.
	 */
	private boolean onChangeRouteInfoTurnHidden(ObservableBoolean routeInfoTurnHidden, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x800000L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		// The same owner is handed to all 21 children so observables inside the included layouts
		// follow the same lifecycle as this binding.
		super.setLifecycleOwner(lifecycleOwner);
		copyrightView.setLifecycleOwner(lifecycleOwner);
		suggestFacilityList.setLifecycleOwner(lifecycleOwner);
		suggestList.setLifecycleOwner(lifecycleOwner);
		suggestMessage.setLifecycleOwner(lifecycleOwner);
		suggestMessageNotLand.setLifecycleOwner(lifecycleOwner);
		suggestNewRoute.setLifecycleOwner(lifecycleOwner);
		targetViewTrip.setLifecycleOwner(lifecycleOwner);
		guideDirectionView.setLifecycleOwner(lifecycleOwner);
		suggestMessageNotLandLayout4.setLifecycleOwner(lifecycleOwner);
		suggestMessageNotLandLayout.setLifecycleOwner(lifecycleOwner);
		suggestMessageNotLandLayout2.setLifecycleOwner(lifecycleOwner);
		districtNameView.setLifecycleOwner(lifecycleOwner);
		switchBackground.setLifecycleOwner(lifecycleOwner);
		highwayIntersectionView.setLifecycleOwner(lifecycleOwner);
		blueSignboardView.setLifecycleOwner(lifecycleOwner);
		suggestImage.setLifecycleOwner(lifecycleOwner);
		viewTrip.setLifecycleOwner(lifecycleOwner);
		targetView.setLifecycleOwner(lifecycleOwner);
		switchLayout.setLifecycleOwner(lifecycleOwner);
		suggestView.setLifecycleOwner(lifecycleOwner);
		guideElevationView.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public final void executeBindings() {
		// Boxed once and passed as the one-line limit to districtNameView, suggestMessageNotLand and
		// suggestMessageNotLandLayout2.
		Integer one = 1;
		long dirtyFlags;
		// Bits are taken and both fields cleared in one locked step; a setter or observable that
		// fires after the lock is released sets fresh bits and asks for another pass, so nothing
		// set during this pass is dropped.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
			this.dirtyFlagsExtra = 0L;
		}
		// Each variable is read once into a final local, so every branch in this pass works on the
		// same instance even if a setter replaces the field meanwhile.
		final WrongEntryGuide lightState = this.arrowState;
		final DefaultMapPartsViewModel panelState = this.panelState;
		final ViaViewModel laneState = this.viaViewModel;
		final GuidanceViewModel signState = this.guidanceViewModel;
		final MapDirectionViewModel guideState = this.guideState;
		final SignboardImageViewModel lockState = this.lockState;
		final StreetNameViewModel cameraState = this.streetNameViewModel;
		final SpotTitleViewModel sheetState = this.spotTitleViewModel;
		final ScaleBarViewModel tripState = this.scaleBarViewModel;
		final PrimaryHolder guideStateAlt = this.guideStateAlt;
		final HighwayWrongEntryViewModel highwayState = this.highwayWrongEntryViewModel;
		final SpeedLimitViewModel trafficState = this.trafficState;
		final WrongEntryTargetViewModel soundStateExtra = this.wrongEntryTargetViewModel;
		final TargetGuideImageViewModel roadState = this.roadState;
		final RouteProgressViewModel bannerState = this.routeProgressViewModel;
		final HighwayWrongEntryNameGuide speedState = this.highwayWrongEntryNameGuide;
		final GuidePointPanelViewModel zoomState = this.guidePointPanelViewModel;
		final IntersectionLargeImageViewModel speedStateAlt = this.intersectionLargeImageViewModel;
		final ZoomButtonViewModel navState = this.navState;
		final DemoHighwayViewModel routeInfo = this.demoHighwayViewModel;
		// Defaults used when routeInfo or one of its observables is null, or when the branch
		// computing the value is skipped. Example: with routeInfo null and bit 0x2 set,
		// routeInfoVisibleFlagValue stays false, so routeInfoVisibleFlagNot becomes true.
		boolean routeInfoIsVisibleValue = false;
		boolean routeInfoVisibleFlagValue = false;
		boolean routeInfoVisibleFlagNot = false;
		ObservableField routeInfoSignType = null;
		GuideSignType routeInfoSignTypeValue = null;
		boolean isSignBlueSign = false;
		boolean isSignIntersection = false;
		boolean isSignAfterTollgate = false;
		int routeInfoHideFadeOutAnim = 0;
		int routeInfoShowFadeInAnim = 0;
		int routeInfoShowFromRightAnim = 0;
		int routeInfoHideToRightAnim = 0;
		boolean routeInfoGuideHiddenValue = false;
		ObservableBoolean routeInfoSubPanelVisible = null;
		boolean routeInfoSubPanelVisibleValue = false;
		Drawable arrowImageDrawable = null;
		boolean routeInfoControlsShownValue = false;
		int routeInfoTabPositionValue = 0;
		boolean routeInfoVisibleFlagNot1 = false;
		boolean routeInfoTurnHiddenValue = false;
		// Union of every inner mask that reads an observable of routeInfo: 0x1 | 0x2 | 0x4 | 0x40
		// | 0x80 | 0x1000 | 0x100000 | 0x400000 | 0x800000 = 0xd010c7, plus 0x1000000000000 for a
		// new routeInfo and the full-rebind bit.
		if ((dirtyFlags & 0x3000000d010c7L) != 0L) {
			if ((dirtyFlags & 0x3000000000001L) != 0L) {
				ObservableBoolean routeInfoIsVisible = null;
				if (routeInfo != null) {
					routeInfoIsVisible = routeInfo.isVisible();
				}
				// updateRegistration moves the listener for local id 0 onto the observable of the
				// current routeInfo, dropping the old one; with a null observable it only
				// unregisters. Redoing this whenever the bit is set keeps listening to the right
				// instance after setDemoHighwayViewModel.
				updateRegistration(0, routeInfoIsVisible);
				if (routeInfoIsVisible != null) {
					routeInfoIsVisibleValue = routeInfoIsVisible.get();
				}
			}
			if ((dirtyFlags & 0x3000000000002L) != 0L) {
				ObservableBoolean routeInfoVisibleFlag = null;
				if (routeInfo != null) {
					routeInfoVisibleFlag = routeInfo.getVisibleFlag();
				}
				updateRegistration(1, routeInfoVisibleFlag);
				if (routeInfoVisibleFlag != null) {
					routeInfoVisibleFlagValue = routeInfoVisibleFlag.get();
				}
				// The derived bits pick which dimension is loaded later: true sets
				// 0x80000000000000 for navi_parts_margin_xlarge, false sets 0x40000000000000 for
				// navi_parts_button_bottom_margin.
				if (routeInfoVisibleFlagValue) {
					dirtyFlags |= 0x80000000000000L;
				} else {
					dirtyFlags |= 0x40000000000000L;
				}
				routeInfoVisibleFlagNot = !routeInfoVisibleFlagValue;
			}
			if ((dirtyFlags & 0x3000000000004L) != 0L) {
				if (routeInfo != null) {
					routeInfoSignType = routeInfo.getGuideSignType();
				}
				updateRegistration(2, routeInfoSignType);
				if (routeInfoSignType != null) {
					routeInfoSignTypeValue = (GuideSignType) routeInfoSignType.get();
				}
				// Identity checks against the enum constants: at most one of the three is true,
				// and a null or any other value leaves all three false.
				isSignBlueSign = routeInfoSignTypeValue == GuideSignType.BLUE_SIGN;
				isSignIntersection = routeInfoSignTypeValue == GuideSignType.INTERSECTION;
				isSignAfterTollgate = routeInfoSignTypeValue == GuideSignType.AFTER_TOLLGATE;
			}
			// mapTilt, mapNext and openGuideListButton share the fade animation ids, so
			// this mask is the union of their triggers: 0x2 | 0x4 | 0x400000 | 0x800000 =
			// 0xc00006, plus the routeInfo and full-rebind bits. If a bit is dropped here, that
			// view animates with id 0.
			if ((dirtyFlags & 0x3000000c00006L) != 0L && routeInfo != null) {
				routeInfoHideFadeOutAnim = routeInfo.getHideFadeOutAnim();
				routeInfoShowFadeInAnim = routeInfo.getShowFadeInAnim();
			}
			// Besides guideHidden, this branch loads the slide-from-right animation ids;
			// closeGuideListButton uses them, and the block under 0x3000000000000 passes them to
			// suggestFacilityList, which works because that mask lies inside this one.
			if ((dirtyFlags & 0x3000000000040L) != 0L) {
				ObservableBoolean routeInfoGuideHidden = null;
				if (routeInfo != null) {
					routeInfoShowFromRightAnim = routeInfo.getShowFromRightAnim();
					routeInfoGuideHidden = routeInfo.getGuideHidden();
					routeInfoHideToRightAnim = routeInfo.getHideToRightAnim();
				}
				updateRegistration(6, routeInfoGuideHidden);
				if (routeInfoGuideHidden != null) {
					routeInfoGuideHiddenValue = routeInfoGuideHidden.get();
				}
			}
			if ((dirtyFlags & 0x3000000000080L) != 0L) {
				if (routeInfo != null) {
					routeInfoSubPanelVisible = routeInfo.getSubPanelVisible();
				}
				updateRegistration(7, routeInfoSubPanelVisible);
				if (routeInfoSubPanelVisible != null) {
					routeInfoSubPanelVisibleValue = routeInfoSubPanelVisible.get();
				}
				if ((dirtyFlags & 0x10000000000000L) != 0L) {
					if (routeInfoSubPanelVisibleValue) {
						dirtyFlags |= 0x800000000000000L;
					} else {
						dirtyFlags |= 0x400000000000000L;
					}
				}
				if ((dirtyFlags & 0x3000000000080L) != 0L) {
					if (routeInfoSubPanelVisibleValue) {
						dirtyFlags |= 0x8000000000000000L;
					} else {
						dirtyFlags |= 0x4000000000000000L;
					}
				}
				// The open or close button image is chosen from subPanelVisible and loaded with
				// mapNext's context; it is applied under the same mask at
				// mapNext.setImageDrawable, so only when this branch ran.
				if (routeInfoSubPanelVisibleValue) {
					arrowImageDrawable = DrawableLoader.loadDrawable(this.mapNext.getContext(),
						DrawableIds.navi_guide_image_open_button);
				} else {
					arrowImageDrawable = DrawableLoader.loadDrawable(this.mapNext.getContext(),
						DrawableIds.navi_guide_image_close_button);
				}
			}
			// controlsShown chooses how the right margin is derived: true sets 0x20000000000000 to
			// load the close margin, false sets 0x10000000000000 to pick between the two highway
			// margins from subPanelVisible, which is why 0x80 is part of this mask.
			if ((dirtyFlags & 0x3000000001080L) != 0L) {
				ObservableBoolean routeInfoControlsShown = null;
				if (routeInfo != null) {
					routeInfoControlsShown = routeInfo.getControlsShown();
				}
				updateRegistration(12, routeInfoControlsShown);
				if (routeInfoControlsShown != null) {
					routeInfoControlsShownValue = routeInfoControlsShown.get();
				}
				if (routeInfoControlsShownValue) {
					dirtyFlags |= 0x20000000000000L;
				} else {
					dirtyFlags |= 0x10000000000000L;
				}
			}
			// A null routeInfo or tab position leaves routeInfoTabPositionValue at 0, which is
			// then passed to bindBottomSheetState.
			if ((dirtyFlags & 0x3000000100000L) != 0L) {
				ObservableInt routeInfoTabPosition = null;
				if (routeInfo != null) {
					routeInfoTabPosition = routeInfo.getTabPosition();
				}
				updateRegistration(20, routeInfoTabPosition);
				if (routeInfoTabPosition != null) {
					routeInfoTabPositionValue = routeInfoTabPosition.get();
				}
			}
			// visibleFlag is read again under id 22 for the views that react to bits 0x4, 0x80 and
			// 0x400000 together; only its negation outlives this block.
			if ((dirtyFlags & 0x3000000400084L) != 0L) {
				ObservableBoolean routeInfoVisibleFlag1 = null;
				if (routeInfo != null) {
					routeInfoVisibleFlag1 = routeInfo.getVisibleFlag();
				}
				updateRegistration(22, routeInfoVisibleFlag1);
				boolean routeInfoVisibleFlagValue1 = false;
				if (routeInfoVisibleFlag1 != null) {
					routeInfoVisibleFlagValue1 = routeInfoVisibleFlag1.get();
				}
				routeInfoVisibleFlagNot1 = !routeInfoVisibleFlagValue1;
				// A false flag sets 0x8000000000000, which lets the block after this group read
				// subPanelVisible to decide subPanelHidden.
				if (!routeInfoVisibleFlagValue1) {
					dirtyFlags |= 0x8000000000000L;
				} else {
					dirtyFlags |= 0x4000000000000L;
				}
				// A false flag also sets 0x200000000000000 so the sign type is compared with NONE
				// below; with the flag true that check is skipped and routeInfoSignTypeNotNone
				// stays false.
				if ((dirtyFlags & 0x3000000400004L) != 0L) {
					if (!routeInfoVisibleFlagValue1) {
						dirtyFlags |= 0x200000000000000L;
					} else {
						dirtyFlags |= 0x100000000000000L;
					}
				}
			}
			// turnHidden feeds only the animated visibility of openGuideListButton.
			if ((dirtyFlags & 0x3000000800000L) != 0L) {
				ObservableBoolean routeInfoTurnHidden = null;
				if (routeInfo != null) {
					routeInfoTurnHidden = routeInfo.getTurnHidden();
				}
				updateRegistration(23, routeInfoTurnHidden);
				if (routeInfoTurnHidden != null) {
					routeInfoTurnHiddenValue = routeInfoTurnHidden.get();
				}
			}
		}
		// The bits above 0x2000000000000L are set above from observed values and pick the branches below.
		boolean routeInfoSignTypeNotNone = false;
		// Reached only when the flag read under id 22 is false. A null sign value counts as not
		// NONE here, because null != GuideSignType.NONE is true.
		if ((dirtyFlags & 0x200000000000000L) != 0L) {
			if (routeInfo != null) {
				routeInfoSignType = routeInfo.getGuideSignType();
			}
			updateRegistration(2, routeInfoSignType);
			if (routeInfoSignType != null) {
				routeInfoSignTypeValue = (GuideSignType) routeInfoSignType.get();
			}
			routeInfoSignTypeNotNone = routeInfoSignTypeValue != GuideSignType.NONE;
		}
		boolean subPanelHidden = false;
		// 0x18000000000000 is 0x10000000000000 (controls not shown) | 0x8000000000000 (flag
		// false); either case needs the current subPanelVisible value, read here even when the
		// 0x80 branch above was skipped.
		if ((dirtyFlags & 0x18000000000000L) != 0L) {
			if (routeInfo != null) {
				routeInfoSubPanelVisible = routeInfo.getSubPanelVisible();
			}
			updateRegistration(7, routeInfoSubPanelVisible);
			if (routeInfoSubPanelVisible != null) {
				routeInfoSubPanelVisibleValue = routeInfoSubPanelVisible.get();
			}
			// With the controls hidden, this picks which highway margin to load: visible sets
			// 0x800000000000000 for the open margin, hidden sets 0x400000000000000 for the
			// intersection-image margin.
			if ((dirtyFlags & 0x10000000000000L) != 0L) {
				if (routeInfoSubPanelVisibleValue) {
					dirtyFlags |= 0x800000000000000L;
				} else {
					dirtyFlags |= 0x400000000000000L;
				}
			}
			if ((dirtyFlags & 0x3000000000080L) != 0L) {
				if (routeInfoSubPanelVisibleValue) {
					dirtyFlags |= 0x8000000000000000L;
				} else {
					dirtyFlags |= 0x4000000000000000L;
				}
			}
			// subPanelHidden is only computed for a false flag; otherwise it stays false.
			if ((dirtyFlags & 0x8000000000000L) != 0L) {
				subPanelHidden = !routeInfoSubPanelVisibleValue;
			}
		}
		int marginEndIfCloseId = 0;
		if ((dirtyFlags & 0x20000000000000L) != 0L) {
			marginEndIfCloseId = R.dimen.navi_parts_right_side_button_margin_end_if_close;
		}
		Resources rootResources = null;
		float marginEndIfClose = 0.0F;
		// 0xe0000000000000 is the union of the three derived bits that load a dimension from the
		// root's resources (0x80000000000000, 0x40000000000000 and 0x20000000000000), so Resources
		// is looked up once for all of them; getDimension returns pixels as a float.
		if ((dirtyFlags & 0xe0000000000000L) != 0L) {
			rootResources = this.getRoot().getContext().getResources();
			if ((dirtyFlags & 0x20000000000000L) != 0L && rootResources != null) {
				marginEndIfClose = rootResources.getDimension(marginEndIfCloseId);
			}
		}
		float marginXlarge = 0.0F;
		if ((dirtyFlags & 0x80000000000000L) != 0L) {
			final int marginXlargeId = R.dimen.navi_parts_margin_xlarge;
			if (rootResources != null) {
				marginXlarge = rootResources.getDimension(marginXlargeId);
			}
		}
		float footerBottomMargin = 0.0F;
		if ((dirtyFlags & 0x40000000000000L) != 0L) {
			final int buttonBottomMarginId = R.dimen.navi_parts_button_bottom_margin;
			if (rootResources != null) {
				footerBottomMargin = rootResources.getDimension(buttonBottomMarginId);
			}
		}
		// A true flag (routeInfoVisibleFlagNot1 false) forces subPanelHidden to false; when it
		// stays true, 0x2000000000000000 is set so the sign type is re-read below.
		if ((dirtyFlags & 0x3000000400084L) != 0L) {
			if (!routeInfoVisibleFlagNot1) {
				subPanelHidden = false;
			}
			if (subPanelHidden) {
				dirtyFlags |= 0x2000000000000000L;
			} else {
				dirtyFlags |= 0x1000000000000000L;
			}
		} else {
			subPanelHidden = false;
		}
		// Worked case: with the flag false, 0x40000000000000 was set, so footerBottomMargin
		// already holds navi_parts_button_bottom_margin in pixels; with the flag true it takes the
		// navi_parts_margin_xlarge value instead. If the 0x2 branch did not run the margin is 0,
		// and the write to viewTrip is skipped under the same mask.
		if ((dirtyFlags & 0x3000000000002L) != 0L) {
			if (routeInfoVisibleFlagValue) {
				footerBottomMargin = marginXlarge;
			}
		} else {
			footerBottomMargin = 0.0F;
		}
		boolean arrowImageVisible = false;
		if ((dirtyFlags & 0x3000000400004L) != 0L) {
			// The arrow shows only when the flag is false and the sign type is not NONE; the sub
			// panel does not affect it, since the value comes from the check under
			// 0x200000000000000.
			arrowImageVisible = routeInfoVisibleFlagNot1 ? routeInfoSignTypeNotNone : false;
		}
		// With the sub panel hidden, the sign type is compared with NONE again, using the
		// observable's live value and falling back to the value read earlier only when the
		// observable is null.
		if ((dirtyFlags & 0x2000000000000000L) != 0L) {
			if (routeInfo != null) {
				routeInfoSignType = routeInfo.getGuideSignType();
			}
			updateRegistration(2, routeInfoSignType);
			routeInfoSignTypeNotNone = (routeInfoSignType != null
				? (GuideSignType) routeInfoSignType.get() : routeInfoSignTypeValue) != GuideSignType.NONE;
		}
		int marginEndIfIntersectionImageId = 0;
		if ((dirtyFlags & 0x400000000000000L) != 0L) {
			marginEndIfIntersectionImageId = R.dimen.navi_parts_highway_right_side_button_margin_end_if_intersection_image;
		}
		int marginEndIfOpenId = 0;
		if ((dirtyFlags & 0x800000000000000L) != 0L) {
			marginEndIfOpenId = R.dimen.navi_parts_highway_right_side_button_margin_end_if_open;
		}
		float marginEndIfOpen = 0.0F;
		float marginEndIfIntersectionImage = 0.0F;
		// 0xc00000000000000 is the union of the two highway margin bits; only the dimension whose
		// bit is set is loaded, the other stays 0.
		if ((dirtyFlags & 0xc00000000000000L) != 0L) {
			final Resources rootResources1 = this.getRoot().getContext().getResources();
			if ((dirtyFlags & 0x800000000000000L) != 0L && rootResources1 != null) {
				marginEndIfOpen = rootResources1.getDimension(marginEndIfOpenId);
			}
			if ((dirtyFlags & 0x400000000000000L) != 0L && rootResources1 != null) {
				marginEndIfIntersectionImage = rootResources1.getDimension(marginEndIfIntersectionImageId);
			}
		}
		float highwayMarginEnd = 0.0F;
		// Only computed while the controls are hidden: an open sub panel uses the open margin, a
		// closed one the intersection-image margin.
		if ((dirtyFlags & 0x10000000000000L) != 0L) {
			if (routeInfoSubPanelVisibleValue) {
				highwayMarginEnd = marginEndIfOpen;
			} else {
				highwayMarginEnd = marginEndIfIntersectionImage;
			}
		}
		// From here on routeInfoSignTypeNotNone is true only when visibleFlag is false, the sub
		// panel is hidden and the sign type is not NONE. navContainerNotLand's visibility rests on
		// exactly that.
		if ((dirtyFlags & 0x3000000400084L) == 0L || !subPanelHidden) {
			routeInfoSignTypeNotNone = false;
		}
		float rightMargin = 0.0F;
		// Worked case: controls hidden and sub panel open gives the
		// navi_parts_highway_right_side_button_margin_end_if_open dimension; controls shown gives
		// navi_parts_right_side_button_margin_end_if_close whatever the sub panel does. The result
		// is applied to both the suggestImage and viewTrip roots.
		if ((dirtyFlags & 0x3000000001080L) != 0L) {
			rightMargin = routeInfoControlsShownValue ? marginEndIfClose : highwayMarginEnd;
		}
		// Listeners and constant values are applied only on a full rebind: the listener fields are
		// final and the values never change, so later passes leave them alone.
		if ((dirtyFlags & 0x2000000000000L) != 0L) {
			this.clickInterceptor.setOnClickListener(this.closeGuideListListener);
			this.mapNext.setOnClickListener(this.openGuideListListener);
			this.mapTilt.setOnClickListener(this.intersectionListener);
			this.secondaryContainer.setOnClickListener(this.tollgateListener);
			this.districtNameView.setMaxLines(one);
			Boolean visible = Boolean.TRUE;
			this.suggestList.setVisible(visible);
			this.suggestMessage.setVisible(visible);
			this.suggestMessageNotLand.setIntersectionName(one);
			this.suggestMessageNotLandLayout.setVisible(visible);
			this.suggestMessageNotLandLayout2.setIntersectionName(one);
			this.suggestMessageNotLandLayout4.setVisible(visible);
		}
		// switchLayout gets the flag itself, while mapTilt (animated), navContainer,
		// guideDirectionView and targetViewTrip get its negation.
		if ((dirtyFlags & 0x3000000000002L) != 0L) {
			this.switchLayout.setVisible(routeInfoVisibleFlagValue);
			ViewBindings.setVisibilityAnimated(this.mapTilt, routeInfoShowFadeInAnim,
				routeInfoHideFadeOutAnim, routeInfoVisibleFlagNot);
			ViewBindings.setVisibleIfNotNull(this.navContainer, routeInfoVisibleFlagNot);
			this.guideDirectionView.setChecked(routeInfoVisibleFlagNot);
			this.targetViewTrip.setVisible(routeInfoVisibleFlagNot);
			ViewBindings.setBottomMargin(this.viewTrip.getRoot(), footerBottomMargin);
		}
		if ((dirtyFlags & 0x2000002000000L) != 0L) {
			this.switchLayout.setPanelState(panelState);
		}
		// Runs when the routeInfo instance itself is replaced or on a full rebind, not when one of
		// its observables changes; the children that take routeInfo get the new instance here.
		if ((dirtyFlags & 0x3000000000000L) != 0L) {
			this.switchLayout.setModeState(routeInfo);
			this.suggestFacilityList.setPosition(routeInfoShowFromRightAnim);
			this.suggestFacilityList.setCount(routeInfoHideToRightAnim);
			this.suggestImage.setCameraState(routeInfo);
			GuideListButtonBinding.bindGuideListButton(this.openGuideListButton, routeInfo);
			CloseGuideListBindingsKt.bindCloseListener(this.closeGuideListButton, routeInfo);
			this.viewTrip.setZoomOutHandler(routeInfo);
		}
		if ((dirtyFlags & 0x2020000000000L) != 0L) {
			this.switchBackground.setIntersectionData(roadState);
			this.highwayIntersectionView.setModel(roadState);
		}
		// Passes the three sign checks, of which at most one is true, to switchBackground,
		// highwayIntersectionView and blueSignboardView.
		if ((dirtyFlags & 0x3000000000004L) != 0L) {
			this.switchBackground.setVisible(isSignIntersection);
			this.highwayIntersectionView.setFlag(isSignAfterTollgate);
			this.blueSignboardView.setVisible(isSignBlueSign);
		}
		if ((dirtyFlags & 0x3000000000080L) != 0L) {
			this.mapNext.setImageDrawable(arrowImageDrawable);
		}
		if ((dirtyFlags & 0x3000000400004L) != 0L) {
			ViewBindings.setVisibilityAnimated(this.mapNext, routeInfoShowFadeInAnim,
				routeInfoHideFadeOutAnim, arrowImageVisible);
		}
		if ((dirtyFlags & 0x3000000400084L) != 0L) {
			ViewBindings.setVisibleIfNotNull(this.navContainerNotLand, routeInfoSignTypeNotNone);
		}
		// guideHidden is passed to suggestFacilityList.setSelected and animates
		// closeGuideListButton with the right-side ids.
		if ((dirtyFlags & 0x3000000000040L) != 0L) {
			this.suggestFacilityList.setSelected(routeInfoGuideHiddenValue);
			ViewBindings.setVisibilityAnimated(this.closeGuideListButton, routeInfoShowFromRightAnim,
				routeInfoHideToRightAnim, routeInfoGuideHiddenValue);
		}
		// The blocks from here on pass one view-model variable each to its child, each guarded by
		// that variable's setter bit plus the full-rebind bit; for example
		// setGuidePointPanelViewModel sets 0x100000000000, which with 0x2000000000000 gives this
		// mask.
		if ((dirtyFlags & 0x2100000000000L) != 0L) {
			this.suggestFacilityList.setListItem(zoomState);
		}
		if ((dirtyFlags & 0x3000000001080L) != 0L) {
			ViewBindings.setRightMargin(this.suggestImage.getRoot(), rightMargin);
			ViewBindings.setRightMargin(this.viewTrip.getRoot(), rightMargin);
		}
		if ((dirtyFlags & 0x2000040000000L) != 0L) {
			this.suggestImage.setMapMode(guideState);
		}
		if ((dirtyFlags & 0x2000200000000L) != 0L) {
			this.copyrightView.setCopyright(sheetState);
		}
		if ((dirtyFlags & 0x3000000000001L) != 0L) {
			this.guideElevationView.setFlag(routeInfoIsVisibleValue);
		}
		if ((dirtyFlags & 0x3000000800000L) != 0L) {
			ViewBindings.setVisibilityAnimated(this.openGuideListButton, routeInfoShowFadeInAnim,
				routeInfoHideFadeOutAnim, routeInfoTurnHiddenValue);
		}
		if ((dirtyFlags & 0x2200000000000L) != 0L) {
			this.districtNameView.setViewModel(speedStateAlt);
		}
		if ((dirtyFlags & 0x2000080000000L) != 0L) {
			this.blueSignboardView.setSignboardInfo(lockState);
		}
		// The wrong-entry target view model goes to two children at once, suggestList and
		// suggestMessageNotLandLayout4.
		if ((dirtyFlags & 0x2004000000000L) != 0L) {
			this.suggestList.setGuidePoint(soundStateExtra);
			this.suggestMessageNotLandLayout4.setGuidePoint(soundStateExtra);
		}
		if ((dirtyFlags & 0x2000800000000L) != 0L) {
			this.suggestMessage.setGuidePoint(guideStateAlt);
		}
		if ((dirtyFlags & 0x2001000000000L) != 0L) {
			this.suggestMessageNotLand.setNameData(highwayState);
		}
		if ((dirtyFlags & 0x2000001000000L) != 0L) {
			this.suggestMessageNotLandLayout.setGuidePoint(lightState);
		}
		if ((dirtyFlags & 0x2080000000000L) != 0L) {
			this.suggestMessageNotLandLayout2.setNameData(speedState);
		}
		if ((dirtyFlags & 0x2000020000000L) != 0L) {
			this.suggestNewRoute.setScheduleInfo(signState);
		}
		// suggestView takes three variables, each under its own bit: the route progress, street
		// name and via view models.
		if ((dirtyFlags & 0x2040000000000L) != 0L) {
			this.suggestView.setRouteState(bannerState);
		}
		if ((dirtyFlags & 0x2000100000000L) != 0L) {
			this.suggestView.setLaneState(cameraState);
		}
		if ((dirtyFlags & 0x2000008000000L) != 0L) {
			this.suggestView.setPanelState(laneState);
		}
		if ((dirtyFlags & 0x3000000100000L) != 0L) {
			BottomSheetStateBinding.bindBottomSheetState(this.suggestView.getRoot(), routeInfoTabPositionValue);
		}
		// targetView gets the negated flag read under id 22, so it reacts to 0x400000 as well as
		// to a new routeInfo or a full rebind.
		if ((dirtyFlags & 0x3000000400000L) != 0L) {
			this.targetView.setVisibleFlag(routeInfoVisibleFlagNot1);
		}
		if ((dirtyFlags & 0x2002000000000L) != 0L) {
			this.targetView.setSpeedLimitState(trafficState);
		}
		if ((dirtyFlags & 0x2000400000000L) != 0L) {
			this.targetViewTrip.setVicsInfo(tripState);
		}
		if ((dirtyFlags & 0x2800000000000L) != 0L) {
			this.viewTrip.setZoomInHandler(navState);
		}
		// Children run their own pending bindings last, after this pass has pushed its new values
		// into them, so each included layout updates in the same call as this one.
		executeBindingsOn(this.copyrightView);
		executeBindingsOn(this.suggestFacilityList);
		executeBindingsOn(this.suggestList);
		executeBindingsOn(this.suggestMessage);
		executeBindingsOn(this.suggestMessageNotLand);
		executeBindingsOn(this.suggestNewRoute);
		executeBindingsOn(this.targetViewTrip);
		executeBindingsOn(this.guideDirectionView);
		executeBindingsOn(this.suggestMessageNotLandLayout4);
		executeBindingsOn(this.suggestMessageNotLandLayout);
		executeBindingsOn(this.suggestMessageNotLandLayout2);
		executeBindingsOn(this.districtNameView);
		executeBindingsOn(this.switchBackground);
		executeBindingsOn(this.highwayIntersectionView);
		executeBindingsOn(this.blueSignboardView);
		executeBindingsOn(this.suggestImage);
		executeBindingsOn(this.viewTrip);
		executeBindingsOn(this.targetView);
		executeBindingsOn(this.switchLayout);
		executeBindingsOn(this.suggestView);
		executeBindingsOn(this.guideElevationView);
	}

	/**
	 * Same store, bit and rebind steps as setNavState; the value reaches
	 * suggestMessage.setGuidePoint under bit 0x800000000.
	 */
	@Override
	public final void setGuideStateAlt(PrimaryHolder routeInfoDirect) {
		this.guideStateAlt = routeInfoDirect;
		synchronized (this) {
			dirtyFlags |= 0x800000000L;
		}
		notifyPropertyChanged(117);
		super.requestRebind();
	}

	/**
	 * Stored as arrowState and passed to suggestMessageNotLandLayout.setGuidePoint under bit
	 * 0x1000000.
	 */
	@Override
	public final void setArrowState(WrongEntryGuide guideStateAlt) {
		this.arrowState = guideStateAlt;
		synchronized (this) {
			dirtyFlags |= 0x1000000L;
		}
		notifyPropertyChanged(119);
		super.requestRebind();
	}

	/**
	 * Read as guideState in executeBindings and passed to suggestImage.setMapMode under bit
	 * 0x40000000.
	 */
	@Override
	public final void setGuideState(MapDirectionViewModel guideState) {
		this.guideState = guideState;
		synchronized (this) {
			dirtyFlags |= 0x40000000L;
		}
		notifyPropertyChanged(178);
		super.requestRebind();
	}

	/**
	 * Passed to suggestMessageNotLand.setNameData under bit 0x1000000000.
	 */
	@Override
	public final void setHighwayWrongEntryViewModel(HighwayWrongEntryViewModel highwayState) {
		this.highwayWrongEntryViewModel = highwayState;
		synchronized (this) {
			dirtyFlags |= 0x1000000000L;
		}
		notifyPropertyChanged(208);
		super.requestRebind();
	}

	/**
	 * Passed to suggestMessageNotLandLayout2.setNameData under bit 0x80000000000.
	 */
	@Override
	public final void setHighwayWrongEntryNameGuide(HighwayWrongEntryNameGuide speedState) {
		this.highwayWrongEntryNameGuide = speedState;
		synchronized (this) {
			dirtyFlags |= 0x80000000000L;
		}
		notifyPropertyChanged(210);
		super.requestRebind();
	}

	/**
	 * Passed to both suggestList and suggestMessageNotLandLayout4 under bit 0x4000000000.
	 */
	@Override
	public final void setWrongEntryTargetViewModel(WrongEntryTargetViewModel soundStateExtra) {
		this.wrongEntryTargetViewModel = soundStateExtra;
		synchronized (this) {
			dirtyFlags |= 0x4000000000L;
		}
		notifyPropertyChanged(116);
		super.requestRebind();
	}

	/**
	 * Passed to suggestNewRoute.setScheduleInfo under bit 0x20000000.
	 */
	@Override
	public final void setGuidanceViewModel(GuidanceViewModel signState) {
		this.guidanceViewModel = signState;
		synchronized (this) {
			dirtyFlags |= 0x20000000L;
		}
		notifyPropertyChanged(214);
		super.requestRebind();
	}

	@Override
	public final void setHighwayState(DistrictNameViewModel districtState) {
		this.highwayState = districtState;
		synchronized (this) {
			dirtyFlags |= 0x8000000000L;
		}
		notifyPropertyChanged(96);
		super.requestRebind();
	}

	/**
	 * Passed to both switchBackground and highwayIntersectionView under bit 0x20000000000.
	 */
	@Override
	public final void setRoadState(TargetGuideImageViewModel roadState) {
		this.roadState = roadState;
		synchronized (this) {
			dirtyFlags |= 0x20000000000L;
		}
		notifyPropertyChanged(92);
		super.requestRebind();
	}

	/**
	 * Passed to suggestView.setRouteState under bit 0x40000000000.
	 */
	@Override
	public final void setRouteProgressViewModel(RouteProgressViewModel bannerState) {
		this.routeProgressViewModel = bannerState;
		synchronized (this) {
			dirtyFlags |= 0x40000000000L;
		}
		notifyPropertyChanged(236);
		super.requestRebind();
	}

	/**
	 * Passed to targetView.setSpeedLimitState under bit 0x2000000000.
	 */
	@Override
	public final void setTrafficState(SpeedLimitViewModel trafficState) {
		this.trafficState = trafficState;
		synchronized (this) {
			dirtyFlags |= 0x2000000000L;
		}
		notifyPropertyChanged(251);
		super.requestRebind();
	}

	/**
	 * Passed to districtNameView.setViewModel under bit 0x200000000000.
	 */
	@Override
	public final void setIntersectionLargeImageViewModel(IntersectionLargeImageViewModel speedStateAlt) {
		this.intersectionLargeImageViewModel = speedStateAlt;
		synchronized (this) {
			dirtyFlags |= 0x200000000000L;
		}
		notifyPropertyChanged(95);
		super.requestRebind();
	}

	public final void setSoundState(WrongEntryTargetViewModel soundState) {
		synchronized (this) {
			dirtyFlags |= 0x10000000000L;
		}
		notifyPropertyChanged(93);
		super.requestRebind();
	}

	@Override
	public final void setDistrictNameViewModel(DistrictNameViewModel DistrictNameViewModel) {
		// The layout binds no expression to this variable, so it is not held.
	}

	@Override
	public final void setSpotTitleViewModel(SpotTitleViewModel sheetState) {
		this.spotTitleViewModel = sheetState;
		synchronized (this) {
			dirtyFlags |= 0x200000000L;
		}
		notifyPropertyChanged(36);
		super.requestRebind();
	}

	/**
	 * Passed to suggestView.setPanelState under bit 0x8000000.
	 */
	@Override
	public final void setViaViewModel(ViaViewModel laneState) {
		this.viaViewModel = laneState;
		synchronized (this) {
			dirtyFlags |= 0x8000000L;
		}
		notifyPropertyChanged(78);
		super.requestRebind();
	}

	/**
	 * Passed to switchLayout.setPanelState under bit 0x2000000.
	 */
	@Override
	public final void setPanelState(DefaultMapPartsViewModel panelState) {
		this.panelState = panelState;
		synchronized (this) {
			dirtyFlags |= 0x2000000L;
		}
		notifyPropertyChanged(39);
		super.requestRebind();
	}

	@Override
	public final void setRouteDetailHolder(RouteDetailHolder miscState) {
		synchronized (this) {
			dirtyFlags |= 0x10000000L;
		}
		notifyPropertyChanged(94);
		super.requestRebind();
	}

	@Override
	public final void setTertiaryHolder(TertiaryHolder detailState) {
		synchronized (this) {
			dirtyFlags |= 0x4000000L;
		}
		notifyPropertyChanged(97);
		super.requestRebind();
	}

	/**
	 * Passed to blueSignboardView.setSignboardInfo under bit 0x80000000.
	 */
	@Override
	public final void setLockState(SignboardImageViewModel lockState) {
		this.lockState = lockState;
		synchronized (this) {
			dirtyFlags |= 0x80000000L;
		}
		notifyPropertyChanged(115);
		super.requestRebind();
	}

	/**
	 * Passed to suggestFacilityList.setListItem under bit 0x100000000000.
	 */
	@Override
	public final void setGuidePointPanelViewModel(GuidePointPanelViewModel zoomState) {
		this.guidePointPanelViewModel = zoomState;
		synchronized (this) {
			dirtyFlags |= 0x100000000000L;
		}
		notifyPropertyChanged(81);
		super.requestRebind();
	}

	/**
	 * Passed to suggestView.setLaneState under bit 0x100000000.
	 */
	@Override
	public final void setStreetNameViewModel(StreetNameViewModel cameraState) {
		this.streetNameViewModel = cameraState;
		synchronized (this) {
			dirtyFlags |= 0x100000000L;
		}
		notifyPropertyChanged(266);
		super.requestRebind();
	}

	/**
	 * Passed to targetViewTrip.setVicsInfo under bit 0x400000000.
	 */
	@Override
	public final void setScaleBarViewModel(ScaleBarViewModel tripState) {
		this.scaleBarViewModel = tripState;
		synchronized (this) {
			dirtyFlags |= 0x400000000L;
		}
		notifyPropertyChanged(316);
		super.requestRebind();
	}

	/**
	 * 0x1000000000000 appears in every routeInfo mask built from the dirty snapshot, those
	 * starting 0x3, so replacing the view model re-registers its observables on the new instance
	 * and re-reads every value derived from them in the next pass; onItemClick reads this field
	 * directly.
	 */
	@Override
	public final void setDemoHighwayViewModel(DemoHighwayViewModel routeInfo) {
		this.demoHighwayViewModel = routeInfo;
		synchronized (this) {
			dirtyFlags |= 0x1000000000000L;
		}
		notifyPropertyChanged(317);
		super.requestRebind();
	}

	/**
	 * itemId is the id of the IndexedClickListener that fired: 1 mapTilt, 2 secondaryContainer, 3
	 * clickInterceptor, 4 mapNext. A null routeInfo or listener makes the click do nothing.
	 */
	@Override
	public final void onItemClick(View view, int itemId) {
		// Reads the demoHighwayViewModel field at click time rather than the copy used by
		// executeBindings, so a click right after setDemoHighwayViewModel already reaches the new
		// instance; an itemId outside 1 to 4 does nothing.
		switch (itemId) {
			case 1:
				AbstractLayoutViewModel routeInfo = this.demoHighwayViewModel;
				if (routeInfo != null) {
					TelriRoPresenter listener = routeInfo.getListener();
					if (listener != null) {
						listener.openSimulationMenu();
					}
				}
				break;
			case 2:
				routeInfo = this.demoHighwayViewModel;
				if (routeInfo != null) {
					TelriRoPresenter listener = routeInfo.getListener();
					if (listener != null) {
						listener.openSimulationMenu();
					}
				}
				break;
			case 3:
				routeInfo = this.demoHighwayViewModel;
				if (routeInfo != null) {
					// Any change this makes to the getSubPanelVisible() observable reaches the
					// views only through local field 7, bit 0x80, and a later pass, not directly
					// from here.
					routeInfo.toggleSubPanel();
				}
				break;
			case 4:
				routeInfo = this.demoHighwayViewModel;
				if (routeInfo != null) {
					routeInfo.toggleSubPanel();
				}
				break;
		}
	}
}
