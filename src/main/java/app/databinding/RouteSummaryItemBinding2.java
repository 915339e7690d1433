/*
 * Binds one route-search result row to a RouteSummaryItemViewModel. executeBindings reads the view
 * model's observables (distance, cost, times, interchange list, roads, labels and flags) and
 * pushes them into the row's text views, icons, visibility and selected state. Each observable
 * sits in a registration slot from 0 to 12, and a change to it sets the matching bit in
 * mDirtyFlags. setIndex sets 0x2000, setItem sets 0x4000 and invalidateAll sets 0x8000, and each
 * field group is recomputed when its own bit, the item bit or the full bit is set. Two
 * ClickListener callbacks send button and divider clicks back through onClick to the current item.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.data.route.RouteInOutIc;
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummaryItemKt;
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummaryItemViewModel;
import com.sysazo.local.bike.presentation.routesearch.result.tab.RouteTabViewModel;

import java.util.List;

import app.callback.ClickListener;
import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RouteSummaryItemBinding2 extends RouteSummaryItemBinding implements ClickListener.ClickHandler {

    /**
     * Puts the route_distance_and_cost view, which has an id but no binding tag, into slot 15 of
     * the mapped-views array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sysazo.local.bike.R.id.route_distance_and_cost, 15);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x8000. Bits
     * 0x1 to 0x1000 are the thirteen observable slots in updateRegistration order, 0x2000 is
     * index, 0x4000 is item and 0x8000 is full rebind. 0x10000 and 0x20000 appear only in the
     * local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;
    public final ImageView iconContainer;
    public final LinearLayout iconContainer1;
    /**
     * Callback id 1 is attached to the divider and id 2 to the button, and onClick uses the id to
     * pick its branch.
     */
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;

    public RouteSummaryItemBinding2(final DataBindingComponent bindingComponent, final View root) {
        // Finds the layout's 16 views by binding tag or through sViewsWithIds before the private
        // constructor casts them.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 16, null, RouteSummaryItemBinding2.sViewsWithIds)
        );
    }

    private RouteSummaryItemBinding2(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // Slot indices come from the layout's binding tags, so a layout whose view types don't
        // match these casts throws ClassCastException here. Slots 8 and 10 are kept locally as the
        // two icon containers.
        super(
                bindingComponent,
                root,
                (TextView) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[9],
                null,
                (TextView) bindings[11],
                (MaterialButton) bindings[12],
                (ImageView) bindings[13],
                (TextView) bindings[14],
                (TextView) bindings[2],
                (TextView) bindings[7],
                (TextView) bindings[1],
                (TextView) bindings[4],
                (ConstraintLayout) bindings[0]
        );
        // The binding tags are cleared once each view is found, and setRootTag then stores this
        // binding on the root view so it can be looked up from it later.
        super.textView1.setTag(null);
        super.textView2.setTag(null);
        super.textView3.setTag(null);
        super.textView4.setTag(null);
        super.textView5.setTag(null);
        this.iconContainer = (ImageView) bindings[10];
        this.iconContainer.setTag(null);
        this.iconContainer1 = (LinearLayout) bindings[8];
        this.iconContainer1.setTag(null);
        super.button.setTag(null);
        super.imageView.setTag(null);
        super.textView6.setTag(null);
        super.textView7.setTag(null);
        super.textView8.setTag(null);
        super.textView9.setTag(null);
        super.textView10.setTag(null);
        super.divider.setTag(null);
        this.setRootTag(root);
        // Both callbacks are assigned before invalidateAll, so the full-rebind pass that attaches
        // them never sees a null field.
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any dirty bit is still unapplied, even an index-only change that
        // executeBindings will turn into no view update.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8000 requests a full rebind, including the click listeners
            this.mDirtyFlags = 32768L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several
        // invalidations before the next pass merge into one.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot passed to updateRegistration (0 for distance through 12 for
        // necessary time). fieldId 0 is BR._all, the whole-value change these observables report.
        // Returning true makes ViewDataBinding request a rebind.
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16L;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32L;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 64L;
                    }
                    return true;
                }
                return false;
            }
            case 7: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 128L;
                    }
                    return true;
                }
                return false;
            }
            case 8: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 256L;
                    }
                    return true;
                }
                return false;
            }
            case 9: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 512L;
                    }
                    return true;
                }
                return false;
            }
            case 10: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1024L;
                    }
                    return true;
                }
                return false;
            }
            case 11: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2048L;
                    }
                    return true;
                }
                return false;
            }
            case 12: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4096L;
                    }
                    return true;
                }
                return false;
            }
            // No slot above 12 is ever registered, so any other id is ignored.
            default: {
                return false;
            }
        }
    }

    @Override
    public final void onClick(final View view, final int _sourceId) {
        // Both branches read mItem at click time, so a click always reaches the item last passed
        // to setItem, and with no item bound the click does nothing.
        switch (_sourceId) {
            case 1: {
                final int index = this.mIndex;
                final RouteSummaryItemViewModel viewModel = this.mItem;
                if (viewModel != null) {
                    viewModel.onClickList(index);
                    break;
                }
                break;
            }
            case 2: {
                final RouteSummaryItemViewModel viewModel2 = this.mItem;
                if (viewModel2 != null) {
                    viewModel2.onClickStartNavigation();
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final void setIndex(final int index) {
        // The index is used only by onClick, so its bit 0x2000 is left out of executeBindings'
        // 0xDFFF mask and an index-only change updates no view.
        this.mIndex = index;
        synchronized (this) {
            this.mDirtyFlags |= 8192L;
        }
        this.notifyPropertyChanged(219);
        this.requestRebind();
    }

    @Override
    public final void setItem(final RouteSummaryItemViewModel viewModel) {
        // Bit 0x4000 is part of every field-group mask. A new item therefore makes executeBindings
        // re-read all thirteen observables and move each registration from the old item's field to
        // the new one's.
        this.mItem = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16384L;
        }
        this.notifyPropertyChanged(317);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen under the lock. A field change during the pass sets fresh
            // bits and triggers another rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The item is read once, outside the lock, and used for the whole pass. A null item yields
        // null observables, which the else branches turn into 0, false or null.
        final RouteSummaryItemViewModel viewModel = this.mItem;
        boolean hasRouteType;
        boolean showRouteLabel;
        boolean selectedValue;
        boolean showPromote;
        boolean hasThreeOrMoreIcs;
        boolean hasTwoOrMoreIcs;
        boolean showRoads;
        int costValue;
        boolean showDiffTime;
        int necessaryDiffTimeValue;
        int necessaryTimeValue;
        Integer routeNumberValue;
        Integer routeTypeValue;
        String firstAreaName;
        boolean highwayRouteValue;
        String roadsText;
        String lastAreaName;
        RouteTabViewModel.CautionTab cautionTabValue;
        int distanceValue;
        // 0xDFFF covers every bit up to 0x8000 except index. When only the index changed, every
        // value keeps its default and no setter guard below matches, so no view is touched.
        if ((dirtyFlags & 0xDFFFL) != 0x0L) {
            // Example: after only the cost changes (0x40), dirtyFlags & 0xC040 is non-zero but
            // dirtyFlags & 0xC001 is zero. Distance then keeps its default 0, and its setter,
            // guarded by the same mask, is skipped as well.
            if ((dirtyFlags & 0xC001L) != 0x0L) {
                ObservableInt distance = null;
                if (viewModel != null) {
                    distance = viewModel.getDistance();
                }
                // updateRegistration moves slot 0's listener onto this observable, or drops it
                // when the observable is null, so later distance changes set bit 0x1.
                this.updateRegistration(0, distance);
                if (distance != null) {
                    distanceValue = distance.get();
                } else {
                    distanceValue = 0;
                }
            } else {
                distanceValue = 0;
            }
            if ((dirtyFlags & 0xC002L) != 0x0L) {
                ObservableField routeType = null;
                if (viewModel != null) {
                    routeType = viewModel.getRouteType();
                }
                this.updateRegistration(1, routeType);
                if (routeType != null) {
                    routeTypeValue = (Integer) routeType.get();
                } else {
                    routeTypeValue = null;
                }
                // A null route type means no route-type label, and this flag later drives both the
                // text and the visibility of textView10.
                hasRouteType = routeTypeValue != null;
                // The 0x20000 or 0x10000 bit is added only to the local dirtyFlags, never to
                // mDirtyFlags, so it lasts for this pass alone.
                if ((dirtyFlags & 0xC002L) != 0x0L) {
                    // 0x20000 marks that the route type label text has to be built
                    if (hasRouteType) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                hasRouteType = false;
                routeTypeValue = null;
            }
            // Starts true and is cleared below unless the route-number group ran with a non-null
            // number.
            showRouteLabel = true;
            if ((dirtyFlags & 0xC004L) != 0x0L) {
                ObservableBoolean selected = null;
                if (viewModel != null) {
                    selected = viewModel.isSelected();
                }
                this.updateRegistration(2, selected);
                if (selected != null) {
                    selectedValue = selected.get();
                } else {
                    selectedValue = false;
                }
            } else {
                selectedValue = false;
            }
            if ((dirtyFlags & 0xC008L) != 0x0L) {
                ObservableBoolean showPromote2 = null;
                if (viewModel != null) {
                    showPromote2 = viewModel.isShowPromote();
                }
                this.updateRegistration(3, showPromote2);
                if (showPromote2 != null) {
                    showPromote = showPromote2.get();
                } else {
                    showPromote = false;
                }
            } else {
                showPromote = false;
            }
            if ((dirtyFlags & 0xC010L) != 0x0L) {
                ObservableField icList = null;
                if (viewModel != null) {
                    icList = viewModel.getIcList();
                }
                this.updateRegistration(4, icList);
                List<?> icListValue;
                if (icList != null) {
                    icListValue = (List<?>) icList.get();
                } else {
                    icListValue = null;
                }
                int size;
                RouteInOutIc firstIc;
                if (icListValue != null) {
                    size = icListValue.size();
                    firstIc = (RouteInOutIc) ViewDataBinding.getFromList(icListValue, 0);
                } else {
                    size = 0;
                    firstIc = null;
                }
                // Example: a one-interchange list gives size 1, both names taken from that one
                // element, and both icon flags false. Three or more interchanges set both flags
                // true. An empty list gives lastIndex -1, for which getFromList returns null, so
                // both names are null.
                final int lastIndex = size - 1;
                hasThreeOrMoreIcs = size >= 3;
                hasTwoOrMoreIcs = size >= 2;
                if (firstIc != null) {
                    firstAreaName = firstIc.getAreaName();
                } else {
                    firstAreaName = null;
                }
                RouteInOutIc lastIc;
                if (icListValue != null) {
                    lastIc = (RouteInOutIc) ViewDataBinding.getFromList(icListValue, lastIndex);
                } else {
                    lastIc = null;
                }
                lastAreaName = lastIc != null ? lastIc.getAreaName() : null;
            } else {
                lastAreaName = null;
                hasTwoOrMoreIcs = false;
                hasThreeOrMoreIcs = false;
                firstAreaName = null;
            }
            if ((dirtyFlags & 0xC020L) != 0x0L) {
                ObservableField mainRoadsField = null;
                if (viewModel != null) {
                    mainRoadsField = viewModel.getMainRoads();
                }
                this.updateRegistration(5, mainRoadsField);
                String mainRoads;
                if (mainRoadsField != null) {
                    mainRoads = (String) mainRoadsField.get();
                } else {
                    mainRoads = null;
                }
                // The text is built each time this group runs, with mainRoads as the format
                // argument even when it is null.
                roadsText = this.textView8.getResources().getString(com.sysazo.local.bike.R.string.selected_route_roads, mainRoads);
                // showRoads is false only for an empty string, because a null mainRoads is not
                // counted as empty here.
                showRoads = !(mainRoads != null ? mainRoads.isEmpty() : false);
            } else {
                roadsText = null;
                showRoads = false;
            }
            if ((dirtyFlags & 0xC040L) != 0x0L) {
                ObservableInt cost = null;
                if (viewModel != null) {
                    cost = viewModel.getCost();
                }
                this.updateRegistration(6, cost);
                if (cost != null) {
                    costValue = cost.get();
                } else {
                    costValue = 0;
                }
            } else {
                costValue = 0;
            }
            // Caution tab, highway flag and route number feed a single label setter. A change in
            // any of slots 7, 8 or 11 (mask 0xC980) therefore re-reads all three.
            if ((dirtyFlags & 0xC980L) != 0x0L) {
                ObservableField cautionTab = null;
                ObservableBoolean highwayRoute = null;
                ObservableField routeNumber = null;
                if (viewModel != null) {
                    cautionTab = viewModel.getCautionTab();
                    highwayRoute = viewModel.isHighwayRoute();
                    routeNumber = viewModel.getRouteNumber();
                }
                this.updateRegistration(7, cautionTab);
                this.updateRegistration(8, highwayRoute);
                this.updateRegistration(11, routeNumber);
                cautionTabValue = cautionTab != null ? (RouteTabViewModel.CautionTab) cautionTab.get() : null;
                if (highwayRoute != null) {
                    highwayRouteValue = highwayRoute.get();
                } else {
                    highwayRouteValue = false;
                }
                if (routeNumber != null) {
                    routeNumberValue = (Integer) routeNumber.get();
                } else {
                    routeNumberValue = null;
                }
                // The label's visibility depends only on the route number. It is shown when the
                // number group (0xC800) is dirty and the number is non-null.
                if ((dirtyFlags & 0xC800L) == 0x0L || routeNumberValue == null) {
                    showRouteLabel = false;
                }
            } else {
                highwayRouteValue = false;
                routeNumberValue = null;
                cautionTabValue = null;
                showRouteLabel = false;
            }
            if ((dirtyFlags & 0xC200L) != 0x0L) {
                ObservableBoolean showDiffTime2 = null;
                if (viewModel != null) {
                    showDiffTime2 = viewModel.isShowDiffTime();
                }
                this.updateRegistration(9, showDiffTime2);
                if (showDiffTime2 != null) {
                    showDiffTime = showDiffTime2.get();
                } else {
                    showDiffTime = false;
                }
            } else {
                showDiffTime = false;
            }
            if ((dirtyFlags & 0xC400L) != 0x0L) {
                ObservableInt necessaryDiffTime2 = null;
                if (viewModel != null) {
                    necessaryDiffTime2 = viewModel.getNecessaryDiffTime();
                }
                this.updateRegistration(10, necessaryDiffTime2);
                if (necessaryDiffTime2 != null) {
                    necessaryDiffTimeValue = necessaryDiffTime2.get();
                } else {
                    necessaryDiffTimeValue = 0;
                }
            } else {
                necessaryDiffTimeValue = 0;
            }
            // 0xD000 is the necessary-time bit 0x1000 plus the item and full bits.
            if ((dirtyFlags & 0xD000L) != 0x0L) {
                ObservableInt necessaryTime2 = null;
                if (viewModel != null) {
                    necessaryTime2 = viewModel.getNecessaryTime();
                }
                this.updateRegistration(12, necessaryTime2);
                if (necessaryTime2 != null) {
                    necessaryTimeValue = necessaryTime2.get();
                } else {
                    necessaryTimeValue = 0;
                }
            } else {
                necessaryTimeValue = 0;
            }
        } else {
            routeNumberValue = null;
            firstAreaName = null;
            cautionTabValue = null;
            lastAreaName = null;
            distanceValue = 0;
            hasTwoOrMoreIcs = false;
            highwayRouteValue = false;
            selectedValue = false;
            showPromote = false;
            hasThreeOrMoreIcs = false;
            showRoads = false;
            roadsText = null;
            costValue = 0;
            routeTypeValue = null;
            necessaryTimeValue = 0;
            hasRouteType = false;
            showRouteLabel = false;
            necessaryDiffTimeValue = 0;
            showDiffTime = false;
        }
        String routeTypeText;
        // This runs only when the route type is present, so safeUnbox gets a non-null Integer.
        // That value is used as a string resource id, and its text is inserted into the
        // route_result_summary_route_type format.
        if ((dirtyFlags & 0x20000L) != 0x0L) {
            final Object[] format = new Object[1];
            final int routeTypeResId = ViewDataBinding.safeUnbox(routeTypeValue);
            final String routeTypeName = this.getRoot().getContext().getString(routeTypeResId);
            final Resources resources = this.textView10.getResources();
            format[0] = routeTypeName;
            routeTypeText = resources.getString(com.sysazo.local.bike.R.string.route_result_summary_route_type, format);
        } else {
            routeTypeText = null;
        }
        // textView10's text and visibility are applied only when the route-type group ran, and a
        // missing type clears the text.
        final boolean routeTypeChanged = (dirtyFlags & 0xC002L) != 0x0L;
        if (!routeTypeChanged || !hasRouteType) {
            routeTypeText = null;
        }
        if ((dirtyFlags & 0xC040L) != 0x0L) {
            TextViewBindings.setYenAmount(this.textView1, costValue);
        }
        // textView2 takes its text from the diff-time slot and its visibility from the
        // show-diff-time slot, so each is applied on its own bit.
        if ((dirtyFlags & 0xC400L) != 0x0L) {
            RouteSummaryItemKt.setNecessaryDiffTime(this.textView2, necessaryDiffTimeValue);
        }
        if ((dirtyFlags & 0xC200L) != 0x0L) {
            ViewBindings.setVisibleIfNotNull(this.textView2, showDiffTime);
        }
        if ((dirtyFlags & 0xC001L) != 0x0L) {
            TextViewBindings.setDistanceWithSuffix(this.textView3, distanceValue, null);
        }
        // Both area names and both icon containers come from the single icList read above, so they
        // are always updated together.
        if ((dirtyFlags & 0xC010L) != 0x0L) {
            TextViewBindingAdapter.setText(this.textView4, firstAreaName);
            TextViewBindingAdapter.setText(this.textView5, lastAreaName);
            ViewBindings.setVisibleIfNotNull(this.iconContainer, hasThreeOrMoreIcs);
            ViewBindings.setVisibleIfNotNull(this.iconContainer1, hasTwoOrMoreIcs);
        }
        // The listeners read mItem and mIndex at click time. They are therefore attached only on a
        // full rebind and are not re-attached when the item changes.
        if ((dirtyFlags & 0x8000L) != 0x0L) {
            this.button.setOnClickListener(this.mCallback2);
            this.divider.setOnClickListener(this.mCallback1);
        }
        // The promote image and its text share one flag.
        if ((dirtyFlags & 0xC008L) != 0x0L) {
            ViewBindings.setVisibleIfNotNull(this.imageView, showPromote);
            ViewBindings.setVisibleIfNotNull(this.textView6, showPromote);
        }
        if ((dirtyFlags & 0xD000L) != 0x0L) {
            TextViewBindings.setHourMinuteDuration(this.textView7, necessaryTimeValue);
        }
        if ((dirtyFlags & 0xC020L) != 0x0L) {
            TextViewBindingAdapter.setText(this.textView8, roadsText);
            ViewBindings.setVisibleIfNotNull(this.textView8, showRoads);
        }
        // Visibility follows route-number changes, while the text follows any of the three label
        // inputs, and both also run on an item change or a full rebind.
        if ((dirtyFlags & 0xC800L) != 0x0L) {
            ViewBindings.setVisibleIfNotNull(this.textView9, showRouteLabel);
        }
        if ((dirtyFlags & 0xC980L) != 0x0L) {
            RouteSummaryItemKt.setRouteLabel(this.textView9, highwayRouteValue, routeNumberValue, cautionTabValue);
        }
        if (routeTypeChanged) {
            TextViewBindingAdapter.setText(this.textView10, routeTypeText);
            ViewBindings.setVisibleIfNotNull(this.textView10, hasRouteType);
        }
        // The divider takes the selected state, and it is the same view that handles the list
        // click.
        if ((dirtyFlags & 0xC004L) != 0x0L) {
            this.divider.setSelected(selectedValue);
        }
    }
}
