package com.sysazo.local.bike.activity.root

/**
 * The root screen's handle given to the navigation side (NaviContext.rootCallback): outer is the
 * RootActivity it was made by, which the navigation session finishes on a fatal service error and
 * the background end timer stops listening to.
 */
class RootActivityCallback(val outer: RootActivity)
