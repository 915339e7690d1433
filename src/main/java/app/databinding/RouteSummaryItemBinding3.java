/*
 * Shows one route search result row from a RouteSummaryItemViewModel: cost, distance, travel and
 * difference time, first and last interchange area names, main roads, route label, route type,
 * promote badge and the row's selected state. Each of the item's thirteen observable fields is
 * registered under a local id from 0 to 12, so onFieldChange maps a change to one dirty bit, and
 * setIndex and setItem set their own bits. requestRebind leads to executeBindings, which takes and
 * clears the flags under the lock and refreshes only the views whose masks match. Three
 * ClickListener instances carry source ids 1 to 3 back into onClick.
 */
package app.databinding;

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

public final class RouteSummaryItemBinding3 extends RouteSummaryItemBinding implements ClickListener.ClickHandler {

    /**
     * Lets mapBindings find the view with id route_distance_and_cost by its id and put it in slot
     * 16 of the 17-slot bindings array. The static block below fills this map once, when the class
     * loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView iconImage;
    public final TextView promoteLabel;
    /**
     * Each ClickListener is built with this handler and the source id that onClick switches on. Id
     * 3 here calls onClickStartNavigation, id 2 calls onClickRouteDetail with the index, and id 1
     * calls onClickList with the index.
     */
    public final ClickListener startNavigationCallback;
    public final ClickListener routeDetailCallback;
    public final ClickListener listCallback;
    // Bits 0x1-0x1000 track the observable fields, 0x2000 the index, 0x4000 the item and 0x8000 a full rebind.
    public long dirtyFlags = -1L;

    public RouteSummaryItemBinding3(DataBindingComponent bindingComponent, View view) {
        // mapBindings scans the row's view tree into 17 slots. The private constructor then picks
        // views out of that array by slot index, so the slot numbers have to match the layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, null, sViewsWithIds));
    }

    private RouteSummaryItemBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the ConstraintLayout root. The other slots fill the base class's text views,
        // linear layout, MaterialButton and ImageView in the order of the base constructor's
        // parameters.
        super(bindingComponent, view, (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[5],
                (TextView) bindings[9], (LinearLayout) bindings[8], (TextView) bindings[11],
                (MaterialButton) bindings[13], (ImageView) bindings[14], (TextView) bindings[15],
                (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[1], (TextView) bindings[4],
                (ConstraintLayout) bindings[0]);
        // Each setTag(null) drops the tag that mapBindings used to locate that view, now that the
        // reference is held in a field.
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.linearLayout.setTag(null);
        this.textView5.setTag(null);
        this.iconImage = (ImageView) bindings[10];
        this.iconImage.setTag(null);
        this.promoteLabel = (TextView) bindings[12];
        this.promoteLabel.setTag(null);
        this.button.setTag(null);
        this.imageView.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.textView10.setTag(null);
        this.divider.setTag(null);
        this.setRootTag(view);
        this.startNavigationCallback = new ClickListener(this, 3);
        this.routeDetailCallback = new ClickListener(this, 2);
        this.listCallback = new ClickListener(this, 1);
        // invalidateAll sets the full-rebind bit 0x8000, so the first executeBindings refreshes
        // every view and attaches the three click listeners.
        this.invalidateAll();
    }

    static {
        sViewsWithIds.put(com.sysazo.local.bike.R.id.route_distance_and_cost, 16);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Bindings stay pending while any bit is still set, whether for a field, the index, the
        // item or a full rebind.
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8000 is part of every view mask below, which is what makes this a full refresh.
            this.dirtyFlags = 32768L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local id n stands for the observable registered with updateRegistration(n, …) in
        // executeBindings, and a change sets bit 1 << n. For example, id 5 (the main roads field)
        // sets 0x20. Only fieldId 0 marks the bit and returns true; any other fieldId, or a local
        // id above 12, returns false.
        switch (localFieldId) {
            case 0: {
                if (fieldId != 0) {
                    break;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 1: {
                if (fieldId != 0) {
                    break;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 2: {
                if (fieldId != 0) {
                    break;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 3: {
                if (fieldId != 0) {
                    break;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 4: {
                if (fieldId != 0) {
                    break;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 5: {
                if (fieldId != 0) {
                    break;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 6: {
                if (fieldId != 0) {
                    break;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 7: {
                if (fieldId != 0) {
                    break;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 8: {
                if (fieldId != 0) {
                    break;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 9: {
                if (fieldId != 0) {
                    break;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x200L;
                }
                return true;
            }
            case 10: {
                if (fieldId != 0) {
                    break;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x400L;
                }
                return true;
            }
            case 11: {
                if (fieldId != 0) {
                    break;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x800L;
                }
                return true;
            }
            case 12: {
                if (fieldId != 0) {
                    break;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1000L;
                }
                return true;
            }
            default: {
                break;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a setter called during binding marks
        // fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final RouteSummaryItemViewModel mViewModel = this.mItem;
        boolean hasRouteType;
        boolean routeNumVisible;
        boolean selected;
        boolean showPromote;
        boolean showIcon;
        boolean showEndJunction;
        boolean showRoads;
        int cost;
        boolean showDiffTime;
        int necessaryDiffTime;
        int necessaryTime;
        Integer routeNumber;
        Integer routeType;
        String startAreaName;
        boolean highwayRoute;
        String roadsText;
        String endAreaName;
        RouteTabViewModel.CautionTab cautionTab;
        int distance;
        // 0xDFFF is every bit except the index bit 0x2000. An index-only change (flags 0x2000)
        // skips reading the view model and falls to the defaults. Because no view mask contains
        // 0x2000, nothing is redrawn, and onClick reads the new index when a click happens.
        if ((0xDFFFL & dirtyFlags) != 0x0L) {
            // Each mask is one field bit plus 0xC000 (the item and full-rebind bits), so a new
            // item re-reads and re-registers every field. updateRegistration moves the listener
            // for local id 0 onto the current item's field. With a null item it receives null, and
            // the distance becomes 0.
            if ((dirtyFlags & 0xC001L) != 0x0L) {
                ObservableInt distanceField = null;
                if (mViewModel != null) {
                    distanceField = mViewModel.getDistance();
                }
                this.updateRegistration(0, distanceField);
                distance = distanceField != null ? distanceField.get() : 0;
            } else {
                distance = 0;
            }
            if ((dirtyFlags & 0xC002L) != 0x0L) {
                ObservableField routeTypeField = null;
                if (mViewModel != null) {
                    routeTypeField = mViewModel.getRouteType();
                }
                this.updateRegistration(1, routeTypeField);
                routeType = routeTypeField != null ? (Integer) routeTypeField.get() : null;
                hasRouteType = routeType != null;
                // Bit 0x20000 is a local marker that is never stored back. It selects building the
                // route type text below when routeType is non-null.
                if ((dirtyFlags & 0xC002L) != 0x0L) {
                    if (hasRouteType) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                hasRouteType = false;
                routeType = null;
            }
            if ((dirtyFlags & 0xC004L) != 0x0L) {
                ObservableBoolean selectedField = null;
                if (mViewModel != null) {
                    selectedField = mViewModel.isSelected();
                }
                this.updateRegistration(2, selectedField);
                selected = selectedField != null ? selectedField.get() : false;
            } else {
                selected = false;
            }
            if ((dirtyFlags & 0xC008L) != 0x0L) {
                ObservableBoolean showPromoteField = null;
                if (mViewModel != null) {
                    showPromoteField = mViewModel.isShowPromote();
                }
                this.updateRegistration(3, showPromoteField);
                showPromote = showPromoteField != null ? showPromoteField.get() : false;
            } else {
                showPromote = false;
            }
            if ((dirtyFlags & 0xC010L) != 0x0L) {
                ObservableField icListField = null;
                if (mViewModel != null) {
                    icListField = mViewModel.getIcList();
                }
                this.updateRegistration(4, icListField);
                final List<?> icList = icListField != null ? (List<?>) icListField.get() : null;
                int icCount;
                RouteInOutIc firstIc;
                if (icList != null) {
                    icCount = icList.size();
                    firstIc = (RouteInOutIc) ViewDataBinding.getFromList(icList, 0);
                } else {
                    icCount = 0;
                    firstIc = null;
                }
                // getFromList returns null for an index outside the list. An empty list therefore
                // gives lastIndex -1, and both names are null. With one interchange, the start and
                // end names come from the same element. Two interchanges show the end junction
                // row, and three or more also show the icon.
                final int lastIndex = icCount - 1;
                showIcon = icCount >= 3;
                showEndJunction = icCount >= 2;
                startAreaName = firstIc != null ? firstIc.getAreaName() : null;
                final RouteInOutIc lastIc = icList != null ? (RouteInOutIc) ViewDataBinding.getFromList(icList, lastIndex) : null;
                endAreaName = lastIc != null ? lastIc.getAreaName() : null;
            } else {
                endAreaName = null;
                showEndJunction = false;
                showIcon = false;
                startAreaName = null;
            }
            if ((dirtyFlags & 0xC020L) != 0x0L) {
                ObservableField mainRoadsField = null;
                if (mViewModel != null) {
                    mainRoadsField = mViewModel.getMainRoads();
                }
                this.updateRegistration(5, mainRoadsField);
                final String mainRoads = mainRoadsField != null ? (String) mainRoadsField.get() : null;
                // showRoads is false only when mainRoads is an empty string.
                roadsText = this.textView8.getResources().getString(com.sysazo.local.bike.R.string.selected_route_roads, mainRoads);
                showRoads = !(mainRoads != null ? mainRoads.isEmpty() : false);
            } else {
                roadsText = null;
                showRoads = false;
            }
            if ((dirtyFlags & 0xC040L) != 0x0L) {
                ObservableInt costField = null;
                if (mViewModel != null) {
                    costField = mViewModel.getCost();
                }
                this.updateRegistration(6, costField);
                cost = costField != null ? costField.get() : 0;
            } else {
                cost = 0;
            }
            // 0xC980 joins the caution tab bit (0x80), the highway flag bit (0x100) and the route
            // number bit (0x800), because setRouteLabel needs all three values. The three fields
            // are read and registered together whenever any one of them changes.
            if ((dirtyFlags & 0xC980L) != 0x0L) {
                ObservableField cautionTabField = null;
                ObservableBoolean highwayRouteField = null;
                ObservableField routeNumberField = null;
                if (mViewModel != null) {
                    cautionTabField = mViewModel.getCautionTab();
                    highwayRouteField = mViewModel.isHighwayRoute();
                    routeNumberField = mViewModel.getRouteNumber();
                }
                this.updateRegistration(7, cautionTabField);
                this.updateRegistration(8, highwayRouteField);
                this.updateRegistration(11, routeNumberField);
                cautionTab = cautionTabField != null ? (RouteTabViewModel.CautionTab) cautionTabField.get() : null;
                highwayRoute = highwayRouteField != null ? highwayRouteField.get() : false;
                routeNumber = routeNumberField != null ? (Integer) routeNumberField.get() : null;
                // routeNumVisible is true only when the route number bit or the item/full bit is
                // set and the number is non-null. If only the caution tab changed (flags 0x80), it
                // comes out false, but the 0xC800 visibility block below is skipped, so textView9
                // keeps its current visibility.
                routeNumVisible = (dirtyFlags & 0xC800L) != 0x0L && routeNumber != null;
            } else {
                highwayRoute = false;
                routeNumber = null;
                cautionTab = null;
                routeNumVisible = false;
            }
            if ((dirtyFlags & 0xC200L) != 0x0L) {
                ObservableBoolean showDiffTimeField = null;
                if (mViewModel != null) {
                    showDiffTimeField = mViewModel.isShowDiffTime();
                }
                this.updateRegistration(9, showDiffTimeField);
                showDiffTime = showDiffTimeField != null ? showDiffTimeField.get() : false;
            } else {
                showDiffTime = false;
            }
            if ((dirtyFlags & 0xC400L) != 0x0L) {
                ObservableInt necessaryDiffTimeField = null;
                if (mViewModel != null) {
                    necessaryDiffTimeField = mViewModel.getNecessaryDiffTime();
                }
                this.updateRegistration(10, necessaryDiffTimeField);
                necessaryDiffTime = necessaryDiffTimeField != null ? necessaryDiffTimeField.get() : 0;
            } else {
                necessaryDiffTime = 0;
            }
            // 0xD000 is the necessary time bit 0x1000 plus the item and full-rebind bits.
            if ((dirtyFlags & 0xD000L) != 0x0L) {
                ObservableInt necessaryTimeField = null;
                if (mViewModel != null) {
                    necessaryTimeField = mViewModel.getNecessaryTime();
                }
                this.updateRegistration(12, necessaryTimeField);
                necessaryTime = necessaryTimeField != null ? necessaryTimeField.get() : 0;
            } else {
                necessaryTime = 0;
            }
        } else {
            routeNumber = null;
            startAreaName = null;
            cautionTab = null;
            endAreaName = null;
            distance = 0;
            showEndJunction = false;
            highwayRoute = false;
            selected = false;
            showPromote = false;
            showIcon = false;
            showRoads = false;
            roadsText = null;
            cost = 0;
            routeType = null;
            necessaryTime = 0;
            hasRouteType = false;
            routeNumVisible = false;
            necessaryDiffTime = 0;
            showDiffTime = false;
        }
        String routeTypeString = null;
        if ((dirtyFlags & 0x20000L) != 0x0L) {
            // routeType is used as a string resource id. safeUnbox turns it into an int, the
            // context resolves the name it points to, and that name is formatted into
            // route_result_summary_route_type.
            final int routeTypeRes = ViewDataBinding.safeUnbox(routeType);
            final String routeTypeName = this.getRoot().getContext().getString(routeTypeRes);
            routeTypeString = this.textView10.getResources().getString(com.sysazo.local.bike.R.string.route_result_summary_route_type, routeTypeName);
        }
        // The route type text is kept only when the route type was re-read in this pass and was
        // non-null. Otherwise routeTypeString is null, and textView10 is cleared whenever
        // routeTypeChanged is true.
        final boolean routeTypeChanged = (dirtyFlags & 0xC002L) != 0x0L;
        if (!routeTypeChanged || !hasRouteType) {
            routeTypeString = null;
        }
        if ((dirtyFlags & 0xC040L) != 0x0L) {
            // Views are written only when their field's mask matches, so each setter or field
            // change touches just the views that depend on it.
            TextViewBindings.setYenAmount(this.textView1, cost);
        }
        if ((dirtyFlags & 0xC400L) != 0x0L) {
            // textView2 takes its text from the difference time and its visibility from
            // showDiffTime under separate masks, so either one can change on its own.
            RouteSummaryItemKt.setNecessaryDiffTime(this.textView2, necessaryDiffTime);
        }
        if ((dirtyFlags & 0xC200L) != 0x0L) {
            ViewBindings.setVisibleIfNotNull(this.textView2, showDiffTime);
        }
        if ((dirtyFlags & 0xC001L) != 0x0L) {
            TextViewBindings.setDistanceWithSuffix(this.textView3, distance, null);
        }
        // All four interchange-based views share mask 0xC010 because their values come from a
        // single read of the list.
        if ((dirtyFlags & 0xC010L) != 0x0L) {
            TextViewBindingAdapter.setText(this.textView4, startAreaName);
            ViewBindings.setVisibleIfNotNull(this.linearLayout, showEndJunction);
            TextViewBindingAdapter.setText(this.textView5, endAreaName);
            ViewBindings.setVisibleIfNotNull(this.iconImage, showIcon);
        }
        // Click listeners are only bound on a full rebind.
        if ((dirtyFlags & 0x8000L) != 0x0L) {
            // promoteLabel sends source 2, imageTextButton source 3, the row root (divider) source 1.
            this.promoteLabel.setOnClickListener(this.routeDetailCallback);
            this.button.setOnClickListener(this.startNavigationCallback);
            this.divider.setOnClickListener(this.listCallback);
        }
        if ((dirtyFlags & 0xC008L) != 0x0L) {
            ViewBindings.setVisibleIfNotNull(this.imageView, showPromote);
            ViewBindings.setVisibleIfNotNull(this.textView6, showPromote);
        }
        if ((dirtyFlags & 0xD000L) != 0x0L) {
            TextViewBindings.setHourMinuteDuration(this.textView7, necessaryTime);
        }
        if ((dirtyFlags & 0xC020L) != 0x0L) {
            TextViewBindingAdapter.setText(this.textView8, roadsText);
            ViewBindings.setVisibleIfNotNull(this.textView8, showRoads);
        }
        if ((dirtyFlags & 0xC800L) != 0x0L) {
            ViewBindings.setVisibleIfNotNull(this.textView9, routeNumVisible);
        }
        if ((dirtyFlags & 0xC980L) != 0x0L) {
            // setRouteLabel receives the highway flag, route number and caution tab together, and
            // it runs after textView9's visibility update.
            RouteSummaryItemKt.setRouteLabel(this.textView9, highwayRoute, routeNumber, cautionTab);
        }
        if (routeTypeChanged) {
            TextViewBindingAdapter.setText(this.textView10, routeTypeString);
        }
        if ((dirtyFlags & 0xC004L) != 0x0L) {
            // The item's selected flag is applied to divider through View.setSelected.
            this.divider.setSelected(selected);
        }
    }

    @Override
    public final void setIndex(final int index) {
        this.mIndex = index;
        synchronized (this) {
            this.dirtyFlags |= 0x2000L;
        }
        this.notifyPropertyChanged(219);
        this.requestRebind();
    }

    @Override
    public final void setItem(final RouteSummaryItemViewModel mViewModel) {
        this.mItem = mViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4000L;
        }
        this.notifyPropertyChanged(317);
        this.requestRebind();
    }

    // Source ids: 1 = whole item, 2 = route detail, 3 = start navigation.
    @Override
    public final void onClick(final View view, final int sourceId) {
        // The index and item are read at click time rather than bind time, so a click uses the
        // latest setIndex and setItem values. With no item, the click is ignored.
        switch (sourceId) {
            default: {
                break;
            }
            case 2: {
                final int index = this.mIndex;
                final RouteSummaryItemViewModel mViewModel = this.mItem;
                if (mViewModel != null) {
                    mViewModel.onClickRouteDetail(index);
                }
                break;
            }
            case 3: {
                final RouteSummaryItemViewModel mViewModel2 = this.mItem;
                if (mViewModel2 != null) {
                    mViewModel2.onClickStartNavigation();
                }
                break;
            }
            case 1: {
                final int index2 = this.mIndex;
                final RouteSummaryItemViewModel mViewModel3 = this.mItem;
                if (mViewModel3 != null) {
                    mViewModel3.onClickList(index2);
                }
                break;
            }
        }
    }
}
