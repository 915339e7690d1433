/*
 * A no-argument callback with two bodies chosen by variant. Variant 0 returns
 * NicknameEditFragment.readInitialNickname for the receiver fragment. Any other variant treats the
 * receiver as a SpotActionScreen and tries to add that screen's spot as a via point to the active
 * route. The add is attempted only when navigation is running and unfinished, a current section
 * exists, the section has fewer via spots than the member's maximum, and the spot differs from the
 * section's ends. Otherwise a message matching the failed check is shown.
 */
package com.sysazo.local.bike.presentation.mypage.nicknameedit;

import androidx.car.app.CarToast;
import androidx.car.app.ScreenManager;

import app.car.util.CarExtensionsKt;
import app.mapnavi.NaviApi;
import app.reroute.AddViaRerouteFailure;
import app.reroute.SpotActionScreen;
import app.util8.RouteSectionKt;

import com.sysazo.components.routesearch.route.NTRouteSpot;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.usecase.MemberUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NicknameEditActionLambda implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    /**
     * The runtime type must suit the variant: NicknameEditFragment for 0 and SpotActionScreen
     * otherwise. A mismatch makes the cast in invoke throw.
     */
    public final Object receiver;

    public NicknameEditActionLambda(Object receiver, int variant) {
        this.variant = variant;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return NicknameEditFragment.readInitialNickname((NicknameEditFragment) this.receiver);
            default:
                SpotActionScreen spotActionScreen = (SpotActionScreen) this.receiver;
                NTRouteSpot spot = spotActionScreen.spot;
                NaviApi naviApi = spotActionScreen.naviApi;
                // A session that is navigating but already finished fails this test and takes the
                // else branch, so it gets the finished message.
                if (naviApi.isNavigating() && !naviApi.isFinished()) {
                    NTRouteSection section = naviApi.getCurrentSection();
                    if (section == null) {
                        spotActionScreen.showMessage(R.string.auto_add_via_reroute_failure_message);
                    } else if (section.getViaSpotCount() >= ((MemberUseCase) spotActionScreen.memberUseCase.getValue()).getMaxViaCount()) {
                        spotActionScreen.showMessage(R.string.via_spot_limit_over);
                    } else if (!RouteSectionKt.isDistinctFromSectionEnds(section, spot)) {
                        spotActionScreen.showMessage(R.string.route_search_add_same_spot);
                    } else {
                        // The progress toast is shown before addViaAndReroute is called. An
                        // AddViaRerouteFailure built from this screen is passed along with the
                        // spot.
                        CarToast.makeText(spotActionScreen.carContext, R.string.auto_add_via_reroute_progress_message, 1).show();
                        naviApi.addViaAndReroute(spot, new AddViaRerouteFailure(spotActionScreen));
                        // getNavigator may return null, so d() is guarded. The three refusal
                        // branches above leave the navigator untouched.
                        ScreenManager navigator = CarExtensionsKt.getNavigator(spotActionScreen);
                        if (navigator != null) {
                            navigator.d();
                        }
                    }
                } else {
                    spotActionScreen.showMessage(R.string.auto_add_via_navigation_finished_message);
                    // Unlike the refusals inside an active session, this path also calls d() on
                    // the navigator after showing the message.
                    ScreenManager navigator = CarExtensionsKt.getNavigator(spotActionScreen);
                    if (navigator != null) {
                        navigator.d();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
