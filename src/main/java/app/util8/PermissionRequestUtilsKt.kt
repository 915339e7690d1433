package app.util8

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.sysazo.local.bike.presentation.map.showmap.NotificationPermissionRequester

fun com.tbruyelle.rxpermissions2.RxPermissions.requestLocationPermission(
    activity: FragmentActivity,
    result: (PermissionResult) -> Unit,
): io.reactivex.internal.observers.LambdaObserver<Boolean> {
    // Android 12 and later require coarse location to be requested alongside fine.
    val permissions = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    return request(*permissions.toTypedArray())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
        .subscribe(LocationPermissionRequester(activity, result)::invoke, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION) as io.reactivex.internal.observers.LambdaObserver<Boolean>
}

fun com.tbruyelle.rxpermissions2.RxPermissions.requestNotificationPermission(
    activity: FragmentActivity,
    result: (PushPermissionResult) -> Unit,
): io.reactivex.internal.observers.LambdaObserver<Boolean>? {
    // Below API 33 notifications need no runtime permission. The current enabled state is reported
    // synchronously, and no request object is returned.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        val notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (notificationManager.areNotificationsEnabled()) {
            result(PushPermissionResult.ACCEPTED)
        } else {
            result(PushPermissionResult.DENIED)
        }
        return null
    }
    return request(Manifest.permission.POST_NOTIFICATIONS)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
        .subscribe(NotificationPermissionRequester(1, activity, result)::invoke, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION) as io.reactivex.internal.observers.LambdaObserver<Boolean>
}
