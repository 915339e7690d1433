/*
 * The no-argument constructor means success, coded 9999; the int constructor means failure with
 * that code.
 */
package app.tts;

public final class TtsResult {

    public final int code;
    public final boolean success;

    public TtsResult() {
        code = 9999;
        success = true;
    }

    public TtsResult(int code) {
        success = false;
        this.code = code;
    }
}
