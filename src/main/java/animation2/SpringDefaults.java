/*
 * State holder whose static initializer builds two FloatSpring instances and keeps neither.
 */
package animation2;

public final class SpringDefaults<S> extends StateHolderBase<S> {

  static {
    new FloatSpring(0.0f);

    new FloatSpring(1.0f);
  }
}
