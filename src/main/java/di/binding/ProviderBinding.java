/*
 * Describes a provider binding. The argument key and result key are stored, the receiver is always
 * the Unit key, and toBinding wraps this binding and a container in a ProviderBindingFunction. The
 * override and extras are always null.
 */
package di.binding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.di.bindings.BindingKey;
import app.di.bindings.BindingKey2;
import app.di.bindings.TypeKeys;
import app.di3.BindingContext;

public final class ProviderBinding<C, T> implements TypeToken, BindingFactory {

  public final @NotNull BindingKey<? super C> argType;

  /**
   * Returned by getResultType as the key of the provided value.
   */
  public final @NotNull BindingKey2 source;

  /**
   * Takes a scoped binder and yields the provided value.
   */
  public final @NotNull Function1<ScopedBinder<? extends C>, T> provider;

  public ProviderBinding(
      @NotNull BindingKey argType,
      @NotNull BindingKey2 source,
      @NotNull Function1 provider) {
    this.argType = argType;
    this.source = source;
    this.provider = provider;
  }

  @Override public final @NotNull BindingKey<? super C> getArgType() {
    return argType;
  }

  /**
   * Fixed to TypeKeys.unitKey, whatever the constructor was given.
   */
  @Override public final @NotNull BindingKey<Unit> getReceiverType() {
    return TypeKeys.unitKey;
  }

  @Override public final @Nullable TypeToken.ViewState<C,Unit,T> getFactoryOverride() {
    return null;
  }

  @Override public final @NotNull BindingKey<? extends T> getResultType() {
    return source;
  }

  @Override public final @Nullable Tracker getExtras() {
    return null;
  }

  /**
   * Each call builds a new ProviderBindingFunction bound to this binding and the container.
   */
  @Override public final @NotNull Function1 toBinding(@NotNull BindingContext container) {
    return new ProviderBindingFunction(this, container);
  }

  /**
   * Kind label, distinct from FactoryBinding's "factory".
   */
  @Override public final @NotNull String getKind() {
    return "provider";
  }

  @Override public final @NotNull String getDescription() {
    return TypeToken.CalloutEventListener.describe(this);
  }
}
