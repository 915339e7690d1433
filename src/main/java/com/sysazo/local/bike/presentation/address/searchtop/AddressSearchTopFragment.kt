/*
 * Runs the address search screen: it reads the navigation arguments (register type, the page to
 * return to and an optional first search word), builds a search view model and an autocomplete
 * view model that call back into this fragment, and binds both to the layout. Searches come from
 * typed words, from the first voice recognition result or from an autocomplete pick, and they lead
 * to the lower address list. Back presses and the toolbar back both pop to the page stored before
 * the search, so onCreate must run before any of these paths.
 */
package com.sysazo.local.bike.presentation.address.searchtop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.address.AddressItem
import com.sysazo.local.bike.data.autocomplete.AutocompleteAddressItem
import com.sysazo.local.bike.data.autocomplete.AutocompleteItem
import app.databinding.AddressSearchBinding as FragmentAddressSearchTopBinding
import app.map.control.MapController as MapStateController
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.OnBackPressedHandler
import com.sysazo.local.bike.presentation.OnContentsPageHandler
import com.sysazo.local.bike.presentation.address.AddressRegisterType
import com.sysazo.local.bike.presentation.address.lower.AddressLowerParam
import com.sysazo.local.bike.presentation.autocomplete.AddressAutocompleteViewModel
import com.sysazo.local.bike.presentation.autocomplete.AutocompleteNavigator
import com.sysazo.local.bike.presentation.toolbar.ToolbarFenmeTiaNavigator
import com.sysazo.local.bike.presentation.toolbar.ToolbarFenmeTiaViewModel
import com.sysazo.local.bike.usecase.AddressUseCase
import com.sysazo.local.bike.usecase.AutocompleteUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import org.kodein.di.generic.instance
import recyclerview.DividerDecoration
import app.util8.getArgumentsOrEmpty
import app.util8.snack
import app.util8.startVoiceRecognition

/**
 * Implements the navigator and callback interfaces that its own view models and toolbar call, so
 * each navigation and keyboard action ends in the methods below.
 */
class AddressSearchTopFragment : DiFragment(),
    AddressSearchTopNavigator,
    ToolbarFenmeTiaNavigator,
    AutocompleteNavigator,
    ToolbarFenmeTiaViewModel.ToolbarFenmeTiaCallback,
    OnContentsPageHandler, OnBackPressedHandler {

    override fun getScreenNameResId() = R.string.label_address_search_top

    private val addressUseCase by instance<AddressUseCase>()

    private val memberUseCase by instance<MemberUseCase>()

    private val autocompleteUseCase by instance<AutocompleteUseCase>()

    private val mapStateController by instance<MapStateController>()

    /**
     * Set in onCreate and read in onCreateView and the callbacks, so it must not be touched before
     * onCreate.
     */
    private lateinit var viewModel: AddressSearchTopViewModel

    private lateinit var autocompViewModel: AddressAutocompleteViewModel

    /**
     * Assigned only in onCreateView, so scrollToPosition before the view exists would throw on
     * this lateinit.
     */
    private lateinit var typeListView: RecyclerView

    /**
     * Carried unchanged into the lower address screen's arguments.
     */
    private lateinit var regist: AddressRegisterType

    /**
     * Destination id that back navigation pops to; popping with inclusive false keeps that page on
     * the stack and shows it.
     */
    private var pageIdBeforeAddressSearch: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arg = AddressSearchTopFragmentArgs.fromBundle(getArgumentsOrEmpty())
        this.regist = arg.regist
        this.pageIdBeforeAddressSearch = arg.pageId
        // Factories build the view models with this fragment's dependencies
        this.viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always builds this view model, so a request for
            // any other class fails in cast and is rethrown as IllegalArgumentException with the
            // cause kept.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                runCatching {
                    modelClass.cast(
                        AddressSearchTopViewModel(
                            this@AddressSearchTopFragment,
                            addressUseCase,
                            memberUseCase,
                            this@AddressSearchTopFragment,
                            mapStateController,
                            getString(R.string.address_search_hint)
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        })[AddressSearchTopViewModel::class.java]
        // Same pattern as above, for the autocomplete view model.
        this.autocompViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                runCatching {
                    modelClass.cast(
                        AddressAutocompleteViewModel(autocompleteUseCase, this@AddressSearchTopFragment)
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        })[AddressAutocompleteViewModel::class.java]
        // Runs only after both view models exist, because searchFenmeTia goes through viewModel. A
        // null or empty word starts no search.
        arg.word?.takeIf { it.isNotEmpty() }?.let { word ->
            searchFenmeTia(word, null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = FragmentAddressSearchTopBinding.inflate(inflater, container, false).apply {
        searchTopViewModel = this@AddressSearchTopFragment.viewModel
        // The outer result list gets a divider with the 16dp margin, the search box's own list a
        // plain divider, and the outer one is kept for scrolling.
        resultList.let {
            autocompleteViewModel = this@AddressSearchTopFragment.autocompViewModel
            searchBox.resultList.addItemDecoration(DividerDecoration(requireContext()))
            it.addItemDecoration(
                DividerDecoration(requireActivity(), R.dimen.contents_margin_16dp)
            )
            this@AddressSearchTopFragment.typeListView = it
        }
    }.root

    /**
     * Returns true whether or not popBackStack found the stored page.
     */
    override fun onBackPressed(): Boolean {
        findNavController().popBackStack(pageIdBeforeAddressSearch, false)
        return true
    }

    /**
     * マイク入力
     */
    override fun onClickMic() {
        // The recognizer's answer comes back through onActivityResult.
        startVoiceRecognition()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with this request code and data is used, and only the first
        // candidate string.
        if (REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode && null != data) {
            data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
                ?.let { result ->
                    viewModel.fenmetia.value = result
                    viewModel.searchAddressByWord(result)
                }
        }
    }

    override fun backPage() {
        findNavController().popBackStack(pageIdBeforeAddressSearch, false)
    }

    /**
     * 検索ワード入力
     */
    override fun inputWord(word: String?) {
        // Passes the word, null included, straight to the autocomplete view model.
        autocompViewModel.inputWord(word)
    }


    /**
     * 下位住所リスト画面へ遷移.
     * @param param AddressLowerParam instance.
     */
    override fun showLowAddress(param: AddressLowerParam) {
        // The stored page id goes along so the lower screen can pop back to the same page.
        findNavController().navigate(
            AddressSearchTopFragmentDirections.toAddressLower(
                param,
                regist,
                pageIdBeforeAddressSearch
            )
        )
    }

    /**
     * スクロール処理.
     * @param index Position to scroll to.
     */
    override fun scrollToPosition(index: Int) {
        val manager = typeListView.layoutManager as LinearLayoutManager
        // Offset 0 puts the item at the top edge of the list.
        manager.scrollToPositionWithOffset(index, 0)
    }

    /**
     * 検索ワードで住所を検索する.
     * @param word 検索ワード.
     * @param coord Coordinate of the search.
     */
    override fun searchFenmeTia(word: String, coord: Coord?) {
        // Clears focus and hides the soft keyboard for whichever view holds focus before
        // searching; with no focused view the keyboard step is skipped.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        activity?.currentFocus?.let {
            it.clearFocus()
            imm.hideSoftInputFromWindow(
                it.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
        viewModel.searchAddressByWord(word)
    }

    override fun searchAutocompleteItem(item: AutocompleteItem) {
        // Items that are not AutocompleteAddressItem are ignored. An item whose address list has 3
        // entries opens the lower flow with the full AddressItem, while one with 1 or 0 entries
        // opens the prefecture list from its code and name.
        if (item is AutocompleteAddressItem) {
            showLowAddress(
                if (item.address.size > 1) {
                    AddressLowerParam.LowerFlow(
                        AddressItem(
                            item.name, item.code, item.coord, item.address, item.old
                        )
                    )
                } else {
                    AddressLowerParam.FromPref(
                        item.code, item.name
                    )
                }
            )
        }
    }

    /**
     * Reports false, so this page is declared not showable while driving.
     */
    override fun canShowInDriving(): Boolean {
        return false
    }

    override fun showToast(message: Int) {
        // The message is a string resource id shown as a snackbar on this fragment's view.
        view.snack(message)
    }

    companion object {
        /**
         * Request code matched in onActivityResult for the voice recognition result.
         */
        const val REQUEST_CODE = 100
    }
}
