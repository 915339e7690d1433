// Stand-in for androidx.databinding:databinding-common (@BindingAdapter): marks a static method that sets a layout
// attribute on a view. Same members as the served databinding-common jar.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface BindingAdapter {
    String[] value();

    boolean requireAll() default true;
}
