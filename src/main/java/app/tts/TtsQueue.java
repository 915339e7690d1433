/*
 * Owns the pending requests and the background worker that plays them. enqueue records each
 * request in a pending set and in the priority queue the worker takes from, and requests leave the
 * set when detached. release stops the worker and drops queued work, and the read-write lock
 * guards the released flag.
 */
package app.tts;

import com.sysazo.libra.core.LibraContext;

import java.util.HashSet;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class TtsQueue {

    /**
     * Requests enqueued but not yet finished, guarded by the set's own monitor, which
     * TtsRequest.detach also takes.
     */
    public final HashSet<TtsRequest> pending = new HashSet<>();
    public final PriorityBlockingQueue<TtsRequest> queue = new PriorityBlockingQueue<>();
    public final ReentrantReadWriteLock stateLock = new ReentrantReadWriteLock();
    public LibraContext libra;
    public TtsWorker worker;
    public boolean released;

    public TtsQueue(LibraContext libra) {
        CallbackDispatcher callbacks = new CallbackDispatcher();
        this.libra = libra;
        TtsWorker worker = this.worker;
        if (worker != null) {
            worker.cancelled = true;
            worker.interrupt();
        }
        this.worker = null;
        if (isReleased()) {
            return;
        }
        // The worker shares this queue and gets a dispatcher made here, so results reach callbacks
        // on the main thread.
        this.worker = new TtsWorker(this.libra, queue, callbacks);
        this.worker.start();
    }

    public final void enqueue(TtsSession session, TtsCallback callback) {
        if (isReleased()) {
            return;
        }
        TtsRequest request = new TtsRequest(session, callback);
        // Setting owner lets the request remove itself from pending when it finishes.
        request.owner = this;
        synchronized (pending) {
            pending.add(request);
        }
        queue.add(request);
    }

    public final void release() {
        Lock writeLock = stateLock.writeLock();
        writeLock.lock();
        try {
            released = true;
            TtsWorker worker = this.worker;
            if (worker != null) {
                // The flag is set before interrupting so the worker's take ends its loop instead
                // of retrying.
                worker.cancelled = true;
                worker.interrupt();
            }
            this.worker = null;
            synchronized (pending) {
                pending.clear();
            }
            queue.clear();
            libra = null;
        } finally {
            writeLock.unlock();
        }
    }

    public final boolean isReleased() {
        Lock readLock = stateLock.readLock();
        readLock.lock();
        try {
            return released;
        } finally {
            readLock.unlock();
        }
    }
}
