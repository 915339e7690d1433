/*
 * IntersectionAutoZoomMode variant that differs only in the parts type it reports; its constructor
 * forwards every argument unchanged to the parent.
 */
package app.kodein2;

import android.content.Context;

import org.kodein.di.KodeinAware;
import app.drawable.NaviApis;

import com.sysazo.map.MapFragment;
import com.sysazo.naviparts.NaviPartsType;

import navigation.view.NavigationView;

import org.jetbrains.annotations.Nullable;

public final class DemoOrdinaryRoadMode extends IntersectionAutoZoomMode {

    @Override
    @Nullable
    public NaviPartsType getNaviPartsType() {
        // Always this constant, even though the signature allows null.
        return NaviPartsType.DEMO_NAVIGATION_ORDINARY_ROAD;
    }

    public DemoOrdinaryRoadMode(Context context, KodeinAware scope,
            MapStateType locator, NaviApis apis, MapFragment mapFragment,
            NavigationView source) {
        super(context, scope, locator, apis, mapFragment, source);
    }
}
