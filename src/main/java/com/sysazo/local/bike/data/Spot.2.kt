package com.sysazo.local.bike.data

private const val EVENT_TAG = "0101017001"

private const val PROVIDER_NAME_EPARK = "EPARK"

private const val RESERVABLE_HOTEL_CODE = "00008"

/**
 * Unlike the constants around it, this one is visible outside this file.
 */
const val MAX_MY_SPOT_NAME_LENGTH = 40
private const val HIGHWAY_CATEGORY_PREFIX = "0803"
private const val SAPA_CATEGORY_PREFIX = "0804001"
