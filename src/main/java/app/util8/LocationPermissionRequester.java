/*
 * When invoked, finds or adds the headless fragment tagged RxPermissions on the activity's
 * FragmentManager, checks fine and coarse location permissions through that fragment's activity
 * and passes exactly one LocationPermissionResult to the callback. The Boolean argument is
 * ignored, so the result reflects only the permission state at call time.
 */
package app.util8;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.tbruyelle.rxpermissions2.RxPermissionsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocationPermissionRequester implements Function1<Boolean, Unit> {
   public final Activity activity;
   public final Function1<LocationPermissionResult, Unit> callback;

   public LocationPermissionRequester(Activity activity, Function1<LocationPermissionResult, Unit> callback) {
      this.activity = activity;
      this.callback = callback;
   }

   @Override
   public final Unit invoke(Boolean hasPermission) {
      RxPermissionsFragment rxPermissionsFragment;

      var activity = this.activity;
      var fragManager = activity.getFragmentManager();

      rxPermissionsFragment = (RxPermissionsFragment) fragManager.findFragmentByTag("RxPermissions");
      if (rxPermissionsFragment == null) {
         rxPermissionsFragment = new RxPermissionsFragment();
         var fragMgr = activity.getFragmentManager();
         var transaction = fragMgr.beginTransaction();
         // commitAllowingStateLoss lets the add proceed even after the activity has saved its
         // state.
         transaction.add(rxPermissionsFragment, "RxPermissions").commitAllowingStateLoss();
         // Running the transaction at once attaches the fragment now, so getActivity below returns
         // the host activity.
         fragMgr.executePendingTransactions();
      }

      boolean finePermissionGranted = false;
      Activity hostActivity = rxPermissionsFragment.getActivity();
      if (hostActivity.checkSelfPermission("android.permission" + ".ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
         finePermissionGranted = true;
      }

      var hasCoarsePermission = hostActivity.checkSelfPermission("android.permission" + ".ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;

      // Fine without coarse falls to the last branch and reports ALL_DENIED.
      if (finePermissionGranted && hasCoarsePermission) {
         callback.invoke(LocationPermissionResult.ACCURATE_LOCATION);
      } else if (!finePermissionGranted && hasCoarsePermission) {
         callback.invoke(LocationPermissionResult.APPROXIMATE_LOCATION);
      } else {
         callback.invoke(LocationPermissionResult.ALL_DENIED);
      }

      return Unit.INSTANCE;
   }


}
