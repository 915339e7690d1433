package notification

import app.guidance.MapStateSlots

/**
 * Type token for the [MapStateSlots] binding; it carries only its type argument.
 */
class RepositoryWrapperType : org.kodein.di.TypeReference<MapStateSlots>()
