/*
 * Forwards a Triple to ShowMapViewModel.onMainMenuStateChanged, along with the view model and two
 * BooleanRef flags. The flags are held as mutable refs, so their values carry across calls.
 */
package com.sysazo.local.bike.presentation.map.showmap

import kotlin.jvm.internal.Ref

class ShowMapTripleHandler2(
    val viewModel: ShowMapViewModel,
    val firstFlag: Ref.BooleanRef,
    val secondFlag: Ref.BooleanRef,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return ShowMapViewModel.onMainMenuStateChanged(viewModel, firstFlag, secondFlag, value as Triple<*, *, *>)
    }
}
