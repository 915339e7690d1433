package app.typed

import org.kodein.di.TypeReference

/**
 * Its own class, so the type differs from other TypeReference<Any?> subclasses.
 */
class SlotZ5 : TypeReference<Any?>()
