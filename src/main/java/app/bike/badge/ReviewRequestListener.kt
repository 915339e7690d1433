/*
 * Handles the ReviewInfo request: on success it launches the review flow and defers the toast to
 * ReviewResultToastListener, on failure it shows the toast at once. Either way a non-null
 * messageRes yields exactly one toast.
 */
package app.bike.badge

import android.app.Activity
import android.widget.Toast
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

internal class ReviewRequestListener(
    private val reviewManager: ReviewManager,
    private val activity: Activity,
    private val messageRes: Int?,
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(request: Task<ReviewInfo>) {
        if (request.isSuccessful) {
            val reviewInfo = request.result
            val reviewTask = reviewManager.launchReviewFlow(activity, reviewInfo)
            reviewTask.addOnCompleteListener(ReviewResultToastListener(activity, messageRes))
        } else { // error
            messageRes?.let {
                Toast.makeText(activity, messageRes, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
