/*
 * Empty lambda: invoke has no side effects, returning Unit.INSTANCE only.
 */
package app.util8;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitLambda implements Function0<Unit> {
   @Override
   public final Unit invoke() {
      return Unit.INSTANCE;
   }
}
