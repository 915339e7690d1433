/*
 * Provider that holds one fixed instance and returns it from every get call, serving as both a
 * ScopedFactory and a LazyValue.
 */
package app.inject;

import lazy.LazyValue;

@SuppressWarnings("unchecked")
public final class InstanceProvider<T>
        implements ScopedFactory<T>, LazyValue<T> {
  public final T instance;

  public InstanceProvider(T instance){
    this.instance = instance;
  }

  /**
   * Rejects null before wrapping, so get never returns null for providers made here.
   */
  public static InstanceProvider of(Object value) {
      if (value == null) {
          throw new NullPointerException("instance cannot be null");
      }
      return new InstanceProvider<Object>(value);
  }

    @Override
    public final T get() {
        return instance;
    }
}
