/*
 * Binds an autocomplete suggestion RecyclerView to a view model and a divider decoration. Setters
 * and the observable callback only set dirty bits and request a rebind. executeBindings then reads
 * those bits to decide whether to reapply the adapter, the decoration and the visibility. The view
 * model's listVisible ObservableBoolean is watched under local field id 0, so its changes arrive
 * through onFieldChange.
 */
package app.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.setAdapterSafe
import app.ui.binding.setVisibleIfNotNull
import com.sysazo.local.bike.presentation.autocomplete.AutocompleteViewModel
import com.sysazo.local.bike.presentation.autocomplete.adapter.AutocompleteListAdapter
import recyclerview.DividerDecoration

class AutocompleteBindingImpl(
    bindingComponent: DataBindingComponent?,
    root: View,
    suggestionList: RecyclerView
) : AutocompleteBinding(bindingComponent, root, suggestionList) {
    // Dirty bits: 1 = list visibility, 2 = view model, 4 = divider, 8 = one-time bindings
    var mDirtyFlags: Long = 0L
    /**
     * Decoration added by the previous binding pass, kept so it can be removed before the new one
     * is added; without it every pass would stack another divider on the list.
     */
    private var mOldInputState: DividerDecoration? = null

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        // Local field 0 is the view model's listVisible; any other id is not observed here, so it
        // reports no change.
        return onChangeViewModelListVisible(obj as ObservableBoolean?, fieldId)
    }

    private fun onChangeViewModelListVisible(
        listVisible: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        return true
    }


    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 9 and 54 are the same ids the two setters pass to notifyPropertyChanged; an unknown id
        // returns false so the caller knows the variable was not applied.
        if (9 == variableId) {
            setViewModel(variable as AutocompleteViewModel?)
        } else if (54 == variableId) {
            setInputState(variable as DividerDecoration?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(autocompleteViewModel: AutocompleteViewModel?) {
        viewModel = autocompleteViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(9)
        requestRebind()
    }

    override fun setInputState(dividerDecoration: DividerDecoration?) {
        inputState = dividerDecoration
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(54)
        requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Snapshot and clear under the lock, so a change made while binding sets fresh bits for
        // the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val autocompleteViewModel = viewModel
        val dividerDecoration = inputState
        // 11 = 1|2|8: visibility is recomputed when the observable fires, the view model changes
        // or everything is invalidated; after setViewModel, bit 2 is set and 2 and 11 is nonzero.
        val listVisibleFlags = 11L and dirtyFlags
        var isListVisible = false
        var autocompleteListAdapter: AutocompleteListAdapter? = null
        if (listVisibleFlags != 0L) {
            val observableBoolean = autocompleteViewModel?.listVisible
            // Moves the field-0 listener onto the current view model's observable, so a replaced
            // view model's flag no longer triggers rebinds.
            updateRegistration(0, observableBoolean)
            if (observableBoolean != null) {
                isListVisible = observableBoolean.get()
            }
            // The adapter is read only under 10 = 2|8, so a visibility change alone leaves the
            // adapter untouched.
            if (dirtyFlags and 10L != 0L && autocompleteViewModel != null) {
                autocompleteListAdapter = autocompleteViewModel.adapter
            }
        }
        val decorationFlags = 12L and dirtyFlags
        if (dirtyFlags and 10L != 0L) {
            setAdapterSafe(this.suggestionList, autocompleteListAdapter)
        }
        if (decorationFlags != 0L) {
            mOldInputState?.let { suggestionList.removeItemDecoration(it) }
            suggestionList.addItemDecoration(dividerDecoration!!)
            mOldInputState = dividerDecoration
        }
        if (listVisibleFlags != 0L) {
            setVisibleIfNotNull(this.suggestionList, isListVisible)
        }
    }
}
