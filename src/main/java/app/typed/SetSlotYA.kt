package app.typed

import org.kodein.di.TypeReference

/**
 * Type argument is Set<Any?>, unlike the neighbouring Any? slot classes.
 */
class SetSlotYA : TypeReference<Set<Any?>>()
