/*
 * Marks a ticket's request failed with code 1021, then releases the worker waiting on its latch.
 */
package app.tts;

public final class TtsErrorTask implements Runnable {

    public final TtsTicket ticket;

    public TtsErrorTask(TtsTicket ticket) {
        this.ticket = ticket;
    }

    @Override
    public final void run() {
        ticket.request.result = new TtsResult(1021);
        ticket.latch.countDown();
    }
}
