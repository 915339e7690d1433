package com.sysazo.local.bike.activity.root

import app.events.EventFlowHub
import app.di.bindings.f0_2

/**
 * Declares no members; identity comes from this class and EventFlowHub.
 */
class EventFlowHubKey: f0_2<EventFlowHub>()
