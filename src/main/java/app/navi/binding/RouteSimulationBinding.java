/*
 * Binds a route-simulation panel. Street name, selected via item, map scale, route and progress
 * distance, pause state and heading-up state feed its views, while clicks and seek bar touches
 * flow back into the route view model and its presenter. Three setters and seven observable
 * handlers set bits in mDirtyFlags. executeBindings snapshots those bits and updates only the
 * views whose masks are hit, then runs two included child bindings. A seek bar touch pauses the
 * simulation at start, moves the vehicle on each progress change, and on release hands the
 * progress to the presenter and resumes.
 */
package app.navi.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.sysazo.naviparts.view.navi.widget.RouteSimulationMenuView;

import app.navi.guidance.RouteProgressViewModel;
import app.navi.guidance.StreetNameViewModel;
import ui.listener.IndexedClickListener;
import ui.listener.IndexedProgressListener;
import ui.listener.StartTrackingListener;
import ui.listener.StopTrackingListener;
import mapscale.MapScale;
import app.navi.map.TelriRoPresenter;
import app.resource2.DrawableIds;
import com.sysazo.local.bike.R;
import app.resource2.ViewIds;
import app.ui.binding.ViewBindings;
import guide.via.GuidanceViewModelBase;
import guide.via.ViaItem;
import guide.via.ViaViewModel;

public final class RouteSimulationBinding extends PlaybackControlsBinding implements IndexedClickListener.ClickHandler, StartTrackingListener.StartTrackingHandler, IndexedProgressListener.ProgressHandler, StopTrackingListener.StopTrackingHandler {

    /**
     * Twelve slots: views at 0 to 8, the included child bindings at 9 and 10, and the navi_info
     * view at 11.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit layout: 0x1 street name, 0x2 map scale, 0x4 route distance, 0x8 paused, 0x10 heading up,
     * 0x20 progress, 0x40 selected item, 0x80 lane model replaced, 0x100 panel model replaced,
     * 0x200 route model replaced, 0x400 full refresh.
     */
    public long mDirtyFlags = -1L;
    public final TextRowsBinding arrivalTimeBinding;
    public final TwoTextBinding remainingDistanceBinding;
    /**
     * Each listener carries the id it is built with; ids 1, 5, 6 and 7 are the cases handled in
     * onItemClick.
     */
    public final IndexedClickListener mCallback44;
    public final IndexedClickListener mCallback48;
    public final IndexedClickListener mCallback46;
    public final StartTrackingListener mCallback45;
    public final IndexedProgressListener mCallback43;
    public final IndexedClickListener mCallback47;
    public final StopTrackingListener mCallback42;

    static {
        String[] layouts = {"widget_arrival_time_view", "widget_remaining_distance_view"};
        // The layout at slot 2 includes the arrival-time and remaining-distance layouts, whose
        // bindings land at slots 9 and 10.
        sIncludes.setIncludes(2, layouts,
                new int[] {9, 10},
                new int[] {R.layout.widget_arrival_time_view, R.layout.widget_remaining_distance_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.navi_info, 11);
    }

    public RouteSimulationBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private RouteSimulationBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1 to 8 become the parent's views; navi_info at slot 11 is only cast into a local.
        super(bindingComponent, view,
                (TextView) bindings[3],
                (LinearLayout) bindings[2],
                (TextView) bindings[1],
                (ImageView) bindings[5],
                (ImageView) bindings[8],
                (AppCompatSeekBar) bindings[4],
                (ImageView) bindings[6],
                (TextView) bindings[7]);
        ConstraintLayout naviInfo = (ConstraintLayout) bindings[11];
        this.titleView.setTag(null);
        ((RouteSimulationMenuView) bindings[0]).setTag(null);
        this.arrivalTimeBinding = (TextRowsBinding) bindings[9];
        if (this.arrivalTimeBinding != null) {
            setContainedBinding(this.arrivalTimeBinding);
        }
        this.remainingDistanceBinding = (TwoTextBinding) bindings[10];
        if (this.remainingDistanceBinding != null) {
            setContainedBinding(this.remainingDistanceBinding);
        }
        this.containerLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.arrowView.setTag(null);
        this.seekBar.setTag(null);
        this.closeIcon.setTag(null);
        this.durationView.setTag(null);
        setRootTag(view);
        // listeners
        mCallback44 = new IndexedClickListener(this, 1);
        mCallback48 = new IndexedClickListener(this, 7);
        mCallback46 = new IndexedClickListener(this, 5);
        mCallback45 = new StartTrackingListener(this, 3);
        mCallback43 = new IndexedProgressListener(this, 4);
        mCallback47 = new IndexedClickListener(this, 6);
        mCallback42 = new StopTrackingListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Either pending child makes this binding pending.
        if (arrivalTimeBinding.hasPendingBindings()) {
            return true;
        }
        if (remainingDistanceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x400 lies in every mask, including the one that attaches listeners, so the next
            // pass rebuilds all views; both children are invalidated too.
            mDirtyFlags = 1024L;
        }
        arrivalTimeBinding.invalidateAll();
        remainingDistanceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setPanelState(ViaViewModel panelState) {
        this.panelState = panelState;
        synchronized (this) {
            // 0x100 sits in mask 0x540, so a new panelState re-reads items and rebinds both
            // included layouts.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public final void setLaneState(StreetNameViewModel laneState) {
        this.laneState = laneState;
        synchronized (this) {
            // 0x80 sits in mask 0x481, so a new laneState re-reads streetName.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(266);
        requestRebind();
    }

    @Override
    public final void setRouteState(RouteProgressViewModel routeState) {
        this.routeState = routeState;
        synchronized (this) {
            // 0x200 sits in every routeState mask from 0x602 to 0x620, so a new routeState
            // refreshes all six route-driven views.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 6 match the slots passed to updateRegistration in executeBindings; unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLaneStateStreetName((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeRouteStateMapScale((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeRouteStateRouteDistance((ObservableInt) object, fieldId);
            case 3 :
                return onChangeRouteStateIsPaused((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeRouteStateIsHeadingUp((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeRouteStateProgressDistance((ObservableInt) object, fieldId);
            case 6 :
                return onChangePanelStateItems((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    // field id 0 means any property of the observable changed
    private boolean onChangeLaneStateStreetName(androidx.databinding.ObservableField LaneStateStreetName, int fieldId) {
        // Only field id 0 sets the bit; other field ids report no change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRouteStateMapScale(androidx.databinding.ObservableField RouteStateMapScale, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRouteStateRouteDistance(ObservableInt RouteStateRouteDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRouteStateIsPaused(ObservableBoolean RouteStateIsPaused, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRouteStateIsHeadingUp(ObservableBoolean RouteStateIsHeadingUp, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRouteStateProgressDistance(ObservableInt RouteStateProgressDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePanelStateItems(androidx.databinding.ObservableField PanelStateItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        arrivalTimeBinding.setLifecycleOwner(lifecycleOwner);
        remainingDistanceBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step, so changes arriving mid-pass start
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        StreetNameViewModel laneState = this.laneState;
        ViaViewModel panelState = this.panelState;
        RouteProgressViewModel routeState = this.routeState;
        String laneStateStreetNameGet = null;
        ViaItem panelStateItemsGet = null;
        int routeStateMapScaleTextResId = 0;
        int routeStateRouteDistanceGet = 0;
        Drawable routeStateIsPausedDrawable = null;
        boolean routeStateIsHeadingUpGet = false;
        int routeStateProgressDistanceGet = 0;

        // 0x481 is full refresh, lane model replaced, or street name changed.
        if ((dirtyFlags & 0x481L) != 0L) {
            // read LaneState.streetName
            androidx.databinding.ObservableField laneStateStreetName = (laneState != null) ? laneState.getStreetName() : null;
            updateRegistration(0, laneStateStreetName);
            if (laneStateStreetName != null) {
                laneStateStreetNameGet = (String) laneStateStreetName.get();
            }
        }
        // The selected item read here is later handed to both included bindings; with no panel
        // model it stays null.
        if ((dirtyFlags & 0x540L) != 0L) {
            // read PanelState.selectedItem
            androidx.databinding.ObservableField panelStateItems = (panelState != null) ? panelState.getSelectedItem() : null;
            updateRegistration(6, panelStateItems);
            if (panelStateItems != null) {
                panelStateItemsGet = (ViaItem) panelStateItems.get();
            }
        }
        // A null MapScale leaves the resource id at 0, which later clears the text.
        if ((dirtyFlags & 0x602L) != 0L) {
            // read RouteState.mapScale
            androidx.databinding.ObservableField routeStateMapScale = (routeState != null) ? routeState.getMapScale() : null;
            updateRegistration(1, routeStateMapScale);
            MapScale routeStateMapScaleGet = (routeStateMapScale != null) ? (MapScale) routeStateMapScale.get() : null;
            if (routeStateMapScaleGet != null) {
                routeStateMapScaleTextResId = routeStateMapScaleGet.getTextResId();
            }
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            // read RouteState.routeDistance
            ObservableInt routeStateRouteDistance = (routeState != null) ? routeState.getRouteDistance() : null;
            updateRegistration(2, routeStateRouteDistance);
            if (routeStateRouteDistance != null) {
                routeStateRouteDistanceGet = routeStateRouteDistance.get();
            }
        }
        // Observing isPaused at slot 3 means a toggle from onItemClick or the seek bar handlers
        // comes back here and swaps the icon: true picks the resume drawable and false the pause
        // drawable.
        if ((dirtyFlags & 0x608L) != 0L) {
            // read RouteState.isPaused
            ObservableBoolean routeStateIsPaused = (routeState != null) ? routeState.isPaused() : null;
            updateRegistration(3, routeStateIsPaused);
            boolean routeStateIsPausedGet = (routeStateIsPaused != null) ? routeStateIsPaused.get() : false;
            if ((dirtyFlags & 0x608L) != 0L) {
                dirtyFlags |= routeStateIsPausedGet ? 0x1000L : 0x800L;
            }
            // a paused demo shows the resume icon, a running one the pause icon
            Context context = this.iconView.getContext();
            int drawableId = routeStateIsPausedGet
                    ? DrawableIds.vector_navi_demo_resume
                    : DrawableIds.vector_navi_demo_pause;
            routeStateIsPausedDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
        }
        // The value drives the arrow's visibility through ViewBindings.setVisible.
        if ((dirtyFlags & 0x610L) != 0L) {
            // read RouteState.isHeadingUp
            ObservableBoolean routeStateIsHeadingUp = (routeState != null) ? routeState.isHeadingUp() : null;
            updateRegistration(4, routeStateIsHeadingUp);
            if (routeStateIsHeadingUp != null) {
                routeStateIsHeadingUpGet = routeStateIsHeadingUp.get();
            }
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            // read RouteState.progressDistance
            ObservableInt routeStateProgressDistance = (routeState != null) ? routeState.getProgressDistance() : null;
            updateRegistration(5, routeStateProgressDistance);
            if (routeStateProgressDistance != null) {
                routeStateProgressDistanceGet = routeStateProgressDistance.get();
            }
        }
        // Only the full-refresh bit attaches listeners, so replacing a model never re-attaches
        // them. The seek bar gets start, stop and progress listeners and null for attribute
        // change.
        if ((dirtyFlags & 0x400L) != 0L) {
            this.titleView.setOnClickListener(mCallback44);
            this.iconView.setOnClickListener(mCallback46);
            this.arrowView.setOnClickListener(mCallback48);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, mCallback45, mCallback42, mCallback43, null);
            this.closeIcon.setOnClickListener(mCallback47);
        }
        // Both children receive the same ViaItem in the same pass.
        if ((dirtyFlags & 0x540L) != 0L) {
            this.arrivalTimeBinding.setInfo(panelStateItemsGet);
            this.remainingDistanceBinding.setItem(panelStateItemsGet);
        }
        if ((dirtyFlags & 0x481L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, laneStateStreetNameGet);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            this.iconView.setImageDrawable(routeStateIsPausedDrawable);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            ViewBindings.setVisible(this.arrowView, routeStateIsHeadingUpGet);
        }
        // setMax runs before setProgress, so on a full pass the new progress is not clamped to an
        // old maximum; for example, with the old max 0 and progress 500, progress set first would
        // show 0.
        if ((dirtyFlags & 0x604L) != 0L) {
            this.seekBar.setMax(routeStateRouteDistanceGet);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, routeStateProgressDistanceGet);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            // 0 is not a valid string resource, so the text is set to null instead.
            if (routeStateMapScaleTextResId != 0) this.durationView.setText(routeStateMapScaleTextResId); else this.durationView.setText((CharSequence) null);
        }
        // The children run after their inputs are set, so they draw the new item in this pass.
        executeBindingsOn(arrivalTimeBinding);
        executeBindingsOn(remainingDistanceBinding);
    }

    @Override
    public final void onStopTracking() {
        // Runs when a seek bar touch ends. It clears routeReady and isPaused, which brings back
        // the pause icon through slot 3, then passes the current progressDistance to the presenter
        // before resuming.
        RouteProgressViewModel routeState = this.routeState;
        if (routeState != null) {
            routeState.setRouteReady(false);
            routeState.isPaused().set(false);
            TelriRoPresenter routeStateCallback = routeState.getCallback();
            if (routeStateCallback != null) {
                routeStateCallback.setSimulationProgress(routeState.getProgressDistance().get());
            }
            if (routeStateCallback != null) {
                routeStateCallback.resumeSimulation();
            }
        }
    }

    @Override
    public final void onStartTracking() {
        // Runs when a seek bar touch begins. It sets routeReady and isPaused and pauses the
        // presenter's simulation for the length of the touch.
        RouteProgressViewModel routeState = this.routeState;
        if (routeState != null) {
            routeState.setRouteReady(true);
            routeState.isPaused().set(true);
            TelriRoPresenter routeStateCallback = routeState.getCallback();
            if (routeStateCallback != null) {
                routeStateCallback.pauseSimulation();
            }
        }
    }

    @Override
    public final void onProgress(int sourceId, SeekBar seekBar, int progress, boolean fromUser) {
        RouteProgressViewModel routeState = this.routeState;
        if (routeState != null) {
            routeState.updateVehiclePosition(progress);
        }
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
        // Source ids: 1 title, 5 icon, 6 close icon, 7 arrow; any other id does nothing.
        switch (sourceId) {
            case 1: {
                GuidanceViewModelBase routeState = this.routeState;
                if (routeState != null) {
                    TelriRoPresenter routeStateCallback = routeState.getCallback();
                    if (routeStateCallback != null) {
                        // Resets the camera and then applies map scale 60 through the presenter;
                        // without a presenter, both steps are skipped.
                        routeStateCallback.resetRouteCamera();
                    }
                    if (routeStateCallback != null) {
                        MapScale.Companion mapScaleCompanion = MapScale.Companion;
                        routeStateCallback.setMapScale(60);
                    }
                }
                break;
            }
            case 5: {
                RouteProgressViewModel routeState = this.routeState;
                if (routeState != null) {
                    TelriRoPresenter routeStateCallback = routeState.getCallback();
                    ObservableBoolean routeStateIsPaused = routeState.isPaused();
                    // The old state is captured before the flip so the callback follows it. A
                    // running demo gets pauseSimulation and a paused one gets resumeSimulation.
                    boolean wasPaused = routeStateIsPaused.get();
                    routeStateIsPaused.set(!wasPaused);
                    if (!wasPaused) {
                        if (routeStateCallback != null) {
                            routeStateCallback.pauseSimulation();
                        }
                    } else if (routeStateCallback != null) {
                        routeStateCallback.resumeSimulation();
                    }
                }
                break;
            }
            case 6: {
                RouteProgressViewModel routeState = this.routeState;
                if (routeState != null) {
                    // The close icon's click goes to switchMapScale on the route model.
                    routeState.switchMapScale();
                }
                break;
            }
            case 7: {
                GuidanceViewModelBase routeState = this.routeState;
                if (routeState != null) {
                    TelriRoPresenter routeStateCallback = routeState.getCallback();
                    if (routeStateCallback != null) {
                        // The arrow's click opens the simulation menu through the presenter, if
                        // one is set.
                        routeStateCallback.openSimulationMenu();
                    }
                }
                break;
            }
        }
    }
}
