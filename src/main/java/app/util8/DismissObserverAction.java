/*
 * On dialog dismissal, removes the stored observer from the stored lifecycle; the DialogInterface
 * argument is ignored, so the same instance behaves alike for any dialog.
 */
package app.util8;

import android.content.DialogInterface;

public final class DismissObserverAction implements DialogInterface.OnDismissListener {
   public final androidx.lifecycle.Lifecycle registry;
   public final DialogDismissObserver listener;

   public DismissObserverAction(androidx.lifecycle.Lifecycle registry, DialogDismissObserver listener) {
      this.registry = registry;
      this.listener = listener;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      registry.removeObserver(listener);
   }

}
