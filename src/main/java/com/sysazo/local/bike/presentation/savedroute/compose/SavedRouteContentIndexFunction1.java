/*
 * Turns a page index into a pager scroll. The constructor captures a coroutine scope and a pager
 * state, and each invoke hands both, with the index, to
 * SavedRouteScreenKt$SavedRouteContent$2.scrollToPage.
 */
package com.sysazo.local.bike.presentation.savedroute.compose;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.pager.PagerState;

import kotlinx.coroutines.CoroutineScope;

public final class SavedRouteContentIndexFunction1 implements Function1 {
    public final CoroutineScope scope;
    public final PagerState pagerState;

    public SavedRouteContentIndexFunction1(PagerState pagerState, CoroutineScope scope) {
        this.scope = scope;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Integer argument throws ClassCastException here, and a null one throws
        // NullPointerException on unboxing.
        int intValue = (Integer) obj;
        return SavedRouteScreenKt$SavedRouteContent$2.scrollToPage(this.scope, this.pagerState, intValue);
    }
}
