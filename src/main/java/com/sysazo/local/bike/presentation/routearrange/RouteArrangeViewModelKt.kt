/*
 * Declares a file-private constant for the minimum route spot count.
 */
package com.sysazo.local.bike.presentation.routearrange

private const val MIN_ROUTE_SPOT_COUNT = 2
