/*
 * Drives a gas price panel of a title, three price item bindings included from one layout and a
 * clickable icon, all fed from a GasStationViewModel. setRouteInfo, change notices from the
 * model's gasPrice and isLoading observables, and changes in the three items OR bits into
 * mDirtyFlags. requestRebind leads to executeBindings, which reads the model, writes the title and
 * the items' selection, text and icons, and then runs each item's own bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach the three items. Clicking the icon starts a
 * price reload for the current location in the model's coroutine scope.
 */
package app.navi.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.data.gasprice.GasPrice
import com.sysazo.naviparts.view.map.widget.GasPriceView
import ui.listener.IndexedClickListener
import car.map.R
import app.map.ui2.GasPriceLoadCoroutine
import app.map.ui2.GasStationViewModel
import kotlinx.coroutines.launch

/**
 * bindings holds the seven mapped views: 0 the GasPriceView root, 1 the title, 2 the items layout,
 * 3 the clickable icon, and 4 to 6 the included items.
 */
class GasPriceInfoBinding private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ThreeItemBinding(
    bindingComponent,
    root,
    bindings[1] as TextView,
    bindings[6] as IconBindingBase,
    bindings[5] as IconBindingBase,
    bindings[2] as LinearLayout,
    bindings[4] as IconBindingBase
), IndexedClickListener.ClickHandler {

    /**
     * Bits: 0x1 gasPrice field, 0x2 first item, 0x4 second item, 0x8 isLoading, 0x10 third item,
     * 0x20 setRouteInfo, 0x40 full refresh. The -1 start value is replaced by invalidateAll at the
     * end of init.
     */
    var mDirtyFlags = -1L
    val iconView: ImageView

    // listener
    val clickListener2: IndexedClickListener

    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) :
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, null))

    init {
        this.titleText.setTag(null)
        val first = firstItem
        if (first != null) {
            setContainedBinding(first)
        }
        val second = secondItem
        if (second != null) {
            setContainedBinding(second)
        }
        (bindings[0] as GasPriceView).setTag(null)
        iconView = bindings[3] as ImageView
        this.iconView.setTag(null)
        this.itemsLayout.setTag(null)
        val third = thirdItem
        if (third != null) {
            setContainedBinding(third)
        }
        setRootTag(root)
        clickListener2 = IndexedClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        // The children are invalidated as well, so a full refresh also rewrites each item's own
        // views when executeBindingsOn runs them.
        thirdItem.invalidateAll()
        secondItem.invalidateAll()
        firstItem.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (thirdItem.hasPendingBindings()) {
            return true
        }
        if (secondItem.hasPendingBindings()) {
            return true
        }
        if (firstItem.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: androidx.lifecycle.LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        thirdItem.setLifecycleOwner(lifecycleOwner)
        secondItem.setLifecycleOwner(lifecycleOwner)
        firstItem.setLifecycleOwner(lifecycleOwner)
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeRouteInfoGasPrice(`object` as androidx.databinding.ObservableField<*>?, fieldId)
            }

            1 -> {
                return onChangeFirstItem(`object` as IconBindingBase?, fieldId)
            }

            2 -> {
                return onChangeSecondItem(`object` as IconBindingBase?, fieldId)
            }

            3 -> {
                return onChangeRouteInfoIsLoading(`object` as ObservableBoolean?, fieldId)
            }

            4 -> {
                return onChangeThirdItem(`object` as IconBindingBase?, fieldId)
            }
        }
        return false
    }

    private fun onChangeRouteInfoGasPrice(
        RouteInfoGasPrice: androidx.databinding.ObservableField<*>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeFirstItem(FirstItem: IconBindingBase?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeRouteInfoIsLoading(
        RouteInfoIsLoading: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeSecondItem(SecondItem: IconBindingBase?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeThirdItem(ThirdItem: IconBindingBase?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    // reloads the gas prices around the current location
    override fun onItemClick(view: View, clickElement: Int) {
        // With no model set, the click does nothing. The location is read once, before launch, and
        // is null when there is no presenter or no current location; that null is passed to
        // GasPriceLoadCoroutine unchanged.
        val routeInfo = mRouteInfo
        if (routeInfo != null) {
            val listener = routeInfo.presenter
            val location: NTGeoLocation? = listener?.currentLocation()?.getLocation()
            routeInfo.viewModelScope.launch { GasPriceLoadCoroutine(routeInfo, location).load() }
        }
    }

    override fun setRouteInfo(RouteInfo: GasStationViewModel?) {
        this.mRouteInfo = RouteInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    public override fun executeBindings() {
        var DirtyFlags = 0L
        synchronized(this) {
            DirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val RouteInfo = mRouteInfo
        // 0x69 is full refresh, new model, isLoading or gasPrice. For example, if only isLoading
        // flipped (0x8), both fields are read again, the title is rebuilt and the items are
        // reselected, but 0x61 is clear, so the price texts keep their last values.
        val priceDirty = 0x69L and DirtyFlags
        var RouteInfoIsLoadingGet = false
        var addressName: String? = null
        var diesel: String? = null
        var regular: String? = null
        var highoctane: String? = null
        if (priceDirty != 0L) {
            val RouteInfoGasPrice = RouteInfo?.gasPrice
            val routeInfoIsLoading = RouteInfo?.isLoading
            // Registering again on each pass follows a model swap: a null RouteInfo gives null
            // fields here, which unhooks slots 0 and 3.
            updateRegistration(0, RouteInfoGasPrice)
            updateRegistration(3, routeInfoIsLoading)
            val gasPrice = RouteInfoGasPrice?.get() as GasPrice?
            if (routeInfoIsLoading != null) {
                RouteInfoIsLoadingGet = routeInfoIsLoading.get()
            }
            addressName = gasPrice?.addressName
            // Prices are read only when the full, model or gasPrice bits are set. With a null
            // gasPrice they stay null, and the 0x61 block below then clears all three item texts.
            if ((DirtyFlags and 0x61L) != 0L && gasPrice != null) {
                highoctane = gasPrice.highoctane
                diesel = gasPrice.diesel
                regular = gasPrice.regular
            }
        }
        if (priceDirty != 0L) {
            val view = this.titleText
            // Loading wins over any address. While isLoading is true the title uses the format
            // string with "---"; otherwise a non-empty addressName is formatted in, and a null or
            // empty one falls back to the failed message.
            if (RouteInfoIsLoadingGet) {
                view.setText(view.context.getString(R.string.around_area_gas_price_map, "---"))
            } else if (!addressName.isNullOrEmpty()) {
                view.setText(view.context.getString(R.string.around_area_gas_price_map, addressName))
            } else {
                view.setText(view.context.getString(R.string.around_area_failed_message))
            }
        }
        if ((DirtyFlags and 0x68L) != 0L) {
            // Selection follows isLoading and is set on all three items together.
            firstItem.setSelected(RouteInfoIsLoadingGet)
            secondItem.setSelected(RouteInfoIsLoadingGet)
            thirdItem.setSelected(RouteInfoIsLoadingGet)
        }
        if ((DirtyFlags and 0x61L) != 0L) {
            // Pairing is first item diesel, second highoctane, third regular, matching the icons
            // set under 0x40.
            firstItem.setText(diesel)
            secondItem.setText(highoctane)
            thirdItem.setText(regular)
        }
        if ((DirtyFlags and 0x40L) != 0L) {
            // The icons and the click listener are set only on the full-refresh pass.
            firstItem.setIcon(AppCompatResources.getDrawable(this.root.context, R.drawable.ic_gas_price_diesel))
            secondItem.setIcon(AppCompatResources.getDrawable(this.root.context, R.drawable.ic_gas_price_highoctane))
            this.iconView.setOnClickListener(clickListener2)
            thirdItem.setIcon(AppCompatResources.getDrawable(this.root.context, R.drawable.ic_gas_price_regular))
        }
        // The children run last, so the selection, text and icons just pushed into them are
        // applied in this same pass.
        executeBindingsOn(thirdItem)
        executeBindingsOn(secondItem)
        executeBindingsOn(firstItem)
    }

    companion object {
        @JvmField
        val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts = androidx.databinding.ViewDataBinding.IncludedLayouts(7)

        init {
            // The items LinearLayout at index 2 holds three includes of the same price widget
            // layout, mapped to binding slots 4, 5 and 6.
            sIncludes.setIncludes(
                2,
                arrayOf<String>("widget_gas_price_text_view", "widget_gas_price_text_view", "widget_gas_price_text_view"),
                intArrayOf(4, 5, 6),
                intArrayOf(R.layout.widget_gas_price_text_view, R.layout.widget_gas_price_text_view, R.layout.widget_gas_price_text_view)
            )
        }
    }
}
