/*
 * A CountDownLatch that can be cancelled: cancel() releases every waiter at once, and both await
 * methods then throw LatchCancelledException instead of returning normally.
 */
package app.routesearch;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class CancelableLatch extends CountDownLatch {

    public boolean cancelled = false;

    public CancelableLatch(final int count) {
        super(count);
    }

    @Override
    public final void await() throws InterruptedException {
        super.await();
        if (this.cancelled) {
            throw new LatchCancelledException();
        }
    }

    @Override
    public final boolean await(final long timeout, final TimeUnit timeUnit) throws InterruptedException {
        final boolean result = super.await(timeout, timeUnit);
        if (this.cancelled) {
            throw new LatchCancelledException();
        }
        return result;
    }

    public final void cancel() {
        // Only a latch still counting is marked cancelled; once it has reached zero a cancel
        // changes nothing.
        if (getCount() != 0) {
            this.cancelled = true;
            while (getCount() > 0) {
                countDown();
            }
        }
    }

    /**
     * Extends InterruptedException, so callers that already catch interrupts also catch
     * cancellation.
     */
    public static final class LatchCancelledException extends InterruptedException {
    }
}
