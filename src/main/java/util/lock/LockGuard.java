/*
 * Runs an action under the exclusive write lock and returns its result; the lock is released even
 * if the action throws.
 */
package util.lock;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class LockGuard {

	public final ReentrantReadWriteLock lock;

	public LockGuard() {
		this.lock = new ReentrantReadWriteLock();
	}

	public interface LockedAction<T> {
		T invoke();
	}

	public final <T> T runLocked(LockedAction<T> action) {
		lock.writeLock().lock();
		try {
			return action.invoke();
		} finally {
			lock.writeLock().unlock();
		}
	}
}
