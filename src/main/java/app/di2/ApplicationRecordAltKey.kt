package app.di2

import app.events.EventFlowHub
import app.di.bindings.f0_2

/**
 * Same type argument as ApplicationRecordKey, yet a separate class.
 */
class ApplicationRecordAltKey : f0_2<EventFlowHub>()
