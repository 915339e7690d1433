/*
 * Binds a route summary widget to a FenvaDexHeaderViewModel set through setCategory, plus two view
 * models handed to included bindings. The category's observable tollFee, arrivalTime, distance,
 * duration and summaryTitle fill text views. Its route goes to itemBinding, the sort type goes to
 * viewModelBinding and the spot type goes to simpleText, and each pass ends by executing these
 * three included bindings. In mDirtyFlags, bits 0x1 to 0x80 come from observables, 0x100, 0x200
 * and 0x400 from the three setters, and 0x800 from invalidateAll. Taps on the back button, route
 * info and detail text go through ClickListener ids 1, 3 and 2 to the category.
 */
package app.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.mapui.DefaultCopyrightViewModel
import app.mapui.MapCopyrightViewModel
import app.callback.ClickListener
import com.sysazo.local.bike.R
import app.ui.binding.setVisible

class MapWidgetBinding2 private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : DriveUiBinding(component, view, os[1] as ImageButton,
                os[2] as ConstraintLayout, os[12] as ViewModelBinding, os[3] as LinearLayout, os[8] as TextView, os[7] as TextView, os[5] as TextView, os[4] as TextView, os[13] as RouteInfoBinding, os[10] as TextView, os[9] as TextView, os[14] as LinearLayout, os[6] as TextView, os[11] as SimpleTextBinding2
), ClickListener.ClickHandler {
    /**
     * Maps the view into 15 slots. Slots 11, 12 and 13 hold the included bindings and slot 14
     * holds a view found by id only.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 15, sIncludes, sViewsWithIds))

    /**
     * Starts with every bit set until invalidateAll in the init block replaces it with 0x800.
     */
    var mDirtyFlags: Long = -1
    val mCallback1: ClickListener
    val mCallback3: ClickListener
    val mCallback2: ClickListener

    init {
        this.backButton.setTag(null)
        this.bottomLayout.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        setContainedBinding(this.viewModelBinding)
        this.infoLayout.setTag(null)
        this.categoryIcon.setTag(null)
        this.categoryName.setTag(null)
        this.emptyMessage.setTag(null)
        this.infoText.setTag(null)
        setContainedBinding(this.itemBinding)
        this.routeInfo.setTag(null)
        this.detailText.setTag(null)
        this.titleText.setTag(null)
        setContainedBinding(this.simpleText)
        setRootTag(view)

        // listeners
        mCallback1 = ClickListener(this, 1)
        mCallback3 = ClickListener(this, 3)
        mCallback2 = ClickListener(this, 2)
        // Called last so that the first scheduled pass sees all callbacks assigned.
        invalidateAll()
    }

    /**
     * Reports pending work in this binding or in any of the three included bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (simpleText.hasPendingBindings()) {
            return true
        }
        if (viewModelBinding.hasPendingBindings()) {
            return true
        }
        if (itemBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * 0x800 is in every mask that executeBindings tests, so it refreshes all views and
     * re-registers the category's observables.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x800L
        }
        simpleText.invalidateAll()
        viewModelBinding.invalidateAll()
        itemBinding.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateRegistration and sets bit 1 shl localFieldId: 0 toll
     * fee, 1 arrival time, 2 distance, 5 duration, 7 summary title. Other field ids return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                    return true
                }
            }
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                    }
                    return true
                }
            }
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                    }
                    return true
                }
            }
            5 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                    }
                    return true
                }
            }
            6 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                    }
                    return true
                }
            }
            7 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x80L
                    }
                    return true
                }
            }
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        simpleText.setLifecycleOwner(lifecycleOwner)
        viewModelBinding.setLifecycleOwner(lifecycleOwner)
        itemBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * All branches do nothing while no category is set. When spotInfo is null, its call is
     * skipped.
     */
    override fun onClick(sourceView: View?, callbackId: Int) {
        when (callbackId) {
            1 -> {
                val category = this.mCategory
                if (category != null) {
                    category.spotInfo?.goBack()
                }
            }
            2 -> {
                val category = this.mCategory
                if (category != null) {
                    // Navigation starts on the search view model before spotInfo.onRouteSearch
                    // runs.
                    category.searchViewModel.startNavigation()
                    category.spotInfo?.onRouteSearch()
                }
            }
            3 -> {
                val category = this.mCategory
                if (category != null) {
                    category.spotInfo?.onRouteReset()
                }
            }
        }
    }

    /**
     * Bit 0x200 makes the next pass hand sortType to viewModelBinding.
     */
    override fun setSortType(sortType: MapCopyrightViewModel?) {
        this.mSortType = sortType
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(179)
        requestRebind()
    }

    /**
     * Bit 0x100 makes the next pass hand spotType to simpleText.
     */
    override fun setSpotType(spotType: DefaultCopyrightViewModel?) {
        this.mSpotType = spotType
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(182)
        requestRebind()
    }

    /**
     * Bit 0x400 is in every category mask (0xc01, 0xc02, 0xc04, 0xc20, 0xc80, 0xc00), so a new
     * category re-reads all its values and re-registers its observables.
     */
    override fun setCategory(category: app.fenvadex.route.FenvaDexHeaderViewModel?) {
        this.mCategory = category
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val spotType = mSpotType
        val sortType = mSortType
        val category = mCategory
        // 0x900 means the spot type changed or a full refresh is due. 0xa00 means the sort type
        // changed or a full refresh is due.
        val spotTypeFlags = 0x900L and dirtyFlags
        val sortTypeFlags = 0xa00L and dirtyFlags
        var tollFeeVisible = false
        var distanceValue: String? = null
        var arrivalTimeValue: String? = null
        var durationValue: String? = null
        var tollFeeValue: String? = null
        var summaryTitleValue: String? = null
        // 0xca7 is the union of the category masks below. When none of them match, the observables
        // are not read.
        if ((0xca7L and dirtyFlags) != 0L) {
            // 0xc01 means the toll fee changed (0x1), the category was replaced or a full refresh
            // is due.
            if ((dirtyFlags and 0xc01L) != 0L) {
                val tollFee = category?.tollFee
                updateRegistration(0, tollFee)
                tollFeeValue = tollFee?.get()
                // Null or empty text gives false. For example, an empty string yields false and
                // any non-empty string yields true.
                tollFeeVisible = !TextUtils.isEmpty(tollFeeValue)
            }
            if ((dirtyFlags and 0xc02L) != 0L) {
                val arrivalTime = category?.arrivalTime
                updateRegistration(1, arrivalTime)
                arrivalTimeValue = arrivalTime?.get()
            }
            if ((dirtyFlags and 0xc04L) != 0L) {
                val distance = category?.distance
                updateRegistration(2, distance)
                distanceValue = distance?.get()
            }
            if ((dirtyFlags and 0xc20L) != 0L) {
                val duration = category?.duration
                updateRegistration(5, duration)
                durationValue = duration?.get()
            }
            if ((dirtyFlags and 0xc80L) != 0L) {
                val summaryTitle = category?.summaryTitle
                updateRegistration(7, summaryTitle)
                summaryTitleValue = summaryTitle?.get()
            }
        }
        // route is read only when the category or everything changed, which is also the only case
        // in which it is passed on below.
        val route = if ((dirtyFlags and 0xc00L) != 0L && category != null) category.route else null
        // Click listeners are attached only on a full refresh.
        if ((dirtyFlags and 0x800L) != 0L) {
            this.backButton.setOnClickListener(mCallback1)
            this.routeInfo.setOnClickListener(mCallback3)
            this.detailText.setOnClickListener(mCallback2)
        }
        if (sortTypeFlags != 0L) {
            viewModelBinding.setViewModel(sortType)
        }
        if ((dirtyFlags and 0xc20L) != 0L) {
            // categoryIcon shows the duration, categoryName the distance, emptyMessage the arrival
            // time and infoText the summary title.
            TextViewBindingAdapter.setText(this.categoryIcon, durationValue)
        }
        if ((dirtyFlags and 0xc04L) != 0L) {
            TextViewBindingAdapter.setText(this.categoryName, distanceValue)
        }
        if ((dirtyFlags and 0xc02L) != 0L) {
            TextViewBindingAdapter.setText(this.emptyMessage, arrivalTimeValue)
        }
        if ((dirtyFlags and 0xc80L) != 0L) {
            TextViewBindingAdapter.setText(this.infoText, summaryTitleValue)
        }
        if ((dirtyFlags and 0xc00L) != 0L) {
            itemBinding.setViewModel(route)
        }
        // The toll text and its visibility are updated together, so a cleared toll fee also passes
        // false to setVisible.
        if ((dirtyFlags and 0xc01L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, tollFeeValue)
            setVisible(this.titleText, tollFeeVisible)
        }
        if (spotTypeFlags != 0L) {
            simpleText.setModel(spotType)
        }

        // The included bindings run after their variables were set above, so their new values
        // apply in this same pass.
        executeBindingsOn(simpleText)

        executeBindingsOn(viewModelBinding)

        executeBindingsOn(itemBinding)
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        init {
            // Included layouts sit in slot 0 (the root), slot 2 and slot 3, and their bindings go
            // to slots 11, 12 and 13.
            sIncludes = ViewDataBinding.IncludedLayouts(15)
            sIncludes.setIncludes(0, arrayOf("widget_map_vics_view"), intArrayOf(11), intArrayOf(R.layout.widget_map_vics_view))
            sIncludes.setIncludes(2, arrayOf("widget_map_copyright_view"), intArrayOf(12), intArrayOf(R.layout.widget_map_copyright_view))
            sIncludes.setIncludes(3, arrayOf("item_fenvadex_route"), intArrayOf(13), intArrayOf(R.layout.item_fenvadex_route))
            sViewsWithIds = SparseIntArray()
            // Slot 14 is found by id only, and the constructor passes it to the base as a
            // LinearLayout.
            sViewsWithIds.put(R.id.fenvadex_route_summary_toll_list, 14)
        }
    }
}
