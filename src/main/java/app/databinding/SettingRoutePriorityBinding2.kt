/*
 * Binds a SettingRoutePriorityViewModel to a screen with two route rows, FREE and HIGHWAY, plus a
 * set button and an included toolbar. Each row has texts and a checkbox. Two observable maps on
 * the view model drive the rows: priorities decides which checkbox is checked, and
 * enablePriorities decides which row is enabled and clickable. Row clicks come back through two
 * ClickListener objects into onClick, which passes the chosen RoutePriority to the view model. The
 * set button calls onClickSet through a cached SetButtonAction. Setters and map observers OR bits
 * into mDirtyFlags, and executeBindings applies only the groups whose bits are set, then runs the
 * toolbar's bindings.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bike.ui.setOnClickButton
import app.callback.ClickListener
import com.google.android.material.checkbox.MaterialCheckBox
import com.sysazo.local.bike.R
import com.sysazo.local.bike.compose.driveuicomponent.TextButtonMainHighFilledView
import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.presentation.setting.routecondition.priority.SettingRoutePriorityViewModel

/**
 * The array comes from mapBindings with 13 slots. Slots 1, 4 to 6 and 8 to 11 go to the superclass
 * views, 0, 2, 3 and 7 are layouts handled in init, and 12 holds the included toolbar binding.
 */
class SettingRoutePriorityBinding2 private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : SettingRoutePriorityBinding(
    bindingComponent,
    root,
    bindings[1] as LinearLayout,
    bindings[4] as TextView,
    bindings[6] as MaterialCheckBox,
    bindings[5] as TextView,
    bindings[8] as TextView,
    bindings[10] as MaterialCheckBox,
    bindings[9] as TextView,
    bindings[11] as TextButtonMainHighFilledView
), ClickListener.ClickHandler {

    /**
     * Kept between passes so the button keeps getting the same action object. It stays null until
     * a pass sees a non-null view model.
     */
    var mSetButtonAction: SetButtonAction? = null

    /**
     * Bits: 0x1 priorities, 0x2 enablePriorities, 0x4 view model, 0x8 full refresh. The -1 start
     * gives way to 0x8 when init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1

    val toolbarLayout: ToolbarBinding
    val routeFreeLayout: ConstraintLayout
    val routeHighwayLayout: ConstraintLayout
    val freeCallback: ClickListener
    val highwayCallback: ClickListener

    init {
        this.layout.setTag(null)
        // toolbarLayout must be assigned before the invalidateAll at the end of init, because that
        // call invalidates it too. setContainedBinding ties the toolbar's rebinds to this binding.
        this.toolbarLayout = bindings[12] as ToolbarBinding
        setContainedBinding(this.toolbarLayout)
        (bindings[0] as ConstraintLayout).setTag(null)
        (bindings[2] as LinearLayout).setTag(null)
        this.routeFreeLayout = bindings[3] as ConstraintLayout
        this.routeFreeLayout.setTag(null)
        this.routeHighwayLayout = bindings[7] as ConstraintLayout
        this.routeHighwayLayout.setTag(null)
        this.firstText.setTag(null)
        this.firstCheckBox.setTag(null)
        this.secondText.setTag(null)
        this.thirdText.setTag(null)
        this.secondCheckBox.setTag(null)
        this.fourthText.setTag(null)
        this.button.setTag(null)

        setRootTag(root)

        // Ids 1 and 2 are the count values onClick uses to tell the rows apart. Both listeners
        // exist before the first rebind is requested, because executeBindings installs them.
        this.freeCallback = ClickListener(this, 1)
        this.highwayCallback = ClickListener(this, 2)
        invalidateAll()
    }

    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, null))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        toolbarLayout.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Slot 0 is priorities and slot 1 is enablePriorities, matching the updateRegistration
        // calls in executeBindings. Any map change arrives with fieldId 0 and sets that slot's
        // bit.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelPriorities((`object` as androidx.databinding.ObservableArrayMap<RoutePriority, Boolean>?), fieldId)
            }
            1 -> {
                return onChangeViewModelEnablePriorities((`object` as androidx.databinding.ObservableArrayMap<RoutePriority, Boolean>?), fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelPriorities(ViewModelPriorities: androidx.databinding.ObservableArrayMap<RoutePriority, Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelEnablePriorities(ViewModelEnablePriorities: androidx.databinding.ObservableArrayMap<RoutePriority, Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * The included toolbar shares this binding's lifecycle owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: androidx.lifecycle.LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner)
    }

    override fun onClick(view: View?, count: Int) {
        // count is the id given to each ClickListener: 1 is freeCallback, 2 is
        // highwayCallback. With no view model the click is dropped.
        when (count) {
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {

                    viewModel.onClickPriority(RoutePriority.FREE)
                }
            }
            2 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {

                    viewModel.onClickPriority(RoutePriority.HIGHWAY)
                }
            }
        }
    }

    override fun setViewModel(viewModel: SettingRoutePriorityViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    /**
     * Example: a change to enablePriorities alone gives 0x2. 0xd and 0x2 give 0, so the checkboxes
     * are neither read nor written. 0xe matches, so the rows' enabled and clickable state is
     * refreshed.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        var setButtonAction: SetButtonAction? = null
        val freeChecked: Boolean
        val highwayChecked: Boolean
        val freeEnabled: Boolean
        val highwayEnabled: Boolean
        // The false values in the else branches are placeholders. Each value reaches a view only
        // under the same mask that computed it, and 0xf is the union of all four bits.
        if ((dirtyFlags and 0xfL) != 0L) {
            if ((dirtyFlags and 0xdL) != 0L) {
                val viewModelPriorities = viewModel?.priorities
                // Registering on every matching pass keeps slot 0 on the current view model's map,
                // or stops observing when the model is null.
                updateRegistration(0, viewModelPriorities)
                val highway: Boolean?
                val free: Boolean?
                if (viewModelPriorities != null) {
                    // A missing map or missing key leaves null, which is handed to androidx.databinding.ViewDataBinding.W as is.
                    highway = viewModelPriorities.get(RoutePriority.HIGHWAY)
                    free = viewModelPriorities.get(RoutePriority.FREE)
                } else {
                    free = null
                    highway = null
                }
                // safeUnbox maps null to false, so a missing key leaves its box unchecked.
                // Example: priorities holding only FREE=true checks the FREE box and clears the
                // HIGHWAY box.
                highwayChecked = androidx.databinding.ViewDataBinding.safeUnbox(highway)
                freeChecked = androidx.databinding.ViewDataBinding.safeUnbox(free)
            } else {
                freeChecked = false
                highwayChecked = false
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                val viewModelEnablePriorities = viewModel?.enablePriorities
                updateRegistration(1, viewModelEnablePriorities)
                val free: Boolean?
                val highway: Boolean?
                if (viewModelEnablePriorities != null) {
                    free = viewModelEnablePriorities.get(RoutePriority.FREE)
                    highway = viewModelEnablePriorities.get(RoutePriority.HIGHWAY)
                } else {
                    highway = null
                    free = null
                }
                // In the same way, a missing enable entry disables its row.
                freeEnabled = androidx.databinding.ViewDataBinding.safeUnbox(free)
                highwayEnabled = androidx.databinding.ViewDataBinding.safeUnbox(highway)
            } else {
                freeEnabled = false
                highwayEnabled = false
            }
            // With no view model, setButtonAction stays null, and the button receives null below.
            if ((dirtyFlags and 0xcL) != 0L && viewModel != null) {
                // the click action is cached and only rebound to the current view model
                setButtonAction = mSetButtonAction
                if (setButtonAction == null) {
                    setButtonAction = SetButtonAction()
                    mSetButtonAction = setButtonAction
                }
                setButtonAction.viewModel = viewModel
            }
        } else {
            highwayEnabled = false
            freeEnabled = false
            freeChecked = false
            highwayChecked = false
        }
        if ((dirtyFlags and 0x8L) != 0L) {
            this.toolbarLayout.setTitle(this.root.resources.getString(R.string.setting_route_condition_route_priority_title))
            // The button text and the toolbar title are fixed resources, written only on a full
            // refresh.
            this.button.buttonText = this.button.resources.getString(R.string.set)
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            this.toolbarLayout.setViewModel(viewModel)
            this.button.setOnClickButton(setButtonAction)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            // setOnClick installs the callback and sets clickable to the enabled flag. A disabled
            // row keeps its listener but stops taking clicks, and its texts and checkbox are
            // disabled to match.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.routeFreeLayout, this.freeCallback, freeEnabled)
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.routeHighwayLayout, this.highwayCallback, highwayEnabled)
            this.firstText.setEnabled(freeEnabled)
            this.firstCheckBox.setEnabled(freeEnabled)
            this.secondText.setEnabled(freeEnabled)
            this.thirdText.setEnabled(highwayEnabled)
            this.secondCheckBox.setEnabled(highwayEnabled)
            this.fourthText.setEnabled(highwayEnabled)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            // firstCheckBox is the FREE row's checkbox.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, freeChecked)
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, highwayChecked)
        }
        // This runs after toolbarLayout.setViewModel, so the toolbar applies the new model in this
        // pass.
        executeBindingsOn(this.toolbarLayout)
    }


    /**
     * A function object handed to the button. Invoking it calls onClickSet on whichever view model
     * the last pass with bit 0x4 or 0x8 stored.
     */
    class SetButtonAction : () -> Unit {
        var viewModel: SettingRoutePriorityViewModel? = null

        override fun invoke() {
            this.viewModel!!.onClickSet()
        }
    }

    companion object {
        @JvmField
        val INCLUDES: androidx.databinding.ViewDataBinding.IncludedLayouts = androidx.databinding.ViewDataBinding.IncludedLayouts(13)

        /**
         * The include tagged toolbar sits in view 0 and fills slot 12 of the 13 requested by the
         * secondary constructor.
         */
        init {
            INCLUDES.setIncludes(0, arrayOf("toolbar"), intArrayOf(12), intArrayOf(R.layout.toolbar))
        }
    }
}
