/*
 * Keeps eight filter chips in step with a gas-station filter view model through a bitmask of dirty
 * flags. setViewModel, invalidateAll and onFieldChange only set bits and ask for a rebind.
 * executeBindings takes and clears those bits under a lock, re-reads just the observable fields
 * whose bits are set, re-registers observers on them, and then writes text, selection, enabled
 * state and click handlers to the chips. Eight small listener classes forward chip clicks to the
 * view model; they are cached in fields and pointed at the current view model on each pass. Every
 * read and write of mDirtyFlags happens inside synchronized(this).
 */
package app.databinding

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.sysazo.local.bike.R
import com.sysazo.local.bike.compose.driveuicomponent.ChipDefaultView
import com.sysazo.local.bike.data.gasstation.GasStationSearchPriceType
import com.sysazo.local.bike.data.gasstation.GasStationSearchSortType
import com.sysazo.local.bike.presentation.category.result.CategoryGasStationFilterViewModel

/**
 * The chips are wired as follows: chip1 is area, chip2 brand, chip3 detail conditions, chip4 full
 * service, chip5 open 24, chip6 self service, chip7 search sort and chip8 search price. Each chip
 * is passed unchanged to the base binding, which owns them.
 */
internal class CategoryGasStationFilterBindingImpl(
    bindingComponent: DataBindingComponent?,
    root: View,
    chip1: ChipDefaultView,
    chip2: ChipDefaultView,
    chip3: ChipDefaultView,
    chip4: ChipDefaultView,
    chip5: ChipDefaultView,
    chip6: ChipDefaultView,
    chip7: ChipDefaultView,
    chip8: ChipDefaultView
) : CategoryGasStationFilterBinding(bindingComponent, root, chip1, chip2, chip3, chip4, chip5, chip6, chip7, chip8) {
    /**
     * These eight listener fields are created on the first pass that has a view model. Later
     * passes reuse them and only change their value, so the chip handlers are not rebuilt each
     * time.
     */
    var mBrandFilterClickListener: BrandFilterClickListener? = null
    var mSearchPriceFilterClickListener: SearchPriceFilterClickListener? = null
    var mDetailConditionsFilterClickListener: DetailConditionsFilterClickListener? = null
    var mSelfServiceFilterClickListener: SelfServiceFilterClickListener? = null
    var mAreaFilterClickListener: AreaFilterClickListener? = null
    var mFullServiceFilterClickListener: FullServiceFilterClickListener? = null
    var mOpen24FilterClickListener: Open24FilterClickListener? = null
    var mSearchSortFilterClickListener: SearchSortFilterClickListener? = null
    /**
     * Bits 0x0001 to 0x0800 stand for the twelve observed fields, using the same order as the
     * localFieldId values in onFieldChange. Bit 0x2000 means a new view model was set, and bit
     * 0x4000 means everything must be rebound. Zero means nothing is pending.
     */
    var mDirtyFlags = 0L

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // The flags are read under the same lock that the writers use, so a bit set on another
            // thread is seen here.
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This replaces the flags with 0x4000 instead of OR-ing it in. Every read block in
            // executeBindings tests a mask that includes 0x4000, so this one bit makes the next
            // pass re-read every field and also apply the fixed chip texts and icons.
            mDirtyFlags = 0x4000L
        }
        // The call is made outside the lock, so scheduling the rebind never happens while this
        // object is held.
        requestRebind()
    }

    /**
     * The view-model observables call this with the slot number that updateRegistration gave them.
     * Returning true makes the framework schedule a rebind. Returning false, for an unknown slot
     * or a fieldId other than 0, leaves the flags as they were and schedules nothing.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Slot 0 is isFullServiceValue. A whole-value change notification arrives with fieldId
            // 0, and that is the only case that sets a bit here.
            0 -> {
                val observable = obj as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        // For example, toggling isFullServiceValue sets 0x0001. The next
                        // executeBindings then enters only the 0x6001 read block and the chip4
                        // selection update.
                        mDirtyFlags = mDirtyFlags or 0x0001L
                    }
                    return true
                }
            }
            // Slot 1 is brandFilterText. Its bit 0x0002 later drives only chip2.textResId.
            1 -> {
                val observableField = obj as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x0002L
                    }
                    return true
                }
            }
            // Slots 2 to 11 follow the same pattern, each owning bit 1 shl slot. The slots are, in
            // order: searchPriceTypeValue, isBrandDefaultValue, areaFilterText,
            // searchSortTypeValue, isAreaDefaultValue, isSelfServiceValue, searchSortTypeText,
            // isOpen24Value, searchPriceTypeText and isDetailConditionsValue.
            2 -> {
                val observableField = obj as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x0004L
                    }
                    return true
                }
            }
            3 -> {
                val observableField = obj as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x0008L
                    }
                    return true
                }
            }
            4 -> {
                val observableField = obj as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x0010L
                    }
                    return true
                }
            }
            5 -> {
                val observableField = obj as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x0020L
                    }
                    return true
                }
            }
            6 -> {
                val observableField = obj as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x0040L
                    }
                    return true
                }
            }
            7 -> {
                val observableField = obj as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x0080L
                    }
                    return true
                }
            }
            8 -> {
                val observableField = obj as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x0100L
                    }
                    return true
                }
            }
            9 -> {
                val observableField = obj as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x0200L
                    }
                    return true
                }
            }
            10 -> {
                val observableField = obj as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x0400L
                    }
                    return true
                }
            }
            11 -> {
                val observableField = obj as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x0800L
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * The view model is stored before the bit is set, so the pass triggered by requestRebind
     * already sees the new instance.
     */
    override fun setViewModel(ViewModel: CategoryGasStationFilterViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            // Bit 0x2000 is part of every read mask. A new view model therefore re-reads all
            // twelve fields, moves every registration to the new observables and re-points the
            // click listeners. The fixed texts and icons stay as they are, because they depend
            // only on 0x4000.
            mDirtyFlags = mDirtyFlags or 0x2000L
        }
        // Observers of this binding are notified with property id 76 before the rebind is
        // requested.
        notifyPropertyChanged(76)
        super.requestRebind()
    }

    /**
     * Values start at defaults: false, 0 or null. A field whose bit is not set keeps its default,
     * but that default is never written, because each chip update below is guarded by the same
     * mask as the read that fills it.
     */
    override fun executeBindings() {
        var iViewModelIsAreaDefaultValueGetIsReturn = false
        var iViewModelIsBrandDefaultValueGetIsReturn = false
        var iViewModelIsDetailConditionsValueGetIsReturn = false
        var iViewModelIsFullServiceValueGetIsReturn = false
        var iViewModelGetSearchPriceTypeGetValueResId = 0
        var iViewModelSearchPriceTypeValueGetIsReturn = false
        var iViewModelGetSearchSortTypeGetTitleResId = 0
        var iViewModelAreaFilterTextGet: String? = null
        var iViewModelSearchSortTypeValueGetIsReturn = false
        var iViewModelBrandFilterTextGet: Int? = null
        var iViewModelIsSelfServiceValueGetIsReturn = false
        var iViewModelIsOpen24ValueGetIsReturn = false
        var iViewModelBrandFilterClickListener: BrandFilterClickListener? = null
        var iViewModelSearchPriceFilterClickListener: SearchPriceFilterClickListener? = null
        var iViewModelDetailConditionsFilterClickListener: DetailConditionsFilterClickListener? = null
        var iViewModelSelfServiceFilterClickListener: SelfServiceFilterClickListener? = null
        var iViewModelAreaFilterClickListener: AreaFilterClickListener? = null
        var iViewModelFullServiceFilterClickListener: FullServiceFilterClickListener? = null
        var iViewModelOpen24FilterClickListener: Open24FilterClickListener? = null
        var iViewModelSearchSortFilterClickListener: SearchSortFilterClickListener? = null
        var mDirtyFlagsLocal: Long = 0
        // The flags are copied and cleared in one locked step. A change that arrives while this
        // pass runs sets a fresh bit and triggers another pass, so it is not lost and the stale
        // bit is not cleared by this pass.
        synchronized(this) {
            mDirtyFlagsLocal = mDirtyFlags
            mDirtyFlags = 0L
        }
        // The view model is read once into a local, so the whole pass uses a single instance even
        // if setViewModel runs at the same time.
        val iViewModel: CategoryGasStationFilterViewModel? = this.mViewModel

        // When none of the field, view-model or invalidate bits are set, all reads are skipped.
        if ((mDirtyFlagsLocal and 0x6fffL) != 0L) {
            if ((mDirtyFlagsLocal and 0x6001L) != 0L) {
                // read viewModel.isFullServiceValue
                val iViewModelIsFullServiceValue = iViewModel?.isFullServiceValue
                // Slot 0 is registered on the current observable, and any earlier registration in
                // that slot is replaced. With a null view model, null is passed, so nothing stays
                // observed in that slot.
                updateRegistration(0, iViewModelIsFullServiceValue)
                // read !viewModel.isFullServiceValue.get()
                iViewModelIsFullServiceValueGetIsReturn = !(iViewModelIsFullServiceValue?.get() ?: false)
            }

            if ((mDirtyFlagsLocal and 0x6002L) != 0L) {
                // read viewModel.brandFilterText
                val iViewModelBrandFilterText = iViewModel?.brandFilterText
                updateRegistration(1, iViewModelBrandFilterText)
                // read viewModel.brandFilterText.get()
                iViewModelBrandFilterTextGet = iViewModelBrandFilterText?.get()
            }

            if ((mDirtyFlagsLocal and 0x6004L) != 0L) {
                // read viewModel.searchPriceTypeValue
                val iViewModelSearchPriceTypeValue = iViewModel?.searchPriceTypeValue
                updateRegistration(2, iViewModelSearchPriceTypeValue)
                // read !viewModel.searchPriceTypeValue.get()
                iViewModelSearchPriceTypeValueGetIsReturn = !(iViewModelSearchPriceTypeValue?.get() ?: false)
            }

            // Listeners are prepared only when a view model exists. Otherwise the locals stay null
            // and the chips get no-op handlers below.
            if ((mDirtyFlagsLocal and 0x6000L) != 0L && iViewModel != null) {
                // click listeners are reused and point at the current view model
                iViewModelBrandFilterClickListener = mBrandFilterClickListener
                if (iViewModelBrandFilterClickListener == null) {
                    iViewModelBrandFilterClickListener = BrandFilterClickListener()
                    mBrandFilterClickListener = iViewModelBrandFilterClickListener
                }
                // The cached listener is re-pointed at the current view model. A chip that
                // captured this listener earlier therefore calls the new view model without being
                // reassigned.
                iViewModelBrandFilterClickListener.value = iViewModel
                iViewModelSearchPriceFilterClickListener = mSearchPriceFilterClickListener
                if (iViewModelSearchPriceFilterClickListener == null) {
                    iViewModelSearchPriceFilterClickListener = SearchPriceFilterClickListener()
                    mSearchPriceFilterClickListener = iViewModelSearchPriceFilterClickListener
                }
                iViewModelSearchPriceFilterClickListener.value = iViewModel
                iViewModelDetailConditionsFilterClickListener = mDetailConditionsFilterClickListener
                if (iViewModelDetailConditionsFilterClickListener == null) {
                    iViewModelDetailConditionsFilterClickListener = DetailConditionsFilterClickListener()
                    mDetailConditionsFilterClickListener = iViewModelDetailConditionsFilterClickListener
                }
                iViewModelDetailConditionsFilterClickListener.value = iViewModel
                iViewModelSelfServiceFilterClickListener = mSelfServiceFilterClickListener
                if (iViewModelSelfServiceFilterClickListener == null) {
                    iViewModelSelfServiceFilterClickListener = SelfServiceFilterClickListener()
                    mSelfServiceFilterClickListener = iViewModelSelfServiceFilterClickListener
                }
                iViewModelSelfServiceFilterClickListener.value = iViewModel
                iViewModelAreaFilterClickListener = mAreaFilterClickListener
                if (iViewModelAreaFilterClickListener == null) {
                    iViewModelAreaFilterClickListener = AreaFilterClickListener()
                    mAreaFilterClickListener = iViewModelAreaFilterClickListener
                }
                iViewModelAreaFilterClickListener.value = iViewModel
                iViewModelFullServiceFilterClickListener = mFullServiceFilterClickListener
                if (iViewModelFullServiceFilterClickListener == null) {
                    iViewModelFullServiceFilterClickListener = FullServiceFilterClickListener()
                    mFullServiceFilterClickListener = iViewModelFullServiceFilterClickListener
                }
                iViewModelFullServiceFilterClickListener.value = iViewModel
                iViewModelOpen24FilterClickListener = mOpen24FilterClickListener
                if (iViewModelOpen24FilterClickListener == null) {
                    iViewModelOpen24FilterClickListener = Open24FilterClickListener()
                    mOpen24FilterClickListener = iViewModelOpen24FilterClickListener
                }
                iViewModelOpen24FilterClickListener.value = iViewModel
                iViewModelSearchSortFilterClickListener = mSearchSortFilterClickListener
                if (iViewModelSearchSortFilterClickListener == null) {
                    iViewModelSearchSortFilterClickListener = SearchSortFilterClickListener()
                    mSearchSortFilterClickListener = iViewModelSearchSortFilterClickListener
                }
                iViewModelSearchSortFilterClickListener.value = iViewModel
            }

            if ((mDirtyFlagsLocal and 0x6008L) != 0L) {
                // read viewModel.isBrandDefaultValue
                val iViewModelIsBrandDefaultValue = iViewModel?.isBrandDefaultValue
                updateRegistration(3, iViewModelIsBrandDefaultValue)
                // read !viewModel.isBrandDefaultValue.get()
                iViewModelIsBrandDefaultValueGetIsReturn = !(iViewModelIsBrandDefaultValue?.get() ?: false)
            }

            if ((mDirtyFlagsLocal and 0x6010L) != 0L) {
                // read viewModel.areaFilterText
                val iViewModelAreaFilterText = iViewModel?.areaFilterText
                updateRegistration(4, iViewModelAreaFilterText)
                // read viewModel.areaFilterText.get()
                iViewModelAreaFilterTextGet = iViewModelAreaFilterText?.get()
            }

            if ((mDirtyFlagsLocal and 0x6020L) != 0L) {
                // read viewModel.searchSortTypeValue
                val iViewModelSearchSortTypeValue = iViewModel?.searchSortTypeValue
                updateRegistration(5, iViewModelSearchSortTypeValue)
                // read viewModel.searchSortTypeValue.get()
                iViewModelSearchSortTypeValueGetIsReturn = iViewModelSearchSortTypeValue?.get() ?: false
            }

            if ((mDirtyFlagsLocal and 0x6040L) != 0L) {
                // read viewModel.isAreaDefaultValue
                val iViewModelIsAreaDefaultValue = iViewModel?.isAreaDefaultValue
                updateRegistration(6, iViewModelIsAreaDefaultValue)
                // read !viewModel.isAreaDefaultValue.get()
                iViewModelIsAreaDefaultValueGetIsReturn = !(iViewModelIsAreaDefaultValue?.get() ?: false)
            }

            if ((mDirtyFlagsLocal and 0x6080L) != 0L) {
                // read viewModel.isSelfServiceValue
                val iViewModelIsSelfServiceValue = iViewModel?.isSelfServiceValue
                updateRegistration(7, iViewModelIsSelfServiceValue)
                // read !viewModel.isSelfServiceValue.get()
                iViewModelIsSelfServiceValueGetIsReturn = !(iViewModelIsSelfServiceValue?.get() ?: false)
            }

            if ((mDirtyFlagsLocal and 0x6100L) != 0L) {
                // read viewModel.searchSortTypeText
                val iViewModelSearchSortTypeText = iViewModel?.searchSortTypeText
                updateRegistration(8, iViewModelSearchSortTypeText)
                // read viewModel.searchSortTypeText.get().getTitleResId()
                val iViewModelSearchSortType: GasStationSearchSortType? = iViewModelSearchSortTypeText?.get()
                // A null sort type, or no view model, gives resource id 0, which is then passed to
                // chip7.textResId.
                iViewModelGetSearchSortTypeGetTitleResId = iViewModelSearchSortType?.titleResId ?: 0
            }

            if ((mDirtyFlagsLocal and 0x6200L) != 0L) {
                // read viewModel.isOpen24Value
                val iViewModelIsOpen24Value = iViewModel?.isOpen24Value
                updateRegistration(9, iViewModelIsOpen24Value)
                // read !viewModel.isOpen24Value.get()
                iViewModelIsOpen24ValueGetIsReturn = !(iViewModelIsOpen24Value?.get() ?: false)
            }

            if ((mDirtyFlagsLocal and 0x6400L) != 0L) {
                // read viewModel.searchPriceTypeText
                val iViewModelSearchPriceTypeText = iViewModel?.searchPriceTypeText
                updateRegistration(10, iViewModelSearchPriceTypeText)
                // read viewModel.searchPriceTypeText.get().getValueResId()
                val iViewModelSearchPriceType: GasStationSearchPriceType? = iViewModelSearchPriceTypeText?.get()
                // In the same way, a missing price type gives resource id 0 for chip8.textResId.
                iViewModelGetSearchPriceTypeGetValueResId = iViewModelSearchPriceType?.valueResId ?: 0
            }

            if ((mDirtyFlagsLocal and 0x6800L) != 0L) {
                // read viewModel.isDetailConditionsValue
                val iViewModelIsDetailConditionsValue = iViewModel?.isDetailConditionsValue
                updateRegistration(11, iViewModelIsDetailConditionsValue)
                // read !viewModel.isDetailConditionsValue.get()
                iViewModelIsDetailConditionsValueGetIsReturn = !(iViewModelIsDetailConditionsValue?.get() ?: false)
            }
        }

        // Only a full invalidate sets fixed content: dropdown icons on chips 1, 2, 3, 7 and 8, and
        // string-resource labels on chips 3 to 6. A view-model change alone does not reapply them.
        if ((mDirtyFlagsLocal and 0x4000L) != 0L) {
            this.chip1.trailingIconDrawable = AppCompatResources.getDrawable(this.chip1.context, R.drawable.vector_dropdown)
            this.chip2.trailingIconDrawable = AppCompatResources.getDrawable(this.chip2.context, R.drawable.vector_dropdown)
            this.chip3.trailingIconDrawable = AppCompatResources.getDrawable(this.chip3.context, R.drawable.vector_dropdown)
            this.chip3.text = this.chip3.getResources().getString(R.string.category_result_filter_tag)
            this.chip4.text = this.chip4.getResources().getString(R.string.gas_station_search_condition_service_type_full)
            this.chip5.text = this.chip5.getResources().getString(R.string.gas_station_search_condition_option_open_24)
            this.chip6.text = this.chip6.getResources().getString(R.string.gas_station_search_condition_service_type_self)
            this.chip7.trailingIconDrawable = AppCompatResources.getDrawable(this.chip7.context, R.drawable.vector_dropdown)
            this.chip8.trailingIconDrawable = AppCompatResources.getDrawable(this.chip8.context, R.drawable.vector_dropdown)
        }

        if ((mDirtyFlagsLocal and 0x6040L) != 0L) {
            // chip1 is selected when isAreaDefaultValue is false or missing.
            this.chip1.setSelectedChip(iViewModelIsAreaDefaultValueGetIsReturn)
        }
        if ((mDirtyFlagsLocal and 0x6010L) != 0L) {
            // chip1 text comes directly from areaFilterText. A missing view model gives null here.
            this.chip1.text = iViewModelAreaFilterTextGet
        }
        // Click handlers are reassigned whenever the view model or an invalidate bit is set. With
        // a null view model every local listener is null, so each chip gets an empty lambda and
        // clicks do nothing.
        if ((mDirtyFlagsLocal and 0x6000L) != 0L) {
            this.chip1.onClickChip = iViewModelAreaFilterClickListener ?: {}
            this.chip2.onClickChip = iViewModelBrandFilterClickListener ?: {}
            this.chip3.onClickChip = iViewModelDetailConditionsFilterClickListener ?: {}
            this.chip4.onClickChip = iViewModelFullServiceFilterClickListener ?: {}
            this.chip5.onClickChip = iViewModelOpen24FilterClickListener ?: {}
            this.chip6.onClickChip = iViewModelSelfServiceFilterClickListener ?: {}
            this.chip7.onClickChip = iViewModelSearchSortFilterClickListener ?: {}
            this.chip8.onClickChip = iViewModelSearchPriceFilterClickListener ?: {}
        }
        if ((mDirtyFlagsLocal and 0x6008L) != 0L) {
            this.chip2.setSelectedChip(iViewModelIsBrandDefaultValueGetIsReturn)
        }
        if ((mDirtyFlagsLocal and 0x6002L) != 0L) {
            // chip2 shows brandFilterText as a resource id, not as literal text.
            this.chip2.textResId = iViewModelBrandFilterTextGet
        }
        if ((mDirtyFlagsLocal and 0x6800L) != 0L) {
            this.chip3.setSelectedChip(iViewModelIsDetailConditionsValueGetIsReturn)
        }
        if ((mDirtyFlagsLocal and 0x6001L) != 0L) {
            this.chip4.setSelectedChip(iViewModelIsFullServiceValueGetIsReturn)
        }
        if ((mDirtyFlagsLocal and 0x6200L) != 0L) {
            this.chip5.setSelectedChip(iViewModelIsOpen24ValueGetIsReturn)
        }
        if ((mDirtyFlagsLocal and 0x6080L) != 0L) {
            this.chip6.setSelectedChip(iViewModelIsSelfServiceValueGetIsReturn)
        }
        if ((mDirtyFlagsLocal and 0x6004L) != 0L) {
            // One value drives two chips: the negated searchPriceTypeValue sets chip7's enabled
            // state and chip8's selection together.
            this.chip7.enabledChip = iViewModelSearchPriceTypeValueGetIsReturn
            this.chip8.setSelectedChip(iViewModelSearchPriceTypeValueGetIsReturn)
        }
        if ((mDirtyFlagsLocal and 0x6020L) != 0L) {
            // chip7's selection comes from searchSortTypeValue, which is read without negation.
            this.chip7.setSelectedChip(iViewModelSearchSortTypeValueGetIsReturn)
        }
        if ((mDirtyFlagsLocal and 0x6100L) != 0L) {
            // chip7's label is the title resource of the current sort type, or 0 when there is
            // none.
            this.chip7.textResId = iViewModelGetSearchSortTypeGetTitleResId
        }
        if ((mDirtyFlagsLocal and 0x6400L) != 0L) {
            // chip8's label is the value resource of the current price type, or 0 when there is
            // none.
            this.chip8.textResId = iViewModelGetSearchPriceTypeGetValueResId
        }
    }

    /**
     * This is a chip click handler that calls one view-model action. value must be set before the
     * first click; executeBindings sets it before the handler is ever given to a chip.
     */
    class BrandFilterClickListener : () -> Unit {
        var value: CategoryGasStationFilterViewModel? = null

        override fun invoke() {
            value!!.onClickBrandFilter()
        }
    }
    /**
     * This forwards a chip3 click to the view model's detail-conditions action.
     */
    class DetailConditionsFilterClickListener : () -> Unit {
        var value: CategoryGasStationFilterViewModel? = null

        override fun invoke() {
            value!!.onClickDetailConditionsFilter()
        }
    }
    /**
     * This forwards a chip4 click to the full-service action.
     */
    class FullServiceFilterClickListener : () -> Unit {
        var value: CategoryGasStationFilterViewModel? = null

        override fun invoke() {
            value!!.onClickFullServiceFilter()
        }
    }
    /**
     * This forwards a chip1 click to the area action.
     */
    class AreaFilterClickListener : () -> Unit {
        var value: CategoryGasStationFilterViewModel? = null

        override fun invoke() {
            value!!.onClickAreaFilter()
        }
    }
    /**
     * This forwards a chip8 click to the search-price action.
     */
    class SearchPriceFilterClickListener : () -> Unit {
        var value: CategoryGasStationFilterViewModel? = null

        override fun invoke() {
            value!!.onClickSearchPriceFilter()
        }
    }
    /**
     * This forwards a chip7 click to the search-sort action.
     */
    class SearchSortFilterClickListener : () -> Unit {
        var value: CategoryGasStationFilterViewModel? = null

        override fun invoke() {
            value!!.onClickSearchSortFilter()
        }
    }
    /**
     * This forwards a chip5 click to the open-24 action.
     */
    class Open24FilterClickListener : () -> Unit {
        var value: CategoryGasStationFilterViewModel? = null

        override fun invoke() {
            value!!.onClickOpen24Filter()
        }
    }
    /**
     * This forwards a chip6 click to the self-service action.
     */
    class SelfServiceFilterClickListener : () -> Unit {
        var value: CategoryGasStationFilterViewModel? = null

        override fun invoke() {
            value!!.onClickSelfServiceFilter()
        }
    }
}
