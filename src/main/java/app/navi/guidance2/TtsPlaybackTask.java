/*
 * Speaks the TTS parameters first. It then posts one of two tasks to the navigation handler: the
 * phrase playback with the route pair when every parameter is cached, or a RoutePairTask with
 * value 1 otherwise.
 */
package app.navi.guidance2;

import com.sysazo.components.navi.navigation.PhraseSpeechTask;
import com.sysazo.components.navi.navigation.TtsSpeaker;
import com.sysazo.components.routesearch.guidance.NTTtsPhraseData;
import com.sysazo.components.texttospeech.NTTtsParameter;
import com.sysazo.components.texttospeech.TtsManager;

import guidance.RoutePairTask;

public final class TtsPlaybackTask implements Runnable {
    public final NTTtsParameter[] ttsData;
    public final NTTtsPhraseData[] phrases;
    public final int mode;
    public final RoutePair routePair;
    public final TtsSpeaker navigation;

    public TtsPlaybackTask(TtsSpeaker navigation, NTTtsParameter[] ttsData, int mode, NTTtsPhraseData[] phrases, RoutePair routePair) {
        this.navigation = navigation;
        this.ttsData = ttsData;
        this.mode = mode;
        this.phrases = phrases;
        this.routePair = routePair;
    }

    @Override
    public final void run() {
        // Called before the cache check, so the check runs only after this call returns.
        TtsSpeaker.speakAndWait(this.ttsData, this.mode);
        final RoutePair routePair = this.routePair;
        final TtsSpeaker navigation = this.navigation;
        NTTtsParameter[] params;
        // The phrases are played only when every parameter is already cached.
        for (int length = (params = this.ttsData).length, i = 0; i < length; ++i) {
            // The first uncached parameter posts the fallback task and returns, so the phrase task
            // is not posted. With an empty ttsData array the loop does nothing and the phrases are
            // posted.
            if (!TtsManager.instance.isCached(params[i], false)) {
                navigation.handler.post(new RoutePairTask(routePair, 1));
                return;
            }
        }
        navigation.handler.post(new PhraseSpeechTask(navigation, this.phrases, routePair));
    }
}
