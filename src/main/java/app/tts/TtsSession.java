/*
 * Describes one speech utterance and the objects used to play it. A Builder collects up to eight
 * texts, each checked and optionally tied to a location, in a Settings2 holder; build assigns
 * speaker 0 and creates the session, which turns the settings into playback type, priority and
 * repeat count. Each session has its own main-thread Handler and lock, and uses the shared speech
 * engine instance.
 */
package app.tts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.texttospeech.NTTtsParameter;

import logging.ErrorLog;
import media.PlaybackItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class TtsSession {

    public static final int UNKNOWN_CODE = 0;
    public final List<NTTtsParameter> parameters;
    public final PlaybackItem.PlaybackHandle mediaType;
    public final PlaybackItem.Priority mediaPriority;
    /**
     * Held by the worker while it checks the cache and starts synthesis for this session.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public final Context context;
    public final int repeatCount;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final com.sysazo.components.texttospeech.TtsManager engine = com.sysazo.components.texttospeech.TtsManager.instance;

    public TtsSession(Settings2 builder) {
        context = builder.context;
        mediaType = builder.mediaType.libraryType;
        // Priority codes 1 to 5 map to SKIP, WAIT, NORMAL, FORCE_LOW and FORCE; every other value,
        // including the default 0, gives SKIP_LOW.
        switch (builder.priority) {
            case 1:
                mediaPriority = PlaybackItem.Priority.MEDIA_PRIORITY_SKIP;
                break;
            case 2:
                mediaPriority = PlaybackItem.Priority.MEDIA_PRIORITY_WAIT;
                break;
            case 3:
                mediaPriority = PlaybackItem.Priority.MEDIA_PRIORITY_NORMAL;
                break;
            case 4:
                mediaPriority = PlaybackItem.Priority.MEDIA_PRIORITY_FORCE_LOW;
                break;
            case 5:
                mediaPriority = PlaybackItem.Priority.MEDIA_PRIORITY_FORCE;
                break;
            default:
                mediaPriority = PlaybackItem.Priority.MEDIA_PRIORITY_SKIP_LOW;
                break;
        }
        // A read-only view over the builder's list, not a copy, so it reflects that list's
        // contents.
        parameters = Collections.unmodifiableList(builder.texts);
        // With Settings2.repeat fixed at NONE, this is always 1.
        repeatCount = builder.repeat.count;
    }

    static {
        ErrorLog.tagOf(TtsSession.class);
    }

    public static final class Builder {

        public final Settings2 settings = new Settings2();

        /**
         * Text-only form: the parameter carries no location.
         */
        public Builder(Context context, String text) {
            settings.context = context;
            validateText(text, null);
            addParameter(new NTTtsParameter(text, null));
        }

        public Builder(Context context, String text, NTGeoLocation location, NTDatum datum) {
            settings.context = context;
            validateText(text, location);
            // Locations given in the Tokyo datum are converted to WGS before being stored; any
            // other datum is kept as given.
            if (datum == NTDatum.TOKYO) {
                addParameter(new NTTtsParameter(text, NTLocationUtil.changedLocationWGS(location)));
            } else {
                addParameter(new NTTtsParameter(text, location));
            }
        }

        /**
         * Throws IllegalStateException for null or empty text, or for a non-null location whose
         * existValue is false; a null location is allowed.
         */
        public static void validateText(String text, NTGeoLocation location) {
            if (TextUtils.isEmpty(text)) {
                throw new IllegalStateException("Text size zero.");
            }
            if (location != null && !location.existValue()) {
                throw new IllegalStateException("Invalid geolocation.");
            }
        }

        public final void addParameter(NTTtsParameter parameter) {
            // Checked before adding, so the eighth text is accepted and a ninth throws.
            if (settings.texts.size() == 8) {
                throw new IllegalStateException("Text that can be added exceeds the limit.");
            }
            settings.texts.add(parameter);
        }

        public final TtsSession build() {
            for (NTTtsParameter text : settings.texts) {
                // Changes the parameter objects themselves, so every text is spoken with speaker 0
                // whatever was set before.
                text.setSpeaker(0);
            }
            return new TtsSession(settings);
        }
    }

    public static final class Settings2 {
        public Context context;
        /**
         * Initial capacity 8 matches the limit in addParameter.
         */
        public final ArrayList<NTTtsParameter> texts = new ArrayList<>(8);
        public MediaType2 mediaType = MediaType2.NONE;
        public int priority = 0;
        public final RepeatMode repeat = RepeatMode.NONE;
    }

    public enum MediaType2 {

        NONE(PlaybackItem.PlaybackHandle.MEDIA_TYPE_NONE),
        VOICE_CONTROL(PlaybackItem.PlaybackHandle.MEDIA_TYPE_VOICE_CONTROL);

        public final PlaybackItem.PlaybackHandle libraryType;

        MediaType2(PlaybackItem.PlaybackHandle libraryType) {
            this.libraryType = libraryType;
        }
    }

    public enum RepeatMode {

        NONE(1),
        SINGLE(5),
        TWICE(4),
        THREE_TIMES(3),
        FOUR_TIMES(2);

        public final int count;

        RepeatMode(int count) {
            this.count = count;
        }
    }
}
