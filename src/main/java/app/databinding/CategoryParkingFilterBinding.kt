/*
 * Binds a three-chip parking filter row to a CategoryParkingFilterViewModel through a set of dirty
 * bits. A change to one of four observables on the view model, a new view model, or invalidateAll
 * each ORs a bit into _dirtyFlags, and the last two also call requestRebind. executeBindings takes
 * and clears those bits under the object's lock. It then rereads only the observables whose bits
 * are set and pushes text, selection, visibility and click handlers onto the chips. Three small
 * listener classes forward chip clicks to the view model and are kept in fields so later passes
 * reuse them.
 */
package app.databinding

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.appcompat.content.res.AppCompatResources
import app.ui.binding.setVisibleIfNotNull
import com.sysazo.local.bike.compose.driveuicomponent.ChipDefaultView
import com.sysazo.local.bike.presentation.category.result.CategoryParkingFilterViewModel
import com.sysazo.local.bike.R

internal class CategoryParkingFilterBinding(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: View,
    firstChip: ChipDefaultView,
    secondChip: ChipDefaultView,
    thirdChip: ChipDefaultView,
) : ParkingFilterChipsBinding(bindingComponent,
    root, firstChip, secondChip, thirdChip) {
    var areaFilterListener: AreaFilterListener? = null
    var detailConditionsListener: DetailConditionsListener? = null
    var open24HoursListener: Open24HoursListener? = null
    /**
     * Bit layout: 0x1 area text, 0x2 open 24 hours, 0x4 area default, 0x8 detail condition (all
     * set by onFieldChange), 0x20 new view model, 0x40 full invalidate. Every read and write
     * happens inside synchronized(this), so a change that arrives while executeBindings runs is
     * not lost.
     */
    var _dirtyFlags: Long = 0L
    /**
     * Reports whether any change has been recorded that executeBindings has not yet applied, read
     * under the same lock the writers use.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (_dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Replaces the flags with 0x40 rather than ORing it in. Every mask tested in executeBindings
     * includes 0x40, so the next pass rebinds every chip and also loads the fixed strings and
     * icons.
     */
    override fun invalidateAll() {
        synchronized(this) {
            _dirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * Routes a change to its handler by the local id the observable was registered under in
     * executeBindings (0 area text, 1 open 24 hours, 2 area default, 3 detail condition). An
     * unknown id returns false, so no rebind is requested.
     */
    override fun onFieldChange(
        localFieldId: Int,
        observable: Any?,
        fieldId: Int,
    ): Boolean = when (localFieldId) {
        0 -> _onChangeViewModelAreaFilterText(observable as androidx.databinding.ObservableField<*>?, fieldId)
        1 -> _onChangeViewModelIsOpen24Hours(observable as ObservableBoolean?, fieldId)
        2 -> _onChangeViewModelIsAreaDefaultValue(observable as ObservableBoolean?, fieldId)
        3 -> _onChangeViewModelIsActiveDetailCondition(observable as ObservableBoolean?, fieldId)
        else -> false
    }

    private fun _onChangeViewModelAreaFilterText(
        viewModelAreaFilterText: androidx.databinding.ObservableField<*>?,
        fieldId: Int,
    ): Boolean {
        // Only fieldId 0, the id a whole-value change reports, marks the bit and returns true.
        // Other property ids are ignored. The three handlers below follow the same pattern with
        // bits 0x2, 0x4 and 0x8.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun _onChangeViewModelIsOpen24Hours(
        viewModelIsOpen24Hours: ObservableBoolean?,
        fieldId: Int,
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun _onChangeViewModelIsAreaDefaultValue(
        viewModelIsAreaDefaultValue: ObservableBoolean?,
        fieldId: Int,
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun _onChangeViewModelIsActiveDetailCondition(
        viewModelIsActiveDetailCondition: ObservableBoolean?,
        fieldId: Int,
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * Sets 0x20, which every read-and-apply block in executeBindings tests. Switching view models
     * therefore re-registers all four observables, rebinds the click handlers and rereads
     * isFixedCenterPosition.
     */
    override fun setViewModel(viewModel: CategoryParkingFilterViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x20L
        }
        notifyPropertyChanged(217)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Copies and clears the flags in one locked step. A change that lands after this point
            // sets fresh bits and triggers another pass.
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0
        }
        var viewModelAreaFilterText: androidx.databinding.ObservableField<*>? = null
        var viewModelIsOpen24Hours: ObservableBoolean? = null
        var viewModelIsAreaDefaultValue: ObservableBoolean? = null
        var outViewModelAreaFilterTextGet: String? = null
        var invViewModelIsAreaDefaultValueGet = false
        var outViewModelAreaFilterItem: AreaFilterListener? = null
        var outViewModelDetailConditionsFilterItem: DetailConditionsListener? = null
        var outViewModelOpen24HoursFilterItem: Open24HoursListener? = null
        var viewModelIsActiveDetailCondition: ObservableBoolean? = null
        var viewModelIsActiveDetailConditionGet = false
        var viewModelIsFixedCenterPosition = false
        var viewModelIsOpen24HoursGet = false
        var viewModelIsAreaDefaultValueGet = false
        var viewModel: CategoryParkingFilterViewModel? = this.viewModel
        // 0x6f covers the four observable bits plus 0x20 and 0x40. Each inner block reads the
        // current value and calls updateRegistration, so the binding listens to the current view
        // model's observable. With no view model the observable is null, the old registration is
        // dropped and the value keeps its default.
        if (dirtyFlags and 0x6fL != 0L) {
            if (dirtyFlags and 0x61L != 0L) {
                viewModelAreaFilterText = viewModel?.areaFilterText
                updateRegistration(0, viewModelAreaFilterText)
                if (viewModelAreaFilterText != null) {
                    outViewModelAreaFilterTextGet = viewModelAreaFilterText.get() as String?
                }
            }
            if (dirtyFlags and 0x62L != 0L) {
                viewModelIsOpen24Hours = viewModel?.isOpen24Hours
                updateRegistration(1, viewModelIsOpen24Hours)
                if (viewModelIsOpen24Hours != null) {
                    viewModelIsOpen24HoursGet = viewModelIsOpen24Hours.get()
                }
            }

            if (dirtyFlags and 0x64L != 0L) {
                viewModelIsAreaDefaultValue = viewModel?.isAreaDefaultValue
                updateRegistration(2, viewModelIsAreaDefaultValue)
                if (viewModelIsAreaDefaultValue != null) {
                    viewModelIsAreaDefaultValueGet = viewModelIsAreaDefaultValue.get()
                }
                // Worked case: if isAreaDefaultValue is true, this gives false and the area chip
                // is not shown as selected. With a missing view model the read stays false, so the
                // chip shows as selected.
                invViewModelIsAreaDefaultValueGet = !viewModelIsAreaDefaultValueGet
            }
            if (dirtyFlags and 0x68L != 0L) {
                viewModelIsActiveDetailCondition = viewModel?.isActiveDetailCondition
                updateRegistration(3, viewModelIsActiveDetailCondition)
                if (viewModelIsActiveDetailCondition != null) {
                    viewModelIsActiveDetailConditionGet = viewModelIsActiveDetailCondition.get()
                }
            }
        }
        // Runs only for 0x20 or 0x40. isFixedCenterPosition is a plain property, so it is read
        // when the view model is set or everything is invalidated, not when it later changes.
        if (dirtyFlags and 0x60L != 0L) {
            if (viewModel != null) {
                // The click listeners are created once and rebound to the current view model
                outViewModelAreaFilterItem = areaFilterListener
                if (outViewModelAreaFilterItem == null) {
                    outViewModelAreaFilterItem = AreaFilterListener()
                    areaFilterListener = outViewModelAreaFilterItem
                }
                outViewModelAreaFilterItem.value = viewModel
                viewModelIsFixedCenterPosition = viewModel.isFixedCenterPosition
                outViewModelDetailConditionsFilterItem = detailConditionsListener
                if (outViewModelDetailConditionsFilterItem == null) {
                    outViewModelDetailConditionsFilterItem = DetailConditionsListener()
                    detailConditionsListener = outViewModelDetailConditionsFilterItem
                }
                outViewModelDetailConditionsFilterItem.value = viewModel
                outViewModelOpen24HoursFilterItem = open24HoursListener
                if (outViewModelOpen24HoursFilterItem == null) {
                    outViewModelOpen24HoursFilterItem = Open24HoursListener()
                    open24HoursListener = outViewModelOpen24HoursFilterItem
                }
                outViewModelOpen24HoursFilterItem.value = viewModel
            }
            // With no view model the flag stays false, so true is passed here and each chip gets a
            // no-op handler. The listeners' lateinit value is therefore always assigned before any
            // chip can invoke it.
            setVisibleIfNotNull(firstChip, !viewModelIsFixedCenterPosition)
            firstChip.onClickChip = outViewModelAreaFilterItem ?: {}
            secondChip.onClickChip = outViewModelDetailConditionsFilterItem ?: {}
            thirdChip.onClickChip = outViewModelOpen24HoursFilterItem ?: {}
        }
        if (dirtyFlags and 0x64L != 0L) {
            firstChip.setSelectedChip(invViewModelIsAreaDefaultValueGet)
        }
        if (dirtyFlags and 0x61L != 0L) {
            firstChip.text = outViewModelAreaFilterTextGet
        }
        // The fixed icons and labels are applied only on invalidateAll's 0x40 bit, never on
        // ordinary data changes.
        if (dirtyFlags and 0x40L != 0L) {
            firstChip.trailingIconDrawable =
                AppCompatResources.getDrawable(firstChip.context,
                    R.drawable.vector_dropdown)
            secondChip.text = secondChip.resources.getString(R.string.category_result_filter_tag)
            secondChip.trailingIconDrawable =
                AppCompatResources.getDrawable(secondChip.context,
                    R.drawable.vector_dropdown)
            thirdChip.text = thirdChip.resources
                .getString(R.string.parking_search_condition_option_open_24_hours)
        }
        if (dirtyFlags and 0x68L != 0L) {
            secondChip.setSelectedChip(viewModelIsActiveDetailConditionGet)
        }
        if (dirtyFlags and 0x62L != 0L) {
            thirdChip.setSelectedChip(viewModelIsOpen24HoursGet)
        }
    }

    /**
     * Forwards the area chip's click to onClickAreaFilter on whichever view model was last stored
     * in value. The two classes below do the same for the detail-conditions and open-24-hours
     * chips.
     */
    class AreaFilterListener : Function0<Unit> {
        lateinit var value: CategoryParkingFilterViewModel

        override fun invoke() {
            value.onClickAreaFilter()
        }
    }

    class DetailConditionsListener : Function0<Unit> {
        lateinit var value: CategoryParkingFilterViewModel

        override fun invoke() {
            value.onClickDetailConditionsFilter()
        }
    }

    class Open24HoursListener : Function0<Unit> {
        lateinit var value: CategoryParkingFilterViewModel

        override fun invoke() {
            value.onClickOpen24HoursFilter()
        }
    }
}
