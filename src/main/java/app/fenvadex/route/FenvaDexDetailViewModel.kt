/*
 * Exposes the search view model's selected candidate, read once at construction, and a back
 * listener that onCleared sets to null.
 */
package app.fenvadex.route

import androidx.lifecycle.ViewModel

/**
 * FenvaDex ルート詳細の ViewModel
 */
class FenvaDexDetailViewModel(searchViewModel: FenvaDexSearchViewModel, @JvmField var detailItem: GoBackListener?) : ViewModel() {

    /**
     * 選択中のルート候補
     */
    @JvmField
    val candidate = searchViewModel.selectedCandidate

    override fun onCleared() {
        super.onCleared()

        detailItem = null
    }
}
