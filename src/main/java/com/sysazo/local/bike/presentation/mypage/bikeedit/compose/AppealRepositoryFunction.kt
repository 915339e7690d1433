package com.sysazo.local.bike.presentation.mypage.bikeedit.compose

import com.sysazo.local.bike.infra.AppealRepository

/** Runs one of several lambda bodies, chosen by [dispatch]. */
class AppealRepositoryFunction(
    val dispatch: Int,
) : Function1<Any?, Any?> {
    /**
     * Only dispatch 0 reads p1. Any other code returns a new AppealRepository.
     */
    override fun invoke(p1: Any?): Any? {
        return when (dispatch) {
            0 -> goalKeyFor(p1 as String)
            else -> AppealRepository()
        }
    }
}
