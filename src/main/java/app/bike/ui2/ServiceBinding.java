package app.bike.ui2;

import androidx.annotation.NonNull;
import androidx.car.app.OnRequestPermissionsListener;

import java.util.List;

import app.carlocation.CarAppRequest;
import app.navi.action.RouteSearchStep;
import service.NavigationController;

/**
 * Pairs the navigation service with the controller. Both references are stored exactly as passed.
 * It answers the car-speed permission request made while the controller starts: once the
 * permission is granted, the speed sensor is handed to positioning, as when it was granted already.
 */
public final class ServiceBinding implements OnRequestPermissionsListener {
    public final NavigationController service;
    public final AutoNavigationController session;

    public ServiceBinding(NavigationController navigationController, AutoNavigationController autoNavigationController) {
        this.service = navigationController;
        this.session = autoNavigationController;
    }

    @Override
    public void onRequestPermissionsResult(@NonNull List<String> grantedPermissions, @NonNull List<String> rejectedPermissions) {
        if (grantedPermissions.contains("com.google.android.gms.permission.CAR_SPEED")) {
            service.post(new RouteSearchStep(new CarAppRequest(session.getContext())));
        }
    }
}
