package com.sysazo.naviparts.presentation.normalnavi;

import androidx.compose.runtime.Composer;

import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuInvoker;
import com.sysazo.naviparts.NaviPartsFragment;

import app.navi3.GuidancePanel;
import app.navi3.IntersectionMapBinder;
import app.navi3.NaviGuideComposables;
import guide.RerouteMapHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Inner content for normal navigation. Three callbacks are remembered so the guide content
 * receives the same instances across recompositions.
 */
public final class NormalNaviContent implements Function2 {
    public final GuidancePanel state;
    public final NormalNaviFragment fragment;
    public final NaviPartsFragment mapContainer;

    public NormalNaviContent(GuidancePanel guidancePanel, NormalNaviFragment normalNaviFragment, NaviPartsFragment naviPartsFragment) {
        this.state = guidancePanel;
        this.fragment = normalNaviFragment;
        this.mapContainer = naviPartsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // This value is read on every composition and never remembered, so it always reflects
            // the fragment's current value.
            boolean isTwoAheadExpanded = NormalNaviFragment._access$isTwoAheadExpanded(this.fragment);
            composer.startReplaceGroup(-890832150);
            boolean changed = composer.changed(this.fragment);
            // The menu invoker is recreated only if y returns true for the fragment or nothing has
            // been stored yet.
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new MapMenuInvoker(this.fragment, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-890828732);
            // This handler depends on y for the map container alone, so a fragment change by
            // itself keeps the existing handler.
            boolean changed2 = composer.changed(this.mapContainer);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new RerouteMapHandler(this.mapContainer);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function1 function1 = (Function1) rememberedValue2;
            composer.endReplaceGroup();
            // The three remembered slots are read in a fixed order. Reordering or conditionally
            // skipping one shifts which stored value each block gets back.
            composer.startReplaceGroup(-890817509);
            boolean changed3 = composer.changed(this.fragment);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new IntersectionMapBinder(this.fragment);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function1 function12 = (Function1) rememberedValue3;
            composer.endReplaceGroup();
            // panelSizes is read from the fragment at call time, not remembered.
            NaviGuideComposables.NaviGuideContent(this.state, isTwoAheadExpanded, function0, function1, function12, this.fragment.panelSizes, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
