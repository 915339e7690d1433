/*
 * Kotlin no-argument function that reads the AutoSession.propertyDelegates array into a local and
 * returns Unit.INSTANCE with no other effect.
 */
package app.auto.actions;

import com.sysazo.auto.AutoSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class PropertyAccessAction implements Function0 {
    @Override
    public final Object invoke() {
        KProperty<Object>[] properties = AutoSession.propertyDelegates;
        return Unit.INSTANCE;
    }
}
