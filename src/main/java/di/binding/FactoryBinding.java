/*
 * Describes a factory binding through argument, receiver and result keys plus a LanraZoFactory
 * config. toBinding creates a FactoryBindingFunction for a given container, and the description is
 * built from this object. The binding holds no mutable state, so one instance can serve many
 * containers.
 */
package di.binding;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.di.bindings.BindingKey;
import app.di.bindings.BindingKey2;
import app.di3.BindingContext;
import bike.di.LanraZoFactory;

public final class FactoryBinding<C, A, T> implements TypeToken<C, A, T> {

  public final @NotNull BindingKey<? super C> argType;

  public final @NotNull BindingKey2 receiverType;

  public final @NotNull BindingKey2 resultType;

  public final LanraZoFactory config;

  public FactoryBinding(
      @NotNull BindingKey argType,
      @NotNull BindingKey2 receiverType,
      @NotNull BindingKey2 resultType,
      @NotNull LanraZoFactory config) {
    this.argType = argType;
    this.receiverType = receiverType;
    this.resultType = resultType;
    this.config = config;
  }

  @Override public final @NotNull BindingKey<? super C> getArgType() {
    return argType;
  }

  @Override public final @NotNull BindingKey<? super A> getReceiverType() {
    return receiverType;
  }

  /**
   * Always null: this binding has no factory override, and getExtras below likewise returns null.
   */
  @Override public final @Nullable TypeToken.ViewState<C, A, T> getFactoryOverride() {
    return null;
  }

  @Override public final @NotNull BindingKey<? extends T> getResultType() {
    return resultType;
  }

  @Override public final @Nullable Tracker getExtras() {
    return null;
  }

  /**
   * Each call builds a new function object bound to this binding and the given container.
   */
  @Override public final @NotNull Function1 toBinding(@NotNull BindingContext container) {
    return new FactoryBindingFunction(this, container);
  }

  /**
   * Fixed kind label that tells this apart from provider bindings.
   */
  @Override public final @NotNull String getKind() {
    return "factory";
  }

  /**
   * Builds the text from this binding through TypeToken.CalloutEventListener.describe.
   */
  @Override public final @NotNull String getDescription() {
    return TypeToken.CalloutEventListener.describe(this);
  }
}
