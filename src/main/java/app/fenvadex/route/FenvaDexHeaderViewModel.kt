/*
 * Builds the route header's display values once, at construction: the current time, the location
 * label, the via names, the destination name and the selected candidate's arrival time, priority
 * name, duration, distance and toll. Each field is a snapshot, and nothing here sets it again, so
 * selecting another candidate later shows only in a new instance. When no candidate is selected,
 * its fields are empty strings. Via names are joined with "/" and null names are skipped, so vias
 * named "A", null and "B" give "A/B".
 */
package app.fenvadex.route

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.sysazo.local.bike.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * FenvaDex ルートヘッダーの ViewModel
 */
class FenvaDexHeaderViewModel(context: Context, val searchViewModel: FenvaDexSearchViewModel, var spotInfo: RouteCallbacks?) : ViewModel() {

    /**
     * 選択中のルート候補
     */
    val selectedCandidate = searchViewModel.selectedCandidate

    /**
     * 現在時刻
     */
    val currentTime = ObservableField(timeFormat.format(Date()))

    /**
     * 現在地情報
     */
    val locationName = ObservableField(context.getString(R.string.fenvadex_current_location))

    /**
     * 経由地一覧文字列
     */
    val viaNames = ObservableField(searchViewModel.viaList.mapNotNull { it.name }.joinToString(separator = "/"))

    /**
     * 選択中の候補の到着時刻
     */
    val arrivalTime = ObservableField(selectedCandidate?.arrivalTimeStr ?: "")

    /**
     * 検索座標の名称
     */
    val spotName = ObservableField(searchViewModel.spot.name ?: "")

    /**
     * 選択中の候補 (the summary's route row)
     */
    val route: FenvaDexRouteCandidate? = selectedCandidate

    /**
     * 選択中の候補の優先条件名
     */
    val summaryTitle = ObservableField(selectedCandidate?.priorityName ?: "")

    /**
     * 選択中の候補の所要時間
     */
    val duration = ObservableField(selectedCandidate?.necessaryTimeStr ?: "")

    /**
     * 選択中の候補の距離
     */
    val distance = ObservableField(selectedCandidate?.distanceStr ?: "")

    /**
     * 選択中の候補の料金. Empty without a selected candidate, so the summary hides it.
     */
    val tollFee = ObservableField(selectedCandidate?.let { context.getString(R.string.money, it.totalTollInt) } ?: "")

    override fun onCleared() {
        super.onCleared()

        // The callback is dropped so this view model no longer refers to it after it is cleared.
        spotInfo = null
    }

    /**
     * The formatter uses the HH:mm pattern with a fixed Japanese locale and is shared by every
     * instance to fill currentTime.
     */
    companion object {
        /**
         * 現在時刻表示用フォーマットパターン
         */
        @SuppressLint("SimpleDateFormat")
        private val timeFormat = SimpleDateFormat("HH:mm", Locale.JAPAN)
    }
}
