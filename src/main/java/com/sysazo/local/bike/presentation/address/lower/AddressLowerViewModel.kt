/*
 * Loads every lower-level address under a prefecture code or a selected address, one page at a
 * time, and turns the items into a grouped display list, a breadcrumb of parent addresses and a
 * side index. getAllAddressList calls itself until the reported total is covered, collecting items
 * in result. It then publishes them through the observable fields, the list adapter and the
 * navigator. The tag and index callbacks take clicks from the views built by setAddressTagList and
 * setIndex and turn them into navigation or scrolling. Failures and missing connectivity are shown
 * through searchStatus and errorType, and onCleared drops the navigator and disposes every
 * subscription.
 */
package com.sysazo.local.bike.presentation.address.lower

import android.content.Context
import android.net.ConnectivityManager
import android.os.RemoteException
import io.reactivex.disposables.Disposable
import com.sysazo.local.bike.data.SearchErrorType
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.address.Address
import com.sysazo.local.bike.data.address.AddressItem
import com.sysazo.local.bike.data.address.CityDisplayData
import com.sysazo.local.bike.presentation.address.lower.AddressLowerParam.FromPref
import com.sysazo.local.bike.presentation.address.lower.AddressLowerParam.LowerFlow
import com.sysazo.local.bike.presentation.toolbar.ToolbarFenmeTiaViewModel
import com.sysazo.local.bike.presentation.widget.loadinglayout.LoadingRetryCallback
import com.sysazo.local.bike.usecase.AddressUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import app.map.control.MapController
import app.util8.disposeIfNotDisposed
import app.util8.kanaRowOf
import androidx.databinding.ObservableField
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysazo.local.bike.R
import app.databinding.LabelTextBinding as ItemAddressLowerTagBinding
import app.databinding.TitleBinding5 as ItemAddressSearchSideIndexBinding
import androidx.databinding.ViewDataBinding

class AddressLowerViewModel(
        private val param: AddressLowerParam,
        private var navigator: AddressLowerNavigator?,
        private val addressUseCase: AddressUseCase,
        private val memberUseCase: MemberUseCase,
        mapStateController: MapController,
        wordCallback: ToolbarFenmeTiaViewModel.ToolbarFenmeTiaCallback?,
        hint: String,
        private val applicationContext: Context? = null
) : ToolbarFenmeTiaViewModel(navigator, wordCallback, mapStateController, hint), LoadingRetryCallback {

    val errorType: ObservableField<SearchErrorType> = ObservableField(SearchErrorType.COMMON_ERROR)
    /**
     * Starts as Loading and changes only to Failed or Success, so the screen shows loading until
     * the first page settles.
     */
    val searchStatus: ObservableField<SearchStatus> = ObservableField(SearchStatus.Loading)
    val listAdapter = AddressLowerListAdapter(navigator)
    val indexedList: ObservableField<List<CityDisplayData>> = ObservableField(listOf())
    /**
     * Turns a side-index click into a scroll position by looking up the entry with indexOf in
     * indexedList. That list is set from the same indexedCityList as the adapter, so positions
     * line up; a missing entry gives -1, which is passed on unchanged.
     */
    val indexCallback: AddressLowerListIndexCallback = object : AddressLowerListIndexCallback {
        override fun onClickIndex(index: CityDisplayData) {
            val list = indexedList.get()
            if (list != null) {
                val position = list.indexOf(index)
                this@AddressLowerViewModel.navigator?.scrollToPosition(position)
            }
        }
    }
    /**
     * Tag clicks open the clicked parent address, and onTagAdd scrolls after setAddressTagList has
     * rebuilt the tags.
     */
    val tagCallback: AddressLowerTagCallback = object : AddressLowerTagCallback {
        override fun onClickTag(address: Address) {
            showUpperAddress(address)
        }

        override fun onTagAdd() {
            this@AddressLowerViewModel.navigator?.scrollToLastTag()
        }
    }
    val selectedAddressList: ObservableField<List<Address>> = ObservableField(listOf())
    /**
     * Paging cursor between requests: offset is the next start index and total the server's count.
     * Both go back to 0 once the whole list has loaded.
     */
    private var offset = 0
    private var total = 0
    private lateinit var addressMap: Map<String, List<AddressItem>>
    /**
     * Rebuilt after every page, and read only in the completion branch, which runs only when
     * result is non-empty.
     */
    private lateinit var indexedCityList: List<CityDisplayData>
    private var addressListSearcher: Disposable? = null
    private var addressListMapCreateDisposable: Disposable? = null
    private var historyDisposable: Disposable? = null
    private var searchAddressDisposable: Disposable? = null
    private var addressWordSearchDisposable: Disposable? = null

    companion object {
        /**
         * The root breadcrumb tag; showUpperAddress matches its code and goes to the address top
         * instead of looking it up.
         */
        private val JAPAN_ALL = Address("81", "全国", "0", "0")
    }

    init {
        // With a context, connectivity is checked before the first load, and a RemoteException
        // counts as offline. Without a context the list loads directly.
        applicationContext?.let {
            val cm = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val available = try {
                val activeNetwork = cm.activeNetworkInfo
                activeNetwork != null && activeNetwork.isConnected
            } catch (e: RemoteException) {
                false
            }

            if (!available) {
                searchStatus.set(SearchStatus.Failed)
                errorType.set(SearchErrorType.NETWORK_ERROR)
            } else {
                getAllAddressList()
            }
        } ?: getAllAddressList()

        // The toolbar title comes from the same param that picks the code to load.
        fenmetia.value = getParamName()
    }

    private val result = mutableListOf<AddressItem>()

    private fun getAllAddressList() {
        val prefecturesCode = when (param) {
            is FromPref -> param.prefCode
            is LowerFlow -> param.selected.code
        }
        // Drops any earlier paging chain so that only one request at a time appends to result.
        addressListSearcher?.disposeIfNotDisposed()
        addressListSearcher = addressUseCase.getAddressListByCode(prefecturesCode, offset, 100)
                .map {
                    // Advances the cursor from the server's own paging data, for example offset 0
                    // and limit 100 give 100 for the next page.
                    offset = it.count.offset + it.count.limit
                    total = it.count.total
                    it.items
                }.subscribe({ addressItems ->
                    result.addAll(addressItems)

                    // Indexes the whole accumulated result rather than just the new page, so
                    // groups stay complete across pages.
                    val indexed = indexed(result).toMutableList()

                    // A LowerFlow list starts with a row for choosing the selected address itself.
                    if (param is LowerFlow) {
                        indexed.add(0, CityDisplayData.SelectThisAddress(AddressItem(param.selected.name, param.selected.code, param.selected.coord, param.selected.address, true)))
                    }
                    indexedCityList = indexed
                }, {
                    searchStatus.set(SearchStatus.Failed)
                    errorType.set(SearchErrorType.NETWORK_ERROR)
                }, {
                    total.let {
                        // Nothing came back at all: a LowerFlow goes straight to the selected
                        // address's detail, while FromPref leaves the status untouched.
                        if (it == 0 && result.isEmpty()) {
                            when (param) {
                                is FromPref -> {
                                }
                                is LowerFlow -> navigator?.showAddressDetail(param.selected, true)
                            }
                        } else {
                            // With total 250, pages move offset to 100, 200 and then 300. Only
                            // then is 250 >= offset false and the list finished; when total equals
                            // offset, one more page is requested.
                            if (it >= offset) {
                                //　取得しきれていなければもう一回、住所リストを取得する
                                getAllAddressList()
                            } else {
                                offset = 0
                                total = 0

                                searchStatus.set(SearchStatus.Success)

                                listAdapter.resetCityList(indexedCityList)
                                indexedList.set(indexedCityList)

                                // The breadcrumb is the first item's address path without its last
                                // element, with the root prepended. A path [prefecture, city]
                                // gives [root, prefecture], and a one-element path gives only
                                // [root].
                                val addresses = result.first().address.run { subList(0, lastIndex).toMutableList() }
                                addresses.add(0, JAPAN_ALL)

                                selectedAddressList.set(addresses)

                                if (param is LowerFlow) {
                                    // The selected item is added to result only after the display
                                    // list is built, so it reaches the navigator but not the
                                    // index.
                                    result.add(0, AddressItem(param.selected.name, param.selected.code, param.selected.coord, param.selected.address, true))
                                }
                                navigator?.onCompleteGetAddressItemList(result)
                            }
                        }
                    }
                })
    }

    /**
     * 住所リストをインデックスを加えて並び替える
     */
    private fun indexed(items: List<AddressItem>): List<CityDisplayData> {
        // The group key is the kana row of the first reading character of the item's last address
        // element. A missing reading gives "", which the sorted map puts before all other keys.
        val map = items.groupBy { item ->
            val index = item.address.last().ruby?.run {
                substring(0, 1).kanaRowOf()
            } ?: ""
            index
        }.toSortedMap()

        addressMap = map
        val list = mutableListOf<CityDisplayData>()
        map.keys.forEach { index ->
            if (index.isNotEmpty()) {
                list.add(CityDisplayData.Index(index))
            }
            map[index]?.run {
                // The first item's level decides the group's order. At level 3 or below the items
                // are sorted by reading; deeper levels keep the server's order.
                val maxLevel = first().address.last().level.toInt()
                if (maxLevel <= 3) {
                    val sortedByYomi = sortedBy { it.lowerRuby() }
                    list.addAll(sortedByYomi.map { CityDisplayData.CityName(it) })
                } else {
                    list.addAll(map { CityDisplayData.CityName(it) })
                }
            }
        }
        return list
    }

    private fun showUpperAddress(address: Address) {
        if (address.code == JAPAN_ALL.code) {
            navigator?.showAddressTop()
            return
        }

        // Opens the first item returned for the code; errors go to showOpenAddressError.
        searchAddressDisposable = addressUseCase
                .getAddress(address.code)
                .subscribe({ address ->
                    navigator?.showLowAddress(address.items.first())
                }, { showOpenAddressError(it) })
    }

    /** A failed lookup of the address to open: none found is a common error, anything else the network's. */
    private fun showOpenAddressError(e: Throwable) {
        searchStatus.set(SearchStatus.Failed)
        errorType.set(if (e is NoSuchElementException) SearchErrorType.COMMON_ERROR else SearchErrorType.NETWORK_ERROR)
    }

    /**
     * Both param kinds supply a display name, used for the toolbar title.
     */
    fun getParamName() = when (param) {
        is FromPref -> param.prefName
        is LowerFlow -> param.selected.name
    }


    override fun onCleared() {
        super.onCleared()
        // Clearing the navigator makes results that arrive after this point do nothing.
        navigator = null
        addressListSearcher.disposeIfNotDisposed()
        addressListMapCreateDisposable.disposeIfNotDisposed()
        historyDisposable.disposeIfNotDisposed()
        searchAddressDisposable.disposeIfNotDisposed()
        addressWordSearchDisposable.disposeIfNotDisposed()
    }

    fun onClickBack() {
        val addressList = selectedAddressList.get()

        if (addressList != null) {
            // Goes to the tag before the last one, because the last tag is the current parent.
            // With [root, prefecture], index 0 is the root, which leads to the address top. With
            // one tag or none, getOrNull gives null and the address top opens directly.
            val address = addressList.getOrNull(addressList.size - 1 - 1)
            if (address != null) {
                showUpperAddress(address)
            } else {
                navigator?.showAddressTop()
            }
        }
    }

    override fun onClickLoadingErrorButton() {
        // After a finished load (offset back at 0) the retry starts the list again.
        if (offset == 0) result.clear()
        // After a mid-load failure, offset still points at the next page, so the retry resumes
        // there and keeps the items already in result.
        getAllAddressList()
    }

    fun searchAddressByWord(word: String) {
        // The same connectivity check as at start; when offline it sets the failure state and
        // returns before any request.
        applicationContext?.let {
            val cm = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val available = try {
                val activeNetwork = cm.activeNetworkInfo
                activeNetwork != null && activeNetwork.isConnected
            } catch (e: RemoteException) {
                false
            }

            if (!available) {
                searchStatus.set(SearchStatus.Failed)
                errorType.set(SearchErrorType.NETWORK_ERROR)
                return
            }
        }


        // A new search cancels the previous one, so only the latest word opens an address.
        addressWordSearchDisposable.disposeIfNotDisposed()
        // Only one match is fetched and opened, always starting from the first item.
        val resultSingle = addressUseCase
                .getAddressListByWord(word, 0, 1)

        addressWordSearchDisposable = resultSingle
                .subscribe({ address ->
                    navigator?.showLowAddress(address.items.first())
                }, { showOpenAddressError(it) })


    }

}

fun setAddressTagList(
    baseView: ViewGroup,
    addressList: List<Address>,
    callback: AddressLowerTagCallback
) {
    // Clears old tags so each binding replaces the list instead of appending to it.
    baseView.removeAllViews()
    addressList.forEachIndexed { index, address ->
        val view = (androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
            LayoutInflater.from(baseView.context),
            R.layout.item_address_lower_tag,
            baseView,
            false,
            null
        ) as ItemAddressLowerTagBinding).apply {
            setLabel(address.name)
            // The last tag is shown disabled and does not react to clicks
            if (index == addressList.lastIndex) labelView.isEnabled = false
            root.setOnClickListener {
                if (index != addressList.lastIndex) callback.onClickTag(address)
            }
        }.root
        baseView.addView(view)
    }
    // Called after every tag is added, so the scroll triggered through the tag callback reaches
    // the new last tag.
    callback.onTagAdd()
}

fun setIndex(baseView: ViewGroup, indexedList: List<CityDisplayData>, callback: AddressLowerListIndexCallback) {
    baseView.removeAllViews()
    // Only the Index header rows become side-index buttons; city rows and the select-this-address
    // row are skipped.
    indexedList.filterIsInstance<CityDisplayData.Index>().forEach { index ->
        val view = (androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
            LayoutInflater.from(baseView.context),
            R.layout.item_address_search_side_index,
            baseView,
            false,
            null
        ) as ItemAddressSearchSideIndexBinding).apply {
            setText(index.displayName)
            root.setOnClickListener {
                // Passes the same Index object back, so the callback can find it in indexedList.
                callback.onClickIndex(index)
            }
        }.root
        baseView.addView(view)
    }
}
