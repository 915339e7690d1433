/*
 * Binds a phone number entry screen to PhoneNumberTopViewModel. The screen has an EditText kept in
 * two-way sync with viewModel.numbers, a keypad of twelve included button bindings, a search
 * button and an included toolbar. Every keypad and search tap reaches onClick through a
 * ClickListener carrying a click id, and onClick forwards it to the model. Changes set bits in
 * mDirtyFlags. executeBindings clears them, updates the input text or the toolbar model as its
 * masks dictate, and then runs each included binding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner likewise fan out to the toolbar and every key.
 */
package app.databinding

import android.os.Handler
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.sysazo.local.bike.BR
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.phonenumbersearch.top.PhoneNumberTopViewModel
import app.callback.ClickListener
import app.ui.binding.FocusEditTextRunnable
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner

/**
 * Slot layout of the mapped array: 0 is the root, 1 and 3 to 6 the keypad rows, 2 the input and 7
 * the search button. 8 is the divider, 9 the toolbar, 10 to 21 the keys and 22 the buttons
 * container.
 */
class PhoneNumberTopBinding2 private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : PhoneNumberTopBinding(bindingComponent, root, bindings[8] as View, bindings[2] as EditText, bindings[9] as ToolbarBinding)
    , ClickListener.ClickHandler {

    /**
     * Maps 23 slots. sIncludes tells mapBindings which slots hold included layouts, and
     * sViewsWithIds which views are kept by id alone.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds))

    /**
     * Bit layout: 0x1 means a toolbar change, 0x2 numbers changed, 0x4 view model replaced and 0x8
     * full invalidation. The start value of -1 marks everything dirty until invalidateAll narrows
     * it to 0x8.
     */
    private var mDirtyFlags = -1L

    // Writes the text typed into the input back to viewModel.numbers
    private val numberChangedListener = object : InverseBindingListener {
        // Typed text is dropped while the model or its numbers field is null. Setting numbers
        // notifies onChangeViewModelNumbers, whose rebind writes the same text back.
        // TextViewBindingAdapter.setText leaves the input alone when the text already matches, so
        // the round trip ends there.
        override fun onChange() {
            val numberInputStringValue = TextViewBindingAdapter.getTextString(phoneNumberInput)
            val phoneNumberTopViewModel = mPhoneNumberTopViewModel
            if (phoneNumberTopViewModel != null) {
                val numbers = phoneNumberTopViewModel.numbers
                if (numbers != null) {
                    numbers.set(numberInputStringValue)
                }
            }
        }
    }

    // views
    private val key0: ClickableTextBinding2?
    private val key1: ClickableTextBinding2?
    private val key2: ClickableTextBinding2?
    private val key3: ClickableTextBinding2?
    private val key4: ClickableTextBinding2?
    private val key5: ClickableTextBinding2?
    private val key6: ClickableTextBinding2?
    private val key7: ClickableTextBinding2?
    private val key8: ClickableTextBinding2?
    private val key9: ClickableTextBinding2?
    private val keySpacer: ClickableTextBinding2?
    private val keyDelete: ClickableTextBinding2?
    private val searchButton: com.google.android.material.button.MaterialButton

    init {
        this.phoneNumberInput.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        (bindings[1] as LinearLayout).setTag(null)
        (bindings[3] as LinearLayout).setTag(null)
        (bindings[4] as LinearLayout).setTag(null)
        (bindings[5] as LinearLayout).setTag(null)
        (bindings[6] as LinearLayout).setTag(null)
        // Slots follow the rows in sIncludes. The last row holds the spacer at 19, key0 at 20 and
        // delete at 21, which is why key0 is not in numeric slot order.
        this.key0 = bindings[20] as ClickableTextBinding2
        setContainedBinding(this.key0)
        this.key1 = bindings[10] as ClickableTextBinding2
        setContainedBinding(this.key1)
        this.key2 = bindings[11] as ClickableTextBinding2
        setContainedBinding(this.key2)
        this.key3 = bindings[12] as ClickableTextBinding2
        setContainedBinding(this.key3)
        this.key4 = bindings[13] as ClickableTextBinding2
        setContainedBinding(this.key4)
        this.key5 = bindings[14] as ClickableTextBinding2
        setContainedBinding(this.key5)
        this.key6 = bindings[15] as ClickableTextBinding2
        setContainedBinding(this.key6)
        this.key7 = bindings[16] as ClickableTextBinding2
        setContainedBinding(this.key7)
        this.key8 = bindings[17] as ClickableTextBinding2
        setContainedBinding(this.key8)
        this.key9 = bindings[18] as ClickableTextBinding2
        setContainedBinding(this.key9)
        this.keySpacer = bindings[19] as ClickableTextBinding2
        setContainedBinding(this.keySpacer)
        this.keyDelete = bindings[21] as ClickableTextBinding2
        setContainedBinding(this.keyDelete)
        this.searchButton = bindings[7] as com.google.android.material.button.MaterialButton
        this.searchButton.setTag(null)
        setContainedBinding(this.toolbar)
        setRootTag(root)
    }

    /**
     * Checks its own bits first, then each include in turn; the first pending one ends the check
     * with true.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true
        }
        if (key0?.hasPendingBindings() == true) {
            return true
        }
        if (key1?.hasPendingBindings() == true) {
            return true
        }
        if (key2?.hasPendingBindings() == true) {
            return true
        }
        if (key3?.hasPendingBindings() == true) {
            return true
        }
        if (key4?.hasPendingBindings() == true) {
            return true
        }
        if (key5?.hasPendingBindings() == true) {
            return true
        }
        if (key6?.hasPendingBindings() == true) {
            return true
        }
        if (key7?.hasPendingBindings() == true) {
            return true
        }
        if (key8?.hasPendingBindings() == true) {
            return true
        }
        if (key9?.hasPendingBindings() == true) {
            return true
        }
        if (keySpacer?.hasPendingBindings() == true) {
            return true
        }
        if (keyDelete?.hasPendingBindings() == true) {
            return true
        }
        return false
    }

    /**
     * Resets its own flags to 0x8 and marks every include fully dirty, so a single requestRebind
     * refreshes the whole tree.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        toolbar.invalidateAll()
        key0?.invalidateAll()
        key1?.invalidateAll()
        key2?.invalidateAll()
        key3?.invalidateAll()
        key4?.invalidateAll()
        key5?.invalidateAll()
        key6?.invalidateAll()
        key7?.invalidateAll()
        key8?.invalidateAll()
        key9?.invalidateAll()
        keySpacer?.invalidateAll()
        keyDelete?.invalidateAll()
        requestRebind()
    }

    /**
     * Slot 0 is dispatched as the toolbar binding and slot 1 as viewModel.numbers, the slot that
     * updateRegistration uses in executeBindings.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeToolbar(`object` as ToolbarBinding, fieldId)
            1 -> return onChangeViewModelNumbers(`object` as ObservableField<String>, fieldId)
        }
        return false
    }

    private fun onChangeToolbar(ToolbarBinding: ToolbarBinding, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * A BR._all change of numbers sets 0x2. That bit matches mask 0xe, so the next pass copies the
     * new value into the input.
     */
    private fun onChangeViewModelNumbers(ViewModelNumbers: ObservableField<String>, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Hands the same owner to the toolbar and every key, so all includes observe under this
     * screen's lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbar.setLifecycleOwner(lifecycleOwner)
        key0?.setLifecycleOwner(lifecycleOwner)
        key1?.setLifecycleOwner(lifecycleOwner)
        key2?.setLifecycleOwner(lifecycleOwner)
        key3?.setLifecycleOwner(lifecycleOwner)
        key4?.setLifecycleOwner(lifecycleOwner)
        key5?.setLifecycleOwner(lifecycleOwner)
        key6?.setLifecycleOwner(lifecycleOwner)
        key7?.setLifecycleOwner(lifecycleOwner)
        key8?.setLifecycleOwner(lifecycleOwner)
        key9?.setLifecycleOwner(lifecycleOwner)
        keySpacer?.setLifecycleOwner(lifecycleOwner)
        keyDelete?.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Ids 1 to 9 send the matching digit string, 10 sends "0", 11 deletes back and 12 searches.
     * Every branch does nothing while no view model is set.
     */
    override fun onClick(view: View, clickId: Int) {
        when (clickId) {
            1 -> {
                // phone_number_top_button
                // viewModel.onClickNumber()
                val viewModelOnClickNumber1 = mPhoneNumberTopViewModel
                // viewModel != null
                if (viewModelOnClickNumber1 != null) {


                    viewModelOnClickNumber1.onClickNumber("1")
                }
            }
            2 -> {
                // phone_number_top_button
                // viewModel.onClickNumber()
                val viewModelOnClickNumber2 = mPhoneNumberTopViewModel
                // viewModel != null
                if (viewModelOnClickNumber2 != null) {


                    viewModelOnClickNumber2.onClickNumber("2")
                }
            }
            3 -> {
                // phone_number_top_button
                // viewModel.onClickNumber()
                val viewModelOnClickNumber3 = mPhoneNumberTopViewModel
                // viewModel != null
                if (viewModelOnClickNumber3 != null) {


                    viewModelOnClickNumber3.onClickNumber("3")
                }
            }
            4 -> {
                // phone_number_top_button
                // viewModel.onClickNumber()
                val viewModelOnClickNumber4 = mPhoneNumberTopViewModel
                // viewModel != null
                if (viewModelOnClickNumber4 != null) {


                    viewModelOnClickNumber4.onClickNumber("4")
                }
            }
            5 -> {
                // phone_number_top_button
                // viewModel.onClickNumber()
                val viewModelOnClickNumber5 = mPhoneNumberTopViewModel
                // viewModel != null
                if (viewModelOnClickNumber5 != null) {


                    viewModelOnClickNumber5.onClickNumber("5")
                }
            }
            6 -> {
                // phone_number_top_button
                // viewModel.onClickNumber()
                val viewModelOnClickNumber6 = mPhoneNumberTopViewModel
                // viewModel != null
                if (viewModelOnClickNumber6 != null) {


                    viewModelOnClickNumber6.onClickNumber("6")
                }
            }
            7 -> {
                // phone_number_top_button
                // viewModel.onClickNumber()
                val viewModelOnClickNumber7 = mPhoneNumberTopViewModel
                // viewModel != null
                if (viewModelOnClickNumber7 != null) {


                    viewModelOnClickNumber7.onClickNumber("7")
                }
            }
            8 -> {
                // phone_number_top_button
                // viewModel.onClickNumber()
                val viewModelOnClickNumber8 = mPhoneNumberTopViewModel
                // viewModel != null
                if (viewModelOnClickNumber8 != null) {


                    viewModelOnClickNumber8.onClickNumber("8")
                }
            }
            9 -> {
                // phone_number_top_button
                // viewModel.onClickNumber()
                val viewModelOnClickNumber9 = mPhoneNumberTopViewModel
                // viewModel != null
                if (viewModelOnClickNumber9 != null) {


                    viewModelOnClickNumber9.onClickNumber("9")
                }
            }
            10 -> {
                // phone_number_top_button
                // viewModel.onClickNumber()
                val viewModelOnClickNumber10 = mPhoneNumberTopViewModel
                // viewModel != null
                if (viewModelOnClickNumber10 != null) {


                    viewModelOnClickNumber10.onClickNumber("0")
                }
            }
            11 -> {
                // phone_number_top_button
                // viewModel.onClickDeleteBack()
                val viewModelOnClickDeleteBack11 = mPhoneNumberTopViewModel
                // viewModel != null
                if (viewModelOnClickDeleteBack11 != null) {
                    viewModelOnClickDeleteBack11.onClickDeleteBack()
                }
            }
            12 -> {
                // viewModel.onClickSearch()
                val viewModelOnClickSearch12 = mPhoneNumberTopViewModel
                // viewModel != null
                if (viewModelOnClickSearch12 != null) {
                    viewModelOnClickSearch12.onClickSearch()
                }
            }
        }
    }

    /**
     * Bit 0x4 falls in masks 0xe and 0xc. The next pass therefore rereads numbers from the new
     * model and hands it to the toolbar, without redoing the 0x8 setup.
     */
    override fun setViewModel(viewModel: PhoneNumberTopViewModel?) {
        this.mPhoneNumberTopViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(317)
        super.requestRebind()
    }

    /**
     * Executes the bindings.
     */
    override fun executeBindings() {
        // Takes and clears the flags under the lock, so an edit arriving while views are updated
        // sets a fresh bit for the following pass.
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        var viewModelNumbersGet: String? = null
        val viewModel = mPhoneNumberTopViewModel

        // Example: typing a digit leaves flags at 0x2. 0x2 and 0xe is nonzero, so the text is
        // reread and set; 0x2 and 0xc is zero, so the toolbar keeps its model.
        if ((dirtyFlags and 0xeL) != 0L) {
            val viewModelNumbers = if (viewModel != null) viewModel.numbers else null
            // Moves the slot 1 observer onto the current numbers field. With no model, the
            // observable and the text are both null.
            this.updateRegistration(1, viewModelNumbers)

            viewModelNumbersGet = viewModelNumbers?.get()
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.phoneNumberInput, viewModelNumbersGet)
        }
        // This block runs only after a full invalidation. Keyboard and focus handling, the text
        // watcher, key labels and listeners, and the toolbar title are set once per invalidateAll,
        // not on every edit.
        if ((dirtyFlags and 0x8L) != 0L) {
            // Hide the soft keyboard, then post a request to focus the input
            val view: View = this.phoneNumberInput
            // Looks up the service by its name string and casts it straight to InputMethodManager.
            val systemService = view.context.getSystemService("input_method")
            (systemService as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
            val editText: EditText = this.phoneNumberInput
            // A Handler made without arguments uses the looper of the thread running this pass, so
            // the FocusEditTextRunnable runs after this pass returns.
            Handler().post(FocusEditTextRunnable(editText))
            // Only the inverse listener is passed and the three plain callbacks are null, so each
            // text change calls numberChangedListener.
            TextViewBindingAdapter.setTextWatcher(this.phoneNumberInput, null, null, null, numberChangedListener)
            this.key1?.setClickListener(mNumberListener1)
            this.key1?.setLabel("1")
            this.key2?.setClickListener(mNumberListener2)
            this.key2?.setLabel("2")
            this.key3?.setClickListener(mNumberListener3)
            this.key3?.setLabel("3")
            this.key4?.setClickListener(mNumberListener4)
            this.key4?.setLabel("4")
            this.key5?.setClickListener(mNumberListener5)
            this.key5?.setLabel("5")
            this.key6?.setClickListener(mNumberListener6)
            this.key6?.setLabel("6")
            this.key7?.setClickListener(mNumberListener7)
            this.key7?.setLabel("7")
            this.key8?.setClickListener(mNumberListener8)
            this.key8?.setLabel("8")
            this.key9?.setClickListener(mNumberListener9)
            this.key9?.setLabel("9")
            // The spacer gets no listener or label here, only onDeselect; keyDelete gets the
            // delete listener and onSelect.
            this.keySpacer?.onDeselect()
            this.key0?.setClickListener(mNumberListener0)
            this.key0?.setLabel("0")
            this.keyDelete?.setClickListener(mNumberDeleteListener)
            this.keyDelete?.onSelect()
            this.searchButton.setOnClickListener(mSearchListener)
            this.toolbar.setTitle(root.resources.getString(R.string.phone_number_search))
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            // The toolbar receives this screen's model whenever the model is replaced or
            // everything is invalidated.
            this.toolbar.viewModel = viewModel
        }
        // Includes run last, after this pass has pushed labels, listeners and the toolbar model
        // into them. Their own passes therefore see the new values in this same call.
        executeBindingsOn(toolbar)
        executeBindingsOn(key0)
        executeBindingsOn(key1)
        executeBindingsOn(key2)
        executeBindingsOn(key3)
        executeBindingsOn(key4)
        executeBindingsOn(key5)
        executeBindingsOn(key6)
        executeBindingsOn(key7)
        executeBindingsOn(key8)
        executeBindingsOn(key9)
        executeBindingsOn(keySpacer)
        executeBindingsOn(keyDelete)
    }
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray
        init {
            // The size 23 matches the slot count. Each setIncludes call names the parent slot, the
            // include tags, their target slots and their layouts. Example: parent slot 3 holds the
            // first keypad row, with keys 1, 2 and 3 at slots 10, 11 and 12.
            sIncludes = ViewDataBinding.IncludedLayouts(23)
            sIncludes?.setIncludes(0, arrayOf("toolbar"), intArrayOf(9), intArrayOf(R.layout.toolbar))
            sIncludes?.setIncludes(3, arrayOf("phone_number_top_button", "phone_number_top_button", "phone_number_top_button"),
                intArrayOf(10, 11, 12),
                intArrayOf(R.layout.phone_number_top_button, R.layout.phone_number_top_button, R.layout.phone_number_top_button))
            sIncludes?.setIncludes(4, arrayOf("phone_number_top_button", "phone_number_top_button", "phone_number_top_button"),
                intArrayOf(13, 14, 15),
                intArrayOf(R.layout.phone_number_top_button, R.layout.phone_number_top_button, R.layout.phone_number_top_button))
            sIncludes?.setIncludes(5, arrayOf("phone_number_top_button", "phone_number_top_button", "phone_number_top_button"),
                intArrayOf(16, 17, 18),
                intArrayOf(R.layout.phone_number_top_button, R.layout.phone_number_top_button, R.layout.phone_number_top_button))
            sIncludes?.setIncludes(6, arrayOf("phone_number_top_button", "phone_number_top_button", "phone_number_top_button"),
                intArrayOf(19, 20, 21),
                intArrayOf(R.layout.phone_number_top_button, R.layout.phone_number_top_button, R.layout.phone_number_top_button))
            // The divider and the buttons container are kept by id alone, at slots 8 and 22.
            sViewsWithIds = android.util.SparseIntArray()
            sViewsWithIds?.put(R.id.divider, 8)
            sViewsWithIds?.put(R.id.buttons, 22)
        }
    }
    /**
     * Each listener carries the click id that onClick switches on; the order of these declarations
     * has no effect.
     */
    private val mNumberListener5: ClickListener
    private val mNumberListener3: ClickListener
    private val mNumberDeleteListener: ClickListener
    private val mNumberListener9: ClickListener
    private val mNumberListener7: ClickListener
    private val mNumberListener6: ClickListener
    private val mNumberListener4: ClickListener
    private val mNumberListener1: ClickListener
    private val mSearchListener: ClickListener
    private val mNumberListener2: ClickListener
    private val mNumberListener0: ClickListener
    private val mNumberListener8: ClickListener


    init
    {
        this.mNumberListener5 = ClickListener(this, 5)
        this.mNumberListener3 = ClickListener(this, 3)
        this.mNumberListener1 = ClickListener(this, 1)
        this.mNumberDeleteListener = ClickListener(this, 11)
        this.mNumberListener9 = ClickListener(this, 9)
        this.mNumberListener7 = ClickListener(this, 7)
        this.mNumberListener6 = ClickListener(this, 6)
        this.mNumberListener4 = ClickListener(this, 4)
        this.mSearchListener = ClickListener(this, 12)
        this.mNumberListener2 = ClickListener(this, 2)
        // The zero key uses id 10, which matches the onClick branch that sends "0".
        this.mNumberListener0 = ClickListener(this, 10)
        this.mNumberListener8 = ClickListener(this, 8)
        // Called after every listener is assigned, because the first pass's 0x8 block hands them
        // to the keys and the search button. It also marks each include dirty.
        invalidateAll()
    }
}
