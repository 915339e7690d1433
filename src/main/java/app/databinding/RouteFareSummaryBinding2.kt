/*
 * Shows a route's fare and fuel summary from a RouteFareSummaryViewModel: highway total and fare
 * detail, route total, gas total and price, consumption, fuel, CO2, and several visibility
 * switches. Each of the twelve view model observables is registered in its own slot. A change
 * arrives through onFieldChange, sets that slot's dirty bit and schedules a rebind.
 * executeBindings then reads only the observables whose own bit, the new-view-model bit 0x1000 or
 * the full-refresh bit 0x2000 is set, and writes only the views fed by them. Taps on the discount
 * button go through a ClickListener back to onClick, which calls the view model.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.callback.ClickListener
import app.resource4.StringResources
import app.ui.binding.setTextIfChanged
import com.google.android.material.button.MaterialButton
import com.sysazo.local.bike.data.setting.ChargeDivision
import com.sysazo.local.bike.presentation.routesearch.result.detail.HighwayFareData
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteFareSummaryViewModel
import com.sysazo.local.bike.presentation.routesearch.result.detail.setGasPrice
import com.sysazo.local.bike.presentation.routesearch.result.detail.setGasTotalFare
import com.sysazo.local.bike.presentation.routesearch.result.detail.setHighwayFare
import com.sysazo.local.bike.presentation.routesearch.result.detail.setHighwayFareDetail
import com.sysazo.local.bike.presentation.routesearch.result.detail.setRouteTotalFare
import app.ui.binding.setVisibleIfNotNull

/**
 * The 12 given to the base class matches the observable slots 0 to 11 used in onFieldChange and
 * updateRegistration.
 */
class RouteFareSummaryBinding2(
    bindingComponent: DataBindingComponent?,
    root: View?,
) : RouteFareSummaryBinding(root, 12, bindingComponent),
    ClickListener.ClickHandler {

    val co2Text: TextView

    val consumptionText: TextView

    val cashOnlyMessageText: TextView

    val etcDiscountButton: MaterialButton

    /**
     * Created in init with source id 1 and attached to etcDiscountButton on full refreshes; it
     * calls back into onClick.
     */
    val etcFareClickListener: ClickListener

    val fuelText: TextView

    val gasDivider: View

    val gasPriceText: TextView

    val gasTotalFareText: TextView

    val highwayFareDetailText: TextView

    val highwayInfoLayout: LinearLayout

    val highwayTotalFareText: TextView

    val routeTotalFareText: TextView

    /**
     * Bits 0x1 to 0x800 mark the twelve observables (slot N is bit 1 shl N), 0x1000 marks a new
     * view model and 0x2000 a full refresh; invalidateAll in init replaces the initial -1.
     */
    var dirtyFlags: Long = -1

    init {
        // Finds the 14 tagged views under root by index; entries 0 and 6 are layouts that are
        // untagged here but not kept as fields.
        val bindings = mapBindings(bindingComponent, root, 14, null, null)

        (bindings[0] as LinearLayout).tag = null

        this.highwayInfoLayout = bindings[1] as LinearLayout
        this.highwayInfoLayout.tag = null

        this.consumptionText = bindings[10] as TextView
        this.consumptionText.tag = null

        this.fuelText = bindings[11] as TextView
        this.fuelText.tag = null

        this.co2Text = bindings[12] as TextView
        this.co2Text.tag = null

        this.routeTotalFareText = bindings[13] as TextView
        this.routeTotalFareText.tag = null

        this.highwayTotalFareText = bindings[2] as TextView
        this.highwayTotalFareText.tag = null

        this.highwayFareDetailText = bindings[3] as TextView
        this.highwayFareDetailText.tag = null

        this.cashOnlyMessageText = bindings[4] as TextView
        this.cashOnlyMessageText.tag = null

        this.etcDiscountButton = bindings[5] as MaterialButton
        this.etcDiscountButton.tag = null

        (bindings[6] as LinearLayout).tag = null

        this.gasTotalFareText = bindings[7] as TextView
        this.gasTotalFareText.tag = null

        this.gasPriceText = bindings[8] as TextView
        this.gasPriceText.tag = null

        // gasDivider is a plain View, switched together with the gas texts under bit 0x800.
        this.gasDivider = bindings[9] as View
        this.gasDivider.tag = null

        setRootTag(root)
        // Created before invalidateAll schedules the first pass, whose 0x2000 bit attaches it to
        // the discount button.
        etcFareClickListener = ClickListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Sets only the full-refresh bit; every mask in executeBindings includes 0x2000, so
            // this single bit rereads every observable and rewrites every view.
            dirtyFlags = 0x2000L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, _object: Any?, fieldId: Int): Boolean {
        // Dispatches by slot to a handler that sets bit 1 shl N: slot 0 gives 0x1, slot 9 (highway
        // fares) gives 0x200, slot 11 gives 0x800. A slot outside 0 to 11 returns false and marks
        // nothing.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelIsShowHighwayInfo(_object as ObservableBoolean?, fieldId)
            }
            1 -> {
                return onChangeViewModelRouteTotalFare(_object as ObservableInt?, fieldId)
            }
            2 -> {
                return onChangeViewModelHighwayTotalFare(_object as ObservableInt?, fieldId)
            }
            3 -> {
                return onChangeViewModelGasTotalFare(_object as ObservableField<*>?, fieldId)
            }
            4 -> {
                return onChangeViewModelGasRegularPrice(_object as ObservableField<*>?, fieldId)
            }
            5 -> {
                return onChangeViewModelFuel(_object as ObservableField<*>?, fieldId)
            }
            6 -> {
                return onChangeViewModelIsVisibleEtcDiscountFare(
                    _object as ObservableBoolean?,
                    fieldId,
                )
            }
            7 -> {
                return onChangeViewModelCo2(_object as ObservableField<*>?, fieldId)
            }
            8 -> {
                return onChangeViewModelConsumption(_object as ObservableDouble?, fieldId)
            }
            9 -> {
                return onChangeViewModelHighwayFares(_object as ObservableField<*>?, fieldId)
            }
            10 -> {
                return onChangeViewModelIsShowCashOnlyMessage(
                    _object as ObservableBoolean?,
                    fieldId,
                )
            }
            11 -> {
                return onChangeViewModelIsVisibleGasInfo(_object as ObservableBoolean?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelIsShowHighwayInfo(
        viewModelIsShowHighwayInfo: ObservableBoolean?,
        fieldId: Int,
    ): Boolean {
        // Only fieldId 0 sets the bit and returns true; all twelve handlers use the same test, so
        // notifications with any other field id are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelRouteTotalFare(
        viewModelRouteTotalFare: ObservableInt?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelHighwayTotalFare(
        viewModelHighwayTotalFare: ObservableInt?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelGasTotalFare(
        viewModelGasTotalFare: ObservableField<*>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelGasRegularPrice(
        viewModelGasRegularPrice: ObservableField<*>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelFuel(viewModelFuel: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsVisibleEtcDiscountFare(
        viewModelIsVisibleEtcDiscountFare: ObservableBoolean?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCo2(viewModelCo2: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelConsumption(
        viewModelConsumption: ObservableDouble?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelHighwayFares(
        viewModelHighwayFares: ObservableField<*>?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsShowCashOnlyMessage(
        viewModelIsShowCashOnlyMessage: ObservableBoolean?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsVisibleGasInfo(
        viewModelIsVisibleGasInfo: ObservableBoolean?,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    /**
     * Both view and sourceId are ignored because the discount button is the only click source;
     * with no view model bound the tap does nothing.
     */
    override fun onClick(view: View?, sourceId: Int) {
        val viewModel = viewModel
        if (viewModel != null) {
            viewModel.onClickEtcDiscountFareList()
        }
    }

    /**
     * 0x1000 is in every observable mask, so a new view model rereads all twelve values and moves
     * each slot's registration to the new model's observables.
     */
    override fun setViewModel(viewModel: RouteFareSummaryViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1000L
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Takes and clears the pending bits under the lock; anything that changes while views are
        // being written sets new bits for a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val viewModel = viewModel
        // These defaults are what reaches the views when the view model is null: 0 for numbers,
        // false for flags, a null charge division and, later, an empty fare list.
        var highwayTotalFare = 0
        var gasTotalFare = 0
        var gasRegularPrice = 0
        var visibleEtcDiscountFare = false
        var co2 = 0
        var showCashOnlyMessage = false
        var visibleGasInfo = false
        var routeTotalFare = 0
        var showHighwayInfo = false
        var useEtc = false
        var consumption = 0.0
        var fuel = 0.0
        var chargeDivision: ChargeDivision? = null
        var highwayFares: List<HighwayFareData>? = null
        // 0x3fff covers all fourteen bits, so this test skips the reading phase only when nothing
        // is pending.
        if (dirtyFlags and 0x3fffL != 0L) {
            if (dirtyFlags and 0x3001L != 0L) {
                val androidxDatabindingObservableBooleanViewModelIsShowHighwayInfo =
                    viewModel?.isShowHighwayInfo
                // Points slot 0 at the current model's observable so its later changes come back
                // as localFieldId 0; each block below does the same for its own slot number.
                updateRegistration(
                    0,
                    androidxDatabindingObservableBooleanViewModelIsShowHighwayInfo,
                )
                showHighwayInfo =
                    androidxDatabindingObservableBooleanViewModelIsShowHighwayInfo?.get() ?: false
            }

            if (dirtyFlags and 0x3002L != 0L) {
                val androidxDatabindingObservableIntViewModelRouteTotalFare =
                    viewModel?.routeTotalFare
                updateRegistration(
                    1,
                    androidxDatabindingObservableIntViewModelRouteTotalFare,
                )
                routeTotalFare =
                    androidxDatabindingObservableIntViewModelRouteTotalFare?.get() ?: 0
            }

            if (dirtyFlags and 0x3004L != 0L) {
                val androidxDatabindingObservableIntViewModelHighwayTotalFare =
                    viewModel?.highwayTotalFare
                // isUseEtc and chargeDivision are plain reads and are not registered. A change to
                // them alone triggers no rebind and shows only after the highway total changes,
                // the view model is replaced or everything is invalidated.
                if (viewModel != null) {
                    useEtc = viewModel.isUseEtc
                    chargeDivision = viewModel.chargeDivision
                }
                updateRegistration(
                    2,
                    androidxDatabindingObservableIntViewModelHighwayTotalFare,
                )
                highwayTotalFare =
                    androidxDatabindingObservableIntViewModelHighwayTotalFare?.get() ?: 0
            }

            if (dirtyFlags and 0x3008L != 0L) {
                val androidxDatabindingObservableFieldViewModelGasTotalFare = viewModel?.gasTotalFare
                updateRegistration(
                    3,
                    androidxDatabindingObservableFieldViewModelGasTotalFare,
                )
                // safeUnbox maps a null value to 0, so an unset gas total is passed on as a zero
                // fare.
                gasTotalFare = ViewDataBinding.safeUnbox(
                    androidxDatabindingObservableFieldViewModelGasTotalFare?.get(),
                )
            }

            if (dirtyFlags and 0x3010L != 0L) {
                val androidxDatabindingObservableFieldViewModelGasRegularPrice =
                    viewModel?.gasRegularPrice
                updateRegistration(
                    4,
                    androidxDatabindingObservableFieldViewModelGasRegularPrice,
                )
                gasRegularPrice = ViewDataBinding.safeUnbox(
                    androidxDatabindingObservableFieldViewModelGasRegularPrice?.get(),
                )
            }

            if (dirtyFlags and 0x3020L != 0L) {
                val androidxDatabindingObservableFieldViewModelFuel = viewModel?.fuel
                updateRegistration(
                    5,
                    androidxDatabindingObservableFieldViewModelFuel,
                )
                // A missing fuel value becomes 0.0, which counts as known in the fuel text below
                // because only negative values switch to the unknown string.
                fuel = androidxDatabindingObservableFieldViewModelFuel?.get() ?: 0.0
            }

            if (dirtyFlags and 0x3040L != 0L) {
                val androidxDatabindingObservableBooleanViewModelIsVisibleEtcDiscountFare =
                    viewModel?.isVisibleEtcDiscountFare
                updateRegistration(
                    6,
                    androidxDatabindingObservableBooleanViewModelIsVisibleEtcDiscountFare,
                )
                visibleEtcDiscountFare =
                    androidxDatabindingObservableBooleanViewModelIsVisibleEtcDiscountFare?.get() ?: false
            }

            if (dirtyFlags and 0x3080L != 0L) {
                val androidxDatabindingObservableFieldViewModelCo2 = viewModel?.co2
                updateRegistration(
                    7,
                    androidxDatabindingObservableFieldViewModelCo2,
                )
                // Also unboxed with safeUnbox, so a null CO2 value becomes 0 and is formatted as a
                // known amount, not as unknown.
                co2 = ViewDataBinding.safeUnbox(androidxDatabindingObservableFieldViewModelCo2?.get())
            }

            if (dirtyFlags and 0x3100L != 0L) {
                val androidxDatabindingObservableDoubleViewModelConsumption = viewModel?.consumption
                updateRegistration(
                    8,
                    androidxDatabindingObservableDoubleViewModelConsumption,
                )
                // With no view model, consumption is 0.0 and is displayed as a known value of zero
                // rather than the unknown text.
                consumption = androidxDatabindingObservableDoubleViewModelConsumption?.get() ?: 0.0
            }

            if (dirtyFlags and 0x3200L != 0L) {
                val androidxDatabindingObservableFieldViewModelHighwayFares =
                    viewModel?.highwayFares
                updateRegistration(
                    9,
                    androidxDatabindingObservableFieldViewModelHighwayFares,
                )
                highwayFares = androidxDatabindingObservableFieldViewModelHighwayFares?.get()
            }

            if (dirtyFlags and 0x3400L != 0L) {
                val androidxDatabindingObservableBooleanViewModelIsShowCashOnlyMessage =
                    viewModel?.isShowCashOnlyMessage
                updateRegistration(
                    10,
                    androidxDatabindingObservableBooleanViewModelIsShowCashOnlyMessage,
                )
                showCashOnlyMessage =
                    androidxDatabindingObservableBooleanViewModelIsShowCashOnlyMessage?.get() ?: false
            }

            if (dirtyFlags and 0x3800L != 0L) {
                val androidxDatabindingObservableBooleanViewModelIsVisibleGasInfo =
                    viewModel?.isVisibleGasInfo
                updateRegistration(
                    11,
                    androidxDatabindingObservableBooleanViewModelIsVisibleGasInfo,
                )
                visibleGasInfo =
                    androidxDatabindingObservableBooleanViewModelIsVisibleGasInfo?.get() ?: false
            }
        }

        // Each write reuses the mask of the block that loaded its local. A default left in a local
        // by a skipped read is therefore never written to a view.
        if (dirtyFlags and 0x3001L != 0L) {
            // Visibility of the highway section follows showHighwayInfo only; the highway fare
            // texts are refreshed by their own masks.
            setVisibleIfNotNull(
                highwayInfoLayout,
                showHighwayInfo,
            )
        }

        // Negative values mean the value is unknown
        if (dirtyFlags and 0x3100L != 0L) {
            // The boundary is inclusive: 0.0 is formatted with the consumption string, while -0.5
            // shows the unknown text.
            if (consumption >= 0.0) {
                consumptionText.setTextIfChanged(
                    consumptionText.context.getString(StringResources.consumption, consumption),
                )
            } else {
                consumptionText.setTextIfChanged(
                    consumptionText.context.getString(StringResources.unknown_consumption),
                )
            }
        }

        if (dirtyFlags and 0x3020L != 0L) {
            if (fuel >= 0.0) {
                fuelText.setTextIfChanged(
                    fuelText.context.getString(StringResources.fuel, fuel),
                )
            } else {
                fuelText.setTextIfChanged(
                    fuelText.context.getString(StringResources.unknown_fuel),
                )
            }
        }

        if (dirtyFlags and 0x3080L != 0L) {
            // co2 is an Int here, so 0 is formatted and -1 shows the unknown text.
            if (co2 >= 0) {
                co2Text.setTextIfChanged(
                    co2Text.context.getString(StringResources.co2, co2),
                )
            } else {
                co2Text.setTextIfChanged(
                    co2Text.context.getString(StringResources.unknown_co2),
                )
            }
        }

        if (dirtyFlags and 0x3002L != 0L) {
            setRouteTotalFare(routeTotalFareText, routeTotalFare)
        }

        // One flag drives four views, including routeTotalFareText, whose text comes from the
        // separate route total observable.
        if (dirtyFlags and 0x3800L != 0L) {
            setVisibleIfNotNull(
                routeTotalFareText,
                visibleGasInfo,
            )
            setVisibleIfNotNull(
                gasTotalFareText,
                visibleGasInfo,
            )
            setVisibleIfNotNull(
                gasPriceText,
                visibleGasInfo,
            )
            setVisibleIfNotNull(
                gasDivider,
                visibleGasInfo,
            )
        }

        if (dirtyFlags and 0x3004L != 0L) {
            // The charge division and ETC flag passed here were read in the 0x3004 block; without
            // a view model they arrive as null and false.
            setHighwayFare(highwayTotalFareText, chargeDivision, highwayTotalFare, useEtc)
        }

        if (dirtyFlags and 0x3200L != 0L) {
            // A null list, from a null view model or an unset observable, is passed on as empty.
            setHighwayFareDetail(highwayFareDetailText, highwayFares ?: emptyList())
        }

        if (dirtyFlags and 0x3400L != 0L) {
            // The cash-only message is toggled by its own observable, independently of the highway
            // section flag.
            setVisibleIfNotNull(
                cashOnlyMessageText,
                showCashOnlyMessage,
            )
        }

        if (dirtyFlags and 0x2000L != 0L) {
            // The listener does not depend on view model values, so it is attached only on a full
            // refresh; onClick looks up the view model when the button is tapped.
            etcDiscountButton.setOnClickListener(etcFareClickListener)
        }

        // Visibility of the discount button is rebound separately from its listener, so hiding the
        // button leaves the listener attached.
        if (dirtyFlags and 0x3040L != 0L) {
            setVisibleIfNotNull(
                etcDiscountButton,
                visibleEtcDiscountFare,
            )
        }

        // An unset gas total reaches this helper as 0 through safeUnbox, and the gas price below
        // does the same.
        if (dirtyFlags and 0x3008L != 0L) {
            setGasTotalFare(gasTotalFareText, gasTotalFare)
        }

        if (dirtyFlags and 0x3010L != 0L) {
            setGasPrice(gasPriceText, gasRegularPrice)
        }
    }
}
