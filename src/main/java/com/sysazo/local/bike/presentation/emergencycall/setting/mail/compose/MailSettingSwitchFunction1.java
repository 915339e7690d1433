/*
 * Single-argument function whose behaviour is picked by kind: 0 passes the String argument and the
 * target cast to Function2 to EmergencyCallMailSettingScreenKt.onFirstMailChanged, and any other
 * value passes the target cast to RouteResultFragment and the argument cast to MyRoute to
 * RouteResultFragment.onMyRouteRegistered.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.mail.compose;

import com.sysazo.local.bike.data.my.MyRoute;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MailSettingSwitchFunction1 implements Function1{
    public final int kind;
    public final Object target;

    public MailSettingSwitchFunction1(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: return EmergencyCallMailSettingScreenKt.onFirstMailChanged((String) obj, (Function2)this.target);
            default: return RouteResultFragment.onMyRouteRegistered((RouteResultFragment) this.target, (MyRoute) obj);
        }
    }
}
