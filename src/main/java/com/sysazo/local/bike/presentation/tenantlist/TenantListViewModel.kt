/*
 * Loads one spot's tenants, groups them into index sections and filters them by typed words.
 * Construction calls searchTenantList, which replaces any running request, asks SpotUseCase for
 * the spot detail, and on success hands the indexed list to the adapter and the side index and
 * keeps a copy in baseTenantList. filter and resetFilter only ever work from that copy. Index taps
 * scroll through the adapter's header positions, tenant taps open the spot detail, and both go
 * through a navigator that onCleared releases.
 */
package com.sysazo.local.bike.presentation.tenantlist

import io.reactivex.disposables.Disposable
import com.sysazo.local.bike.data.SearchErrorType
import com.sysazo.local.bike.data.SearchStatus
import com.sysazo.local.bike.data.partnership.TenantPartnership
import com.sysazo.local.bike.data.spot.SearchSpotAddParams
import com.sysazo.local.bike.presentation.widget.listindex.ListIndexCallback
import com.sysazo.local.bike.presentation.widget.loadinglayout.LoadingRetryCallback
import com.sysazo.local.bike.presentation.widget.wordfilter.ToolbarWordFilterViewModel
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.SpotUseCase
import androidx.databinding.ObservableField
import app.util8.disposeIfNotDisposed
import app.util8.normalizeNfkc
import app.util8.kanaRowOf
import java.util.regex.Pattern

class TenantListViewModel(
    private val spotCode: String,
    private val useCase: SpotUseCase,
    private var navigator: TenantListNavigator?,
    private val memberUseCase: MemberUseCase
) : ToolbarWordFilterViewModel(), LoadingRetryCallback {

    private var disposable: Disposable? = null
    /**
     * Full indexed list from the last successful load, headers included; it stays empty until a
     * load succeeds.
     */
    private var baseTenantList: List<TenantListAdapter.TenantListTypeItem> = emptyList()

    val adapter: TenantListAdapter =
        TenantListAdapter(object : TenantListAdapter.TenantListAdapterCallback {
            override fun onClick(tenant: TenantPartnership) {
                // A tenant whose toSpot() gives null is ignored on tap.
                tenant.toSpot()?.let { spot ->
                    navigator?.showSpotDetail(spot)
                }
            }
        }, true)

    override val isFocusFirst: Boolean = false

    val listIndex = ObservableField(emptyList<String>())

    val listIndexCallback: ListIndexCallback = object : ListIndexCallback {
        override fun onClick(index: String) {
            // An index letter with no matching position in the adapter does nothing.
            adapter.getIndexPosition(index)?.let { position ->
                navigator?.scrollToPosition(position)
            }
        }
    }

    val listIndexVisible = ObservableField(true)

    val searchStatus = ObservableField<SearchStatus>(SearchStatus.Loading)
    val errorType = ObservableField<SearchErrorType>(SearchErrorType.COMMON_ERROR)

    init {
        searchTenantList()
    }

    /**
     * Builds three sections in a fixed order, all from child tenants only: kana rows, then Latin
     * initials under "A", then everything else under "他". Kana tenants are sorted by ruby before
     * grouping, and groupBy keeps keys in first-appearance order, so headers follow the ruby sort
     * order.
     */
    private fun indexed(tenantList: List<TenantPartnership>): List<TenantListAdapter.TenantListTypeItem> {
        val tenants = mutableListOf<TenantListAdapter.TenantListTypeItem>()
        tenantList
            .filter { it.isChild }
            .filter { !it.initial()?.kanaRowOf().isNullOrBlank() }
            .sortedBy { it.ruby }
            .groupBy { it.initial()?.kanaRowOf() }
            .forEach { (initial, list) ->
                tenants += TenantListAdapter.TenantListTypeItem.HeaderItem(initial.orEmpty())
                list.forEach { tenant ->
                    tenants += TenantListAdapter.TenantListTypeItem.TenantItem(tenant)
                }
            }

        // Tenants whose initial is a half-width or full-width Latin letter
        val enTenants = tenantList
            .filter { it.isChild }
            .filter { it.initial()?.matches("[a-zA-Zａ-ｚＡ-Ｚ]".toRegex()) == true }
            .sortedBy { it.ruby }

        if (enTenants.isNotEmpty()) {
            tenants += TenantListAdapter.TenantListTypeItem.HeaderItem("A")

            enTenants.forEach { tenant ->
                tenants += TenantListAdapter.TenantListTypeItem.TenantItem(tenant)
            }
        }

        // The remainder includes tenants with a null initial; unlike the other sections it is
        // sorted by name, not ruby.
        val otherTenants = tenantList
            .filter { it.isChild }
            .filter { it.initial()?.kanaRowOf().isNullOrBlank() }
            .filter { it.initial()?.matches("[a-zA-Zａ-ｚＡ-Ｚ]".toRegex()) != true }
            .sortedBy { it.name }

        if (otherTenants.isNotEmpty()) {
            tenants += TenantListAdapter.TenantListTypeItem.HeaderItem("他")

            otherTenants.forEach { tenant ->
                tenants += TenantListAdapter.TenantListTypeItem.TenantItem(tenant)
            }
        }

        return tenants
    }

    private fun isFilterAllowed(): Boolean {
        // An unset status blocks filtering, as do Loading and Failed.
        val status = searchStatus.get() ?: return false
        return status == SearchStatus.Success || status == SearchStatus.NoData
    }

    private fun searchTenantList() {
        val params = SearchSpotAddParams.createSpotListDefaultAddParams(
            memberUseCase.isMember,
            memberUseCase.isPlusMember
        )

        // Loading is set first so filter is refused while the request runs, and the old
        // subscription is disposed so an earlier response cannot overwrite this one.
        searchStatus.set(SearchStatus.Loading)
        disposable.disposeIfNotDisposed()
        disposable = useCase.searchSpotDetail(params, spotCode).subscribe(
            {
                val partnership = it.partnerships
                val tenantList = partnership?.tenant

                // A response without partnerships or a tenant list is reported as NO_RESULT, not
                // as a network error.
                if (partnership == null || tenantList == null) {
                    searchStatus.set(SearchStatus.Failed)
                    errorType.set(SearchErrorType.NO_RESULT)
                } else {
                    val indexedList = indexed(tenantList)
                    adapter.setList(indexedList)
                    // The side index shows the header titles; distinct drops any title repeated.
                    listIndex.set(indexedList.filterIsInstance<TenantListAdapter.TenantListTypeItem.HeaderItem>()
                        .map { it.title }
                        .distinct())
                    baseTenantList = indexedList

                    searchStatus.set(SearchStatus.Success)
                    // Clearing the typed word after a reload starts the screen unfiltered.
                    inputWord.value = ""
                }
            },
            {
                searchStatus.set(SearchStatus.Failed)
                errorType.set(SearchErrorType.NETWORK_ERROR)
            }
        )
    }

    override fun onClickMic() {
        navigator?.showVoiceInput()
    }

    override fun onClickBack() {
        navigator?.backPage()
    }

    override fun onClickLoadingErrorButton() {
        searchTenantList()
    }

    override fun filter(wordList: List<String>) {
        if (!isFilterAllowed()) return
        // Example: words ["ab", "cd"] give (?i)^(?=.*\Qab\E)(?=.*\Qcd\E).*, so a tenant matches
        // only if both appear somewhere in its NFKC-normalized name followed by ruby,
        // case-insensitively. An empty word list gives (?i)^.*, which matches every tenant.
        val regex = "(?i)^${wordList.joinToString("", transform = ::wordToLookahead)}.*".toRegex()
        val items = baseTenantList
            .filterIsInstance<TenantListAdapter.TenantListTypeItem.TenantItem>()
            .filter { regex.matches("${it.tenant.name} ${it.tenant.ruby}".normalizeNfkc()) }

        // The filtered list has tenant items only, no headers, so the side index is hidden.
        adapter.setList(items)
        listIndexVisible.set(false)
        navigator?.scrollToPosition(0)

        // NoData still passes isFilterAllowed, so the user can keep refining after an empty
        // result.
        if (items.isEmpty()) {
            searchStatus.set(SearchStatus.NoData)
            errorType.set(SearchErrorType.NO_RESULT)
        } else {
            searchStatus.set(SearchStatus.Success)
        }
    }

    override fun resetFilter() {
        adapter.setList(baseTenantList)
        listIndexVisible.set(true)
        navigator?.scrollToPosition(0)

        // Only NoData is turned back into Success; Failed or Loading are left as they are.
        if (searchStatus.get() == SearchStatus.NoData) {
            searchStatus.set(SearchStatus.Success)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Dropping the navigator makes any later callback a no-op.
        navigator = null
        disposable.disposeIfNotDisposed()
    }

    /**
     * The word is NFKC-normalized to match the normalized tenant text, and Pattern.quote makes
     * symbols such as "." match literally.
     */
    companion object {
        // Each word becomes a lookahead so that all words must appear, in any order
        @JvmStatic
        fun wordToLookahead(word: String) = "(?=.*${Pattern.quote(word.normalizeNfkc())})"
    }
}
