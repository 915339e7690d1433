/*
 * Binds three filter chips (sort, category, area) to their filter view models and keeps them in
 * step as observable values change. Each setter or observed field change ORs a bit into dirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits under the lock, reads
 * only the view model fields whose bits are set, and pushes results onto the chips. Observed
 * fields are (re)registered by slot number during that pass, so a field change only reaches
 * onFieldChange after the first binding pass.
 */
package app.databinding

import android.view.View
import androidx.databinding.ObservableBoolean
import com.sysazo.local.bike.R
import com.sysazo.local.bike.compose.driveuicomponent.ChipDefaultView
import com.sysazo.local.bike.data.fenmetia.FenmeTiaSortType
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaAreaFilterViewModel
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaCategoryFilterViewModel
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaSortFilterViewModel
import drawables.DrawableLoader
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField

/**
 * Bit layout of dirtyFlags: 1, 2, 4, 8, 16, 32, 64, 128 match field slots 0 to 7; 256, 512 and
 * 1024 mark a new area, sort or category view model; 2048 means rebind everything; 4096 and 8192
 * are set only inside executeBindings to pick the category text source.
 */
internal class FenmeTiaFilterBarBinding(
    component: DataBindingComponent?,
    root: View?,
    sortChip: ChipDefaultView,
    categoryChip: ChipDefaultView,
    areaChip: ChipDefaultView
) : FenmeTiaFilterBinding(component, root, sortChip, categoryChip, areaChip) {

    /**
     * Click holders are created once and reused; each rebind only swaps the view model they
     * forward to.
     */
    var sortClick: SortFilterClick? = null
    var areaClick: AreaFilterClick? = null
    var categoryClick: CategoryFilterClick? = null
    /**
     * Guarded by synchronized(this) whenever it is read or written, because field changes and
     * setters may arrive from other threads than the one running executeBindings.
     */
    var dirtyFlags: Long = 0L

    /**
     * Any set bit, including ones set only by invalidateAll, means a binding pass is still owed.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Assigns rather than ORs, because 2048 is part of every mask tested in executeBindings, so
     * one bit forces every chip value to be recomputed and every field re-registered.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2048L
        }
        requestRebind()
    }

    /**
     * Slot numbers match the updateRegistration calls in executeBindings, for example slot 6 is
     * the sort filterValue, so a change there sets 64 and the 2624 mask reruns only the sort text.
     * Only fieldId 0 marks anything dirty; other ids and unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                obj as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                    }
                    return true
                }
            }
            1 -> {
                obj as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2L
                    }
                    return true
                }
            }
            2 -> {
                obj as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 4L
                    }
                    return true
                }
            }
            3 -> {
                obj as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 8L
                    }
                    return true
                }
            }
            4 -> {
                obj as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 16L
                    }
                    return true
                }
            }
            5 -> {
                obj as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 32L
                    }
                    return true
                }
            }
            6 -> {
                obj as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 64L
                    }
                    return true
                }
            }
            7 -> {
                obj as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 128L
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Bit 256 feeds every area mask (2313, 2305, 2312, 2304), so a new area view model reloads its
     * text, selection and click target.
     */
    override fun setAreaViewModel(areaViewModel: FenmeTiaAreaFilterViewModel?) {
        this.mAreaViewModel = areaViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 256L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * Bit 1024 reruns all category work, including the text source choice through mask 3078.
     */
    override fun setCategoryViewModel(categoryViewModel: FenmeTiaCategoryFilterViewModel?) {
        this.mCategoryViewModel = categoryViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1024L
        }
        notifyPropertyChanged(23)
        requestRebind()
    }

    /**
     * Bit 512 reruns all sort work, including enablement through mask 2576.
     */
    override fun setSortViewModel(sortViewModel: FenmeTiaSortFilterViewModel?) {
        this.mSortViewModel = sortViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 512L
        }
        notifyPropertyChanged(250)
        requestRebind()
    }

    /**
     * Bits are copied to a local and cleared under the lock before any view model is read, so a
     * change arriving mid-pass sets fresh bits and triggers another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val localAreaViewModel = this.mAreaViewModel
        val localSortViewModel = this.mSortViewModel
        val localCategoryViewModel = this.mCategoryViewModel

        var areaFilterText: String? = null
        var areaNotDefault = false
        var areaClickListener: AreaFilterClick? = null
        // Mask 2313 is 2048 + 256 + 8 + 1, so the area block runs on a full rebind, a new area
        // view model, or a change to either area field.
        if ((dirtyFlags and 2313L) != 0L) {
            if ((dirtyFlags and 2305L) != 0L) {
                val areaFilterValueField = localAreaViewModel?.filterValue
                // Registering with a null field drops the old listener for slot 0, so a replaced
                // view model no longer marks this binding dirty.
                updateRegistration(0, areaFilterValueField)
                areaFilterText = areaFilterValueField?.get() as String?
            }
            if ((dirtyFlags and 2312L) != 0L) {
                val areaDefaultValueField = localAreaViewModel?.isDefaultValue
                updateRegistration(3, areaDefaultValueField)
                // A null view model or field counts as default, so the chip shows as unselected.
                areaNotDefault = !(areaDefaultValueField?.get() ?: false)
            }
            // With a null view model the listener stays null and the chip later gets an empty
            // lambda, so the holder's non-null assertion is not reached through this path.
            if ((dirtyFlags and 2304L) != 0L && localAreaViewModel != null) {
                var click = this.areaClick
                if (click == null) {
                    click = AreaFilterClick()
                    this.areaClick = click
                }
                click.value = localAreaViewModel
                areaClickListener = click
            }
        }

        var sortEnabled = false
        var sortNotDefault = false
        var sortTextResId = 0
        var sortClickListener: SortFilterClick? = null
        if ((dirtyFlags and 2672L) != 0L) {
            if ((dirtyFlags and 2576L) != 0L) {
                val enableSortField = localSortViewModel?.enableSort
                updateRegistration(4, enableSortField)
                sortEnabled = enableSortField?.get() ?: false
            }
            if ((dirtyFlags and 2592L) != 0L) {
                val sortDefaultValueField = localSortViewModel?.isDefaultValue
                updateRegistration(5, sortDefaultValueField)
                sortNotDefault = !(sortDefaultValueField?.get() ?: false)
            }
            if ((dirtyFlags and 2624L) != 0L) {
                val sortFilterValueField = localSortViewModel?.filterValue
                updateRegistration(6, sortFilterValueField)
                // A missing sort type leaves 0 as the resource id handed to the chip.
                val localSortType = sortFilterValueField?.get() as FenmeTiaSortType?
                sortTextResId = localSortType?.textResId ?: 0
            }
            if ((dirtyFlags and 2560L) != 0L && localSortViewModel != null) {
                var click = this.sortClick
                if (click == null) {
                    click = SortFilterClick()
                    this.sortClick = click
                }
                click.value = localSortViewModel
                sortClickListener = click
            }
        }

        var categoryFilterText: String? = null
        var categoryTextMissing = false
        var categoryNotDefault = false
        var categoryClickListener: CategoryFilterClick? = null
        // Mask 3206 is 2048 + 1024 + 128 + 4 + 2; bit 2 is included so a resource id change
        // rereads the text and can switch the text source.
        if ((dirtyFlags and 3206L) != 0L) {
            if ((dirtyFlags and 3078L) != 0L) {
                val filterValueTextField = localCategoryViewModel?.filterValueText
                updateRegistration(2, filterValueTextField)
                categoryFilterText = filterValueTextField?.get() as String?
                categoryTextMissing = categoryFilterText == null
                // Without a text value the text is taken from the resource id instead
                if ((dirtyFlags and 3078L) != 0L) {
                    // These bits are local to this pass: 8192 makes the next block read
                    // filterValueTextRes, 4096 keeps the plain text. Neither is in mask 3078, so
                    // categoryTextFlags below is unaffected.
                    dirtyFlags = dirtyFlags or if (categoryTextMissing) 8192L else 4096L
                }
            }
            if ((dirtyFlags and 3200L) != 0L) {
                val categoryDefaultValueField = localCategoryViewModel?.isDefaultValue
                updateRegistration(7, categoryDefaultValueField)
                categoryNotDefault = !(categoryDefaultValueField?.get() ?: false)
            }
            if ((dirtyFlags and 3072L) != 0L && localCategoryViewModel != null) {
                var click = this.categoryClick
                if (click == null) {
                    click = CategoryFilterClick()
                    this.categoryClick = click
                }
                click.value = localCategoryViewModel
                categoryClickListener = click
            }
        }

        var categoryText: String? = null
        // Slot 1 is registered only when the plain text is null, so while text is present a change
        // to the resource id field is not observed.
        if ((dirtyFlags and 8192L) != 0L) {
            val filterValueTextResField = localCategoryViewModel?.filterValueTextRes
            updateRegistration(1, filterValueTextResField)
            // safeUnbox turns a null Int into 0 before the lookup.
            val textRes = safeUnbox(filterValueTextResField?.get() as Int?)
            categoryText = root.context.getString(textRes)
        }
        // Example: a new category view model with text null gives flags 1024 or 8192, so
        // categoryText comes from the resource; with text "Cafe" it stays "Cafe". Without any
        // category bit the chip text is left untouched.
        val categoryTextFlags = dirtyFlags and 3078L
        if (categoryTextFlags != 0L) {
            if (!categoryTextMissing) {
                categoryText = categoryFilterText
            }
        } else {
            categoryText = null
        }

        // Only on a full rebind: area and category chips are always enabled and all three get the
        // dropdown icon; the sort chip's enablement comes from enableSort instead.
        if ((dirtyFlags and 2048L) != 0L) {
            this.areaChip.enabledChip = true
            this.sortChip.trailingIconDrawable = DrawableLoader.loadDrawable(this.sortChip.context, R.drawable.vector_dropdown)
            this.categoryChip.enabledChip = true
            this.categoryChip.trailingIconDrawable = DrawableLoader.loadDrawable(this.categoryChip.context, R.drawable.vector_dropdown)
            this.areaChip.trailingIconDrawable = DrawableLoader.loadDrawable(this.areaChip.context, R.drawable.vector_dropdown)
        }
        if ((dirtyFlags and 2312L) != 0L) {
            this.areaChip.setSelectedChip(areaNotDefault)
        }
        if ((dirtyFlags and 2304L) != 0L) {
            // An empty lambda replaces the holder when there is no view model, so taps do nothing
            // rather than reaching a stale one.
            this.areaChip.onClickChip = areaClickListener ?: {}
        }
        if ((dirtyFlags and 2305L) != 0L) {
            this.areaChip.text = areaFilterText
        }
        if ((dirtyFlags and 3200L) != 0L) {
            this.categoryChip.setSelectedChip(categoryNotDefault)
        }
        if ((dirtyFlags and 3072L) != 0L) {
            this.categoryChip.onClickChip = categoryClickListener ?: {}
        }
        if (categoryTextFlags != 0L) {
            this.categoryChip.text = categoryText
        }
        if ((dirtyFlags and 2576L) != 0L) {
            this.sortChip.enabledChip = sortEnabled
        }
        if ((dirtyFlags and 2592L) != 0L) {
            this.sortChip.setSelectedChip(sortNotDefault)
        }
        if ((dirtyFlags and 2560L) != 0L) {
            this.sortChip.onClickChip = sortClickListener ?: {}
        }
        if ((dirtyFlags and 2624L) != 0L) {
            this.sortChip.textResId = sortTextResId
        }
    }

    /**
     * Used as the chip's click callback, forwarding to whichever view model the last binding pass
     * stored.
     */
    class AreaFilterClick : Function0<Unit> {
        var value: FenmeTiaAreaFilterViewModel? = null

        override fun invoke() {
            // Relies on value being set before the holder is attached to a chip, which
            // executeBindings does in that order.
            value!!.onClickFilter()
            return
        }
    }

    class SortFilterClick : Function0<Unit> {
        var value: FenmeTiaSortFilterViewModel? = null

        override fun invoke() {
            value!!.onClickFilter()
            return
        }
    }

    class CategoryFilterClick : Function0<Unit> {
        var value: FenmeTiaCategoryFilterViewModel? = null

        override fun invoke() {
            value!!.onClickFilter()
            return
        }
    }

}
