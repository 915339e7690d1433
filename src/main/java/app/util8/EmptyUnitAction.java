/*
 * A Function0 whose invoke does nothing and returns Unit.INSTANCE.
 */
package app.util8;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitAction implements Function0<Unit> {
   @Override
   public final Unit invoke() {
      return Unit.INSTANCE;
   }
}
