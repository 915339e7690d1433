/*
 * Turns text or string resources into TTS sessions, queues them on the navigation controller's
 * voice playback queue, and cancels queued or playing speech. The context is kept weakly and read
 * through a getter that fails once it is cleared. Results from the queue reach the caller's
 * optional lambdas through two nested adapter layers.
 */
package app.bike.ui2

import android.content.Context
import service.NavigationController
import app.tts.TtsCallback
import app.tts.TtsRequest
import app.tts.TtsSession
import com.sysazo.components.common.location.NTDatum
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.libra.exception.LibraServiceInvalidException
import java.lang.ref.WeakReference
import media.PlaybackItem.PlaybackHandle
import voice.VoiceCallback

/**
 * Plays voice messages through the navigation voice playback queue.
 */
class VoicePlayer(context: Context) : app.mapnavi.VoicePlayer {
  private val contextRef = WeakReference(context)

  val context: Context
    get() = checkNotNull(contextRef.get()) {
      "context has already cleared. check your state"
    }

  override fun playMessage(messages: Array<String>, resId: Int, priority: Int, mediaType: TtsSession.MediaType2) {
    // Formats the resource, using messages as the format arguments, before queuing it.
    playMessage(context.getString(resId, *messages), priority, mediaType)
  }

  override fun cancel(handle: PlaybackHandle?) {
    val queue = NavigationController.getInitializedInstance().voicePlaybackRequestQueue
    var error: LibraServiceInvalidException? = null
    // A null handle cancels everything: it marks every pending request cancelled and stops both
    // voice-control and no-type media.
    if (handle == null) {
      // Nothing is marked or stopped once the queue is released.
      if (queue.isReleased) return
      queue.pending.markCancelled { true }
      try {
        // The voice-control media is cancelled first.
        queue.libra.voicePlaybackHandler.cancelMedia(PlaybackHandle.MEDIA_TYPE_VOICE_CONTROL)
        queue.libra.voicePlaybackHandler.cancelMedia(PlaybackHandle.MEDIA_TYPE_NONE)
      } catch(exception: LibraServiceInvalidException) {
        error = exception
      }
    } else {
      if (queue.isReleased) return
      // Marks only the pending requests whose session media type equals the handle.
      queue.pending.markCancelled { it.session.mediaType == handle }
      try {
        queue.libra.voicePlaybackHandler.cancelMedia(handle)
      } catch(exception: LibraServiceInvalidException) {
        error = exception
      }
    }
  }

  private inline fun HashSet<TtsRequest>.markCancelled(predicate: (TtsRequest) -> Boolean) {
    // Iterates and flags requests while holding the set's own monitor.
    synchronized(this) {
      this.forEach { if (predicate(it)) it.cancelled = true }
    }
  }

  override fun playMessage(message: String, priority: Int, mediaType: TtsSession.MediaType2, onProgress: ((TtsSession, Int) -> Unit)?, onError: ((TtsSession) -> Unit)?) {
    playMessage(message, priority, mediaType, null, onProgress, onError)
  }
  override fun playMessage(message: String, priority: Int, mediaType: TtsSession.MediaType2, location: NTGeoLocation?, onProgress: ((TtsSession, Int) -> Unit)?, onError: ((TtsSession) -> Unit)?) {
    // Without a location the session carries only the text; with a location it also carries the
    // position, read in the TOKYO datum.
    val builder = if (null == location) {
      TtsSession.Builder(context, message).run {
        settings.apply {
          this.priority = priority
          this.mediaType = mediaType
        }
        build()
      }
    } else {
      TtsSession.Builder(context, message, location, NTDatum.TOKYO).run {
        settings.apply {
          this.priority = priority
          this.mediaType = mediaType
        }
        build()
      }
    }
    // The session is queued together with an adapter that turns queue callbacks into the supplied
    // lambdas.
    NavigationController.getInitializedInstance().voicePlaybackRequestQueue.enqueue(builder, VoiceListenerAdapter(onError, onProgress))
  }

  private class VoiceListenerAdapter(
    onError: ((TtsSession) -> Unit)?,
    onProgress: ((TtsSession, Int) -> Unit)?,
  ) : TtsCallback {
    private val delegate = VoiceCallbackAdapter(onError, onProgress)

    /**
     * The error id is passed on through onProgress, so it reaches the onProgress lambda.
     */
    override fun onError(voice: TtsSession, errorId: Int) {
      delegate.onProgress(voice, errorId)
    }

    override fun onSuccess(voice: TtsSession) {
      delegate.onFinished(voice)
    }

    /**
     * Each lambda runs only when it was supplied; a null lambda makes the call a no-op.
     */
    private class VoiceCallbackAdapter(
      private val onFinishedCallback: ((TtsSession) -> Unit)?,
      private val onProgressCallback: ((TtsSession, Int) -> Unit)?,
    ) : VoiceCallback {
      override fun onFinished(voice: TtsSession) {
        onFinishedCallback?.invoke(voice)
      }

      override fun onProgress(voice: TtsSession, messageId: Int) {
        onProgressCallback?.invoke(voice, messageId)
      }
    }
  }
}
