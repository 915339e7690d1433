/*
 * A two-argument callback that takes a Composer and an int and forwards them, along with the
 * captured $item, $onSelect and $$changed, to one of two recompose functions. Variant 0 redraws a
 * bike card from a MainBikeUiModel and a Function1, and any other variant redraws the route
 * thumbnail dialog from a String and a Function0.
 */
package com.sysazo.local.bike.presentation.mypage.mainbike.compose;

import androidx.compose.runtime.Composer;

import com.sysazo.local.bike.presentation.mypage.mainbike.MainBikeUiModel;
import com.sysazo.local.bike.presentation.ridersroute.list.compose.RouteThumbnailDialogKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MainBikeRegisterActionLambda implements Function2 {
    public final Object $item;
    public final int $$changed;
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final Function $onSelect;

    /**
     * The runtime types of item and onSelect must match the variant, or the casts in invoke throw
     * ClassCastException.
     */
    public MainBikeRegisterActionLambda(Object item, Function onSelect, int changed, int variant) {
        this.variant = variant;
        this.$item = item;
        this.$onSelect = onSelect;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) p1;
                // p2 is unboxed, so a null second argument throws NullPointerException.
                int intValue = (Integer) p2;
                return MainBikeRegisterScreenKt.recomposeBikeCard((MainBikeUiModel) this.$item, (Function1) this.$onSelect, this.$$changed, composer, intValue);
            }
            default: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                return RouteThumbnailDialogKt.recomposeRouteThumbnailDialog((String) this.$item, (Function0) this.$onSelect, this.$$changed, composer, intValue);
            }
        }
    }
}
