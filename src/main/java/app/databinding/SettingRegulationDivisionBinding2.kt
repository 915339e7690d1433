/*
 * Binds a SettingRegulationDivisionViewModel's observables to the screen's views through a bitmask
 * of pending changes. onFieldChange, setViewModel and invalidateAll set bits, and executeBindings
 * takes a snapshot of the mask and clears it under a lock. It then reads only the view-model
 * values whose bits are set, derives the combined row and visibility values, and calls only the
 * matching view setters. Bit 1 shl n marks a change in local observable slot n (0 to 9), 0x400
 * marks a new view model, and 0x800 marks a full invalidation. The nested bindings are
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableMap
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.sysazo.local.bike.BR
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.setting.CarType
import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView
import com.sysazo.local.bike.presentation.setting.compose.setIsChecked
import com.sysazo.local.bike.presentation.setting.compose.setIsRowEnabled
import com.sysazo.local.bike.presentation.setting.compose.setOnToggle
import com.sysazo.local.bike.presentation.setting.routecondition.regulationdivision.SettingRegulationDivisionViewModel
import app.callback.ClickListener
import app.ui.binding.setSelectedTabSafe
import ui.binding.IncludedProgressBinding
import app.ui.binding.setVisibleIfNotNull

/**
 * Binding that wires SettingRegulationDivisionViewModel to the division tabs, six car-type radio
 * rows, four toggle rows and the registered-vehicle pane. It also receives every click through
 * ClickListener.ClickHandler, with ids 1 to 10 dispatched in onClick.
 */
class SettingRegulationDivisionBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : SettingRegulationDivisionBinding(
    bindingComponent,
    root,
    bindings[6] as SettingToggleRowView,
    bindings[11] as SettingToggleRowView,
    bindings[23] as LinearLayout,
    bindings[12] as SettingToggleRowView,
    bindings[13] as MaterialButton,
    bindings[1] as TabLayout,
    bindings[8] as ScrollView,
    bindings[7] as SettingToggleRowView,
    bindings[14] as ToolbarBinding,
), ClickListener.ClickHandler {
    /**
     * Pending-change mask that executeBindings reads and clears. Every later write in this class
     * happens inside synchronized(this). The starting value of -1 sets all bits until
     * invalidateAll at the end of init replaces it with 0x800.
     */
    var dirtyFlags = -1L
    /**
     * The tab listener this binding last added to divisionTabs. It is kept so that a rebind with a
     * new view model can remove it before adding the new one, which stops listeners from piling up
     * on the TabLayout.
     */
    private var boundTabSelectedListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Included overlay whose loading flag follows searchStatus. It is bound under mask 0xc02.
     */
    val progressOverViewBinding: IncludedProgressBinding
    val summaryText: TextView
    val scrollView: ScrollView
    /**
     * The six radio rows from binding slots 15 to 20. In this order they are bound to MOPED_50,
     * MOPED_125, BIKE_250, BIKE_400, LARGE_BIKE_549 and LARGE_BIKE_OVER in executeBindings.
     */
    val bike125: StringRowBinding
    val bike250: StringRowBinding
    val debug: StringRowBinding
    val lessThan50: StringRowBinding
    val normal: StringRowBinding
    val noMotor: StringRowBinding
    val aboutDivision: TextView
    val emptyView: ClickableTextBinding
    /**
     * Each listener forwards to onClick with a fixed id, and the id decides the action. For
     * example, largeBike549Click carries 5, which onClick maps to CarType.LARGE_BIKE_549.
     */
    val moped50Click: ClickListener
    val largeBike549Click: ClickListener
    val moped125Click: ClickListener
    val largeBikeOverClick: ClickListener
    val bike250Click: ClickListener
    val bike400Click: ClickListener
    val aboutRegisteredVehicleClick: ClickListener
    val setClick: ClickListener
    val aboutDivisionClick: ClickListener
    val setRegisteredVehicleClick: ClickListener

    /**
     * Takes each view or included binding out of the mapped array by index and clears the tags on
     * the bound views once they have been located. Each included binding is registered with
     * setContainedBinding so it is tracked as a child of this one.
     */
    init {
        firstToggleRow.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        progressOverViewBinding = bindings[22] as IncludedProgressBinding
        setContainedBinding(progressOverViewBinding)
        summaryText = bindings[10] as TextView
        summaryText.tag = null
        scrollView = bindings[2] as ScrollView
        scrollView.tag = null
        (bindings[3] as LinearLayout).tag = null
        (bindings[4] as RadioGroup).tag = null
        bike125 = bindings[15] as StringRowBinding
        setContainedBinding(bike125)
        bike250 = bindings[16] as StringRowBinding
        setContainedBinding(bike250)
        debug = bindings[17] as StringRowBinding
        setContainedBinding(debug)
        lessThan50 = bindings[18] as StringRowBinding
        setContainedBinding(lessThan50)
        normal = bindings[19] as StringRowBinding
        setContainedBinding(normal)
        noMotor = bindings[20] as StringRowBinding
        setContainedBinding(noMotor)
        aboutDivision = bindings[5] as TextView
        aboutDivision.tag = null
        (bindings[9] as LinearLayout).tag = null
        emptyView = bindings[21] as ClickableTextBinding
        setContainedBinding(emptyView)
        secondToggleRow.tag = null
        thirdToggleRow.tag = null
        submitButton.tag = null
        divisionTabs.tag = null
        scrollContainer.tag = null
        fifthToggleRow.tag = null
        setContainedBinding(headerLayout)
        // Links this binding to root so the binding can be looked up again from the view.
        setRootTag(root)
        // The ids given here must match the branches of onClick. The order in which the listeners
        // are created does not matter.
        moped50Click = ClickListener(this, 1)
        largeBike549Click = ClickListener(this, 5)
        moped125Click = ClickListener(this, 2)
        largeBikeOverClick = ClickListener(this, 6)
        bike250Click = ClickListener(this, 3)
        bike400Click = ClickListener(this, 4)
        aboutRegisteredVehicleClick = ClickListener(this, 9)
        setClick = ClickListener(this, 10)
        aboutDivisionClick = ClickListener(this, 7)
        setRegisteredVehicleClick = ClickListener(this, 8)
        // Stays at the end of init because executeBindings uses every field assigned above.
        invalidateAll()
    }

    /**
     * Entry point for an inflated layout. mapBindings walks root and fills a 24-slot array whose
     * indices match the casts in this class. It uses sIncludes for the included layouts and
     * sViewsWithIds for registered_vehicle_list_container in slot 23.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds))

    override fun invalidateAll() {
        // Replaces the mask with 0x800 instead of adding to it. Nearly every mask tested in
        // executeBindings contains 0x800 (0xfdf, 0xd01, 0xc00 and others), so this one bit drives
        // every branch, including the block that runs only on a full invalidation.
        synchronized(this) { dirtyFlags = 0x0800L }
        headerLayout.invalidateAll()
        bike125.invalidateAll()
        bike250.invalidateAll()
        debug.invalidateAll()
        lessThan50.invalidateAll()
        normal.invalidateAll()
        noMotor.invalidateAll()
        emptyView.invalidateAll()
        progressOverViewBinding.invalidateAll()
        requestRebind()
    }

    /**
     * True when this mask or any nested binding has work. The lock covers only the check of this
     * binding's own mask, and the child checks stop at the first one that returns true.
     */
    override fun hasPendingBindings(): Boolean = synchronized(this) {
        dirtyFlags != 0L
    } || headerLayout.hasPendingBindings()
            || bike125.hasPendingBindings()
            || bike250.hasPendingBindings()
            || debug.hasPendingBindings()
            || lessThan50.hasPendingBindings()
            || normal.hasPendingBindings()
            || noMotor.hasPendingBindings()
            || emptyView.hasPendingBindings()
            || progressOverViewBinding.hasPendingBindings()

    /**
     * Passes the same owner to every nested binding so all of them observe under one lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        headerLayout.setLifecycleOwner(lifecycleOwner)
        bike125.setLifecycleOwner(lifecycleOwner)
        bike250.setLifecycleOwner(lifecycleOwner)
        debug.setLifecycleOwner(lifecycleOwner)
        lessThan50.setLifecycleOwner(lifecycleOwner)
        normal.setLifecycleOwner(lifecycleOwner)
        noMotor.setLifecycleOwner(lifecycleOwner)
        emptyView.setLifecycleOwner(lifecycleOwner)
        progressOverViewBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Called when the observable in slot localFieldId reports a change. Only a whole-object change
     * (BR._all) counts, and it sets bit 1 shl localFieldId; for example, slot 7 (checkedMap) sets
     * 0x80. Returning true tells the base class to schedule a rebind. Changes to a specific
     * property id, and any unknown slot, return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = when (localFieldId) {
        0 -> (`object` as ObservableInt?).let { if (fieldId != BR._all) false else { synchronized(this) { dirtyFlags = dirtyFlags or 0x01L }; true } }
        1 -> (`object` as ObservableField<*>?).let { if (fieldId != BR._all) false else { synchronized(this) { dirtyFlags = dirtyFlags or 0x02L }; true } }
        2 -> (`object` as ObservableBoolean?).let { if (fieldId != BR._all) false else { synchronized(this) { dirtyFlags = dirtyFlags or 0x04L }; true } }
        3 -> (`object` as ObservableBoolean?).let { if (fieldId != BR._all) false else { synchronized(this) { dirtyFlags = dirtyFlags or 0x08L }; true } }
        4 -> (`object` as ObservableBoolean?).let { if (fieldId != BR._all) false else { synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }; true } }
        5 -> (`object` as ToolbarBinding?).let { if (fieldId != BR._all) false else { synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }; true } }
        6 -> (`object` as ObservableBoolean?).let { if (fieldId != BR._all) false else { synchronized(this) { dirtyFlags = dirtyFlags or 0x40L }; true } }
        7 -> (`object` as ObservableMap<*, *>?).let { if (fieldId != BR._all) false else { synchronized(this) { dirtyFlags = dirtyFlags or 0x80L }; true } }
        8 -> (`object` as ObservableField<*>?).let { if (fieldId != BR._all) false else { synchronized(this) { dirtyFlags = dirtyFlags or 0x100L }; true } }
        9 -> (`object` as ObservableField<*>?).let { if (fieldId != BR._all) false else { synchronized(this) { dirtyFlags = dirtyFlags or 0x200L }; true } }
        else -> false
    }

    override fun setViewModel(viewModel: SettingRegulationDivisionViewModel?) {
        // Adds 0x400 to the mask instead of replacing it, so bits that were already pending are
        // kept. Every view-model read in executeBindings tests 0x400, so all values are read again
        // and the handlers are rebound.
        this.viewModel = viewModel
        synchronized(this) { dirtyFlags = dirtyFlags or 0x0400L }
        notifyPropertyChanged(317)
        requestRebind()
    }

    override fun onClick(sourceView: View, clickId: Int) {
        // Clicks are dropped while no view model is set. Ids 1 to 6 select a car type, and 7 to 10
        // go to the view model's click handlers.
        val viewModel = this.viewModel ?: return
        when (clickId) {
            1 -> viewModel.onSelect(CarType.MOPED_50)
            2 -> viewModel.onSelect(CarType.MOPED_125)
            3 -> viewModel.onSelect(CarType.BIKE_250)
            4 -> viewModel.onSelect(CarType.BIKE_400)
            5 -> viewModel.onSelect(CarType.LARGE_BIKE_549)
            6 -> viewModel.onSelect(CarType.LARGE_BIKE_OVER)
            7 -> viewModel.onClickAboutDivision()
            8 -> viewModel.onClickSetRegisteredVehicle()
            9 -> viewModel.onClickAboutRegisteredVehicle()
            10 -> viewModel.onClickSet()
        }
    }

    override fun executeBindings() {
        // Taking the snapshot and clearing the mask together under the lock means a change that
        // arrives during this pass sets new bits for the next pass instead of being lost.
        var dirtyFlags = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }
        // Read once for the whole pass. A setViewModel call during the pass only marks 0x400 for
        // the next one.
        val viewModel = this.viewModel

        // Labels of the car type radio rows, resolved only on the initial bind
        var largeBike549Displacement: String? = null
        var moped50CarType: String? = null
        var largeBike549CarType: String? = null
        var moped125CarType: String? = null
        var largeBikeOverDisplacement: String? = null
        var largeBikeOverCarType: String? = null
        var bike400Displacement: String? = null
        var bike250CarType: String? = null
        var bike250Displacement: String? = null
        var moped125Displacement: String? = null
        var moped50Displacement: String? = null
        var bike400CarType: String? = null
        // Only invalidateAll sets 0x800, so these label strings are resolved once per full
        // invalidation. On other passes they stay null, and the setters that use them are skipped
        // under the same bit.
        if ((dirtyFlags and 0x800L) != 0L) {
            largeBike549Displacement = root.context.getString(CarType.LARGE_BIKE_549.displayDisplacementResId)
            moped50CarType = root.context.getString(CarType.MOPED_50.displayResId)
            largeBike549CarType = root.context.getString(CarType.LARGE_BIKE_549.displayResId)
            moped125CarType = root.context.getString(CarType.MOPED_125.displayResId)
            largeBikeOverDisplacement = root.context.getString(CarType.LARGE_BIKE_OVER.displayDisplacementResId)
            largeBikeOverCarType = root.context.getString(CarType.LARGE_BIKE_OVER.displayResId)
            bike400Displacement = root.context.getString(CarType.BIKE_400.displayDisplacementResId)
            bike250CarType = root.context.getString(CarType.BIKE_250.displayResId)
            bike250Displacement = root.context.getString(CarType.BIKE_250.displayDisplacementResId)
            moped125Displacement = root.context.getString(CarType.MOPED_125.displayDisplacementResId)
            moped50Displacement = root.context.getString(CarType.MOPED_50.displayDisplacementResId)
            bike400CarType = root.context.getString(CarType.BIKE_400.displayResId)
        }

        // Defaults that apply when the view model or one of its observables is null: first tab,
        // not loading, all toggles unchecked and disabled, and no car type selected.
        var selectedTabIndex = 0
        var isLoading = false
        var enableUseEtcForRegisteredVehicle: ObservableBoolean? = null
        var enableUseSmartIcForRegisteredVehicle: ObservableBoolean? = null
        var enableUseEtc: ObservableBoolean? = null
        var enableUseSmartIc: ObservableBoolean? = null
        var etcChecked = false
        var smartIcChecked = false
        var useSmartIcForRegisteredVehicleChecked = false
        var useEtcForRegisteredVehicleChecked = false
        var hasRegisteredVehicleList = false
        var registeredVehicleItems: ObservableField<*>? = null
        var registeredVehicleList: List<*>? = null
        var moped125Selected = false
        var bike250Selected = false
        var moped50Selected = false
        var bike400Selected = false
        var registeredVehicleTabSelected = false
        var onToggleSmartIc: (() -> Unit)? = null
        var largeBikeOverSelected = false
        var mainTabSelected = false
        var largeBike549Selected = false
        var onToggleUseSmartIcForRegisteredVehicle: (() -> Unit)? = null
        var onToggleUseEtcForRegisteredVehicle: (() -> Unit)? = null
        var useSmartIcForRegisteredVehicleEnabled = false
        var smartIcEnabled = false
        var useEtcForRegisteredVehicleEnabled = false
        var etcEnabled = false
        var onToggleEtc: (() -> Unit)? = null
        var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

        // 0xfdf covers the full-invalidation bit, the view-model bit and slots 0 to 9 except slot
        // 5 (0x20). A toolbar-only change therefore skips every read.
        if ((dirtyFlags and 0xfdfL) != 0L) {
            // 0xd01 means a full invalidation, a new view model, slot 0 (selectedTabIndex) or slot
            // 8 (registeredVehicleItems). Slot 8 is included because the submit button's
            // visibility further down depends on mainTabSelected.
            if ((dirtyFlags and 0xd01L) != 0L) {
                val selectedTabIndexField = viewModel?.selectedTabIndex
                // Points slot 0 at the current field and drops the previous registration. A field
                // from a new view model is then observed, and a null one stops being observed.
                updateRegistration(0, selectedTabIndexField)
                if (selectedTabIndexField != null) {
                    selectedTabIndex = selectedTabIndexField.get()
                }
                mainTabSelected = selectedTabIndex == 0
                // Records the branch taken in a bit above the twelve change bits: 0x2000 for the
                // first tab, 0x1000 for any other. 0x1000 later brings in the registered-vehicle
                // list read and the list-size check for the submit button.
                dirtyFlags = dirtyFlags or if (mainTabSelected) 0x2000L else 0x1000L
                // Tests 0xc01 again because this block can be entered through slot 8 alone. In
                // that case the pane flag stays false, but the setter under 0xc01 does not run
                // either.
                registeredVehicleTabSelected = (dirtyFlags and 0xc01L) != 0L && selectedTabIndex == 1
            }
            // The toggle handlers and the tab listener change only with the view model, so they
            // are fetched only on the full-invalidation or view-model bits. With a null view model
            // they stay null, and the rows receive null handlers.
            if ((dirtyFlags and 0xc00L) != 0L && viewModel != null) {
                onToggleUseSmartIcForRegisteredVehicle = viewModel.onToggleHandler("USE_SMART_IC_FOR_REGISTERED_VEHICLE")
                onToggleSmartIc = viewModel.onToggleHandler("SMART_IC")
                tabSelectedListener = viewModel.tabSelectedListener
                onToggleUseEtcForRegisteredVehicle = viewModel.onToggleHandler("USE_ETC_FOR_REGISTERED_VEHICLE")
                onToggleEtc = viewModel.onToggleHandler("ETC")
            }
            if ((dirtyFlags and 0xc02L) != 0L) {
                val searchStatus = viewModel?.searchStatus
                updateRegistration(1, searchStatus)
                // Loading only when the value is exactly SearchStatus.Loading. A null model, field
                // or value counts as not loading.
                isLoading = searchStatus?.get() == SearchStatus.Loading
            }
            // Each enable flag has its own slot (2, 3, 4 or 6) and bit, so a change to one flag
            // reads only that flag again.
            if ((dirtyFlags and 0xc04L) != 0L) {
                enableUseEtcForRegisteredVehicle = viewModel?.isEnableUseEtcForRegisteredVehicle
                updateRegistration(2, enableUseEtcForRegisteredVehicle)
                if (enableUseEtcForRegisteredVehicle != null) useEtcForRegisteredVehicleEnabled = enableUseEtcForRegisteredVehicle.get()
            }
            if ((dirtyFlags and 0xc08L) != 0L) {
                enableUseSmartIcForRegisteredVehicle = viewModel?.isEnableUseSmartIcForRegisteredVehicle
                updateRegistration(3, enableUseSmartIcForRegisteredVehicle)
                if (enableUseSmartIcForRegisteredVehicle != null) useSmartIcForRegisteredVehicleEnabled = enableUseSmartIcForRegisteredVehicle.get()
            }
            if ((dirtyFlags and 0xc10L) != 0L) {
                enableUseEtc = viewModel?.isEnableUseEtc
                updateRegistration(4, enableUseEtc)
                if (enableUseEtc != null) etcEnabled = enableUseEtc.get()
            }
            if ((dirtyFlags and 0xc40L) != 0L) {
                enableUseSmartIc = viewModel?.isEnableUseSmartIc
                updateRegistration(6, enableUseSmartIc)
                if (enableUseSmartIc != null) smartIcEnabled = enableUseSmartIc.get()
            }
            // 0xcdc means a full invalidation, a new view model, or slots 2, 3, 4, 6 and 7. The
            // checked map is read again whenever it or any enable flag changes, because each row's
            // displayed state combines both.
            if ((dirtyFlags and 0xcdcL) != 0L) {
                val checkedMap = viewModel?.checkedMap
                updateRegistration(7, checkedMap)
                // 0xc90 means a full invalidation, a new view model, slot 4 or slot 7. safeUnbox
                // turns a missing or null entry into false. The result is recorded in a bit, and a
                // true value (0x8000) brings in the matching enable flag in the second stage.
                if ((dirtyFlags and 0xc90L) != 0L) {
                    etcChecked = safeUnbox(checkedMap?.get("ETC"))
                    dirtyFlags = dirtyFlags or if (etcChecked) 0x8000L else 0x4000L
                }
                if ((dirtyFlags and 0xcc0L) != 0L) {
                    smartIcChecked = safeUnbox(checkedMap?.get("SMART_IC"))
                    dirtyFlags = dirtyFlags or if (smartIcChecked) 0x200000L else 0x100000L
                }
                if ((dirtyFlags and 0xc84L) != 0L) {
                    useEtcForRegisteredVehicleChecked = safeUnbox(checkedMap?.get("USE_ETC_FOR_REGISTERED_VEHICLE"))
                    dirtyFlags = dirtyFlags or if (useEtcForRegisteredVehicleChecked) 0x2000000L else 0x1000000L
                }
                if ((dirtyFlags and 0xc88L) != 0L) {
                    useSmartIcForRegisteredVehicleChecked = safeUnbox(checkedMap?.get("USE_SMART_IC_FOR_REGISTERED_VEHICLE"))
                    dirtyFlags = dirtyFlags or if (useSmartIcForRegisteredVehicleChecked) 0x20000L else 0x10000L
                }
            }
            // 0xd00 means a full invalidation, a new view model or slot 8. The list counts as
            // present whenever the field holds a non-null value, even an empty one.
            if ((dirtyFlags and 0xd00L) != 0L) {
                registeredVehicleItems = viewModel?.registeredVehicleItems
                updateRegistration(8, registeredVehicleItems)
                registeredVehicleList = registeredVehicleItems?.get() as List<*>?
                hasRegisteredVehicleList = registeredVehicleList != null
                // Only when the first tab is not selected: 0x80000 records a present list for the
                // submit-button size check.
                if ((dirtyFlags and 0x1000L) != 0L) {
                    dirtyFlags = dirtyFlags or if (hasRegisteredVehicleList) 0x80000L else 0x40000L
                }
                // This test repeats the enclosing condition, so one of 0x800000 or 0x400000 is
                // always recorded here for the empty-view check.
                if ((dirtyFlags and 0xd00L) != 0L) {
                    dirtyFlags = dirtyFlags or if (hasRegisteredVehicleList) 0x800000L else 0x400000L
                }
            }
            // 0xe00 means a full invalidation, a new view model or slot 9. At most one of the six
            // flags is true, and none is true when nothing is selected.
            if ((dirtyFlags and 0xe00L) != 0L) {
                val selectedItem = viewModel?.selectedItem
                updateRegistration(9, selectedItem)
                val selectedCarType = selectedItem?.get() as CarType?
                largeBike549Selected = selectedCarType == CarType.LARGE_BIKE_549
                moped125Selected = selectedCarType == CarType.MOPED_125
                bike250Selected = selectedCarType == CarType.BIKE_250
                moped50Selected = selectedCarType == CarType.MOPED_50
                bike400Selected = selectedCarType == CarType.BIKE_400
                largeBikeOverSelected = selectedCarType == CarType.LARGE_BIKE_OVER
            }
        }

        // Values that are only needed when the matching flag above was set
        if ((dirtyFlags and 0x2229000L) != 0L) {
            // Example: only the checked map changes (mask 0x80) and its
            // USE_ETC_FOR_REGISTERED_VEHICLE entry is true. The 0xc04 block was skipped, so the
            // 0x2000000 bit set above brings the enable flag in here, and the row shows as checked
            // only if that flag is also true.
            if ((dirtyFlags and 0x2000000L) != 0L) {
                // Falls back to the field read in the first stage only when the view model is
                // null. That field is also null then, so the registration is cleared and the flag
                // stays false.
                val observBool = if (viewModel != null) viewModel.isEnableUseEtcForRegisteredVehicle else enableUseEtcForRegisteredVehicle
                updateRegistration(2, observBool)
                if (observBool != null) useEtcForRegisteredVehicleEnabled = observBool.get()
            }
            if ((dirtyFlags and 0x20000L) != 0L) {
                val observBool = if (viewModel != null) viewModel.isEnableUseSmartIcForRegisteredVehicle else enableUseSmartIcForRegisteredVehicle
                updateRegistration(3, observBool)
                if (observBool != null) useSmartIcForRegisteredVehicleEnabled = observBool.get()
            }
            if ((dirtyFlags and 0x8000L) != 0L) {
                val observBool = if (viewModel != null) viewModel.isEnableUseEtc else enableUseEtc
                updateRegistration(4, observBool)
                if (observBool != null) etcEnabled = observBool.get()
            }
            if ((dirtyFlags and 0x200000L) != 0L) {
                val observBool = if (viewModel != null) viewModel.isEnableUseSmartIc else enableUseSmartIc
                updateRegistration(6, observBool)
                if (observBool != null) smartIcEnabled = observBool.get()
            }
            // Entered when the first tab is not selected. The list is read again even though slot
            // 8 may not have changed. For example, a change to tab index 1 gives mask 0x1, which
            // skips the 0xd00 read, so this read is the only one that supplies the list size the
            // submit button needs.
            if ((dirtyFlags and 0x1000L) != 0L) {
                val observField = if (viewModel != null) viewModel.registeredVehicleItems else registeredVehicleItems
                updateRegistration(8, observField)
                if (observField != null) {
                    registeredVehicleList = observField.get() as List<*>?
                }
                hasRegisteredVehicleList = registeredVehicleList != null
                dirtyFlags = dirtyFlags or if (hasRegisteredVehicleList) 0x80000L else 0x40000L
                if ((dirtyFlags and 0xd00L) != 0L) {
                    dirtyFlags = dirtyFlags or if (hasRegisteredVehicleList) 0x800000L else 0x400000L
                }
            }
        }

        // A row shows as checked only when its map entry is true and its enable flag is true. For
        // example, an ETC entry of true with isEnableUseEtc false shows the row unchecked. Outside
        // the matching bits the value stays false, and its setter is skipped.
        val etcRowChecked = if ((dirtyFlags and 0xc90L) != 0L) {
            if (etcChecked) etcEnabled else false
        } else false
        val useSmartIcForRegisteredVehicleRowChecked = if ((dirtyFlags and 0xc88L) != 0L) {
            if (useSmartIcForRegisteredVehicleChecked) useSmartIcForRegisteredVehicleEnabled else false
        } else false
        val smartIcRowChecked = if ((dirtyFlags and 0xcc0L) != 0L) {
            if (smartIcChecked) smartIcEnabled else false
        } else false
        val useEtcForRegisteredVehicleRowChecked = if ((dirtyFlags and 0xc84L) != 0L) {
            if (useEtcForRegisteredVehicleChecked) useEtcForRegisteredVehicleEnabled else false
        } else false
        // The empty view shows when a present list has size 0 and 0x800000 is set. The submit
        // button shows when a present list has items and 0x80000 is set. A null list leaves both
        // at false.
        var registeredVehicleEmptyVisible = false
        var submitButtonVisible = false
        if ((dirtyFlags and 0x880000L) != 0L) {
            val size = registeredVehicleList?.size ?: 0
            registeredVehicleEmptyVisible = (dirtyFlags and 0x800000L) != 0L && size == 0
            submitButtonVisible = (dirtyFlags and 0x80000L) != 0L && size > 0
        }
        // Both flags are forced to false unless the list is present and the bit that gates each
        // one is set.
        if ((dirtyFlags and 0x1000L) == 0L || !hasRegisteredVehicleList) submitButtonVisible = false
        if ((dirtyFlags and 0xd00L) == 0L || !hasRegisteredVehicleList) registeredVehicleEmptyVisible = false
        // Example: tab index 1 with a two-item list sets 0x1000 and then 0x80000, and size 2 makes
        // the button visible. With an empty or null list it stays hidden. In the else branch the
        // button's setter under 0xd01 is skipped anyway.
        if ((dirtyFlags and 0xd01L) != 0L) {
            // The submit button is always shown on the first tab
            if (mainTabSelected) submitButtonVisible = true
        } else {
            submitButtonVisible = false
        }

        // Runs only on a full invalidation. Titles, descriptions, radio labels and every click
        // listener are set once here because none of them depend on observable state.
        if ((dirtyFlags and 0x800L) != 0L) {
            val firstRow = firstToggleRow
            SettingToggleBinder.bindTitle(firstRow, R.string.setting_route_condition_etc, firstRow)
            val secondRow = firstToggleRow
            SettingToggleRowBinder.bindDescription(secondRow, R.string.setting_regulation_division_etc_sub_title, secondRow)
            summaryText.setOnClickListener(aboutRegisteredVehicleClick)
            // Each radio row gets its car type's displacement as the subtitle, its name as the
            // title and the listener carrying that type's click id.
            bike125.setSubtitle(moped50Displacement)
            bike125.setTitle(moped50CarType)
            bike125.setClickListener(moped50Click)
            bike250.setSubtitle(moped125Displacement)
            bike250.setTitle(moped125CarType)
            bike250.setClickListener(moped125Click)
            debug.setSubtitle(bike250Displacement)
            debug.setTitle(bike250CarType)
            debug.setClickListener(bike250Click)
            lessThan50.setSubtitle(bike400Displacement)
            lessThan50.setTitle(bike400CarType)
            lessThan50.setClickListener(bike400Click)
            normal.setSubtitle(largeBike549Displacement)
            normal.setTitle(largeBike549CarType)
            normal.setClickListener(largeBike549Click)
            noMotor.setSubtitle(largeBikeOverDisplacement)
            noMotor.setTitle(largeBikeOverCarType)
            noMotor.setClickListener(largeBikeOverClick)
            aboutDivision.setOnClickListener(aboutDivisionClick)
            emptyView.setClickListener(setRegisteredVehicleClick)
            val etcSecond = secondToggleRow
            SettingToggleBinder.bindTitle(etcSecond, R.string.setting_route_condition_etc, etcSecond)
            val useEtcSecond = secondToggleRow
            SettingToggleRowBinder.bindDescription(useEtcSecond, R.string.setting_regulation_division_use_etc_for_registered_vehicle_sub_title, useEtcSecond)
            val smartIcThird = thirdToggleRow
            SettingToggleBinder.bindTitle(smartIcThird, R.string.setting_route_condition_smart_ic, smartIcThird)
            val useSmartIcThird = thirdToggleRow
            SettingToggleRowBinder.bindDescription(useSmartIcThird, R.string.setting_regulation_division_use_smart_ic_for_registered_vehicle_sub_title, useSmartIcThird)
            submitButton.setOnClickListener(setClick)
            val smartIcFourth = fifthToggleRow
            SettingToggleBinder.bindTitle(smartIcFourth, R.string.setting_route_condition_smart_ic, smartIcFourth)
            val useSmartIcFourth = fifthToggleRow
            SettingToggleRowBinder.bindDescription(useSmartIcFourth, R.string.setting_regulation_division_smart_ic_sub_title, useSmartIcFourth)
            // The header title comes from a fixed resource, so it is set only on a full
            // invalidation.
            headerLayout.setTitle(root.resources.getString(R.string.setting_regulation_division_title))
        }

        // Each setter from here on is gated by the same mask that computed its value in the first
        // stage.
        if ((dirtyFlags and 0xc90L) != 0L) {
            firstToggleRow.setIsChecked(etcRowChecked)
        }
        // Handlers are rebound only with a new view model or a full invalidation. The old tab
        // listener is removed before the new one is added, so this binding leaves at most one of
        // its listeners on divisionTabs.
        if ((dirtyFlags and 0xc00L) != 0L) {
            firstToggleRow.setOnToggle(onToggleEtc)
            secondToggleRow.setOnToggle(onToggleUseEtcForRegisteredVehicle)
            thirdToggleRow.setOnToggle(onToggleUseSmartIcForRegisteredVehicle)
            boundTabSelectedListener?.let { divisionTabs.removeOnTabSelectedListener(it) }
            boundTabSelectedListener = tabSelectedListener
            tabSelectedListener?.let { divisionTabs.addOnTabSelectedListener(it) }
            fifthToggleRow.setOnToggle(onToggleSmartIc)
            headerLayout.setViewModel(viewModel)
        }
        if ((dirtyFlags and 0xc10L) != 0L) {
            firstToggleRow.setIsRowEnabled(etcEnabled)
        }
        // The overlay's loading flag changes only when searchStatus or the view model changes.
        if ((dirtyFlags and 0xc02L) != 0L) {
            progressOverViewBinding.setLoading(isLoading)
        }
        // The first-tab content shows only for index 0, and the registered-vehicle pane only for
        // index 1. divisionTabs is moved to the model's index so the tab strip matches it.
        if ((dirtyFlags and 0xc01L) != 0L) {
            setVisibleIfNotNull(scrollView, mainTabSelected)
            divisionTabs.setSelectedTabSafe(selectedTabIndex)
            setVisibleIfNotNull(scrollContainer, registeredVehicleTabSelected)
        }
        // Each row's setEnabledFlag receives whether that row's car type is the selected one.
        if ((dirtyFlags and 0xe00L) != 0L) {
            bike125.setEnabledFlag(moped50Selected)
            bike250.setEnabledFlag(moped125Selected)
            debug.setEnabledFlag(bike250Selected)
            lessThan50.setEnabledFlag(bike400Selected)
            normal.setEnabledFlag(largeBike549Selected)
            noMotor.setEnabledFlag(largeBikeOverSelected)
        }
        // The empty view is shown only for a present but empty list.
        if ((dirtyFlags and 0xd00L) != 0L) {
            setVisibleIfNotNull(emptyView.root, registeredVehicleEmptyVisible)
        }
        if ((dirtyFlags and 0xc84L) != 0L) {
            secondToggleRow.setIsChecked(useEtcForRegisteredVehicleRowChecked)
        }
        if ((dirtyFlags and 0xc04L) != 0L) {
            secondToggleRow.setIsRowEnabled(useEtcForRegisteredVehicleEnabled)
        }
        if ((dirtyFlags and 0xc88L) != 0L) {
            thirdToggleRow.setIsChecked(useSmartIcForRegisteredVehicleRowChecked)
        }
        if ((dirtyFlags and 0xc08L) != 0L) {
            thirdToggleRow.setIsRowEnabled(useSmartIcForRegisteredVehicleEnabled)
        }
        // Gated by 0xd01, the same mask that set mainTabSelected, so a change to the list alone
        // can also show or hide the button.
        if ((dirtyFlags and 0xd01L) != 0L) {
            setVisibleIfNotNull(submitButton, submitButtonVisible)
        }
        if ((dirtyFlags and 0xcc0L) != 0L) {
            fifthToggleRow.setIsChecked(smartIcRowChecked)
        }
        if ((dirtyFlags and 0xc40L) != 0L) {
            fifthToggleRow.setIsRowEnabled(smartIcEnabled)
        }

        // The nested bindings run after this one so that values pushed into them above, such as
        // the labels, the title and the loading flag, take effect in the same pass.
        executeBindingsOn(headerLayout)
        executeBindingsOn(bike125)
        executeBindingsOn(bike250)
        executeBindingsOn(debug)
        executeBindingsOn(lessThan50)
        executeBindingsOn(normal)
        executeBindingsOn(noMotor)
        executeBindingsOn(emptyView)
        executeBindingsOn(progressOverViewBinding)
    }

    /**
     * Layout metadata for mapBindings: which binding slots hold included layouts, and which view
     * found by id gets slot 23.
     */
    companion object {
        val sIncludes = ViewDataBinding.IncludedLayouts(24)
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.registered_vehicle_list_container, 23)
        }
        init {
            // Under the root in slot 0, the toolbar goes to slot 14 and the progress overlay to
            // slot 22, matching the casts in the constructor and in init.
            sIncludes.setIncludes(
                0,
                arrayOf("toolbar", "widget_progress_over_view"),
                intArrayOf(14, 22),
                intArrayOf(R.layout.toolbar, R.layout.widget_progress_over_view)
            )
            // Six copies of the radio row layout under the RadioGroup in slot 4. They fill slots
            // 15 to 20, which hold the rows bound from MOPED_50 through LARGE_BIKE_OVER.
            sIncludes.setIncludes(
                4,
                arrayOf(
                    "widget_radio_main_sub_text",
                    "widget_radio_main_sub_text",
                    "widget_radio_main_sub_text",
                    "widget_radio_main_sub_text",
                    "widget_radio_main_sub_text",
                    "widget_radio_main_sub_text"
                ),
                intArrayOf(15, 16, 17, 18, 19, 20),
                intArrayOf(
                    R.layout.widget_radio_main_sub_text,
                    R.layout.widget_radio_main_sub_text,
                    R.layout.widget_radio_main_sub_text,
                    R.layout.widget_radio_main_sub_text,
                    R.layout.widget_radio_main_sub_text,
                    R.layout.widget_radio_main_sub_text
                )
            )
            // The empty-list view goes to slot 21, under the LinearLayout in slot 9.
            sIncludes.setIncludes(
                9,
                arrayOf("widget_registered_vehicle_empty"),
                intArrayOf(21),
                intArrayOf(R.layout.widget_registered_vehicle_empty)
            )
        }
    }
}
