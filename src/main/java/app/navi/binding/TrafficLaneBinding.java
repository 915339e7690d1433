/*
 * Binds a row layout with two included child bindings from one row-state object, registering each
 * of its observable fields in its own slot. setRoute stores the state and sets bit 0x80.
 * executeBindings takes and clears the mask under the lock, re-reads and re-registers each field
 * whose bit is set, then pushes text, colour, click listener, image and child data into the views.
 * Field changes arrive through onFieldChange, which sets bit 1 shifted left by the slot, while
 * invalidateAll sets 0x100 and also invalidates both children. After its own views are done, each
 * pass runs the children's pending bindings, so one rebind covers the whole tree.
 */
package app.navi.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;

import com.sysazo.local.bike.R;
import app.navi.guidance.SessionViewModel;
import app.navi.guidance.TrafficSlots;
import app.navi.guidance.GuideListRowState;
import app.ui.binding.ImageViewBindings;
import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;

public final class TrafficLaneBinding extends RouteSummaryBinding
{
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    // Bit flags of the bindings that still have to be executed.
    public long dirtyFlags;

    static {
        // The 8 is the number of views in the layout; view 0 includes the traffic info layout
        // bound at index 6, and view 1 includes the lane layout at index 7.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(0, new String[] {
            "widget_guide_point_traffic_info"
        }, new int[] {
            6
        }, new int[] {
            R.layout.widget_guide_point_traffic_info
        });
        INCLUDES.setIncludes(1, new String[] {
            "widget_lane_info"
        }, new int[] {
            7
        }, new int[] {
            R.layout.widget_lane_info
        });
    }

    public TrafficLaneBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final ImageView imageView, final TextView textView, final ConstraintLayout constraintLayout, final ConstraintLayout constraintLayout2, final TextView textView2, final FlagBindingBase flagBindingBase, final ImageView imageView2, final TextView textView3, final NaviBindingBase naviBindingBase) {
        super(dataBindingComponent, view, imageView, textView, constraintLayout, constraintLayout2, textView2, flagBindingBase, imageView2, textView3, naviBindingBase);
    }

    @Override
    public final void executeBindings() {
        long flag;
        synchronized (this) {
            flag = dirtyFlags;
            dirtyFlags = 0L;
        }
        GuideListRowState state = this.routeState;
        TrafficSlots lane;
        SessionViewModel route;
        Integer imageType;
        boolean viewVisible;
        String text;
        View.OnClickListener listener;
        Integer distanceText;
        int colorId;
        Integer arrivalTimeHHmm;

        // 0x1de is every bit except 0x1 and 0x20, the bits of the two included bindings; when only
        // those are dirty, every local takes its default and only the child executions at the end
        // do any work.
        if ((0x1deL & flag) != 0L) {
            // Listener, icon state and route state come straight from the state object, so they
            // are re-read on a new state (0x80) or a full invalidation (0x100) and never on a
            // field change.
            if ((flag & 0x180L) != 0L && state != null) {
                lane = state.getIconState();
                listener = state.getClickListener();
                route = state.getRouteState();
            } else {
                listener = null;
                lane = null;
                route = null;
            }
            // Each field block follows the same steps: fetch the field from the state, register it
            // in its slot so later changes reach onFieldChange, then read its value; a null state
            // or field yields null, and registering null drops the listener from a previous
            // state's field.
            if ((flag & 0x182L) != 0L) {
                androidx.databinding.ObservableField arrivalTimeField;
                if (state != null) {
                    arrivalTimeField = state.getArrivalTime();
                } else {
                    arrivalTimeField = null;
                }
                updateRegistration(1, arrivalTimeField);
                if (arrivalTimeField != null) {
                    arrivalTimeHHmm = (Integer) arrivalTimeField.get();
                } else {
                    arrivalTimeHHmm = null;
                }
            } else {
                arrivalTimeHHmm = null;
            }
            if ((flag & 0x184L) != 0L) {
                ObservableInt colorField;
                if (state != null) {
                    colorField = state.getBackgroundColor();
                } else {
                    colorField = null;
                }
                updateRegistration(2, colorField);
                // With no state or no field, the colour resource is 0 and the colour stays 0.
                int colorResource = colorField != null ? colorField.get() : 0;
                // ContextCompat.getColor resolves the resource id against the root view's context
                // into an ARGB colour; a colour of 0 gives a fully transparent ColorDrawable
                // below.
                colorId = colorResource != 0 ? androidx.core.content.ContextCompat.getColor(this.getRoot().getContext(), colorResource) : 0;
            } else {
                colorId = 0;
            }
            if ((flag & 0x188L) != 0L) {
                androidx.databinding.ObservableField distanceField;
                if (state != null) {
                    distanceField = state.getDistanceText();
                } else {
                    distanceField = null;
                }
                updateRegistration(3, distanceField);
                if (distanceField != null) {
                    distanceText = (Integer) distanceField.get();
                } else {
                    distanceText = null;
                }
            } else {
                distanceText = null;
            }
            if ((flag & 0x190L) != 0L) {
                androidx.databinding.ObservableField imageField;
                if (state != null) {
                    imageField = state.getRemainingDistance();
                } else {
                    imageField = null;
                }
                updateRegistration(4, imageField);
                if (imageField != null) {
                    imageType = (Integer) imageField.get();
                } else {
                    imageType = null;
                }
                // viewVisible is true exactly when the image resource is non-null, so a null
                // state, field or value gives false.
                viewVisible = imageType != null;
            } else {
                viewVisible = false;
                imageType = null;
            }
            // Bit 0x40 belongs to the title field in slot 6, and 0x1c0 adds new state and full
            // invalidation, as every other field mask does.
            if ((flag & 0x1c0L) != 0L) {
                androidx.databinding.ObservableField titleField;
                if (state != null) {
                    titleField = state.getTitle();
                } else {
                    titleField = null;
                }
                updateRegistration(6, titleField);
                if (titleField != null) {
                    text = (String) titleField.get();
                } else {
                    text = null;
                }
            } else {
                text = null;
            }
        } else {
            // These defaults are never read by the view updates below, because each update mask
            // lies inside 0x1de.
            colorId = 0;
            viewVisible = false;
            listener = null;
            distanceText = null;
            lane = null;
            route = null;
            text = null;
            arrivalTimeHHmm = null;
            imageType = null;
        }

        // The distance text (bit 0x8) drives the title view. Example: a change in slot 3 sets 0x8,
        // and 0x188 & 0x8 is non-zero, so only this update and the child executions run.
        if ((flag & 0x188L) != 0L) {
            TextViewBindings.setFormattedDistance(titleView, distanceText, false, false);
        }
        // The foreground is set only when androidx.databinding.ViewDataBinding.u is at least 23. Below that, the colour is
        // computed but never applied.
        if ((flag & 0x184L) != 0L && androidx.databinding.ViewDataBinding.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            this.leftPanel.setForeground(new ColorDrawable(colorId));
        }

        // These three targets take data straight from the state object, so they change only when
        // bit 0x80 or 0x100 is set.
        if ((flag & 0x180L) != 0L) {
            this.leftPanel.setOnClickListener(listener);
            this.statusBar.setFlagData(route);
            this.badge.setRouteInfo(lane);
        }

        if ((flag & 0x1c0L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, text);
        }

        // 0x100 is set only by invalidateAll, so the fixed status-bar flags and clearFlags run
        // once per full invalidation and not on a new state.
        if ((0x100L & flag) != 0L) {
            this.statusBar.setFlagA(Boolean.FALSE);
            this.statusBar.setFlagC(Boolean.TRUE);
            this.statusBar.clearFlags();
        }
        // The same Integer drives both the badge image and its visibility flag, which keeps the
        // two in step.
        if ((flag & 0x190L) != 0L) {
            ImageViewBindings.setImageResourceOrNull(badgeView, imageType);
            ViewBindings.setVisibleIfNotNull(badgeView, viewVisible);
        }
        if ((flag & 0x182L) != 0L) {
            TextViewBindings.setHourMinuteDuration(labelView, arrivalTimeHHmm);
        }
        // The children run their pending bindings after the parent has pushed route and flag data
        // into them, so that data shows in the same pass.
        executeBindingsOn(this.badge);
        executeBindingsOn(this.statusBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        // The row counts as pending while its own mask or either child still has work, so callers
        // of this check also see pending child work.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.badge.hasPendingBindings()) {
            return true;
        }
        if (this.statusBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x100 replaces any pending bits, and nothing is lost because 0x100 is in
            // every update mask that executeBindings tests.
            dirtyFlags = 256L;
        }
        // The children are invalidated too, so the next pass rebinds them fully through
        // executeBindingsOn.
        this.badge.invalidateAll();
        this.statusBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slots 0 and 5 carry the two included bindings, and slots 1 to 4 and 6 carry the state's
        // fields; a change with fieldId 0 sets bit 1 shifted left by the slot and returns true to
        // request a rebind, while any other fieldId returns false.
        switch (localFieldId) {
            case 0: {
                NaviBindingBase naviBindingBase = (NaviBindingBase) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                        return true;
                    }
                }
                break;
            }
            case 1: {
                androidx.databinding.ObservableField arrivalTimeField = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                        return true;
                    }
                }
                break;
            }
            case 2: {
                ObservableInt colorField = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                        return true;
                    }
                }
                break;
            }
            case 3: {
                androidx.databinding.ObservableField distanceField = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                        return true;
                    }
                }
                break;
            }
            case 4: {
                androidx.databinding.ObservableField imageField = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                        return true;
                    }
                }
                break;
            }
            case 5: {
                FlagBindingBase flagBindingBase = (FlagBindingBase) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                        return true;
                    }
                }
                break;
            }
            case 6: {
                androidx.databinding.ObservableField titleField = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                        return true;
                    }
                }
                break;
            }
            default:
                break;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // The owner is passed to both children, so any lifecycle-aware data they bind follows the
        // same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.badge.setLifecycleOwner(lifecycleOwner);
        this.statusBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setRoute(final GuideListRowState rowState) {
        // Bit 0x80 is in every field mask, so a new state re-reads and re-registers all of its
        // fields, which moves the listeners off the previous state's fields. Example: 0x80 & 0x182
        // is 0x80, so the new state's arrival time field takes slot 1.
        this.routeState = rowState;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }
}
