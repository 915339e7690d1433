package bigpicture

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sysazo.service.DriveMessagingService

/**
 * Loads a push's big picture from [bigPictureUrl] (Glide, on the main thread the service posts this
 * to) and shows the notice with it through [DriveMessagingService.showNotification]; a picture that
 * fails to load shows the notice without one.
 */
class BigPictureRunnable(
    private val context: DriveMessagingService,
    private val bigPictureUrl: String,
    private val title: String,
    private val messageText: String,
    private val link: String,
    private val priority: String?,
    private val largeIcon: String?,
) : Runnable {

    override fun run() {
        Glide.with(context.applicationContext).asBitmap().load(bigPictureUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                show(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                show(null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    private fun show(bitmap: Bitmap?) {
        context.showNotification(title, messageText, link, bitmap, priority, largeIcon)
    }
}
