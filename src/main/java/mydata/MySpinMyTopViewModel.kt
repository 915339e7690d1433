/*
 * Loads the rider's my folders once, when the view model is created, and serves them to the
 * display's list through the adapter's Navigator calls. Load results settle the page: a failure or
 * an empty list sends the listener back with a message, and a non-empty list fills the page.
 * Tapping a row hands that folder's id and name to the listener.
 */
package mydata

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lanrazo.folder.SpotSelectionListener2
import app.mapui.FenvaDexAdapter
import app.observable.ObservableValue
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.usecase.MyDataUseCase
import kotlinx.coroutines.launch

/**
 * The display's my-spot top page: the rider's my folders (the unfiled folder first); a folder opens its spots.
 */
class MySpinMyTopViewModel(
    private val myDataUseCase: MyDataUseCase,
    @JvmField var listener: SpotSelectionListener2?
) : ViewModel(), FenvaDexAdapter.Navigator {

    @JvmField val searchStatus = ObservableValue<SearchStatus>(SearchStatus.Loading)
    @JvmField val adapter = FenvaDexAdapter(this)

    private var folders = emptyList<MyFolder>()

    init {
        // The load runs on viewModelScope, so it is cancelled when the view model is cleared. In
        // both goBack branches searchStatus stays Loading.
        viewModelScope.launch {
            myDataUseCase.getMyFolderList().apply {
                if (isSuccess) {
                    val list = getOrNull().orEmpty()
                    if (list.isEmpty()) {
                        listener?.goBack(R.string.fenvadex_message_no_data)
                    } else {
                        // folders is assigned before notifyDataSetChanged, so the adapter reads
                        // the new itemCount and names when it redraws.
                        folders = list
                        adapter.notifyDataSetChanged()
                        searchStatus.set(SearchStatus.Success)
                    }
                }
                if (isFailure) listener?.goBack(R.string.fenvadex_message_connection_error)
            }
        }
    }

    override fun itemIdAt(position: Int) = R.drawable.vector_folder
    override fun addressAt(position: Int) = folders[position].folderName.orEmpty()
    override val itemCount: Int get() = folders.size
    override fun getItemViewType(position: Int) = 0

    /**
     * position indexes folders directly. A null id or name is passed to showAlert as an empty
     * string.
     */
    override fun onClick(position: Int) {
        val folder = folders[position]
        listener?.showAlert(folder.folderId.orEmpty(), folder.folderName.orEmpty())
    }

    override fun onCleared() {
        super.onCleared()
        // After this, every listener?. call does nothing.
        listener = null
    }
}
