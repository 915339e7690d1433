/*
 * Converts a synthesis failure into a numbered failure result on the ticket's request, then
 * releases the worker waiting on the latch; it runs on the main thread, posted there by
 * TtsListener when needed.
 */
package app.tts;

import com.sysazo.components.texttospeech.SynthesisListener;

public final class TtsStatusTask implements Runnable {

    public final TtsListener listener;
    public final SynthesisListener.SynthesisFailure status;

    public TtsStatusTask(TtsListener listener, SynthesisListener.SynthesisFailure status) {
        this.listener = listener;
        this.status = status;
    }

    @Override
    public final void run() {
        TtsTicket ticket = listener.ticket;
        int error;
        // The switch is keyed on ordinal, so reordering the SynthesisListener.SynthesisFailure constants changes the codes.
        // Ordinal 0 and any unlisted ordinal give 9999.
        switch (status.ordinal()) {
            case 1:
                error = 1018;
                break;
            case 2:
                error = 1013;
                break;
            case 3:
                error = 1019;
                break;
            case 4:
                error = 1002;
                break;
            case 5:
                error = 1020;
                break;
            case 6:
                error = 1021;
                break;
            case 7:
                error = 1025;
                break;
            default:
                error = 9999;
                break;
        }
        // The result must be set before the countdown, because the worker reads request.result as
        // soon as its await returns.
        ticket.request.result = new TtsResult(error);
        ticket.latch.countDown();
    }
}
