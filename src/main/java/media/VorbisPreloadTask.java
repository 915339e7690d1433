/*
 * Background task that returns at once if the owning engine is released; otherwise it ensures the
 * player exists and queries the Vorbis audio decoders. A failed decoder query is logged as a
 * warning instead of being thrown, so the task never fails on it.
 */
package media;

import androidx.media3.common.MimeTypes;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import app.util2.NtLog;

public final class VorbisPreloadTask implements Runnable {

    public final ExoPlaybackEngine owner;

    public VorbisPreloadTask(final ExoPlaybackEngine owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            if (owner.released) return;
        }
        owner.ensurePlayer();
        // query the Vorbis decoders ahead of playback
        try {
            MediaCodecUtil.getDecoderInfos(MimeTypes.AUDIO_VORBIS, false, false);
        } catch (MediaCodecUtil.DecoderQueryException e) {
            NtLog.logWarningException("b", e);
        }
    }
}
