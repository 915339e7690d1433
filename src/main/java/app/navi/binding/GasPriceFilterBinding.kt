/*
 * Binds four chips to a GasPriceFilterStore: the first toggles the 24-hour filter, and the others
 * show the fuel price, price-updated-date and member-price choices. executeBindings reads each
 * observable from the store and registers it under a local field id from 0 to 3, so later changes
 * return through onFieldChange as bits 0x1 to 0x8. A value is re-read only when its bit, the store
 * bit 0x10 or the full-rebind bit 0x20 is set. Four cached click actions hold the current store:
 * tapping flips the 24-hour flag and reloads prices, or opens a single-choice dialog wired to the
 * store's fragment holder.
 */
package app.navi.binding

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.compose.driveuicomponent.ChipDefaultView
import com.sysazo.local.bike.data.gasprice.GasPriceMapFuelPriceFilterType
import com.sysazo.local.bike.data.gasprice.GasPriceMapMemberPriceFilterType
import com.sysazo.local.bike.data.gasprice.GasPriceMapSearchPriceUpdatedDateFilterType
import com.sysazo.local.bike.data.gasstation.GasStationSearchPriceType
import com.sysazo.naviparts.presentation.gasprice.GasPriceMapFragment
import app.resource2.DrawableIds
import app.resource2.StringResourceIds
import drawables.DrawableLoader
import app.bike.ui.setOnClickChip
import app.bike.ui.setSelectedChip
import app.bike.ui.setTextResId
import app.bike.ui.setTrailingIconDrawable
import app.util8.configureDialogTheme
import filter.GasPriceFilterStore
import gasprice.MemberPriceFilterListener
import gasprice.FuelPriceFilterListener
import gasprice.PriceUpdatedDateFilterListener

class GasPriceFilterBinding(
    component: DataBindingComponent,
    root: View,
    openTwentyFourHourView: ChipDefaultView,
    fuelPriceView: ChipDefaultView,
    priceUpdatedDateView: ChipDefaultView,
    memberPriceView: ChipDefaultView,
) : ChipBindingBase(component, root, openTwentyFourHourView, fuelPriceView, priceUpdatedDateView, memberPriceView) {

    /**
     * Bits: 0x1 priceUpdatedDate, 0x2 memberPrice, 0x4 fuelPrice, 0x8 openTwentyFourHour (local id
     * n maps to bit 1 shl n), 0x10 store replaced, 0x20 full rebind. They are guarded by the
     * instance lock.
     */
    @JvmField
    var dirtyFlags = 0L

    /**
     * Each action is created on the first pass that has a store and is afterwards only pointed at
     * the current store.
     */
    var priceUpdatedDateAction: PriceUpdatedDateDialogAction? = null

    var openTwentyFourHourAction: OpenTwentyFourHourToggleAction? = null

    var fuelPriceAction: FuelPriceDialogAction? = null

    var memberPriceAction: MemberPriceDialogAction? = null

    /**
     * Each local id from 0 to 3 matches a registration made in executeBindings, and returning true
     * asks for a rebind. Other local ids, and field ids other than 0, are ignored.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Field id 0 stands for "all properties changed".
        return when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
                false
            }

            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                    }
                    return true
                }
                false
            }

            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
                    }
                    return true
                }
                false
            }

            3 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x8L
                    }
                    return true
                }
                false
            }

            else -> false
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Every mask tested in executeBindings includes 0x20, so a full pass re-reads all
            // values and redoes all static setup.
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun setViewModel(filterStore: GasPriceFilterStore?) {
        this.viewModel = filterStore
        synchronized(this) {
            // Every value mask below includes 0x10, so replacing the store re-reads all four
            // observables and re-registers them against the new store.
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(317)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0x0L
        }
        val filterStore: GasPriceFilterStore? = this.viewModel
        // These are the defaults when the store or a value is null: resource id 0, an unselected
        // 24-hour chip, and null click actions.
        var priceUpdatedDateNameResId = 0
        var memberPriceNameResId = 0
        var fuelPriceValueResId = 0
        var isOpenTwentyFourHour = false
        var memberPriceStore: MemberPriceDialogAction? = null
        var openTwentyFourHourStore: OpenTwentyFourHourToggleAction? = null
        var fuelPriceStore: FuelPriceDialogAction? = null
        var priceUpdatedDateStore: PriceUpdatedDateDialogAction? = null

        // 0x3f is the union of all six bits, so this skips every read when nothing is dirty.
        if (dirtyFlags and 0x3fL != 0L) {
            if (dirtyFlags and 0x31L != 0L) {
                val priceUpdatedDate = filterStore?.priceUpdatedDate
                // Registering under local id 0 moves the observer onto this store's field, so its
                // later changes set bit 0x1. For example, when only the date changes (0x1), only
                // this read and the third chip's text update run.
                updateRegistration(0, priceUpdatedDate)
                val priceUpdatedDateType: GasPriceMapSearchPriceUpdatedDateFilterType? = priceUpdatedDate?.get()
                priceUpdatedDateNameResId = priceUpdatedDateType?.nameResId ?: 0
            }

            // The mask 0x30 leaves out the field bits, so a change in a value never rebuilds the
            // actions. With a null store, all four actions stay null.
            if (dirtyFlags and 0x30L != 0L && filterStore != null) {
                var memberPrice = memberPriceAction
                if (memberPrice == null) {
                    memberPrice = MemberPriceDialogAction()
                    memberPriceAction = memberPrice
                }
                memberPrice.model = filterStore
                memberPriceStore = memberPrice

                var openTwentyFourHour = openTwentyFourHourAction
                if (openTwentyFourHour == null) {
                    openTwentyFourHour = OpenTwentyFourHourToggleAction()
                    openTwentyFourHourAction = openTwentyFourHour
                }
                openTwentyFourHour.model = filterStore
                openTwentyFourHourStore = openTwentyFourHour

                var fuelPrice = fuelPriceAction
                if (fuelPrice == null) {
                    fuelPrice = FuelPriceDialogAction()
                    fuelPriceAction = fuelPrice
                }
                fuelPrice.model = filterStore
                fuelPriceStore = fuelPrice

                var priceUpdatedDate = priceUpdatedDateAction
                if (priceUpdatedDate == null) {
                    priceUpdatedDate = PriceUpdatedDateDialogAction()
                    priceUpdatedDateAction = priceUpdatedDate
                }
                priceUpdatedDate.model = filterStore
                priceUpdatedDateStore = priceUpdatedDate
            }

            if (dirtyFlags and 0x32L != 0L) {
                val memberPrice = filterStore?.memberPrice
                updateRegistration(1, memberPrice)
                val memberPriceType: GasPriceMapMemberPriceFilterType? = memberPrice?.get()
                memberPriceNameResId = memberPriceType?.nameResId ?: 0
            }

            if (dirtyFlags and 0x34L != 0L) {
                val fuelPrice = filterStore?.fuelPrice
                updateRegistration(2, fuelPrice)
                val fuelPriceType: GasPriceMapFuelPriceFilterType? = fuelPrice?.get()
                // The fuel chip's label comes from the price type nested in the fuel filter value,
                // not from the filter value itself.
                val priceType: GasStationSearchPriceType? = fuelPriceType?.type
                fuelPriceValueResId = priceType?.valueResId ?: 0
            }

            if (dirtyFlags and 0x38L != 0L) {
                val openTwentyFourHour = filterStore?.openTwentyFourHour
                updateRegistration(3, openTwentyFourHour)
                // A missing store or value leaves the 24-hour chip unselected.
                isOpenTwentyFourHour = openTwentyFourHour?.get() ?: false
            }
        }

        if (dirtyFlags and 0x20L != 0L) {
            // This runs on a full pass only. The first chip gets a fixed label, and the other
            // three get dropdown icons and are always shown as selected. The first chip's
            // selection follows the filter value below.
            firstChip.text = firstChip.resources.getString(StringResourceIds.gas_station_search_condition_option_open_24)
            setTrailingIconDrawable(
                secondChip,
                DrawableLoader.loadDrawable(
                    secondChip.context,
                    DrawableIds.vector_dropdown
                )
            )
            setSelectedChip(secondChip, true)
            setTrailingIconDrawable(
                thirdChip,
                DrawableLoader.loadDrawable(
                    thirdChip.context,
                    DrawableIds.vector_dropdown
                )
            )
            setSelectedChip(thirdChip, true)
            setTrailingIconDrawable(
                fourthChip,
                DrawableLoader.loadDrawable(
                    fourthChip.context,
                    DrawableIds.vector_dropdown
                )
            )
            setSelectedChip(fourthChip, true)
        }
        // Because the actions are rebuilt under the same mask, each chip always receives the
        // action built in this same pass.
        if (dirtyFlags and 0x30L != 0L) {
            setOnClickChip(firstChip, openTwentyFourHourStore)
            setOnClickChip(secondChip, fuelPriceStore)
            setOnClickChip(thirdChip, priceUpdatedDateStore)
            setOnClickChip(fourthChip, memberPriceStore)
        }
        // This comes after the full-pass block, so on a full pass the first chip's selection is
        // set by the filter value.
        if (dirtyFlags and 0x38L != 0L) {
            setSelectedChip(firstChip, isOpenTwentyFourHour)
        }
        if (dirtyFlags and 0x34L != 0L) {
            setTextResId(secondChip, fuelPriceValueResId)
        }
        if (dirtyFlags and 0x31L != 0L) {
            setTextResId(thirdChip, priceUpdatedDateNameResId)
        }
        if (dirtyFlags and 0x32L != 0L) {
            setTextResId(fourthChip, memberPriceNameResId)
        }
    }

    /**
     * Shows a single-choice dialog of every member-price type with the current one preselected.
     * When the holder has no fragment, or the fragment has no context, the action does nothing.
     */
    class MemberPriceDialogAction : Function0<Unit> {

        var model: GasPriceFilterStore? = null

        override fun invoke() {
            val model = model!!
            val fragmentHolder = model.fragmentHolder
            // requireNotNull throws IllegalArgumentException when the store holds no member-price
            // value, before any fragment check.
            val currentValue: GasPriceMapMemberPriceFilterType = requireNotNull(model.memberPrice.get())
            val fragment: Fragment? = fragmentHolder.fragment
            if (fragment != null) {
                val onPositive: (GasPriceMapMemberPriceFilterType) -> Unit =
                    { selected -> fragmentHolder.onMemberPriceSelected(selected) }
                val context: Context? = fragment.context
                if (context != null) {
                    val values: List<GasPriceMapMemberPriceFilterType> =
                        GasPriceMapMemberPriceFilterType.values().toList()
                    val builder = MaterialDialog.Builder(context)
                    builder.configureDialogTheme()
                    builder.title(StringResourceIds.naviparts_gas_price_map_filter_member_price_type_dialog_title)
                    // One list supplies both the labels and the values handed to the listener, so
                    // label positions match entries of values.
                    builder.items(values.map { context.getString(it.nameResId) })
                    builder.itemsCallbackSingleChoice(
                        values.indexOf(currentValue),
                        MemberPriceFilterListener(values, onPositive)
                    )
                    builder.positiveText(StringResourceIds.ok)
                    builder.negativeText(StringResourceIds.cancel)
                    builder.build().show()
                }
            }
        }
    }

    /**
     * Flips the 24-hour filter, saves it in settings, and reloads prices when the holder has a
     * fragment; with no fragment, only the flag and the setting change.
     */
    class OpenTwentyFourHourToggleAction : Function0<Unit> {

        var model: GasPriceFilterStore? = null

        override fun invoke() {
            val model = model!!
            val openTwentyFourHour = model.openTwentyFourHour
            val isOpen: Boolean = !openTwentyFourHour.get()
            // Setting the observable triggers onFieldChange with local id 3, which sets bit 0x8
            // and rebinds the first chip's selection.
            openTwentyFourHour.set(isOpen)
            model.settings.saveIsGasStationOpen24Hour(isOpen)
            val fragment: GasPriceMapFragment? = model.fragmentHolder.fragment
            fragment?.reloadGasPrices()
        }
    }

    /**
     * Built like the member-price dialog, but labels come from each type's valueResId, which is
     * the same text the second chip shows.
     */
    class FuelPriceDialogAction : Function0<Unit> {

        var model: GasPriceFilterStore? = null

        override fun invoke() {
            val model = model!!
            val fragmentHolder = model.fragmentHolder
            // requireNotNull throws IllegalArgumentException when no fuel price is set.
            val currentValue: GasPriceMapFuelPriceFilterType = requireNotNull(model.fuelPrice.get())
            val fragment: Fragment? = fragmentHolder.fragment
            if (fragment != null) {
                val onPositive: (GasPriceMapFuelPriceFilterType) -> Unit =
                    { selected -> fragmentHolder.onFuelPriceSelected(selected) }
                val context: Context? = fragment.context
                if (context != null) {
                    val values: List<GasPriceMapFuelPriceFilterType> =
                        GasPriceMapFuelPriceFilterType.values().toList()
                    val builder = MaterialDialog.Builder(context)
                    builder.configureDialogTheme()
                    builder.title(StringResourceIds.naviparts_gas_price_map_filter_fuel_price_type_dialog_title)
                    builder.items(values.map { context.getString(it.type.valueResId) })
                    builder.itemsCallbackSingleChoice(
                        values.indexOf(currentValue),
                        FuelPriceFilterListener(values, onPositive)
                    )
                    builder.positiveText(StringResourceIds.ok)
                    builder.negativeText(StringResourceIds.cancel)
                    builder.build().show()
                }
            }
        }
    }

    /**
     * Built like the member-price dialog, but for the price-updated-date types, with the choice
     * passed to onPriceUpdatedDateSelected.
     */
    class PriceUpdatedDateDialogAction : Function0<Unit> {

        var model: GasPriceFilterStore? = null

        override fun invoke() {
            val model = model!!
            val fragmentHolder = model.fragmentHolder
            val currentValue: GasPriceMapSearchPriceUpdatedDateFilterType =
                requireNotNull(model.priceUpdatedDate.get())
            val fragment: Fragment? = fragmentHolder.fragment
            if (fragment != null) {
                val onPositive: (GasPriceMapSearchPriceUpdatedDateFilterType) -> Unit =
                    { selected -> fragmentHolder.onPriceUpdatedDateSelected(selected) }
                val context: Context? = fragment.context
                if (context != null) {
                    val values: List<GasPriceMapSearchPriceUpdatedDateFilterType> =
                        GasPriceMapSearchPriceUpdatedDateFilterType.values().toList()
                    val builder = MaterialDialog.Builder(context)
                    builder.configureDialogTheme()
                    builder.title(StringResourceIds.naviparts_gas_price_map_filter_price_update_date_type_dialog_title)
                    builder.items(values.map { context.getString(it.nameResId) })
                    builder.itemsCallbackSingleChoice(
                        values.indexOf(currentValue),
                        PriceUpdatedDateFilterListener(values, onPositive)
                    )
                    builder.positiveText(StringResourceIds.ok)
                    builder.negativeText(StringResourceIds.cancel)
                    builder.build().show()
                }
            }
        }
    }
}
