/*
 * Builds LazyProvider objects that take their trigger and context from a Kodein-aware source and
 * hand the lookup to a handler holding the call's arguments. It also builds a BindingRef from an
 * aware object's Kodein and context.
 */
package app.di.bindings;

import app.di3.BindingRef;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.kodein.di.Kodein;

public final class ProviderFactories {

    @NotNull
    public static final LazyProvider createProvider(
            @NotNull KodeinAware aware,
            @NotNull KodeinTypeKey typeKey) {
        // The handler captures the aware object and the type key.
        return new LazyProvider<>(aware.getKodeinTrigger(), aware.getKodeinContext(), new FeatureCourseSwitchHandler(aware, typeKey));
    }

    @NotNull
    public static final LazyProvider createNamedProvider(
            @NotNull Kodein kodein,
            @NotNull KodeinTypeKey typeKey,
            @NotNull KodeinTypeKey argKey,
            @Nullable String tag,
            @NotNull Function0 getFactory) {
        // Here the trigger and context come from the Kodein itself. The handler also holds the
        // argument key, the tag (which may be null) and getFactory.
        return new LazyProvider<>(kodein.getKodeinTrigger(), kodein.getKodeinContext(), new CloseGuideClickListener(kodein, typeKey, argKey, tag, getFactory));
    }

    @NotNull
    public static final BindingRef createRef(@NotNull KodeinAware aware) {
        return new BindingRef(aware.getKodein().j0(), aware.getKodeinContext());
    }
}
