/*
 * Packs three no-argument bodies into one Function0, chosen by the selector passed at
 * construction. The target must match the chosen body's type, or the cast throws
 * ClassCastException. Selector 0 forwards a Function1 to onAreaFeatureClick, and 1 asks
 * RouteSearchTopViewModel for its lazy value. Any other value builds fresh camera options from a
 * SpotListScreen.
 */
package com.sysazo.local.bike.presentation.other.compose;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopViewModel;

import app.auto.spots.SpotListScreen;

import app.util4.CameraOptions;
import app.util4.LetteringMargin;
import app.util4.MapMargin;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Several lambda bodies share this class; the selector picks which one runs.
public final class OtherTopSwitchThunk implements Function0 {
    public final int selector;
    public final Object target;

    public OtherTopSwitchThunk(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return OtherTopScreenKt.onAreaFeatureClick((Function1) this.target);
            case 1:
                return RouteSearchTopViewModel.createLazyValue((RouteSearchTopViewModel) this.target);
            default:
                SpotListScreen screen = (SpotListScreen) this.target;
                // Only the left lettering margin is set, to half the map view's width; a width of
                // 1080 gives 540.
                LetteringMargin centeringMargin = new LetteringMargin(screen.mapApi.getMapView().viewSize.getWidth() / 2, 0.0f, 0.0f, 0.0f);
                // Pin padding comes from four dimension resources, passed in start, top, end,
                // bottom order.
                MapMargin createRectMapMargin = new MapMargin(screen.getCarContext().getResources().getDimensionPixelSize(R.dimen.auto_category_result_pin_padding_start), screen.getCarContext().getResources().getDimensionPixelSize(R.dimen.auto_category_result_pin_padding_top), screen.getCarContext().getResources().getDimensionPixelSize(R.dimen.auto_category_result_pin_padding_end), screen.getCarContext().getResources().getDimensionPixelSize(R.dimen.auto_category_result_pin_padding_bottom));
                CameraOptions cameraOptions = new CameraOptions();
                // A new CameraOptions is built on every call, with no position, zero zoom and
                // tilt, no animation and no listener.
                cameraOptions.position = null;
                cameraOptions.zoomLevel = 0.0f;
                cameraOptions.tilt = 0.0f;
                cameraOptions.letteringMargin = centeringMargin;
                cameraOptions.mapMargin = createRectMapMargin;
                cameraOptions.animated = false;
                cameraOptions.listener = null;
                return cameraOptions;
        }
    }
}
