/*
 * One-argument callback with two modes chosen by type, and both modes return Unit. Type 0 expects
 * a Spot target and a ShowMapViewModel argument, and passes both plus the received Spot to
 * ShowMapViewModel.onSpotDetailLoaded. Any other type expects an Activity target and a Function1
 * argument. It checks whether POST_NOTIFICATIONS is currently granted and reports the outcome to
 * that function as a PushPermissionResult.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import app.util8.PushPermissionResult;

import com.sysazo.local.bike.data.Spot;
import com.tbruyelle.rxpermissions2.RxPermissionsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnsentRestartListener implements Function1 {
    public final int type;
    public final Object argument;
    public final Object target;

    public UnsentRestartListener(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                ShowMapViewModel.onSpotDetailLoaded((Spot) this.target, (ShowMapViewModel) this.argument, (Spot) obj);
                return Unit.INSTANCE;
            default:
                Activity activity = (Activity) this.target;
                Function1 onResult = (Function1) this.argument;
                Boolean bool = (Boolean) obj;
                // The headless fragment is looked up by its tag, so repeated calls reuse one
                // instance instead of adding another.
                RxPermissionsFragment rxPermissionsFragment = (RxPermissionsFragment) activity.getFragmentManager().findFragmentByTag("RxPermissions");
                if (rxPermissionsFragment == null) {
                    rxPermissionsFragment = new RxPermissionsFragment();
                    FragmentManager fragmentManager = activity.getFragmentManager();
                    fragmentManager.beginTransaction().add(rxPermissionsFragment, "RxPermissions").commitAllowingStateLoss();
                    // Running the pending transactions attaches the new fragment at once, so its
                    // getActivity() call below has an activity to return.
                    fragmentManager.executePendingTransactions();
                }
                // Any other result than PERMISSION_GRANTED is reported as DENIED.
                if (rxPermissionsFragment.getActivity().checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                    onResult.invoke(PushPermissionResult.ACCEPTED);
                } else {
                    onResult.invoke(PushPermissionResult.DENIED);
                }
                return Unit.INSTANCE;
        }
    }
}
