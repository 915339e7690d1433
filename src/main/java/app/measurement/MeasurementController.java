/*
 * Declares a coroutine-based measurement API. Each abstract method takes a Kotlin Continuation and
 * returns Object, which under Kotlin's suspend convention is either the result or the
 * COROUTINE_SUSPENDED marker. Registration calls complete with Unit, while getMeasurementStatus
 * completes with an Integer; registerSourceFromEvent accepts a null InputEvent.
 */
package app.measurement;

import android.net.Uri;
import android.view.InputEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class MeasurementController {
    @Nullable
    public abstract Object registerSource(@NotNull Annotation2 annotation2, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    public abstract Object getMeasurementStatus(@NotNull Continuation<? super Integer> continuation);

    @Nullable
    public abstract Object registerSourceFromEvent(@NotNull Uri uri, @Nullable InputEvent inputEvent, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    public abstract Object registerTrigger(@NotNull CloseGuideClickListener closeGuideClickListener, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    public abstract Object registerWebSource(@NotNull Uri uri, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    public abstract Object registerWebTrigger(@NotNull Accessory accessory, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    public abstract Object registerAppRequest(@NotNull AppRequest appRequest, @NotNull Continuation<? super Unit> continuation);
}
