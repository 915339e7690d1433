package app.util8

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.sysazo.local.bike.presentation.map.showmap.NotificationPermissionRequester

fun ov.d_2.requestLocationPermission(
    activity: FragmentActivity,
    result: (PushPermissionResult) -> Unit,
): io.reactivex.internal.observers.LambdaObserver {
    // Android 12 and later require coarse location to be requested alongside fine.
    val permissions = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    return a(*permissions.toTypedArray())
        .f(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .i(io.reactivex.schedulers.Schedulers.newThread())
        .g(LocationPermissionRequester(activity, result)::invoke, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION) as io.reactivex.internal.observers.LambdaObserver
}

fun ov.d_2.requestNotificationPermission(
    activity: FragmentActivity,
    result: (PushPermissionResult) -> Unit,
): io.reactivex.internal.observers.LambdaObserver? {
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
    return a(Manifest.permission.POST_NOTIFICATIONS)
        .f(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .i(io.reactivex.schedulers.Schedulers.newThread())
        .g(NotificationPermissionRequester(1, activity, result)::invoke, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION) as io.reactivex.internal.observers.LambdaObserver
}
