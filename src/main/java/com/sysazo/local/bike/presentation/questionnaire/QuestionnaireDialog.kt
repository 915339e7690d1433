/*
 * Shows a bottom-sheet dialog that steps through questionnaire pages in a ViewPager2. Swiping is
 * turned off, so pages change only when the view model calls showNextPage or dismissDialog, which
 * this fragment implements through QuestionnaireDialogNavigator. Each page change stores the
 * position in currentIndex and sends an analytics event. When the view is destroyed, currentIndex
 * decides whether to show a toast, and then the listener is always told. Pausing the fragment
 * closes the dialog.
 */
package com.sysazo.local.bike.presentation.questionnaire

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.questionnaire.pager.QuestionnaireDialogPagerAdapter
import com.sysazo.local.bike.widget.BaseBottomSheetDialogFragment
import app.databinding.ViewPagerBinding
import kotlin.math.abs
import kotlin.math.max
import app.util8.toast

class QuestionnaireDialog private constructor(
    private val questionnaireType: QuestionnaireType,
    private val listener: QuestionnaireDialogCallBack?
) : BaseBottomSheetDialogFragment(), QuestionnaireDialogNavigator {

    interface QuestionnaireDialogCallBack {
        fun onDismissDialog()
    }

    companion object {
        private const val MIN_SCALE = 0.85f
        private const val MIN_ALPHA = 0.5f

        fun newInstance(questionnaireType: QuestionnaireType, listener: QuestionnaireDialogCallBack?) =
            QuestionnaireDialog(questionnaireType, listener)
    }

    /**
     * Shrinks and fades pages as they move away from the centre, and hides pages more than one
     * page width off screen.
     */
    class ZoomOutPageTransformer : ViewPager2.PageTransformer {
        override fun transformPage(view: View, position: Float) {
            val pageWidth = view.width
            val pageHeight = view.height

            when {
                position < -1 -> {
                    view.alpha = 0f
                }
                position <= 1 -> {
                    // Scale falls off linearly with distance but never goes below MIN_SCALE. For
                    // example, position 0.1 gives 0.9, and any distance of 0.15 or more gives
                    // 0.85.
                    val scaleFactor = max(MIN_SCALE, 1 - abs(position))
                    val vertMargin = pageHeight * (1 - scaleFactor) / 2
                    val horzMargin = pageWidth * (1 - scaleFactor) / 2
                    // Pulls the shrunken page back toward the centre: a left page gets horzMargin
                    // minus half of vertMargin, a right page gets the sum.
                    if (position < 0) {
                        view.translationX = horzMargin - vertMargin / 2
                    } else {
                        view.translationX = horzMargin + vertMargin / 2
                    }

                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor

                    // Maps scale 0.85 to 1 onto alpha 0.5 to 1. For example, scale 0.9 gives 0.5 +
                    // (0.05 / 0.15) × 0.5, which is about 0.67.
                    view.alpha = (MIN_ALPHA +
                            (((scaleFactor - MIN_SCALE) / (1 - MIN_SCALE)) * (1 - MIN_ALPHA)))
                }
                else -> {
                    view.alpha = 0f
                }
            }
        }
    }

    /**
     * The factory passes this fragment as the navigator. If a class other than
     * QuestionnaireDialogViewModel is requested, the cast fails and is rethrown as
     * IllegalArgumentException.
     */
    private val viewModel: QuestionnaireDialogViewModel by lazy {
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return runCatching {
                        modelClass.cast(
                            QuestionnaireDialogViewModel(this@QuestionnaireDialog)
                        )
                    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                }
            }
        )[QuestionnaireDialogViewModel::class.java]
    }
    /**
     * Starts at the first page's position so that onDestroyView can tell whether the user ever
     * moved forward.
     */
    private var currentIndex: Int = QuestionnaireDialogPagerAdapter.QuestionnairePageType.values().first().position
    private lateinit var binding: ViewPagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.QuestionnaireDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewPagerBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        with(binding.pager) {
            // Builds the set of pages from questionnaireType.
            adapter = QuestionnaireDialogPagerAdapter(this@QuestionnaireDialog, questionnaireType)
            // ユーザ入力不可
            isUserInputEnabled = false
            setPageTransformer(ZoomOutPageTransformer())
            // This is the only place that updates currentIndex. Page changes requested through
            // showNextPage reach it here.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    currentIndex = position
                    sendFALog(position)
                }
            })
        }
        return binding.root
    }

    override fun onDestroyView() {
        // The toast appears only when the dialog closes partway through, on a page that is neither
        // the first nor the completed one.
        if (currentIndex != QuestionnaireDialogPagerAdapter.QuestionnairePageType.values().first().position &&
            currentIndex != QuestionnaireDialogPagerAdapter.QuestionnairePageType.COMPLETED.position) {
            context?.let {
                it.toast(R.string.questionnaire_dialog_opinion_dismissed_toast_message)
            }
        }
        // Runs on every view destruction, whichever page was showing.
        listener?.onDismissDialog()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen, even briefly, closes the questionnaire and so triggers
        // onDestroyView.
        dismiss()
    }

    override fun dismissDialog() {
        // Skips dismissal when the fragment is no longer added, because dismiss needs a fragment
        // manager.
        if (isAdded) {
            dismiss()
        }
    }

    override fun showNextPage(index: Int) {

        with(binding.pager) {
            // Smooth scrolling lets ZoomOutPageTransformer animate the change.
            setCurrentItem(index, true)
        }
    }

    /**
     * ユーザーアンケート ライフログ
     */
    private fun sendFALog(currentPage: Int) {
        // Any other position, including the first page, sends no event.
        when (currentPage) {
            QuestionnaireDialogPagerAdapter.QuestionnairePageType.REVIEW.position -> {
                AnalyticsLogger.logSelectContent(
                    "ユーザーアンケートv7",
                    "ナビ終了時アンケート_レビュー表示")
            }

            QuestionnaireDialogPagerAdapter.QuestionnairePageType.OPINION.position -> {
                AnalyticsLogger.logSelectContent(
                    "ユーザーアンケートv7",
                    "ナビ終了時アンケート_ご意見表示")
            }

            QuestionnaireDialogPagerAdapter.QuestionnairePageType.COMPLETED.position -> {
                AnalyticsLogger.logSelectContent(
                    "ユーザーアンケートv7",
                    "ナビ終了時アンケート_完了画面表示")
            }
        }
    }
}
