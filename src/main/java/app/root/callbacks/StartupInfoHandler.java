/*
 * Callback run with freshly received startup information, combined with the user status captured
 * at construction. It updates the view model and may launch a RefreshTrafficTask coroutine in
 * viewModelScope. It calls the RootView only when getRootView returns non-null, so it still works
 * while no view is attached. Analytics values come from userStatus, not from the startup
 * information.
 */
package app.root.callbacks;

import com.sysazo.local.bike.data.account.GroupDriveInformation;
import com.sysazo.local.bike.data.account.MemberInformation;
import com.sysazo.local.bike.data.account.UserStatusCheckResponse;
import com.sysazo.local.bike.data.startupinfo.StartupInformation;

import com.sysazo.local.bike.activity.root.RootView;
import com.sysazo.local.bike.activity.root.RootViewModel;

import androidx.lifecycle.ViewModelKt;

import app.analytics.AnalyticsLogger;
import tracking.AnalyticsParams;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Applies startup information to the root view model: opening panel, detour ads, traffic refresh, group drive
 * key, mileage analytics, then geofence.
 */
public final class StartupInfoHandler implements Function1<StartupInformation, Unit> {

    public final RootViewModel activity;

    public final UserStatusCheckResponse userStatus;

    public StartupInfoHandler(RootViewModel activity, UserStatusCheckResponse userStatus) {
        this.activity = activity;
        this.userStatus = userStatus;
    }

    @Override
    public Unit invoke(StartupInformation info) {
        RootViewModel vm = activity;
        // The opening panel is derived from the campaign information by the initialize use case
        // and is set before any other step.
        vm.setOpeningPanel(vm.getInitializeUseCase().getEnableOpeningPanelInfo(info.getCampaignInformation()));
        // The detour route ads the information carried are stored now: their guidance observation starts.
        vm.getDetourRouteAdUseCase().startObserveNaviStateIfNeeds();
        if (vm.isTrafficVisible()) {
            // While the flag is set, the refresh is skipped once and the flag is cleared.
            vm.setTrafficVisible(false);
        } else {
            // RefreshTrafficTask runs asynchronously in viewModelScope, so the steps below go on
            // without waiting for it.
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new RefreshTrafficTask(vm, null));
        }

        GroupDriveInformation groupInfo = info.getGroupDriveInfo();
        if (groupInfo != null) {
            String apiKey = groupInfo.getApiKey();
            if (apiKey != null) {
                // A zero-length key is treated like a missing one and shows nothing; a non-empty
                // key such as abc123 goes to showUrlScheme.
                String key = apiKey.length() > 0 ? apiKey : null;
                if (key != null) {
                    RootView view = vm.getRootView();
                    if (view != null) {
                        view.showUrlScheme(key);
                    }
                }
            }
        }

        MemberInformation memberInfo = userStatus.getMemberInformation();
        if (memberInfo != null) {
            AnalyticsParams pointsParams = new AnalyticsParams();
            // Mileage points are logged as a decimal string, so 120 points becomes "120".
            pointsParams.put("points", String.valueOf(memberInfo.getMileagePoint()));
            Unit unit = Unit.INSTANCE;
            AnalyticsLogger.INSTANCE.logEvent("nt_mileage_update", pointsParams);

            Boolean mileageMember = memberInfo.getMileageMember();
            // A null mileageMember counts as false, so the register event is logged only for an
            // explicit true.
            if (mileageMember != null && mileageMember) {
                AnalyticsParams regParams = new AnalyticsParams();
                regParams.put("completed", "true");
                AnalyticsLogger.INSTANCE.logEvent("nt_mileage_register", regParams);
            }
        }

        // The root view is fetched again here because the earlier lookup only happened inside the
        // group-drive branch.
        RootView view = vm.getRootView();
        if (view != null) {
            view.handleGeofence(info.getNormeroInfo());
        }
        return Unit.INSTANCE;
    }
}
