/*
 * Loads a folder's saved spots once, when the view model is built, and serves them to a
 * FenvaDexAdapter through its Navigator callbacks. A folder id of "0" lists every spot whose
 * folder id is "0" or null; any other id asks the use case for that folder only. A failed load
 * falls back to an empty list and still reports Success. A click converts the spot and forwards it
 * to the listener, which is cleared in onCleared.
 */
package app.lanrazo.folder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mapui.FenvaDexAdapter
import app.observable.ObservableValue
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.usecase.MyDataUseCase
import kotlinx.coroutines.launch

class FolderSpotListViewModel(
    private val folderId: String,
    folderName: String,
    private val myDataUseCase: MyDataUseCase,
    @JvmField var listener: SpotSelectionListener?
) : ViewModel(), FenvaDexAdapter.Navigator {

    @JvmField val searchStatus = ObservableValue<SearchStatus>(SearchStatus.Loading)
    @JvmField val folderName = ObservableValue(folderName)
    @JvmField val adapter = FenvaDexAdapter(this)

    /**
     * Replaced as a whole by the load; until then itemCount is 0, so the adapter shows no rows.
     */
    private var spots = emptyList<LanraZo>()

    init {
        viewModelScope.launch {
            // フォルダ内データ
            if (folderId != "0") {

                val spotList = myDataUseCase.getLanraZoList(folderId)
                    .getOrDefault(emptyList())
                spots = spotList
                // This comes after the assignment so the adapter reads the new list when it
                // redraws.
                adapter.notifyDataSetChanged()
                searchStatus.set(SearchStatus.Success)

            } else { // 全て
                val allSpotList = myDataUseCase.getLanraZoList()
                    .getOrDefault(emptyList())
                    .filter { it.folderId == "0" || it.folderId == null }
                spots = allSpotList
                adapter.notifyDataSetChanged()
                searchStatus.set(SearchStatus.Success)
            }
        }
    }

    override fun itemIdAt(position: Int): Int {
        // Every row gets the same pin icon whatever its position.
        return R.drawable.ic_white_pin
    }

    override fun addressAt(position: Int): String {
        return spots[position].name ?: ""
    }

    override val itemCount: Int
        get() = spots.size

    /**
     * The list has a single row type.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onClick(position: Int) {
        listener?.onSpotSelected(spots[position].convertToSpot())
    }

    override fun onCleared() {
        super.onCleared()
        listener = null
    }
}
