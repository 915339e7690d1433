/*
 * Wraps a RetainedKodeinProvider, built from the activity and function, in a Kotlin Lazy, so the
 * provider runs on first value access.
 */
package app.kodein;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class LazyFactory {

    @NotNull
    public static Lazy lazyActivity(AppCompatActivity activity, Function1 function1) {
        return LazyKt.lazy(new RetainedKodeinProvider(0, activity , function1));
    }

}
