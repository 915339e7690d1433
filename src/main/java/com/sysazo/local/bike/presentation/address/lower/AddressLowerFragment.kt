/*
 * Shows one level of a drill-down address search and routes the user deeper, back, or on to a spot
 * or home-selection screen. onCreate reads the navigation arguments and builds two view models:
 * the address list model and an autocomplete model that reads its name from the first, so they
 * must be created in that order. onCreateView binds both to the layout and keeps the list and tag
 * scroller for later scrolling. The view models call back into the navigator and callback methods
 * here, and every navigation carries regist and pageIdBeforeAddressSearch forward unchanged.
 */
package com.sysazo.local.bike.presentation.address.lower

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.HorizontalScrollView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.address.AddressItem
import com.sysazo.local.bike.data.autocomplete.AutocompleteAddressItem
import com.sysazo.local.bike.data.autocomplete.AutocompleteItem
import com.sysazo.local.bike.data.spotdetail.SpotDetailFromType
import app.map.control.MapController as MapStateController
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.OnBackPressedHandler
import com.sysazo.local.bike.presentation.OnContentsPageHandler
import com.sysazo.local.bike.presentation.address.AddressRegisterType
import com.sysazo.local.bike.presentation.autocomplete.AddressAutocompleteViewModel
import com.sysazo.local.bike.presentation.autocomplete.AutocompleteNavigator
import com.sysazo.local.bike.presentation.mapselectspot.data.MapSelectSpotType
import com.sysazo.local.bike.presentation.toolbar.ToolbarFenmeTiaNavigator
import com.sysazo.local.bike.presentation.toolbar.ToolbarFenmeTiaViewModel
import com.sysazo.local.bike.usecase.AddressUseCase
import com.sysazo.local.bike.usecase.AutocompleteUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import app.databinding.AddressSearchResultBinding
import org.kodein.di.instance
import recyclerview.DividerDecoration
import app.util8.getArgumentsOrEmpty
import app.util8.startVoiceRecognition

/**
 * Serves as the navigator for both view models and as the back-press and contents-page handler, so
 * most methods are called by view models or the host rather than by this class.
 */
class AddressLowerFragment : DiFragment(),
    AddressLowerNavigator,
    ToolbarFenmeTiaNavigator,
    AutocompleteNavigator,
    ToolbarFenmeTiaViewModel.ToolbarFenmeTiaCallback,
    OnContentsPageHandler,
    OnBackPressedHandler {

    private val addressUseCase: AddressUseCase by instance()

    private val autocompleteUseCase: AutocompleteUseCase by instance()

    private val memberUseCase: MemberUseCase by instance()

    private val mapStateController: MapStateController by instance()

    /**
     * Assigned in onCreate, so any navigator callback or binding that runs before onCreate would
     * hit an uninitialized lateinit.
     */
    private lateinit var viewModel: AddressLowerViewModel
    /**
     * Nullable but assigned in onCreate right after viewModel; callers still use safe calls.
     */
    private var autocompleteViewModel: AddressAutocompleteViewModel? = null

    /**
     * Assigned in onCreateView; scrollToPosition and scrollToLastTag need the view to exist first.
     */
    private lateinit var addressItemListView: RecyclerView
    private lateinit var horizontalScrollView: HorizontalScrollView

    private lateinit var param: AddressLowerParam
    private lateinit var regist: AddressRegisterType
    /**
     * Passed unchanged into every navigation out of this screen, including new instances of this
     * same screen.
     */
    private var pageIdBeforeAddressSearch: Int = 0

    override fun getScreenNameResId(): Int =
        R.string.label_address_search_lower

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        regist = AddressLowerFragmentArgs.fromBundle(getArgumentsOrEmpty()).regist
        param = AddressLowerFragmentArgs.fromBundle(getArgumentsOrEmpty()).param
        pageIdBeforeAddressSearch = AddressLowerFragmentArgs.fromBundle(getArgumentsOrEmpty()).pageId

        // A failure while constructing the view model is reported as IllegalArgumentException
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            // ViewModelProvider calls this factory only when no model is stored for this fragment
            // yet, so after recreation the kept model still holds the param it was first built
            // with.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return runCatching {
                    modelClass.cast(
                        AddressLowerViewModel(
                            param, this@AddressLowerFragment,
                            addressUseCase, memberUseCase,
                            mapStateController, this@AddressLowerFragment, getString(R.string.address_search_hint),
                            requireContext().applicationContext
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        })[AddressLowerViewModel::class.java]
        // Must run after viewModel is assigned, because getParamName is read from it here.
        autocompleteViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return runCatching {
                    modelClass.cast(
                        AddressAutocompleteViewModel(
                            autocompleteUseCase, this@AddressLowerFragment, viewModel.getParamName()
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        })[AddressAutocompleteViewModel::class.java]
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the voice recognition started from the mic button
        if (REQUEST_CODE == requestCode && resultCode == Activity.RESULT_OK && data != null) {
            // Only the first recognized phrase is used; a missing or empty result list does
            // nothing.
            val matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            matches?.firstOrNull()?.let {
                // fenmetia is set before searching so the input field shows the spoken text.
                viewModel.fenmetia.value = it
                viewModel.searchAddressByWord(it)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the root is returned and the framework attaches it.
        val binding = AddressSearchResultBinding.inflate(inflater, container, false)
        binding.lowerViewModel = viewModel
        binding.autocompleteViewModel = autocompleteViewModel
        // The header result list gets a plain divider, and the main list gets a divider sized by
        // the 16dp contents margin.
        binding.headerBinding.resultList.addItemDecoration(DividerDecoration(requireContext()))

        binding.recyclerView.addItemDecoration(DividerDecoration(requireContext(), R.dimen.contents_margin_16dp))
        addressItemListView = binding.recyclerView
        horizontalScrollView = binding.scrollView
        return binding.root
    }

    override fun onClickMic() {
        // The recognition result comes back through onActivityResult, which acts only when the
        // request code equals REQUEST_CODE.
        startVoiceRecognition()
    }

    override fun inputWord(word: String?) {
        autocompleteViewModel?.inputWord(word)
    }

    override fun searchFenmeTia(word: String, coord: Coord?) {
        val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus is cleared and the keyboard hidden before the search, so the keyboard does not
        // cover the results.
        activity?.currentFocus?.apply {
            clearFocus()
            inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        viewModel.searchAddressByWord(word)
    }

    override fun showLowAddress(selected: AddressItem) {
        // With forceEnd the detail opens without removing this entry, so Back returns here.
        // Otherwise an address path of 2 or more parts goes deeper with LowerFlow, and a path of 0
        // or 1 part restarts from FromPref with the item's code and name.
        if (selected.forceEnd) {
            showAddressDetail(selected, false)
        } else {
            val newLowerParam = selected.address.takeIf { it.size > 1 }?.let {
                AddressLowerParam.LowerFlow(selected)
            } ?: AddressLowerParam.FromPref(
                selected.code,
                selected.name
            )
            // Pushes another instance of this same destination on top of the current one.
            findNavController().navigate(
                AddressLowerFragmentDirections.toAddressLower(
                    newLowerParam,
                    regist,
                    pageIdBeforeAddressSearch
                )
            )
        }
    }

    override fun showAddressTop() {
        findNavController().navigate(
            AddressLowerFragmentDirections.toAddressSearch(
                regist,
                pageIdBeforeAddressSearch
            )
        )
    }

    override fun showAddressDetail(item: AddressItem, isPopUpToInclusive: Boolean) {
        // The stack is popped to the latest address lower screen. When isPopUpToInclusive is true that entry is
        // removed too, and Back then skips this screen.
        val source = NavOptions.Builder().setPopUpTo(R.id.fragment_address_lower, isPopUpToInclusive).build()
        // SPOT opens spot detail for a Spot built from the item's name and coord and marked as
        // coming from this screen. MY_HOME opens map spot selection as HOME, centered on the
        // item's coord.
        when (regist) {
            AddressRegisterType.SPOT -> {
                findNavController().navigate(
                    AddressLowerFragmentDirections.toSpotDetail(
                        Spot(name = item.name, coord = item.coord)
                    ).setFrom(
                        SpotDetailFromType.ADDRESS_LOWER
                    ), source
                )
            }
            AddressRegisterType.MY_HOME -> {
                findNavController().navigate(
                    AddressLowerFragmentDirections.toMapSelectSpot().setType(
                        MapSelectSpotType.HOME
                    ).setCenterLocation(item.coord), source
                )
            }
        }
    }

    override fun backPage() {
        viewModel.onClickBack()
    }

    /**
     * Returns true on every press and leaves the actual back behaviour to the view model's
     * onClickBack, the same path as the toolbar back.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onClickBack()
        return true
    }

    override fun onCompleteGetAddressItemList(addressItemList: List<AddressItem>) {
        // Hands the loaded list to the autocomplete model through its observable field, so bound
        // views refresh.
        autocompleteViewModel?.addressItemList?.set(addressItemList)
    }

    override fun canShowInDriving(): Boolean = false

    override fun searchAutocompleteItem(item: AutocompleteItem) {
        // Only AutocompleteAddressItem opens a deeper level; any other item type is ignored.
        when (item) {
            is AutocompleteAddressItem -> {
                item.name
                findNavController().navigate(
                    AddressLowerFragmentDirections.toAddressLower(
                        AddressLowerParam.LowerFlow(item.toAddressItem()),
                        regist,
                        pageIdBeforeAddressSearch
                    )
                )
            }
        }
    }

    override fun scrollToPosition(index: Int) {
        (addressItemListView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
    }

    override fun scrollToLastTag() {
        // Waits for the next layout pass so the child's width includes newly added tags. The
        // listener removes itself, so it runs only once per call.
        horizontalScrollView.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                horizontalScrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Scrolling to the full child width moves the view to its end, which shows the
                // last tag; if there is no child, the scroller's right coordinate is used instead.
                horizontalScrollView.scrollTo(horizontalScrollView.getChildAt(0)?.width ?: horizontalScrollView.right, 0)
            }
        })
    }

    companion object {
        /**
         * Compared against requestCode in onActivityResult to recognize voice recognition results.
         */
        const val REQUEST_CODE = 200
    }
}
