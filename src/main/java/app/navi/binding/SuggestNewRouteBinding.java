/*
 * Binds a RerouteMapViewModel to a reroute suggestion panel: a countdown and three difference
 * texts, a progress bar, two icon-and-label buttons and the panel's animated visibility. Each
 * observable field of the model that executeBindings reads is registered under its own id, and
 * onFieldChange turns a change into a dirty bit. The model setter and invalidateAll add their own
 * bits. executeBindings takes and clears the bits under the instance lock and updates only the
 * views whose masks intersect them. The two buttons call back into onItemClick, which reads the
 * model at click time and asks it to change reroute visibility.
 */
package app.navi.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.sysazo.naviparts.view.navi.widget.RealtimeRerouteSuggestView;

import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;
import app.navi.guidance.RerouteMapViewModel;
import ui.listener.IndexedClickListener;
import app.resource2.DrawableIds;
import app.resource2.StringResourceIds;
import app.resource2.ViewIds;

public final class SuggestNewRouteBinding extends RerouteSuggestBinding implements IndexedClickListener.ClickHandler {
    /**
     * Maps view ids to binding slots 12 to 19, so mapBindings finds these views by id and puts
     * them in those slots of the 20-entry array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits 0x1 to 0x40 mark changes in the observable fields with ids 0 to 6 (progress, step, map
     * visible, countdown, last, auto close, overlay shown); 0x80 marks a new rerouteState and
     * 0x100 marks invalidateAll. Starts at -1 until the constructor's invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;
    // views
    public final TextView countdownText;
    public final TextView suggestNewRouteMessageIconRightLabel;
    public final TextView suggestNewRouteMessageDiffDistance;
    public final TextView suggestNewRouteMessageDiffCost;
    public final TextView suggestNewRouteMessageDiffTime;
    public final ImageView suggestNewRouteMessageIconLeft;
    public final TextView suggestNewRouteMessageIconLeftLabel;
    public final ImageView suggestNewRouteMessageIconRight;
    // listeners
    public final IndexedClickListener leftClickListener;
    public final IndexedClickListener rightClickListener;

    static {
        sViewsWithIds.put(ViewIds.suggest_new_route_layout, 12);
        sViewsWithIds.put(ViewIds.suggest_new_route_header, 13);
        sViewsWithIds.put(ViewIds.suggest_new_route_message_layout, 14);
        sViewsWithIds.put(ViewIds.suggest_new_route_message_diff_distance, 15);
        sViewsWithIds.put(ViewIds.suggest_new_route_message_diff_cost, 16);
        sViewsWithIds.put(ViewIds.suggest_new_route_message_diff_time, 17);
        sViewsWithIds.put(ViewIds.suggest_new_route_map_base, 18);
        sViewsWithIds.put(ViewIds.suggest_new_route_map, 19);
    }

    public SuggestNewRouteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private SuggestNewRouteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[5]
            , (View) bindings[8]
            , (FrameLayout) bindings[19]
            , (FrameLayout) bindings[18]
            , (View) bindings[14]
            , (ProgressBar) bindings[11]
            , (RealtimeRerouteSuggestView) bindings[0]
            );
        this.countdownText = (TextView) bindings[1];
        this.countdownText.setTag(null);
        this.suggestNewRouteMessageIconRightLabel = (TextView) bindings[10];
        this.suggestNewRouteMessageIconRightLabel.setTag(null);
        this.suggestNewRouteMessageDiffDistance = (TextView) bindings[2];
        this.suggestNewRouteMessageDiffDistance.setTag(null);
        this.suggestNewRouteMessageDiffCost = (TextView) bindings[3];
        this.suggestNewRouteMessageDiffCost.setTag(null);
        this.suggestNewRouteMessageDiffTime = (TextView) bindings[4];
        this.suggestNewRouteMessageDiffTime.setTag(null);
        this.suggestNewRouteMessageIconLeft = (ImageView) bindings[6];
        this.suggestNewRouteMessageIconLeft.setTag(null);
        this.suggestNewRouteMessageIconLeftLabel = (TextView) bindings[7];
        this.suggestNewRouteMessageIconLeftLabel.setTag(null);
        this.suggestNewRouteMessageIconRight = (ImageView) bindings[9];
        this.suggestNewRouteMessageIconRight.setTag(null);
        this.firstView.setTag(null);
        this.secondView.setTag(null);
        this.progressBar.setTag(null);
        this.suggestView.setTag(null);
        setRootTag(root);
        // listeners
        leftClickListener = new IndexedClickListener(this, 1);
        rightClickListener = new IndexedClickListener(this, 2);
        // Comes after both listeners exist, since the rebind it requests attaches them.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x100 falls inside every view mask executeBindings tests, so this full pass updates
            // every view and is the only pass that attaches the two click listeners.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration calls in executeBindings, so each registered observable
        // marks its own bit; an unknown id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeRerouteStateProgressPercent((ObservableInt) object, fieldId);
            case 1 :
                return onChangeRerouteStateStepPercent((ObservableInt) object, fieldId);
            case 2 :
                return onChangeRerouteStateRerouteMapVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeRerouteStateCountdownPercent((ObservableInt) object, fieldId);
            case 4 :
                return onChangeRerouteStateLastPercent((ObservableInt) object, fieldId);
            case 5 :
                return onChangeRerouteStateAutoCloseEnabled((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeRerouteStateIsOverlayShown((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRerouteStateProgressPercent(ObservableInt RerouteStateProgressPercent, int fieldId) {
        // fieldId 0 is the id an observable reports when its whole value changes; other ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRerouteStateStepPercent(ObservableInt RerouteStateStepPercent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRerouteStateRerouteMapVisible(ObservableBoolean RerouteStateRerouteMapVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRerouteStateCountdownPercent(ObservableInt RerouteStateCountdownPercent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRerouteStateLastPercent(ObservableInt RerouteStateLastPercent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRerouteStateAutoCloseEnabled(ObservableBoolean RerouteStateAutoCloseEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRerouteStateIsOverlayShown(ObservableBoolean RerouteStateIsOverlayShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(View view, int id) {
        // Clicks read the model and its autoCloseEnabled flag at click time, so the listeners need
        // no reattaching when the model changes; with a null model or flag the click does nothing.
        // The button carrying the suggest_new_route_change string always passes true. With
        // autoCloseEnabled true that is the left button, passing true. With it false that is the
        // right button, passing !false, which is true.
        switch(id) {
            case 1: {
                RerouteMapViewModel state = rerouteState;
                if (state != null) {
                    ObservableBoolean rerouteStateAutoCloseEnabled = state.getAutoCloseEnabled();
                    if (rerouteStateAutoCloseEnabled != null) {
                        state.setRerouteVisible(rerouteStateAutoCloseEnabled.get());
                    }
                }
                break;
            }
            case 2: {
                RerouteMapViewModel state = rerouteState;
                if (state != null) {
                    ObservableBoolean rerouteStateAutoCloseEnabled = state.getAutoCloseEnabled();
                    if (rerouteStateAutoCloseEnabled != null) {
                        state.setRerouteVisible(!rerouteStateAutoCloseEnabled.get());
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void setRerouteState(RerouteMapViewModel rerouteState) {
        // Bit 0x80 lies in every value mask in executeBindings, so a new model re-reads and
        // re-registers every observable, replacing the previous model's registrations; the click
        // listeners are not reattached.
        this.rerouteState = rerouteState;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // With a null model each observable reads as null, so numbers bind as 0 and flags as
        // false. The buttons then get their autoCloseEnabled-false icons and labels, and the
        // suggest view is hidden.
        RerouteMapViewModel state = rerouteState;
        // Mask 0x1c4 holds invalidateAll, the model, the overlay flag and the map-visible flag,
        // the inputs that decide the suggest view's visibility; the animation resources are picked
        // only when that visibility will be rebound.
        long animationFlags = dirtyFlags & 0x1c4L;
        int showAnimation;
        int hideAnimation;
        if (animationFlags != 0L) {
            showAnimation = com.sysazo.local.bike.R.anim.show_from_right_medium;
            hideAnimation = com.sysazo.local.bike.R.anim.hide_to_right_medium;
        } else {
            showAnimation = 0;
            hideAnimation = 0;
        }
        int rerouteStateProgressPercent;
        int rerouteStateStepPercent;
        boolean rerouteStateRerouteMapVisible;
        int rerouteStateCountdownPercent;
        int rerouteStateLastPercent;
        Drawable leftIcon;
        Drawable rightIcon;
        String rightLabel;
        String leftLabel;
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // Each value has a mask of its own bit plus 0x80 and 0x100, e.g. 0x181 for progress.
            // It is re-read when it changes, when the model changes or on a full pass; otherwise
            // it stays 0 and its view is not touched.
            if ((dirtyFlags & 0x181L) != 0L) {
                ObservableInt progressPercent = state != null ? state.getProgressPercent() : null;
                updateRegistration(0, progressPercent);
                rerouteStateProgressPercent = progressPercent != null ? progressPercent.get() : 0;
            } else {
                rerouteStateProgressPercent = 0;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                ObservableInt stepPercent = state != null ? state.getStepPercent() : null;
                updateRegistration(1, stepPercent);
                rerouteStateStepPercent = stepPercent != null ? stepPercent.get() : 0;
            } else {
                rerouteStateStepPercent = 0;
            }
            if (animationFlags != 0L) {
                ObservableBoolean rerouteMapVisible = state != null ? state.getRerouteMapVisible() : null;
                updateRegistration(2, rerouteMapVisible);
                rerouteStateRerouteMapVisible = rerouteMapVisible != null ? rerouteMapVisible.get() : false;
                if (animationFlags != 0L) {
                    // Map visibility is recorded as derived bit 0x1000 when true or 0x800 when
                    // false; the overlay check below keys on 0x1000.
                    if (rerouteStateRerouteMapVisible) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                rerouteStateRerouteMapVisible = false;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                ObservableInt countdownPercent = state != null ? state.getCountdownPercent() : null;
                updateRegistration(3, countdownPercent);
                rerouteStateCountdownPercent = countdownPercent != null ? countdownPercent.get() : 0;
            } else {
                rerouteStateCountdownPercent = 0;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                ObservableInt lastPercent = state != null ? state.getLastPercent() : null;
                updateRegistration(4, lastPercent);
                rerouteStateLastPercent = lastPercent != null ? lastPercent.get() : 0;
            } else {
                rerouteStateLastPercent = 0;
            }
            long autoCloseFlags = dirtyFlags & 0x1a0L;
            if (autoCloseFlags != 0L) {
                ObservableBoolean autoCloseEnabled = state != null ? state.getAutoCloseEnabled() : null;
                updateRegistration(5, autoCloseEnabled);
                boolean rerouteStateAutoCloseEnabled = autoCloseEnabled != null ? autoCloseEnabled.get() : false;
                if (autoCloseFlags != 0L) {
                    dirtyFlags |= rerouteStateAutoCloseEnabled ? 345088L : 172544L;
                }
                // Auto close on gives the left button the change icon and label and the right
                // button the continue ones; off swaps them, matching the true and false values
                // onItemClick passes for each side.
                leftIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(suggestNewRouteMessageIconLeft.getContext(),
                        rerouteStateAutoCloseEnabled ? DrawableIds.suggest_new_route_line_change : DrawableIds.suggest_new_route_line_continue);
                rightIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(suggestNewRouteMessageIconRight.getContext(),
                        rerouteStateAutoCloseEnabled ? DrawableIds.suggest_new_route_line_continue : DrawableIds.suggest_new_route_line_change);
                rightLabel = rerouteStateAutoCloseEnabled
                        ? suggestNewRouteMessageIconRightLabel.getResources().getString(StringResourceIds.suggest_new_route_continue)
                        : suggestNewRouteMessageIconRightLabel.getResources().getString(StringResourceIds.suggest_new_route_change);
                leftLabel = suggestNewRouteMessageIconLeftLabel.getResources().getString(
                        rerouteStateAutoCloseEnabled ? StringResourceIds.suggest_new_route_change : StringResourceIds.suggest_new_route_continue);
            } else {
                leftIcon = null;
                rightLabel = null;
                leftLabel = null;
                rightIcon = null;
            }
        } else {
            rerouteStateRerouteMapVisible = false;
            rerouteStateStepPercent = 0;
            rerouteStateCountdownPercent = 0;
            rerouteStateLastPercent = 0;
            leftIcon = null;
            rightLabel = null;
            rerouteStateProgressPercent = 0;
            leftLabel = null;
            rightIcon = null;
        }
        // the suggest view is shown only while the reroute map is visible and no overlay is shown
        boolean showSuggestView;
        // Overlay state is read and registered only when bit 0x1000 marked the map as visible;
        // when the map is hidden, the result is false anyway.
        if ((dirtyFlags & 0x1000L) != 0L) {
            ObservableBoolean isOverlayShown = state != null ? state.isOverlayShown() : null;
            updateRegistration(6, isOverlayShown);
            showSuggestView = !(isOverlayShown != null ? isOverlayShown.get() : false);
        } else {
            showSuggestView = false;
        }
        long visibilityFlags = dirtyFlags & 0x1c4L;
        // Example: map visible with no overlay shown gives true and the show animation; an overlay
        // shown, or the map hidden, gives false and the hide animation. Outside a visibility pass
        // the flag stays false but is not applied.
        if (visibilityFlags == 0L || !rerouteStateRerouteMapVisible) {
            showSuggestView = false;
        }
        // The countdown, step and last values feed the countdown and difference texts, each only
        // when its own bit, the model bit or the full-pass bit is set; last feeds two views.
        if ((dirtyFlags & 0x188L) != 0L) {
            TextViewBindings.setDiffValue(this.countdownText, rerouteStateCountdownPercent);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.suggestNewRouteMessageIconRightLabel, rightLabel);
            this.suggestNewRouteMessageIconLeft.setImageDrawable(leftIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.suggestNewRouteMessageIconLeftLabel, leftLabel);
            this.suggestNewRouteMessageIconRight.setImageDrawable(rightIcon);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            TextViewBindings.setDiffValue(this.suggestNewRouteMessageDiffDistance, rerouteStateStepPercent);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            TextViewBindings.setDiffMeter(this.suggestNewRouteMessageDiffCost, rerouteStateLastPercent, false);
            TextViewBindings.setDistanceOrKmUnit(this.suggestNewRouteMessageDiffTime, rerouteStateLastPercent);
        }
        if ((dirtyFlags & 0x100L) != 0L) {
            ((LinearLayout) this.firstView).setOnClickListener(leftClickListener);
            ((LinearLayout) this.secondView).setOnClickListener(rightClickListener);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            this.progressBar.setProgress(rerouteStateProgressPercent);
        }
        // Same mask as animationFlags, so the animation ids passed here are the resolved ones,
        // never the 0 placeholders.
        if (visibilityFlags != 0L) {
            ViewBindings.setVisibilityAnimated(this.suggestView, showAnimation, hideAnimation, showSuggestView);
        }
    }
}
