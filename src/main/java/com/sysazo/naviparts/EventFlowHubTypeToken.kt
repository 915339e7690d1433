/*
 * Kodein TypeReference whose generic argument captures the EventFlowHub type.
 */
package com.sysazo.naviparts

import org.kodein.di.TypeReference
import app.events.EventFlowHub

internal class EventFlowHubTypeToken : TypeReference<EventFlowHub>()
