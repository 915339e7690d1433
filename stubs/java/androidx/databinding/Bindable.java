// Stand-in for androidx.databinding:databinding-common (@Bindable): marks a getter whose changes are notified with
// notifyPropertyChanged. Same members as the served databinding-common jar.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Bindable {
    String[] value() default {};
}
