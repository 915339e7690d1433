/*
 * Drives a reroute-suggestion panel from a RerouteMapViewModel. Four observable integers feed a
 * progress bar and three diff texts, and an observable auto-close flag chooses which texts and
 * icons the two action rows show. Two further observable flags decide whether the suggestion view
 * animates in or out. setRerouteState, invalidateAll and onFieldChange only set dirty bits and
 * request a rebind. executeBindings snapshots and clears those bits under the lock, re-registers
 * the observables it reads and updates just the views the bits cover. Taps on the two rows come
 * back through onItemClick and write the reroute visibility into the view model.
 */
package app.navi.binding;

import android.content.Context;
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

import app.navi.guidance.RerouteMapViewModel;
import app.resource2.DrawableIds;
import app.resource2.StringResourceIds;
import app.resource2.ViewIds;
import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.listener.IndexedClickListener;

public final class RouteSuggestBindingImpl extends RerouteSuggestBinding implements IndexedClickListener.ClickHandler {

    /**
     * Maps view ids to binding slots 12 to 19, so mapBindings can place views found by id, rather
     * than by binding tag, into the 20-slot array.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public final TextView primaryDiffText;
    public final TextView secondaryDiffText;
    public final TextView costDiffText;
    public final TextView distanceDiffText;
    public final IndexedClickListener continueClickListener;
    public final ImageView continueIcon;
    public final IndexedClickListener changeClickListener;
    public final ImageView changeIcon;
    public final LinearLayout continueLayout;
    public final LinearLayout changeLayout;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with bit 8; bits
     * 13 and higher appear only in the local copy inside executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP.put(ViewIds.suggest_new_route_layout, 12);
        VIEW_ID_MAP.put(ViewIds.suggest_new_route_header, 13);
        VIEW_ID_MAP.put(ViewIds.suggest_new_route_message_layout, 14);
        VIEW_ID_MAP.put(ViewIds.suggest_new_route_message_diff_cost, 15);
        VIEW_ID_MAP.put(ViewIds.suggest_new_route_message_diff_distance, 16);
        VIEW_ID_MAP.put(ViewIds.suggest_new_route_message_diff_time, 17);
        VIEW_ID_MAP.put(ViewIds.suggest_new_route_map_base, 18);
        VIEW_ID_MAP.put(ViewIds.suggest_new_route_map, 19);
    }

    public RouteSuggestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20, null, VIEW_ID_MAP));
    }

    private RouteSuggestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 10, 19, 18, 14, 11 and 0 go to the base class, with slot 0 being the suggestion
        // view; slots 1 to 6, 8 and 9 fill this class's fields below.
        super(bindingComponent, root, (View) bindings[7], (View) bindings[10], (FrameLayout) bindings[19], (FrameLayout) bindings[18], (View) bindings[14], (ProgressBar) bindings[11], (RealtimeRerouteSuggestView) bindings[0]);
        this.primaryDiffText = (TextView) bindings[1];
        this.primaryDiffText.setTag(null);
        this.secondaryDiffText = (TextView) bindings[2];
        this.secondaryDiffText.setTag(null);
        this.costDiffText = (TextView) bindings[3];
        this.costDiffText.setTag(null);
        this.distanceDiffText = (TextView) bindings[4];
        this.distanceDiffText.setTag(null);
        this.changeLayout = (LinearLayout) bindings[5];
        this.changeLayout.setTag(null);
        this.changeIcon = (ImageView) bindings[6];
        this.changeIcon.setTag(null);
        this.continueLayout = (LinearLayout) bindings[8];
        this.continueLayout.setTag(null);
        this.continueIcon = (ImageView) bindings[9];
        this.continueIcon.setTag(null);
        this.firstView.setTag(null);
        this.secondView.setTag(null);
        this.progressBar.setTag(null);
        this.suggestView.setTag(null);
        setRootTag(root);
        // Click id 2 goes with the continue row and id 1 with the change row; onItemClick branches
        // on these ids.
        this.continueClickListener = new IndexedClickListener(this, 2);
        this.changeClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough for a full rebind, because every mask tested in
            // executeBindings includes 256.
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration order in executeBindings: 0 progress, 1 step, 2
        // reroute map visible, 3 countdown, 4 last, 5 auto-close and 6 overlay shown. Each id sets
        // its own bit, and property ids other than 0 are ignored.
        switch (localFieldId) {
            case 0:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 2:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 3:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 4:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 5:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            case 6:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onItemClick(View sender, int clickId) {
        // The change row sets reroute visibility to the current auto-close value, and the continue
        // row sets its inverse. With auto-close on, change sets true and continue sets false.
        // Nothing happens while the view model or its auto-close observable is null.
        if (clickId == 1) {
            RerouteMapViewModel rerouteState = this.rerouteState;
            if (rerouteState != null) {
                ObservableBoolean autoCloseEnabled = rerouteState.getAutoCloseEnabled();
                if (autoCloseEnabled != null) {
                    rerouteState.setRerouteVisible(autoCloseEnabled.get());
                }
            }
        } else if (clickId == 2) {
            RerouteMapViewModel rerouteState2 = this.rerouteState;
            if (rerouteState2 != null) {
                ObservableBoolean autoCloseEnabled2 = rerouteState2.getAutoCloseEnabled();
                if (autoCloseEnabled2 != null) {
                    boolean rerouteVisible;
                    if (autoCloseEnabled2.get()) {
                        rerouteVisible = false;
                    } else {
                        rerouteVisible = true;
                    }
                    rerouteState2.setRerouteVisible(rerouteVisible);
                }
            }
        }
    }

    @Override
    public final void setRerouteState(RerouteMapViewModel rerouteState) {
        this.rerouteState = rerouteState;
        synchronized (this) {
            // Bit 7 is part of every mask in executeBindings, so a new view model refreshes all
            // views.
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    // Dirty bits 0-6 follow the observable fields, bit 7 the view model, bit 8 a full rebind.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        ObservableInt progressPercent;
        ObservableInt stepPercent;
        ObservableInt countdownPercent;
        ObservableInt lastPercent;
        ObservableBoolean autoCloseEnabled;
        int progressVal;
        int stepVal;
        int countdownVal;
        int lastVal;
        boolean showContinue;
        int animationShow = 0;
        // The flags are reset to 0 under the lock, so changes that arrive during this pass set new
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RerouteMapViewModel rerouteState = this.rerouteState;
        // 452 is bits 2, 6, 7 and 8: the map-visible flag, the overlay flag, the view model and a
        // full rebind. The show and hide animation ids are loaded only when one of these bits is
        // dirty.
        long visibilityFlags = dirtyFlags & 452;
        boolean rerouteMapVisible = false;
        int animationHide = 0;
        if (visibilityFlags != 0) {
            animationHide = com.sysazo.local.bike.R.anim.hide_to_top_medium;
            animationShow = com.sysazo.local.bike.R.anim.show_from_top_medium;
        }
        // Each observable is re-read only when its own bit, bit 7 or bit 8 is dirty. For example,
        // 385 is 256 plus 128 plus 1, so a progress-only change (1) refreshes just the progress
        // bar. A null model or null observable leaves the value at 0.
        if ((385 & dirtyFlags) != 0) {
            if (rerouteState != null) {
                progressPercent = rerouteState.getProgressPercent();
            } else {
                progressPercent = null;
            }
            // updateRegistration moves slot 0 to the current observable, or clears it for null, so
            // later progress changes reach onFieldChange.
            updateRegistration(0, progressPercent);
            if (progressPercent != null) {
                progressVal = progressPercent.get();
            } else {
                progressVal = 0;
            }
        } else {
            progressVal = 0;
        }
        if ((386 & dirtyFlags) != 0) {
            if (rerouteState != null) {
                stepPercent = rerouteState.getStepPercent();
            } else {
                stepPercent = null;
            }
            updateRegistration(1, stepPercent);
            if (stepPercent != null) {
                stepVal = stepPercent.get();
            } else {
                stepVal = 0;
            }
        } else {
            stepVal = 0;
        }
        if (visibilityFlags != 0) {
            ObservableBoolean rerouteMapVisible2;
            if (rerouteState != null) {
                rerouteMapVisible2 = rerouteState.getRerouteMapVisible();
            } else {
                rerouteMapVisible2 = null;
            }
            updateRegistration(2, rerouteMapVisible2);
            if (rerouteMapVisible2 != null) {
                rerouteMapVisible = rerouteMapVisible2.get();
            }
            if (visibilityFlags != 0) {
                // Bit 14 is added to the local flags only when the map is visible, and it is what
                // lets the overlay flag be read and registered below.
                if (rerouteMapVisible) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
        }
        if ((392 & dirtyFlags) != 0) {
            if (rerouteState != null) {
                countdownPercent = rerouteState.getCountdownPercent();
            } else {
                countdownPercent = null;
            }
            updateRegistration(3, countdownPercent);
            if (countdownPercent != null) {
                countdownVal = countdownPercent.get();
            } else {
                countdownVal = 0;
            }
        } else {
            countdownVal = 0;
        }
        if ((400 & dirtyFlags) != 0) {
            if (rerouteState != null) {
                lastPercent = rerouteState.getLastPercent();
            } else {
                lastPercent = null;
            }
            updateRegistration(4, lastPercent);
            if (lastPercent != null) {
                lastVal = lastPercent.get();
            } else {
                lastVal = 0;
            }
        } else {
            lastVal = 0;
        }
        Drawable changeIconDrawable = null;
        Drawable continueIconDrawable = null;
        String changeText = null;
        String continueText = null;
        // 416 is bits 5, 7 and 8. The drawables are resolved through AppCompatResources with each
        // icon's own context, and the strings come from the two base views' resources.
        if ((416 & dirtyFlags) != 0) {
            if (rerouteState != null) {
                autoCloseEnabled = rerouteState.getAutoCloseEnabled();
            } else {
                autoCloseEnabled = null;
            }
            updateRegistration(5, autoCloseEnabled);
            if (autoCloseEnabled != null) {
                showContinue = autoCloseEnabled.get();
            } else {
                showContinue = false;
            }
            if ((416 & dirtyFlags) != 0) {
                if (showContinue) {
                    dirtyFlags |= 332800L;
                } else {
                    dirtyFlags |= 166400L;
                }
            }
            // With auto-close on, changeIcon and firstView get the change icon and text, and
            // continueIcon and secondView get the continue ones; with it off, the two pairs swap.
            changeIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.changeIcon.getContext(), showContinue ? DrawableIds.suggest_new_route_line_change : DrawableIds.suggest_new_route_line_continue);
            if (showContinue) {
                changeText = this.firstView.getResources().getString(StringResourceIds.suggest_new_route_change);
            } else {
                changeText = this.firstView.getResources().getString(StringResourceIds.suggest_new_route_continue);
            }
            if (showContinue) {
                continueText = this.secondView.getResources().getString(StringResourceIds.suggest_new_route_continue);
            } else {
                continueText = this.secondView.getResources().getString(StringResourceIds.suggest_new_route_change);
            }
            Context continueIconContext;
            int continueIconDrawableId;
            if (showContinue) {
                continueIconContext = this.continueIcon.getContext();
                continueIconDrawableId = DrawableIds.suggest_new_route_line_continue;
            } else {
                continueIconContext = this.continueIcon.getContext();
                continueIconDrawableId = DrawableIds.suggest_new_route_line_change;
            }
            continueIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(continueIconContext, continueIconDrawableId);
        }
        boolean showSuggestView = false;
        // The overlay observable is looked up and registered only on passes where the map-visible
        // flag is true; a null observable counts as not shown, so the view is then shown.
        if ((dirtyFlags & 16384) != 0) {
            ObservableBoolean isOverlayShown;
            if (rerouteState != null) {
                isOverlayShown = rerouteState.isOverlayShown();
            } else {
                isOverlayShown = null;
            }
            updateRegistration(6, isOverlayShown);
            showSuggestView = !(isOverlayShown != null ? isOverlayShown.get() : false);
        }
        long suggestViewFlags = dirtyFlags & 452;
        // The suggestion view is shown only when the map-visible flag is true and the overlay is
        // not shown. For example, map visible with overlay shown gives false, and a hidden map
        // gives false without reading the overlay.
        if (suggestViewFlags == 0 || !rerouteMapVisible) {
            showSuggestView = false;
        }
        if ((dirtyFlags & 386) != 0) {
            TextViewBindings.setDiffValue(this.primaryDiffText, stepVal);
        }
        if ((dirtyFlags & 392) != 0) {
            TextViewBindings.setDiffValue(this.secondaryDiffText, countdownVal);
        }
        if ((dirtyFlags & 400) != 0) {
            // The last value feeds both the cost diff text and the distance diff text.
            TextViewBindings.setDiffMeter(this.costDiffText, lastVal, false);
            TextViewBindings.setDistanceOrKmUnit(this.distanceDiffText, lastVal);
        }
        if ((dirtyFlags & 256) != 0) {
            // Listeners are attached only on a full rebind, which the constructor triggers through
            // invalidateAll.
            this.changeLayout.setOnClickListener(this.changeClickListener);
            this.continueLayout.setOnClickListener(this.continueClickListener);
        }
        if ((dirtyFlags & 416) != 0) {
            this.changeIcon.setImageDrawable(changeIconDrawable);
            this.continueIcon.setImageDrawable(continueIconDrawable);
            // firstView and secondView come from the base class as plain Views and are cast to
            // TextView to receive the texts.
            TextViewBindingAdapter.setText((TextView) this.firstView, changeText);
            TextViewBindingAdapter.setText((TextView) this.secondView, continueText);
        }
        if ((dirtyFlags & 385) != 0) {
            this.progressBar.setProgress(progressVal);
        }
        if (suggestViewFlags != 0) {
            // Animated visibility is applied only when a visibility-related bit is dirty, using
            // the show and hide animations loaded at the start.
            ViewBindings.setVisibilityAnimated(this.suggestView, animationShow, animationHide, showSuggestView);
        }
    }
}
