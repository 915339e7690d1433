/*
 * Continuation contract with a context, a guarded tryResume, and unguarded resume and exceptional
 * resume.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import async.DialogTitleHelper;

public interface Continuation2<R> {

  @NotNull CoroutineContext getContext();

  /**
   * @return whether the continuation accepted the value
   */
  boolean tryResume(@NotNull Object value, @Nullable Object idempotent);

  /**
   * Unlike tryResume, it returns nothing, so callers cannot tell whether the value was taken.
   */
  void resume(@Nullable Object value);

  void resumeWithException(@NotNull DialogTitleHelper exception);
}
