/*
 * Receives the outcome of one queued speech request on the main thread.
 */
package app.tts;

public interface TtsCallback {

    void onError(TtsSession session, int error);

    void onSuccess(TtsSession session);
}
