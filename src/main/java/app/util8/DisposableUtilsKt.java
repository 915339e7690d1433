package app.util8;

import org.jetbrains.annotations.Nullable;

public final class DisposableUtilsKt {

   /**
    * Accepts null. dispose() runs only when isDisposed() returns false.
    */
   public static final void disposeQuietly(@Nullable io.reactivex.disposables.CompositeDisposable compositeDisposable) {
      if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
         compositeDisposable.dispose();
      }
   }

   /**
    * Accepts null. dispose() runs only when isDisposed() returns false.
    */
   public static final void disposeIfNotDisposed(@Nullable io.reactivex.disposables.Disposable disposable) {
      if (disposable != null && !disposable.isDisposed()) {
         disposable.dispose();
      }
   }
}
