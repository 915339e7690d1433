/*
 * Runnable that, when run, tries to resume the continuation with the token, passing Unit as the
 * idempotency argument.
 */
package coroutines;

import kotlin.Unit;

public final class ResumeRunnable implements Runnable {

  public final Continuation2 continuation;

  public final Token state;

  public ResumeRunnable(Continuation2 continuation, Token state) {
    this.continuation = continuation;
    this.state = state;
  }

  @Override public final void run() {
    Unit unit = Unit.INSTANCE;
    continuation.tryResume(state, unit);
  }
}
