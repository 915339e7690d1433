/*
 * Accepts route-search requests, gives each a rising sequence number and feeds them to one
 * background RequestProcessorThread through a priority queue. It also keeps them in a set so
 * cancelAll can find them by tag. A read-write lock guards the stopped flag. stop takes the write
 * lock to shut down the thread and its looper and to empty both collections. After that, enqueue
 * returns null and cancelAll does nothing.
 */
package app.routesearch;

import com.sysazo.libra.core.LibraContext;

import java.util.HashSet;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 経路探索キュー
 */
public final class RouteSearchQueue {

    public final HashSet<RouteSearchRequest> requests = new HashSet<>();
    public final PriorityBlockingQueue<RouteSearchRequest> queue = new PriorityBlockingQueue<>();
    public final ResponseDispatcher dispatcher = new ResponseDispatcher();
    public final AtomicInteger sequence = new AtomicInteger();
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public LibraContext context;
    public RequestProcessorThread processorThread;
    public boolean stopped = false;

    public RouteSearchQueue(final LibraContext context) {
        this.context = context;
	if (this.processorThread != null) {
	    final RequestProcessorThread requestProcessorThread = this.processorThread;
	    requestProcessorThread.stopped = true;
	    requestProcessorThread.interrupt();
	    requestProcessorThread.looperHolder.looper.quit();
	}

	this.processorThread = null;
	if (isStopped()) {
	    return;
	}
	// The processor thread is created and started in the constructor, so requests are taken as
	// soon as they are enqueued.
	this.processorThread = new RequestProcessorThread(this.context, this.queue, this.dispatcher);
	this.processorThread.start();
    }

    /**
     * キューに要求を追加する
     */
    public final RouteSearchRequest enqueue(final RouteSearchRequest task, final boolean requestFilterCovered) {
        if (isStopped()) {
            return null;
        } else {
            // The request learns its queue and filter flag before it becomes visible in the set or
            // the queue.
            task.setRouteSearchRequestQueue(this);
            task.setRequestFilterCovered(requestFilterCovered);
            synchronized (this.requests) {
                this.requests.add(task);
            }
            // Numbers start at 1 and grow by one for each enqueue, so the first request gets 1 and
            // the third gets 3.
            task.setSequence(this.sequence.incrementAndGet());
            this.queue.add(task);
            return task;
        }
    }

    /**
     * キューに登録した探索要求のうち、タグが一致するものをキャンセルする
     */
    public final void cancelAll(String tag) {
        if (tag == null) {
            throw new IllegalArgumentException("Cannot cancelAll with a null tag");
        }
        if (isStopped()) {
            return;
        }
        synchronized (this.requests) {
            for (final RouteSearchRequest request : requests) {
                // Requests marked as covered by the request filter are skipped, so cancelAll never
                // cancels them.
                if (!request.isRequestFilterCovered() && request.getTag() == tag) {
                    request.cancel();
                }
            }
        }
    }

    public final void stop() {
        final ReentrantReadWriteLock lock = this.lock;
        lock.writeLock().lock();

        try {
            this.stopped = true;
	    // stopped is set before the interrupt so the woken thread leaves its loop instead of
	    // continuing. Quitting the looper ends the handler thread.
	    if (this.processorThread != null) {
		final RequestProcessorThread requestProcessorThread = this.processorThread;
		requestProcessorThread.stopped = true;
		requestProcessorThread.interrupt();
		requestProcessorThread.looperHolder.looper.quit();
	    }

	    this.processorThread = null;
	    synchronized (this.requests) {
	        this.requests.clear();
	    }
	    this.queue.clear();
	    this.context = null;
        }
        finally {
            lock.writeLock().unlock();
        }

    }

    public final boolean isStopped() {
	final ReentrantReadWriteLock lock = this.lock;
	lock.readLock().lock();
        try {
	    return this.stopped;
        }
        finally {
            lock.readLock().unlock();
        }
    }

}
