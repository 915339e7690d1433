/*
 * Function1 dispatching on kind to three unrelated handlers. Kind 0 forwards a List to
 * ShowMapViewModel.onRoadRegulationsChanged. Kind 1 sets the elevation of RootActivity's primary
 * and secondary containers from a Boolean. Any other kind passes a MapResult to
 * DetourRouteAdRepository.handleGuideUpdate. ShowMapTaskConsumer invokes instances of it.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.infra.net.DetourRouteAdRepository;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.map.control.MapResult;

public final class ShowMapMultiHandler implements Function1 {
    public final Object owner;
    public final int kind;

    public ShowMapMultiHandler(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // Zero stays when the flag is false, which puts both containers back at translationZ 0.
        float translationZ = 0.0f;
        Object target = this.owner;
        switch (i) {
            case 0:
                return ShowMapViewModel.onRoadRegulationsChanged((ShowMapViewModel) target, (List) obj);
            case 1:
                RootActivity rootActivity = (RootActivity) target;
                // A null Boolean throws NullPointerException at the unboxing below.
                Boolean status = (Boolean) obj;
                RootActivity.Companion companion = RootActivity.Companion;
                // While the flag is set, both containers sit one density unit below their normal elevation
                if (status.booleanValue()) {
                    // Density is pixels per dp, so on a screen of density 2.75 both containers get
                    // translationZ -2.75.
                    translationZ = -rootActivity.getResources().getDisplayMetrics().density;
                }
                rootActivity.getBinding().primaryContainer.setTranslationZ(translationZ);
                rootActivity.getBinding().secondaryContainer.setTranslationZ(translationZ);
                return unit;
            default:
                return DetourRouteAdRepository.handleGuideUpdate((DetourRouteAdRepository) target, (MapResult) obj);
        }
    }
}
