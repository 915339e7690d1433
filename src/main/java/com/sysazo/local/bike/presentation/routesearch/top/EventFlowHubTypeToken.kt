package com.sysazo.local.bike.presentation.routesearch.top

import app.events.EventFlowHub
import app.di.bindings.f0_2

/**
 * A concrete subclass keeps EventFlowHub as its superclass type argument, readable at run time.
 */
class EventFlowHubTypeToken : f0_2<EventFlowHub>()
