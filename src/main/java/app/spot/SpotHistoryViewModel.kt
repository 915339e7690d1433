/*
 * Loads the spot history once on creation and feeds it to a FenvaDexAdapter by acting as its
 * Navigator. The init coroutine either stores the list and notifies the adapter, or asks the
 * listener to go back with a message when the data is empty or the load fails. Clicks hand the
 * chosen entry to the listener as a Spot.
 */
package app.spot

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mapui.FenvaDexAdapter
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.my.SpotHistory
import com.sysazo.local.bike.usecase.MyDataUseCase
import kotlinx.coroutines.launch

class SpotHistoryViewModel(
    private val myDataUseCase: MyDataUseCase,
    var listener: SpotSelectionListener?
) : ViewModel(), FenvaDexAdapter.Navigator {

    /**
     * Replaced whole by the init load; itemCount and every position lookup read it, so the list
     * shows nothing until loading succeeds.
     */
    private var histories = listOf<SpotHistory>()

    val adapter = FenvaDexAdapter(this)

    init {
        viewModelScope.launch {
            myDataUseCase.getHistoryList().apply {
                // 成功時は履歴リストを受け取る
                if (isSuccess) {
                    // A success that carries a null value is handled like an empty list.
                    val list = getOrNull().orEmpty()
                    if (list.isEmpty()) {
                        // データがない場合、前の画面に戻る
                        listener?.goBack(R.string.fenvadex_message_no_data)
                    }
                    else {
                        // データがある場合、履歴リストを表示する
                        histories = list
                        adapter.notifyDataSetChanged()
                    }
                }
                // 失敗時は前の画面に戻る
                if (isFailure) listener?.goBack(R.string.fenvadex_message_connection_error)
            }
        }
    }

    /**
     * Every row uses the same view type.
     */
    override fun getItemViewType(position: Int) = 0
    override fun onClick(position: Int) {
        // position must be below itemCount, which follows histories.
        listener?.onSpotSelected(histories[position].toSpot())
    }
    override val itemCount: Int get() = histories.size
    /**
     * A history without a name shows an empty string.
     */
    override fun addressAt(position: Int) = histories[position].name.orEmpty()
    override fun itemIdAt(position: Int) = R.drawable.ic_white_pin

    override fun onCleared() {
        super.onCleared()
        // Clearing the listener keeps callbacks from reaching it after the ViewModel is cleared.
        listener = null
    }
}
