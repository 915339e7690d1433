package app.di2

import app.events.EventFlowHub
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument EventFlowHub given to TypeReference.
 */
internal class ApplicationRecordKey : TypeReference<EventFlowHub>()
