package app.bike.badge

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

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
            val reviewManager = ReviewManagerFactory.create(safeContext)
            // Play ストアのレビューサービスへ ReviewInfo を要求する
            // Without a connection the request fails with error code -1 (Play Store app missing or
            // not official). The listener added at the end still runs, so the toast still appears.
            val reviewInfoTask: Task<ReviewInfo> = reviewManager.requestReviewFlow()
            // Attached after both branches, so both the failed task and the pending one reach
            // ReviewRequestListener.
            reviewInfoTask.addOnCompleteListener(ReviewRequestListener(reviewManager, activity, messageRes))
        }

        fun requestReviewFlow(activity: Activity, messageRes: Int?) = request(activity, messageRes)
    }
}
