/*
 * Shows the address results of a search as an endlessly paging list and reports counts, taps and
 * analytics back to the parent fragment's result view model. The address view model is built in
 * onCreate by a local factory that passes this fragment in as its navigator, so the view model
 * reaches back through setSearchResultCount, onClickList and sendAnalytics. The parent's
 * FenmeTiaResultViewModel is only looked up in onCreateView, so those callbacks need a view to
 * have been created under a parent fragment first.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import app.bike.badge.PoiSearchLogger
import app.databinding.FenmeTiaResultAddressBinding
import app.util8.hideKeyboard
import com.sysazo.local.bike.analytics.data.kinesis.KFDataCandidate
import com.sysazo.local.bike.analytics.data.kinesis.KFDataPoi
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.address.AddressItem
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultViewModel
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import recyclerview.DividerDecoration
import recyclerview.EndlessScrollListener
import com.sysazo.local.bike.usecase.AddressUseCase
import com.sysazo.local.bike.usecase.FenmeTiaUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import org.kodein.di.instance

class FenmeTiaResultAddressFragment : DiFragment(), FenmeTiaResultAddressNavigator {

    /**
     * Assigned only when parentFragment is non-null; otherwise any navigator callback that uses it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var resultViewModel: FenmeTiaResultViewModel
    lateinit var addressViewModel: FenmeTiaResultAddressViewModel

    private val useCase: AddressUseCase by instance()
    private val memberUseCase: MemberUseCase by instance()

    companion object {
        fun newInstance() = FenmeTiaResultAddressFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory always builds the address view model whatever class is asked for; a
        // mismatching request fails in cast and is rethrown as IllegalArgumentException carrying
        // the cause.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = with(modelClass) {
                runCatching {
                    // The condition holder is scoped to the hosting activity, so every fragment of
                    // that activity sees the same instance.
                    val conditionHolder: PeltaRiaConditionHolder by activityViewModels()
                    val fenmeTiaUseCase: FenmeTiaUseCase by instance()
                    cast(
                        FenmeTiaResultAddressViewModel(this@FenmeTiaResultAddressFragment, useCase, memberUseCase, fenmeTiaUseCase, conditionHolder, requireContext().applicationContext)
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }

        // Scoped to this fragment, so the view model and its adapter's items outlive a recreated
        // view, which the empty check below relies on.
        addressViewModel = ViewModelProvider(this, factory).get(FenmeTiaResultAddressViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        parentFragment?.let {
            resultViewModel = ViewModelProvider(it, it.defaultViewModelProviderFactory).get(FenmeTiaResultViewModel::class.java)
        }

        val binding = DataBindingUtil.inflate<FenmeTiaResultAddressBinding>(
            inflater,
            R.layout.free_word_result_address_fragment,
            container,
            false
        ).apply {
            viewModel = addressViewModel

            recyclerView.apply {
                setHasFixedSize(true)
                // Caches one page's worth of row views off screen.
                setItemViewCacheSize(addressViewModel.searchLimit)

                addItemDecoration(DividerDecoration(requireContext(), R.dimen.divider_padding_left))
                addOnScrollListener(object : EndlessScrollListener(layoutManager as LinearLayoutManager) {
                    override fun onEndlessScrolled() {
                        // Paging only runs once an adapter is attached; with searchLimit 20, 40
                        // items requests the next page from offset 40, while 45 items means the
                        // last page came back short and nothing more is loaded.
                        val countOffset = adapter?.itemCount ?: return
                        // Only a full page means more results may follow
                        if (countOffset >= addressViewModel.searchLimit && countOffset % addressViewModel.searchLimit == 0) {
                            addressViewModel.loadMore(countOffset)
                        }
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        when (newState) {
                            // Dragging the list dismisses the keyboard so it does not cover
                            // results.
                            RecyclerView.SCROLL_STATE_DRAGGING -> this@FenmeTiaResultAddressFragment.hideKeyboard()
                            else -> Unit
                        }
                    }
                })
            }

            // Searches only on a first, empty view, so returning to the tab keeps the earlier
            // results instead of querying again.
            if (addressViewModel.adapter.getItems().isEmpty()) {
                addressViewModel.searchAddress()
            }
        }

        // Applies the view model binding now, so the returned view already reflects it.
        binding.executePendingBindings()
        return binding.root
    }

    override fun setSearchResultCount(count: Int) {
        resultViewModel.apply {
            searchResultItemCount.address = count
            // Besides the per-tab count, tells the parent this search has finished, passing 2
            // alongside the count.
            onFinishSearch(2, count)
        }
    }

    override fun onClickList(addressItem: AddressItem) {
        resultViewModel.showAddressLower(addressItem)
    }

    override fun sendAnalytics(selectedAddress: AddressItem, resultList: List<AddressItem>, searchWord: String, coord: Coord?) {
        val context = requireContext()
        // The selected address is sent together with at most the first five results as candidates.
        val poi = KFDataPoi(
            KFDataCandidate(selectedAddress.code, selectedAddress.name),
            resultList.take(5).map { KFDataCandidate(it.code, it.name) }
        )
        // The rank is 1-based; a selection not found in resultList is sent as 0.
        PoiSearchLogger.sendPoiSearchLog(
            context,
            searchWord,
            resultList.indexOf(selectedAddress) + 1,
            "address",
            poi,
            coord,
            "list"
        )
    }
}
