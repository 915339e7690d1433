/*
 * Hosts the spot and folder search screen. The view model is built from the navigation arguments
 * and two injected instances, then bound to the layout. It receives this fragment as its
 * navigator, so it can ask for navigation, voice input and snack messages. Voice recognition
 * results come back through onActivityResult and pass the first recognized word to the view model.
 * The keyboard is hidden when the user starts dragging the result list and again when the view is
 * destroyed.
 */
package com.sysazo.local.bike.presentation.lanrazo.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Spot
import app.databinding.LanraZoSearchBinding as FragmentLanraZoSearchBinding
import com.sysazo.local.bike.presentation.DiFragment
import app.util8.ViewModelFactories.provideViewModelWithKodein
import org.kodein.di.generic.instance
import recyclerview.DividerDecoration
import recyclerview.EndlessScrollListener
import app.util8.getArgumentsOrEmpty
import app.util8.hideKeyboard
import app.util8.navigateTo
import app.util8.popBackStackInternal
import app.util8.snack
import app.util8.startVoiceRecognition
import app.resource.viewBinding

class LanraZoSearchFragment : DiFragment(R.layout.fragment_my_spot_search), LanraZoSearchNavigator {

    companion object {
        // 音声入力時のリクエストコード
        private const val VOICE_INPUT_REQ_CODE = 100
    }

    private val binding: FragmentLanraZoSearchBinding by viewBinding()

    private val viewModel: LanraZoSearchViewModel by provideViewModelWithKodein {
        // Word and folder id come from the navigation arguments. The fragment is passed last
        // because it implements LanraZoSearchNavigator.
        LanraZoSearchViewModel(LanraZoSearchFragmentArgs.fromBundle(getArgumentsOrEmpty()).word, LanraZoSearchFragmentArgs.fromBundle(getArgumentsOrEmpty()).folderId, instance(), instance(), this@LanraZoSearchFragment)
    }

    override fun getScreenNameResId(): Int =
        R.string.label_my_spot_search

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 音声認識結果を受け取った場合
        if (requestCode == VOICE_INPUT_REQ_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // 音声認識結果から音声入力された単語を取得し、UIに反映
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // Only the first, highest-confidence candidate is used; an empty or missing result
            // list leaves the word unchanged.
            result?.firstOrNull()?.let {
                viewModel.onWordChange(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigning the view model lets the layout's data bindings read from it and call into it.
        binding.viewModel = viewModel
        // 区切り線をつける
        binding.resultList.addItemDecoration(DividerDecoration(requireContext(), R.dimen.divider_padding_left_with_small_icon))
        // スクロール時にキーボードを非表示にするスクロールリスナー登録
        binding.resultList.addOnScrollListener(object : EndlessScrollListener(binding.resultList.layoutManager as LinearLayoutManager) {
            override fun onEndlessScrolled() {
                // 未実装
            }

            // Only the change to dragging hides the keyboard; idle and settling states do nothing,
            // so a fling that continues after release does not trigger it again.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // スクロール時にキーボードを非表示にする
                    hideKeyboard()
                }
            }
        })
    }

    override fun onDestroyView() {
        // Runs before super so the keyboard is dismissed while this fragment's view still exists.
        hideKeyboard()
        super.onDestroyView()
    }

    // 戻る
    override fun backPage() {
        // backPage and the navigator callbacks below are called by the view model; this one
        // removes the screen from the back stack.
        popBackStackInternal()
    }

    // 音声入力
    override fun showVoiceInput() {
        // Recognized words arrive later in onActivityResult, which accepts only
        // VOICE_INPUT_REQ_CODE with RESULT_OK.
        startVoiceRecognition()
    }

    // お気に入りフォルダ一覧を表示
    override fun showFolderDetail(folderId: String) {
        // Passes the folder id to the folder list destination as a navigation argument.
        navigateTo(LanraZoSearchFragmentDirections.toMyFolderList(folderId))
    }

    // スポット詳細を表示する
    override fun showSpotDetail(spot: Spot) {
        // The whole Spot is passed to the detail destination as a navigation argument.
        navigateTo(LanraZoSearchFragmentDirections.toSpotDetail(spot))
    }

    override fun snackAndHideSoftInput(messageResId: Int) {
        hideKeyboard()
        // Hides the keyboard, then shows the message resource on the fragment's root view.
        view.snack(messageResId)
    }

}
