/*
 * Holds one shared CacheMode.Node rooted at TypeKeys.anyKey with a null second argument.
 */
package app.di.bindings;

import org.jetbrains.annotations.NotNull;

public final class DefaultTreeHolder {
   @NotNull
   public static final CacheMode.Node defaultTree = new CacheMode.Node<>(TypeKeys.anyKey, null);
}
