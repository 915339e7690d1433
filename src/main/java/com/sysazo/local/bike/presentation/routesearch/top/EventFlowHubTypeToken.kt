/*
 * Captures the EventFlowHub type as a Kodein TypeReference for typed lookups.
 */
package com.sysazo.local.bike.presentation.routesearch.top

import app.events.EventFlowHub
import org.kodein.di.TypeReference

internal class EventFlowHubTypeToken : TypeReference<EventFlowHub>()
