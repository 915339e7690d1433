package app.ui

import naviparts.FollowOrdinaryNaviPlaceholderType

/**
 * The stacked part of the follow screen that an item sits on: the same thing as the placeholder
 * type of the ordinary-road follow screen (travel log, emergency call, change road type, velocity).
 */
typealias NaviStackSpec = FollowOrdinaryNaviPlaceholderType
