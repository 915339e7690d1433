/*
 * Background thread that plays queued speech requests one at a time. For each request it makes
 * sure every text is synthesized, blocking on a latch that listeners or main-thread tasks release,
 * then loads the cached audio into a VoiceDataSource and hands it to the voice playback handler.
 * Outcomes go to the callback through the main-thread dispatcher; a cancelled request, or one
 * whose playback call throws, is only detached.
 */
package app.tts;

import android.os.Process;

import com.sysazo.components.texttospeech.NTTtsParameter;
import com.sysazo.libra.core.LibraContext;
import com.sysazo.libra.exception.LibraServiceInvalidException;

import logging.ErrorLog;
import media.PlaybackItem;

import app.carlocation.AudioFocusController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.locks.Lock;

public final class TtsWorker extends Thread {

    public final LibraContext libra;
    public final PriorityBlockingQueue<TtsRequest> queue;
    public final CallbackDispatcher callbacks;
    /**
     * Volatile because TtsQueue sets it from another thread; an interrupt ends the loop only when
     * it is true.
     */
    public volatile boolean cancelled = false;

    public TtsWorker(LibraContext libra, PriorityBlockingQueue<TtsRequest> queue, CallbackDispatcher callbacks) {
        this.libra = libra;
        this.queue = queue;
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            TtsRequest request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                if (cancelled) {
                    break;
                }
                // An interrupt without cancellation, such as one restored after an interrupted
                // await, just retries the take.
                continue;
            }
            if (request.cancelled) {
                request.detach();
                continue;
            }
            LibraContext libra = this.libra;
            TtsSession session = request.session;
            NTTtsParameter param = null;
            Iterator<NTTtsParameter> parameters = session.parameters.iterator();
            // Finds the first text the engine has not cached; if every text is cached, synthesis
            // is skipped and playback follows at once.
            while (true) {
                if (!parameters.hasNext()) {
                    break;
                }
                NTTtsParameter next = parameters.next();
                if (!session.engine.isCached(next, false)) {
                    param = next;
                    break;
                }
            }
            // 未合成のテキストがあれば合成が終わるまで待つ
            if (param != null) {
                // The latch starts at 1 and is counted down once, by TtsErrorTask,
                // TtsCountDownTask, TtsStatusTask or the last TtsListener success.
                CountDownLatch latch = new CountDownLatch(1);
                TtsTicket ticket = new TtsTicket(request, latch);
                Lock lock = session.lock;
                lock.lock();
                try {
                    if (!session.engine.isInitialized()) {
                        // Engine not ready: the posted task sets failure 1021 and releases the
                        // latch on the main thread.
                        session.mainHandler.post(new TtsErrorTask(ticket));
                    } else {
                        // Rebuilt under the lock from a fresh cache check, so only texts still
                        // uncached here are synthesized; with three texts where only the second is
                        // uncached, one synthesize call is made.
                        ArrayList<NTTtsParameter> notCached = new ArrayList<>();
                        for (NTTtsParameter parameter : session.parameters) {
                            if (!session.engine.isCached(parameter, false)) {
                                notCached.add(parameter);
                            }
                        }
                        if (notCached.isEmpty()) {
                            // Nothing left to synthesize, so the latch is released without a
                            // result and playback proceeds.
                            session.mainHandler.post(new TtsCountDownTask(ticket));
                        } else {
                            for (NTTtsParameter parameter : session.parameters) {
                                boolean shouldproceed;
                                // Listeners remove entries from this shared list under the same
                                // monitor, possibly on other threads.
                                synchronized (notCached) {
                                    shouldproceed = notCached.contains(parameter);
                                }
                                if (shouldproceed) {
                                    // Each synthesize call gets its own listener but the same list
                                    // and ticket.
                                    session.engine.synthesize(parameter, new TtsListener(session, notCached, ticket));
                                }
                            }
                        }
                    }
                } finally {
                    // Released before waiting, so the session lock is not held while synthesis
                    // completes.
                    lock.unlock();
                }
                try {
                    // An interrupt here is kept for the next take, and processing continues with
                    // whatever result was set.
                    latch.await();
                } catch (InterruptedException ignored) {
                    Thread.currentThread().interrupt();
                }
            }
            // Cancellation can be set during the wait; a cancelled request is detached with no
            // callback.
            if (!request.cancelled) {
                boolean prepare;
                TtsResult result = request.result;
                // A null result means no error was recorded, so playback is attempted; an error
                // result goes straight to the callback.
                if (result == null) {
                    List<NTTtsParameter> params = session.parameters;
                    int size = params.size();
                    ArrayList<String> texts = new ArrayList<>(size);
                    ArrayList<byte[]> data = new ArrayList<>(size);
                    PlaybackItem source = null;
                    int index = 0;
                    while (true) {
                        if (index < size) {
                            NTTtsParameter parameter = params.get(index);
                            byte[] audio = session.engine.loadCachedAudio(parameter);
                            // Any missing or empty audio stops the scan with source still null,
                            // which becomes failure 9999.
                            if (audio == null || audio.length <= 0) {
                                break;
                            }
                            texts.add(parameter.getText());
                            data.add(audio);
                            index = index + 1;
                        } else {
                            // Reached only after every text produced audio, so three texts give
                            // three byte arrays in session order.
                            source = new VoiceDataSource(session.context, session.mediaType, session.mediaPriority, session.repeatCount, texts, data);
                            break;
                        }
                    }
                    if (source == null) {
                        result = new TtsResult(9999);
                    } else {
                        source.focusController = null;
                        ArrayList<PlaybackItem> sources = new ArrayList<>();
                        sources.add(source);
                        try {
                            AudioFocusController playback = libra.getVoicePlaybackHandler();
                            if (source.repeatCount == 1) {
                                prepare = false;
                            } else {
                                prepare = true;
                            }
                            playback.setRoutes(sources, prepare);
                            result = new TtsResult();
                        } catch (LibraServiceInvalidException e) {
                            // The exception is logged and result stays null, so the request is
                            // detached without any callback.
                            ErrorLog.logException(TtsRequest.TAG, e);
                        }
                    }
                }
                if (result == null) {
                    request.detach();
                } else {
                    // The callback runs later on the main thread, and CallbackTask detaches the
                    // request there.
                    callbacks.executor.execute(new CallbackDispatcher.CallbackTask(request, result));
                }
            } else {
                request.detach();
            }
        }
    }
}
