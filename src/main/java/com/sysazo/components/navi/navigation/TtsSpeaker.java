/*
 * Turns guidance phrase data into text-to-speech parameters and blocks until the shared TtsManager
 * has handled them or a timeout passes. toTtsParameters copies each phrase one-for-one into an
 * NTTtsParameter and skips fields marked with Integer.MIN_VALUE. speakAndWait then counts a latch
 * down for each parameter as soon as it is found cached or its synthesis ends.
 */
package com.sysazo.components.navi.navigation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sysazo.components.routesearch.guidance.NTTtsPhraseData;
import com.sysazo.components.texttospeech.NTTtsParameter;
import com.sysazo.components.texttospeech.SynthesisListener;
import com.sysazo.components.texttospeech.TtsManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 案内フレーズを音声合成パラメータへ変換し、合成の完了を待つためのクラス
 */
public final class TtsSpeaker {

    public final Context context;
    public final NavigationController navigation;
    public final ExecutorService executor;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TtsSpeaker(Context context, NavigationController navigation) {
        this.context = context;
        this.navigation = navigation;
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * フレーズデータを音声合成パラメータへ変換する.
     * Integer.MIN_VALUE の項目は設定しない.
     */
    public static NTTtsParameter[] toTtsParameters(NTTtsPhraseData[] phraseDataArray) {
        // The result has the same length and order as the input, one parameter per phrase.
        NTTtsParameter[] params = new NTTtsParameter[phraseDataArray.length];
        for (int i = 0; i < phraseDataArray.length; i++) {
            NTTtsPhraseData phraseData = phraseDataArray[i];
            // Integer.MIN_VALUE marks an unset type, which is passed as 0; phrase and location are
            // copied as given.
            NTTtsParameter parameter = new NTTtsParameter(
                    phraseData.getType() == Integer.MIN_VALUE ? 0 : phraseData.getType(),
                    phraseData.getPhrase(),
                    phraseData.getLocation());
            // Optional settings are applied only when set. A volume of Integer.MIN_VALUE leaves
            // the setter uncalled, so the parameter keeps whatever its constructor gave it, while
            // a volume of 0 is applied as 0.
            if (phraseData.getVolume() != Integer.MIN_VALUE) {
                parameter.setVolume(phraseData.getVolume());
            }
            if (phraseData.getSpeed() != Integer.MIN_VALUE) {
                parameter.setSpeed(phraseData.getSpeed());
            }
            if (phraseData.getPitch() != Integer.MIN_VALUE) {
                parameter.setPitch(phraseData.getPitch());
            }
            if (phraseData.getDepth() != Integer.MIN_VALUE) {
                parameter.setDepth(phraseData.getDepth());
            }
            // This only switches cache invalidation on; a false flag leaves the parameter's own
            // setting untouched.
            if (phraseData.isCacheInvalidation()) {
                parameter.setCacheInvalidation(true);
            }
            if (!phraseData.getAdvertiser().isEmpty()) {
                parameter.setAdvertiser(phraseData.getAdvertiser());
            }
            params[i] = parameter;
        }
        return params;
    }

    /**
     * キャッシュされていないパラメータの音声合成を要求し、
     * すべて終わるか timeoutSeconds 秒経つまで待つ.
     */
    public static void speakAndWait(NTTtsParameter[] parameters, int timeoutSeconds) {
        // The latch starts at the parameter count, for example 3; one cached parameter counts it
        // down at once, leaving 2 for synthesis callbacks. An empty array gives a count of 0, so
        // await returns immediately.
        CountDownLatch latch = new CountDownLatch(parameters.length);
        for (NTTtsParameter parameter : parameters) {
            TtsManager tts = TtsManager.instance;
            // A parameter reported as cached is not sent for synthesis; the false argument is
            // passed through to isCached as given.
            if (tts.isCached(parameter, false)) {
                latch.countDown();
            } else {
                tts.synthesize(parameter, new SynthesisListener() {
                    @Override
                    public final void onSuccess(NTTtsParameter p) {
                        latch.countDown();
                    }

                    @Override
                    public final void onFailure(SynthesisListener.SynthesisFailure p) {
                        // Failure also counts the latch down, so a failed synthesis releases its
                        // share of the wait instead of holding it until the timeout.
                        latch.countDown();
                    }
                });
            }
        }
        try {
            // The boolean from await is ignored, so callers cannot tell whether every item
            // finished or the timeout expired. An interrupt ends the wait early and is swallowed,
            // which leaves the thread's interrupted status cleared.
            latch.await(timeoutSeconds, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
        }
    }
}
