/*
 * Module-internal Kodein type token that keeps EventFlowHub as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import app.events.EventFlowHub
import org.kodein.di.TypeReference

internal class EventFlowHubKey: TypeReference<EventFlowHub>()
