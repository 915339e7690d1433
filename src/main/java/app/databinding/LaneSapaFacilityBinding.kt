/*
 * Binds one guide-list row state to a list item that shows an icon, several text lines and two
 * included child layouts. Each observable on the row has its own bit in dirtyFlags, and so do
 * replacing the row and a full refresh. executeBindings takes and clears those bits under a lock,
 * reads and registers again only the observables whose bits are set, and writes only the views
 * that depend on them. The enabled flag chooses between two strings for the address text, and the
 * road name is read only when the row is disabled. The included price and rating bindings are
 * attached as children. Lifecycle, invalidation and pending checks are passed on to them, and
 * every pass ends by running their pending bindings.
 */
package app.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.navi.guidance.GuideListRowState
import app.navi.guidance.SapaInfoViewModel
import app.navi.guidance.SessionViewModel
import app.navi.binding.FlagBindingBase
import app.navi.binding.ListItemBinding
import app.ui.binding.setFormattedDistance
import app.ui.binding.setHourMinuteDuration
import app.ui.binding.setVisible
import com.sysazo.local.bike.R

/**
 * Slots 1, 6, 3, 5, 2, 8, 9 and 7 of the mapped array go to the base class, and slots 8 and 9 are
 * the included child bindings. init keeps slots 0 and 4 as the two containers.
 */
class LaneSapaFacilityBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : SpotListItemBinding(
    component,
    view,
    os[1] as ImageView?,
    os[6] as TextView?,
    os[3] as TextView?,
    os[5] as TextView?,
    os[2] as TextView?,
    os[8] as FlagBindingBase?,
    os[9] as ListItemBinding?,
    os[7] as TextView?
) {
    /**
     * Bits 1 through 1024 each mark one observable, in the same order as the onFieldChange slots.
     * Bit 2048 marks a new item and 4096 a full refresh. executeBindings adds 0x2000 and 0x4000
     * only to its local copy.
     */
    var dirtyFlags: Long = -1

    val laneContainer: FrameLayout
    val sapaContainer: FrameLayout

    /**
     * mapBindings fills 10 slots, and sIncludes tells it to place the two included layouts'
     * bindings in slots 8 and 9.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, null))

    companion object {
        // Include table for 10 slots: the view in slot 4 holds widget_lane_info and
        // widget_sapa_facility, whose bindings go to slots 8 and 9.
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(10)

        init {
            sIncludes.setIncludes(
                4,
                arrayOf("widget_lane_info", "widget_sapa_facility"),
                intArrayOf(8, 9),
                intArrayOf(R.layout.widget_lane_info, R.layout.widget_sapa_facility)
            )
        }
    }

    init {
        this.laneContainer = os[0] as FrameLayout
        this.laneContainer.setTag(null)
        this.sapaContainer = os[4] as FrameLayout
        this.sapaContainer.setTag(null)
        this.iconView.setTag(null)
        this.nameText.setTag(null)
        this.addressText.setTag(null)
        this.tagText.setTag(null)
        this.statusText.setTag(null)
        // The child bindings are registered as contained instead of having their tags cleared,
        // which ties them to this binding.
        setContainedBinding(this.priceView)
        setContainedBinding(this.ratingView)
        this.distanceText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Pending work in either child also counts, so a caller waiting for a settled row also waits
     * for both children.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (priceView.hasPendingBindings()) {
            return true
        }
        if (ratingView.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces the flags with 4096 and invalidates both children. Every item mask in
     * executeBindings contains 4096.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4096
        }
        priceView.invalidateAll()
        ratingView.invalidateAll()
        requestRebind()
    }

    /**
     * Slots 1, 2 and 4 through 10 match the updateRegistration calls in executeBindings, and slots
     * 0 and 3 take the child binding types.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangePrice(`object` as FlagBindingBase?, fieldId)
            1 -> return onChangeItemIsEnabled(`object` as ObservableBoolean?, fieldId)
            2 -> return onChangeItemArrivalTime(`object` as ObservableField<Int>?, fieldId)
            3 -> return onChangeRating(`object` as ListItemBinding?, fieldId)
            4 -> return onChangeItemDistanceText(`object` as ObservableField<Int>?, fieldId)
            5 -> return onChangeItemIsHighway(`object` as ObservableBoolean?, fieldId)
            6 -> return onChangeItemLaneCount(`object` as ObservableField<Int>?, fieldId)
            7 -> return onChangeItemRemainingDistance(`object` as ObservableField<Int>?, fieldId)
            8 -> return onChangeItemRoadName(`object` as ObservableField<String?>?, fieldId)
            9 -> return onChangeItemTitle(`object` as ObservableField<String?>?, fieldId)
            10 -> return onChangeItemIsExpanded(`object` as ObservableBoolean?, fieldId)
        }
        return false
    }

    // fieldId 0 means that every property of the observable changed
    private fun onChangePrice(Price: FlagBindingBase?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1
                }
                return true
            }
        }
        return false
    }

    private fun onChangeItemIsEnabled(ItemIsEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2
                }
                return true
            }
        }
        return false
    }

    private fun onChangeItemArrivalTime(ItemArrivalTime: ObservableField<Int>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 4
                }
                return true
            }
        }
        return false
    }

    /**
     * Sets bit 8. No mask in executeBindings tests it, and the children are still flushed at the
     * end of every pass.
     */
    private fun onChangeRating(Rating: ListItemBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 8
                }
                return true
            }
        }
        return false
    }

    private fun onChangeItemDistanceText(ItemDistanceText: ObservableField<Int>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 16
                }
                return true
            }
        }
        return false
    }

    private fun onChangeItemIsHighway(ItemIsHighway: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 32
                }
                return true
            }
        }
        return false
    }

    private fun onChangeItemLaneCount(ItemLaneCount: ObservableField<Int>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 64
                }
                return true
            }
        }
        return false
    }

    private fun onChangeItemRemainingDistance(ItemRemainingDistance: ObservableField<Int>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 128
                }
                return true
            }
        }
        return false
    }

    private fun onChangeItemRoadName(ItemRoadName: ObservableField<String?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 256
                }
                return true
            }
        }
        return false
    }

    private fun onChangeItemTitle(ItemTitle: ObservableField<String?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 512
                }
                return true
            }
        }
        return false
    }

    private fun onChangeItemIsExpanded(ItemIsExpanded: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1024
                }
                return true
            }
        }
        return false
    }

    /**
     * Both children get the same lifecycle owner as this row, so their observation follows the
     * same owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        priceView.setLifecycleOwner(lifecycleOwner)
        ratingView.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * The row is a plain property, so bit 2048 forces every value taken from the item to be read
     * again on the next pass.
     */
    override fun setItem(item: GuideListRowState?) {
        this.item = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2048
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    override fun executeBindings() {
        var currentDirtyFlags: Long
        synchronized(this) {
            currentDirtyFlags = dirtyFlags
            dirtyFlags = 0
        }
        val item = this.item
        var itemIsEnabledGet: Boolean
        var itemArrivalTimeGet: Int?
        var itemDistanceTextGet: Int?
        var itemIsHighwayGet: Boolean
        var tagTextLaneCountText: String?
        var itemRemainingDistanceGet: Int?
        var itemRouteState: SessionViewModel?
        var itemDetailState: SapaInfoViewModel?
        var itemTitleGet: String?
        var itemIsExpandedGet: Boolean
        // 0x1ff6 covers every marking bit except 1 and 8, which belong to the child bindings. A
        // change reported only by a child skips all of this and reaches only the
        // executePendingBindings calls at the end.
        if ((currentDirtyFlags and 0x1ff6L) != 0L) {
            // 0x1902 covers enabled, road name, new item and full refresh. For example, a
            // road-name change (0x100) reads enabled again, and if it is false, 0x2000 is added so
            // the road name is fetched below.
            if ((currentDirtyFlags and 0x1902L) != 0L) {
                val itemIsEnabled = if (item != null) item.isEnabled else null
                updateRegistration(1, itemIsEnabled)
                // A missing row or missing observable counts as disabled.
                itemIsEnabledGet = if (itemIsEnabled != null) itemIsEnabled.get() else false
                if (itemIsEnabledGet) {
                    currentDirtyFlags = currentDirtyFlags or 0x4000L
                } else {
                    currentDirtyFlags = currentDirtyFlags or 0x2000L
                }
            } else {
                itemIsEnabledGet = false
            }
            if ((currentDirtyFlags and 0x1804L) != 0L) {
                val itemArrivalTime = if (item != null) item.arrivalTime else null
                updateRegistration(2, itemArrivalTime)
                itemArrivalTimeGet = if (itemArrivalTime != null) itemArrivalTime.get() else null
            } else {
                itemArrivalTimeGet = null
            }
            if ((currentDirtyFlags and 0x1810L) != 0L) {
                val itemDistanceText = if (item != null) item.distanceText else null
                updateRegistration(4, itemDistanceText)
                itemDistanceTextGet = if (itemDistanceText != null) itemDistanceText.get() else null
            } else {
                itemDistanceTextGet = null
            }
            if ((currentDirtyFlags and 0x1820L) != 0L) {
                val itemIsHighway = if (item != null) item.isHighway else null
                updateRegistration(5, itemIsHighway)
                itemIsHighwayGet = if (itemIsHighway != null) itemIsHighway.get() else false
            } else {
                itemIsHighwayGet = false
            }
            if ((currentDirtyFlags and 0x1840L) != 0L) {
                val itemLaneCount = if (item != null) item.laneCount else null
                updateRegistration(6, itemLaneCount)
                val itemLaneCountGet = if (itemLaneCount != null) itemLaneCount.get() else null
                // Formats the lane count into the tag text through R.string.yen. A null count is
                // passed as the format argument as it is.
                tagTextLaneCountText = this.tagText.resources.getString(R.string.yen, itemLaneCountGet)
            } else {
                tagTextLaneCountText = null
            }
            if ((currentDirtyFlags and 0x1880L) != 0L) {
                val itemRemainingDistance = if (item != null) item.remainingDistance else null
                updateRegistration(7, itemRemainingDistance)
                itemRemainingDistanceGet = if (itemRemainingDistance != null) itemRemainingDistance.get() else null
            } else {
                itemRemainingDistanceGet = null
            }
            // Route and detail states are plain properties, read only for a new row or a full
            // refresh and passed to the children below.
            if ((currentDirtyFlags and 0x1800L) != 0L && item != null) {
                itemRouteState = item.routeState
                itemDetailState = item.detailState
            } else {
                itemRouteState = null
                itemDetailState = null
            }
            if ((currentDirtyFlags and 0x1a00L) != 0L) {
                val itemTitle = if (item != null) item.title else null
                updateRegistration(9, itemTitle)
                itemTitleGet = if (itemTitle != null) itemTitle.get() else null
            } else {
                itemTitleGet = null
            }
            if ((currentDirtyFlags and 0x1c00L) != 0L) {
                val itemIsExpanded = if (item != null) item.isExpanded else null
                updateRegistration(10, itemIsExpanded)
                itemIsExpandedGet = if (itemIsExpanded != null) itemIsExpanded.get() else false
            } else {
                itemIsExpandedGet = false
            }
        } else {
            itemTitleGet = null
            itemArrivalTimeGet = null
            itemIsExpandedGet = false
            itemIsEnabledGet = false
            itemDistanceTextGet = null
            itemIsHighwayGet = false
            tagTextLaneCountText = null
            itemRemainingDistanceGet = null
            itemRouteState = null
            itemDetailState = null
        }
        var addressTextDirectionText: String?
        if ((currentDirtyFlags and 0x2000L) != 0L) {
            val itemRoadName = if (item != null) item.roadName else null
            updateRegistration(8, itemRoadName)
            val itemRoadNameGet = if (itemRoadName != null) itemRoadName.get() else null
            addressTextDirectionText = this.addressText.resources
                .getString(R.string.navi_parts_direction, itemRoadNameGet)
        } else {
            addressTextDirectionText = null
        }
        val directionFlags = currentDirtyFlags and 0x1902L
        // When the row is enabled, the address text becomes the fixed navi_parts_out string. With
        // no direction bits set, the text is left unwritten.
        if (directionFlags != 0L) {
            if (itemIsEnabledGet) {
                addressTextDirectionText = this.addressText.resources.getString(R.string.navi_parts_out)
            }
        } else {
            addressTextDirectionText = null
        }
        if ((currentDirtyFlags and 0x1880L) != 0L) {
            val imageView = this.iconView
            // The remaining-distance value is used as a drawable resource id. A null value clears
            // the image and makes it INVISIBLE, which keeps its space in the layout, unlike GONE.
            if (itemRemainingDistanceGet == null) {
                imageView.setImageDrawable(null)
                imageView.setVisibility(View.INVISIBLE)
            } else {
                imageView.setImageResource(itemRemainingDistanceGet)
                imageView.setVisibility(View.VISIBLE)
            }
        }
        if ((currentDirtyFlags and 0x1810L) != 0L) {
            // nameText shows the distance-text value and is refreshed only for its own bit, a new
            // row or a full refresh.
            this.nameText.setFormattedDistance(itemDistanceTextGet, false, false)
        }
        if (directionFlags != 0L) {
            TextViewBindingAdapter.setText(this.addressText, addressTextDirectionText)
        }
        if ((currentDirtyFlags and 0x1820L) != 0L) {
            // The address text is visible only for highway rows. Its content and its visibility
            // depend on different bits and update independently.
            setVisible(this.addressText, itemIsHighwayGet)
        }
        if ((currentDirtyFlags and 0x1840L) != 0L) {
            TextViewBindingAdapter.setText(this.tagText, tagTextLaneCountText)
        }
        if ((currentDirtyFlags and 0x1c00L) != 0L) {
            // The tag text is visible only while the row is expanded.
            setVisible(this.tagText, itemIsExpandedGet)
        }
        if ((currentDirtyFlags and 0x1a00L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, itemTitleGet)
        }
        if ((currentDirtyFlags and 0x1800L) != 0L) {
            // The children receive their states here but render them in the executePendingBindings
            // calls that follow.
            priceView.setFlagData(itemRouteState)
            this.ratingView.setViewModel(itemDetailState)
        }
        if ((currentDirtyFlags and 0x1804L) != 0L) {
            // distanceText shows the arrival time through setHourMinuteDuration, and a null
            // arrival time is passed through.
            this.distanceText.setHourMinuteDuration(itemArrivalTimeGet)
        }
        // These run on every pass, whether or not any parent bits were set, so changes inside the
        // children are applied here.
        priceView.executePendingBindings()
        ratingView.executePendingBindings()
    }
}
