/*
 * Adapts two composable calls to the Function2 shape of a composer plus an int. The kind set by
 * the constructor picks the call. Kind 0 renders the bike model list from a List, a click callback
 * and a content lambda. Kind 1 draws a traffic info panel from a VicsTimeUiState and a Modifier,
 * which is held in the content field.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.VicsTimeUiState;
import app.ui.TrafficInfoComposables;

public final class BikeModelSearchContentFunction2 implements Function2 {
    public final int kind;
    public final Object data;
    public final Function0 onClick;
    /**
     * Holds a Function2 for kind 0 and a Modifier for kind 1; each constructor's parameter types
     * keep the casts in invoke consistent.
     */
    public final Object content;
    public final int flags;

    public BikeModelSearchContentFunction2(List data, Function0 onClick, Function2 content, int flags) {
        this.kind = 0;
        this.data = data;
        this.onClick = onClick;
        this.content = content;
        this.flags = flags;
    }

    /**
     * changedFlags is not stored; the kind 1 branch of invoke computes its own value instead.
     */
    public BikeModelSearchContentFunction2(VicsTimeUiState data, Function0 onClick, Modifier content, int changedFlags, int flags) {
        this.kind = 1;
        this.data = data;
        this.onClick = onClick;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // obj2 is unboxed from Integer and passed on after the stored flags.
                return BikeModelSearchScreenKt.bikeModelListContent((List) this.data, this.onClick, (Function2) this.content, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                Composer composer = (Composer) obj;
                Modifier modifier = (Modifier) this.content;
                // Kind 1 passes updateChangedFlags(1) instead of the incoming obj2 value.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                TrafficInfoComposables.TrafficInfoPanel((VicsTimeUiState) this.data, this.onClick, modifier, composer, updateChangedFlags, this.flags);
                return Unit.INSTANCE;
        }
    }
}
