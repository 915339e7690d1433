/*
 * Coordinates animation runs through a mutex and an atomic reference to the current scope holder.
 * The reference starts out empty.
 */
package animation2;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import async.CoroutineScopeFactory;
import async.LaunchedJob;
import sync.Mutex;
import sync.MutexFactory;

public final class Animator2 {

  /**
   * Starts null; AtomicReference allows compare-and-set swaps of the current scope holder.
   */
  public final @NotNull AtomicReference<ScopeHolder> current = new AtomicReference<>(null);

  public final @NotNull Mutex mutex;

  public Animator2() {
    Mutex mutex2 = MutexFactory.create();
    this.mutex = mutex2;
  }

  /**
   * Packs the animator and block into a GuidePointListItemType. It then hands that object, with
   * the caller's continuation, to CoroutineScopeFactory.runInScope and returns whatever that call
   * returns, as is.
   */
  public static Object runAnimation(Animator2 animator, Function1 block, Continuation completion) {
    CoroutineStart start = CoroutineStart.Default;
    GuidePointListItemType item2 = new GuidePointListItemType(animator, block, null);
    return CoroutineScopeFactory.runInScope(item2, completion);
  }

  public static final class ScopeHolder {

    public final @NotNull LaunchedJob scope;

    public ScopeHolder(@NotNull LaunchedJob scope) {
      CoroutineStart start = CoroutineStart.Default;
      this.scope = scope;
    }
  }
}
