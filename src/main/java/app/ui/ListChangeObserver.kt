/*
 * Mirrors an ObservableArrayList into Compose state: every change callback, whatever range it
 * reports, replaces listState with a copy of the whole list, so each change gives Compose a new
 * List instance.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

/** 一覧変更をComposeの状態へ橋渡しするコールバック。 */
class ListChangeObserver(
    private val listState: MutableState<List<Any?>>,
) : ObservableList.OnListChangedCallback<ObservableArrayList<Any?>>() {
    override fun onChanged(sender: ObservableArrayList<Any?>) {
        // toList makes a copy, so later mutations of sender do not alter the value already handed
        // to Compose.
        listState.value = sender.toList()
    }

    override fun onItemRangeChanged(sender: ObservableArrayList<Any?>, positionStart: Int, itemCount: Int) {
        listState.value = sender.toList()
    }

    override fun onItemRangeInserted(sender: ObservableArrayList<Any?>, positionStart: Int, itemCount: Int) {
        listState.value = sender.toList()
    }

    override fun onItemRangeMoved(sender: ObservableArrayList<Any?>, fromPosition: Int, toPosition: Int, itemCount: Int) {
        listState.value = sender.toList()
    }

    override fun onItemRangeRemoved(sender: ObservableArrayList<Any?>, positionStart: Int, itemCount: Int) {
        listState.value = sender.toList()
    }
}
