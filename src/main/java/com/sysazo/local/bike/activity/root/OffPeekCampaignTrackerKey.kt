package com.sysazo.local.bike.activity.root

import app.campaign.OffPeekCampaignTracker
import app.di.bindings.f0_2

/**
 * Declares no members; identity comes from this class and OffPeekCampaignTracker.
 */
class OffPeekCampaignTrackerKey: f0_2<OffPeekCampaignTracker>()
