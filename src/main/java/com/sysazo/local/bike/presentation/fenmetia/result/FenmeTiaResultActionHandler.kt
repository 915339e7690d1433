/*
 * Runs one of several callbacks, chosen by the mode fixed at construction, and casts target and
 * value to the types that mode expects. Modes 0 and 1 forward to
 * FenmeTiaResultViewModel.onEstimatedPoiType and
 * WrongSpotOpinionWebViewFragment.onFileChooserIntent and return what those calls return. The
 * other modes act in place and return Unit.
 */
package com.sysazo.local.bike.presentation.fenmetia.result

import android.content.Intent
import com.sysazo.local.bike.data.poitype.PoiType
import com.sysazo.local.bike.presentation.opinion.wrongspot.WrongSpotOpinionWebViewFragment
import com.sysazo.naviparts.presentation.highwaynavi.HighwayNaviFragment
import app.navi.binding.ToggleViewBinding
import app.util8.putPrefBoolean
import androidx.compose.runtime.State

/**
 * If a mode gets a target or value of another type, the cast fails and the call throws.
 */
internal class FenmeTiaResultActionHandler(
    private val target: Any,
    private val mode: Int
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any = when (mode) {
        0 -> FenmeTiaResultViewModel.onEstimatedPoiType(
            fenmeTiaResultViewModel = target as FenmeTiaResultViewModel,
            poiType = value as PoiType
        )

        1 -> WrongSpotOpinionWebViewFragment.onFileChooserIntent(
            webViewFragment = target as WrongSpotOpinionWebViewFragment,
            intent = value as Intent
        )

        2 -> {
            // If the State holds a null binding, nothing is set.
            val binding = (target as State<*>).value as ToggleViewBinding?
            binding?.setFlag(true)
            Unit
        }

        3 -> {
            val action = target as () -> Unit
            // エラーが無いときだけ実行する
            if (value as Throwable? == null) {
                action()
            }
            Unit
        }

        else -> {
            val fragment = target as HighwayNaviFragment
            val booleanValue = value as Boolean
            // The shown flag is stored before the branch, so it is updated whether or not the
            // preference gets written.
            fragment.isOffIcShown = booleanValue
            // 実行中の処理があれば取り消し、無ければ設定を保存する
            if (fragment.viewModel.offIcHideJob != null) {
                fragment.viewModel.run {
                    offIcHideJob?.cancel(null)
                    // Clearing the reference sends the next call to the save branch. For example,
                    // a first call while a hide job is pending only cancels the job, and a second
                    // call writes the preference.
                    offIcHideJob = null
                }
            } else {
                putPrefBoolean(
                    fragment.requireContext(),
                    "config",
                    "pref_key_is_show_off_ic",
                    booleanValue
                )
            }
            Unit
        }
    }
}
