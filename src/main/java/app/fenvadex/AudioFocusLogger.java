/*
 * Writes one debug log line, tagged "audiofocus", for each callback. The audio type is named by
 * AudioTypeNames, and two switches turn the status and request-result integers into labels. All
 * pieces go in order into one StringBuilder.
 */
package app.fenvadex;

import app.pelreza.SizeCallback;

import audio.AudioTypeNames;

import timber.log.Timber;

public final class AudioFocusLogger implements SizeCallback {

    @Override
    public final void onSizeChanged(int audioType, int audioStatus, int audioRequestResult) {
        Timber.Forest logWriter = Timber.Forest;
        // Timber's tag() applies only to the next log call on this thread, so it must come before
        // the d() call at the end.
        logWriter.tag("audiofocus");
        StringBuilder builder = new StringBuilder("onAudioFocusChanged() called with: audioType = [")
                .append(AudioTypeNames.nameOf(audioType)).append("], audioStatus = [");
        String statusName;
        switch (audioStatus) {
            case 1:
                statusName = "Reject";
                break;
            case 2:
                statusName = "Open";
                break;
            case 3:
                statusName = "Suspend";
                break;
            case 4:
                statusName = "Close";
                break;
            case 5:
                statusName = "CurrentAudioType";
                break;
            case 6:
                statusName = "Undefined";
                break;
            // Any status outside 1 to 6, such as 0 or 7, is written as the literal text "null".
            default:
                statusName = "null";
                break;
        }
        StringBuilder resultBuilder = builder.append(statusName).append("], audioRequestResult = [");
        String resultName;
        switch (audioRequestResult) {
            case 1:
                resultName = "NoError";
                break;
            case 2:
                resultName = "UnknownError";
                break;
            case 3:
                resultName = "Undefined";
                break;
            default:
                resultName = "null";
                break;
        }
        // For example, status 2 with result 1 ends the line with "audioStatus = [Open],
        // audioRequestResult = [NoError]".
        logWriter.d(resultBuilder.append(resultName).append("]").toString());
    }
}
