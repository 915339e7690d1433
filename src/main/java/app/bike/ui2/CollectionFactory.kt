/*
 * Builds a fresh untyped EventSubject and checks it is not null before returning it.
 */
package app.bike.ui2

import events.EventSubject
import kotlin.jvm.internal.Intrinsics

/**
 * Creates a new [EventSubject].
 */
internal object CollectionFactory {
  fun create(expression: String): EventSubject<*> {
    val subject = EventSubject<Any>()
    // The expression string only labels the failure.
    Intrinsics.checkNotNullExpressionValue(subject, expression)
    return subject
  }
}
