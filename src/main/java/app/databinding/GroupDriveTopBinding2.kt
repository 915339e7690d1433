/*
 * Connects the group drive top layout to a GroupDriveTopViewModel. Its observable error flag, user
 * name and loading flag set the input's error text, the input text and the progress bar, and edits
 * in the input are written back to userName. The view tree is mapped once into an 11-slot array,
 * and slot 6 holds the included toolbar binding stateHolder, which gets the title and view model
 * and is executed at the end of every pass. Changes collect as bits in mDirtyFlags (0x2, 0x4, 0x8
 * from observables, 0x10 for a new view model, 0x20 for a full refresh), and executeBindings
 * consumes them under a lock.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.callback.ClickListener
import app.ui.binding.HideKeyboardOnFocusLost
import app.ui.binding.setVisible
import app.ui.binding.setupImeDoneAction
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.groupdrive.top.GroupDriveTopViewModel

class GroupDriveTopBinding2 private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : GroupDriveTopBinding(component, view, os[3] as MaterialButton,
                os[1] as TextInputLayout, os[2] as TextInputEditText, os[6] as ToolbarBinding
), ClickListener.ClickHandler {
    /**
     * Maps the inflated view into 11 slots. The primary constructor then takes slot 3 as the
     * button, 1 as the input layout, 2 as the edit text and 6 as the toolbar binding.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 11, sIncludes, sViewsWithIds))

    // Writes edits of the user name field back to the view model
    val userNameAttrChanged: InverseBindingListener = object : InverseBindingListener {
        // Pushes the current text into userName. If the view model or its userName is null, the
        // edit is not stored anywhere.
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(input)
            val viewModel = mViewModel
            if (viewModel != null) {
                val userName = viewModel.userName
                if (userName != null) {
                    userName.set(text)
                }
            }
        }
    }
    /**
     * Starts with every bit set, but invalidateAll in the init block replaces it with 0x20.
     */
    var mDirtyFlags: Long = -1
    val mJoinButton: TextView
    val mProgress: ProgressBar
    val mCallback2: ClickListener
    val mCallback1: ClickListener

    init {
        this.button.setTag(null)
        this.inputLayout.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        this.mJoinButton = os[4] as TextView
        this.mJoinButton.setTag(null)
        this.mProgress = os[5] as ProgressBar
        this.mProgress.setTag(null)
        this.input.setTag(null)
        setContainedBinding(this.stateHolder)
        setRootTag(view)

        // listeners
        mCallback2 = ClickListener(this, 2)
        // In executeBindings, id 1 is attached to the create button and id 2 to the join text, and
        // onClick dispatches on these ids.
        mCallback1 = ClickListener(this, 1)
        // Must run after every field above is assigned, because it schedules executeBindings,
        // which reads them.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (stateHolder.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * 0x20 is part of every mask tested in executeBindings (0x3e, 0x32, 0x34, 0x38, 0x30), so this
     * one bit refreshes every view and re-registers every observable.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        stateHolder.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateRegistration (1 error flag, 2 user name, 3 loading)
     * and sets bit 1 shl localFieldId. Field ids other than 0 return false and schedule nothing.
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
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        stateHolder.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Both branches do nothing while no view model is set.
     */
    override fun onClick(sourceView: View, callbackId: Int) {
        when (callbackId) {
            1 -> {
                val viewModel = this.mViewModel
                if (viewModel != null) {
                    viewModel.onClickGroupCreate()
                }
            }
            2 -> {
                val viewModel1 = this.mViewModel
                if (viewModel1 != null) {
                    viewModel1.onClickGroupJoin()
                }
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any other variable id returns false and leaves the variable unset.
        if (variableId != 317) {
            return false
        }
        setViewModel(variable as GroupDriveTopViewModel?)
        return true
    }

    override fun setViewModel(viewModel: GroupDriveTopViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val viewModel = mViewModel
        var isLoading = false
        var loading: ObservableBoolean? = null
        var userNameError: String? = null
        var userNameValue: String? = null
        // 0x3e is any of 0x2, 0x4, 0x8, 0x10 or 0x20. If none is set, the observables are not read
        // and the locals keep their defaults.
        if ((0x3eL and dirtyFlags) != 0L) {
            // 0x32 means the error observable changed (0x2), the view model was replaced (0x10) or
            // a full refresh is due (0x20).
            val errorFlags = dirtyFlags and 0x32L
            if (errorFlags != 0L) {
                val visibleErrorMessage = viewModel?.visibleErrorMessage
                // Registers the observable in slot 1 so that its later changes reach onFieldChange
                // and set bit 0x2.
                updateRegistration(1, visibleErrorMessage)
                // A missing view model or observable counts as no error.
                val errorVisible = visibleErrorMessage?.get() ?: false
                if (errorFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (errorVisible) 128L else 64L)
                }
                // Null clears any error shown on the input layout.
                userNameError = if (errorVisible) {
                    inputLayout.resources.getString(R.string.group_drive_top_user_name_title_error)
                } else {
                    null
                }
            }
            // 0x34 means the user name changed (0x4), the view model was replaced or a full
            // refresh is due.
            if ((dirtyFlags and 0x34L) != 0L) {
                val userName = viewModel?.userName
                updateRegistration(2, userName)
                userNameValue = userName?.get()
            }
            // 0x38 means loading changed (0x8), the view model was replaced or a full refresh is
            // due. A null view model leaves isLoading false.
            if ((dirtyFlags and 0x38L) != 0L) {
                if (viewModel != null) {
                    loading = viewModel.isLoading
                }
                updateRegistration(3, loading)
                if (loading != null) {
                    isLoading = loading.get()
                }
            }
        }
        // Only a full refresh wires the listeners, the keyboard handling, the text watcher and the
        // toolbar title, so later passes do not attach them again.
        if ((dirtyFlags and 0x20L) != 0L) {
            this.button.setOnClickListener(mCallback1)
            this.mJoinButton.setOnClickListener(mCallback2)
            val view: View = this.input
            val manager = view.context.getSystemService("input_method") as InputMethodManager
            view.setOnFocusChangeListener(HideKeyboardOnFocusLost(manager, view))
            setupImeDoneAction(this.input)
            // userNameAttrChanged is passed as the attribute-change listener, so each text edit
            // runs its onChange and updates the view model.
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, userNameAttrChanged)
            stateHolder.setTitle(root.resources.getString(R.string.group_drive_top_title))
        }
        if ((0x32L and dirtyFlags) != 0L) {
            this.inputLayout.setError(userNameError)
        }
        if ((dirtyFlags and 0x38L) != 0L) {
            setVisible(this.mProgress, isLoading)
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            TextViewBindingAdapter.setText(this.input, userNameValue)
        }
        if ((dirtyFlags and 0x30L) != 0L) {
            // 0x30 means the toolbar gets the view model again whenever it is replaced or
            // everything is refreshed.
            stateHolder.setViewModel(viewModel)
        }

        // Runs the toolbar's own pending bindings after its title and view model were set above.
        executeBindingsOn(stateHolder)
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        init {
            // Slot 0 (the root) includes the toolbar layout, and its binding goes to slot 6.
            sIncludes = ViewDataBinding.IncludedLayouts(11)
            sIncludes.setIncludes(0, arrayOf("toolbar"), intArrayOf(6), intArrayOf(R.layout.toolbar))
            sViewsWithIds = SparseIntArray()
            // Slots 7 to 10 are found by id only and get no bindings here.
            sViewsWithIds.put(R.id.group_drive_top_create_section, 7)
            sViewsWithIds.put(R.id.group_drive_top_entry_section, 8)
            sViewsWithIds.put(R.id.group_drive_top_explanation_section, 9)
            sViewsWithIds.put(R.id.group_drive_top_explanation_1, 10)
        }
    }
}
