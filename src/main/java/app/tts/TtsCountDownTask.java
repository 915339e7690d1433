/*
 * Releases the worker waiting on a ticket's latch without setting any result.
 */
package app.tts;

public final class TtsCountDownTask implements Runnable {

    public final TtsTicket ticket;

    public TtsCountDownTask(TtsTicket ticket) {
        this.ticket = ticket;
    }

    @Override
    public final void run() {
        ticket.latch.countDown();
    }
}
