package app.typed

import app.di.bindings.f0_2

/**
 * Type argument is Set<Any?>, unlike the neighbouring Any? slot classes.
 */
class SetSlotVA : f0_2<Set<Any?>>()
