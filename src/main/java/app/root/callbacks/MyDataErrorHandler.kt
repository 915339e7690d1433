package app.root.callbacks

import com.sysazo.local.bike.activity.root.RootActivity
import com.sysazo.local.bike.presentation.errormessage.ErrorType
import com.sysazo.local.bike.usecase.MemberUseCase
import kotlin.Lazy
import app.map.control.MapResult

/**
 * My-data error-state callback.
 *
 * On a successful result, clears or records the my-data error depending on whether the data was loaded.
 */
class MyDataErrorHandler(
    val activity: RootActivity,
    val memberUseCase: Lazy<MemberUseCase>,
) : (MapResult) -> Unit {
    override fun invoke(mapResult: MapResult) {
        val errorType = ErrorType.MY_DATA
        activity.run {
            // The pending item is removed whatever the result, before the early return.
            pendingItems -= errorType
            pendingItems.isEmpty()
            // A failed result leaves errorEvents and the banner untouched.
            if (mapResult !is MapResult.MapResultSuccess) return
            // The success payload must be a Boolean; any other type throws ClassCastException.
            when (mapResult.data as Boolean) {
                true -> {
                    // Loaded: clear the error and hide the banner once no error is left.
                    errorEvents.removeAll { it == errorType }
                    if (errorEvents.isEmpty()) topNotificationBarViewModel.hide("TOP_NOTIFICATION_BAR_TAG_FAILED_GET_DATA")
                }
                // Only members record the error, and at most once.
                false -> {
                    // If loading failed, add error state.
                    if (memberUseCase.value.isMember() && errorType !in errorEvents) errorEvents += errorType
                }
            }
        }
    }
}
