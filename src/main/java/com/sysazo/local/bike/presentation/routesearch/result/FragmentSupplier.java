/*
 * Zero-argument supplier over a BottomSheetFragment. Kind 0 returns
 * RouteResultFragment.provideSupplierValue for it, and any other kind returns
 * TouringRoadDetailFragment.getItemOf for it.
 */
package com.sysazo.local.bike.presentation.routesearch.result;

import com.sysazo.local.bike.presentation.bottomsheet.BottomSheetFragment;
import com.sysazo.local.bike.presentation.touringroad.detail.TouringRoadDetailFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentSupplier implements Function0 {
    public final int kind;
    public final BottomSheetFragment fragment;

    public FragmentSupplier(BottomSheetFragment bottomSheetFragment, int kind) {
        this.kind = kind;
        this.fragment = bottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The kind is not checked against the fragment when the supplier is built. A fragment of
        // the wrong class for its kind throws ClassCastException only once invoke is called.
        switch (this.kind) {
            case 0:
                return RouteResultFragment.provideSupplierValue((RouteResultFragment) this.fragment);
            default:
                return TouringRoadDetailFragment.getItemOf((TouringRoadDetailFragment) this.fragment);
        }
    }
}
