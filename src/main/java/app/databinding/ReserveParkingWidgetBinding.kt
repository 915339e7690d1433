/*
 * Fills a reserve-parking widget from a Spot. The spot's distance, address and name go into text
 * views, and its reserve parking provider's icon goes into the image view. The action button gets
 * a fixed icon, its visibility from the selected flag and the reserve-state click listener. No
 * observables are used, so onFieldChange always returns false and only the three setters and
 * invalidateAll mark work: 0x1 spot, 0x2 reserve state, 0x4 selected, 0x8 full refresh.
 * executeBindings clears the flags under a lock and updates each group of views only when its bit
 * or 0x8 is set.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.ui.binding.setDistanceWithSuffix
import com.google.android.material.button.MaterialButton
import com.sysazo.local.bike.R
import com.sysazo.local.bike.compose.driveuicomponent.IconButtonEmphasisHighFilledView
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.reserveparking.ReserveParking
import com.sysazo.local.bike.data.reserveparking.ReserveParkingProvider
import com.sysazo.local.bike.presentation.widget.reserveparking.ReserveParkingClickListener
import app.ui.binding.setImageResourceOrNull
import app.ui.binding.setVisible

/**
 * Index 0 is the root container, and slot 4 is the distance text kept by this class. The base's
 * titleText (slot 3) shows the address and its subtitleText (slot 2) the parking name.
 */
class ReserveParkingWidgetBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : ReserveParkingItemBinding(component, view, os[5] as IconButtonEmphasisHighFilledView,
                os[3] as TextView, os[7] as MaterialButton, os[1] as ImageView, os[2] as TextView
) {
    /**
     * Maps the view into 8 slots with no included layouts. Slot 5 becomes the action button, slot
     * 7 a MaterialButton and slot 1 the icon view.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds))

    var mDirtyFlags: Long = -1
    val mParkingContainer: FrameLayout
    val mDistance: TextView

    init {
        this.actionButton.setTag(null)
        this.mParkingContainer = os[0] as FrameLayout
        this.mParkingContainer.setTag(null)
        this.mDistance = os[4] as TextView
        this.mDistance.setTag(null)
        this.titleText.setTag(null)
        this.iconView.setTag(null)
        this.subtitleText.setTag(null)
        setRootTag(view)

        // Schedules the first full pass once every field is assigned.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setSelected(isSelected: Boolean?) {
        this.mSelected = isSelected
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(153)
        requestRebind()
    }

    override fun setSpot(spot: Spot?) {
        this.mSpot = spot
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(216)
        requestRebind()
    }

    override fun setReserveState(reserveParking: ReserveParkingClickListener?) {
        this.mReserveState = reserveParking
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(226)
        requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val spot = mSpot
        val reserveParking = mReserveState
        val isSelected = mSelected
        // 9 = 0x8|0x1, meaning the spot changed or a full refresh is due.
        val spotFlags = 9L and dirtyFlags
        var iconResId = 0
        var distance: Int? = null
        var name: String? = null
        var addressName: String? = null
        if (spotFlags != 0L) {
            var parking: ReserveParking? = null
            // With a null spot, distance, name and address stay null and iconResId stays 0.
            if (spot != null) {
                distance = spot.distance
                name = spot.name
                parking = spot.reserveParkingData()
                addressName = spot.addressName
            }
            // Missing reserve parking data or a missing provider also leaves iconResId at 0.
            val provider: ReserveParkingProvider? = if (parking != null) parking.provider() else null
            if (provider != null) {
                iconResId = provider.iconResId
            }
        }
        // 0xa means the reserve state changed or a full refresh is due. 0xc means the selection
        // changed or a full refresh is due.
        val listenerFlags = 0xaL and dirtyFlags
        val selectedFlags = 0xcL and dirtyFlags
        // The button's icon drawable is set only on a full refresh.
        if ((dirtyFlags and 8L) != 0L) {
            val button = this.actionButton
            val drawable = AppCompatResources.getDrawable(button.context, R.drawable.vector_directions)
            button.iconDrawable = drawable
        }
        if (selectedFlags != 0L) {
            // safeUnbox turns a null selection into false, so setVisible receives false until a
            // selection is set.
            setVisible(this.actionButton, ViewDataBinding.safeUnbox(isSelected))
        }
        if (listenerFlags != 0L) {
            this.actionButton.onClickButtonListener = reserveParking
        }
        if (spotFlags != 0L) {
            // A null distance is passed unchanged to setDistanceWithSuffix.
            this.mDistance.setDistanceWithSuffix(distance, null)
            TextViewBindingAdapter.setText(this.titleText, addressName)
            setImageResourceOrNull(this.iconView, iconResId)
            TextViewBindingAdapter.setText(this.subtitleText, name)
        }
    }

    companion object {
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Slot 7, found by this id, is the one cast to MaterialButton in the constructor.
            sViewsWithIds.put(R.id.reserve_parking_distance, 6)
            sViewsWithIds.put(R.id.reserve_parking_button, 7)
        }
    }
}
