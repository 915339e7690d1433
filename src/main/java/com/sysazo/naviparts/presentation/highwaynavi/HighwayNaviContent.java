package com.sysazo.naviparts.presentation.highwaynavi;

import androidx.compose.runtime.Composer;

import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultActionHandler;
import com.sysazo.naviparts.NaviPartsFragment;

import highway.HighwayNaviScreenKt;
import highway.HighwayNaviUiState;
import highway.RerouteMapBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Inner content for highway navigation. It hands the state to the screen together with two
 * callbacks that are kept across recompositions.
 */
public final class HighwayNaviContent implements Function2 {
    public final HighwayNaviUiState state;
    public final HighwayNaviFragment fragment;
    public final NaviPartsFragment mapContainer;

    public HighwayNaviContent(HighwayNaviUiState highwayNaviUiState, HighwayNaviFragment highwayNaviFragment, NaviPartsFragment naviPartsFragment) {
        this.state = highwayNaviUiState;
        this.fragment = highwayNaviFragment;
        this.mapContainer = naviPartsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // This value is read on every composition and never remembered, so each recomposition
            // sees the fragment's current value.
            boolean isOffIcShown = HighwayNaviFragment._access$isOffIcShown(this.fragment);
            composer.startReplaceGroup(1732486279);
            boolean changed = composer.changed(this.fragment);
            // The action handler is created again only when y returns true for the fragment or the
            // slot still holds Empty. Otherwise the same instance is reused.
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new FenmeTiaResultActionHandler(this.fragment, 4);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1732509754);
            // Remembered values are matched by position, so this block must stay after the
            // fragment block. The binder is rebuilt only when y reports the map container changed.
            boolean changed2 = composer.changed(this.mapContainer);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new RerouteMapBinder(this.mapContainer);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function1 function12 = (Function1) rememberedValue2;
            composer.endReplaceGroup();
            // panelSizes is read live from the fragment at call time, not remembered.
            HighwayNaviScreenKt.HighwayNaviScreen(this.state, isOffIcShown, function1, function12, this.fragment.panelSizes, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
