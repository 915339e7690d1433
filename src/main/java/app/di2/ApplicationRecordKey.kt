package app.di2

import app.events.EventFlowHub
import app.di.bindings.f0_2

/**
 * Its only content is the type argument EventFlowHub given to f0_2.
 */
class ApplicationRecordKey : f0_2<EventFlowHub>()
