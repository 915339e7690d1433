/*
 * Zero-argument supplier over a DiFragment. Kind 0 casts it to RouteResultFragment and returns
 * provideLazyValue. Any other kind casts it to TouringNoteWebViewFragment and returns
 * provideWebViewLazyValue.
 */
package com.sysazo.local.bike.presentation.routesearch.result;

import com.sysazo.local.bike.presentation.DiFragment;
import com.sysazo.local.bike.presentation.touringnote.TouringNoteWebViewFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentLazyProvider implements Function0 {
    public final int kind;
    public final DiFragment fragment;

    public FragmentLazyProvider(DiFragment diFragment, int kind) {
        this.kind = kind;
        this.fragment = diFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The kind must match the fragment's real class. Nothing checks this at construction, so a
        // mismatch only shows up as a ClassCastException when invoke runs.
        switch (this.kind) {
            case 0:
                return RouteResultFragment.provideLazyValue((RouteResultFragment) this.fragment);
            default:
                return TouringNoteWebViewFragment.provideWebViewLazyValue((TouringNoteWebViewFragment) this.fragment);
        }
    }
}
