/*
 * Tracks synthesis of one request's uncached texts: all listeners for a request share one pending
 * list, each success removes its text, and the latch is counted down on the main thread once the
 * list empties or a failure arrives.
 */
package app.tts;

import android.os.Handler;

import com.sysazo.components.texttospeech.NTTtsParameter;
import com.sysazo.components.texttospeech.SynthesisListener;

import java.util.ArrayList;

public final class TtsListener implements SynthesisListener {

    public final TtsSession session;
    public final ArrayList<NTTtsParameter> pending;
    public final TtsTicket ticket;

    public TtsListener(TtsSession session, ArrayList<NTTtsParameter> pending, TtsTicket ticket) {
        this.session = session;
        this.pending = pending;
        this.ticket = ticket;
    }

    @Override
    public final void onSuccess(NTTtsParameter parameter) {
        synchronized (pending) {
            // An empty list means the latch was already released by an earlier success or failure,
            // so late or repeated calls are ignored.
            if (pending.isEmpty()) {
                return;
            }
            pending.remove(parameter);
            if (pending.isEmpty()) {
                final TtsSession session = this.session;
                final Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        ticket.latch.countDown();
                    }
                };
                // The countdown always happens on the main thread: inline when already there,
                // posted otherwise.
                Thread thread = Thread.currentThread();
                Handler handler = session.mainHandler;
                if (thread != handler.getLooper().getThread()) {
                    handler.post(task);
                } else {
                    task.run();
                }
            }
        }
    }

    @Override
    public final void onFailure(SynthesisListener.SynthesisFailure status) {
        synchronized (pending) {
            if (pending.isEmpty()) {
                return;
            }
            // Clearing the list makes every later success or failure for this request return
            // early, so the latch is released only once.
            pending.clear();
            TtsSession session = this.session;
            Runnable task = new TtsStatusTask(this, status);
            Thread thread = Thread.currentThread();
            Handler handler = session.mainHandler;
            if (thread != handler.getLooper().getThread()) {
                handler.post(task);
            } else {
                task.run();
            }
        }
    }
}
