/*
 * Binds an edit form's views to a LanraZoEditViewModel: four text inputs, a title, a save button,
 * a loading overlay and two included layouts (a toolbar and a folder section). Changes come in as
 * a new view model through setViewModel or as observable field changes routed by onFieldChange.
 * Each of these sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits, reads only the view-model values whose bits are set, writes them to the
 * views, and finally rebinds both includes. Text the user types flows back the other way through
 * the four InverseBindingListener fields.
 */
package app.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.textfield.TextInputEditText
import com.sysazo.local.bike.R
import com.sysazo.local.bike.compose.driveuicomponent.TextButtonMainHighFilledView
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.presentation.lanrazo.editspot.LanraZoEditViewModel
import app.bike.ui.setOnClickButton
import app.ui.binding.setVisible
import app.ui.binding.setupImeDoneAction
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding

/**
 * Pulls six views out of the mapped array by fixed index and hands them to LanraZoEditBinding3.
 * The indices must match the layout and sIncludes: index 9 is the toolbar include and 10 the
 * folder include.
 */
class LanraZoEditBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<out Any?>) :
        LanraZoEditBinding3(component, view, bindings[5] as TextInputEditText, bindings[2] as TextInputEditText, bindings[6] as TextInputEditText, bindings[4] as TextInputEditText, bindings[7] as TextButtonMainHighFilledView, bindings[9] as ToolbarBinding?) {

    /**
     * mapBindings walks the inflated layout and fills an array of 11 slots, one per tagged view or
     * include, using sIncludes to place the two included bindings.
     */
    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 11, sIncludes, null))

    // Dirty bits: 0x1 toolbar, 0x2 editNote, 0x4 isRegisterButtonEnabled, 0x8 editName,
    // 0x10 editAddress, 0x20 editPhone, 0x40 searchStatus, 0x80 view model, 0x100 everything
    var mDirtyFlags: Long = -1L
    val titleText: TextView
    val folderInclude: LanraZoEditBindingBase?
    val loadingOverlay: FrameLayout
    /**
     * Created on the first pass that has a view model and reused afterwards; later passes only
     * update its viewModel.
     */
    var registerClickListener: RegisterClickListener? = null

    // Two-way binding: copy the edited text back into the view model
    val addressEditandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        // Runs on each text change in addressInput. If there is no view model or editAddress is
        // null, the text is dropped.
        override fun onChange() {
            val address = TextViewBindingAdapter.getTextString(addressInput)
            val viewModel = this@LanraZoEditBinding.viewModel
            if (viewModel != null) {
                val editAddress = viewModel.editAddress
                if (editAddress != null) {
                    // Setting the field fires onFieldChange(4), which sets 0x10 and writes the
                    // same text back. TextViewBindingAdapter.setText leaves the view alone when
                    // the text is unchanged, so this does not loop.
                    editAddress.set(address)
                }
            }
        }
    }
    /**
     * Same path as the address listener, from nameInput into editName (local field 3, bit 0x8).
     */
    val nameEditandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val name = TextViewBindingAdapter.getTextString(nameInput)
            val viewModel = this@LanraZoEditBinding.viewModel
            if (viewModel != null) {
                val editName = viewModel.editName
                if (editName != null) {
                    editName.set(name)
                }
            }
        }
    }
    /**
     * Same path, from memoInput into editNote (local field 1, bit 0x2).
     */
    val noteEditandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val note = TextViewBindingAdapter.getTextString(memoInput)
            val viewModel = this@LanraZoEditBinding.viewModel
            if (viewModel != null) {
                val editNote = viewModel.editNote
                if (editNote != null) {
                    editNote.set(note)
                }
            }
        }
    }
    /**
     * Same path, from phoneInput into editPhone (local field 5, bit 0x20).
     */
    val phoneEditandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val phone = TextViewBindingAdapter.getTextString(phoneInput)
            val viewModel = this@LanraZoEditBinding.viewModel
            if (viewModel != null) {
                val editPhone = viewModel.editPhone
                if (editPhone != null) {
                    editPhone.set(phone)
                }
            }
        }
    }

    /**
     * Both includes must be assigned before invalidateAll at the end, because invalidateAll calls
     * into them.
     */
    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        titleText = bindings[1] as TextView
        titleText.setTag(null)
        (bindings[3] as LinearLayout).setTag(null)
        folderInclude = bindings[10] as LanraZoEditBindingBase?
        if (folderInclude != null) {
            // Registers the folder include as a child binding of this one.
            setContainedBinding(folderInclude)
        }
        loadingOverlay = bindings[8] as FrameLayout
        loadingOverlay.setTag(null)
        addressInput.setTag(null)
        nameInput.setTag(null)
        memoInput.setTag(null)
        phoneInput.setTag(null)
        saveButton.setTag(null)
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding)
        }
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Pending if any own bit is set or either include has work. Own flags are checked under the
     * lock; the includes are checked outside it.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true
        }
        if (folderInclude!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x100 alone already selects every section of
            // executeBindings.
            mDirtyFlags = 0x100L
        }
        toolbarBinding.invalidateAll()
        folderInclude!!.invalidateAll()
        // Schedules executeBindings rather than running it now.
        requestRebind()
    }

    /**
     * localFieldId is the id given to updateRegistration for that observable, so ids 1 to 6 here
     * must match the calls in executeBindings. Returns true when the change needs a rebind;
     * unknown ids return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeToolbarBinding(`object` as ToolbarBinding, fieldId)
            }
            1 -> {
                return onChangeEditNote(`object` as ObservableField<String>, fieldId)
            }
            2 -> {
                return onChangeIsRegisterButtonEnabled(`object` as ObservableBoolean, fieldId)
            }
            3 -> {
                return onChangeEditName(`object` as ObservableField<String>, fieldId)
            }
            4 -> {
                return onChangeEditAddress(`object` as ObservableField<String>, fieldId)
            }
            5 -> {
                return onChangeEditPhone(`object` as ObservableField<String>, fieldId)
            }
            6 -> {
                return onChangeSearchStatus(`object` as ObservableField<SearchStatus>, fieldId)
            }
        }
        return false
    }

    // fieldId 0 means the whole observable changed
    private fun onChangeToolbarBinding(ToolbarBinding: ToolbarBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x1 is outside every mask tested in executeBindings, so this only marks the
                // binding pending. The toolbar itself still rebinds through executeBindingsOn.
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeIsRegisterButtonEnabled(IsRegisterButtonEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x8 matches only mask 0x188 in executeBindings, so a name change refreshes nameInput and
     * nothing else.
     */
    private fun onChangeEditName(EditName: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeEditAddress(EditAddress: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeEditPhone(EditPhone: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeEditNote(EditNote: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x40 matches only mask 0x1c0, which drives the loading overlay.
     */
    private fun onChangeSearchStatus(SearchStatus: ObservableField<SearchStatus>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * Passes the owner on to both includes so their bindings observe with the same owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbarBinding.setLifecycleOwner(lifecycleOwner)
        folderInclude!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Bit 0x80 is in every view-model mask, so a new view model re-reads and re-registers all its
     * fields. For example, 0x80 and 0x182 overlap, so the note is refreshed.
     */
    override fun setViewModel(viewModel: LanraZoEditViewModel?) {
        this@LanraZoEditBinding.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        // Tells property listeners of this binding that property id 317 changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(317)
        requestRebind()
    }

    /**
     * Reads every needed value first, then writes the views, then runs both includes.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        // Taking and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this@LanraZoEditBinding.viewModel
        var viewModelIsRegisterButtonEnabled = false
        var viewModelLanraZoName: String? = null
        var viewModelEditNoteGet: String? = null
        var viewModelEditNameGet: String? = null
        var viewModelEditPhoneGet: String? = null
        var viewModelEditAddressGet: String? = null
        var viewModelSearchStatusIsLoading = false
        var registerClick: RegisterClickListener? = null
        val androidXDataBindingObservableFieldStringEditNote: ObservableField<String>?
        val androidXDataBindingObservableFieldStringEditName: ObservableField<String>?
        val androidXDataBindingObservableFieldSearchStatus: ObservableField<SearchStatus>?
        val androidXDataBindingObservableBoolean: ObservableBoolean?
        val androidXDataBindingObservableFieldStringEditPhone: ObservableField<String>?
        val androidXDataBindingObservableFieldStringEditAddress: ObservableField<String>?
        if (dirtyFlags and 0x1feL != 0L) {
            // 0x182 is the note bit, the view-model bit and the full-invalidate bit.
            if (dirtyFlags and 0x182L != 0L) {
                if (viewModel != null) {
                    // read ViewModel.editNote
                    androidXDataBindingObservableFieldStringEditNote = viewModel.editNote
                } else {
                    androidXDataBindingObservableFieldStringEditNote = null
                }
                // Listens to the current field under id 1 so later set calls reach onFieldChange.
                // Passing null or a different field drops the old listener.
                updateRegistration(1, androidXDataBindingObservableFieldStringEditNote)

                if (androidXDataBindingObservableFieldStringEditNote != null) {
                    viewModelEditNoteGet = androidXDataBindingObservableFieldStringEditNote.get()
                }
            }
            if (dirtyFlags and 0x184L != 0L) {
                if (viewModel != null) {
                    // read ViewModel.isRegisterButtonEnabled
                    androidXDataBindingObservableBoolean = viewModel.isRegisterButtonEnabled
                } else {
                    androidXDataBindingObservableBoolean = null
                }
                updateRegistration(2, androidXDataBindingObservableBoolean)

                if (androidXDataBindingObservableBoolean != null) {
                    viewModelIsRegisterButtonEnabled = androidXDataBindingObservableBoolean.get()
                }
            }
            // lanraZo is read without updateRegistration, so only a new view model or a full
            // invalidate refreshes the title and the click handler.
            if (dirtyFlags and 0x180L != 0L) {
                val lanraZo: LanraZo?
                if (viewModel != null) {
                    // The existing listener object is kept, so the button gets the same instance
                    // across passes.
                    registerClick = registerClickListener
                    if (registerClick == null) {
                        registerClick = RegisterClickListener()
                        registerClickListener = registerClick
                    }
                    registerClick.viewModel = viewModel
                    // read ViewModel.lanraZo
                    lanraZo = viewModel.lanraZo
                } else {
                    // With no view model the button gets a null handler, rather than keeping one
                    // that points at the old view model.
                    registerClick = null
                    lanraZo = null
                }
                // The title follows lanraZo.name, not the editable name, so typing in the name
                // field does not change it.
                viewModelLanraZoName = if (lanraZo != null) lanraZo.name else null
            }
            if (dirtyFlags and 0x188L != 0L) {
                if (viewModel != null) {
                    // read ViewModel.editName
                    androidXDataBindingObservableFieldStringEditName = viewModel.editName
                } else {
                    androidXDataBindingObservableFieldStringEditName = null
                }
                updateRegistration(3, androidXDataBindingObservableFieldStringEditName)

                if (androidXDataBindingObservableFieldStringEditName != null) {
                    viewModelEditNameGet = androidXDataBindingObservableFieldStringEditName.get()
                }
            }
            if (dirtyFlags and 0x190L != 0L) {
                if (viewModel != null) {
                    // read ViewModel.editAddress
                    androidXDataBindingObservableFieldStringEditAddress = viewModel.editAddress
                } else {
                    androidXDataBindingObservableFieldStringEditAddress = null
                }
                updateRegistration(4, androidXDataBindingObservableFieldStringEditAddress)

                if (androidXDataBindingObservableFieldStringEditAddress != null) {
                    viewModelEditAddressGet = androidXDataBindingObservableFieldStringEditAddress.get()
                }
            }
            if (dirtyFlags and 0x1a0L != 0L) {
                if (viewModel != null) {
                    // read ViewModel.editPhone
                    androidXDataBindingObservableFieldStringEditPhone = viewModel.editPhone
                } else {
                    androidXDataBindingObservableFieldStringEditPhone = null
                }
                updateRegistration(5, androidXDataBindingObservableFieldStringEditPhone)

                if (androidXDataBindingObservableFieldStringEditPhone != null) {
                    viewModelEditPhoneGet = androidXDataBindingObservableFieldStringEditPhone.get()
                }
            }
            if (dirtyFlags and 0x1c0L != 0L) {
                if (viewModel != null) {
                    // read ViewModel.searchStatus
                    androidXDataBindingObservableFieldSearchStatus = viewModel.searchStatus
                } else {
                    androidXDataBindingObservableFieldSearchStatus = null
                }
                updateRegistration(6, androidXDataBindingObservableFieldSearchStatus)

                val viewModelSearchStatusGet: SearchStatus? = if (androidXDataBindingObservableFieldSearchStatus != null) androidXDataBindingObservableFieldSearchStatus.get() else null
                // Only Loading shows the overlay. Any other status, a null field or no view model
                // leaves the flag false and hides it.
                if (viewModelSearchStatusGet == SearchStatus.Loading) {
                    viewModelSearchStatusIsLoading = true
                }
            }
        }
        // The view model is handed to both includes before their executeBindingsOn at the
        // end, so they bind against it in this same pass.
        if (dirtyFlags and 0x180L != 0L) {
            // An empty title shows when there is no view model or no lanraZo.
            TextViewBindingAdapter.setText(this.titleText, viewModelLanraZoName)
            folderInclude!!.setViewModel(viewModel)
            this.saveButton.setOnClickButton(registerClick)
            toolbarBinding.setViewModel(viewModel)
        }
        if (dirtyFlags and 0x1c0L != 0L) {
            setVisible(this.loadingOverlay, viewModelSearchStatusIsLoading)
        }
        // One-time setup that runs only on a full invalidate: text watchers, IME done actions and
        // fixed strings.
        if (dirtyFlags and 0x100L != 0L) {
            setupImeDoneAction(this.addressInput)
            // Only the after-change callback is set; it feeds the inverse listener that copies
            // text into the view model.
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, addressEditandroidTextAttrChanged)
            setupImeDoneAction(this.nameInput)
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameEditandroidTextAttrChanged)
            setupImeDoneAction(this.memoInput)
            TextViewBindingAdapter.setTextWatcher(this.memoInput, null, null, null, noteEditandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneEditandroidTextAttrChanged)
            this.saveButton.buttonText = this.saveButton.resources.getString(R.string.do_save)
            toolbarBinding.setTitle(root.resources.getString(R.string.my_spot_edit_title))
        }
        if (dirtyFlags and 0x190L != 0L) {
            // Typing in addressInput sets editAddress and then bit 0x10. Since 0x10 and 0x190
            // overlap, only this setText runs, and it finds the text unchanged.
            TextViewBindingAdapter.setText(this.addressInput, viewModelEditAddressGet)
        }
        if (dirtyFlags and 0x188L != 0L) {
            TextViewBindingAdapter.setText(this.nameInput, viewModelEditNameGet)
        }
        if (dirtyFlags and 0x182L != 0L) {
            TextViewBindingAdapter.setText(this.memoInput, viewModelEditNoteGet)
        }
        if (dirtyFlags and 0x1a0L != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelEditPhoneGet)
        }
        if (dirtyFlags and 0x184L != 0L) {
            // viewModelIsRegisterButtonEnabled stays false when there is no view model or field,
            // so the button is disabled.
            this.saveButton.buttonEnabled = viewModelIsRegisterButtonEnabled
        }
        // The includes bind last, after the setViewModel calls above have given them the current
        // view model.
        executeBindingsOn(toolbarBinding)
        executeBindingsOn(folderInclude!!)
    }

    // Click handler for the register button, forwarding to the bound view model
    class RegisterClickListener : () -> Unit {
        var viewModel: LanraZoEditViewModel? = null

        override fun invoke() {
            // viewModel is assigned in executeBindings before this listener is set on the button.
            viewModel!!.onClickRegister()
        }
    }

    companion object {
        @JvmField
        val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(11)

        init {
            // Index 0 (the root) hosts the toolbar include stored in slot 9. Index 3 (the
            // LinearLayout) hosts the folder include in slot 10. Both slots match the casts in the
            // constructor.
            sIncludes.setIncludes(0, arrayOf("toolbar"), intArrayOf(9), intArrayOf(R.layout.toolbar))
            sIncludes.setIncludes(3, arrayOf("my_spot_edit_folder"), intArrayOf(10), intArrayOf(R.layout.my_spot_edit_folder))
        }
    }

}
