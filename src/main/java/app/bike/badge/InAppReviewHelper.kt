package app.bike.badge

import android.app.Activity
import android.util.Log
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.b_2
import java.util.Locale

/**
 * In-App Review の起動ヘルパー。
 */
class InAppReviewHelper {

    companion object {

        /**
         * レビューフローを要求し、完了または失敗時にトーストを表示する。
         *
         * @param messageRes トースト文言リソース。null の場合はトーストを表示しない。
         */
        fun request(
            activity: Activity,
            messageRes: Int? = null,
        ) {
            val appContext = activity.applicationContext
            // Falls back to the activity itself if it has no application context.
            val safeContext = appContext ?: activity
            val reviewManager = b_2(xd.b_2(safeContext))
            // Play ストアのレビューサービスへ ReviewInfo を要求する
            val reviewService = reviewManager.a
            val logger = xd.b_2.c
            logger.a("requestInAppReview (%s)", reviewService.b)
            val reviewInfoTask: Task<ReviewInfo>
            // Without a connection the request fails at once with error code -1. The listener
            // added at the end still runs, so the toast still appears.
            if (reviewService.a == null) {
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    yd.g_2.b(logger.a, "Play Store app is either not installed or not the official version")
                }
                val locale = Locale.getDefault()
                val errorCode = -1
                val errorNames = zd.a_2.a
                // The message part stays empty when the code has no registered name.
                val errorMessage = if (!errorNames.containsKey(errorCode)) {
                    ""
                } else {
                    (errorNames[errorCode] as String) +
                        " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                        (zd.a_2.b[errorCode] as String) + ")"
                }
                val status = Status(errorCode, String.format(locale, "Review Error(%d): %s", errorCode, errorMessage))
                reviewInfoTask = Tasks.forException(ReviewException(status))
            } else {
                val source = TaskCompletionSource<ReviewInfo>()
                val serviceConnection = reviewService.a
                val callback = xd.a_2(reviewService, source, source)
                // The source is registered and its completion listener attached under the same
                // lock as the counter below.
                synchronized(serviceConnection.f) {
                    serviceConnection.e.add(source)
                    source.task.addOnCompleteListener(yd.i_2(serviceConnection, source))
                }
                synchronized(serviceConnection.f) {
                    // The counter grows on every request. A previous value above zero only leads
                    // to a debug log.
                    if (serviceConnection.k.getAndIncrement() > 0) {
                        val connectionLogger = serviceConnection.b
                        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                            yd.g_2.b(connectionLogger.a, "Already connected to the service.")
                        }
                    }
                }
                // The request runs on the connection's handler, not the caller's thread. The
                // returned task completes later through source.
                serviceConnection.a().post(yd.k_2(serviceConnection, source, callback))
                reviewInfoTask = source.task
            }
            // Attached after both branches, so both the failed task and the pending one reach
            // ReviewRequestListener.
            reviewInfoTask.addOnCompleteListener(ReviewRequestListener(reviewManager, activity, messageRes))
        }
    }
}
