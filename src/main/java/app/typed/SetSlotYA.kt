package app.typed

import app.di.bindings.f0_2

/**
 * Type argument is Set<Any?>, unlike the neighbouring Any? slot classes.
 */
class SetSlotYA : f0_2<Set<Any?>>()
