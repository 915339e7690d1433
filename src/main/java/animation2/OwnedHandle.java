/*
 * Disposable handle that reads the entry's current value on dispose and removes that value's key
 * from the owner's keys.
 */
package animation2;

import snapshot.DisposableHandle;
import snapshot.ValueHolder;

public final class OwnedHandle implements DisposableHandle {

  public final UnsentRestartListener owner;

  public final UnsentRestartListener.Entry entry;

  public OwnedHandle(UnsentRestartListener owner, UnsentRestartListener.Entry entry) {
    this.owner = owner;
    this.entry = entry;
  }

  @Override public final void dispose() {
    UnsentRestartListener.Entry.Value value = (UnsentRestartListener.Entry.Value) ((ValueHolder) entry.holder).getValue();
    // A null value leaves nothing to remove, so dispose then has no effect.
    if (value != null) {
      UnsentRestartListener.Key key = value.key;
      owner.keys.remove(key);
    }
  }
}
