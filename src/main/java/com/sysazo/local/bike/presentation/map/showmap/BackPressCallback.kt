/*
 * Runs one of two callback bodies, chosen by the kind value given at construction. Kind 0 passes a
 * Spot to ShowMapViewModel.onGasSpotDetailRequested. Any other kind handles a back press on
 * IntroductionPermissionPageFragment: it re-enables the callback and launches BackPressedCoroutine
 * in the introduction view model's scope.
 */
package com.sysazo.local.bike.presentation.map.showmap

import androidx.lifecycle.viewModelScope
import backpress.OnBackPressedCallbackBase
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.introduction.page.IntroductionPermissionPageFragment
import coroutines.CoroutineLauncher
import app.bike.intro.BackPressedCoroutine
import app.bike.intro.IntroductionViewModel

/** Shared callback body; [kind] selects which of the merged lambdas runs. */
class BackPressCallback(
    val owner: Any,
    val kind: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * Owner and value are cast without checks, so a kind paired with the wrong owner or argument
     * type throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val owner = owner as ShowMapViewModel
                ShowMapViewModel.onGasSpotDetailRequested(owner, value as Spot)
            }

            else -> {
                val owner = owner as IntroductionPermissionPageFragment
                val value = value as OnBackPressedCallbackBase
                value.setEnabled(true)
                val receiver0 = owner.viewModelLazy.value as IntroductionViewModel
                val coroutineScope = receiver0.viewModelScope
                CoroutineLauncher.launch(coroutineScope, null, BackPressedCoroutine(receiver0, null), 3)
                kotlin.Unit
            }
        }
    }
}
