/*
 * Adapts a content lambda that takes an action, a Composer and flags into a plain
 * Composer-and-flags lambda by supplying the stored RemoveViewAction as its first argument.
 */
package app.util8;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentWithAction implements Function2<Composer, Integer, Unit> {
   public final Function3<Function0<Unit>, Composer, Integer, Unit> content;
   public final RemoveViewAction action;

   public ContentWithAction(Function3 content, RemoveViewAction action) {
      this.content = content;
      this.action = action;
   }

   @Override
   public final Unit invoke(Composer composer, Integer num) {
      int changed = num;
      // When the low two bits of num equal 2 and composer.getSkipping() returns true, composer.skipToGroupEnd() replaces
      // the content call entirely.
      if ((changed & 3) == 2) {
         if (composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
      }
      // Flags 0 are passed instead of num, so content always receives no changed information from
      // this caller.
      content.invoke(action, composer, 0);
      return Unit.INSTANCE;
   }
}
