package com.sysazo.components.routesearch.guidance

import events.EventSubject
import wrappers.NonNullWrapper

// The receiver is only null-checked; the wrapper is built around [wrapped].
fun EventSubject.checkWrappedNotNull(wrapped: EventSubject, message: String) {
    // checkNotNull evaluates the message lambda only when the check fails.
    checkNotNull(NonNullWrapper(wrapped)) { message }
}
