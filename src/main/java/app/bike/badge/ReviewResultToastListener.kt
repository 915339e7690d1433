/*
 * Shows the optional toast when the launched review flow completes, whether it succeeded or
 * failed.
 */
package app.bike.badge

import android.app.Activity
import android.widget.Toast
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal class ReviewResultToastListener(
    private val activity: Activity,
    private val messageRes: Int?,
) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        messageRes?.let {
            Toast.makeText(activity, messageRes, Toast.LENGTH_SHORT).show()
        }
    }
}
