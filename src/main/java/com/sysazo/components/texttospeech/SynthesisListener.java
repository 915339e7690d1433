package com.sysazo.components.texttospeech;

/**
 * 音声合成の結果を受け取るリスナ.
 */
public interface SynthesisListener {

    /**
     * 音声合成の結果. Every value other than SynthesizeSuccess is a failure reason passed to
     * onFailure.
     */
    enum SynthesisFailure {
        SynthesizeSuccess,
        SynthesizeFailedUnInitialized,
        SynthesizeFailedUnsupportedLanguage,
        SynthesizeFailedInvalidParam,
        SynthesizeFailedUndefinedUrl,
        SynthesizeFailedRequested,
        SynthesizeFailedServerErrorInterval,
        SynthesizeFailedHttp
    }

    /** The speech for the parameter is ready (synthesized or already cached). */
    void onSuccess(NTTtsParameter parameter);

    /** The speech could not be made, for the given reason. */
    void onFailure(SynthesisFailure failure);
}
