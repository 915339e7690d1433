package com.sysazo.naviparts

import app.di.bindings.TypeToken
import app.events.EventFlowHub

/**
 * Subclassing keeps EventFlowHub as a type argument readable at runtime.
 */
internal class EventFlowHubTypeToken : TypeToken<EventFlowHub>()
