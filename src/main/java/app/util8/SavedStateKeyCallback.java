package app.util8;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SavedStateKeyCallback implements Function1 {
   public final androidx.lifecycle.SavedStateHandle savedState;
   public final String key;
   public final Function1 callback;

   public SavedStateKeyCallback(androidx.lifecycle.SavedStateHandle savedState, String key, Function1 callback) {
      this.savedState = savedState;
      this.key = key;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object t) {
      Object result = t;
      // A null result is dropped without touching the saved state or calling the callback.
      if (result == null) {
         return Unit.INSTANCE;
      }
      // savedState.set(key, null) runs before the callback, so the callback sees the state as it is
      // after that call.
      savedState.set(key, null);
      callback.invoke(result);
      return Unit.INSTANCE;

   }

}
