/*
 * Turns a set of guide phrases into speech playback items and hands them to the UI session. The
 * phrases are wrapped in a single PhraseData entry with zero indices and empty arrays, and
 * createTtsGuides converts them using the speaker's context. If nothing is produced, the
 * TTS_UNAVAILABLE flag is set instead. In both cases a RouteDetailAction for the request's route
 * is dispatched, but only while the navigation controller has a UI session.
 */
package com.sysazo.components.navi.navigation;

import carlocation.EventDispatcher;
import app.carlocation.RouteDetailAction;
import com.sysazo.components.routesearch.guidance.NTTtsPhraseData;
import com.sysazo.components.routesearch.route.RouteData;
import app.navi.guidance2.GuideFlag;
import app.navi.guidance2.RoutePair;

import java.util.ArrayList;

public final class TtsPlaybackTask implements Runnable {

    public final TtsSpeaker session;
    public final NTTtsPhraseData[] phrases;
    public final RoutePair request;

    public TtsPlaybackTask(TtsSpeaker session, NTTtsPhraseData[] phrases, RoutePair request) {
        this.session = session;
        this.phrases = phrases;
        this.request = request;
    }

    @Override
    public final void run() {
        final RouteData route = request.route;
        final NavigationController navigation = request.navigation;
        NTPlayMediaGuideTts.PhraseData[] data = new NTPlayMediaGuideTts.PhraseData[]{
                new NTPlayMediaGuideTts.PhraseData(0, 0, new int[0], new int[0], phrases, new NTTtsPhraseData[0])
        };
        // A null list and an empty list are handled the same way, as speech being unavailable.
        ArrayList ttsGuidePlaybackList = NTPlayMediaGuideTts.createTtsGuides(session.context, data);
        if (ttsGuidePlaybackList == null || ttsGuidePlaybackList.isEmpty()) {
            // Without a UI session nothing is flagged or dispatched, so an empty result is dropped
            // silently.
            if (navigation.uiState != null) {
                navigation.setGuideFlag(GuideFlag.TTS_UNAVAILABLE, false);
                EventDispatcher.dispatch(navigation.uiState.handle.dispatcher, new RouteDetailAction(route));
            }
            return;
        }
        if (navigation.uiState != null) {
            // The playback items are applied before the route detail action, so the UI already has
            // them when the action arrives.
            navigation.uiState.applyGuidePhrases(ttsGuidePlaybackList);
            EventDispatcher.dispatch(navigation.uiState.handle.dispatcher, new RouteDetailAction(route));
        }
    }
}
