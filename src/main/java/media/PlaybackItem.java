package media;

import app.carlocation.AudioFocusController;

import com.sysazo.components.texttospeech.NTTtsParameter;

import java.io.FileDescriptor;
import java.util.ArrayList;

/**
 * One block of voice playback queued on a {@link PlaybackEngine}: an ordered list of sources
 * (voice keys, TTS parameters or synthesized voice data) played one after another. Subclasses
 * create it and fill the list; the engines read the type, priority and sources.
 */
public abstract class PlaybackItem {

    /** Kind of playback; the engines remove queued items by these masks. */
    public enum PlaybackHandle {
        MEDIA_TYPE_NONE(1),
        MEDIA_TYPE_GUIDANCE(2),
        MEDIA_TYPE_VOICE_CONTROL(4);

        public final int mask;

        PlaybackHandle(int mask) {
            this.mask = mask;
        }
    }

    /** How an item competes with the one playing, from forcing its way in to being skipped. */
    public enum Priority {
        MEDIA_PRIORITY_FORCE,
        MEDIA_PRIORITY_FORCE_LOW,
        MEDIA_PRIORITY_NORMAL,
        MEDIA_PRIORITY_WAIT,
        MEDIA_PRIORITY_SKIP,
        MEDIA_PRIORITY_SKIP_LOW
    }

    /** A playable range of a file: the player reads length bytes from offset. */
    public static final class SourceInfo {
        public final FileDescriptor fd;
        public final long offset;
        public final long length;

        public SourceInfo(FileDescriptor fd, long offset, long length) {
            this.fd = fd;
            this.offset = offset;
            this.length = length;
        }
    }

    /** Marks a source whose audio is available; a null segment drops the block. */
    public static class Segment {
    }

    public PlaybackHandle mediaType = PlaybackHandle.MEDIA_TYPE_NONE;
    public Priority priority = Priority.MEDIA_PRIORITY_NORMAL;
    /** 1 plays the block once. */
    public int repeatCount = 1;
    public int vibrationType = 1;
    /** A deferred item waits for a playing item of the same priority instead of replacing it. */
    public boolean deferred = false;
    /** Told when the block starts, ends or is dropped; may be null. */
    public AudioFocusController focusController = null;

    public final ArrayList<Integer> voiceKeys = new ArrayList<>();
    public final ArrayList<NTTtsParameter> parameters = new ArrayList<>();
    public final ArrayList<byte[]> voiceData = new ArrayList<>();
    /** Set when the sources are voiceData rather than keys or TTS parameters. */
    public boolean useVoiceData = false;

    /** Number of sources in the block. */
    public int getSourceCount() {
        if (useVoiceData) {
            return voiceData.size();
        }
        return parameters.isEmpty() ? voiceKeys.size() : parameters.size();
    }

    /** Opens source index for playing; null when it is out of range or has no data. */
    public abstract SourceInfo openSource(int index);

    /** Null when source index cannot be played. */
    public Segment prepareSource(int index) {
        return index >= 0 && index < getSourceCount() ? new Segment() : null;
    }

    /** The voice key of source index, -1 when there is none. */
    public int getKey(int index) {
        return -1;
    }

    /** Duration of source index in ms, -1 when unknown. */
    public int getDuration(int position) {
        return -1;
    }

    /** Frees what the sources hold (temporary files, streams); may be called more than once. */
    public void release() {
    }
}
