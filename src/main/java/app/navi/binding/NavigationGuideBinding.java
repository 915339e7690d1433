/*
 * Binds a GuideListRowState into a route row: an icon, distance, title and remaining-time text, a
 * left panel's foreground and click handler, and two included bindings, statusBar and badge.
 * Setting the route, or a change in one of its observables in slots 1 to 4 and 6, sets a bit and
 * requests a rebind. executeBindings rereads just the dirty observables, re-registers them,
 * applies the affected views, pushes state into the included bindings and finally runs their
 * bindings. hasPendingBindings, invalidateAll and setLifecycleOwner all reach into both included
 * bindings, so they stay in step with this one.
 */
package app.navi.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;

import app.navi.guidance.GuideListRowState;
import app.navi.guidance.SessionViewModel;
import app.navi.guidance.TrafficSlots;
import com.sysazo.local.bike.R;
import app.ui.binding.ImageViewBindings;
import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;

public final class NavigationGuideBinding extends RouteSummaryBinding {

    /**
     * Eight binding slots. Views at parent positions 0 and 1 include
     * widget_guide_point_traffic_info as slot 6 and widget_lane_info as slot 7.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludesGuide = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    static {
        String[] includeV9200 = {"widget_guide_point_traffic_info"};
        sIncludesGuide.setIncludes(0, includeV9200, new int[] {6}, new int[] {R.layout.widget_guide_point_traffic_info});
        String[] includeV9201 = {"widget_lane_info"};
        sIncludesGuide.setIncludes(1, includeV9201, new int[] {7}, new int[] {R.layout.widget_lane_info});
    }

    // pending rebind bits
    public long mDirtyFlags;

    public NavigationGuideBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView iconView, TextView titleView, ConstraintLayout leftPanel, ConstraintLayout rightPanel, TextView subtitleView, FlagBindingBase statusBar, ImageView badgeView, TextView labelView, NaviBindingBase badge) {
        super(bindingComponent, root, iconView, titleView, leftPanel, rightPanel, subtitleView, statusBar, badgeView, labelView, badge);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so a caller waiting for a settled
        // row also waits for the children.
        if (badge.hasPendingBindings()) {
            return true;
        }
        if (statusBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 256 is 0x100, which is contained in every mask executeBindings tests. This is
                // the only place 0x100 is set, and that bit also drives the statusBar setup.
                mDirtyFlags = 256L;
        }
        // The children are invalidated too, so a full refresh reaches the included layouts as
        // well.
        badge.invalidateAll();
        statusBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 5 take the badge and statusBar bindings; the other slots are route
        // observables registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeBadge((NaviBindingBase) object, fieldId);
            case 1 :
                return onChangeRemainingTime((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeBackgroundColor((ObservableInt) object, fieldId);
            case 3 :
                return onChangeDistance((androidx.databinding.ObservableField) object, fieldId);
            case 4 :
                return onChangeIconResId((androidx.databinding.ObservableField) object, fieldId);
            case 5 :
                return onChangeStatusBar((FlagBindingBase) object, fieldId);
            case 6 :
                return onChangeTitle((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBadge(NaviBindingBase Badge, int fieldId) {
        // fieldId 0 means the whole observable changed; other property ids return false and cause
        // no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemainingTime(androidx.databinding.ObservableField RemainingTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackgroundColor(ObservableInt BackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDistance(androidx.databinding.ObservableField Distance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconResId(androidx.databinding.ObservableField IconResId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusBar(FlagBindingBase StatusBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField Title, int fieldId) {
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
        badge.setLifecycleOwner(lifecycleOwner);
        // Passed to both children, so the included layouts observe lifecycle-aware data with the
        // same owner as this binding.
        statusBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setRoute(GuideListRowState route) {
        this.routeState = route;
        synchronized (this) {
            // 0x80 is in every route mask (0x1de and its parts), so a new route rereads all five
            // observables and moves each registration.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes arriving mid-pass set bits for the
            // next pass.
            mDirtyFlags = 0L;
        }
        GuideListRowState routeState = this.routeState;
        TrafficSlots routeIconState;
        SessionViewModel sessionViewModel;
        Integer routeDistance;
        boolean routeIconResIdNotnull;
        String routeTitle;
        View.OnClickListener layoutPanelClickHandler;
        Integer routeIconResId;
        int routeBackgroundColorGet;
        Integer routeRemainingTime;

        // 0x1de covers route, full refresh and the five observable bits. A badge (0x1) or
        // statusBar (0x20) change alone skips straight to executing the children.
        if ((dirtyFlags & 0x1deL) != 0) {
            // The click handler, icon state and session model come from plain getters with no
            // observable, so only a new route or a full refresh reloads them.
            if ((dirtyFlags & 0x180L) != 0 && routeState != null) {
                routeIconState = routeState.getIconState();
                layoutPanelClickHandler = routeState.getClickListener();
                sessionViewModel = routeState.getRouteState();
            } else {
                layoutPanelClickHandler = null;
                routeIconState = null;
                sessionViewModel = null;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                androidx.databinding.ObservableField remainingTime;
                if (routeState != null) {
                    remainingTime = routeState.getArrivalTime();
                } else {
                    remainingTime = null;
                }
                updateRegistration(1, remainingTime);
                if (remainingTime != null) {
                    // The observable must hold an Integer or null, because its value is cast.
                    routeRemainingTime = (Integer) remainingTime.get();
                } else {
                    routeRemainingTime = null;
                }
            } else {
                routeRemainingTime = null;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableInt backgroundColor;
                if (routeState != null) {
                    backgroundColor = routeState.getBackgroundColor();
                } else {
                    backgroundColor = null;
                }
                updateRegistration(2, backgroundColor);
                // A missing ObservableInt gives 0, and a 0 id is not passed to the resolver.
                int routeBackgroundColor = backgroundColor != null ? backgroundColor.get() : 0;
                // resolve the color resource against the root view's context
                routeBackgroundColorGet = routeBackgroundColor != 0 ? androidx.core.content.ContextCompat.getColor(getRoot().getContext(), routeBackgroundColor) : 0;
            } else {
                routeBackgroundColorGet = 0;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                androidx.databinding.ObservableField distance;
                if (routeState != null) {
                    // This value must also be an Integer or null; it is passed as a number to
                    // setFormattedDistance.
                    distance = routeState.getDistanceText();
                } else {
                    distance = null;
                }
                updateRegistration(3, distance);
                if (distance != null) {
                    routeDistance = (Integer) distance.get();
                } else {
                    routeDistance = null;
                }
            } else {
                routeDistance = null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                androidx.databinding.ObservableField iconResId;
                if (routeState != null) {
                    // The getRemainingDistance value is used as the icon resource id.
                    iconResId = routeState.getRemainingDistance();
                } else {
                    iconResId = null;
                }
                updateRegistration(4, iconResId);
                if (iconResId != null) {
                    routeIconResId = (Integer) iconResId.get();
                } else {
                    routeIconResId = null;
                }
                routeIconResIdNotnull = routeIconResId != null;
            } else {
                routeIconResIdNotnull = false;
                routeIconResId = null;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                androidx.databinding.ObservableField title;
                if (routeState != null) {
                    title = routeState.getTitle();
                } else {
                    title = null;
                }
                updateRegistration(6, title);
                if (title != null) {
                    routeTitle = (String) title.get();
                } else {
                    routeTitle = null;
                }
            } else {
                routeTitle = null;
            }
        } else {
            routeBackgroundColorGet = 0;
            routeIconResIdNotnull = false;
            layoutPanelClickHandler = null;
            routeIconResId = null;
            routeIconState = null;
            sessionViewModel = null;
            routeTitle = null;
            routeRemainingTime = null;
            routeDistance = null;
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // A null id goes to setImageResourceOrNull, and the not-null flag drives visibility,
            // so a null value clears the image and hides the view.
            ImageViewBindings.setImageResourceOrNull(this.iconView, routeIconResId);
            ViewBindings.setVisibleIfNotNull(this.iconView, routeIconResIdNotnull);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindings.setFormattedDistance(this.titleView, routeDistance, false, false);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // setForeground on a plain view needs API 23
            if (androidx.databinding.ViewDataBinding.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // A 0 from the color branch above gives a ColorDrawable with 0 alpha, so the
                // foreground becomes transparent.
                this.leftPanel.setForeground(new ColorDrawable(routeBackgroundColorGet));
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The plain getter values go out together: the click handler to the left panel, the
            // session model to statusBar and the icon state to badge.
            this.leftPanel.setOnClickListener(layoutPanelClickHandler);
            this.statusBar.setFlagData(sessionViewModel);
            this.badge.setRouteInfo(routeIconState);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, routeTitle);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Only a full refresh sets 0x100, so this fixed statusBar setup runs after
            // invalidateAll and not on route or observable changes.
            this.statusBar.setFlagA(Boolean.FALSE);
            this.statusBar.setFlagC(Boolean.TRUE);
            this.statusBar.clearFlags();
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // setHourMinuteDuration receives the arrival-time Integer, which is null when there is
            // no route or no observable.
            TextViewBindings.setHourMinuteDuration(this.labelView, routeRemainingTime);
        }
        // The children bind last, so they see the values pushed into them earlier in the same
        // pass.
        executeBindingsOn(this.badge);
        executeBindingsOn(this.statusBar);
    }
}
