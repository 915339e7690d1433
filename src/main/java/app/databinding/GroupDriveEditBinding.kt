/*
 * Binds a group-drive edit screen to a GroupDriveEditViewModel and keeps the two in sync in both
 * directions. Observable fields on the model each set one bit in a shared dirtyFlags mask through
 * onFieldChange. executeBindings takes a snapshot of that mask and clears it, re-reads only the
 * fields whose bits are set, and pushes their values into views and the included toolbar binding.
 * Three text watchers write edited text back into the model. Clicks reach onClick through two
 * ClickListener callbacks and are sent on to the model.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveEditViewModel
import app.callback.ClickListener
import app.ui.binding.setVisible

/**
 * Takes the views found by mapBindings as an array and passes those at slots 11, 2, 4, 7, 5 and
 * the toolbar binding at 12 to the base class; slots 0, 1, 3, 6, 8, 9 and 10 are handled in init.
 */
class GroupDriveEditBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : GroupDriveEditBindingBase(
    bindingComponent,
    root,
    bindings[11] as MaterialButton,
    bindings[2] as ConstraintLayout,
    bindings[4] as TextView,
    bindings[7] as ConstraintLayout,
    bindings[5] as TextInputLayout,
    bindings[12] as ToolbarBinding
), ClickListener.ClickHandler {

    /**
     * Scans root into a 20-slot array, using sIncludes for the toolbar include and sViewsWithIds
     * for the id-only views.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds))

    // Two-way binding: user name text -> view model
    private val userNameTextAttrChanged = InverseBindingListener {
        // Reads the edited text as a String; the inverse listeners at 57 and 69 use the same
        // pattern for the other two inputs.
        val text = TextViewBindingAdapter.getTextString(mboundView6)
        val model = viewModel
        // With no view model, or a model whose field is null, the edit is dropped and nothing is
        // stored.
        if (model != null) {
            val userName = model.userName
            if (userName != null) {
                userName.set(text)
            }
        }
    }

    // Two-way binding: group name text -> view model
    private val groupNameTextAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(mboundView8)
        val model = viewModel
        if (model != null) {
            val groupName = model.groupName
            if (groupName != null) {
                groupName.set(text)
            }
        }
    }

    // Two-way binding: group summary text -> view model
    private val groupSummaryTextAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(mboundView9)
        val model = viewModel
        if (model != null) {
            val groupSummary = model.groupSummary
            if (groupSummary != null) {
                groupSummary.set(text)
            }
        }
    }

    /**
     * Bit mask of pending work: 0x1 isLeader, 0x4 visibleErrorMessage, 0x8 groupName, 0x10
     * isGroupUpdateLoading, 0x20 userName, 0x40 enableChangeButton, 0x80 goalSpot, 0x100
     * groupSummary, 0x200 view model replaced, 0x400 full rebind. It starts with all bits set, but
     * init replaces it with 0x400 through invalidateAll.
     */
    private var dirtyFlags: Long = -0x1L
    private val mboundView10: FrameLayout
    private val mboundView3: LinearLayout
    private val mboundView6: TextInputEditText
    private val mboundView8: TextInputEditText
    private val mboundView9: TextInputEditText
    private val mcallback2: ClickListener
    private val mcallback1: ClickListener

    /**
     * Clears the tags on every mapped view so they no longer carry layout binding markers once the
     * views are held here.
     */
    init {
        button.setTag(null)
        contentLayout.setTag(null)
        titleText.setTag(null)
        footerLayout.setTag(null)
        inputLayout.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        (bindings[1] as ConstraintLayout).setTag(null)
        this.mboundView10 = bindings[10] as FrameLayout
        this.mboundView10.setTag(null)
        this.mboundView3 = bindings[3] as LinearLayout
        this.mboundView3.setTag(null)
        this.mboundView6 = bindings[6] as TextInputEditText
        this.mboundView6.setTag(null)
        this.mboundView8 = bindings[8] as TextInputEditText
        this.mboundView8.setTag(null)
        this.mboundView9 = bindings[9] as TextInputEditText
        this.mboundView9.setTag(null)
        // Registers the toolbar include as a child binding of this one.
        setContainedBinding(childBinding)
        setRootTag(root)
        // The ids given here are the sourceId values that onClick switches on.
        this.mcallback2 = ClickListener(this, 2)
        this.mcallback1 = ClickListener(this, 1)
        // Forces the first executeBindings to set every view and listener.
        invalidateAll()
    }

    override fun executeBindings() {
        var dirty: Long = 0
        // Copies and clears the mask under the lock, so a field that changes during this pass sets
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirty = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val model = this.viewModel
        var groupSummary: String? = null
        var groupUpdateLoading: ObservableBoolean? = null
        val leader: Boolean
        val errorText: String?
        val groupName: String?
        var loading: Boolean
        val userName: String?
        val canChange: Boolean
        val goalSpotName: String?
        if ((dirty and 0x7fdL) != 0L) {
            if ((dirty and 0x601L) != 0L) {
                val isLeader = model?.isLeader
                // Observes isLeader in slot 0, so later changes come back as onFieldChange with
                // localFieldId 0; each later block does the same for its own slot.
                updateRegistration(0, isLeader)
                leader = isLeader?.get() ?: false
            } else {
                leader = false
            }
            val errorDirty = dirty and 0x604L
            if (errorDirty != 0L) {
                val visibleErrorMessage = model?.visibleErrorMessage
                updateRegistration(2, visibleErrorMessage)
                val showError = visibleErrorMessage?.get() ?: false
                if (errorDirty != 0L) {
                    // Records which way the error flag went, 0x1000 for shown and 0x800 for
                    // hidden.
                    dirty = dirty or if (showError) 0x1000L else 0x800L
                }
                errorText = if (showError) {
                    // The error text is taken from the input layout's resources only while the
                    // flag is true; otherwise null clears the error.
                    this.inputLayout.getResources().getString(R.string.group_drive_edit_user_name_title_error)
                } else {
                    null
                }
            } else {
                errorText = null
            }
            if ((dirty and 0x608L) != 0L) {
                val groupNameField = model?.groupName
                updateRegistration(3, groupNameField)
                groupName = groupNameField?.get()
            } else {
                groupName = null
            }
            if ((dirty and 0x610L) != 0L) {
                groupUpdateLoading = model?.isGroupUpdateLoading
                updateRegistration(4, groupUpdateLoading)
                loading = groupUpdateLoading?.get() ?: false
            } else {
                groupUpdateLoading = null
                loading = false
            }
            if ((dirty and 0x620L) != 0L) {
                val userNameField = model?.userName
                updateRegistration(5, userNameField)
                userName = userNameField?.get()
            } else {
                userName = null
            }
            val changeDirty = dirty and 0x650L
            if (changeDirty != 0L) {
                val enableChangeButton = model?.enableChangeButton
                updateRegistration(6, enableChangeButton)
                canChange = enableChangeButton?.get() ?: false
                if (changeDirty != 0L) {
                    // Records the enable decision. Bit 0x4000 means the model allows the change,
                    // and the loading check below then decides.
                    dirty = dirty or if (canChange) 0x4000L else 0x2000L
                }
            } else {
                canChange = false
            }
            if ((dirty and 0x680L) != 0L) {
                val goalSpot = model?.goalSpot
                updateRegistration(7, goalSpot)
                val spot: Spot? = goalSpot?.get()
                goalSpotName = spot?.name
            } else {
                goalSpotName = null
            }
            if ((dirty and 0x700L) != 0L) {
                val groupSummaryField = model?.groupSummary
                updateRegistration(8, groupSummaryField)
                // If the model has no groupSummary field, the text stays null.
                if (groupSummaryField != null) {
                    groupSummary = groupSummaryField.get()
                }
            }
        } else {
            errorText = null
            groupName = null
            groupSummary = null
            userName = null
            goalSpotName = null
            leader = false
            loading = false
            canChange = false
        }
        // The change button is enabled only while no group update is loading
        var changeEnabled: Boolean
        // This runs only when canChange was true. If the loading bit 0x10 was not dirty,
        // groupUpdateLoading is still null here, so it is read again from the model so that
        // loading is current.
        if ((dirty and 0x4000L) != 0L) {
            val loadingField = if (model != null) model.isGroupUpdateLoading else groupUpdateLoading
            updateRegistration(4, loadingField)
            if (loadingField != null) {
                loading = loadingField.get()
            }
            changeEnabled = !loading
        } else {
            changeEnabled = false
        }
        val changeButtonDirty = dirty and 0x650L
        // Result is canChange && !loading. For example, enableChangeButton true with loading true
        // gives 0x4000, so changeEnabled becomes !true, which is false, and the button is
        // disabled.
        if (changeButtonDirty == 0L || !canChange) {
            changeEnabled = false
        }
        if (changeButtonDirty != 0L) {
            this.button.setEnabled(changeEnabled)
        }
        // 0x400 is set only by invalidateAll, so listeners, watchers and the toolbar title are
        // installed once per full invalidation, not on every field change.
        if ((dirty and 0x400L) != 0L) {
            this.button.setOnClickListener(mcallback2)
            this.mboundView3.setOnClickListener(mcallback1)
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, userNameTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, null, null, null, groupNameTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.mboundView9, null, null, null, groupSummaryTextAttrChanged)
            this.childBinding.setTitle(root.resources.getString(R.string.group_drive_edit_title))
        }
        // Content and footer are shown only for a leader; a null model or null isLeader hides
        // both.
        if ((dirty and 0x601L) != 0L) {
            setVisible(this.contentLayout, leader)
            setVisible(this.footerLayout, leader)
        }
        if ((dirty and 0x680L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, goalSpotName)
        }
        if ((dirty and 0x604L) != 0L) {
            this.inputLayout.setError(errorText)
        }
        if ((dirty and 0x610L) != 0L) {
            // mboundView10 is shown while the group update is loading.
            setVisible(this.mboundView10, loading)
        }
        if ((dirty and 0x620L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView6, userName)
        }
        if ((dirty and 0x608L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView8, groupName)
        }
        if ((dirty and 0x700L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView9, groupSummary)
        }
        // 0x600 means a new model or a full rebind, and in either case the toolbar gets the
        // current model, which may be null.
        if ((dirty and 0x600L) != 0L) {
            this.childBinding.setViewModel(model)
        }
        // Runs the toolbar's pending bindings in the same pass.
        executeBindingsOn(this.childBinding)
    }

    /**
     * Pending if any own bit is set or if the toolbar binding has work of its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
        }
        if (this.childBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        // Assigns rather than ORs, because 0x400 is in every mask above and so already covers
        // every other bit.
        synchronized(this) { this.dirtyFlags = 0x400L }
        // Invalidates the toolbar too, so both are fully rebound together.
        this.childBinding.invalidateAll()
        requestRebind()
    }

    // Each observed local field marks its own dirty bit
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // Slots 0 to 8 map to bits 0x1 to 0x100. Only fieldId 0 marks a bit and returns true; any
        // other fieldId or slot returns false and marks nothing.
        when (localFieldId) {
            0 -> if (fieldId == 0) {
                synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x1L }
                return true
            }
            1 -> if (fieldId == 0) {
                synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x2L }
                return true
            }
            2 -> if (fieldId == 0) {
                synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x4L }
                return true
            }
            3 -> if (fieldId == 0) {
                synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x8L }
                return true
            }
            4 -> if (fieldId == 0) {
                synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x10L }
                return true
            }
            5 -> if (fieldId == 0) {
                synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x20L }
                return true
            }
            6 -> if (fieldId == 0) {
                synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x40L }
                return true
            }
            7 -> if (fieldId == 0) {
                synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x80L }
                return true
            }
            8 -> if (fieldId == 0) {
                synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x100L }
                return true
            }
            else -> {
            }
        }
        return false
    }

    /**
     * Passes the lifecycle owner on to the toolbar binding so it observes with the same owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.childBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Source id 1 comes from mboundView3 and id 2 from button. A click with no view model
     * does nothing.
     */
    override fun onClick(view: View, sourceId: Int) {
        val model: GroupDriveEditViewModel?
        when (sourceId) {
            1 -> {
                model = this.viewModel
                if (model != null) {
                    model.onClickGoalSetting()
                }
                return
            }
            2 -> {
                model = this.viewModel
                if (model != null) {
                    // Both branches return, so a missing model makes the click a no-op.
                    model.onClickChangeButton()
                    return
                }
                return
            }
            else -> return
        }
    }

    /**
     * Bit 0x200 is in every field mask, so the next pass re-reads every field from the new model
     * and moves each registration over to it.
     */
    override fun setViewModel(viewModel: GroupDriveEditViewModel?) {
        this.viewModel = viewModel
        synchronized(this) { this.dirtyFlags = this.dirtyFlags or 0x200L }
        notifyPropertyChanged(317)
        requestRebind()
    }

    companion object {
        /**
         * 20 slots in total: 0 to 12 are bound views plus the include, and 13 to 19 are id-only
         * views.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(20)
        private val sViewsWithIds = SparseIntArray()

        init {
            // The toolbar layout included in the root view at slot 0 fills slot 12.
            sIncludes.setIncludes(0, arrayOf("toolbar"), intArrayOf(12), intArrayOf(R.layout.toolbar))
            // These ids are mapped into slots 13 to 19 only so mapBindings can find them; no field
            // here keeps them.
            sViewsWithIds.put(R.id.group_drive_edit_group_goal_section_title, 13)
            sViewsWithIds.put(R.id.group_drive_edit_group_goal_section_goal_select, 14)
            sViewsWithIds.put(R.id.group_drive_edit_user_name_section, 15)
            sViewsWithIds.put(R.id.group_drive_edit_user_name_section_title, 16)
            sViewsWithIds.put(R.id.group_drive_edit_group_summary_section_title, 17)
            sViewsWithIds.put(R.id.group_drive_edit_group_name, 18)
            sViewsWithIds.put(R.id.group_drive_edit_group_summary, 19)
        }
    }
}
