/*
 * DefaultNaviMode variant that reports no parts type and forwards its constructor arguments
 * unchanged to the parent.
 */
package app.kodein2;

import android.content.Context;

import org.kodein.di.KodeinAware;
import app.drawable.NaviApis;

import com.sysazo.map.MapFragment;
import com.sysazo.naviparts.NaviPartsType;

import navigation.view.NavigationView;

import org.jetbrains.annotations.Nullable;

public final class NoRouteMode extends DefaultNaviMode {

    @Override
    @Nullable
    public NaviPartsType getNaviPartsType() {
        // Returning null is allowed by @Nullable, so callers of getNaviPartsType must handle a
        // missing type.
        return null;
    }

    public NoRouteMode(Context context, KodeinAware scope,
            MapStateType locator, NaviApis apis, MapFragment mapFragment,
            NavigationView source) {
        super(context, scope, locator, apis, mapFragment, source);
    }
}
