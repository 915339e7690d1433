/*
 * Disposable handle that clears the held listener when it is disposed.
 */
package animation2;

import snapshot.DisposableHandle;

public final class AnimationCleanup implements DisposableHandle {

  public final UnsentRestartListener animator;

  public AnimationCleanup(UnsentRestartListener animator) {
    this.animator = animator;
  }

  @Override public final void dispose() {
    UnsentRestartListener animator2 = animator;
    animator2.clear();
    // getClass throws NullPointerException if state is null, so a null state fails here, after
    // clear has run.
    animator2.state.getClass();
  }
}
