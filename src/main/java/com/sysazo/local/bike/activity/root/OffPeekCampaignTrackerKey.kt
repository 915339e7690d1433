/*
 * Kodein type token that keeps OffPeekCampaignTracker as its generic argument at runtime.
 */
package com.sysazo.local.bike.activity.root

import app.campaign.OffPeekCampaignTracker
import org.kodein.di.TypeReference

class OffPeekCampaignTrackerKey: TypeReference<OffPeekCampaignTracker>()
