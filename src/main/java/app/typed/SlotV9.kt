package app.typed

import app.di.bindings.f0_2

/**
 * Its own class, so the type differs from other f0_2<Any?> subclasses.
 */
class SlotV9 : f0_2<Any?>()
