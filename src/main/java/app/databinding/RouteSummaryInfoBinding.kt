/*
 * Keeps one route summary row in step with its view models. Setters and observable fields each set
 * a bit in dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the lock and pushes only the affected values to the views. Each observable field is
 * registered again through updateRegistration whenever its source is read again, so onFieldChange
 * keeps hearing from the current summaryItem and myRoute. A click on detailLayout goes through
 * clickCallback into onClick, which forwards it to the bound my-route view model.
 */
package app.databinding

import androidx.appcompat.content.res.AppCompatResources
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.ui.binding.setDistanceWithSuffix
import app.ui.binding.setHourMinuteDuration
import app.ui.binding.setYenAmount
import app.callback.ClickListener
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteResultMyRouteViewModel
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummaryItemViewModel
import com.sysazo.local.bike.presentation.routesearch.result.item.setRouteLabel
import com.sysazo.local.bike.presentation.routesearch.result.tab.RouteTabViewModel
import app.ui.binding.setVisible

/**
 * Binds one route summary row: distance, cost, time, route type and label, and the save or edit
 * my-route toggle. Bits 0x1 to 0x80 follow observable fields 0 to 7, bits 0x100 to 0x800 follow
 * the four setters, and 0x1000 forces a full rebind. Bits above 0x1000 exist only in the local
 * copy inside p().
 *
 * The base holds the views under its own names: nameText shows the cost, timeText the distance,
 * detailLayout is the my-route toggle, distanceText the time, costText the route label and
 * durationText the route type. flagOne is hideRouteType and flagTwo hideMyRoute.
 */
class RouteSummaryInfoBinding private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : RouteSummaryBinding(
    bindingComponent,
    root,
    bindings[5] as TextView,
    bindings[4] as TextView,
    bindings[6] as LinearLayout,
    bindings[2] as TextView,
    bindings[1] as TextView,
    bindings[3] as TextView,
    bindings[0] as ConstraintLayout,
    null
), ClickListener.ClickHandler {
    /**
     * Registers route_summary_info_layout so that mapBindings finds it by id and places it at
     * index 9 of the ten-entry array.
     */
    companion object {
        @JvmField
        val viewsWithIds = SparseIntArray()

        init {
            viewsWithIds.put(R.id.route_summary_info_layout, 9)
        }
    }

    // runtime
    @JvmField
    var dirtyFlags: Long = -1L

    // views
    @JvmField
    val starImage: ImageView

    /**
     * Shows the save or edit label; it shares one selected state with starImage and detailLayout.
     */
    @JvmField
    val saveMyRouteText: TextView

    // listeners
    @JvmField
    val clickCallback: ClickListener

    /**
     * Builds the ten-entry view array from the root; indexes 0 to 6 go to the base views, and 7
     * and 8 go to starImage and saveMyRouteText.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        androidx.databinding.ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            10,
            null,
            viewsWithIds
        )
    )

    /**
     * Clears the tags that mapBindings used to find each view, then creates the click callback
     * with source id 1. It then calls invalidateAll, which replaces the initial -1 flags with the
     * single full-rebind bit.
     */
    init {
        this.nameText.tag = null
        this.timeText.tag = null
        starImage = bindings[7] as ImageView
        this.starImage.tag = null
        saveMyRouteText = bindings[8] as TextView
        this.saveMyRouteText.tag = null
        this.detailLayout.tag = null
        this.distanceText.tag = null
        this.costText.tag = null
        this.durationText.tag = null
        this.rootLayout.tag = null
        setRootTag(root)
        clickCallback = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Reports pending work while any dirty bit is set, reading it under the same lock that the
     * setters and onFieldChange use.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Overwrites all bits with 0x1000, which every input mask in executeBindings includes. The
     * next pass therefore reads every field again and also reapplies the star drawable and click
     * listener that only this bit triggers.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4096L
        }
        requestRebind()
    }

    /**
     * Turns a change on observed field N into bit 1 shl N; for example, field 3, the cost, sets
     * 0x8. Only fieldId 0, the whole-value change, counts. Returning true asks for a rebind, and
     * false drops the event.
     */
    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                sender as ObservableInt?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                        return true
                    }
                }
            }
            1 -> {
                sender as androidx.databinding.ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2L
                        return true
                    }
                }
            }
            2 -> {
                sender as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 4L
                        return true
                    }
                }
            }
            3 -> {
                sender as ObservableInt?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 8L
                        return true
                    }
                }
            }
            4 -> {
                sender as androidx.databinding.ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x10L
                        return true
                    }
                }
            }
            5 -> {
                sender as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x20L
                        return true
                    }
                }
            }
            6 -> {
                sender as androidx.databinding.ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x40L
                        return true
                    }
                }
            }
            7 -> {
                sender as ObservableInt?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x80L
                        return true
                    }
                }
            }
            else -> {
            }
        }
        return false
    }

    /**
     * Ignores which view and source id fired; with no my-route model bound, the click does
     * nothing.
     */
    override fun onClick(view: View?, sourceId: Int) {
        val myRoute = this.myRoute
        if (myRoute != null) {
            myRoute.onClick()
        }
    }

    /**
     * Bit 0x100 is in the masks 0x19fb and 0x1902, so toggling it reads routeType again and
     * recomputes the route-type visibility.
     */
    override fun setFlagOne(hideRouteType: Boolean) {
        this.flagOne = hideRouteType
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x100L
        }
        notifyPropertyChanged(151)
        requestRebind()
    }

    /**
     * Bit 0x400 feeds only mask 0x1600, which recomputes the visibility of detailLayout.
     */
    override fun setFlagTwo(hideMyRoute: Boolean) {
        this.flagTwo = hideMyRoute
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x400L
        }
        notifyPropertyChanged(161)
        requestRebind()
    }

    /**
     * Bit 0x200 is in both 0x1204 and 0x1600, so a new model refreshes the registered state, the
     * save or edit label and whether the toggle is shown.
     */
    override fun setMyRoute(myRoute: RouteResultMyRouteViewModel?) {
        this.myRoute = myRoute
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x200L
        }
        notifyPropertyChanged(197)
        requestRebind()
    }

    /**
     * Bit 0x800 is in every summary-field mask, so a new item registers fields 0, 1 and 3 to 7
     * again and rewrites all of their values.
     */
    override fun setSummaryItem(summaryItem: RouteSummaryItemViewModel?) {
        this.summaryItem = summaryItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x800L
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    /**
     * Takes and clears the bits in one locked step, so changes that arrive during the pass set
     * fresh bits for a later rebind. Bits above 0x1000 are then ORed into the local copy to carry
     * branch results to the view writes. For example, 0x4000 means routeType is present, and
     * 0x10000 means the toggle is not hidden.
     */
    override fun executeBindings() {
        // dirty flag
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val hideRouteType = this.flagOne
        val myRoute = this.myRoute
        val hideMyRoute = this.flagTwo
        val summaryItem = this.summaryItem

        // Reads the registered state again on a full rebind, a new myRoute or a field-2 change. A
        // null model or field leaves it false, which picks the save_my_route label.
        val myRouteRegisteredDirty = dirtyFlags and 0x1204L
        var myRouteRegistered = false
        var saveMyRouteLabel: String? = null
        if (myRouteRegisteredDirty != 0L) {
            val isMyRouteRegistered = myRoute?.isMyRouteRegistered()
            updateRegistration(2, isMyRouteRegistered)
            myRouteRegistered = isMyRouteRegistered?.get() ?: false
            if (myRouteRegisteredDirty != 0L) {
                dirtyFlags = if (myRouteRegistered) dirtyFlags or 1048576L else dirtyFlags or 524288L
            }
            saveMyRouteLabel = saveMyRouteText.resources.getString(
                if (myRouteRegistered) R.string.edit_my_route else R.string.save_my_route
            )
        }

        // Records whether hideMyRoute allows the toggle: 0x10000 means allowed and 0x8000 means
        // hidden, for the check below.
        val hideMyRouteDirty = dirtyFlags and 0x1600L
        var showMyRoute = false
        if (hideMyRouteDirty != 0L) {
            showMyRoute = !hideMyRoute
            if (hideMyRouteDirty != 0L) {
                dirtyFlags = if (!hideMyRoute) dirtyFlags or 0x10000L else dirtyFlags or 0x8000L
            }
        }

        var distance = 0
        var routeType: Int? = null
        var hasRouteType = false
        var showMyRouteLayout = true
        var cost = 0
        var cautionTab: RouteTabViewModel.CautionTab? = null
        var isHighwayRoute = false
        var routeNumber: Int? = null
        var hasRouteNumber = false
        var necessaryTime = 0
        // Mask 0x19fb covers fields 0, 1 and 3 to 7 plus the full-rebind, summaryItem and
        // hideRouteType bits. Each inner block reads only the fields its own bit names. Distance,
        // cost and time fall back to 0 when the item or field is null.
        if ((dirtyFlags and 0x19fbL) != 0L) {
            if ((dirtyFlags and 0x1801L) != 0L) {
                val distanceField = summaryItem?.distance
                updateRegistration(0, distanceField)
                distance = distanceField?.get() ?: 0
            }
            // routeType is kept as a nullable Int and used later as a string resource id. If
            // present, it sets 0x4000 for visibility, and also 0x40000 for the label when the text
            // mask 0x1802 is dirty.
            val routeTypeDirty = dirtyFlags and 0x1902L
            if (routeTypeDirty != 0L) {
                val routeTypeField = summaryItem?.routeType
                updateRegistration(1, routeTypeField)
                routeType = routeTypeField?.get() as Int?
                hasRouteType = routeType != null
                if (routeTypeDirty != 0L) {
                    dirtyFlags = if (hasRouteType) dirtyFlags or 0x4000L else dirtyFlags or 0x2000L
                }
                if ((dirtyFlags and 0x1802L) != 0L) {
                    dirtyFlags = if (hasRouteType) dirtyFlags or 0x40000L else dirtyFlags or 0x20000L
                }
            }
            if ((dirtyFlags and 0x1808L) != 0L) {
                val costField = summaryItem?.cost
                updateRegistration(3, costField)
                cost = costField?.get() ?: 0
            }
            // The caution tab, highway flag and route number are read together because
            // setRouteLabel takes all three, so a change to any of fields 4 to 6 refreshes them
            // all. hasRouteNumber is true only when mask 0x1840 is dirty and a number exists.
            if ((dirtyFlags and 0x1870L) != 0L) {
                val cautionTabField = summaryItem?.cautionTab
                val highwayRouteField = summaryItem?.isHighwayRoute
                val routeNumberField = summaryItem?.routeNumber
                updateRegistration(4, cautionTabField)
                updateRegistration(5, highwayRouteField)
                updateRegistration(6, routeNumberField)
                cautionTab = cautionTabField?.get() as RouteTabViewModel.CautionTab?
                isHighwayRoute = highwayRouteField?.get() ?: false
                routeNumber = routeNumberField?.get() as Int?
                hasRouteNumber = (dirtyFlags and 0x1840L) != 0L && routeNumber != null
            }
            if ((dirtyFlags and 0x1880L) != 0L) {
                val necessaryTimeField = summaryItem?.necessaryTime
                updateRegistration(7, necessaryTimeField)
                necessaryTime = necessaryTimeField?.get() ?: 0
            }
        }

        // The route type shows only when present and not hidden. For example, a non-null routeType
        // sets 0x4000, and with hideRouteType false, showRouteType starts true.
        var showRouteType = if ((dirtyFlags and 0x4000L) != 0L) !hideRouteType else false
        var routeTypeLabel: String? = null
        // Resolves routeType as a string resource and formats it into
        // route_result_summary_route_type. Since 0x40000 is set only for a non-null routeType,
        // safeUnbox never falls back to 0 here.
        if ((dirtyFlags and 0x40000L) != 0L) {
            val routeTypeName = root.context.getString(androidx.databinding.ViewDataBinding.safeUnbox(routeType))
            routeTypeLabel = durationText.resources.getString(R.string.route_result_summary_route_type, routeTypeName)
        }
        // Starts the toggle visibility from the 0x10000 result and also hides the toggle when no
        // my-route model is bound.
        if ((dirtyFlags and 0x10000L) == 0L || myRoute == null) {
            showMyRouteLayout = false
        }
        val routeTypeVisibleDirty = dirtyFlags and 0x1902L
        if (routeTypeVisibleDirty == 0L || !hasRouteType) {
            showRouteType = false
        }
        // A visibility value is kept only when its own mask is dirty and its condition holds;
        // otherwise it is forced to false, and the matching setVisible call below is skipped.
        val myRouteVisibleDirty = dirtyFlags and 0x1600L
        if (myRouteVisibleDirty == 0L || !showMyRoute) {
            showMyRouteLayout = false
        }
        val routeTypeTextDirty = dirtyFlags and 0x1802L
        // Clearing the label when routeType is absent makes durationText receive null text instead
        // of keeping the old label.
        if (routeTypeTextDirty == 0L || !hasRouteType) {
            routeTypeLabel = null
        }

        // Each view write below is guarded by the same mask that read its value, so views whose
        // inputs did not change keep their content.
        if ((dirtyFlags and 0x1808L) != 0L) {
            nameText.setYenAmount(cost)
        }
        if ((dirtyFlags and 0x1801L) != 0L) {
            timeText.setDistanceWithSuffix(distance, null)
        }
        // starImage, saveMyRouteText and detailLayout take the same selected state, so they change
        // together when registration flips.
        if ((dirtyFlags and 0x1204L) != 0L) {
            starImage.isSelected = myRouteRegistered
            saveMyRouteText.isSelected = myRouteRegistered
            androidx.databinding.adapters.TextViewBindingAdapter.setText(saveMyRouteText, saveMyRouteLabel)
            detailLayout.isSelected = myRouteRegistered
        }
        // Only a full rebind sets the drawable and attaches clickCallback; because init calls
        // invalidateAll, both are set on the first pass.
        if ((dirtyFlags and 0x1000L) != 0L) {
            starImage.setImageDrawable(AppCompatResources.getDrawable(starImage.context, R.drawable.star_selector))
            detailLayout.setOnClickListener(clickCallback)
        }
        if (myRouteVisibleDirty != 0L) {
            setVisible(detailLayout, showMyRouteLayout)
        }
        if ((dirtyFlags and 0x1880L) != 0L) {
            distanceText.setHourMinuteDuration(necessaryTime)
        }
        // costText shows only when a route number exists, and setRouteLabel then fills it from the
        // highway flag, the route number and the caution tab.
        if ((dirtyFlags and 0x1840L) != 0L) {
            setVisible(costText, hasRouteNumber)
        }
        if ((dirtyFlags and 0x1870L) != 0L) {
            setRouteLabel(costText, isHighwayRoute, routeNumber, cautionTab)
        }
        if (routeTypeTextDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(durationText, routeTypeLabel)
        }
        if (routeTypeVisibleDirty != 0L) {
            setVisible(durationText, showRouteType)
        }
    }
}
