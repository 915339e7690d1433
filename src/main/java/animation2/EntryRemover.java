/*
 * Disposable handle that removes one key from its owner's keys when it is disposed.
 */
package animation2;

import snapshot.DisposableHandle;

public final class EntryRemover implements DisposableHandle {

  public final UnsentRestartListener owner;

  /**
   * Fixed at construction, so every dispose removes this same key.
   */
  public final UnsentRestartListener.Key key;

  public EntryRemover(UnsentRestartListener owner, UnsentRestartListener.Key key) {
    this.owner = owner;
    this.key = key;
  }

  @Override public final void dispose() {
    UnsentRestartListener.Key key2 = key;
    owner.keys.remove(key2);
  }
}
