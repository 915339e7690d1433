@file:JvmName("ObservableFactory")

package app.auto.actions

import app.event.EventSubject
import app.stream.NonNullWrapper
import kotlin.jvm.internal.Intrinsics

// Wraps the source subject; the receiver only has to be non-null.
fun <T> wrapSubject(receiver: EventSubject<T>, source: EventSubject<T>, message: String): NonNullWrapper<T> {
    val wrapper = NonNullWrapper(source)
    // Fails with message only when wrapper is null, which a constructor result never is.
    Intrinsics.checkNotNullExpressionValue(wrapper, message)
    return wrapper
}
