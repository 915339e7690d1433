/*
 * Holds the state of the prefecture search top screen. On creation it builds the indexed
 * prefecture list once and gives the same list to the adapter and to indexedList, which feeds the
 * side index. A side-index tap looks up that heading's position and asks the navigator to scroll.
 * A current-location tap reverse-geocodes the selected spot and passes the joined address to
 * searchAddressByWord, which opens the lower address level or shows a toast. onCleared disposes
 * all subscriptions and drops the navigator.
 */
package com.sysazo.local.bike.presentation.address.searchtop

import androidx.databinding.ObservableField
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.address.Prefecture
import com.sysazo.local.bike.data.address.PrefectureDisplayData
import com.sysazo.local.bike.presentation.address.lower.AddressLowerParam
import com.sysazo.local.bike.presentation.toolbar.ToolbarFenmeTiaViewModel
import com.sysazo.local.bike.usecase.AddressUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import app.map.control.MapController
import app.util8.disposeIfNotDisposed
import app.util8.toGeoLocation

class AddressSearchTopViewModel(
    navigator: AddressSearchTopNavigator?,
    private val addressUseCase: AddressUseCase,
    private val memberUseCase: MemberUseCase,
    wordCallback: ToolbarFenmeTiaViewModel.ToolbarFenmeTiaCallback?,
    private val mapStateController: MapController,
    hint: String,
) : ToolbarFenmeTiaViewModel(navigator, wordCallback, mapStateController, hint) {

    /**
     * Kept as a nullable var here so onCleared can release it; after that, late subscription
     * callbacks reach a null navigator and do nothing.
     */
    private var navigator: AddressSearchTopNavigator? = navigator

    private var disposable: io.reactivex.disposables.Disposable? = null
    private var currentAddressDisposable: io.reactivex.disposables.Disposable? = null
    private var addressWordSearchDisposable: io.reactivex.disposables.Disposable? = null
    private var codeSearchDisposable: io.reactivex.disposables.Disposable? = null
    private var offset: Int = 0

    val listAdapter = AddressSearchTopListAdapter(navigator)
    val indexedList = ObservableField<List<PrefectureDisplayData>>(emptyList())
    val indexCallback = object : AddressSearchTopPrefectureListIndexCallback {
        override fun onClickIndex(index: PrefectureDisplayData) {
            // indexOf compares entries by equality, and the list here is the same one the adapter
            // holds, so the result is also the adapter position.
            indexedList.get()?.indexOf(index)?.let {
                this@AddressSearchTopViewModel.navigator?.scrollToPosition(it)
            }
        }
    }

    init {
        val data = indexed(addressUseCase.prefectures())
        listAdapter.setPrefectureList(data)
        indexedList.set(data)
    }

    /**
     * Sorts prefectures by kana and groups them by syllable; groupBy keeps the kana order inside
     * each group. toSortedMap orders the syllable keys. Each group becomes a heading followed by
     * its prefectures. For example, three prefectures with syllables Y, X, X give Index(X), Name,
     * Name, Index(Y), Name.
     */
    private fun indexed(items: List<Prefecture>): List<PrefectureDisplayData> {
        return items
            .sortedBy { it.kana }
            .groupBy { it.syllable }
            .toSortedMap()
            .flatMap {
                mutableListOf<PrefectureDisplayData>().apply {
                    add(PrefectureDisplayData.Index(it.key))
                    addAll(it.value.map { PrefectureDisplayData.PrefectureName(it) })
                }
            }.toMutableList<PrefectureDisplayData>()
    }

    override fun onCleared() {
        super.onCleared()
        disposable.disposeIfNotDisposed()
        currentAddressDisposable.disposeIfNotDisposed()
        addressWordSearchDisposable.disposeIfNotDisposed()
        codeSearchDisposable.disposeIfNotDisposed()
        // Cleared last so nothing that runs during disposal still reaches the screen.
        this.navigator = null
    }

    fun onClickCurrentTag() {
        // 現在のアドレス逆ジオ取得
        val location = mapStateController.getSelectedSpotInfo()?.source?.location
        if (location != null) {
            // Builds the geocoding input from the spot's millisecond latitude and longitude.
            val gpsCoord = Coord(location.latitudeMillSec, location.longitudeMillSec)
            currentAddressDisposable = addressUseCase.getAddress(gpsCoord.toGeoLocation())
                .subscribe({ response ->
                    val address = response.items.firstOrNull()?.address?.filterNotNull()
                    if (address != null) {
                        searchAddressByWord(address.joinToString("") { it.name })
                    } else {
                        navigator?.showToast(R.string.no_current_location)
                    }
                }, { _: Throwable? ->
                    navigator?.showToast(R.string.no_current_location)
                })
        } else {
            navigator?.showToast(R.string.no_current_location)
        }
    }

    fun searchAddressByWord(word: String) {
        // Cancels any earlier search so only the latest request can navigate.
        addressWordSearchDisposable.disposeIfNotDisposed()
        addressWordSearchDisposable = addressUseCase.getAddressListByWord(word, offset, 1)
            .subscribe(
                { response ->
                    if (response.items.isEmpty()) {
                        navigator?.showToast(R.string.no_current_location)
                        return@subscribe
                    }
                    // If the first hit's address has more than one part, the whole item is passed
                    // for a deeper level. Otherwise only its code and name are passed, as when
                    // starting from a prefecture.
                    val param = if (response.items.first().address.size > 1) {
                        AddressLowerParam.LowerFlow(response.items.first())
                    } else {
                        AddressLowerParam.FromPref(response.items.first().code, response.items.first().name)
                    }
                    navigator?.showLowAddress(param)
                }, { _: Throwable? ->
                    navigator?.showToast(R.string.no_current_location)
                }
            )
    }
}
