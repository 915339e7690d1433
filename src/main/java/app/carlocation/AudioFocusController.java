package app.carlocation;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import app.guidance2.SearchEvent;
import app.guidance2.SearchResultEvent;
import com.sysazo.libra.setting.AbsLibraDynamicSetting;
import com.sysazo.libra.setting.AbsLibraStarterSetting;

import media.PlaybackEngine;
import media.PlaybackItem;
import settings.AudioSetting;
import settings.FallbackStarterSetting;
import settings.SettingStore;

import java.util.ArrayList;

/**
 * The navigation service's voice playback handler: owns the playback engine the voice player
 * built (MediaPlayer or ExoPlayer), holds the audio setting (AudioSetting, dynamic) and the
 * player's starter setting (FallbackStarterSetting), and takes the audio focus while the engine
 * plays (the engine calls requestFocus when it starts a block and abandonFocus when it goes idle).
 */
public final class AudioFocusController implements SettingStore {

    public final Context context;

    public final PlaybackEngine playbackEngine;

    /** The service's event listener; the service clears it on release. */
    public RouteEventListener listener;

    /** The service the engines tell when a block starts, ends and changes source; none while null. */
    public SessionDispatcherHandle ttsSettings;

    public AudioSetting dynamicSetting = new AudioSetting();

    public FallbackStarterSetting starterSetting = new FallbackStarterSetting();

    private AudioFocusRequest focusRequest;

    public AudioFocusController(Context context, PlaybackEngine playbackEngine) {
        this.context = context;
        this.playbackEngine = playbackEngine;
        playbackEngine.setListener(this);
    }

    /**
     * Queues the voice items on the engine. repeat (the items' repeat count is not 1) lets the
     * engine apply the items' repeat mode when it starts them.
     */
    public final void setRoutes(ArrayList<PlaybackItem> items, boolean repeat) {
        playbackEngine.setLooping(repeat);
        playbackEngine.enqueue(items);
    }

    /** Drops the queued and playing items of the given kind. */
    public final void cancelMedia(PlaybackItem.PlaybackHandle handle) {
        playbackEngine.removeByMask(handle.mask);
    }

    /** The navigation service's name for {@link #cancelMedia}. */
    public final void clearPlayback(PlaybackItem.PlaybackHandle handle) {
        cancelMedia(handle);
    }

    /**
     * An engine dropped the item before it finished (stop, or removal by kind): the driver hears it
     * as an added-back route (SearchEvent, onRouteAdded).
     */
    public final void onRouteStarted(PlaybackItem item) {
        if (ttsSettings != null) {
            LibraServiceBase.dispatch(ttsSettings.dispatcher, new SearchEvent(item));
        }
    }

    /**
     * An engine passed the item over for one of a higher priority (replaced or skipped): the driver
     * hears it as a loaded route (SearchResultEvent, onRouteLoaded).
     */
    public final void onRouteEnded(PlaybackItem item) {
        if (ttsSettings != null) {
            LibraServiceBase.dispatch(ttsSettings.dispatcher, new SearchResultEvent(item));
        }
    }

    /**
     * Asks for transient focus, so other audio (music) pauses while the voice plays, with the
     * setting's audio attributes. The setting's enabled flag is the "mute music during guidance"
     * choice: while it is off nothing is asked and other audio plays on under the voice.
     */
    public final synchronized void requestFocus() {
        AudioSetting setting = dynamicSetting;
        if (!setting.enabled || focusRequest != null) {
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        AudioFocusRequest.Builder builder = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        if (setting.attributes != null) {
            builder.setAudioAttributes(setting.attributes);
        }
        AudioFocusRequest request = builder.build();
        if (audioManager.requestAudioFocus(request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            focusRequest = request;
        }
    }

    /** Gives back the focus taken by {@link #requestFocus}, if any. */
    public final synchronized void abandonFocus() {
        AudioFocusRequest request = focusRequest;
        if (request == null) {
            return;
        }
        focusRequest = null;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.abandonAudioFocusRequest(request);
        }
    }

    /** Stores a copy of the audio setting and hands its volume and attributes to the engine. */
    @Override
    public final void setDynamicSetting(AbsLibraDynamicSetting setting) {
        AudioSetting audio = new AudioSetting((AudioSetting) setting);
        this.dynamicSetting = audio;
        playbackEngine.setVolume(audio.volume);
        AudioAttributes attributes = audio.attributes;
        if (attributes != null) {
            playbackEngine.setAudioAttributes(attributes);
        }
    }

    @Override
    public final AbsLibraDynamicSetting getDynamicSetting() {
        return new AudioSetting(dynamicSetting);
    }

    @Override
    public final void setStarterSetting(AbsLibraStarterSetting setting) {
        this.starterSetting = (FallbackStarterSetting) setting;
    }

    @Override
    public final AbsLibraStarterSetting getStarterSetting() {
        return starterSetting;
    }
}
